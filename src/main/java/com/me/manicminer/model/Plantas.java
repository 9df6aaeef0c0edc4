package com.me.manicminer.model;

import com.badlogic.gdx.math.Vector2;

public class Plantas {

	public static final float SIZE = 1;
	public Vector2 posicion;
	public int pantalla;
	public int tipo; //Se é planta ou perigo
	
	//Iniciamos a planta ou perigo coa pantalla, posicion e tipo
	public Plantas (float x, float y, int z, int tipo){
		
		// z is stored as pantalla. WorldController treats posicion as the corner of a one-unit
		// hazard cell.
		this.pantalla = z;
		this.posicion = new Vector2(x, y);	
		this.tipo = tipo;	
	}

}
