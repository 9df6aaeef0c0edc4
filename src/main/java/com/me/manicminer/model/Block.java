package com.me.manicminer.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

//TODO TIPOS DE BLOQUES E INDICAMOS AS MEDIDAS DOS MESMOS
public class Block {
	
	/**
	 * Seconds a stepped-on type 3 block lasts before WorldController removes it.
	 */
	public static final float TIEMPODESAPARECE = 1.8f;
	public static final float SIZE = 1f; //Medida por defecto dun bloque
	public Vector2 position = new Vector2(); //Posicion do bloque
	public Rectangle bounds = new Rectangle(); //Rectangulo que lembra o bloque
	public int tipo;
	public float tiempo;
	public boolean desaparece = false;
	
	
	public Block (Vector2 pos, int tipo){
		this.tipo = tipo;
		this.position = pos;
		bounds.width = SIZE; //Anchura ao tamaño por defecto (neste caso un)
		bounds.height = SIZE; //Altura ao tamaño por defecto (neste caso un)
	}	
	
	public void comprobarDesaparecer(){
		if(desaparece){
			// This uses the global frame delta, while the sink below is a fixed 0.004 per call. At
			// 60 fps that is about 0.24 units per second.
			tiempo += Gdx.graphics.getDeltaTime();
			position.y -= 0.004f;
		}
	}
}
