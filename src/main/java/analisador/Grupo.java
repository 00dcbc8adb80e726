/*
 * A mutable ordered list of Dado, used as the pareador's input and output.
 */
package analisador;

import java.util.LinkedList;

public class Grupo {
	public LinkedList<Dado> dados;
	
	public Grupo() {
		dados = new LinkedList<Dado>();
	}
}
