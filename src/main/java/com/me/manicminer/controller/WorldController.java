package com.me.manicminer.controller;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.me.manicminer.ManicMiner;
import com.me.manicminer.model.Block;
import com.me.manicminer.model.Inimigos;
import com.me.manicminer.model.Llaves;
import com.me.manicminer.model.Miner;
import com.me.manicminer.model.Plantas;
import com.me.manicminer.model.Puerta;
import com.me.manicminer.model.Settings;
import com.me.manicminer.model.Sonidos;
import com.me.manicminer.model.World;

import java.util.HashMap;
import java.util.Map;

//TODO GESTIONAMOS A LOXICA DO XOGO
public class WorldController {
	
	/**
	 * The miner is read from the world once, in the constructor. Every later check uses this
	 * reference.
	 */
	private World world;
	private Miner miner;
	private Inimigos inimigos;
	private ManicMiner game;
	
	//TODO coller solo a tecla na que estamos marcando
	enum Keys {
		LEFT, RIGHT, JUMP
	}

	// TODO pasamos a primeira tecla premida
	static Map <Keys, Boolean> keys = new HashMap<WorldController.Keys, Boolean>();
	static {
		// The key map is static, so key state is shared by all controllers and outlives any one
		// instance.
		keys.put(Keys.LEFT, false);
		keys.put(Keys.RIGHT, false);
		keys.put(Keys.JUMP, false);
	};
	
	public WorldController(World world, ManicMiner game) {
		this.world = world;
		this.miner = world.getMiner();
		this.game = game;
	}
	
	private void aumentarTempo(float delta){
		// Running level time in seconds. It resets to 0 on each lost life and is cast to whole
		// seconds when the level is won.
		World.tempo += delta;
	
	}
	
	private void comprobarChoquesInimigos(){
		// Touching an enemy costs a life exactly like touching a plant: lives drop by one, keys
		// reset to 0, the miner returns to the start, keys and world are rebuilt, and the timer
		// restarts.
		if(miner.comprobarChoquesInimigos(world.getInimigos())) {
			miner.alcanzaPlanta();
		   	miner.setSaltando(false);
			miner.position.x = miner.POSX_INICIAL;
			miner.position.y = miner.POSY_INICIAL;
			world.engadirLlaves();
			world.createDemoWorld();
			World.tempo = 0;
			// estaMuerto tests vidas == 0, so this check must come after the decrement in
			// alcanzaPlanta.
			if(miner.estaMuerto()){
				game.gamescreen.acabarJuego(false); //Perdeu o xogo
			}
		}
	}
				
	private void comprobarLimitesInimigos(float delta) {
		float newposxInimigos = 0;
		for (Inimigos inimigo: world.getInimigos()) {
			if (inimigo.facingLeft) {
				newposxInimigos =	-inimigo.SPEED * delta;
			} else {
				newposxInimigos = inimigo.SPEED * delta;
			}
			//Se topou cun bloque ou co límite do mapa cambiase o sentido do inimigo
			if (inimigo.position.x < 7 || inimigo.comprobarChoqueMuros(newposxInimigos) || inimigo.position.x <= 0 || inimigo.position.x + inimigo.WIDTH >= 30) { 
				// The enemy reverses when it is left of x=7, when its next step meets a type 2
				// block, or when its right edge reaches x=30. With WIDTH 2, that edge case means x
				// >= 28.
				inimigo.cambiarSentido();
			}
		}
	}
	
	private void comprobarSalto() {
		if (miner.getSaltando()) {
			// The jump ends once y passes the ceiling stored by setSaltando. After that, gravity
			// takes over on the next frame.
			if (miner.saltarAlturaMaxima()) {
				miner.state = Miner.State.CAIENDO;
				miner.setSaltando(false);
				miner.velocity.y = 0; //Cando pasa a altura máxima o salto para
			}
		}	
	}
	
