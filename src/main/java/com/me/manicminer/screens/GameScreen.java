/*
 * Runs the playing screen. show builds a World with its WorldRenderer and WorldController; when
 * the static PAUSE flag is set, it instead rebuilds only the renderer and controller around the
 * world that hide saved in pauseWorld. Each render frame advances the controller, draws, polls the
 * on-screen pause button, and then switches to the game-over screen if acabarJuego has been
 * called. Keyboard and touch events feed the controller's left, right and jump press and release
 * calls, with touches first unprojected through the renderer camera.
 */
package com.me.manicminer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.manicminer.ManicMiner;
import com.me.manicminer.controller.WorldController;
import com.me.manicminer.model.Sonidos;
import com.me.manicminer.model.World;
import com.me.manicminer.view.WorldRenderer;

public class GameScreen implements Screen, InputProcessor {

	private World world;	
	private World pauseWorld;

	private WorldRenderer renderer;
	private WorldController controller;
	ManicMiner game;
	private int width, height;
	public boolean finjuego;
	public Vector3 touchPoint = new Vector3();
	public static boolean PAUSE=false;
	public boolean comprobarPause;
	Circle pulsaDedo =new Circle();

	public GameScreen (ManicMiner game) {
		this.game = game;
		finjuego=false;
		comprobarPause=false;
	}
	//acaba juego e mete quen gañou
	public void acabarJuego(boolean ganador){
		// Only raises the flag and records the result on game; the screen switch waits for
		// comprobarFinJuego at the end of the next render.
		finjuego=true;
		game.ganador=ganador;
	}
	public void inicializarJuego(){
		// Also resets the static World.tempo, which building a new World does not do.
		finjuego = false;
		World.tempo = 0;
	}
	//comproba se remata o xogo para cambiar de Screen
	private void comprobarFinJuego() {
		if(finjuego){
			game.setScreen(game.gameoverscreen);
		}
	}
	//comproba se se pulsa pausa
	private void pulsarPause() {
		if(Gdx.input.isTouched()){
			Vector3 coord = new Vector3(Gdx.input.getX(),Gdx.input.getY(),0);
			renderer.cam.unproject(coord);
			pulsaDedo.set(coord.x, coord.y, 0.5f);//o 0.5 é o radio da zona de pulsación
			// A touch at (10, 0.5) lies inside this box at (9, 0) sized 1.5 by 1.5. A touch at
			// (10.8, 0.5) also counts, because the 0.5 radius reaches back past the edge at 10.5.
			Rectangle pause = new Rectangle(9, 0, 1.5f, 1.5f);
			if(Intersector.overlaps(pulsaDedo, pause)){
				game.setScreen(game.pausescreen);
				PAUSE = true;
			}
		}
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The controller updates before drawing, and the screen switches come after it, so the
		// current frame is still drawn before leaving. While the app is paused the world stands
		// still, so no disposed sound is played.
		if(!comprobarPause) controller.update(delta);

		renderer.render();
		pulsarPause();
		comprobarFinJuego();
	}

	@Override
	public void resize (int width, int height) {	
		this.renderer.setSize(width,height);
		this.width=width;
		this.height=height;
	}

	@Override
	public void show () {
		
		// With PAUSE set, the saved world is resumed as it was; otherwise a fresh World restarts
		// the level.
		if(!PAUSE){
			world = new World();	
			renderer = new WorldRenderer(world,false);
			controller = new WorldController(world,game);
		}else{
			renderer = new WorldRenderer(pauseWorld,false);
			controller = new WorldController(pauseWorld,game);
		}
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void hide () {
		// Saves the current world so that a later show with PAUSE set can resume it.
		pauseWorld=world;
		renderer.dispose(); //show crea un renderer novo
		Gdx.input.setInputProcessor(null);
		controller.rightReleased();
	}
	
	@Override
	public void pause () {
		comprobarPause=true;
		Sonidos.dispose();
	}
	@Override
	public void resume () {
		comprobarPause=false;
	}
	@Override
	public void dispose () {
		
		Gdx.input.setInputProcessor(null);
		controller.rightReleased();
	}

	//movemento por teclas
	@Override
	public boolean keyDown (int keycode) {
		if(keycode == Keys.LEFT) 
			controller.leftPressed();
		if(keycode == Keys.RIGHT) 
			controller.rightPressed();
		if(keycode == Keys.Z) 
			controller.jumpPressed();
		if(keycode ==Keys.P) {
			game.setScreen(game.pausescreen);	
			PAUSE = true;
		}
		return true;
	}

	@Override
	public boolean keyUp (int keycode) {
		if(keycode == Keys.LEFT) 
			controller.leftReleased();
		if(keycode == Keys.RIGHT) 
			controller.rightReleased();
		if(keycode == Keys.Z) 
			controller.jumpReleased();
		if(keycode ==Keys.P)
			game.setScreen(game.pausescreen);	
		return true;
	}
	
	@Override
	public boolean keyTyped (char character) {
		return false;
	}

	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		//cambiar para que sexa multitactil
		Rectangle salta = new Rectangle(12,0, 2, 2);
		Vector3 coord = new Vector3(x,y,0);
		renderer.cam.unproject(coord);
		pulsaDedo.set(coord.x, coord.y, 0.5f);
		// x and y are raw screen pixels with y growing downward, so y>height/2 means the lower
		// half. Left or right is chosen by which side of width/2 the touch falls on, and only when
		// the unprojected y is above 3.
		if(coord.y>3){
			if(x<width/2 && y>height/2) 
				controller.leftPressed();
			if(x>width/2 && y>height/2) 
				controller.rightPressed();
		}
		// Jump uses the 2 by 2 box at (12, 0) in camera units, tested against the 0.5-radius
		// circle around the touch.
		if(Intersector.overlaps(pulsaDedo, salta))
			controller.jumpPressed();
		return true;
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		Rectangle salta = new Rectangle(12,0, 2, 2);
		Vector3 coord = new Vector3(x,y,0);
		renderer.cam.unproject(coord);
		if(coord.y>3){
			if(x<width/2 && y>height/2) 
				controller.leftReleased();
			if(x>width/2 && y>height/2) 
				controller.rightReleased();
		}
		// pulsaDedo is not updated here, so the release tests the circle stored by the last
		// touchDown, not the point where the finger lifted.
		if(Intersector.overlaps(pulsaDedo, salta))
			controller.jumpReleased();
		return true;
	}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved (int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled (int amount) {
		return false;
	}
}
