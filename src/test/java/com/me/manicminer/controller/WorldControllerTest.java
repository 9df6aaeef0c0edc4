/*
 * Tests the level's rules without a window, stepping WorldController.update at a fixed 1/60 s and
 * checking positions, states, sound calls, keys, lives and high scores. preparar builds fresh
 * mocks, a new Sonidos, a new World and a new controller for each test. It also resets the static
 * World.tempo and releases all three controls, so no state or input carries over between tests.
 */
package com.me.manicminer.controller;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.audio.Sound;
import com.me.manicminer.ManicMiner;
import com.me.manicminer.model.Block;
import com.me.manicminer.model.Inimigos;
import com.me.manicminer.model.Llaves;
import com.me.manicminer.model.Miner;
import com.me.manicminer.model.Plantas;
import com.me.manicminer.model.Settings;
import com.me.manicminer.model.Sonidos;
import com.me.manicminer.model.World;
import com.me.manicminer.screens.GameScreen;

/**
 * The level's rules through World and WorldController, joined as GameScreen joins them, at 60
 * frames a second. No window: Gdx.app, graphics and audio are mocks.
 */
public class WorldControllerTest {

	static final float DELTA = 1 / 60f;
	ManicMiner game;
	World world;
	Miner miner;
	WorldController controller;