	//Comprobamos se o miner cae ao baleiro
	private void comprobarGravidade(float delta) {
		//Se esta saltando non aplicamos gravidade mentres o persoaxo salta
		if (miner.getSaltando())
			return;

		//Se non atopa un bloque debaixo, caemos
		if (!miner.caeGravedad(miner.SPEED * delta)) {
			// The probe depth is SPEED*delta. At 60 fps that is 5.3/60, about 0.088 units below
			// the feet. No block in that band means falling.
			miner.velocity.y = 0;
			if (miner.state == Miner.State.CAIENDO)
				miner.state = Miner.State.IDLE;
		} else {
			miner.velocity.y = -miner.SPEED;
			miner.velocity.x = 0;
			// CHOCAMUROS is kept while falling, so processInput still refuses jumping and walking.
			if (miner.state != Miner.State.CHOCAMUROS)
				miner.state = Miner.State.CAIENDO;
		}
	

	}
	
	private void chocarConMurosYLimite(float delta) {
		float newposx = 0;
		//Se premeu esquerda moverase ata a posicion -5.3*
		if (keys.get(Keys.LEFT)){
			// With no key held, newposx stays 0 and the wall test below checks the current spot
			// shifted only by the 0.1 offset.
			newposx = -miner.SPEED * delta;
		}
		//Se premeu dereita moverase ata a posicion 5.3*
		else if (keys.get(Keys.RIGHT)){
			newposx = miner.SPEED * delta;	
		}
		//Se topa cos muros cambiamos o estado do personaxe a CHOCAMUROS
		if(miner.comprobarChoqueMuros(newposx)){
			// Hitting a type 2 block stops all motion and cancels any jump. The sound plays only on
			// the first frame against the wall.
			if(miner.state != Miner.State.CHOCAMUROS) Sonidos.impactoMiner.play();
			miner.state = Miner.State.CHOCAMUROS;
			miner.velocity.x = 0;
			miner.velocity.y = 0;
			miner.setSaltando(false);
			return;
		}

	}
	
	private void actualizarInimigos(float delta) {
		for(Inimigos inimigo: world.getInimigos()){
			inimigo.update(delta);
		}
	}
	
	private void  comprobarPlantas() {
		Rectangle posminer = new Rectangle(miner.position.x, miner.position.y, miner.bounds.width, miner.bounds.height);
		Circle posplanta = new Circle(0,0,0);
		for(Plantas planta : world.getPlantas()){
			// The hazard circle has radius 0.5 and is centred in the one-unit cell at the plant's
			// position.
			posplanta.x = planta.posicion.x + 0.5f;
			posplanta.y = planta.posicion.y + 0.5f;
			posplanta.radius = 0.5f;
			if(Intersector.overlaps(posplanta, posminer)){
				miner.alcanzaPlanta();
			   	miner.setSaltando(false);
				miner.position.x = miner.POSX_INICIAL;
				miner.position.y = miner.POSY_INICIAL;
				world.engadirLlaves();
				world.createDemoWorld();
				World.tempo = 0;
				if(miner.estaMuerto()){
					game.gamescreen.acabarJuego(false); //Perdeu o xogo
				}
				break; //Unha soa vida por fotograma: o miner xa volveu ao inicio
			}
		}
	}

	private void comprobarLlaves(){
		Rectangle posminer = new Rectangle(miner.position.x, miner.position.y, miner.bounds.width, miner.bounds.height);
		Circle posllave = new Circle(0,0,0);
		for(Llaves llaves : world.getLlaves()){
			// The pickup circle has radius 1 and is centred on the key's stored position.
			posllave.set(llaves.posicion.x , llaves.posicion.y,1);
			if(Intersector.overlaps(posllave, posminer)){
				ManicMiner.imprimirLog("COGIO UNA LLAVE");
				Sonidos.cogerLlave.play();
				world.getLlaves().removeValue(llaves, true);
				miner.alcanzaLlave();
			}
		}
	}
	
	public void bloque(float delta){
		// Only type 3 blocks are returned. Marking one starts its fall-and-vanish timer in
		// comprobarBloqueDesaparece.
		Block block = miner.caerBloques(miner.SPEED * delta);
		if(block!=null){
			block.desaparece = true;
		}
	}	
	
	public void comprobarBloqueDesaparece(){
		for(int i=0; i < world.getBlocks().size; i++){
			Block block =  world.getBlocks().get(i);
			// Type 3 blocks sink once stepped on. They are removed after TIEMPODESAPARECE (1.8 s)
			// of accumulated time.
			if(block.tipo == 3){
				if(block.desaparece){
					block.comprobarDesaparecer();
					if(block.tiempo >= block.TIEMPODESAPARECE){
						world.getBlocks().removeValue(block, true);
					}
				}
			}
		}
	}
	
