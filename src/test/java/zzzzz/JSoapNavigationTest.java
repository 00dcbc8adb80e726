/*
 * Runs JSoapNavigation's main and expects two lines: "primeiro 3", then the class name of jsoup's
 * TextNode.
 */
package zzzzz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import testes.Saida;

public class JSoapNavigationTest {
	@Test
	public void mainImprimeOQuintoNoDoParagrafoESuaClasse() throws Exception {
		assertEquals("primeiro 3\nclass org.jsoup.nodes.TextNode\n", Saida.doMain(JSoapNavigation.class));
	}
}
