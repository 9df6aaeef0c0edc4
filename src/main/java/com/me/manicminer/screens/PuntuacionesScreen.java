package com.me.manicminer.screens;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.me.manicminer.ManicMiner;
import com.me.manicminer.model.Settings;

/**
 * Puntos e créditos: os tres mellores tempos de Settings, co botón atrás da axuda.
 */
public class PuntuacionesScreen extends AyudaScreen{

	BitmapFont font = new BitmapFont();

	public PuntuacionesScreen (ManicMiner mm) {
		super(mm, "imagen/pantallaPuntos.png");
	}

	@Override
	public void render (float delta) {
		super.render(delta);
		batcher.begin();
		//Os tempos van de menor a maior, como os garda o arquivo
		for (int i = 0; i < 3; i++)
			font.draw(batcher, (i + 1) + ". " + Settings.highscores[i], 200, 220 - i * 40);
		batcher.end();
	}

	@Override
	public void dispose () {
		super.dispose();
		font.dispose();
	}
}
