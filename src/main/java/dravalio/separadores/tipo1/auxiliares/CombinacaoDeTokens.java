package dravalio.separadores.tipo1.auxiliares;

public class CombinacaoDeTokens {
	public TokenInstanciaNoRegistro[] tokensInstancias;
	public int[] indiceTokensInstancias;
	public int[] distanciasEntreTokensInstanciasAdjacentes;
	
	/**
	 * Sums the similarity at each position, weighted by 1/(variancia+1). The +1 keeps a zero
	 * variance from dividing by zero and caps the weight at 1. Example: media 3, distance 2,
	 * variancia 0 gives (2/3)² ≈ 0.444.
	 */
	public float getValorD(Estat[] estats) {
		float d=0;
		for(int i=0;i<estats.length;i++) {
			float x=estats[i].media;
			float xi=distanciasEntreTokensInstanciasAdjacentes[i];
			float parcela = parcelaTipo4(x,xi);
			float v=estats[i].variancia+1;
			v = 1/v;
			d +=parcela*v;
		}
		
		return d;
	}
	
	/*
	 * utiliza fmed = 1 - |x1-x2|/(x1+x2)
	 * 0 = dados totalmente diferentes
	 * 1 = dados totalmente parecidos
	 */
	private float parcelaTipo1(float x1,float x2) {
		float menor = Math.abs(x1-x2);
		float maior = x1+x2;
		return 1-(menor/maior);
	}
	
	/*
	 * utiliza fmdd = 1 - {|x1-x2| / (x1+x2)}²
	 * 0 = dados totalmente diferentes
	 * 1 = dados totalmente parecidos
	 */
	private float parcelaTipo2(float x1,float x2) {
		float menor = Math.abs(x1-x2);
		float maior = x1+x2;
		float d = menor/maior;
		return 1-(d*d);
	}
	
	/*
	 * utiliza fseg1 = (x1/x2 ou x2/x1) -> o menor fica em cima
	 * 0 = dados totalmente diferentes
	 * 1 = dados totalmente parecidos
	 */
	private float parcelaTipo3(float x1,float x2) {
		float parcela=0;
		if (x1>x2) {
			parcela = x2/x1;
		}
		else {
			parcela = x1/x2;
		}
		
		return parcela;
	}
	
	/*
	 * utiliza fseg2 = (x1/x2 ou x2/x1)² -> o menor fica em cima
	 * 0 = dados totalmente diferentes
	 * 1 = dados totalmente parecidos
	 */
	private float parcelaTipo4(float x1,float x2) {
		float parcela=0;
		if (x1>x2) {
			parcela = x2/x1;
		}
		else {
			parcela = x1/x2;
		}
		parcela = parcela*parcela;
		return parcela;
	}

}
