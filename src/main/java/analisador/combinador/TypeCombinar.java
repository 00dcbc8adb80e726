/*
 * Contract that combines the pareador's groups into accumulated data, splitting values with the
 * given separador.
 */
package analisador.combinador;

import analisador.Grupo;
import analisador.separador.TypeSeparar;

import java.util.LinkedList;

import parser.DadosAcumulados;

public interface TypeCombinar {
	
	public DadosAcumulados combinar(LinkedList<Grupo> grupos, TypeSeparar separador );
}
