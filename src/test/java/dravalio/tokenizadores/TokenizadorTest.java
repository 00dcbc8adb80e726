/*
 * Checks that Tokenizador numbers tokens from 1, leaves out spaces, makes each "-" and "." its own
 * token, and keeps accented letters inside words.
 */
package dravalio.tokenizadores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import analisador.Token;

import testes.Saida;

public class TokenizadorTest {
	@Test
	public void mainNumeraPalavrasESeparadoresSemOsEspacos() throws Exception {
		assertEquals("1 Metallica\n2 -\n3 And\n4 Justice\n5 for\n6 all\n7 .\n8 .\n9 .\n",
				Saida.doMain(Tokenizador.class));
	}

	@Test
	public void letrasAcentuadasFicamNaPalavra() {
		String s = "";
		for (Token token : new Tokenizador().tokenizar("Concei\u00e7\u00e3o - \u00c9vora"))
			s += token.posicao + " " + token.valor + "\n";
		assertEquals("1 Concei\u00e7\u00e3o\n2 -\n3 \u00c9vora\n", s);
	}
}
