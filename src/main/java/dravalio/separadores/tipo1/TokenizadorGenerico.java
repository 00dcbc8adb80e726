/*
 * Builds a tree of text and token nodes by running the added Padrao list recursively, then
 * flattens it depth-first into the token array, keeping text order. At least one Padrao must be
 * added before tokenizar, because separar reads arrPadroes[0]. Patterns apply in the order they
 * were added.
 */
package dravalio.separadores.tipo1;

import dravalio.separadores.tipo1.auxiliares.TypeTokenizar;

import java.util.LinkedList;
import java.util.regex.Matcher;

/**
 * Tokenizador que aplica os padroes em sequencia, montando uma arvore de nodos.
 * 
 * O texto entre os casamentos de um padrao e repassado ao padrao seguinte; no
 * ultimo padrao ele vira token. Nao sao gerados tokens vazios.
 */

public class TokenizadorGenerico implements TypeTokenizar {
	LinkedList<Padrao> padroes = new LinkedList<Padrao>();

	public void addPadroes(Padrao padrao) {
		padroes.addLast(padrao);
	}

	@Override
	public String[] tokenizar(String texto) {
		Padrao[] arrayPadroes = padroes.toArray(new Padrao[padroes.size()]);
		NodoTexto nodo = new NodoTexto(texto);
		separar(nodo, arrayPadroes, 0);
		LinkedList<String> listaDeTokens = new LinkedList<String>();
		preencherLista(nodo, listaDeTokens);
		return listaDeTokens.toArray(new String[listaDeTokens.size()]);
	}

	private void preencherLista(Nodo nodo, LinkedList<String> lista) {
		// Any node that is not a NodoToken is a NodoTexto. Its children are visited in insertion
		// order, which matches their order in the text.
		if (nodo.getClass() != NodoToken.class) {
			NodoTexto nodoTexto = (NodoTexto) nodo;
			for (Nodo nodoFilho : nodoTexto.listaDeNodos) {
				preencherLista(nodoFilho, lista);
			}
		} else {
			NodoToken nodoToken = (NodoToken) nodo;
			// Matches of a pattern built with tokeniza false, such as whitespace, stay in the tree
			// but are dropped here.
			if (nodoToken.tokenizar) {
				lista.addLast(nodoToken.valorToken);
			}
		}
	}

	private void separar(NodoTexto nodoTexto, Padrao[] arrPadroes, int indiceArrPadroes) {
		// On the last pattern, the gaps between matches become tokens directly instead of being
		// split further.
		boolean ehPadraoFinal = (indiceArrPadroes == (arrPadroes.length - 1));
		Matcher matcher = arrPadroes[indiceArrPadroes].parser(nodoTexto.valorCompleto);
		int posFinalUltimoToken = 0;
		while (matcher.find()) {
			int posInicial = matcher.start();
			String valorAnterior = nodoTexto.valorCompleto.substring(posFinalUltimoToken, posInicial);
			if (valorAnterior.length() > 0) { // evita tokens vazios
				if (ehPadraoFinal) {
					NodoToken nodoToken = new NodoToken(valorAnterior, true);
					nodoTexto.listaDeNodos.addLast(nodoToken);
				} else {
					NodoTexto nodoTextoFilho = new NodoTexto(valorAnterior);
					separar(nodoTextoFilho, arrPadroes, indiceArrPadroes + 1);
					nodoTexto.listaDeNodos.addLast(nodoTextoFilho);
				}
			}
			String valorToken = matcher.group();
			int posFinal = posInicial + valorToken.length();
			// A match becomes a leaf at this level and is never seen by later patterns, which is
			// what gives earlier patterns precedence.
			NodoToken nodoToken = new NodoToken(valorToken, arrPadroes[indiceArrPadroes].isTokeniza());
			nodoTexto.listaDeNodos.addLast(nodoToken);
			posFinalUltimoToken = posFinal;
		}
		// This is the text after the last match. When nothing matched, it is the whole string,
		// handed unchanged to the next pattern.
		String valorAnterior = nodoTexto.valorCompleto.substring(posFinalUltimoToken, nodoTexto.valorCompleto.length());
		if (valorAnterior.length() > 0) { // evita tokens vazios
			if (ehPadraoFinal) {
				NodoToken nodoToken = new NodoToken(valorAnterior, true);
				nodoTexto.listaDeNodos.addLast(nodoToken);
			} else {
				NodoTexto nodoTextoFilho = new NodoTexto(valorAnterior);
				separar(nodoTextoFilho, arrPadroes, indiceArrPadroes + 1);
				nodoTexto.listaDeNodos.addLast(nodoTextoFilho);
			}
		}
	}

	private abstract class Nodo {

	}

	private class NodoTexto extends Nodo {
		String valorCompleto;
		LinkedList<Nodo> listaDeNodos;

		public NodoTexto(String valor) {
			valorCompleto = valor;
			listaDeNodos = new LinkedList<Nodo>();
		}
	}

	private class NodoToken extends Nodo {
		String valorToken;
		boolean tokenizar;

		public NodoToken(String valorToken, boolean tokenizar) {
			this.valorToken = valorToken;
			this.tokenizar = tokenizar;
		}
	}
	
	/**
	 * With the single pattern [a]+[c], only aac at offsets 9 to 11 matches, so the output is
	 * aaaabbbbb, aac and aaabbbbab.
	 */
	public static void main(String[] args) {
		String texto = "aaaabbbbbaacaaabbbbab";
		TokenizadorGenerico tg = new TokenizadorGenerico();
		tg.addPadroes(new Padrao("[a]+[c]", true));
		String[] arrTokens = tg.tokenizar(texto);
		for (String s : arrTokens) {
			System.out.println(s);
		}
	}
}
