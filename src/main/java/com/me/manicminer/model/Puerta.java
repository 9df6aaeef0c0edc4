package com.me.manicminer.model;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Puerta {
	
	/**
	 * WorldController builds the door's overlap box from position and this 2x2 size.
	 */
	public static final float SIZE = 2f; 
	/*A medida sera constante cunha alturay anchura de 2, se por calquera motivo en algun mapa
	 * queremos cambiar a medida da puerta solo teremos que cambiar o tamaño aqui
	 */
	
	public Vector2 position = new Vector2(); //Posicion da porta
	public Rectangle bounds = new Rectangle(); //Rectangulo que rodea a porta
	public World mundo; //Obxeto do mundo
	public boolean visible = false;

	
	/**
	 * pos is stored by reference, so changing that vector moves the door.
	 */
	public Puerta (Vector2 pos, World mundo){
		this.position = pos;
		this.mundo = mundo;
		bounds.width = SIZE; //Anchura al tamaño por defecto (neste caso 2)
		bounds.height = SIZE; //Altura ao tamaño por defecto (neste caso 2)	
	}
}
