/*
 * Runs the real game in an LWJGL window and drives it with java.awt.Robot clicks and key presses,
 * checking screen changes, the sound toggle, pause, game over and the saving of settings. All
 * tests share one static game and run in name order because each one starts where the last one
 * stopped: d expects the start screen, and f plays inside the game that e started. agardar polls a
 * condition, noFio runs code on the render thread and waits for its result, and tocar clicks a
 * point given in game coordinates.
 */
package com.me.manicminer;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.me.manicminer.model.Settings;
import com.me.manicminer.model.Sonidos;
import com.me.manicminer.model.World;
import com.me.manicminer.screens.GameScreen;

/**
 * The game in a real window, as Main starts it, driven with mouse clicks and key presses. Needs a
 * display with a window manager (see README) and x86 natives.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ManicMinerTest {

	static ManicMiner game;
	static Robot robot;
	/**
	 * The settings file is deleted before the run, so g can detect its creation after exit.
	 */
	static File settings = new File(System.getProperty("user.home"), Settings.file);

	@BeforeClass
	public static void arrancar() throws Exception {
		// An Assume in @BeforeClass marks every test as skipped, not failed, on other
		// architectures.
		Assume.assumeTrue("LWJGL 2 has natives for x86 only", System.getProperty("os.arch").matches("x86.*|i.86|amd64"));
		settings.delete();
		LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
		cfg.title = "ManicMiner";
		cfg.useGL20 = false;
		cfg.width = 480;
		cfg.height = 320;
		// Without this, the LWJGL backend would call System.exit when the app ends and kill the
		// test JVM.
		cfg.forceExit = false;
		game = new ManicMiner();
		// The application runs on its own thread and the constructor returns at once, hence the
		// wait below.
		new LwjglApplication(game, cfg);
		robot = new Robot();
		agardar(() -> game.getScreen() == game.inicioscreen);
		Thread.sleep(1000);
	}

	static void agardar(Callable<Boolean> condicion) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 s, then checks once more so that a timeout fails
		// as an assertion.
		for (int i = 0; i < 100 && !condicion.call(); i++)
			Thread.sleep(50);
		assertTrue(condicion.call());
	}

	/**
	 * Gdx state is touched only on the render thread; the task is posted there and the caller
	 * blocks up to 5 s, with a throw surfacing as ExecutionException and a stall as
	 * TimeoutException.
	 */
	static <T> T noFio(Callable<T> accion) throws Exception {
		FutureTask<T> tarefa = new FutureTask<T>(accion);
		Gdx.app.postRunnable(tarefa);
		return tarefa.get(5, TimeUnit.SECONDS);
	}

	/** Clicks the point (x,y) of the 480x320 screen, y growing upward. */
	static void tocar(final int x, final int y) throws Exception {
		// The cursor is placed through libGDX in game coordinates; the Robot then presses wherever
		// the cursor is, and the delays give the frame loop time to see justTouched.
		noFio(() -> { Gdx.input.setCursorPosition(x, y); return null; });
		robot.delay(100);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.delay(100);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.delay(200);
	}

	@Test
	public void aAxudaAbreEVolve() throws Exception {
		tocar(240, 195);
		agardar(() -> game.getScreen() == game.ayudascreen);
		// A tap in the middle of the help screen must not leave it; only (16,16), inside the 32x32
		// back button, returns.
		tocar(240, 160);
		assertSame(game.ayudascreen, game.getScreen());
		tocar(16, 16);
		agardar(() -> game.getScreen() == game.inicioscreen);
	}

	@Test
	public void bPuntuacionsAbreEVolve() throws Exception {
		tocar(240, 146);
		agardar(() -> game.getScreen() == game.puntosscreen);
		tocar(16, 16);
		agardar(() -> game.getScreen() == game.inicioscreen);
	}

	@Test
	public void cBotonSonCambiaMusica() throws Exception {
		assertTrue(Settings.soundEnabled);
		agardar(() -> noFio(() -> Sonidos.musicafondo.isPlaying()));
		// The first click turns sound and music off, the second turns them back on, so later tests
		// still have music.
		tocar(10, 10);
		agardar(() -> !Settings.soundEnabled && !noFio(() -> Sonidos.musicafondo.isPlaying()));
		tocar(10, 10);
		agardar(() -> Settings.soundEnabled && noFio(() -> Sonidos.musicafondo.isPlaying()));
	}

	@Test
	public void dPausaVolveAoMesmoMundo() throws Exception {
		assertSame(game.inicioscreen, game.getScreen());
		tocar(240, 264);
		agardar(() -> game.getScreen() == game.gamescreen);
		Field campo = GameScreen.class.getDeclaredField("world");
		campo.setAccessible(true);
		World mundo = (World) campo.get(game.gamescreen);
		// Lives are set to 2 as a marker; if they are still 2 after pause and resume, the world
		// was not rebuilt.
		float tempo = noFio(() -> { mundo.getMiner().vidas = 2; return World.tempo; });
		robot.keyPress(KeyEvent.VK_P);
		robot.keyRelease(KeyEvent.VK_P);
		agardar(() -> game.getScreen() == game.pausescreen);
		tocar(240, 160);
		agardar(() -> game.getScreen() == game.gamescreen);
		assertSame(mundo, campo.get(game.gamescreen));
		assertEquals(2, mundo.getMiner().vidas);
		assertTrue(World.tempo >= tempo);
	}

	@Test
	public void eFinDoXogoMostraGameOverEXogarComezaDeNovo() throws Exception {
		noFio(() -> { game.gamescreen.acabarJuego(false); return null; });
		agardar(() -> game.getScreen() == game.gameoverscreen);
		assertFalse(game.ganador);
		tocar(240, 160);
		agardar(() -> game.getScreen() == game.inicioscreen);
		tocar(240, 264);
		agardar(() -> game.getScreen() == game.gamescreen);
		Field campo = GameScreen.class.getDeclaredField("world");
		campo.setAccessible(true);
		World mundo = (World) campo.get(game.gamescreen);
		// Half a second in the new game shows it stays there, starting with 3 lives, 4 keys and
		// time under 1 s.
		Thread.sleep(500);
		assertSame(game.gamescreen, game.getScreen());
		assertEquals(3, mundo.getMiner().vidas);
		assertEquals(4, mundo.getLlaves().size);
		assertTrue(World.tempo < 1);
	}

	@Test
	public void fPerderOFocoConxelaOXogoEVoltaConSon() throws Exception {
		robot.keyPress(KeyEvent.VK_LEFT); // contra o muro, o golpe soa en cada frame
		Thread.sleep(1000);
		// Calling pause on the render thread must freeze World.tempo exactly, so after 300 ms it
		// is compared with zero tolerance.
		float tempo = noFio(() -> { game.pause(); return World.tempo; });
		Thread.sleep(300);
		assertEquals(tempo, World.tempo, 0);
		noFio(() -> { game.resume(); return null; });
		robot.keyRelease(KeyEvent.VK_LEFT);
		agardar(() -> World.tempo > tempo && noFio(() -> Sonidos.musicafondo.isPlaying()));
	}

	@Test
	public void gSairPechaEGardaSettings() throws Exception {
		noFio(() -> { game.setScreen(game.inicioscreen); return null; });
		// The exit button saves settings; the extra 200 ms lets the write finish before its first
		// line is compared with soundEnabled.
		tocar(240, 78);
		agardar(() -> settings.isFile());
		Thread.sleep(200);
		assertEquals(Boolean.toString(Settings.soundEnabled), Files.readAllLines(settings.toPath()).get(0));
	}
}
