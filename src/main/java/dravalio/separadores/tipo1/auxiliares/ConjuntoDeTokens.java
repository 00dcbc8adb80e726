/*
 * Interns strings: addToken returns one shared Token per distinct string.
 */
package dravalio.separadores.tipo1.auxiliares;

import java.util.Hashtable;

public class ConjuntoDeTokens {
	private Hashtable<String, Token> tokens = new Hashtable<String, Token>();
	
	public Token addToken(String s) {
		if(!tokens.containsKey(s)) {
			tokens.put(s,new Token(s));
		}
		return tokens.get(s);
	}
}
