/*
 * Launches the desktop game in an LWJGL window titled ManicMiner and sized from ManicMiner's 480
 * by 320 constants.
 */
package com.me.manicminer;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

//TODO AQUI FICA A CONFIGURACION DA PANTALLA
public class Main {

	public static void main(String[] args) {
		
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "ManicMiner";
        // Selects the older GL 1.x renderer instead of GL 2.0.
        cfg.useGL20 = false;
        cfg.width = ManicMiner.WIDTH;
        cfg.height = ManicMiner.HEIGHT;
          
        new LwjglApplication(new ManicMiner(), cfg);
	}

}
