/*
 * A Dado that carries the text of one leaf.
 */
package analisador;

public class Atributo extends Dado{
	public String texto;
}