	@Before
	public void preparar() {
		Gdx.app = mock(Application.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getDeltaTime()).thenReturn(DELTA);
		Gdx.files = new LwjglFiles();
		Gdx.audio = mock(Audio.class);
		// Each newSound or newMusic call returns its own mock, so verify counts belong to one
		// sound only.
		when(Gdx.audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
		when(Gdx.audio.newMusic(any())).thenAnswer(i -> mock(Music.class));
		new Sonidos();
		game = new ManicMiner();
		// The controller reports the end of the game through game.gamescreen, which the tests read
		// as finjuego.
		game.gamescreen = new GameScreen(game);
		World.tempo = 0;
		world = new World();
		miner = world.getMiner();
		controller = new WorldController(world, game);
		controller.leftReleased();
		controller.rightReleased();
		controller.jumpReleased();
	}

	void segundos(float s) {
		// Frame count is s/DELTA rounded: 0.6 s gives 36 updates and 1.6 s gives 96.
		for (int i = 0; i < Math.round(s / DELTA); i++)
			controller.update(DELTA);
	}

	@Test
	public void camiñaCaeDoRebordoEParaNoMuro() {
		miner.position.set(6, 6); // sobre o rebordo de x 5 a 13
		controller.leftPressed();
		segundos(0.6f);
		assertTrue(miner.position.x < 3.5f && miner.position.y < 6);
		controller.leftReleased();
		segundos(1);
		assertEquals(3, miner.position.y, 0.1f); // no chan
		// Walking off the ledge and landing must not play the wall-impact sound.
		verify(Sonidos.impactoMiner, never()).play();
		controller.leftPressed();
		segundos(1);
		assertEquals(1, miner.position.x, 0.1f); // contra o muro de x 0
		assertEquals(Miner.State.CHOCAMUROS, miner.state);
		verify(Sonidos.impactoMiner, times(1)).play(); // un son por choque, non un por fotograma
	}

	@Test
	public void saltaSoDesdeOChan() {
		controller.jumpPressed();
		controller.update(DELTA);
		controller.jumpReleased();
		float maxima = 0;
		// 120 frames, or 2 s, are enough to rise to 3 + JUMP_ALTURA and land back on the floor at
		// y 3, with exactly one jump sound.
		for (int i = 0; i < 120; i++) {
			controller.update(DELTA);
			maxima = Math.max(maxima, miner.position.y);
		}
		assertEquals(3 + Miner.JUMP_ALTURA, maxima, 0.15f);
		assertEquals(3, miner.position.y, 0.1f);
		verify(Sonidos.saltoMiner, times(1)).play();

		// In mid-air, holding jump for 12 frames only lets the miner fall, with no second jump
		// sound.
		miner.position.set(3, 8); // no aire
		controller.jumpPressed();
		segundos(0.2f);
		assertTrue(miner.position.y < 8);
		verify(Sonidos.saltoMiner, times(1)).play();
	}

	@Test
	public void bloqueTipo3AfundeEDesaparece() {
		// Standing here marks one type-3 block as desaparece; after 96 frames it is still listed
		// but sunk below y 6, and 18 frames later it is gone.
		miner.position.set(19, 7);
		controller.update(DELTA);
		Block pisado = null;
		for (Block b : world.getBlocks())
			if (b.desaparece) pisado = b;
		assertEquals(3, pisado.tipo);
		segundos(1.6f);
		assertTrue(world.getBlocks().contains(pisado, true));
		assertTrue(pisado.position.y < 6);
		segundos(0.3f);
		assertFalse(world.getBlocks().contains(pisado, true));
	}

	@Test
	public void collerLlave() {
		// This spot touches the key at x 28: keys go from 4 to 3, score becomes 100 and the miner
		// holds 1.
		miner.position.set(27, 13.5f);
		controller.update(DELTA);
		assertEquals(3, world.getLlaves().size);
		for (Llaves llave : world.getLlaves())
			assertNotEquals(28, llave.posicion.x, 0);
		assertEquals(100, miner.score);
		assertEquals(1, miner.llaves);
		verify(Sonidos.cogerLlave).play();
	}

	@Test
	public void plantaXeoEInimigoCostanUnhaVida() {
		// vidas 2 uses perigos[0], 1 uses perigos[1], 0 uses the enemy's current position; each
		// lost life restores all 4 keys and zeroes llaves and the time, and finjuego becomes true
		// only at zero.
		float[][] perigos = { { 7.5f, 6 }, { 9.5f, 22.5f }, { 9, 11 } }; // planta, xeo, inimigo
		// With a second plant overlapping, touching both in one frame still costs a single life.
		world.getPlantas().add(new Plantas(8.5f, 6, 0, 1)); // o miner toca dúas plantas xuntas
		for (int vidas = 2; vidas >= 0; vidas--) {
			miner.position.set(27, 13.5f); // colle unha llave
			controller.update(DELTA);
			assertEquals(3, world.getLlaves().size);
			World.tempo = 5;
			Inimigos inimigo = world.getInimigos().get(0);
			float[] p = vidas == 0 ? new float[] { inimigo.position.x, inimigo.position.y } : perigos[2 - vidas];
			miner.position.set(p[0], p[1]);
			controller.update(DELTA);
			assertEquals(vidas, miner.vidas);
			assertEquals(4, world.getLlaves().size);
			assertEquals(0, miner.llaves);
			assertEquals(0, World.tempo, 0);
			assertEquals(vidas == 0, game.gamescreen.finjuego);
		}
		assertFalse(game.ganador);
	}

	@Test
	public void inimigoVoltaEnX7ENoMuro() {
		Inimigos inimigo = world.getInimigos().get(0);
		while (inimigo.facingLeft)
			controller.update(DELTA);
		assertEquals(7, inimigo.position.x, 0.1f);
		while (!inimigo.facingLeft)
			controller.update(DELTA);
		assertEquals(15.5f - Inimigos.WIDTH, inimigo.position.x, 0.2f); // muro en x 15.5
	}

	@Test
	public void portaSoConTodasAsLlaves() {
		// Time 42.9 is stored as 42 and inserted in order, pushing out 10000, which gives 30, 42,
		// 50.
		Settings.highscores[0] = 30;
		Settings.highscores[1] = 50;
		Settings.highscores[2] = 10000;
		World.tempo = 42.9f;
		miner.position.set(26, 3);
		controller.update(DELTA);
		assertFalse(game.gamescreen.finjuego);
		world.getLlaves().clear();
		controller.update(DELTA);
		assertTrue(game.gamescreen.finjuego);
		assertTrue(game.ganador);
		assertArrayEquals(new int[] { 30, 42, 50 }, Settings.highscores);
	}

	@Test
	public void pausaEVoltaDeixaOsSonsVivos() {
		// pause and resume must dispose the old sound mocks; the jump then plays the new mock,
		// which is not disposed, and the music plays again.
		Sound vello = Sonidos.saltoMiner;
		game.pause();
		game.resume();
		verify(vello).dispose();
		controller.jumpPressed();
		controller.update(DELTA);
		verify(Sonidos.saltoMiner).play();
		verify(Sonidos.saltoMiner, never()).dispose();
		verify(Sonidos.musicafondo).play();
	}
}
