/*
 * Callbacks used by Extrator: one per text node, one per element after its children, and one on
 * the final body result.
 */
package parser;

import org.jsoup.nodes.Element;

public interface TypeAnalisar {
	public DadosAcumulados analiseFolha(String texto);
	
	public DadosAcumulados analiseDeDadosAcumulados(DadosAcumulados dadosAcumulados,Element node);
	
	public void interpreteDadosAcumulados(DadosAcumulados dadosAcumulados);

}
