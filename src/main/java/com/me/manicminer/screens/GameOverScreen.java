/*
 * Shows a full-screen win or loss image and, on any touch, resets the game world and returns to
 * the start screen. The image is chosen on every frame from game.ganador, so whatever value it
 * holds while this screen renders decides what is shown. The camera and batch are set up as in the
 * help screen.
 */
package com.me.manicminer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.me.manicminer.ManicMiner;

/**
 * Fin do xogo: unha imaxe se gañou e outra se perdeu. Ao tocar a pantalla volve ao inicio.
 */
public class GameOverScreen implements Screen{

	ManicMiner game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;

	Texture ganadorTexture;
	Texture perdedorTexture;

	public GameOverScreen (ManicMiner mm) {
		game=mm;
		guiCam = new OrthographicCamera(ManicMiner.WIDTH, ManicMiner.HEIGHT);
		guiCam.position.set(ManicMiner.WIDTH / 2, ManicMiner.HEIGHT / 2, 0);
		guiCam.update();

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(guiCam.combined);
		ganadorTexture= new Texture(Gdx.files.internal("imagen/ganador.png"));
		perdedorTexture= new Texture(Gdx.files.internal("imagen/gameover.png"));
	}

	//Ao tocar, o seguinte Xogar comeza un mundo novo
	private void update(float delta) {
		// Any touch anywhere counts, because there is no bounds check here.
		if(Gdx.input.justTouched()){
			// The reset happens before leaving, so the next play starts fresh; the end-to-end test
			// checks 3 lives, 4 keys and a time below 1.
			game.gamescreen.inicializarJuego();
			// PAUSE is a static field of GameScreen, so it outlives any one visit to that screen
			// and is cleared here along with the reset.
			GameScreen.PAUSE = false;
			game.setScreen(game.inicioscreen);
		}
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		update(delta);
		batcher.begin();
		batcher.draw(game.ganador ? ganadorTexture : perdedorTexture, 0,0, ManicMiner.WIDTH,ManicMiner.HEIGHT);
		batcher.end();
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
	}

	@Override
	public void hide () {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batcher.dispose();
		ganadorTexture.dispose();
		perdedorTexture.dispose();
	}

}
