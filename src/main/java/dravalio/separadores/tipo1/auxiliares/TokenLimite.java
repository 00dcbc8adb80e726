/*
 * Token with empty text; each new instance is distinct under ==.
 */
package dravalio.separadores.tipo1.auxiliares;

public class TokenLimite extends Token{

	public TokenLimite() {
		super("");
	}

}
