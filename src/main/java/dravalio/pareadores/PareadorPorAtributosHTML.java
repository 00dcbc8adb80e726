/*
 * Splits a group so that data with identical HTML attributes, compared by tag and by the sorted
 * values, end up in the same new group.
 */
package dravalio.pareadores;

import analisador.AtributoHTML;
import analisador.Dado;
import analisador.Grupo;
import analisador.pareador.TypeParear;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.TreeSet;

public class PareadorPorAtributosHTML implements TypeParear {

	@Override
	public LinkedList<Grupo> parear(Grupo grupo) {
		Hashtable<String, Grupo> hashGrupos = new Hashtable<String, Grupo>();
		for(Dado d : grupo.dados){
			String key = "";
			// Names are walked in sorted order so the key does not depend on map order, and data
			// with no attributes all share one empty key and one group.
			for(String nome : new TreeSet<String>(d.atributosHTML.keySet())){
				AtributoHTML att = d.atributosHTML.get(nome);
				String[] valores = att.getValores();
				// Sorting makes value order irrelevant, so values b,a and a,b give the same key.
				Arrays.sort(valores);
				key+= att.getTag()+"="+Arrays.toString(valores)+";";
			}
			if(!hashGrupos.containsKey(key))
				hashGrupos.put(key, new Grupo());
			
			hashGrupos.get(key).dados.addLast(d);
		}
		
		LinkedList<Grupo> listaGrupos = new LinkedList<Grupo>();
		// Hashtable enumeration order is unspecified, so the groups come back in no fixed order.
		Enumeration<Grupo> enumGrupos = hashGrupos.elements();
		while(enumGrupos.hasMoreElements())
			listaGrupos.addLast(enumGrupos.nextElement());

		return listaGrupos;
	}

}
