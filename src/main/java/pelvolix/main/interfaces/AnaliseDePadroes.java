/*
 * Contract that takes candidate structured data and a jsoup Element and returns one
 * DadosEstruturados.
 */
package pelvolix.main.interfaces;

import java.util.List;

import org.jsoup.nodes.Element;

import pelvolix.comum.DadosEstruturados;

public interface AnaliseDePadroes {
	public DadosEstruturados analise(List<DadosEstruturados> nodosCandidatos, Element tagNodo);
}
