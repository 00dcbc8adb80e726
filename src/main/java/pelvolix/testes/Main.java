/*
 * Command-line runner that reads the HTML file named by the first argument as UTF-8, extracts it
 * with Analisador1 as the analyser and prints each candidate list found.
 */
package pelvolix.testes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import pelvolix.comum.DadosEstruturados;
import pelvolix.comum.ListaCandidata;
import pelvolix.comum.NodoFolhaEstruturado;
import pelvolix.config.analisadores.Analisador1;
import pelvolix.main.Extrator;

public class Main {

	public static void main(String[] args) throws IOException {
		String html = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
		Extrator extrator = new Extrator();
		extrator.setAnaliseDePadroes(new Analisador1());
		imprimir(extrator.extrairDadosEstruturados(html));
	}
	
	//imprime cada lista candidata encontrada e o texto de cada um dos seus registros, um por linha
	public static void imprimir(DadosEstruturados dados) {
		// Numbers the lists from 1 in the order the extractor found them.
		int i = 0;
		for (ListaCandidata lista : dados.listasCandidatas) {
			System.out.println("Lista candidata " + (++i) + ":");
			// The cast relies on the extractor storing a DadosEstruturados as each list's
			// associated object.
			DadosEstruturados registros = (DadosEstruturados) lista.getObjetoAssociado();
			for (NodoFolhaEstruturado registro : registros.atributosCandidatos)
				System.out.println(registro.conteudoString);
		}
	}
	
}
