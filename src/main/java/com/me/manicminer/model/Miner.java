/*
 * Models the player: lives, score, key count, movement state and jump ceiling, plus collision
 * queries against the world's blocks and enemies. Position and velocity come from Personaxes,
 * whose update applies them. WorldController calls it each frame: setSaltando starts or ends
 * jumps, saltarAlturaMaxima ends the rise, caeGravedad and caerBloques test the ground below, and
 * a plant or enemy hit calls alcanzaPlanta then estaMuerto.
 */
package com.me.manicminer.model;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.me.manicminer.ManicMiner;

public class Miner extends Personaxes{

	    //Estados do miner
		public enum State{
			IDLE, WALKING, CHOCAMUROS, CAIENDO
		}

		//Altura máxima do salto
		public static final	float JUMP_ALTURA = 3.7f;
		
		public static final float SPEED	= 5.3f;	// velocidade ao andar
		public static final float JUMP_VELOCITY	= 4.7f; // velocidade do salto
		
		public static final float WIDTH = 1.5f;		// largura do miner
		public static final float HEIGHT = 1.8f;	// altura do miner
	    
		/**
		 * Spawn point the controller restores after each lost life.
		 */
		public final float POSX_INICIAL = 4f;
		public final float POSY_INICIAL = 3.5f;
		
		private static final int NUM_VIDAS_MINER = 3;
	
	    public int score = 0;
	    public int llaves = 0; 
	    public State state = State.IDLE;
	    boolean saltando = false;
	    public float alturaMax;
		
	
		public Miner(Vector2 position, World mundo) {
			super(position, mundo, HEIGHT, WIDTH, NUM_VIDAS_MINER);
		}
		
		public void alcanzaPlanta(){ //Se toca un roseiro
			// Costs one life and zeroes the key count; the controller then restores the world's
			// keys.
			vidas = vidas - 1;	
			llaves = 0;
		}	
		public boolean estaMuerto(){ //Se o miner esta vivo ou morto
			// Only exactly zero counts, so starting from 3 lives the third hit ends the game.
			if(vidas == 0){ //Morto
				return true;
			}
			 else //Vivo
				return false;	
	}
		public void alcanzaLlave(){
			score = score + 100;
			llaves++;
			ManicMiner.imprimirLog("SCORE MINER -> " + score);
		}
		
		public boolean getSaltando() {
			return saltando;
		}
		public void setSaltando(boolean salta) {
			this.saltando = salta;
			// The ceiling is taken from the take-off height: jumping at y 3.5 gives 7.2, and
			// ending a jump resets it to 0.
			if(salta)
				alturaMax = position.y + JUMP_ALTURA;
			else
				alturaMax = 0;
		}
		
		public boolean saltarAlturaMaxima(){
			// While not jumping alturaMax is 0, so any positive y returns true; callers check
			// getSaltando first.
			if (position.y > alturaMax)
				return true;
			return false;
		}
		
	public boolean comprobarChoquesInimigos(Array<Inimigos> inimigos) {
		Rectangle posminer = new Rectangle(position.x, position.y, bounds.width, bounds.height);
		Rectangle posInimigos = new Rectangle();
		for (Inimigos inimigo: mundo.getInimigos()) {
			posInimigos.x = inimigo.position.x;
			posInimigos.y = inimigo.position.y;
			posInimigos.width = Inimigos.WIDTH;
			posInimigos.height = Inimigos.HEIGHT;
			if (Intersector.overlaps(posminer, posInimigos))
				return true;
		}
		return false;
	}
	
	public boolean caeGravedad(float posy){
		Rectangle posMiner = new Rectangle(position.x, position.y - posy, bounds.width, bounds.height);
		Rectangle posbloque = new Rectangle();
		for (Block block: mundo.getBlocks()) {
			posbloque.x = block.position.x;
			posbloque.y = block.position.y;
			posbloque.width = block.bounds.width;
			posbloque.height = block.bounds.height;
			// Blocks whose top rises above the miner's feet are side walls and are skipped; ground
			// is found when the box lowered by posy overlaps a block, returning false.
			if(posbloque.y + posbloque.height > position.y)
				continue;
			if (Intersector.overlaps(posbloque, posMiner))
				return false;
		}
		return true;
	}
	
	public Block	caerBloques(float posyMiner) {
		Rectangle posMiner = new Rectangle(position.x, position.y - posyMiner, bounds.width, bounds.height);
		Rectangle posbloque = new Rectangle();
		for (int i = 0; i < mundo.getBlocks().size; i++) {
			Block block = mundo.getBlocks().get(i);
			// Same ground test limited to type 3 blocks, returning the block so the controller can
			// start it vanishing.
			if(block.tipo == 3){
				posbloque.x = block.position.x;
				posbloque.y = block.position.y;
				posbloque.width = block.bounds.width;
				posbloque.height = block.bounds.height;
				if(posbloque.y + posbloque.height > position.y)
					continue;
			if (Intersector.overlaps(posbloque, posMiner))
				return block;			
			}
		}
		return null;
	}
	
	public State getState() {
			return state;
		}
		public void setState(State newState) {
			state = newState;
	}
}
