/*
 * Builds groups of Atributo items placed at given positions inside an outer tag, combines them
 * with Combinador and a SeparadorReformulado, and checks how many objects come back and which of
 * them are Lista entries. The cases are: four equally spaced items make one list while three stay
 * loose; only runs with the smallest spacing combine; a run that encloses a table joins it; and
 * input with no equally spaced run still ends, with its items ordered by position.
 */
package dravalio.combinadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import analisador.Atributo;
import analisador.Grupo;
import analisador.Lista;
import dravalio.separadores.tipo1.SeparadorReformulado;
import parser.DadosAcumulados;

public class CombinadorTest {
	@Test
	public void quatroDadosIgualmenteEspacadosViramUmaListaETresFicamSoltos() {
		DadosAcumulados quatro = combinar(new int[] { 0, 1, 2, 3 });
		assertEquals(1, quatro.listaDeObjetos.size());
		assertEquals(4, ((Lista) quatro.listaDeObjetos.getFirst()).dados.length);

		DadosAcumulados tres = combinar(new int[] { 0, 1, 2 });
		assertEquals(3, tres.listaDeObjetos.size());
		assertTrue(tres.listaDeObjetos.getFirst() instanceof Atributo);
	}

	@Test
	public void soAsSequenciasDaMenorDiferencaSeCombinamNaVolta() {
		DadosAcumulados dados = combinar(grupo(new int[] { 0, 2, 4, 6, 8 }), grupo(new int[] { 1, 5, 9, 13, 17 }),
				grupo(new int[] { 3, 7, 10, 11, 12, 14, 15, 16 }));
		// Eighteen input items must shrink to fourteen objects, and the first object must be a
		// Lista whose records hold one field each.
		assertEquals(14, dados.listaDeObjetos.size());
		assertEquals(1, ((Lista) dados.listaDeObjetos.getFirst()).dados[0].length);
	}

	@Test
	public void sequenciaQueContemATabelaEntraNela() {
		DadosAcumulados dados = combinar(grupo(new int[] { 2, 4, 6, 8 }), grupo(new int[] { 1, 3, 5, 7, 9 }), grupo(new int[] { 0, 10 }));
		// Items 1 to 9 are expected to form one Lista of two-field records in the middle, with the
		// items at 0 and 10 loose on either side.
		assertEquals(3, dados.listaDeObjetos.size());
		assertEquals(2, ((Lista) dados.listaDeObjetos.get(1)).dados[0].length);
	}

	@Test(timeout = 5000)
	public void terminaQuandoNaoHaSequenciaIgualmenteEspacada() {
		Grupo textos = grupo(new int[] { 0, 1, 3, 6, 10 });
		Grupo outros = grupo(new int[] { 2, 4, 5, 7, 8, 9 });
		DadosAcumulados dados = combinar(textos, outros);
		// Positions 0 to 10 give eleven items and none combine, so each comes back loose and
		// ordered by position: position 10 is last, and index 2 holds position 2, which is the
		// first item of outros.
		assertEquals(11, dados.listaDeObjetos.size());
		assertSame(textos.dados.getLast(), dados.listaDeObjetos.getLast());
		assertSame(outros.dados.getFirst(), dados.listaDeObjetos.get(2));
	}

	private DadosAcumulados combinar(int[] posicoes) {
		return combinar(grupo(posicoes));
	}

	private DadosAcumulados combinar(Grupo... grupos) {
		LinkedList<Grupo> lista = new LinkedList<Grupo>();
		for (Grupo grupo : grupos)
			lista.add(grupo);
		// Every call uses a new Combinador and a new SeparadorReformulado, so no state carries
		// over between tests.
		return new Combinador().combinar(lista, new SeparadorReformulado());
	}

	/**
	 * Item N gets the text "item - N" and posicaoNaTagExterna N, and items are appended in array
	 * order.
	 */
	private Grupo grupo(int[] posicoes) {
		Grupo grupo = new Grupo();
		for (int posicao : posicoes) {
			Atributo att = new Atributo();
			att.texto = "item - " + posicao;
			att.posicaoNaTagExterna = posicao;
			grupo.dados.addLast(att);
		}
		return grupo;
	}
}
