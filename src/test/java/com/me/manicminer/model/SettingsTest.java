/*
 * Checks that Settings writes the sound flag and the three best times to its external file and
 * reads them back, using real LwjglFiles. Settings fields are static, so preparar deletes the file
 * and restores the defaults before each test. Times given as 12, 56, 34 come back sorted as 12,
 * 34, 56. A missing file, or one whose second line is not a number, leaves all three times at
 * 10000.
 */
package com.me.manicminer.model;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

public class SettingsTest {

	@Before
	public void preparar() {
		Gdx.files = new LwjglFiles();
		Gdx.files.external(Settings.file).delete();
		Settings.soundEnabled = true;
		Settings.highscores[0] = Settings.highscores[1] = Settings.highscores[2] = 10000;
	}

	@Test
	public void gardarECargar() {
		Settings.soundEnabled = false;
		Settings.addTime(12);
		Settings.addTime(56);
		Settings.addTime(34);
		Settings.save();
		Settings.soundEnabled = true;
		// Values are reset before load, so the asserted ones can only come from the file.
		Settings.highscores[0] = Settings.highscores[1] = Settings.highscores[2] = 10000;
		Settings.load();
		assertFalse(Settings.soundEnabled);
		assertArrayEquals(new int[] { 12, 34, 56 }, Settings.highscores);
	}

	@Test
	public void arquivoAusenteOuIlexibleDeixaOsValoresPorDefecto() {
		Settings.load();
		assertTrue(Settings.soundEnabled);
		assertArrayEquals(new int[] { 10000, 10000, 10000 }, Settings.highscores);
		Gdx.files.external(Settings.file).writeString("true\nnon e un numero\n", false);
		Settings.load();
		assertTrue(Settings.soundEnabled);
		assertArrayEquals(new int[] { 10000, 10000, 10000 }, Settings.highscores);
	}
}
