/*
 * Holds an HTML tag name and a set of values; getValores copies them into a new array without
 * duplicates or a fixed order.
 */
package analisador;

import java.util.HashSet;

public class AtributoHTML {
	private String tag;
	private HashSet<String> valores;
	
	public AtributoHTML(String tag) {
		this.tag = tag;
		valores = new HashSet<String>();
	}
	
	public String getTag() {
		return tag;
	}
	
	public String[] getValores() {
		String[] valoresRet = new String[valores.size()];
		return valores.toArray(valoresRet);
	}

}
