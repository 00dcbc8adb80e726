/*
 * Tests Analisador1.analise on a single candidate of leaf nodes, and tests its separar method.
 * QUATRO_ESPECIAIS has four non-alphanumeric, non-space characters ([ ] ( )), and TRES_ESPECIAIS
 * has three (( ) -). Texts with three or fewer are expected to be removed from the candidate in
 * place. A candidate left with fewer than five texts is expected to yield null. For main, only the
 * header, the last record and the line count are checked.
 */
package pelvolix.config.analisadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import org.junit.Test;

import pelvolix.comum.DadosEstruturados;
import pelvolix.comum.NodoFolhaEstruturado;
import testes.Saida;

public class Analisador1Test {
	private static final String QUATRO_ESPECIAIS = "[1] Oasis (61) Stand";
	private static final String TRES_ESPECIAIS = "Oasis (61) - Stand";

	@Test
	public void mainTentaOAnalisadorNaSuaPagina() throws Exception {
		String saida = Saida.doMain(Analisador1.class);
		assertTrue(saida, saida.startsWith("Lista candidata 1:\n[1] Metallica - And Justice for all (54)\n"));
		assertTrue(saida, saida.endsWith("\n[6] Queen - Jealousy (16)\n"));
		assertEquals(7, saida.split("\n").length);
	}

	@Test
	public void candidatoComMenosDeCincoTextosEspeciaisEDescartado() {
		assertNull(analise(candidato(QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS)));
		// Five texts minus the one TRES_ESPECIAIS leaves four, below five, so the candidate is
		// still rejected.
		assertNull(analise(candidato(QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, TRES_ESPECIAIS)));
	}

	@Test
	public void textosComTresOuMenosCaracteresEspeciaisSaoDescartados() {
		DadosEstruturados candidato = candidato(QUATRO_ESPECIAIS, TRES_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS, QUATRO_ESPECIAIS,
				QUATRO_ESPECIAIS);
		// Six texts minus the one TRES_ESPECIAIS leaves exactly five, so the same candidate object
		// comes back with that text removed.
		assertSame(candidato, analise(candidato));
		assertEquals(5, candidato.atributosCandidatos.size());
		for (NodoFolhaEstruturado nodo : candidato.atributosCandidatos)
			assertEquals(QUATRO_ESPECIAIS, nodo.conteudoString);
	}

	/**
	 * The timeout turns a separation that never ends into a test failure.
	 */
	@Test(timeout = 5000)
	public void separarGuardaOSeparadorQueSeRepeteETextoSemLetrasNaoTemSeparador() {
		Analisador1 analisador = new Analisador1();
		NodoFolhaEstruturado texto = candidato("Ana - Lisboa - PT - 3").atributosCandidatos.getFirst();
		// Atributo is an inner class of Analisador1, so it needs an enclosing instance:
		// analisador.new Atributo(). " - " appears three times in the text but must be recorded as
		// one separator.
		Analisador1.Atributo atributo = analisador.separar(analisador.new Atributo(), 1, 0, texto);
		assertEquals(1, atributo.separadores.size());
		assertEquals(" - ", atributo.separadores.getFirst().valor);

		// A text made only of brackets, parentheses and a dash is expected to produce no
		// separator.
		NodoFolhaEstruturado especiais = candidato("( ) [ ] -").atributosCandidatos.getFirst();
		assertTrue(analisador.separar(analisador.new Atributo(), 1, 0, especiais).separadores.isEmpty());
	}

	private DadosEstruturados analise(DadosEstruturados candidato) {
		LinkedList<DadosEstruturados> candidatos = new LinkedList<DadosEstruturados>();
		candidatos.add(candidato);
		return new Analisador1().analise(candidatos, null);
	}

	private DadosEstruturados candidato(String... textos) {
		DadosEstruturados dados = new DadosEstruturados();
		for (String texto : textos) {
			NodoFolhaEstruturado nodo = new NodoFolhaEstruturado();
			nodo.conteudoString = texto;
			dados.atributosCandidatos.add(nodo);
		}
		return dados;
	}
}
