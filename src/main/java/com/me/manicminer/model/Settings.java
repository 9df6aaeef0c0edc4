package com.me.manicminer.model;

import com.badlogic.gdx.Gdx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	
	public static boolean soundEnabled = true; //É a posicion predefinida cando iniciamos os settings
	/**
	 * Lower times rank higher. 10000 acts as an empty slot.
	 */
	public static final int[] highscores = new int[] {10000,10000,10000}; //Quedaran 3 tempos a 10000 segundos
	public static final String file = ".manicminer"; //Donde se gardara o arquivo

	public static void load () { //Metodo para cargar o arquivo con toda a info
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
			// File format: the sound flag on line one, then three integers, one per line. A
			// failure keeps any slots already read and leaves the rest at defaults.
			soundEnabled = Boolean.parseBoolean(in.readLine());
			for (int i = 0; i < 3; i++) { //Cargamos o array highscores
				highscores[i] = Integer.parseInt(in.readLine()); //Parse do string integer e cargar no array, con try catch
			}
		} catch (Throwable e) { //Intentamos cargar a info
			// :( It's ok, we have defaults
		} finally {
			try {
				if (in != null)
					in.close(); //Se pechamos un try e deixamos a classe
			} catch (IOException e) {
			} //Collemos o erro para que no se pare o programa
		}
	}
	
	/**
	 * Keeps the array ascending. Example: [30,50,10000] plus 40 gives [30,40,50] and returns 2. A
	 * time not strictly better than all three returns -1.
	 */
	public static int addTime(int time) {
		for (int i = 0; i < 3; i++) { //Se atopa un lugar no array dos 3 lugares onde poder colocar o tempo e xa ten entra nelo
			if (highscores[i] > time) { //e se o mello, metese no hueco libre que produce
				for (int j = 2; j > i; j--) 
					highscores[j] = highscores[j - 1];
				highscores[i] = time; //Collemos en time o value de i e facemos a quebra
				return i + 1; //e devolve a posicion no ranking
			}
		}
		return -1;
	}

	public static void save () {
		BufferedWriter out = null;
		try {
			// write(false) overwrites the whole file each save.
			out = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			out.write(Boolean.toString(soundEnabled)); //Gardamos o soundEnabled do boolean como String
			out.newLine(); //Agora gardamos o array de Highscore
			for (int i = 0; i < 3; i++) { //Gardamos os valores
				out.write(Integer.toString(highscores[i]));
				out.newLine();
			}
		} catch (Throwable e) { //Collemos os erros
		} finally {
			try {
				if (out != null)
					out.close(); //Pechamos a conexion co arquivo
			} catch (IOException e) {
			} //Se non hai arquivo collemos o erro
		}
	}
	//Por defecto e true no game
	public static void setSoundEnable(boolean valor) {
		soundEnabled = valor;
	}
}
