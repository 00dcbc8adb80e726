/*
 * Finds candidate blocks of structured records and looks in their text leaves for a separator
 * string that repeats within each leaf. analise first drops candidates with too few leaves and
 * leaves that fail a special-character test. It then lets analiseDePareadosDeListaUnica drop small
 * candidates and mark the first one as handled. For every other candidate, separar derives at most
 * one repeated separator per leaf, and extrairDadoDePareado groups the results. Flags such as
 * tratado, qtdComDadoDeReferencia and atributoParaEstruturacao are written straight onto the
 * caller's objects, so the order of these calls matters.
 */
package pelvolix.config.analisadores;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jsoup.nodes.Element;

import pelvolix.comum.DadosEstruturados;
import pelvolix.comum.NodoFolhaEstruturado;
import pelvolix.main.Extrator;
import pelvolix.main.interfaces.AnaliseDePadroes;
import pelvolix.testes.Main;

public class Analisador1 implements AnaliseDePadroes {

	/**
	 * Pairs one text leaf with the separators found in its content; in this class each Atributo is
	 * created fresh and passed once to separar, so it holds at most one separator.
	 */
	public class Atributo{
		public int idRegistro;
		public NodoFolhaEstruturado atributoCandidato;
		public LinkedList<Separador> separadores = new LinkedList<Separador>();

		public void addSeparador(Separador separador) {
			//guarda uma copia para nao ser a mesma referencia de separador
			Separador copia = new Separador();
			copia.indice = separador.indice;
			copia.valor = separador.valor;
			copia.posicao = separador.posicao;
			this.separadores.addLast(copia);
		}
	}

	/**
	 * valor is the repeated string, and posicao is 0 when that string ends in a non-alphanumeric
	 * character, otherwise the scan index where it was first recorded.
	 */
	public class Separador{
		public int posicao;
		public int indice;
		public String valor;
	}

	public class Padroes{

		/**
		 * Keyed by the valor of a list's first separator, so two lists that start with the same
		 * string share one Padrao and its count.
		 */
		Hashtable<String, Padrao> hash = new Hashtable<String, Padrao>();
		Padrao padraoMaisCasos;

		/**
		 * Separador does not override equals, so containsAll matches by identity; the leader's own
		 * list always contains itself, so the leader gains one extra count here.
		 */
		private void comparaComMaisCasos(Padrao padraoExemplo) {
			//TODO: nao eh mais o que contem padraoExemplo e sim a proprio
			//padraoExemplo usado por um padrao em mp , analise
			LinkedList<Separador> listaOrdenadaTemp = new LinkedList<Separador>(); 
			listaOrdenadaTemp.addAll(padraoExemplo.separadores);
			for (Iterator<Padrao> it = hash.values().iterator(); it.hasNext();) {
				Padrao pad = it.next();
				if(pad.separadores.containsAll(listaOrdenadaTemp))
					pad.qtd++;
			}
		}

		/**
		 * An empty list throws on getFirst; the list is stored by reference, not copied.
		 */
		public void add(LinkedList<Separador> separadores) {
			Padrao valor = hash.get(separadores.getFirst().valor);
			if (valor == null) {
				valor = new Padrao();
				valor.separadores = separadores;
				valor.qtd = 1;
				hash.put(separadores.getFirst().valor, valor);
				if(padraoMaisCasos == null)
					padraoMaisCasos = valor;
			} else {
				valor.qtd++;
				// Only a strictly larger count changes the leader, so on a tie the earlier pattern
				// stays.
				if(valor.qtd > padraoMaisCasos.qtd){
					padraoMaisCasos = valor;
					comparaComMaisCasos(padraoMaisCasos);
				}
			}
		}
	}

	public class Padrao{
		public LinkedList<Separador> separadores;
		public int qtd;
	}

