package dravalio.separadores.tipo1.auxiliares;

public class TokenInstanciaNoRegistro {
	private Token token;
	private int ordemDeRepeticao;//ordem desta ocorrencia entre as ocorrencias do mesmo token no registro, a partir de 1
	/**
	 * Position in the record's token array, starting at 0.
	 */
	private int ordemNoRegistro;
	
	public TokenInstanciaNoRegistro(Token token,int ordemDeRepeticao,int ordemNoRegistro) {
		this.token=token;
		this.ordemDeRepeticao=ordemDeRepeticao;
		this.ordemNoRegistro=ordemNoRegistro;
	}
	
	public int getOrdemDeRepeticao() {
		return ordemDeRepeticao;
	}
	
	public int getOrdemNoRegistro() {
		return ordemNoRegistro;
	}
	
	public Token getToken() {
		return token;
	}
}
