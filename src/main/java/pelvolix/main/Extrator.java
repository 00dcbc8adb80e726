package pelvolix.main;

import java.util.LinkedList;

import org.jsoup.nodes.Element;

import pelvolix.comum.DadosEstruturados;
import pelvolix.comum.ListaCandidata;
import pelvolix.main.interfaces.AnaliseDePadroes;

public class Extrator {
	
	private AnaliseDePadroes analisador;
	private LinkedList<ListaCandidata> listas;
	
	public Extrator() {
		throw new Error("Unresolved compilation problems: \n\tThe import main.interfaces cannot be resolved\n\tThe import comum cannot be resolved\n\tThe import comum cannot be resolved\n\tThe import comum cannot be resolved\n\tAnaliseDePadroes cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tThe method extrairDadosEstruturados(Element) from the type Extrator refers to the missing type DadosEstruturados\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tThe method extrairDadosEstruturados(Element) from the type Extrator refers to the missing type DadosEstruturados\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tNodoFolhaEstruturado cannot be resolved to a type\n\tNodoFolhaEstruturado cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n");
	}
	
	public DadosEstruturados extrairDadosEstruturados(String fonte) {
		throw new Error("Unresolved compilation problems: \n\tDadosEstruturados cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tThe method extrairDadosEstruturados(Element) from the type Extrator refers to the missing type DadosEstruturados\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n");
	}
	
	public void setAnaliseDePadroes(AnaliseDePadroes analise) {
		throw new Error("Unresolved compilation problems: \n\tAnaliseDePadroes cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n");
	}
	
	private DadosEstruturados extrairDadosEstruturados(Element raiz) {
		throw new Error("Unresolved compilation problems: \n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tThe method extrairDadosEstruturados(Element) from the type Extrator refers to the missing type DadosEstruturados\n\tDadosEstruturados cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tNodoFolhaEstruturado cannot be resolved to a type\n\tNodoFolhaEstruturado cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n\tAnaliseDePadroes cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tListaCandidata cannot be resolved to a type\n\tDadosEstruturados cannot be resolved to a type\n");
	}
}
