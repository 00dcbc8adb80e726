/*
 * Looks for tokens that act as field separators across many text values. Each exact Atributo's
 * text is tokenized, and every (token value, nth occurrence in that text) pair gets one counter
 * shared by all records. Pairs found in more than 80% of the records become separators. These are
 * ordered by the position they most often take among the separators of each record and wrapped in
 * boundary markers. The wrapped sequence is then matched against each record's own wrapped token
 * sequence to list the ways the separators occur there in order.
 */
package dravalio.separadores;

import analisador.Atributo;
import analisador.Dado;
import analisador.Lista;
import analisador.Token;
import analisador.separador.TypeSeparar;
import analisador.tokenizar.TypeTokenizar;

import dravalio.separadores.tipo1.SeparadorReformulado;
import dravalio.tokenizadores.Tokenizador;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;

public class Separador implements TypeSeparar{

	/**
	 * Set to a Tokenizador by the constructor, and used to split each attribute text into tokens.
	 */
	TypeTokenizar tokenizador;
	/**
	 * A (value, occurrence) pair must appear in more than this fraction of attribute records to
	 * count as a separator: with 6 records, 0.8 × 6 = 4.8, so it needs at least 5.
	 */
	public final float porcentagemMinimaDePadraoDeSeparador = 0.80f;
	
	/**
	 * A token value with an occurrence number. While a record is being tokenized it is a running
	 * count; in the shared counters it is the fixed n of the nth occurrence.
	 */
	private class TokenRepeticao{
		private TokenRepeticao(){}
		public String valorToken;
		public int repeticao;
	}
	/**
	 * Classes usadas para calcular os Separadores
	 */
	private class QuantidadeTokenInstancia{
		public TokenRepeticao tokenRepeticao;
		/**
		 * Incremented once for each record that has at least n occurrences of the value, since the
		 * nth occurrence comes at most once per record.
		 */
		public int quantidade;
		/**
		 * For each position among a record's separators, how many records put this pair there; it
		 * is filled only for separator pairs.
		 */
		public Hashtable<Integer, Quantidade> quantidadePorOrdem;
		
		public QuantidadeTokenInstancia(){
			quantidadePorOrdem = new Hashtable<Integer, Quantidade>();
			tokenRepeticao = new TokenRepeticao();
			quantidade = 0;
		}
		
	}
	
	/**
	 * A mutable int box, so a count stored in a Hashtable can be incremented in place.
	 */
	private class Quantidade{
		public int valor;
	}
	/**
	 * Fim das ClassesdeCalculo
	 */
	
	/**
	 * Classes usadas para separar as listas
	 */
	private class CombinacaoDeTokensRepeticao{
		LinkedList<TokenRepeticao> listaDeTokensRepeticao = new LinkedList<TokenRepeticao>();
		LinkedList<Integer> distanciasEntreTokensRepeticao = new LinkedList<Integer>();
		
		public CombinacaoDeTokensRepeticao(){
		}
		
		public void calcularDistanciaEntreTokensRepeticao(TokenRepeticao tokensRepeticaoDoRegistro){
			
		}
	}
	/**
	 * Per-input wrapper holding the item and its index in the input array, plus the tokens and
	 * counters for exact Atributo items.
	 */
	private class Registro{
		Dado dado;
		int posicao;	
		Lista registroSeparado;
		LinkedList<Token> tokens;
		/**
		 * Holds one entry per token, in token order. Each entry points at the counter shared with
		 * every other record for the same (value, n), so identity checks against the separator set
		 * work.
		 */
		LinkedList<QuantidadeTokenInstancia> listaDeQuantidadeTokenInstancia = new LinkedList<QuantidadeTokenInstancia>();
		LinkedList<CombinacaoDeTokensRepeticao> combinacoesDeTokensRepeticao;
		
		public Registro(){
			tokens = new LinkedList<Token>();
			combinacoesDeTokensRepeticao = new LinkedList<CombinacaoDeTokensRepeticao> ();
		}
		
