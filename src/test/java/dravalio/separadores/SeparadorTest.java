package dravalio.separadores;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testes.Saida;

public class SeparadorTest {
	@Test
	public void mainSeparaSuaAmostraPeloSeparadorReformulado() throws Exception {
		assertEquals("Metallica || And Justice for all || 54 ||  || \n"
				+ "Eddie Verder || Guaranteed || 23 ||  || \n"
				+ "Skid Row . I Remember You (2) || \n"
				+ "Oasis || Stand By Me || 61 ||  || \n"
				+ "Coldplay || Viva la Vida || 11 ||  || \n"
				+ "Queen || Jealousy || 16 ||  || \n", Saida.doMain(Separador.class));
	}
}
