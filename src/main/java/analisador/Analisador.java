package analisador;

import analisador.combinador.TypeCombinar;
import analisador.pareador.TypeParear;
import analisador.separador.TypeSeparar;
import analisador.tokenizar.TypeTokenizar;

import dravalio.pareadores.Pareador;

import java.util.Iterator;
import java.util.LinkedList;

import org.jsoup.nodes.Element;

import parser.DadosAcumulados;
import parser.TypeAnalisar;

public class Analisador implements TypeAnalisar{
	public TypeTokenizar tokenizador;
	public TypeParear pareador = new Pareador();
	public TypeCombinar combinador;
	public TypeSeparar separador;
	
	@Override
	public DadosAcumulados analiseFolha(String texto) {
		DadosAcumulados dados = new DadosAcumulados();
		
		Atributo atributo = new Atributo();
		atributo.texto = texto;
		dados.listaDeObjetos.addLast(atributo);
		
		return dados;
	}

	@Override
	public DadosAcumulados analiseDeDadosAcumulados(DadosAcumulados dadosAcumulados, Element elemento) {
		//Agrupar os objetos em grupos por similaridade
		
		//atualizar as posicoes de todos os objetos
		Iterator<Object> itDadoObj = dadosAcumulados.listaDeObjetos.iterator();
		for(int i=0; i<dadosAcumulados.listaDeObjetos.size(); i++) {
			Dado dado = (Dado) itDadoObj.next();
			dado.posicaoNaTagExterna = i;
		}
		
		//agrupar TODOS os objetos no mesmo grupo para o pareador separa-los
		Grupo grupoTotal = new Grupo();
		for(Object obj:dadosAcumulados.listaDeObjetos) {
			grupoTotal.dados.addLast((Dado) obj);
		}
		LinkedList<Grupo> grupos = pareador.parear(grupoTotal);
		
		//combinar os grupos para comecar a montar os dados
		DadosAcumulados dadosAcumuladosReturn = combinador.combinar(grupos, separador);
		
		return dadosAcumuladosReturn;
	}

	@Override
	public void interpreteDadosAcumulados(DadosAcumulados dadosAcumulados) {
	}

}
