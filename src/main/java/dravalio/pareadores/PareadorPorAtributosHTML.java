package dravalio.pareadores;

import analisador.Grupo;
import analisador.pareador.TypeParear;

import java.util.LinkedList;

public class PareadorPorAtributosHTML implements TypeParear {

	@Override
	public LinkedList<Grupo> parear(Grupo grupo) {
		
		return null;
	}

}
