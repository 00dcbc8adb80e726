/*
 * Runs Separador's main and compares its printout, one record per line with fields followed by "
 * || ". It also calls separar on sample record sets only to check that the calls end without
 * throwing.
 */
package dravalio.separadores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import analisador.Atributo;

import testes.Saida;

public class SeparadorTest {
	@Test
	public void mainSeparaSuaAmostraPeloSeparadorReformulado() throws Exception {
		// The Skid Row line uses "." where the others use "-", and it is expected back whole as
		// one field.
		assertEquals("Metallica || And Justice for all || 54 ||  || \n"
				+ "Eddie Verder || Guaranteed || 23 ||  || \n"
				+ "Skid Row . I Remember You (2) || \n"
				+ "Oasis || Stand By Me || 61 ||  || \n"
				+ "Coldplay || Viva la Vida || 11 ||  || \n"
				+ "Queen || Jealousy || 16 ||  || \n", Saida.doMain(Separador.class));
	}

	@Test
	public void separarMontaAsCombinacoesDosRegistrosSemFalhar() {
		separar("Metallica - And Justice for all (54)", "Skid Row . I Remember You (2)", "Oasis - Stand By Me (61)",
				"Coldplay - Viva la Vida (11)", "Queen - Jealousy (16)");
		// dois separadores que aparecem mais vezes na mesma ordem
		separar("a - b , c", "d - e , f", "g - h , i", "j , k - l", "m , n - o", "p , q - r");
	}

	private void separar(String... textos) {
		Atributo[] atts = new Atributo[textos.length];
		for (int i = 0; i < textos.length; i++) {
			atts[i] = new Atributo();
			atts[i].texto = textos[i];
		}
		new Separador().separar(atts);
	}
}
