/*
 * Parses an HTML string with Jsoup and walks the body element depth-first, turning each text child
 * into a leaf and handing each element's child results, together with the element, to the pattern
 * analyser. Each non-null analyser result is wrapped in a candidate list, collected in a shared
 * field and attached to the body's result.
 */
package pelvolix.main;

import java.util.LinkedList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import pelvolix.comum.DadosEstruturados;
import pelvolix.comum.ListaCandidata;
import pelvolix.comum.NodoFolhaEstruturado;
import pelvolix.main.interfaces.AnaliseDePadroes;

public class Extrator {
	
	private AnaliseDePadroes analisador;
	/**
	 * Filled in post-order during one walk, so lists found in inner elements come before those of
	 * their ancestors.
	 */
	private LinkedList<ListaCandidata> listas;
	
	public Extrator() {
		listas = new LinkedList<ListaCandidata>();
	}
	
	public DadosEstruturados extrairDadosEstruturados(String fonte) {
		listas.clear();//as listas candidatas sao so deste documento
		Document doc = Jsoup.parse(fonte);
		Element body = doc.getElementsByTag("body").first();
		DadosEstruturados dados = extrairDadosEstruturados(body);
		dados.listasCandidatas.addAll(listas);
		return dados;
	}
	
	public void setAnaliseDePadroes(AnaliseDePadroes analise) {
		this.analisador = analise;
	}
	
	private DadosEstruturados extrairDadosEstruturados(Element raiz) {
		DadosEstruturados dados = new DadosEstruturados();
		LinkedList<DadosEstruturados> nodosCandidatos = new LinkedList<DadosEstruturados>();
		for (Node child : raiz.childNodes()) {
			if (child instanceof Element) {
				nodosCandidatos.addLast(extrairDadosEstruturados((Element) child));//recursivamente extrai dados
			} else if (child instanceof TextNode) {
				NodoFolhaEstruturado nodoFolha = new NodoFolhaEstruturado();
				nodoFolha.conteudoString = ((TextNode) child).text();
				dados.atributosCandidatos.addLast(nodoFolha);
			}
		}
		
		// Requires setAnaliseDePadroes to have been called first; child results arrive in document
		// order.
		DadosEstruturados dadosAnalisados = analisador.analise(nodosCandidatos, raiz);
		if (dadosAnalisados != null) {
			ListaCandidata lista = new ListaCandidata();
			lista.setObjetoAssociado(dadosAnalisados);
			listas.addLast(lista);
		}
		// Holds only this element's direct text; child results reach callers only through the
		// analyser and candidate lists.
		return dados;
	}
}
