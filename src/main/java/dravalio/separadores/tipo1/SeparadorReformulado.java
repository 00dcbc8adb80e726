/*
 * Splits text records into fields by finding tokens that act as separators shared by most records.
 * Atributo records are tokenized, and each token at each repetition order is counted. Those whose
 * count exceeds 80% of the Atributo records become separators, and they are ordered by their mean
 * rank within the records. The ordered separators go to CombinacoesDeTokensPorRegistro for each
 * record and to AcumuladorDeCombinacaoDeTokens for statistics, and then getMelhorSeparacao is
 * called on each record's combinations. Finally each Registro's atributosSeparados is wrapped as a
 * one-row Lista, while Lista inputs pass through unchanged, so the output keeps the input order.
 */
package dravalio.separadores.tipo1;

import analisador.Atributo;
import analisador.Dado;
import analisador.Lista;
import analisador.separador.TypeSeparar;

import dravalio.separadores.tipo1.auxiliares.AcumuladorDeCombinacaoDeTokens;
import dravalio.separadores.tipo1.auxiliares.CombinacoesDeTokensPorRegistro;
import dravalio.separadores.tipo1.auxiliares.ConjuntoDeTokens;
import dravalio.separadores.tipo1.auxiliares.Estat;
import dravalio.separadores.tipo1.auxiliares.Indice;
import dravalio.separadores.tipo1.auxiliares.Quantidade;
import dravalio.separadores.tipo1.auxiliares.Registro;
import dravalio.separadores.tipo1.auxiliares.Token;
import dravalio.separadores.tipo1.auxiliares.TokenInstanciaNoRegistro;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class SeparadorReformulado implements TypeSeparar {
	@Override
	public Lista[] separar(Dado[] dadosPareados) {
		ConjuntoDeTokens conjuntoDeTokens = new ConjuntoDeTokens();
		TokenizadorGenerico tokenizador = new TokenizadorGenerico();
		// Pattern order sets precedence. Numbers such as 12 or 3,50 are cut out first and kept
		// whole, then whitespace splits the text and is dropped, then each single Unicode non-word
		// character becomes its own token and the leftover text becomes tokens. Example: "12)
		// Eric" yields 12, ) and Eric.
		tokenizador.addPadroes(new Padrao("(\\d)+([.|,](\\d)+)*", true));
		tokenizador.addPadroes(new Padrao("\\s", false));
		tokenizador.addPadroes(new Padrao("(?U)\\W", true));
		Registro[] registros = new Registro[dadosPareados.length];
		for (int i = 0; i < dadosPareados.length; i++) {
			registros[i] = new Registro(dadosPareados[i]);
		}
		// Tokeniza apenas os dados do tipo Atributo
		LinkedList<Registro> listaDeRegistrosAtributos = new LinkedList<Registro>();
		
		for (int i = 0; i < dadosPareados.length; i++) {
			// The class comparison is exact, so subclasses of Atributo are neither tokenized nor
			// counted; registros still keeps every input for the output step.
			if (registros[i].getDado().getClass() == Atributo.class) {
				listaDeRegistrosAtributos.addLast(registros[i]);
				registros[i].aplicarTokenizador(tokenizador, conjuntoDeTokens);
			}
		}
		Registro[] registrosAtributos = listaDeRegistrosAtributos.toArray(new Registro[listaDeRegistrosAtributos.size()]);
		// Sequenciamento: conta quantos registros possuem cada token em cada ordem de repeticao
		Hashtable<Token, Hashtable<Integer, Quantidade>> hashRepeticaoPorToken = new Hashtable<Token, Hashtable<Integer, Quantidade>>();

		for (Registro registro : registrosAtributos) {
			for (TokenInstanciaNoRegistro tokenInstancia : registro.getTokensInstancias()) {
				if (!hashRepeticaoPorToken.containsKey(tokenInstancia.getToken())) {
					Hashtable<Integer, Quantidade> hashQuantidadePorRepeticao = new Hashtable<Integer, Quantidade>();
					hashRepeticaoPorToken.put(tokenInstancia.getToken(), hashQuantidadePorRepeticao);
				}
				Hashtable<Integer, Quantidade> hashQuantidadePorRepeticao = hashRepeticaoPorToken.get(tokenInstancia.getToken());
				if (!hashQuantidadePorRepeticao.containsKey(tokenInstancia.getOrdemDeRepeticao())) {
					Quantidade quantidade = new Quantidade();
					quantidade.valor = 0;
					hashQuantidadePorRepeticao.put(tokenInstancia.getOrdemDeRepeticao(), quantidade);
				}
				Quantidade quantidade = hashQuantidadePorRepeticao.get(tokenInstancia.getOrdemDeRepeticao());
				quantidade.valor += 1;
			}
		}

		// Separadores: instancias presentes em mais de 80% dos registros
		Hashtable<String, TokenInstanciaNoRegistro> tokensInstanciasAcimaDaQuantidadeEsperada = new Hashtable<String, TokenInstanciaNoRegistro>();
		int pos = 0;
		Enumeration<Token> enumHashRepeticaoPorToken = hashRepeticaoPorToken.keys();
		while (enumHashRepeticaoPorToken.hasMoreElements()) {
			Token token = enumHashRepeticaoPorToken.nextElement();
			Hashtable<Integer, Quantidade> hashOrdemDoToken = hashRepeticaoPorToken.get(token);
			Enumeration<Integer> enumHashQuantidadePorRepeticao = hashOrdemDoToken.keys();
			while (enumHashQuantidadePorRepeticao.hasMoreElements()) {
				int ordemDeRepeticao = enumHashQuantidadePorRepeticao.nextElement();
				Quantidade quantidade = hashOrdemDoToken.get(ordemDeRepeticao);
				// The comparison is strict against 80% of the Atributo record count. With six
				// records the limit is 4.8, so a token at one repetition order needs at least five
				// occurrences.
				if (quantidade.valor > registrosAtributos.length * 0.8f) {
					// pos numbers the separators 0..pos-1 in discovery order, and that number
					// becomes the column index in each record's Indice array. The string key joins
					// the token value and the repetition order so that instances in each record
					// can be matched back.
					TokenInstanciaNoRegistro tokenInstancia = new TokenInstanciaNoRegistro(token, ordemDeRepeticao, pos++);
					String key = token.getValor() + ordemDeRepeticao;
					tokensInstanciasAcimaDaQuantidadeEsperada.put(key, tokenInstancia);
				}
			}
		}
		Indice[][] ordensDosAtributosDosRegistros = new Indice[registrosAtributos.length][];
		for (int i = 0; i < registrosAtributos.length; i++) {
			// Slot j gets the rank of separator j among the separators found in this record,
			// counted from 0 in token order, or stays null when the record lacks it. Example: if
			// separators 2 and 0 appear in that order, slot 2 gets 0 and slot 0 gets 1.
			Indice[] ordensDosAtributosDoRegistro = new Indice[pos];
			int posicao = 0;
			TokenInstanciaNoRegistro[] tokensInstancias = registrosAtributos[i].getTokensInstancias();
			for (int j = 0; j < tokensInstancias.length; j++) {
				String key = tokensInstancias[j].getToken().getValor() + tokensInstancias[j].getOrdemDeRepeticao();
				TokenInstanciaNoRegistro tokenSeparador = tokensInstanciasAcimaDaQuantidadeEsperada.get(key);
				if (tokenSeparador != null) {
					ordensDosAtributosDoRegistro[tokenSeparador.getOrdemNoRegistro()] = new Indice(posicao++);
				}
			}
			ordensDosAtributosDosRegistros[i] = ordensDosAtributosDoRegistro;
		}

		// Posicao media de cada separador nos registros
		int[] ordemDosIndices = new int[pos];
		float[] medias = new float[pos];
		for (int j = 0; j < pos; j++) {
			float soma = 0;
			float qtd = 0;
			for (int i = 0; i < ordensDosAtributosDosRegistros.length; i++) {
				if (ordensDosAtributosDosRegistros[i][j] != null) {
					soma += ordensDosAtributosDosRegistros[i][j].getValor();
					qtd++;
				}
			}
			// medias[j] is the mean rank of separator j, taken only over the records that contain
			// it.
			medias[j] = soma / qtd;
		}
		// Ordem de cada separador: quantos tem media menor (no empate, o achado antes fica antes)
		for (int j = 0; j < pos; j++)
			for (int k = 0; k < pos; k++)
				if (medias[k] < medias[j] || (medias[k] == medias[j] && k < j))
					ordemDosIndices[j]++;

		TokenInstanciaNoRegistro[] tokensInstanciasSeparadores = new TokenInstanciaNoRegistro[pos];
		Enumeration<TokenInstanciaNoRegistro> enumTokensInstanciasAcimaDaQuantidadeEsperada = tokensInstanciasAcimaDaQuantidadeEsperada.elements();
		while (enumTokensInstanciasAcimaDaQuantidadeEsperada.hasMoreElements()) {
			TokenInstanciaNoRegistro tokenInstancia = enumTokensInstanciasAcimaDaQuantidadeEsperada.nextElement();
			// ordemDosIndices holds a permutation of 0..pos-1, so this fills every slot and leaves
			// the separators sorted by mean rank. Example: means {1.0, 0.0, 1.0} give ranks {1, 0,
			// 2}.
			tokensInstanciasSeparadores[ordemDosIndices[tokenInstancia.getOrdemNoRegistro()]] = tokenInstancia;
		}

		AcumuladorDeCombinacaoDeTokens acumuladorDeCombinacaoDeTokens = new AcumuladorDeCombinacaoDeTokens();
		LinkedList<CombinacoesDeTokensPorRegistro> listaDeCombinacoesDeTokensPorRegistro = new LinkedList<CombinacoesDeTokensPorRegistro>();

		for (int i = 0; i < registrosAtributos.length; i++) {
			CombinacoesDeTokensPorRegistro combinacaoDeTokensPorRegistro = new CombinacoesDeTokensPorRegistro(registrosAtributos[i], tokensInstanciasSeparadores);
			// Records with no combinations are left out of both the statistics and the
			// getMelhorSeparacao pass.
			if (combinacaoDeTokensPorRegistro.arrayDeCombinacoes.length > 0) {
				listaDeCombinacoesDeTokensPorRegistro.add(combinacaoDeTokensPorRegistro);
			}
		}

		CombinacoesDeTokensPorRegistro[] arrayDeCombinacoesDeTokensPorRegistro = listaDeCombinacoesDeTokensPorRegistro.toArray(new CombinacoesDeTokensPorRegistro[listaDeCombinacoesDeTokensPorRegistro.size()]);
		Estat[] estats = acumuladorDeCombinacaoDeTokens.getMediasDasDistanciasEntre(arrayDeCombinacoesDeTokensPorRegistro, tokensInstanciasSeparadores.length + 1);
		for (CombinacoesDeTokensPorRegistro combinacaoDeTokensPorRegistro : arrayDeCombinacoesDeTokensPorRegistro) {
			combinacaoDeTokensPorRegistro.getMelhorSeparacao(estats);
		}
		// Result index i matches dadosPareados[i]. Each non-Lista entry becomes one row of
		// Atributo cells built from its atributosSeparados strings, and a Lista input is returned
		// as the same object.
		Lista[] listasReturn = new Lista[registros.length];
		for (int i = 0; i < registros.length; i++) {
			Dado dado = registros[i].getDado();
			if (dado.getClass() != Lista.class) {
				Lista lista = new Lista(1, registros[i].atributosSeparados.length);
				Dado[][] registrosDeDados = new Dado[1][];
				Dado[] registroDeDados = new Dado[registros[i].atributosSeparados.length];
				for (int j = 0; j < registros[i].atributosSeparados.length; j++) {
					Atributo att = new Atributo();
					att.texto = registros[i].atributosSeparados[j];
					registroDeDados[j] = att;
				}
				registrosDeDados[0] = registroDeDados;
				lista.dados = registrosDeDados;
				listasReturn[i] = lista;
			} else {
				listasReturn[i] = (Lista) dado;
			}
		}
		return listasReturn;
	}

	/**
	 * Demo with six lines. The third line lacks the -- that the other five contain, and five
	 * occurrences still exceed the 4.8 limit.
	 */
	public static void main(String[] args) {
		SeparadorReformulado sep = new SeparadorReformulado();
		Atributo atts[] = new Atributo[6];
		atts[0] = new Atributo();
		atts[0].texto = "12) Eric Clapton -- Unplugged (Deluxe Edition):";
		atts[1] = new Atributo();
		atts[1].texto = "11) The Clash -- Sound System:";
		atts[2] = new Atributo();
		atts[2].texto = "10) Bob Dylan Another Self Portrait:";
		atts[3] = new Atributo();
		atts[3].texto = "9) Bob Dylan -- The Complete 41 Albums\u2026:";
		atts[4] = new Atributo();
		atts[4].texto = "8) Smashing Pumpkins -- Oceania Live in NYC:";
		atts[5] = new Atributo();
		atts[5].texto = "7) Nirvana -- In Utero (20th Anniversary Edition):";
		Lista listas[] = sep.separar(atts);
		for (Lista lista : listas) {
			Dado[][] dados = lista.dados;
			String s = "";
			for (Dado dado : dados[0]) {
				Atributo att = (Atributo) dado;
				s += att.texto + " || ";
			}
			System.out.println(s);
		}
	}
}
