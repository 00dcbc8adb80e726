/*
 * Splits a group so that data whose paths match step by step, by tag and order, fall into the same
 * new group.
 */
package dravalio.pareadores;

import analisador.Dado;
import analisador.Grupo;
import analisador.PontoMapa;
import analisador.pareador.TypeParear;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;

public class PareadorPorCaminho implements TypeParear {
	@Override
	public LinkedList<Grupo> parear(Grupo grupo) {
		Hashtable<String, Grupo> hashGrupos = new Hashtable<String, Grupo>();
		for(Dado d : grupo.dados){
			String key = "/";
			for(PontoMapa pm : d.caminho){
				// A path of tag div with order 1, then tag p with order 3, gives the key
				// /div1/p3/, and an empty path gives /.
				key+= pm.getTag()+pm.getOrdem()+"/";
			}
			if(!hashGrupos.containsKey(key))
				hashGrupos.put(key, new Grupo());
			
			hashGrupos.get(key).dados.addLast(d);
		}
			
		LinkedList<Grupo> listaGrupos = new LinkedList<Grupo>();	
		Enumeration<Grupo> enumGrupos = hashGrupos.elements();
		while(enumGrupos.hasMoreElements())
			listaGrupos.addLast(enumGrupos.nextElement());

		return listaGrupos;
		
	}

}
