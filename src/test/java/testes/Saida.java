package testes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

/**
 * Ajuda dos testes: roda o main de uma classe e devolve o que ele imprimiu.
 */
public class Saida {
	public static String doMain(Class<?> classe, String... args) throws Exception {
		// Restored in finally, so a main that throws does not leave System.out redirected for
		// later tests.
		PrintStream original = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		try {
			// The (Object) cast keeps varargs from spreading the array into separate arguments.
			// Exceptions from main arrive wrapped in InvocationTargetException.
			classe.getMethod("main", String[].class).invoke(null, (Object) args);
		} finally {
			System.setOut(original);
		}
		return bytes.toString("UTF-8");
	}

	// roda o main em outro processo, com a pasta de trabalho dada, e devolve a saida e os erros
	public static String doProcesso(File pasta, Class<?> classe) throws Exception {
		Process processo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), classe.getName()).directory(pasta).redirectErrorStream(true).start();
		// Reading to the end before waitFor keeps a full pipe from blocking the child process.
		String saida = new String(processo.getInputStream().readAllBytes(), "UTF-8");
		processo.waitFor();
		return saida;
	}
}
