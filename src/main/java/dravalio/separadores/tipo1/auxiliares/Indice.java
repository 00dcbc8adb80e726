/*
 * Immutable wrapper around one int set at construction.
 */
package dravalio.separadores.tipo1.auxiliares;

public class Indice {
	private int valor;
	public Indice(int v) {
		valor = v;
	}
	
	public int getValor() {
		return valor;
	}
}