	/**
	 * descarta os candidatos com poucos nodos e monta a lista de atributos
	 * do primeiro candidato restante, marcando-o como tratado
	 * @param nodosCandidatos
	 * @return
	 */
	public DadosEstruturados analiseDePareadosDeListaUnica(List<DadosEstruturados> nodosCandidatos) {
		// Uses 5 where analise uses 4; since analise removes leaves before calling here, a
		// candidate with 6 leaves that loses 2 passes there and is removed here.
		int numMin = 5;

		for (Iterator<DadosEstruturados> itdados = nodosCandidatos
				.iterator(); itdados.hasNext();) {
			DadosEstruturados dados = itdados.next();
			if(dados.atributosCandidatos.size() < numMin)
				itdados.remove();
		}

		//PAREADOS
		LinkedList<LinkedList<Atributo>> listaTotalSeparadores = 
				new LinkedList<LinkedList<Atributo>>();
		int i = 1;
		// Only the first remaining candidate is processed and flagged as handled.
		if(!nodosCandidatos.isEmpty()){
			DadosEstruturados dados = nodosCandidatos.iterator().next();
			dados.qtdComDadoDeReferencia = 0;
			dados.tratado = true;
			LinkedList<Atributo> listaSeparadoresTemp = new LinkedList<Atributo>();
			for (Iterator<NodoFolhaEstruturado> itnodos = dados.atributosCandidatos.iterator(); itnodos.hasNext();) {
				NodoFolhaEstruturado nodoFolhaEstruturado = itnodos.next();
				if(nodoFolhaEstruturado.atributoParaEstruturacao) {
					Atributo atributo = new Atributo();
					atributo.atributoCandidato = nodoFolhaEstruturado;
					// A new Atributo has no separators, so the index passed is -1, which becomes
					// the separator's indice.
					listaSeparadoresTemp.add(separar(atributo, i, atributo.separadores.size()-1, nodoFolhaEstruturado));
				}
			}
			i++;
			listaTotalSeparadores.add(listaSeparadoresTemp);
		}
		// Callers get null here; they rely only on the removals and on the tratado flag set above.
		return null;
	}

	public DadosEstruturados analise(List<DadosEstruturados> nodosCandidatos, Element tagNodo) {

		for (Iterator<DadosEstruturados> itdados = nodosCandidatos.iterator(); itdados.hasNext();) {
			DadosEstruturados dados = itdados.next();
			if(dados.atributosCandidatos.size() < numeroMinimoRegistros)
				itdados.remove();
			else
				for (Iterator<NodoFolhaEstruturado> itnodos = dados.atributosCandidatos.iterator(); itnodos.hasNext();) {
					NodoFolhaEstruturado nodoFolhaEstruturado = itnodos.next();
					if(!heuristicaVerificacaoDeRegistroEstruturado(nodoFolhaEstruturado.conteudoString)) 
						itnodos.remove();
				}
			
		}

		// Must run after the leaf filter, because its size check counts the surviving leaves, and
		// it must run before the loop below, which skips the candidate it flags.
		analiseDePareadosDeListaUnica(nodosCandidatos);

		//PAREADOS
		LinkedList<LinkedList<Atributo>> listaTotalSeparadores = 
				new LinkedList<LinkedList<Atributo>>();
		int i = 1;
		for (Iterator<DadosEstruturados> itdados = nodosCandidatos.iterator(); itdados.hasNext();) {
			DadosEstruturados dados = itdados.next();
			// i advances for skipped candidates too, so it tracks list position, not processed
			// count.
			if(dados.tratado) {
				i++; 
				continue;
			}
			dados.qtdComDadoDeReferencia = 0; 
			dados.tratado = true;
			LinkedList<Atributo> listaSeparadoresTemp = new LinkedList<Atributo>();
			for (Iterator<NodoFolhaEstruturado> itnodos = dados.atributosCandidatos.iterator(); itnodos.hasNext();) {
				NodoFolhaEstruturado nodoFolhaEstruturado = itnodos.next();
				if(nodoFolhaEstruturado.atributoParaEstruturacao) {
					Atributo atributo = new Atributo();
					atributo.atributoCandidato = nodoFolhaEstruturado;
					listaSeparadoresTemp.add(separar(atributo, i, atributo.separadores.size()-1, nodoFolhaEstruturado));
				}
			}
			i++;
			LinkedList<LinkedList<Atributo>> listaSeparadoresTemp2 = extrairDadoDePareado(listaSeparadoresTemp);
			for (Iterator<LinkedList<Atributo>> it = listaSeparadoresTemp2.iterator(); it.hasNext();) {
				LinkedList<Atributo> atributos = it.next();
				if(atributos.isEmpty()) continue;
				listaTotalSeparadores.add(atributos);
			}
		}

		//escolhe o registro final entre os candidatos
		int idxRegistroAtual = 0;
		DadosEstruturados dadosRegsFinais = null;
		// The first candidate must have id 0 or the method returns null at once; with several id-0
		// candidates the last one wins, and an empty list gives null.
		for (Iterator<DadosEstruturados> itcandi = nodosCandidatos.iterator(); itcandi.hasNext();) {
			DadosEstruturados dadosRegistrosAEstruturar = itcandi.next();
			if(dadosRegistrosAEstruturar.id == idxRegistroAtual) 
				dadosRegsFinais = dadosRegistrosAEstruturar;
			else if(dadosRegsFinais == null)
				return null;
		}
		return dadosRegsFinais;
	}

