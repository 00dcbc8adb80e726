/*
 * Holds a compiled regular expression and a flag saying whether text it matches is kept as a
 * token.
 */
package dravalio.separadores.tipo1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Padrao {
	private Pattern pattern;
	private boolean tokeniza;//o texto casado pelo padrao vira token?

	public Padrao(String expressaoRegular, boolean tokeniza) {
		// Compiling in the constructor makes an invalid expression fail right away with
		// PatternSyntaxException, and lets parser reuse the compiled form.
		this.pattern = Pattern.compile(expressaoRegular);
		this.tokeniza = tokeniza;
	}

	/**
	 * Each call returns a new Matcher over the given text, so callers never share matching state.
	 */
	public Matcher parser(String texto) {
		return pattern.matcher(texto);
	}

	public boolean isTokeniza() {
		return tokeniza;
	}
}
