/*
 * Builds the extracted structure bottom-up through the TypeAnalisar callbacks. Each text leaf
 * becomes one Atributo. For an enclosing element, the accumulated objects are numbered by order
 * and passed as one group to the pareador. The combinador, with the separador, then rebuilds the
 * accumulated data with the lists it finds. main wires the pieces together and runs Extrator on an
 * HTML file.
 */
package analisador;

import analisador.combinador.TypeCombinar;
import analisador.pareador.TypeParear;
import analisador.separador.TypeSeparar;
import analisador.tokenizar.TypeTokenizar;

import dravalio.combinadores.Combinador;
import dravalio.pareadores.Pareador;
import dravalio.pareadores.PareadorPorAtributosHTML;
import dravalio.pareadores.PareadorPorCaminho;
import dravalio.pareadores.PareadorPorTipoDeDado;
import dravalio.separadores.tipo1.SeparadorReformulado;
import dravalio.tokenizadores.Tokenizador;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedList;

import org.jsoup.nodes.Element;

import parser.DadosAcumulados;
import parser.Extrator;
import parser.TypeAnalisar;

public class Analisador implements TypeAnalisar{
	public TypeTokenizar tokenizador;
	/**
	 * The default Pareador has no sub-pareadores added; main replaces it with one that has three.
	 */
	public TypeParear pareador = new Pareador();
	/**
	 * combinador and separador start null and must be set before analiseDeDadosAcumulados runs.
	 */
	public TypeCombinar combinador;
	public TypeSeparar separador;
	
	@Override
	public DadosAcumulados analiseFolha(String texto) {
		DadosAcumulados dados = new DadosAcumulados();
		
		Atributo atributo = new Atributo();
		atributo.texto = texto;
		// Each leaf yields a DadosAcumulados holding exactly one Atributo.
		dados.listaDeObjetos.addLast(atributo);
		
		return dados;
	}

	@Override
	public DadosAcumulados analiseDeDadosAcumulados(DadosAcumulados dadosAcumulados, Element elemento) {
		//Agrupar os objetos em grupos por similaridade
		
		//atualizar as posicoes de todos os objetos
		Iterator<Object> itDadoObj = dadosAcumulados.listaDeObjetos.iterator();
		// Iterator and index advance together, so three objects get positions 0, 1, 2. Combinador
		// sizes its arrays by the object count, so positions must stay in 0..n-1.
		for(int i=0; i<dadosAcumulados.listaDeObjetos.size(); i++) {
			// Every accumulated object must be a Dado, such as an Atributo or a Lista, or this
			// cast throws.
			Dado dado = (Dado) itDadoObj.next();
			dado.posicaoNaTagExterna = i;
		}
		
		//agrupar TODOS os objetos no mesmo grupo para o pareador separa-los
		Grupo grupoTotal = new Grupo();
		for(Object obj:dadosAcumulados.listaDeObjetos) {
			grupoTotal.dados.addLast((Dado) obj);
		}
		// All data go in as one group so the pareador can split them by similarity.
		LinkedList<Grupo> grupos = pareador.parear(grupoTotal);
		
		//combinar os grupos para comecar a montar os dados
		DadosAcumulados dadosAcumuladosReturn = combinador.combinar(grupos, separador);
		
		return dadosAcumuladosReturn;
	}

	@Override
	public void interpreteDadosAcumulados(DadosAcumulados dadosAcumulados) {
		for(Object obj:dadosAcumulados.listaDeObjetos) {
			// A Lista prints its records; anything else is assumed to be an Atributo.
			if(obj instanceof Lista)
				((Lista) obj).imprimir();
			else
				System.out.println(((Atributo) obj).texto);
		}
	}
	
	//extrai as listas e os registros do arquivo HTML passado como primeiro argumento
	public static void main(String[] args) throws IOException {
		Analisador analisador = new Analisador();
		analisador.tokenizador = new Tokenizador();
		analisador.combinador = new Combinador();
		analisador.separador = new SeparadorReformulado();
		Pareador pareador = new Pareador();
		pareador.addPareador(new PareadorPorTipoDeDado());
		pareador.addPareador(new PareadorPorCaminho());
		pareador.addPareador(new PareadorPorAtributosHTML());
		analisador.pareador = pareador;
		
		// args[0] must name the HTML file; its bytes are decoded as UTF-8.
		String html = new String(Files.readAllBytes(Paths.get(args[0])), "UTF-8");
		new Extrator(analisador).extrairDadosEstruturados(html);
	}

}
