package dravalio.separadores.tipo1.auxiliares;

public interface TypeTokenizar {
	/**
	 * The order of the returned array sets each token's position in the record.
	 */
	public String[] tokenizar(String s);//tambem é possivel separar em multiplos caracteres, ex: "abc ab b" em vetores divididos em [a,b,c,a,b,b] ou [abc,ab,b], o caso do segundo problema eu chamo de multiplos caracteres de tokenizacao
}
