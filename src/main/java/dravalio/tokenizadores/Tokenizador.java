/*
 * Splits text into tokens at each non-word character, producing word runs and separator characters
 * as separate tokens, while dropping plain spaces.
 */
package dravalio.tokenizadores;

import analisador.Token;
import analisador.tokenizar.TypeTokenizar;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Tokenizador implements TypeTokenizar {
	
	@Override
	public LinkedList<Token> tokenizar(String texto) {
		LinkedList<Token> listaDeTokens = new LinkedList<Token>();
		// (?U) makes \W follow Unicode, so accented letters stay inside words; each match is one
		// character, so "..." yields three tokens.
		String patternStr = "(?U)\\W"; //expressao regular para separadores
		CharSequence inputStr = texto;

		Pattern pattern = Pattern.compile(patternStr);
		Matcher matcher = pattern.matcher(inputStr);
		
		// posicao counts produced tokens from 1 and indiceInicial is the character offset; for "a
		// b." the tokens are a(1, offset 0), b(2, offset 2) and .(3, offset 3).
		int pos = 0;
		int indiceInicio = 0;
		while (matcher.find()) {
			// Text between separators is added only when non-empty, because two adjacent
			// separators leave nothing between them.
			if (matcher.start()>indiceInicio) {
				pos += 1;
				String valor = texto.substring(indiceInicio, matcher.start());
				Token token = new Token(valor);
				token.indiceInicial = indiceInicio;
				token.posicao = pos;
				listaDeTokens.addLast(token);
			}
			
			// Only the space character is dropped; tabs, newlines and punctuation still become
			// tokens with their own position.
			if (!matcher.group().equals(" ")) {
				pos+=1;
				Token tokenSep = new Token(matcher.group());
				tokenSep.indiceInicial = matcher.start();
				tokenSep.posicao = pos;
				listaDeTokens.addLast(tokenSep);				
			}
			indiceInicio = matcher.start()+matcher.group().length();
		}
		
		// Text after the last separator, such as "b" in "a.b", has no match after it, so it is
		// added here.
		if (indiceInicio<texto.length()) {
			pos+=1;
			String valor = texto.substring(indiceInicio, texto.length());
			Token token = new Token(valor);
			token.indiceInicial = indiceInicio;
			token.posicao = pos;
			listaDeTokens.addLast(token);
		}
		
		return listaDeTokens;		
	}
	
	
	public static void main(String [] args) {
		Tokenizador t = new Tokenizador();
		LinkedList<Token> tokens = t.tokenizar("Metallica - And Justice for all...");
		for (Token token : tokens) {
			System.out.println(token.posicao+" "+token.valor);
		}
	}
}
