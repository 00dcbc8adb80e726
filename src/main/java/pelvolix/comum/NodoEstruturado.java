package pelvolix.comum;

import analisador.AtributoHTML;
import analisador.PontoMapa;

import java.util.LinkedList;

/**
 * Os objetos assim construidos ficam rotulados na localizacao (caminho)
 * em que foram encontrados, alem de suas propriedades HTML (por enquanto so os estilos, cores, etc.)
 */

public abstract class NodoEstruturado {
	private LinkedList<PontoMapa> mapaDoCaminho = new LinkedList<PontoMapa>(); //mapa de pontos da rota para chegar no dado
	private LinkedList<AtributoHTML> propriedades = new LinkedList<AtributoHTML>();//estilos, cores, tamanho, etc.
	
	private Object objetoAssociado;	
	
	/**
	 * Keeps the given list itself, not a copy. Later changes by the caller show up here.
	 */
	public void setMapaDoCaminho(LinkedList<PontoMapa> mapaDoCaminho) {
		this.mapaDoCaminho = mapaDoCaminho;
	}

	public LinkedList<PontoMapa> getMapaDoCaminho() {
		return mapaDoCaminho;
	}
	
	/**
	 * There is no setter. Properties are added through the live list this returns.
	 */
	public LinkedList<AtributoHTML> getPropriedades() {
		return propriedades;
	}

	public void setObjetoAssociado(Object objeto) {
		this.objetoAssociado = objeto;
	}

	/**
	 * Stays null until setObjetoAssociado is called.
	 */
	public Object getObjetoAssociado() {
		return objetoAssociado;
	}

	
}
