/*
 * Checks TokenizadorGenerico's main output and how a pattern that does not tokenize interacts with
 * one that does.
 */
package dravalio.separadores.tipo1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testes.Saida;

public class TokenizadorGenericoTest {
	@Test
	public void mainDevolveOsCasamentosEOTextoEntreEles() throws Exception {
		assertEquals("aaaabbbbb\naac\naaabbbbab\n", Saida.doMain(TokenizadorGenerico.class));
	}

	@Test
	public void padraoQueNaoTokenizaSomeEOTextoEntreCasamentosPassaAoSeguinte() {
		TokenizadorGenerico tokenizador = new TokenizadorGenerico();
		tokenizador.addPadroes(new Padrao("\\s", false));
		tokenizador.addPadroes(new Padrao("\\W", true));
		// A space also matches \W, so spaces missing from the result show that the non-tokenizing
		// \s pattern, added first, takes them, while "-", "(" and ")" become tokens.
		assertArrayEquals(new String[] { "Oasis", "-", "Stand", "(", "61", ")" }, tokenizador.tokenizar("Oasis - Stand (61)"));
	}
}
