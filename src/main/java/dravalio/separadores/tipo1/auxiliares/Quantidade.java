package dravalio.separadores.tipo1.auxiliares;

 //obs: wrapper para auxiliar na contagem das ordens de repetição para tokens iguais
public class Quantidade {
	/**
	 * A mutable counter, so a count stored in a Hashtable can be increased in place without
	 * calling put again.
	 */
	public int valor;
}