	public void comprobarChoquePuerta(){
		Rectangle posMiner = new Rectangle(miner.position.x, miner.position.y, miner.bounds.width, miner.bounds.height);
		Rectangle posPuerta = new Rectangle();
		Puerta puerta = world.getPuerta();
		posPuerta.width = puerta.bounds.width;
		posPuerta.height = puerta.bounds.height;
		posPuerta.x = puerta.position.x;
		posPuerta.y = puerta.position.y;
		if(Intersector.overlaps(posPuerta, posMiner)){
			// The door only ends the level once every key is collected. The time is truncated:
			// 42.9 s is stored as 42.
			if(world.getLlaves().size == 0){
				ManicMiner.imprimirLog("TIEMPO FINAL->" + World.tempo);
				Settings.addTime((int) World.tempo);//Engadir tempo
				game.gamescreen.acabarJuego(true); //Has Gañado
			}
		}
	}
	
	//TODO Actualizar cada animación do xogo dependiendo da súa situación actual
	public void update(float delta) {
		// Collision checks run before processInput, so a CHOCAMUROS or CAIENDO state set this
		// frame already blocks jumping. Positions move only afterwards, in the update calls.
		aumentarTempo(delta);
		chocarConMurosYLimite(delta);
		comprobarGravidade(delta);
		comprobarSalto();
		comprobarPlantas();	
		comprobarBloqueDesaparece();
		comprobarChoquesInimigos();
		comprobarLimitesInimigos(delta);
		comprobarLlaves();
		comprobarChoquePuerta();
		bloque(delta);
		processInput();
		miner.update(delta);
		actualizarInimigos(delta);
	}
	
	//TODO Tecla esquerda actualizada a encendida
	public void leftPressed() {
		keys.put(Keys.LEFT, true);
	}
	
	//TODO Tecla dereita actualizada a encendida
	public void rightPressed() {
		keys.put(Keys.RIGHT, true);
	}
	
	//TODO Tecla Jump actualizada a encedida
	public void jumpPressed() {
		keys.put(Keys.JUMP, true);
	}
	
	//TODO Tecla esquerda desactivada
	public void leftReleased() {
		keys.put(Keys.LEFT, false);
	}
	
	//TODO Tecla dereita desactivada
	public void rightReleased() {
		keys.put(Keys.RIGHT, false);	
	}
	
	//Tecla Jump desactivada
	public void jumpReleased() {
		keys.put(Keys.JUMP, false);
	}

	public void processInput() {
		
		//salta
		if (keys.get(Keys.JUMP)) {
			// A jump starts only from the ground: not already jumping, not falling, not pressed
			// against a wall.
			if (!miner.getSaltando() && miner.state != Miner.State.CAIENDO && miner.state != Miner.State.CHOCAMUROS) {
				Sonidos.saltoMiner.play();
				miner.setSaltando(true);
				miner.velocity.y = miner.JUMP_VELOCITY;
			}
		}

		//Move Left
		if (keys.get(Keys.LEFT) && miner.state != Miner.State.CHOCAMUROS) {
			miner.facingLeft = true;
			miner.state = Miner.State.WALKING;
			miner.velocity.x = -miner.SPEED; // Posicion e movemento esquerda
		}

		//Move Right
		if (keys.get(Keys.RIGHT) && miner.state != Miner.State.CHOCAMUROS) {
			miner.facingLeft = false;
			miner.state = Miner.State.WALKING;
			miner.velocity.x = miner.SPEED; // Posicion e movemento dereita
		}

		//quieto
		if ((keys.get(Keys.LEFT) && keys.get(Keys.RIGHT))
				|| (!keys.get(Keys.LEFT) && !keys.get(Keys.RIGHT))) {
			// Holding both or neither key forces IDLE with no horizontal speed. This overwrites
			// any state set above, including CHOCAMUROS and CAIENDO.
			miner.state = Miner.State.IDLE;
			miner.velocity.x = 0;
		}

	}

}
