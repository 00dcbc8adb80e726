/*
 * Holds the objects gathered from one HTML element and its descendants.
 */
package parser;

import java.util.LinkedList;

public class DadosAcumulados {
	public LinkedList<Object> listaDeObjetos = new LinkedList<Object>();
	
}
