/*
 * Parses HTML with Jsoup and walks the body depth-first. Each text node goes to the analyser. Each
 * element's merged child results are passed back to the analyser, and the body's final result is
 * handed to interpreteDadosAcumulados.
 */
package parser;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class Extrator {
	private TypeAnalisar analisador;

	public Extrator(TypeAnalisar analisador) {
		this.analisador = analisador;
	}
	
	public void extrairDadosEstruturados(String html) {
		Document doc = Jsoup.parse(html);
		Element body = doc.getElementsByTag("body").first();
		DadosAcumulados dadosAcumulados = extrairDados(body);
		analisador.interpreteDadosAcumulados(dadosAcumulados);
	}
	
	private DadosAcumulados extrairDados(Element node) {
		DadosAcumulados dadosAcumulados = new DadosAcumulados();
		
		List<Node> childsNode = node.childNodes(); //lista de nos internos
		// Child results are appended in document order, so the list follows the order of the text
		// on the page.
		for (Node child : childsNode) {
			if (child instanceof Element) {
				DadosAcumulados dadosAcumuladosDeChild = extrairDados((Element) child);//recursivamente extrai dados
				for (Object obj : dadosAcumuladosDeChild.listaDeObjetos) {
					dadosAcumulados.listaDeObjetos.add(obj);
				}
			} else if (child instanceof TextNode) {
				String text = ((TextNode) child).text();
				DadosAcumulados dadosAcumuladosDeChild = analisador.analiseFolha(text);
				
				for (Object obj : dadosAcumuladosDeChild.listaDeObjetos) {
					dadosAcumulados.listaDeObjetos.add(obj);
				}
			}
		}
		
		// The analyser may reshape or replace the merged list before it goes up to the parent
		// element.
		return analisador.analiseDeDadosAcumulados(dadosAcumulados,node);
	}
}
