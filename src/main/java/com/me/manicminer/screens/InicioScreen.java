package com.me.manicminer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.me.manicminer.ManicMiner;
import com.me.manicminer.model.Settings;
import com.me.manicminer.model.Sonidos;

/**
 * Title menu with a sound toggle and four buttons.
 */
public class InicioScreen implements Screen, InputProcessor {

	ManicMiner game;

	OrthographicCamera guiCam;
	SpriteBatch batcher;


	Rectangle sonidoBounds,	xogarBounds, 	puntosBounds, axudaBounds, sairBounds;
	Circle pulsarDedo= new Circle();

	Vector3 touchPoint;

	Texture sonidoOnTexture;
	Texture sonidoOffTexture;

	private final String pantallaData="imagen/inicio.png";
	Texture pantallaTexture;

	public InicioScreen (ManicMiner game) {

		this.game = game;

		// Collision Boxes definidas por a x,y,largura e altura.
		// x e y son as coordenadas da esquina inferior esquerda e as outras as dimensions.
		xogarBounds = new Rectangle(67, 244, 350, 40);
		axudaBounds = new Rectangle(67, 175, 350, 40);
		puntosBounds = new Rectangle(67, 126, 350, 40);
		sairBounds = new Rectangle(67, 58, 350, 40);
		sonidoBounds=new Rectangle(0, 0, 52, 52);

		//Camara centrada e proporcional a 480x320px.
		guiCam = new OrthographicCamera(ManicMiner.WIDTH, ManicMiner.HEIGHT);
		// Centering at (240,160) puts the camera's bottom-left corner at (0,0), the origin the
		// rectangles and draw calls assume.
		guiCam.position.set(ManicMiner.WIDTH / 2, ManicMiner.HEIGHT / 2, 0);
		guiCam.update();

		//Asocio o SpriteBatcher a camara
		batcher = new SpriteBatch();
		// The camera never moves, so the projection is set only once.
		batcher.setProjectionMatrix(guiCam.combined);
		touchPoint = new Vector3();

		cargarTexturas();
	}
	//Inicializa as Texturas 
	private void cargarTexturas() {
		pantallaTexture= new Texture(Gdx.files.internal(pantallaData));
		sonidoOnTexture = new Texture(Gdx.files.internal("imagen/sonido.png"));
		sonidoOffTexture = new Texture(Gdx.files.internal("imagen/sinsonido.png"));
	}
	//Debuxa o fondo e a tecla sonido segundo se o sonido está activo ou non.
	@Override
	public void render (float delta) {
		//Borro a pantalla
		Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		//Asocia os objetos co SpriteBatcher para dibuxalos.
		batcher.begin();

		//Pinta o fondo de pantalla
		batcher.draw(pantallaTexture, 0,0, ManicMiner.WIDTH,ManicMiner.HEIGHT);

		//Comproba se o sonido esta activo
		if(Settings.soundEnabled) batcher.draw(sonidoOnTexture, 0, 0, 20, 20 );
		else batcher.draw(sonidoOffTexture, 0, 0, 20, 20 );
		batcher.end();
	}
	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
		//Cando a pantalla é visible volve activar o sonido do xogo
		if(Settings.soundEnabled) Sonidos.playMusica();

		Gdx.input.setInputProcessor(this); //convirte a esta clase en procesadora de eventos
	}

	@Override
	public void hide () {
		// Clearing the processor stops menu taps from being handled while another screen is
		// showing.
		Gdx.input.setInputProcessor(null);//deixa de ser procesadora de eventos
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
		sonidoOnTexture.dispose();
		sonidoOffTexture.dispose();
	}

	@Override
	public boolean keyDown (int keycode) {
		return false;
	}

	@Override
	public boolean keyUp (int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped (char character) {
		return false;
	}
	/*Procesamento dos eventos de pantalla
	 * Encárgase de procesar o evento de pulsación de pantalla
	 * Manten un punto de accion no centroide de un circulo (pulsarDedo)
	 * Realiza a intercección entre o punto de acción (pulsarDedo) e as diferentes zonas da pantalla
	 * Lanza cando procede as diferentes pantallas
	 * Se se prime o botón de son activa ou desactiva o son do xogo 
	 */ 
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		Vector3 coord = new Vector3(x,y,0);
		guiCam.unproject(coord);

		pulsarDedo.set(coord.x, coord.y, 0.5f);//o 0.5 é o radio da zona de pulsación

		// comproba a intersección co boton
		if(Intersector.overlaps(pulsarDedo, sonidoBounds)) {
			if(Settings.soundEnabled) {
				Settings.setSoundEnable(false);
				Sonidos.stopMusica();//para o sonido
			}else {
				Settings.setSoundEnable(true);
				Sonidos.playMusica();//arranca o sonido
			}
			// Returning here skips the menu checks after a sound toggle.
			return false;
		}
		//Para pasar á pantalla axuda
		if(Intersector.overlaps(pulsarDedo, axudaBounds)) {
			game.setScreen(game.ayudascreen);
		}
		//Lanza a pantalla de xogo 
		if(Intersector.overlaps(pulsarDedo, xogarBounds)) {
			game.setScreen(game.gamescreen);
		}
		//Lanza a pantalla de puntos e créditos
		if(Intersector.overlaps(pulsarDedo, puntosBounds)) {
			game.setScreen(game.puntosscreen);
		}
		//Cerra o xogo
		if(Intersector.overlaps(pulsarDedo, sairBounds)) {
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved (int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled (int amount) {
		return false;
	}



}
