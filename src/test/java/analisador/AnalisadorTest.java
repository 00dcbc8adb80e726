/*
 * Writes an HTML page into a temporary folder, runs Analisador's main on its path, and compares
 * what main prints. The first test expects the heading and the footer paragraph as plain lines.
 * Each list item comes out as fields, each followed by " || ". Parentheses are spaced out, and
 * digits are split from letters, so "20th" becomes "20 th". The second test puts newlines between
 * tags and only checks that key lines appear.
 */
package analisador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testes.Saida;

public class AnalisadorTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void mainImprimeOsTextosEAListaDaPaginaSeparadaEmCampos() throws Exception {
		String saida = Saida.doMain(Analisador.class, pagina("<html><body><h1>Top albums</h1><ul>"
				+ "<li>12) Eric Clapton -- Unplugged (Deluxe Edition):</li><li>11) The Clash -- Sound System:</li>"
				+ "<li>10) Bob Dylan -- Another Self Portrait:</li><li>9) Bob Dylan -- The Complete 41 Albums:</li>"
				+ "<li>8) Smashing Pumpkins -- Oceania Live in NYC:</li><li>7) Nirvana -- In Utero (20th Anniversary Edition):</li>"
				+ "</ul><p>footer</p></body></html>"));
		// Every expected row has five fields: the number, the artist, an empty field, the title,
		// and an empty last field; the leading ")" and trailing ":" of the source text are gone.
		assertEquals("Top albums\n"
				+ "12 || Eric Clapton ||  || Unplugged ( Deluxe Edition ) ||  || \n"
				+ "11 || The Clash ||  || Sound System ||  || \n"
				+ "10 || Bob Dylan ||  || Another Self Portrait ||  || \n"
				+ "9 || Bob Dylan ||  || The Complete 41 Albums ||  || \n"
				+ "8 || Smashing Pumpkins ||  || Oceania Live in NYC ||  || \n"
				+ "7 || Nirvana ||  || In Utero ( 20 th Anniversary Edition ) ||  || \n"
				+ "footer\n", saida);
	}

	/**
	 * With the ten-second timeout, a run that never finishes fails the test instead of blocking
	 * the build.
	 */
	@Test(timeout = 10000)
	public void paginaComQuebrasDeLinhaSeparaOsRegistrosEmCampos() throws Exception {
		String saida = Saida.doMain(Analisador.class, pagina("<html>\n<body>\n<h1>Top</h1>\n<ul>\n<li>1) a -- b:</li>\n"
				+ "<li>2) c -- d:</li>\n<li>3) e -- f:</li>\n<li>4) g -- h:</li>\n<li>5) i -- j:</li>\n</ul>\n<p>footer</p>\n</body>\n</html>"));
		for (String texto : new String[] { "Top", "1 || a ||  || b ||  || ", "3 || e ||  || f ||  || ", "5 || i ||  || j ||  || ", "footer" })
			assertTrue(saida, saida.contains(texto));
	}

	/**
	 * TemporaryFolder.newFile throws if "pagina.html" already exists, so each test can call this
	 * only once; the rule gives each test a fresh folder.
	 */
	private String pagina(String html) throws Exception {
		File arquivo = pasta.newFile("pagina.html");
		Files.write(arquivo.toPath(), html.getBytes("UTF-8"));
		return arquivo.getPath();
	}
}
