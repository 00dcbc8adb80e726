package analisador;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Base of every object the combinador orders: Atributo holds text and Lista holds combined
 * records.
 */
public class Dado {
	public HashMap<String, AtributoHTML> atributosHTML;
	public LinkedList<PontoMapa> caminho;
	
	//esses paramtreos sao usados pelo combinador a fim de juntar a ordem de saida dos objetos que estavam
	//passando pela analise
	public int posicaoNaTagExterna;
	
	/**
	 * Maps and path start empty rather than null.
	 */
	public Dado() {
		atributosHTML = new HashMap<String, AtributoHTML>();
		caminho = new LinkedList<PontoMapa>();		
	}
}
