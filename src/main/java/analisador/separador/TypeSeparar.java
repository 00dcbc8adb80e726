package analisador.separador;

import analisador.Dado;
import analisador.Lista;

/**
 * Combinador puts each returned Lista in its own row of the final Lista.
 */
public interface TypeSeparar {
	//separa os valores dos objetos em listas que possuem o mesmo formato HTML
	public Lista[] separar(Dado[] dado);
}
