package analisador;

public class Lista extends Dado{
	public Dado[][] dados;
	
	public Lista(int x, int y) {
		dados = new Dado[x][y];
	}

}
