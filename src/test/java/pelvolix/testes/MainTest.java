/*
 * Runs Main on a page with six bracket-numbered records separated by <br> inside one paragraph,
 * and expects one candidate list printed with all six records. It also checks that an Extrator
 * reused on a second document reports only that document's lists.
 */
package pelvolix.testes;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import pelvolix.config.analisadores.Analisador1;
import pelvolix.main.Extrator;
import testes.Saida;

public class MainTest {
	/**
	 * The trailing <p>nada</p> paragraph does not appear in the expected printout.
	 */
	private static final String PAGINA = "<html><body><div><p>[1] Metallica - And Justice for all (54)<br>[2] Eddie Vedder - Guaranteed (23)<br>"
			+ "[3] Skid Row - I Remember You (2)<br>[4] Oasis - Stand By Me (61)<br>[5] Coldplay - Viva la Vida (11)<br>"
			+ "[6] Queen - Jealousy (16)</p><p>nada</p></div></body></html>";

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void mainImprimeAListaCandidataDaPaginaESeusRegistros() throws Exception {
		File pagina = pasta.newFile("pagina.html");
		Files.write(pagina.toPath(), PAGINA.getBytes("UTF-8"));
		assertEquals("Lista candidata 1:\n[1] Metallica - And Justice for all (54)\n[2] Eddie Vedder - Guaranteed (23)\n"
				+ "[3] Skid Row - I Remember You (2)\n[4] Oasis - Stand By Me (61)\n[5] Coldplay - Viva la Vida (11)\n"
				+ "[6] Queen - Jealousy (16)\n", Saida.doMain(Main.class, pagina.getPath()));
	}

	@Test
	public void extratorUsadoDeNovoNaoTrazAsListasDoDocumentoAnterior() {
		Extrator extrator = new Extrator();
		extrator.setAnaliseDePadroes(new Analisador1());
		assertEquals(1, extrator.extrairDadosEstruturados(PAGINA).listasCandidatas.size());
		// The second page has no list, so a count of zero shows that the first call's
		// listasCandidatas is not carried over to the second result.
		assertEquals(0, extrator.extrairDadosEstruturados("<html><body><p>nada</p></body></html>").listasCandidatas.size());
	}
}
