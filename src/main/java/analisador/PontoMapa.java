package analisador;

/**
 * One step of a path: a tag name and its order among tags of that name.
 */
public class PontoMapa {
	private String tag;
	//ordem dentro da tag do atributo, pois quando uma tag tem varas tag de mesmo nome ele pode vir com uma a mais ou a menos
	private int ordem;
	
	public PontoMapa(String tag, int ordem) {
		this.tag = tag;
		this.ordem = ordem;
	}
	
	public String getTag() {
		return tag;
	}
	
	public int getOrdem() {
		return ordem;
	}

}
