/*
 * Adds no members of its own; it only marks a NodoEstruturado as a candidate list.
 */
package pelvolix.comum;

public class ListaCandidata extends NodoEstruturado {
	
}
