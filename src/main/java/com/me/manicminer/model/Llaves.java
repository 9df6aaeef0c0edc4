package com.me.manicminer.model;

import com.badlogic.gdx.math.Vector2;

public class Llaves {

	public static final float SIZE = 1;
	public Vector2 posicion;
	public int tipo;
	public int score = 100;
	
	//Iniciamos a llave coa posicion e o tipo
	public Llaves(float x, float y,  int tipo) {
		// WorldController centres its radius 1 pickup circle on this position.
		this.posicion = new Vector2(x, y);	
		this.tipo = tipo;
		
	}
}