	public LinkedList<LinkedList<Atributo>> extrairDadoDePareado(LinkedList<Atributo> listaSeparadoresTemp) {
		LinkedList<LinkedList<Atributo>> listaTotalSeparadores = 
				new LinkedList<LinkedList<Atributo>>();
		//TODO: devo sempre analisar dados por wrappers?
		while(true){
			// Picks the attribute still flagged for structuring with the most separators; strict >
			// keeps the first one on ties.
			int maiorQtdSeparadores = 0;
			NodoFolhaEstruturado atributoComMaisSeparadores = null;
			LinkedList<Separador> listaSeparadores = null;

			for (Iterator<Atributo> it = listaSeparadoresTemp.iterator(); it.hasNext();) {
				Atributo atributo = it.next();
				if(atributo.atributoCandidato.atributoParaEstruturacao 
						&& atributo.separadores.size() > maiorQtdSeparadores){
					maiorQtdSeparadores = atributo.separadores.size();
					atributoComMaisSeparadores = atributo.atributoCandidato;
					listaSeparadores = atributo.separadores;
				}
			}
			// With at most one separator per attribute from separar, this break is taken on the
			// first pass when called from analise.
			if(maiorQtdSeparadores < numeroMinimoRegistros) break;
			boolean vswrapper = false;
			// The chosen list has at least 4 entries, so the inner loop clears every attribute's
			// flag; the next pass then finds no candidate, so at most one snapshot is added.
			for (Iterator<Atributo> it = listaSeparadoresTemp.iterator(); it.hasNext();) {
				Atributo atributo = it.next();
				if(vswrapper) atributo.atributoCandidato.atributoParaEstruturacao = false;
				for (Iterator<Separador> it2 = listaSeparadores.iterator(); it2.hasNext();) {
					Separador separador = it2.next();
					if(separador.posicao == 0){
						vswrapper = true;
						atributoComMaisSeparadores.atributoParaEstruturacao = false;
					}
					atributo.atributoCandidato.atributoParaEstruturacao = false;
				}
			}
			// Copies the list of references only; the Atributo objects stay shared.
			listaTotalSeparadores.add(new LinkedList<Atributo>(listaSeparadoresTemp));
		}
		return listaTotalSeparadores;
	}

	public Atributo separar(Atributo atributo, int idxacao, int i,
			NodoFolhaEstruturado wrapper) {
		int j=-1;
		String et = wrapper.conteudoString, 
				res = null;
		//pula o inicio ate o primeiro caractere que seja letra ou digito
		while (++j<et.length() && (Character.isSpace(et.charAt(j)) || !Character.isLetterOrDigit(et.charAt(j)))){
		}
		//passa a primeira palavra ate o separador que vem depois dela
		while (j<et.length() && Character.isLetterOrDigit(et.charAt(j)))
			j++;

		// Collects the first run of non-alphanumerics after the first word; for "a, b, c, d" this
		// gives res ", " with j at 3.
		while (
				j<et.length() && 
				!Character.isLetterOrDigit(et.charAt(j))){
			res = (res == null) ? et.charAt(j) + "" : res + et.charAt(j);
			j++;
		}

		int qtdRepetidos = 0, maiorQtdRepetidos = 0, menorPosicaoMaiorCadeiaRepetida = 2;
		String maiorCadeiaRepetida = null;
		// No separator run exists, such as for a single word or an empty string, so the attribute
		// is returned unchanged.
		if(res == null) return atributo;
		int posicao = j+1;
		for (; j<et.length() && posicao<et.length(); j++) {
			int start = 0, end ;
			// An occurrence at index 0 ends the count instead of adding to it; for ", " in "a, b,
			// c, d" matches at 1, 4 and 7 give 3.
			while(et.indexOf(res, start) > 0){
				qtdRepetidos++;			
				// Resumes one character past the match end; counting stops once this reaches the
				// string length.
				end = et.indexOf(res, start)+1+res.length();
				if(end < et.length() && end > start)start = end; else break;
			}
			if(qtdRepetidos > maiorQtdRepetidos){
				menorPosicaoMaiorCadeiaRepetida = maiorQtdRepetidos == qtdRepetidos 
						? j < menorPosicaoMaiorCadeiaRepetida 
								? j : menorPosicaoMaiorCadeiaRepetida
										: j;
								maiorCadeiaRepetida = res;
								maiorQtdRepetidos = qtdRepetidos;
			}
			// Prepends the next character to the candidate; in the example, charAt(4) ',' turns ",
			// " into ",, ", which is not found, so ", " with count 3 stays best.
			res = et.charAt(posicao++)+((res.length()>0) ? res : "");
			qtdRepetidos = 0;
		}

		// A string must be counted at least twice to become a separator.
		if(maiorQtdRepetidos < 2) 
			return atributo;
		else{
			Separador separador = new Separador();
			// ", " ends in a space, so in the example posicao becomes 0 rather than the recorded
			// index 3.
			separador.posicao = Character.isSpace(maiorCadeiaRepetida.charAt(maiorCadeiaRepetida.length()-1)) || 
					!Character.isLetterOrDigit(maiorCadeiaRepetida.charAt(maiorCadeiaRepetida.length()-1)) ?
							0 : menorPosicaoMaiorCadeiaRepetida;
							separador.indice = i;
							separador.valor = maiorCadeiaRepetida;
							atributo.addSeparador(separador);

							return atributo;//TODO: aqui nao soh eu devo testar para todos?
		}
	}

