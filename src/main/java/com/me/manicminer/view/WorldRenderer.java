/*
 * Draws one frame of the game world with libGDX, using a fixed orthographic camera 30 by 24 world
 * units wide, a SpriteBatch for sprites and text, and an optional ShapeRenderer pass that outlines
 * collision bounds. The constructor builds the camera, gives the batch its projection once and
 * loads every texture. render then calls each draw helper inside a single batch begin/end, and
 * each helper reads the current state from the shared World; the debug outlines follow when
 * enabled. dispose releases the textures, the batch, the shape renderer and the font.
 */
package com.me.manicminer.view;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.me.manicminer.model.Block;
import com.me.manicminer.model.Inimigos;
import com.me.manicminer.model.Llaves;
import com.me.manicminer.model.Miner;
import com.me.manicminer.model.Plantas;
import com.me.manicminer.model.Puerta;
import com.me.manicminer.model.World;

public class WorldRenderer {
	
	/**
	 * Visible area in world units; object positions, sizes and the HUD coordinates below all use
	 * these same units.
	 */
	public static final float CAMERA_WIDTH = 30f;//aspecto de la camara en x
	public static final float CAMERA_HEIGHT = 24f;
	private World world;
	public OrthographicCamera cam;
	ShapeRenderer debugRenderer = new ShapeRenderer();
private Texture inimigosTexture;
private Texture plantaTexture;
private Texture minerTexture;
private Texture vidasTexture;
private Texture blockTexture;
private Texture muroTexture;
private Texture hieloTexture;
private Texture block3Texture;
private Texture blockGreenTexture;
private Texture puertaTexture;
private Texture keygTexture;
private Texture keypTexture;
private Texture keyyTexture;
private Texture jumpTexture;
private Texture pauseTexture;

private SpriteBatch spriteBatch;
private boolean debug = false;
private BitmapFont font = new BitmapFont();

private int width;
private int height; //tamaño de la imagen


public void setSize (int w, int h) {// tamaño de la imagen
	this.width = w;
	this.height = h;
}

public WorldRenderer(World world, boolean debug) {
	// The batch draws in world units, so an unscaled glyph would be many units tall; a scale of
	// 0.1 shrinks the text to fit the bottom HUD row.
	font.setScale(0.1f);
	font.setColor(1, 0, 0, 1);

	this.world = world;
	this.cam = new OrthographicCamera(CAMERA_WIDTH, CAMERA_HEIGHT); //tamaño real d ventana
	// Centring the camera at half its size puts world (0,0) at the bottom-left corner of the
	// screen and (30,24) at the top-right.
	this.cam.position.set(CAMERA_WIDTH/2f, CAMERA_HEIGHT/2f, 0);
	this.cam.update();
	this.debug = debug;
	spriteBatch = new SpriteBatch();
	// The projection is copied here only once, so if the public cam is moved later, the batch will
	// not follow it until this is set again.
	spriteBatch.setProjectionMatrix(cam.combined);
	loadTextures();

}

/**
 * Each texture is loaded from internal assets during construction, so a missing image fails here
 * rather than during render.
 */
private void loadTextures(){
	minerTexture = new Texture(Gdx.files.internal("imagen/manic.png"));
	blockTexture = new Texture(Gdx.files.internal("imagen/red.png"));
	block3Texture = new Texture(Gdx.files.internal("imagen/red3.png"));
	muroTexture = new Texture(Gdx.files.internal("imagen/muro.png"));
	blockGreenTexture = new Texture(Gdx.files.internal("imagen/green.png"));
	puertaTexture = new Texture(Gdx.files.internal("imagen/puerta.png"));
	vidasTexture = new Texture(Gdx.files.internal("imagen/vida.png")); 
	inimigosTexture = new Texture(Gdx.files.internal("imagen/malo.png"));
	plantaTexture = new Texture(Gdx.files.internal("imagen/planta.png"));
	hieloTexture = new Texture(Gdx.files.internal("imagen/hielo.png"));
	keygTexture = new Texture(Gdx.files.internal("imagen/keyg.png"));
	keypTexture = new Texture(Gdx.files.internal("imagen/keyp.png"));
	keyyTexture = new Texture(Gdx.files.internal("imagen/keyy.png"));
	jumpTexture = new Texture(Gdx.files.internal("imagen/jump.png"));
	pauseTexture = new Texture(Gdx.files.internal("imagen/pause.png"));

}

/**
 *dibuja el boton de pausa.
 *posicionX
 *posicionY
 *unidadX (tamaño)
 *unidadY (tamaño)
 */
private void drawPause() {
	// HUD row along the bottom of the screen: lives from x=1, pause at 9 to 11, jump at 12 to 14,
	// time at 15, collected keys from x=18.
	spriteBatch.draw(pauseTexture, 9f, 0.1f,2f,2f); // 2x2 unidades

}
/**
 * dibuja el boton de salto(jump).
 */
private void drawJump(){
	spriteBatch.draw(jumpTexture, 12f, 0.1f, 2f, 2f);
}
/**
 * dibuja el tiempo restante
 */

private void drawTempo() {
	// The cast truncates the remaining time, so 12.9 is shown as "12".
	font.draw(spriteBatch, String.valueOf((int)World.tempo), 15, 1.2f );
}
/**
 * dibuja las plantas y los hielos.
 */

public void drawPlantasYHielos(){
	for (Plantas planta : world.getPlantas()) {
		// Only tipo 1 (plant) and tipo 2 (ice) get a texture; any other tipo is drawn as nothing.
		if(planta.tipo == 1)
			spriteBatch.draw(plantaTexture, planta.posicion.x, planta.posicion.y, Plantas.SIZE, Plantas.SIZE);//la planta
		if(planta.tipo == 2)
			spriteBatch.draw(hieloTexture, planta.posicion.x, planta.posicion.y, Plantas.SIZE, Plantas.SIZE);//hielo			
	}
	
}
/**
 * dibuja las llaves original (sin recolectar).
 */

public void drawLlaves(){
	for (Llaves llaves : world.getLlaves()) {
		// The three key colours come from tipo 1, 2 and 3; other values are not drawn.
		if(llaves.tipo == 1)
			spriteBatch.draw(keygTexture, llaves.posicion.x, llaves.posicion.y, Llaves.SIZE, Llaves.SIZE);//la llave
		if(llaves.tipo == 2)
			spriteBatch.draw(keypTexture, llaves.posicion.x, llaves.posicion.y, Llaves.SIZE, Llaves.SIZE);
		if(llaves.tipo == 3)
			spriteBatch.draw(keyyTexture, llaves.posicion.x, llaves.posicion.y, Llaves.SIZE, Llaves.SIZE);
	}	
}

/**
 * dibuja las vidas en pantalla.
 */

public void drawVidas(){
	Miner miner = world.getMiner();
	// Counting from 1 puts three lives at x=1, 2 and 3, each 1 unit wide; zero or fewer lives
	// draws nothing.
	for(int cont=1; cont<=miner.vidas; cont++)
	{
	spriteBatch.draw(vidasTexture, cont, 0.5f, 1f, 1f);
	}
	
}
/**
 * dibuja las llaves que vas consiguiendo.
 */

public void drawLlavesConseguidas(){
	Miner miner = world.getMiner();
	for(int cont=1; cont<=miner.llaves; cont++)
	{
	// Every collected key uses the same keyp image whatever its type; two keys land at x=18 and
	// 19.
	spriteBatch.draw(keypTexture, 17 + cont, 0.5f, 1f, 1f);
	}
	
}
/**
 * dibuja los inimigos.
 */

private void drawInimigos() {
	for(Inimigos inimigo : world.getInimigos()){
		// When facingLeft is false, the sprite is drawn with a negative width starting at x+WIDTH,
		// which mirrors it inside the same footprint: at x=5 with width 1 it spans 6 back to 5.
		if(inimigo.facingLeft == true)
		spriteBatch.draw(inimigosTexture, inimigo.position.x, inimigo.position.y, Inimigos.WIDTH, Inimigos.HEIGHT);
		else
		spriteBatch.draw(inimigosTexture, inimigo.position.x + Inimigos.WIDTH, inimigo.position.y, -Inimigos.WIDTH, Inimigos.HEIGHT);
	}
}
/**
 * dibuja la puerta.
 */

private void drawPuerta() {
		Puerta puerta = world.getPuerta();
		spriteBatch.draw(puertaTexture, puerta.position.x, puerta.position.y, Puerta.SIZE, Puerta.SIZE);

}
/**
 * dibuja los bloques.
 */

private void drawBlocks () {
	
	// Blocks with tipo outside 1 to 4 stay invisible but are still outlined by drawDebug.
	for (Block block : world.getBlocks()) {
		if(block.tipo == 1)//bloque tipo 1
		spriteBatch.draw(blockTexture, block.position.x, block.position.y, Block.SIZE, Block.SIZE);
		if(block.tipo == 2)//bloque tipo 2
			spriteBatch.draw(muroTexture, block.position.x, block.position.y, Block.SIZE, Block.SIZE);
		if(block.tipo == 3)
			spriteBatch.draw(block3Texture, block.position.x, block.position.y, Block.SIZE, Block.SIZE);
		if(block.tipo == 4)//bloque tipo 4
			spriteBatch.draw(blockGreenTexture, block.position.x, block.position.y, Block.SIZE, Block.SIZE);
	}
}
/**
 * dibuja al protagonista
 */

private void drawMiner(){
	Miner miner = world.getMiner();
	if(miner.facingLeft == true)
		spriteBatch.draw(minerTexture, miner.position.x, miner.position.y, Miner.WIDTH, Miner.HEIGHT);
	else
		spriteBatch.draw(minerTexture, miner.position.x + Miner.WIDTH, miner.position.y, -Miner.WIDTH, Miner.HEIGHT);
}

public void drawDebug(){
	debugRenderer.setProjectionMatrix(cam.combined);
	debugRenderer.begin(ShapeRenderer.ShapeType.Line);
	// Render de los bloques.
	for (Block block : world.getBlocks()) {
		Rectangle rect = block.bounds; // obtiene los rectangulos de bounds
		// bounds is treated as an offset from the position: a block at (4,2) with bounds x=0 and
		// y=0 is outlined at (4,2).
		float x1 = block.position.x + rect.x; //siempre suma su posicion +x
		float y1 = block.position.y + rect.y; //su pos y +y
		// Block outlines are red and the miner's outline is green.
		debugRenderer.setColor(new Color(1, 0, 0, 1));
		debugRenderer.rect(x1, y1, rect.width, rect.height);
	}
	// Render al personaje.
	Miner miner = world.getMiner();
	Rectangle rect = miner.bounds;
	float x1 = miner.position.x + rect.x;
	float y1 = miner.position.y + rect.y;
	debugRenderer.setColor(new Color(0, 1, 0, 1));
	debugRenderer.rect(x1, y1, rect.width, rect.height);
	debugRenderer.end();
}

public void render(){
	spriteBatch.begin();
	// Later draws paint over earlier ones, so a block overlapping the miner or an enemy hides it,
	// and the door and HUD icons cover anything drawn before them.
	drawMiner(); //siempre sigue el orden, importa
	drawInimigos();
	drawLlaves();
	drawPlantasYHielos();
	drawLlavesConseguidas();
	drawBlocks();
	drawVidas();
	drawPuerta();
	drawTempo();
	drawJump();
	drawPause();
	
	spriteBatch.end();
	
	// The shape pass runs only after the batch has ended, because libGDX lets only one of these
	// renderers be between begin and end at a time.
	if (debug)
		drawDebug();
	
}

/**
 * libera as texturas, o batch, o shape renderer e a fonte.
 */
public void dispose(){
	// Gathering the textures in one array lets a single loop free all fifteen loaded in
	// loadTextures.
	Texture[] texturas = {inimigosTexture, plantaTexture, minerTexture, vidasTexture, blockTexture, muroTexture, hieloTexture,
			block3Texture, blockGreenTexture, puertaTexture, keygTexture, keypTexture, keyyTexture, jumpTexture, pauseTexture};
	for (Texture textura : texturas)
		textura.dispose();
	spriteBatch.dispose();
	debugRenderer.dispose();
	font.dispose();
}
}
