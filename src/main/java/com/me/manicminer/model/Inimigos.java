package com.me.manicminer.model;

import com.badlogic.gdx.math.Vector2;

//TODO ESTABLECEMOS O XOGO DE INIMIGOS, VIDAS, CAMBIAR SENTIDO E EQUIVALENCAIAS COS NÚMEROS
public class Inimigos extends Personaxes{
	
	private static final int NUM_VIDAS_INIMIGOS = 2;

	//Estados do inimigo
	public enum state{ 
		WALKING, CHOCAMUROS
	}
	
	
	//TODO VELOCIDADE HEIGHT WIDTH DOS INIMIGOS
	Miner.State state = Miner.State.WALKING; //Estado: comeza andando
	/**
	 * Used both for the patrol step in WorldController and for the starting velocity.
	 */
	public static final float SPEED	= 2f;	// unidade por segundo
	public static final float HEIGHT = 2f;
	public static final float WIDTH = 2f;

	public Inimigos(Vector2 position, World mundo) {
		super(position, mundo, HEIGHT, WIDTH, NUM_VIDAS_INIMIGOS);
		// Starts moving left to match facingLeft, which Personaxes sets to true.
		velocity.x = -SPEED; // Velocidade esquerda
	}
	
	//Cambia o sentido do inimigo
	public void cambiarSentido(){	
		// Both branches negate velocity.x. This keeps direction and facingLeft in step only while
		// they start in agreement.
		if(facingLeft){
			velocity.x = -velocity.x;
			facingLeft = false;
		}
		else {
			velocity.x = -velocity.x;
			facingLeft = true;
		}
	}
	
	public Miner.State getState() {
		return state;
	}
	public void setState(Miner.State newState) {
		state = newState;
		
		
	}
	

}
