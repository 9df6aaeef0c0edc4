package com.me.manicminer.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Sonidos {

	public static Sound saltoMiner = null; //Declaramos o son do salto do miner
	public static Sound impactoMiner = null; //Declaramos o son do choque do miner contra unha pared
	public static Sound cogerLlave = null; //Declaramos o son do recolle unha llave
	public static Music musicafondo = null; //Declaramos a música de fondo do xogo
	
	/**
	 * Fills the static fields. Any play before this runs finds them null.
	 */
	public Sonidos(){
		//Gardamos a localización de todos os sons e a música para facer o mellor modo de reproducir o son na aplicación
		saltoMiner = Gdx.audio.newSound(Gdx.files.internal("sonidos/salto.mp3"));   
		impactoMiner = Gdx.audio.newSound(Gdx.files.internal("sonidos/impacto.mp3"));
		cogerLlave = Gdx.audio.newSound(Gdx.files.internal("sonidos/llave.mp3"));
		musicafondo = Gdx.audio.newMusic(Gdx.files.internal("sonidos/musicafondo.mp3"));
		musicafondo.setVolume(0.5f);//Cargamos a música e o volume aos que comezara a reproducir
		musicafondo.setLooping(true);
	}
	
	public static void playMusica(){
		musicafondo.play();
	}
	public static void stopMusica(){
		musicafondo.pause();
	}
	
	/**
	 * The static fields still point at disposed objects after this, so a new Sonidos must be built
	 * before playing again.
	 */
	public static void dispose(){         //Destruimos os sons da memoria para que as fugas da memoria se chapen
		impactoMiner.dispose();
		saltoMiner.dispose();  
		cogerLlave.dispose();
		musicafondo.dispose();
}
}
