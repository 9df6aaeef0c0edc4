package com.me.manicminer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.manicminer.ManicMiner;

/**
 * Shows one image and goes back to the game screen on any tap.
 */
public class PauseScreen implements Screen{

	ManicMiner game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;

	Rectangle salirBounds;

	Texture pantallaTexture;
	Texture atrasTexture;
	Vector3 touchPoint;
	Circle circlePoint;

	private final String pantallaPause="imagen/pantallaPause.png";


	public PauseScreen (ManicMiner mm) {


		game=mm;
		//Deseño a lóxica do botón atrás.
		salirBounds = new Rectangle(0,0, 32,32);

		//Centro a camara de xogo nunha vista de 480x320.
		guiCam = new OrthographicCamera(ManicMiner.WIDTH, ManicMiner.HEIGHT);
		// Centering at (240,160) makes (0,0) the bottom-left corner, where the full-screen image
		// is drawn.
		guiCam.position.set(ManicMiner.WIDTH / 2, ManicMiner.HEIGHT / 2, 0);
		guiCam.update();

		//Referencio o SpriteBatch coa proxección da camara
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(guiCam.combined);
		touchPoint = new Vector3();
		circlePoint = new Circle(0,0,0.1f);
		cargarTexturas();
	}


	//Inicializa as Texturas 
	private void cargarTexturas() {
		pantallaTexture= new Texture(Gdx.files.internal(pantallaPause));
	}

	//Volve á pantalla de xogo ao tocar a pantalla
	private void update(float delta) {
		// This screen sets no input processor, so it polls for touches. justTouched is true only
		// in the frame a press starts, so a finger held down switches once.
		if(Gdx.input.justTouched()){
			game.setScreen(game.gamescreen);
		}
	}
	//Imprime todos os elementos da pantalla
	
	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// This still draws the frame after update has switched screens.
		update(delta);
		batcher.begin();
		batcher.draw(pantallaTexture, 0,0, ManicMiner.WIDTH,ManicMiner.HEIGHT);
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
		pantallaTexture.dispose();
	}

}
