/*
 * Calls SeparadorReformulado.separar on Atributo texts and reads the first record of each returned
 * Lista as an array of field texts. The tests index the result in the same order as the inputs.
 * The cases cover: lines that share no separator, a repeated separator told apart by its order,
 * separators whose averages round the same, a position with no equal spacing, and accented letters
 * kept inside words. Expected last fields keep a trailing space, as in "c ".
 */
package dravalio.separadores.tipo1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import analisador.Atributo;
import analisador.Dado;
import analisador.Lista;
import testes.Saida;

public class SeparadorReformuladoTest {
	@Test
	public void mainSeparaOsAlbunsEmCampos() throws Exception {
		assertEquals("12 || Eric Clapton ||  || Unplugged ( Deluxe Edition ) ||  || \n"
				+ "11 || The Clash ||  || Sound System ||  || \n"
				+ "10) Bob Dylan Another Self Portrait: || \n"
				+ "9 || Bob Dylan ||  || The Complete 41 Albums \u2026 ||  || \n"
				+ "8 || Smashing Pumpkins ||  || Oceania Live in NYC ||  || \n"
				+ "7 || Nirvana ||  || In Utero ( 20 th Anniversary Edition ) ||  || \n", Saida.doMain(SeparadorReformulado.class));
	}

	@Test
	public void linhasSemSeparadorEmComumSaemInteiras() {
		Lista[] listas = separar("foo", "bar baz", "qux");
		assertArrayEquals(new String[] { "foo" }, campos(listas[0]));
		assertArrayEquals(new String[] { "bar baz" }, campos(listas[1]));
		assertArrayEquals(new String[] { "qux" }, campos(listas[2]));
	}

	@Test
	public void tokenRepetidoSeDistinguePelaOrdemERegistroSemOsSeparadoresFicaInteiro() {
		Lista[] listas = separar("a - b - c", "d - e - f", "g - h - i", "j - k - l", "m - n - o", "p q r");
		assertArrayEquals(new String[] { "a", "b", "c " }, campos(listas[0]));
		assertArrayEquals(new String[] { "m", "n", "o " }, campos(listas[4]));
		// "p q r" contains none of the " - " separators the other five lines share, so it stays
		// one field.
		assertArrayEquals(new String[] { "p q r" }, campos(listas[5]));
	}

	@Test
	public void separadoresDeMediasQueArredondamIgualFicamNaOrdemDasMedias() {
		Lista[] listas = separar("ana - bia , caio ; davi", "eli - fabio ; gil , hugo", "ivo ; joao - kaio , lia",
				"mia , nuno - otto ; paulo", "rui ; sara - tiago , ulisses");
		// Here the first line is expected whole, while the second line splits into four fields.
		assertArrayEquals(new String[] { "ana - bia , caio ; davi" }, campos(listas[0]));
		assertArrayEquals(new String[] { "eli", "fabio", "gil", "hugo " }, campos(listas[1]));
	}

	@Test
	public void posicaoSemDistanciaIgualEmNenhumRegistroNaoImpedeASeparacao() {
		Lista[] listas = separar("a , b - c - d", "e , f - g - h", "i , j - k - l", "m , n - o - p", "q - r , s");
		assertArrayEquals(new String[] { "a", "b", "c - d " }, campos(listas[0]));
		// The last line has the separators in the order "-" then ",", unlike the others, and is
		// expected whole.
		assertArrayEquals(new String[] { "q - r , s" }, campos(listas[4]));
	}

	@Test
	public void letrasAcentuadasFicamNaPalavra() {
		Lista[] listas = separar("Jo\u00e3o - \u00c9vora", "In\u00eas - Set\u00fabal", "Carla - Braga", "Sim\u00e3o - Faro");
		assertArrayEquals(new String[] { "Jo\u00e3o", "\u00c9vora " }, campos(listas[0]));
	}

	private Lista[] separar(String... textos) {
		Atributo[] atts = new Atributo[textos.length];
		for (int i = 0; i < textos.length; i++) {
			atts[i] = new Atributo();
			atts[i].texto = textos[i];
		}
		return new SeparadorReformulado().separar(atts);
	}

	private String[] campos(Lista lista) {
		// Only dados[0], the first record, is read. Each field is cast to Atributo, so a field of
		// any other Dado type would throw ClassCastException.
		Dado[] registro = lista.dados[0];
		String[] textos = new String[registro.length];
		for (int i = 0; i < registro.length; i++)
			textos[i] = ((Atributo) registro[i]).texto;
		return textos;
	}
}
