package com.me.manicminer.model;

import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

//CLASE PARA ENGADIR A TODOS OS PERSOAXES QUE SAIRAN NO MAPA
public class Personaxes{
	
	public Vector2 position = new Vector2(); //Posicion actual do personaxe
	public Vector2	velocity = new Vector2(); //Velocidade actual do personaxe
	public Rectangle bounds = new Rectangle(); //Rectangulo que representa ao personaxe
	public Miner miner; //Obxeto do miner
	public World mundo; //Obxeto do mundo
	public boolean facingLeft = true; //O personaxe comeza mirando a esquerda
	public int vidas; //Vidas do personaxe
	
	
	public Personaxes(Vector2 position, World mundo, float height, float width, int vidas){
		this.position = position;
		bounds.height = height;
		bounds.width = width;
		this.mundo = mundo;
		this.vidas = vidas;	
	}
	
	public void update(float delta) {
		// cpy() scales a copy, so velocity itself keeps its per-second value.
		position.add(velocity.cpy().mul(delta));
	}
	
	/**
	 * The probe box is shifted by the step plus 0.1. Only the first overlapping block decides the
	 * result: true if it is type 2, false otherwise, even when a later block is type 2.
	 */
	public boolean comprobarChoqueMuros(float posxPersonaje){
		Rectangle posMiner = new Rectangle(position.x + posxPersonaje + 0.1f, position.y, bounds.width, bounds.height);
		Rectangle posbloque = new Rectangle();
		for (Block block: mundo.getBlocks()) {
			posbloque.width = block.bounds.width;
			posbloque.height = block.bounds.height;
			posbloque.x = block.position.x;
			posbloque.y = block.position.y;
			if (Intersector.overlaps(posbloque, posMiner))

				if(block.tipo == 2){
					return true;
				}
				else return false;
		}
		return false;
	}
}