		/**
		 * Builds this record's sequence from its counters, wrapped in boundary markers, and
		 * replaces combinacoesDeTokensRepeticao with every way the given separator sequence occurs
		 * in it.
		 */
		public void criarTodasAsCombinacoesDeTokensRepeticao(CombinacaoDeTokensRepeticao combinacaoDosSeparadores){
			CombinacaoDeTokensRepeticao listaDeTokensRepeticaoDoRegistro  = new CombinacaoDeTokensRepeticao();
			
			for (QuantidadeTokenInstancia quantidadeTokenInstancia : listaDeQuantidadeTokenInstancia) {
				listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.addLast(quantidadeTokenInstancia.tokenRepeticao);
			}
            
			TokenRepeticaoLimite tokenRepeticaoLimite = new TokenRepeticaoLimite();
			// The same marker object sits at both ends, which lets the outer markers of the
			// separator sequence match the record's start and end.
			listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.addFirst(tokenRepeticaoLimite);
			listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.addLast(tokenRepeticaoLimite);
			
			combinacoesDeTokensRepeticao = getCombinacaoDeTokensRepeticao(combinacaoDosSeparadores, listaDeTokensRepeticaoDoRegistro);
			
			
		}
		/**
		 * Recursive in-order subsequence match. For each record position whose value equals the
		 * first separator, it matches the remaining separators against the tokens after that
		 * position and puts the first separator in front of each result. With one separator left,
		 * each matching position gives a one-item combination. Example: separators [limit, -,
		 * limit] on the record [limit, a, -, b, -, limit]. The first limit matches indexes 0 and
		 * 5. From 0, the dash matches at 1 and at 3, each followed by the end limit, giving two
		 * combinations. From 5 nothing is left, giving none.
		 */
		private LinkedList<CombinacaoDeTokensRepeticao> getCombinacaoDeTokensRepeticao(
				CombinacaoDeTokensRepeticao combinacaoDosSeparadores,
				CombinacaoDeTokensRepeticao listaDeTokensRepeticaoDoRegistro) {
			LinkedList<CombinacaoDeTokensRepeticao> listaDeCombinacoes = new LinkedList<CombinacaoDeTokensRepeticao>();
			
			// Stops the recursion: once the record's tokens run out, no combination is possible.
			if (listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.size() == 0 || combinacaoDosSeparadores.listaDeTokensRepeticao.size() == 0)
				return listaDeCombinacoes;
			
            TokenRepeticao[] arrayDeTokensRepeticaoDoRegistro = new TokenRepeticao[listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.size()];
            arrayDeTokensRepeticaoDoRegistro = listaDeTokensRepeticaoDoRegistro.listaDeTokensRepeticao.toArray(arrayDeTokensRepeticaoDoRegistro);
            
            TokenRepeticao[] arrayDeTokensRepeticaoSeparadores = new TokenRepeticao[combinacaoDosSeparadores.listaDeTokensRepeticao.size()];
            arrayDeTokensRepeticaoSeparadores = combinacaoDosSeparadores.listaDeTokensRepeticao.toArray(arrayDeTokensRepeticaoSeparadores);
            
            for (int i = 0; i < arrayDeTokensRepeticaoDoRegistro.length; i++) {
				// Only values are compared, so a separator for the second dash can match the first
				// dash of this record.
				if (arrayDeTokensRepeticaoDoRegistro[i].valorToken.equals(arrayDeTokensRepeticaoSeparadores[0].valorToken)){
					if (combinacaoDosSeparadores.listaDeTokensRepeticao.size() != 1){
						CombinacaoDeTokensRepeticao novaCombinacaoDeSeparadores = new CombinacaoDeTokensRepeticao();
						
		            	for (int k = 1; k < arrayDeTokensRepeticaoSeparadores.length; k++) {
		            		novaCombinacaoDeSeparadores.listaDeTokensRepeticao.addLast(arrayDeTokensRepeticaoSeparadores[k]);
						}
					    
					    CombinacaoDeTokensRepeticao novaListaDeTokensRepeticao = new CombinacaoDeTokensRepeticao();
					    
					    for (int k = i + 1; k < arrayDeTokensRepeticaoDoRegistro.length; k++) {
					    	novaListaDeTokensRepeticao.listaDeTokensRepeticao.addLast(arrayDeTokensRepeticaoDoRegistro[k]);
						}
						
						LinkedList<CombinacaoDeTokensRepeticao> combinacoesPosteriores = getCombinacaoDeTokensRepeticao(novaCombinacaoDeSeparadores, novaListaDeTokensRepeticao);
					
						for (CombinacaoDeTokensRepeticao combinacaoPosterior : combinacoesPosteriores) {
							CombinacaoDeTokensRepeticao novaCombinacao = new CombinacaoDeTokensRepeticao();
							novaCombinacao.listaDeTokensRepeticao.addLast(arrayDeTokensRepeticaoSeparadores[0]);
							for (TokenRepeticao tokenRepeticaoPosterior : combinacaoPosterior.listaDeTokensRepeticao) {
								novaCombinacao.listaDeTokensRepeticao.addLast(tokenRepeticaoPosterior);
							}
							listaDeCombinacoes.addLast(novaCombinacao);
						}
					}
					else{
						CombinacaoDeTokensRepeticao novaCombinacao = new CombinacaoDeTokensRepeticao();
						// The final item is the record's own token object, while the earlier items
						// are the separator objects added above.
						novaCombinacao.listaDeTokensRepeticao.addLast(arrayDeTokensRepeticaoDoRegistro[i]);
						listaDeCombinacoes.addLast(novaCombinacao);
					}
				}
			}
            
            return listaDeCombinacoes;
		}
	}
	
