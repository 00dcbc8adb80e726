package pelvolix.comum;

import java.util.LinkedList;

/**
 * O analisador do parser constroi assim atributos (estados candidatos) do objeto desejado
 * ou listas candidatas. Ele ainda pode montar um objeto candidato com
 * campos profundos, como uma lista de objetos que ele montou com outros analisadores.   
 */
public class DadosEstruturados {
	/**
	 * Mutable public lists. id, tratado and qtdComDadoDeReferencia start at 0, false and 0.
	 */
	public LinkedList<ListaCandidata> listasCandidatas = new LinkedList<ListaCandidata>();
	public LinkedList<NodoFolhaEstruturado> atributosCandidatos = new LinkedList<NodoFolhaEstruturado>();
	public int id;
	public boolean tratado;
	public int qtdComDadoDeReferencia;
	
	
}
