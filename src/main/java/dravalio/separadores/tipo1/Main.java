/*
 * Reads entrada.txt line by line, wraps each line as an Atributo, hands them all to
 * SeparadorReformulado.separar, and prints each returned Lista's row with its fields joined by "
 * || ".
 */
package dravalio.separadores.tipo1;

import analisador.Atributo;
import analisador.Dado;
import analisador.Lista;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;

public class Main {
	public static void main(String[] args) {
		File file = new File("entrada.txt");
		try {
			FileReader fileReader = new FileReader(file);
			BufferedReader reader = new BufferedReader(fileReader);
			String data = null;
			LinkedList<Dado> listaDeRegistros = new LinkedList<Dado>();
			while ((data = reader.readLine()) != null) {
				Atributo att = new Atributo();
				att.texto = data;
				listaDeRegistros.addLast(att);
			}
			Dado[] registros = listaDeRegistros.toArray(new Dado[listaDeRegistros.size()]);
			SeparadorReformulado sep = new SeparadorReformulado();
			Lista listas[] = sep.separar(registros);
			for (Lista lista : listas) {
				Dado[][] dados = lista.dados;
				String s = "";
				// Every input here is an Atributo, so separar builds each Lista with exactly one
				// row, and dados[0] holds all the fields split from that line.
				for (Dado dado : dados[0]) {
					Atributo att = (Atributo) dado;
					s += att.texto + " || ";
				}
				System.out.println(s);
			}
			fileReader.close();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
