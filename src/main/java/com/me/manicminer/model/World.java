/*
 * Builds one fixed level: a miner, a door, one enemy, six plants, four keys and the block layout,
 * all in world units, and hands the live collections out through getters. The constructor runs the
 * fill steps in a set order. engadirLlaves and createDemoWorld clear their list first, so calling
 * them again resets that part of the level instead of adding duplicates. The static tempo is
 * shared by every World and is not reset by building a new one.
 */
package com.me.manicminer.model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

public class World {

	Array<Block> blocks;
	Array<Plantas> plantas;
	Array<Inimigos> inimigos;
	Array<Llaves> llaves;
	Vector3 [] plantIceposibles;
	/**
	 * Static, so it outlives each World; GameScreen.inicializarJuego is what sets it back to 0.
	 */
	public static float tempo;
	Miner miner;
	Puerta puerta;

	
	public World () {
		blocks = new Array<Block>();
		inimigos = new Array<Inimigos>();
		plantas = new Array<Plantas>();
		llaves = new Array<Llaves>();
		plantIceposibles = new Vector3[6];
		// Miner and Puerta receive this World before the enemy, plants, keys and blocks are added,
		// so anything they read from it inside their own constructors finds those collections
		// empty.
		miner = new Miner(new Vector2(3, 3),this);
		puerta = new Puerta(new Vector2(27,3),this);
		engadirInimigos();
		inicializarPlantasYHielos();
		engadirLlaves();
		createDemoWorld();

	}
	//añade un inimigo
	private void engadirInimigos() {
		inimigos.add(new Inimigos(new Vector2(9,11),this));
	}

	public void engadirLlaves(){
				llaves.clear(); //Volve ás catro llaves iniciais
				llaves.add(new Llaves(28,14,1));
				llaves.add(new Llaves(9,23,2));
				llaves.add(new Llaves(16,22,3));		
				llaves.add(new Llaves(25,23,1));		
	}
	//inicializa x posisions das plantas e ao mesmo tempo as plantas con posibilidade de poñer un hielo. co z indico que clase de planta é
	private void inicializarPlantasYHielos() {
		// All six slots must be filled before the loop, which reads every entry; the array length
		// of 6 fixes the number of plants created.
		plantIceposibles[0]=new Vector3(8,6,0);		
		plantIceposibles[1]=new Vector3(19,11,0);
		plantIceposibles[2]=new Vector3(5,18,0);
		plantIceposibles[3]=new Vector3(27,18,0);
		plantIceposibles[4]=new Vector3(10,23,0);
		plantIceposibles[5]=new Vector3(14,23,0);
		// Entries 0 to 3 get kind 1 and entries 4 and 5 get kind 2. Here z is always 0.
		for (int cont=0; cont<plantIceposibles.length; cont++){
			if(cont>3){
				Plantas hielo = new Plantas(plantIceposibles[cont].x, plantIceposibles[cont].y,(int)plantIceposibles[cont].z,2);
				plantas.add(hielo);
			}else{
			Plantas planta = new Plantas(plantIceposibles[cont].x, plantIceposibles[cont].y,(int)plantIceposibles[cont].z,1);
			plantas.add(planta);
			}
		}
	}
	//devolve o array de llaves
	public Array<Llaves> getLlaves() {
		return llaves;
	}
	public Array<Inimigos> getInimigos() {
		return inimigos;
	}
	public Array<Plantas> getPlantas() {
		return plantas;
	}

	public Array<Block> getBlocks() {
		return blocks;
	}
	
	public Miner getMiner() {
		return miner;
	}
	public Puerta getPuerta(){
		return puerta;
	}
	//crea os bloques e os limites do mundo
	public void createDemoWorld () {
		blocks.clear();

		// Steps of 0.5 give 60 columns, i = 0 to 29.5, and each adds a floor block at y = 2. The
		// strict bounds trim the ends, so i>13 && i<17 places blocks at 13.5, 14, and so on up to
		// 16.5, which makes seven blocks.
		for (float i = 0; i < 30; i+=0.5) {

			blocks.add(new Block(new Vector2(i, 2),1));
			
			if(i>=5 && i<13){
				blocks.add(new Block(new Vector2(i, 5),1));
			}
			if(i>13 && i<17){
				blocks.add(new Block(new Vector2(i, 6),2));
			}
			if(i>17 && i<23){
				blocks.add(new Block(new Vector2(i, 6),3));
			}
			if(i>23 && i<29){
				blocks.add(new Block(new Vector2(i, 6),1));
			}
			if(i>26 && i<29){
				blocks.add(new Block(new Vector2(i, 9),1));
			}	
			if(i>7 && i<24){
				blocks.add(new Block(new Vector2(i, 10),4));
			}
			if(i>15 && i<18){
				blocks.add(new Block(new Vector2(i, 11),2));
			}
			if(i>0 && i<4 ){
				blocks.add(new Block(new Vector2(i, 10),1));
			}
			if(i>0 && i<3 ){
				blocks.add(new Block(new Vector2(i, 13.5f),1));
			}
			if(i>0 && i<14 ){
				blocks.add(new Block(new Vector2(i, 17),1));
			}
			if(i>14 && i<18 ){
				blocks.add(new Block(new Vector2(i, 17),3));
			}
			if(i>18 && i<21 ){
				blocks.add(new Block(new Vector2(i, 17),1));
			}
			if(i>21 && i<24 ){
				blocks.add(new Block(new Vector2(i, 17),3));
			}
			if(i>24 && i<29){
				blocks.add(new Block(new Vector2(i, 17),1));
			}
		}
		// Side walls at x = 0 and x = 29 run from j = 2 to 23.5, giving 44 blocks each.
		for(float j = 2; j < 24; j+=0.5){
			blocks.add(new Block(new Vector2(0, j),2));
			blocks.add(new Block(new Vector2(29, j),2));
		}
	}
}
