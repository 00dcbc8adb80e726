/*
 * Sorts a group's data into up to four groups: Lista items, and Atributo items whose text is
 * blank, longer than 120 characters, or anything else.
 */
package dravalio.pareadores;

import analisador.Atributo;
import analisador.Dado;
import analisador.Grupo;
import analisador.Lista;
import analisador.pareador.TypeParear;

import java.util.LinkedList;

public class PareadorPorTipoDeDado implements TypeParear {
	
	@Override
	public LinkedList<Grupo> parear(Grupo grupo) {
		Grupo dadosVazio =  new Grupo();
		Grupo dadosComTextos = new Grupo();
		Grupo dadosComAtributos = new Grupo();
		Grupo dadosComLista = new Grupo();
		for(Dado dado : grupo.dados){
			// This is an exact class test, so anything that is not exactly Lista is handled as an
			// Atributo.
			if (dado.getClass() == Lista.class)
				dadosComLista.dados.addLast(dado);
			else{
				Atributo att = (Atributo) dado;	
				// Blankness is tested first, so whitespace-only text of any length goes to the
				// empty group.
				if(att.texto.trim().length() == 0)
					dadosVazio.dados.addLast(att);
				else if(ehTexto(att.texto))
					dadosComTextos.dados.addLast(att);
				else 
					dadosComAtributos.dados.addLast(att);
			}	
		}
		LinkedList<Grupo> grupos = new LinkedList<Grupo>();
		// Empty buckets are left out, and the rest keep the order blank, long text, other, lists.
		if(dadosVazio.dados.size() > 0)
			grupos.add(dadosVazio);
		
		if(dadosComTextos.dados.size() > 0)
			grupos.add(dadosComTextos);
		
		if(dadosComAtributos.dados.size() > 0)
			grupos.add(dadosComAtributos);
		
		if(dadosComLista.dados.size() > 0)
			grupos.add(dadosComLista);
		
		return grupos;
	}

	private boolean ehTexto(String texto) {
		if(texto.length() > 120)
			return true;
		return false;
	}
	
}
