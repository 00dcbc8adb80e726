/*
 * Contract that splits a string into an ordered list of Token.
 */
package analisador.tokenizar;

import analisador.Token;

import java.util.LinkedList;

public interface TypeTokenizar {

	public LinkedList<Token> tokenizar(String valor);

}
