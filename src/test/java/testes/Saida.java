package testes;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Ajuda dos testes: roda o main de uma classe e devolve o que ele imprimiu.
 */
public class Saida {
	public static String doMain(Class<?> classe, String... args) throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			classe.getMethod("main", String[].class).invoke(null, (Object) args);
		} finally {
			System.setOut(original);
		}
		return bytes.toString("UTF-8");
	}
}
