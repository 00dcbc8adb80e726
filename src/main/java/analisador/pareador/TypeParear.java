/*
 * Contract that splits one group of Dado into a list of groups.
 */
package analisador.pareador;

import analisador.Grupo;

import java.util.LinkedList;

public interface TypeParear {
	public LinkedList<Grupo> parear(Grupo grupo);
}