	public static void main(String[] args) {

		//testes
		Analisador1 analisador = new Analisador1();
		analisador.teste();
	}

	/**
	 * Each string counts once per value however often it appears.
	 */
	private static String[] caracteresEspeciais = {"(", "à", ")", "<", ">","[","]","{","}","-"};

	/**
	 * Used both as the minimum leaves per candidate and as the minimum separators needed in
	 * extrairDadoDePareado.
	 */
	private static final int numeroMinimoRegistros = 4;

	private static final float relacaoMinimaCasosPorPadrao = 0.5F;

	/**
	 * "[1] Metallica - And Justice for all (54)" contains "(", ")", "[", "]" and "-", giving 5 >
	 * 3, so it passes; null fails.
	 */
	private boolean heuristicaVerificacaoDeRegistroEstruturado(String value) {

		if(value == null) return false;
		else{
			int t = 0;
			for (int i = 0; i < caracteresEspeciais.length; i++)
				if(value.contains(caracteresEspeciais[i])){
					t++;
				}
			if(t > 3)
				return true;
			else
				return false;
		}
	}

	/**
	 * Prints a header per non-empty group using its first attribute's idRegistro, then one line
	 * per separator.
	 */
	public void imprimeListaDeAtributos(LinkedList<LinkedList<Atributo>> listaTotalSeparadores2) {
		for (Iterator<LinkedList<Atributo>> it = listaTotalSeparadores2.iterator(); it.hasNext();) {
			LinkedList<Atributo> atributos = it.next();
			if(atributos.isEmpty()) continue;
			System.out.println("-------------------REGISTROS COM ID:"+atributos.iterator().next().idRegistro);
			for (Iterator<Atributo> iterator = atributos.iterator(); iterator.hasNext();) {
				Atributo sep = iterator.next();
				for (Iterator<Separador> iterator2 = sep.separadores.iterator(); iterator2.hasNext();) {
					Separador separad = iterator2.next();
					System.out.println("Par: idPar: "+separad.indice+", id:"+sep.idRegistro
							+", posicao: "+separad.posicao+", valor: "+separad.valor
							);
				}
			}
		}
	}

	/**
	 * Registers this instance as the pattern analysis of an Extrator and prints the result for a
	 * fixed page of six bracket-numbered lines split by br tags.
	 */
	public void teste() {
		Extrator extrator = new Extrator();
		extrator.setAnaliseDePadroes(this);
		Main.imprimir(extrator.extrairDadosEstruturados("<html><body><div><p>[1] Metallica - And Justice for all (54)<br>"
				+ "[2] Eddie Vedder - Guaranteed (23)<br>[3] Skid Row - I Remember You (2)<br>[4] Oasis - Stand By Me (61)<br>"
				+ "[5] Coldplay - Viva la Vida (11)<br>[6] Queen - Jealousy (16)</p><p>nada</p></div></body></html>"));
	}

}
