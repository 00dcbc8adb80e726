/*
 * A structured leaf node that holds its text and a flag that starts as true.
 */
package pelvolix.comum;

public class NodoFolhaEstruturado extends NodoEstruturado {
	public String conteudoString;
	public boolean atributoParaEstruturacao = true;

}
