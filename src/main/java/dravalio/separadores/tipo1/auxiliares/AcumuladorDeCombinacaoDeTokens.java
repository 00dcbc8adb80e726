/*
 * Computes, for each gap position, the mean and variance of token distances that a record pins
 * down unambiguously. getMediasDasDistanciasEntre scans each record's candidate combinations and
 * feeds a position's distance to that position's private accumulator only when every combination
 * agrees on it, then turns each accumulator into an Estat.
 */
package dravalio.separadores.tipo1.auxiliares;

import java.util.LinkedList;

public class AcumuladorDeCombinacaoDeTokens {
	
	public void setSeparadores() {
		
	}
	
	/**
	 * Each combination's distance array needs at least numeroDeMedias entries. The first
	 * combination is the reference whose distance gets added. A record with no combinations leaves
	 * every flag false and adds nothing.
	 */
	public Estat[] getMediasDasDistanciasEntre(CombinacoesDeTokensPorRegistro[] arrayCombinacoesDeTokensDoRegistro,int numeroDeMedias){
		AcumuladorDistanciasAdjacentes[] acumuladores = new AcumuladorDistanciasAdjacentes[numeroDeMedias];
		for(int i=0;i<numeroDeMedias;i++){
			acumuladores[i] = new AcumuladorDistanciasAdjacentes();
		}
		for(CombinacoesDeTokensPorRegistro combinacoes:arrayCombinacoesDeTokensDoRegistro){
			boolean[] distanciasIguais = new boolean[numeroDeMedias];
			for(int i=0;i<distanciasIguais.length;i++){
				distanciasIguais[i] = false;
			}
			if(combinacoes.arrayDeCombinacoes.length>0){
				for(int i=0;i<distanciasIguais.length;i++){
					distanciasIguais[i] = true;
				}
				// Example: three combinations with gap 0 of 2, 2 and 5 clear position 0, so that
				// record adds nothing there, while gap 1 of 3, 3 and 3 adds 3.
				for(int i=1;i<combinacoes.arrayDeCombinacoes.length;i++){
					for(int j=0;j<numeroDeMedias;j++){
						if(combinacoes.arrayDeCombinacoes[i].distanciasEntreTokensInstanciasAdjacentes[j] != combinacoes.arrayDeCombinacoes[0].distanciasEntreTokensInstanciasAdjacentes[j]){
							distanciasIguais[j] = false;
						}
					}
				}
			}
			for(int i=0;i<distanciasIguais.length;i++){
				if(distanciasIguais[i]){
					acumuladores[i].add(combinacoes.arrayDeCombinacoes[0].distanciasEntreTokensInstanciasAdjacentes[i]);
				}
			}
		}
		Estat[] estats = new Estat[numeroDeMedias];
		for(int i=0;i<numeroDeMedias;i++){
			estats[i] = acumuladores[i].getEstat();
		}
		return estats;
	}

	private class AcumuladorDistanciasAdjacentes{
		LinkedList<Float> distancias;
		float quantidadeDeDistancias = 0;
		float somaDeDistancias = 0;

		public AcumuladorDistanciasAdjacentes(){
			distancias = new LinkedList<Float>();
		}
		
		public void add(int distancia){
			somaDeDistancias += distancia;
			quantidadeDeDistancias++;
			float d = distancia;
			distancias.add(d);
		}
		
		public Estat getEstat(){
			Estat estat = new Estat();
			if(quantidadeDeDistancias == 0) return estat;//nenhuma distancia igual: media e variancia ficam 0, e a posicao nao pesa
			estat.media = somaDeDistancias/quantidadeDeDistancias;
			float x;
			float soma = 0;
			for(float d:distancias){
				x = d-estat.media;
				soma += x*x;
			}
			// Population variance, divided by the count: distances 2 and 4 give media 3 and
			// variancia 1.
			estat.variancia = soma/quantidadeDeDistancias;
			return estat;
		}
	}
}
