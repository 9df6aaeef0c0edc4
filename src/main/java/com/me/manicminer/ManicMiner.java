package com.me.manicminer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.me.manicminer.model.Settings;
import com.me.manicminer.model.Sonidos;
import com.me.manicminer.screens.AyudaScreen;
import com.me.manicminer.screens.GameOverScreen;
import com.me.manicminer.screens.GameScreen;
import com.me.manicminer.screens.InicioScreen;
import com.me.manicminer.screens.PauseScreen;
import com.me.manicminer.screens.PuntuacionesScreen;

/**
 * Game root. It holds one instance of each screen in public fields, so screens and WorldController
 * can switch screens and call acabarJuego through it.
 */
public class ManicMiner extends Game {
	
	private static final String LOG = ManicMiner.class.getSimpleName();
	
    private static Sonidos sonidos = null;
    
    public static void imprimirLog(String mensaxe){
    	Gdx.app.log(LOG, mensaxe);
    }
    
	public static final int	WIDTH = 480;	
	public static final int	HEIGHT = 320;	
		
	//Guardamos as referencias as diferentes screens
	public GameOverScreen gameoverscreen;
	public GameScreen gamescreen;
	public InicioScreen inicioscreen;
	public AyudaScreen ayudascreen;
	public PauseScreen pausescreen;
	public PuntuacionesScreen puntosscreen;
	
    public boolean ganador;		
    
    //Creamos cada unha das screens
	@Override
	public void create() {
		// Settings are loaded before anything else. A missing or unreadable file leaves the
		// defaults in place.
		Settings.load(); //Cargamos os settings (Sonido, highscores...)
	    // Constructing Sonidos fills its static sound fields. WorldController plays them through
	    // the class, so this must run before any game update.
	    sonidos = new Sonidos();
	    gameoverscreen = new GameOverScreen(this);
	    gamescreen = new GameScreen(this);
	    inicioscreen = new InicioScreen(this);
	    ayudascreen = new AyudaScreen(this);
	    puntosscreen = new PuntuacionesScreen(this);
	    pausescreen = new PauseScreen(this);
	    setScreen(inicioscreen); //Iniciamos a primera screen como a pantalla de inicio
	    ganador = false;
	}
	
	@Override
	public void pause (){
	  super.pause();
      Sonidos.dispose(); //Dispose the sound
	}
	
	@Override
	public void resume (){
	  super.resume();
	  sonidos = new Sonidos(); //Volvemos a crear os sons destruidos en pause
	  if(Settings.soundEnabled) Sonidos.playMusica();
	}
	
	@Override
	public void dispose(){
		super.dispose(); //chamar a super class dipose
		// Best times added through Settings.addTime during play are written to the file here.
		Settings.save();  //Guardamos os ajustes (Sonido,highscores)
		getScreen().dispose();
	}
}
