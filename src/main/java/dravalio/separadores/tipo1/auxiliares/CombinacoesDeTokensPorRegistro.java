/*
 * Enumerates, for one tokenized record, every in-order placement of the pattern's tokens at
 * increasing positions, each kept with its indices and the gaps around them. getMelhorSeparacao
 * then scores each placement against per-gap Estat values and splits the record's tokens at the
 * best one.
 */
package dravalio.separadores.tipo1.auxiliares;

import java.util.LinkedList;

public class CombinacoesDeTokensPorRegistro {
	public Registro registro;
	public CombinacaoDeTokens[] arrayDeCombinacoes;
	
	public CombinacoesDeTokensPorRegistro(Registro registro,TokenInstanciaNoRegistro[] padraoDetokensInstancias) {
		LinkedList<CombinacaoDeTokens> listaDeCombinacoes = new LinkedList<CombinacaoDeTokens>();
		this.registro = registro;
		
		// Each int[] holds, per pattern token, the index of a matching record token. An empty
		// pattern or no match gives an empty arrayDeCombinacoes.
		int[][] combinacoes = getCombinacaoDeIndices(registro.getTokensInstancias(),padraoDetokensInstancias, 0, 0);
		
		TokenInstanciaNoRegistro[] tokensDasCombinacao;
		for(int[] combinacao:combinacoes) {
			tokensDasCombinacao = new TokenInstanciaNoRegistro[combinacao.length];
			for(int i=0;i<tokensDasCombinacao.length;i++) {
				tokensDasCombinacao[i] = registro.getTokensInstancias()[combinacao[i]];
			}
			
			// There is one more gap than separators: first index+1, then differences, then token
			// count minus last index. Six tokens with combination [1,4] give [2,3,2].
			int [] distanciasEntreTokens = new int[tokensDasCombinacao.length+1];
			distanciasEntreTokens[0] = combinacao[0]+1;
			for(int i=1;i<combinacao.length;i++) {
				distanciasEntreTokens[i] = combinacao[i] - combinacao[i-1]; 
			}
			distanciasEntreTokens[distanciasEntreTokens.length-1] = registro.getTokensInstancias().length - combinacao[combinacao.length-1];
			
			CombinacaoDeTokens combinacaoDeTokens = new CombinacaoDeTokens();
			combinacaoDeTokens.tokensInstancias = tokensDasCombinacao;
			combinacaoDeTokens.indiceTokensInstancias = combinacao;
			combinacaoDeTokens.distanciasEntreTokensInstanciasAdjacentes = distanciasEntreTokens;
			listaDeCombinacoes.addLast(combinacaoDeTokens);
		}
		arrayDeCombinacoes = listaDeCombinacoes.toArray(new CombinacaoDeTokens[listaDeCombinacoes.size()]);
	}
	
	/**
	 * Each slot is matched from indiceSrc on and later slots only after it, so indices strictly
	 * increase. For a b a b and pattern a b the result is [0,1], [0,3], [2,3].
	 */
	private int[][] getCombinacaoDeIndices(TokenInstanciaNoRegistro[] src,TokenInstanciaNoRegistro[] padrao,int indiceSrc,int indicePadrao) {
		LinkedList<int[]> combinacoes = new LinkedList<int[]>();
		if(padrao.length==0) return new int[0][];//sem separadores nao ha combinacao
		for(int i=indiceSrc;i<src.length;i++) {
			if(ehMesmoToken(src[i],padrao[indicePadrao])) {
				if(padrao.length-indicePadrao==1) {
					int[] comb = new int[padrao.length];
					// Only the last slot is set here; each enclosing call writes its own slot as
					// the recursion unwinds.
					comb[comb.length-1]=i;
					combinacoes.addLast(comb);
				}
				else {
					int[][] combinacoesPosteriores = getCombinacaoDeIndices(src, padrao, i+1, indicePadrao+1);
					for(int[] comb:combinacoesPosteriores) {
						comb[indicePadrao] = i;
						combinacoes.addLast(comb);
					}
				}
			}
		}
		return combinacoes.toArray(new int[combinacoes.size()][]);
	}
	
	private boolean ehMesmoToken(TokenInstanciaNoRegistro ti1,TokenInstanciaNoRegistro ti2) {
		// Reference comparison; tokens from the same ConjuntoDeTokens share one instance per
		// string.
		if(ti1.getToken()==ti2.getToken()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Needs at least one combination, or the index stays -1; strict > keeps the earliest on ties.
	 */
	public String[] getMelhorSeparacao(Estat[] estats) {
		float melhorValorD = -1;
		int indiceDoMelhorD = -1;
		for(int i=0;i<arrayDeCombinacoes.length;i++) {
			float d= arrayDeCombinacoes[i].getValorD(estats);
			if(d>melhorValorD) {
				melhorValorD=d;
				indiceDoMelhorD = i;
			}
		}
		
		int[] indiceTokensInstanciasSeparadores = arrayDeCombinacoes[indiceDoMelhorD].indiceTokensInstancias;
		TokenInstanciaNoRegistro[] tokensInstancias = registro.getTokensInstancias();
		String[] atributosSeparados = new String[estats.length];
		int posInicial=0;
		int posFinal;
		// Separator tokens are dropped: x , y z , w with separators [1,4] gives x, y z, then the
		// rest from index 5.
		for(int i=0;i<atributosSeparados.length-1;i++) {
			atributosSeparados[i]="";
			posFinal  = indiceTokensInstanciasSeparadores[i];
			for(int j=posInicial;j<posFinal;j++) {
				atributosSeparados[i] +=tokensInstancias[j].getToken().getValor()+" ";
			}
			atributosSeparados[i] = atributosSeparados[i].trim();
			posInicial = posFinal+1;
		}
		posFinal = tokensInstancias.length;
		atributosSeparados[atributosSeparados.length-1]="";
		for(int j=posInicial;j<posFinal;j++) {
			atributosSeparados[atributosSeparados.length-1] +=tokensInstancias[j].getToken().getValor()+" ";
		}
		registro.atributosSeparados=atributosSeparados;
		return atributosSeparados;
	}
}
