/*
 * Holds a token's text; its start index and position stay zero until set.
 */
package analisador;

public class Token {
	public String valor;
	public int indiceInicial;
	public int posicao;

	public Token(String valor) {
		this.valor = valor;
	}
}
