package dravalio.tokenizadores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testes.Saida;

public class TokenizadorTest {
	@Test
	public void mainNumeraPalavrasESeparadoresSemOsEspacos() throws Exception {
		assertEquals("1 Metallica\n2 -\n3 And\n4 Justice\n5 for\n6 all\n7 .\n8 .\n9 .\n",
				Saida.doMain(Tokenizador.class));
	}
}
