/*
 * Shows one full-screen image with a 32x32 back button in the bottom-left corner, and switches the
 * game to its start screen when that corner is touched. The constructor centres a camera on the
 * WIDTH x HEIGHT view so that touches and drawing use the same units, then loads both textures.
 * Each render clears the screen, checks for a touch, then draws. The two-argument constructor lets
 * a subclass keep this layout and back button with another image, as PuntuacionesScreen does.
 */
package com.me.manicminer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.manicminer.ManicMiner;

/**
 * Mostra a imaxe de axuda e volve á pantalla de inicio co botón atrás.
 */
public class AyudaScreen implements Screen{

	ManicMiner game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;

	Rectangle salirBounds;

	Texture pantallaTexture;
	Texture atrasTexture;
	Vector3 touchPoint;

	public AyudaScreen (ManicMiner mm) {
		this(mm, "imagen/pantallaAyuda.png");
	}

	AyudaScreen (ManicMiner mm, String pantalla) {
		game=mm;
		//Botón atrás no cadrado 32x32 de abaixo á esquerda.
		salirBounds = new Rectangle(0,0, 32,32);

		//Centro a camara nunha vista de 480x320.
		guiCam = new OrthographicCamera(ManicMiner.WIDTH, ManicMiner.HEIGHT);
		// With the camera centred, world (0,0) is the bottom-left of the view, so the full-view
		// image and salirBounds line up with that corner.
		guiCam.position.set(ManicMiner.WIDTH / 2, ManicMiner.HEIGHT / 2, 0);
		guiCam.update();

		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(guiCam.combined);
		touchPoint = new Vector3();
		pantallaTexture= new Texture(Gdx.files.internal(pantalla));
		atrasTexture= new Texture(Gdx.files.internal("imagen/atras.png"));
	}

	//Volve á pantalla de inicio ao tocar o botón atrás
	private void update(float delta) {
		if(Gdx.input.justTouched()){
			// unproject turns window pixels, with y growing downward, into camera units with y
			// growing upward, so a tap near the window's bottom-left lands near (0,0), inside
			// salirBounds.
			guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if(salirBounds.contains(touchPoint.x, touchPoint.y))
				game.setScreen(game.inicioscreen);
		}
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		update(delta);
		batcher.begin();
		batcher.draw(pantallaTexture, 0,0, ManicMiner.WIDTH,ManicMiner.HEIGHT);
		// Same rectangle as salirBounds, so the drawn button matches its hit area.
		batcher.draw(atrasTexture, 0,0, 32,32);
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
		atrasTexture.dispose();
	}

}
