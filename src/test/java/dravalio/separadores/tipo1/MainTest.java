/*
 * Runs Main in a separate JVM whose working folder is the temporary folder, so entrada.txt is read
 * from there. Standard error is merged into the returned text. With five comma-separated lines,
 * the test expects five output lines split into fields. Without the file, the output must start
 * with the FileNotFoundException for entrada.txt.
 */
package dravalio.separadores.tipo1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testes.Saida;

public class MainTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void mainSeparaAsLinhasDeEntradaTxtDaPastaDeTrabalho() throws Exception {
		Files.write(new File(pasta.getRoot(), "entrada.txt").toPath(), ("Alice Smith, 34, Lisbon (PT)\nBob Jones, 27, Porto (PT)\n"
				+ "Carla Dias, 41, Braga (PT)\nDan Reis, 19, Faro (PT)\nEva Lopes, 55, Evora (PT)\n").getBytes("UTF-8"));
		String saida = Saida.doProcesso(pasta.getRoot(), Main.class);
		assertTrue(saida, saida.startsWith("Alice Smith || 34 || Lisbon || "));
		assertTrue(saida, saida.contains("\nEva Lopes || 55 || Evora || "));
		// String.split drops trailing empty strings, so the final newline does not add a sixth
		// element.
		assertEquals(5, saida.split("\n").length);
	}

	@Test
	public void semEntradaTxtOCatchRelataOArquivoQueFalta() throws Exception {
		String saida = Saida.doProcesso(pasta.getRoot(), Main.class);
		assertTrue(saida, saida.startsWith("java.io.FileNotFoundException: entrada.txt"));
	}
}
