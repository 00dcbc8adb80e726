/*
 * Wraps one Dado. The constructor seeds atributosSeparados with an Atributo's whole text.
 * aplicarTokenizador turns that text into numbered token occurrences whose Token objects are
 * shared through a ConjuntoDeTokens. getTokensInstancias returns null until aplicarTokenizador has
 * run.
 */
package dravalio.separadores.tipo1.auxiliares;

import analisador.Atributo;
import analisador.Dado;

import java.util.Hashtable;

public class Registro {
	private Dado dado;
	private TokenInstanciaNoRegistro[] tokensInstancias;
	
	public String[] atributosSeparados;//inicialmente deixe apenas uma substring.. depois faça a separacao e atribua um vetor de substrings no lugar
	
	
	public Registro(Dado dado) {
		this.dado = dado;
		// Exact class test, so a subclass of Atributo gets the empty array.
		if(dado.getClass()==Atributo.class) {
			Atributo att = (Atributo)dado;
			atributosSeparados = new String[1];
			atributosSeparados[0]=att.texto;
		}
		else {
			atributosSeparados = new String[0];
		}
	}
	
	public Dado getDado() {
		return dado;
	}
	
	public TokenInstanciaNoRegistro[] getTokensInstancias() {
		return tokensInstancias;
	}
	
	/**
	 * Casts dado to Atributo, so a record built from any other Dado fails here.
	 */
	public void aplicarTokenizador(TypeTokenizar tokenizador,ConjuntoDeTokens conjuntoDeTokens) {
		Atributo att = (Atributo)dado;
		String[] valoresDeTokensSeparados = tokenizador.tokenizar(att.texto);
		tokensInstancias = new TokenInstanciaNoRegistro[valoresDeTokensSeparados.length];
		
		Quantidade qtd;
		Hashtable<Token,Quantidade> quantidadePorToken = new Hashtable<Token, Quantidade>();
		Token token;
		for(int i=0;i<valoresDeTokensSeparados.length;i++) {
			token = conjuntoDeTokens.addToken(valoresDeTokensSeparados[i]);
			if(!quantidadePorToken.containsKey(token)) {
				qtd = new Quantidade();
				qtd.valor=0;
				quantidadePorToken.put(token,qtd);
			}
			// Pre-increment starts repetition order at 1: tokens a b a get orders 1, 1, 2 at
			// positions 0, 1, 2.
			tokensInstancias[i] =  new TokenInstanciaNoRegistro(token,++quantidadePorToken.get(token).valor,i);
		}
		
	}
}
