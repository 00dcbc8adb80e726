/*
 * Checks three pareadores that each split one Grupo of Dado items into several groups. One splits
 * by kind of data, one by the caminho list of PontoMapa steps, and one by the set of HTML
 * attribute names. Items are compared by identity with assertSame, and grupoDe finds the group
 * that holds a given item, returning null if none does.
 */
package dravalio.pareadores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.LinkedList;

import org.junit.Test;

import analisador.Atributo;
import analisador.AtributoHTML;
import analisador.Dado;
import analisador.Grupo;
import analisador.Lista;
import analisador.PontoMapa;

public class PareadoresTest {
	@Test
	public void tipoDeDadoSeparaVaziosTextosLongosTextosCurtosEListas() {
		// 121 x's is one more than the 120 x's in limite, so limite counts as short. The
		// assertions then fix the groups: vazio and branco first, the long text alone, curto and
		// limite together, and the Lista last. The groups are ordered by kind, not by input order.
		Atributo vazio = atributo(""), branco = atributo(" \n "), longo = atributo(new String(new char[121]).replace('\0', 'x')), curto = atributo("curto"),
				limite = atributo(new String(new char[120]).replace('\0', 'x'));
		Lista lista = new Lista(1, 1);
		LinkedList<Grupo> grupos = new PareadorPorTipoDeDado().parear(grupo(lista, curto, longo, vazio, branco, limite));
		assertEquals(4, grupos.size());
		assertEquals(2, grupos.get(0).dados.size());
		assertSame(vazio, grupos.get(0).dados.getFirst());
		assertSame(branco, grupos.get(0).dados.getLast());
		assertSame(longo, grupos.get(1).dados.getFirst());
		assertEquals(2, grupos.get(2).dados.size());
		assertSame(lista, grupos.get(3).dados.getFirst());
	}

	@Test
	public void caminhoAgrupaOsDadosDeMesmoCaminho() {
		Dado a = atributo("a"), b = atributo("b"), c = atributo("c");
		for (Dado d : new Dado[] { a, b, c })
			d.caminho.add(new PontoMapa("ul", 1));
		a.caminho.add(new PontoMapa("li", 1));
		b.caminho.add(new PontoMapa("li", 1));
		c.caminho.add(new PontoMapa("li", 2));
		// c differs from a and b only in the index of its "li" step (2 against 1), and two groups
		// are expected, so that index is part of the key.
		LinkedList<Grupo> grupos = new PareadorPorCaminho().parear(grupo(a, b, c));
		assertEquals(2, grupos.size());
		assertSame(grupoDe(grupos, a), grupoDe(grupos, b));
		assertNotSame(grupoDe(grupos, a), grupoDe(grupos, c));
	}

	@Test
	public void atributosHTMLAgrupaOsDadosDeMesmosAtributos() {
		Dado a = atributo("a"), b = atributo("b"), c = atributo("c"), d = atributo("d");
		a.atributosHTML.put("class", new AtributoHTML("class"));
		a.atributosHTML.put("style", new AtributoHTML("style"));
		b.atributosHTML.put("style", new AtributoHTML("style"));
		b.atributosHTML.put("class", new AtributoHTML("class"));
		c.atributosHTML.put("id", new AtributoHTML("id"));
		// a and b insert the same names in opposite order and still share a group. d has no
		// attributes, which gives a third group apart from c's "id".
		LinkedList<Grupo> grupos = new PareadorPorAtributosHTML().parear(grupo(a, b, c, d));
		assertEquals(3, grupos.size());
		assertSame(grupoDe(grupos, a), grupoDe(grupos, b));
		assertNotSame(grupoDe(grupos, a), grupoDe(grupos, c));
		assertNotSame(grupoDe(grupos, c), grupoDe(grupos, d));
	}

	private Atributo atributo(String texto) {
		Atributo att = new Atributo();
		att.texto = texto;
		return att;
	}

	private Grupo grupo(Dado... dados) {
		Grupo grupo = new Grupo();
		for (Dado d : dados)
			grupo.dados.addLast(d);
		return grupo;
	}

	private Grupo grupoDe(LinkedList<Grupo> grupos, Dado dado) {
		for (Grupo grupo : grupos)
			if (grupo.dados.contains(dado))
				return grupo;
		return null;
	}
}
