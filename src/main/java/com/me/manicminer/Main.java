package com.me.manicminer;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

//TODO AQUI FICA A CONFIGURACION DA PANTALLA
public class Main {

	public static void main(String[] args) {
		
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "ManicMiner";
        cfg.useGL20 = false;
        // Keep these equal to ManicMiner.WIDTH and HEIGHT (480x320), which the game keeps as
        // separate constants.
        cfg.width = 480;
        cfg.height = 320;
          
        new LwjglApplication(new ManicMiner(), cfg);
	}

}
