package analisador;

public class Lista extends Dado{
	public Dado[][] dados;
	
	/**
	 * In Combinador x is the number of separated lists and y the number of runs; unfilled cells
	 * stay null.
	 */
	public Lista(int x, int y) {
		dados = new Dado[x][y];
	}
	
	//imprime um registro por linha, com os textos dos campos unidos por " || ";
	//uma Lista dentro de outra e impressa do mesmo modo onde ela esta
	public void imprimir() {
		for (Dado[] registro : dados) {
			String s = "";
			// Null cells are skipped, and a row holding only lists or nulls prints no line of its
			// own.
			for (Dado dado : registro) {
				if (dado instanceof Lista)
					((Lista) dado).imprimir();
				else if (dado != null)
					s += ((Atributo) dado).texto + " || ";
			}
			if (s.length() > 0)
				System.out.println(s);
		}
	}

}
