/*
 * Immutable token text; with no equals override, comparisons go by reference.
 */
package dravalio.separadores.tipo1.auxiliares;

public class Token {
	private String valor;
	
	public Token(String valor) {
		this.valor=valor;
	}
	
	public String getValor() {
		return valor;
	}
}
