/*
 * Chains TypeParear steps in the order they were added. Each step splits every group the previous
 * step produced, and all the pieces are collected into the list for the next step.
 */
package dravalio.pareadores;

import analisador.Grupo;
import analisador.pareador.TypeParear;

import java.util.LinkedList;

public class Pareador implements TypeParear {
	LinkedList<TypeParear> pareadores = new LinkedList<TypeParear>();
	
	public void addPareador(TypeParear pareador){
		pareadores.addLast(pareador);
	}
	
	@Override
	public LinkedList<Grupo> parear(Grupo grupoTotal){
		
		LinkedList<Grupo> grupos = new LinkedList<Grupo>();
		grupos.addLast(grupoTotal);
		// With no steps added the loop is skipped, and the result is a one-element list holding
		// grupoTotal.
		for(TypeParear pareador : pareadores){
			LinkedList<Grupo> gruposPareados = new LinkedList<Grupo>();
			for(Grupo grupo : grupos){
				for(Grupo grupoPareado : pareador.parear(grupo)){
				    gruposPareados.addLast(grupoPareado);
				}
			}
			grupos = gruposPareados;
		}
		return grupos;
		
	}
}