	/**
	 * Boundary marker placed at both ends of the separator sequence and of each record's sequence.
	 */
	private class TokenRepeticaoLimite extends TokenRepeticao{
		private TokenRepeticaoLimite(){
			valorToken = "";//o limite casa apenas com outro limite
		}
	}
	
	/**
	 * Fim das classes para separar as listas
	 */
	
	
	public Separador(){
		tokenizador = new Tokenizador ();
	}
	
	
	@Override
	public Lista[] separar(Dado[] dadosPareados) {
		Registro[] arrayDeRegistros = new Registro[dadosPareados.length];
		LinkedList<Registro> listaDeRegistrosAtributos = new LinkedList<Registro>();
		for (int i = 0; i < dadosPareados.length; i++) {
			arrayDeRegistros[i] = new Registro();
			arrayDeRegistros[i].dado = dadosPareados[i];
			arrayDeRegistros[i].posicao = i;
			// Only exact Atributo items are tokenized and counted; the others keep a Registro but
			// take no further part.
			if (dadosPareados[i].getClass() == Atributo.class)
				listaDeRegistrosAtributos.addLast(arrayDeRegistros[i]);
		}
		
		// Para cada registro dos atributos eu tokenizo o valor em itens distinct 
		Hashtable<String, Hashtable<Integer, QuantidadeTokenInstancia>> hashValorDoToken = new Hashtable<String, Hashtable<Integer,QuantidadeTokenInstancia>>();
		for (Registro registroAtributo : listaDeRegistrosAtributos) {
			Atributo atributo = (Atributo)registroAtributo.dado;
			
			registroAtributo.tokens = tokenizador.tokenizar(atributo.texto);
					
			Hashtable<String, TokenRepeticao> valoresDeTokensDoRegistro = new Hashtable<String, TokenRepeticao>();
			
			for (Token token : registroAtributo.tokens) {
				if (!valoresDeTokensDoRegistro.containsKey(token.valor)){
					TokenRepeticao tokenRepeticao = new TokenRepeticao();
					tokenRepeticao.repeticao = 0;
					tokenRepeticao.valorToken = token.valor;
					valoresDeTokensDoRegistro.put(token.valor, tokenRepeticao);
				}
				
				TokenRepeticao tokenRepeticao = valoresDeTokensDoRegistro.get(token.valor);
				tokenRepeticao.repeticao++;
				// This is 1 for the first occurrence of this value in the record, 2 for the
				// second, and so on, so each repeat gets its own counter.
				int indiceDoTokenNoRegistro = tokenRepeticao.repeticao;
				
				if (!hashValorDoToken.containsKey(token.valor)){
					Hashtable<Integer, QuantidadeTokenInstancia> hashOrdemDoToken = new Hashtable<Integer, QuantidadeTokenInstancia>();
					hashValorDoToken.put(token.valor, hashOrdemDoToken);
				}
				
				Hashtable<Integer, QuantidadeTokenInstancia> hashOrdemDoToken = hashValorDoToken.get(token.valor);
				
				if (!hashOrdemDoToken.containsKey(indiceDoTokenNoRegistro)){
					QuantidadeTokenInstancia quantidadeTokenInstancia = new QuantidadeTokenInstancia();
					quantidadeTokenInstancia.tokenRepeticao.repeticao = indiceDoTokenNoRegistro;
					quantidadeTokenInstancia.tokenRepeticao.valorToken = token.valor;
					quantidadeTokenInstancia.quantidade = 0;
					hashOrdemDoToken.put(indiceDoTokenNoRegistro, quantidadeTokenInstancia);
				}
				
				QuantidadeTokenInstancia quantidadeTokenInstancia = hashOrdemDoToken.get(indiceDoTokenNoRegistro);
				quantidadeTokenInstancia.quantidade++;
					
				registroAtributo.listaDeQuantidadeTokenInstancia.addLast(quantidadeTokenInstancia);
			}	
		}
		
		
		// QuantidadeTokenInstancia defines no equals or hashCode, so membership here is by object
		// identity.
		HashSet<QuantidadeTokenInstancia> tokensInstanciasAcimaDaQuantidadeEsperada = new HashSet<QuantidadeTokenInstancia>();
		Enumeration<Hashtable<Integer, QuantidadeTokenInstancia>> enumHashValorDoToken = hashValorDoToken.elements();
		while (enumHashValorDoToken.hasMoreElements()) {
			Hashtable<Integer, QuantidadeTokenInstancia> hashOrdemDoToken = enumHashValorDoToken.nextElement();
			
			Enumeration<QuantidadeTokenInstancia> enumHashOrdemDoToken = hashOrdemDoToken.elements();
			while (enumHashOrdemDoToken.hasMoreElements()) {
				QuantidadeTokenInstancia quantidadeTokenInstancia = enumHashOrdemDoToken.nextElement();
				
				if (quantidadeTokenInstancia.quantidade > porcentagemMinimaDePadraoDeSeparador*listaDeRegistrosAtributos.size())
					tokensInstanciasAcimaDaQuantidadeEsperada.add(quantidadeTokenInstancia);
			}
		}
		
		
		for (Registro registroAtributo : listaDeRegistrosAtributos) {
			// pos numbers only the separator pairs, in the record's token order. For example, if -
			// is the first separator pair in 5 records and the second in 1, its map becomes {1:5,
			// 2:1}.
			int pos = 0;
			for(QuantidadeTokenInstancia quantidadeTokenInstancia : registroAtributo.listaDeQuantidadeTokenInstancia){
				if(tokensInstanciasAcimaDaQuantidadeEsperada.contains(quantidadeTokenInstancia)){
					pos++;
					if(!quantidadeTokenInstancia.quantidadePorOrdem.containsKey(pos)){
						Quantidade qtd = new Quantidade();
						qtd.valor = 0;
						quantidadeTokenInstancia.quantidadePorOrdem.put(pos, qtd);
					}
		
					quantidadeTokenInstancia.quantidadePorOrdem.get(pos).valor++;
				}
			}
		}
		TokenRepeticao[] tokensSeparadores = new TokenRepeticao[tokensInstanciasAcimaDaQuantidadeEsperada.size()];
		int[] ordensDosSeparadores = new int[tokensSeparadores.length];
		int quantidadeDeSeparadores = 0;
		for(QuantidadeTokenInstancia quantidadeTokenInstancia : tokensInstanciasAcimaDaQuantidadeEsperada){
			// Picks the position with the highest record count. Ties go to the key enumerated
			// first, and Hashtable key order is unspecified.
			int ordemComMaiorQuantidade = -1, maiorQuantidade = -1;

			Enumeration<Integer> enumKeys = quantidadeTokenInstancia.quantidadePorOrdem.keys();
			while(enumKeys.hasMoreElements()){
				int key = enumKeys.nextElement();
				Quantidade quantidade = quantidadeTokenInstancia.quantidadePorOrdem.get(key);
				if(quantidade.valor > maiorQuantidade){
					maiorQuantidade = quantidade.valor;
					ordemComMaiorQuantidade = key;
				}	
			}		
			// Cada separador fica na ordem em que mais aparece nos registros (no empate, o achado antes fica antes)
			int indice = quantidadeDeSeparadores++;
			// Inserts into arrays kept sorted by that position. Both arrays are sized to the
			// number of separators, so every slot ends up filled.
			for(; indice > 0 && ordensDosSeparadores[indice-1] > ordemComMaiorQuantidade; indice--){
				tokensSeparadores[indice] = tokensSeparadores[indice-1];
				ordensDosSeparadores[indice] = ordensDosSeparadores[indice-1];
			}
			tokensSeparadores[indice] = quantidadeTokenInstancia.tokenRepeticao;
			ordensDosSeparadores[indice] = ordemComMaiorQuantidade;
		}
		
		// For example, separators - and ( ordered that way give [limit, -, (, limit].
		CombinacaoDeTokensRepeticao combinacaoDosSeparadoresMedia = new CombinacaoDeTokensRepeticao();
		combinacaoDosSeparadoresMedia.listaDeTokensRepeticao.addLast(new TokenRepeticaoLimite());
		for (TokenRepeticao tokenRepeticao : tokensSeparadores) {
			combinacaoDosSeparadoresMedia.listaDeTokensRepeticao.addLast(tokenRepeticao);
		}
		combinacaoDosSeparadoresMedia.listaDeTokensRepeticao.addLast(new TokenRepeticaoLimite());
		TokenRepeticao[] arrCombinacaoDeTokensRepeticaoSeparadores = combinacaoDosSeparadoresMedia.listaDeTokensRepeticao.toArray(new TokenRepeticao[combinacaoDosSeparadoresMedia.listaDeTokensRepeticao.size()]);
		
		// DistanciasEntre(tokenRepeticao[i], tokenRepeticao[i+1] ...)
		
		int[] distanciasAcumuladasEntreOsTokensRepeticaoSeparadores = new int[arrCombinacaoDeTokensRepeticaoSeparadores.length-1];
		int[] quantidadeDeDistanciasAcumuladasEntreOsTokensRepeticaoSeparadores = new int[arrCombinacaoDeTokensRepeticaoSeparadores.length-1];  
		// Criar todas as combinacoes possiveis para cada registro ( Que contem os tokensrepeticao)
		int k = 0;
		TokenRepeticao[][] combinacaoDeSeparadoresDosRegistros= new TokenRepeticao[listaDeRegistrosAtributos.size()][];
		for (Registro registroAtributo : listaDeRegistrosAtributos) {
			// Matches the wrapped separator sequence against this record; a record whose tokens do
			// not hold every separator value in order yields no combination.
			registroAtributo.criarTodasAsCombinacoesDeTokensRepeticao(combinacaoDosSeparadoresMedia);
			for (CombinacaoDeTokensRepeticao combinacao : registroAtributo.combinacoesDeTokensRepeticao) {
				combinacaoDeSeparadoresDosRegistros[k] = combinacao.listaDeTokensRepeticao.toArray(new TokenRepeticao[combinacao.listaDeTokensRepeticao.size()]);
			}
			k++;
		}
		for (int indiceRegistro = 0; indiceRegistro < arrCombinacaoDeTokensRepeticaoSeparadores.length-1; indiceRegistro ++){
		}
		return null;
	}
	
	
	/**
	 * Demo that runs SeparadorReformulado, not this class, on six song-title texts and prints each
	 * resulting list.
	 */
	public static void main(String[] args) {
		TypeSeparar sep = new SeparadorReformulado();
		
		Atributo[] atts = new Atributo[6];
		atts[0] = new Atributo();
		atts[0].texto = "Metallica - And Justice for all (54)";
		
		atts[1] = new Atributo();
		atts[1].texto = "Eddie Verder - Guaranteed (23)";
		
		atts[2] = new Atributo();
		atts[2].texto = "Skid Row . I Remember You (2)";
		
		atts[3] = new Atributo();
		atts[3].texto = "Oasis - Stand By Me (61)";
		
		atts[4] = new Atributo();
		atts[4].texto = "Coldplay - Viva la Vida (11)";
		
		atts[5] = new Atributo();
		atts[5].texto = "Queen - Jealousy (16)";
		
		for (Lista lista : sep.separar(atts))
			lista.imprimir();
		
	}
	


}
