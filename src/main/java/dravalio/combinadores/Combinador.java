package dravalio.combinadores;

import analisador.Dado;
import analisador.Grupo;
import analisador.Lista;
import analisador.combinador.TypeCombinar;
import analisador.separador.TypeSeparar;

import java.util.Iterator;
import java.util.LinkedList;

import parser.DadosAcumulados;

/*
 * funciona percorrendo os grupo e encaixa-los
 */
public class Combinador implements TypeCombinar{
	//quantidade minima de elementos que um par deve ter para ser considerado uma lista e nao um valor
	//solto
	private final int numeroMinimoDeRegistroPorLista = 4;

	/**
	 * Repeatedly finds runs of at least four equally spaced items within one group, replaces each
	 * table of overlapping runs by one Lista, and returns every item ordered by position.
	 */
	@Override
	public DadosAcumulados combinar(LinkedList<Grupo> grupos, TypeSeparar separador) {
		LinkedList<Pareados> listaDePareados = new LinkedList<Pareados>();
		// Total item count n sizes the position arrays and exceeds any difference between
		// positions 0 to n-1.
		int numeroDeDadosInicial = 0;
		
		//passar todos os dados para dentro de Pareados para rastrear a relacao entre eles
		for(Grupo grupo:grupos) {
			Pareados pareados = new Pareados();
			for(Dado dado:grupo.dados) {
				DadoPosicao dadoPosicao = new DadoPosicao();
				dadoPosicao.dado = dado;
				dadoPosicao.posicao = dado.posicaoNaTagExterna;
				pareados.dados.addLast(dadoPosicao);
				
				numeroDeDadosInicial++;
			}
			listaDePareados.addLast(pareados);
		}
		
		//iterar ate acabar todos os poassiveis
		int maiorPareados = calcularValorDoMaiorPareado(listaDePareados);
		// A run needs four items, so a largest group below four ends the loop. Each pass either
		// breaks when no run is found or replaces at least four items by one Lista per table, so
		// the count shrinks and the loop ends.
		while(maiorPareados >= numeroMinimoDeRegistroPorLista) {
			
			//calcular as diferencas entre os dados dos pareados
			for(Pareados pareados:listaDePareados)
				calcularDiferencaEntrePosicaoDosDados(pareados);
			
			//obter os dados com a menor diferenca
			int menorDiferenca = numeroDeDadosInicial;
			LinkedList<AtributosPareaveis> listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
			// menorDiferenca starts at n, so a group with no run, left at 999999, is never chosen.
			// A smaller difference drops earlier candidates, while equal ones from other groups
			// are added.
			for(Pareados pareados:listaDePareados) {
				if(pareados.menorDiferencaComSequenciaGrande < menorDiferenca) {
					menorDiferenca = pareados.menorDiferencaComSequenciaGrande;
					listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
				}
				
				if(pareados.menorDiferencaComSequenciaGrande == menorDiferenca)
					for(AtributosPareaveis atributosPareaveis:pareados.listaDeatributosPareaveisComMenorDiferenca)
						listaDeatributosPareaveisComMenorDiferenca.addLast(atributosPareaveis);
			}
			
			//ja que temos a lista com a menor diferenca, podemos criar tabelas que consitirao de varios grupos de
			//atributos a serem formados
			LinkedList<Tabela> tabelas = new LinkedList<Tabela>();
			for(AtributosPareaveis atributosPareaveis:listaDeatributosPareaveisComMenorDiferenca) {
				Tabela tabelaSelecionada = null;
				
				//tenta encaixar os dados em uma tabela
				int menorValor = atributosPareaveis.listaDeDados.getFirst().posicao;
				int maiorValor = atributosPareaveis.listaDeDados.getLast().posicao;
				// Runs whose first-to-last spans overlap share a table, e.g. spans 2..8 and 5..11
				// give one table of 2..11. A run joins only the first overlapping table; tables
				// are not merged with each other.
				for(Tabela tabela:tabelas) {
					if( menorValor <= tabela.posicaoFinal && maiorValor >= tabela.posicaoInicial ) {
						tabelaSelecionada = tabela;
						break;
					}
				}
				
				//como nenhuma tabela foi encontrada, cria uma nova
				if(tabelaSelecionada == null) {
					tabelaSelecionada = new Tabela();
					tabelaSelecionada.posicaoInicial = menorValor;
					tabelaSelecionada.posicaoFinal = maiorValor;
					tabelas.add(tabelaSelecionada);
				}
				//encaixa parte (ou toda) a lsita em uma tabela
				else {
					if(menorValor < tabelaSelecionada.posicaoInicial)
						tabelaSelecionada.posicaoInicial = menorValor;
					if(maiorValor > tabelaSelecionada.posicaoFinal)
						tabelaSelecionada.posicaoFinal = maiorValor;
				}
				
				//inclui o atributoPareaveis na tabela correta
				tabelaSelecionada.listaDeAtributosPareaveis.addLast(atributosPareaveis);
			}
			//nenhuma sequencia encontrada nesta volta: nada mais a combinar
			if(tabelas.isEmpty())
				break;
			
			//executa o TypeSeparar em todos os AtributoPareaveis separados por tabela e depois separa todos
			//eles dentro da mesma tabela de acordo com a estrutura HTML que for encontrada entre eles
			Pareados novoPareados = new Pareados();
			for(Tabela tabela:tabelas) {
				int maiorAtributosPareaveis = 0;
				
				for(AtributosPareaveis atributosPareaveis:tabela.listaDeAtributosPareaveis) {
					//precisamos transformar a lista em array
					LinkedList<Dado> listaDeDados = new LinkedList<Dado>();
					for(DadoPosicao dadoPosicao:atributosPareaveis.listaDeDados)
						listaDeDados.addLast(dadoPosicao.dado);
					Dado[] dados = listaDeDados.toArray(new Dado[listaDeDados.size()]);
					
					atributosPareaveis.atributosPareaveisSeparados = separador.separar(dados);
					// The longest split sets the row count of the final Lista.
					if(atributosPareaveis.atributosPareaveisSeparados.length > maiorAtributosPareaveis)
						maiorAtributosPareaveis = atributosPareaveis.atributosPareaveisSeparados.length;
				}

				//cria a grande lista final que une todos os atributos separados
				Lista listaFinal = new Lista(maiorAtributosPareaveis, tabela.listaDeAtributosPareaveis.size());
				// Column i is the i-th run of the table and row j its j-th list. Runs split into 3
				// and 2 lists give a 3 by 2 Lista with one null cell.
				int i = 0;
				for(AtributosPareaveis atributosPareaveis:tabela.listaDeAtributosPareaveis) {
					int j = 0;
					for(Lista lista:atributosPareaveis.atributosPareaveisSeparados) {
						listaFinal.dados[j][i] = lista;
						j++;
					}
					i++;
				}
				
				//deleta os dados dos Pareados que foram encaixados na lista final para poder
				//montar o novoPareados que sera incluso na lista principal
				for(AtributosPareaveis atributosPareaveis:tabela.listaDeAtributosPareaveis) {
					for(DadoPosicao dadoPosicao:atributosPareaveis.listaDeDados) {
						// An item ending one run and starting the next is removed once; the second
						// remove finds nothing.
						atributosPareaveis.pareadosPertencente.dados.remove(dadoPosicao);
					}
				}
				
				//inclui o novo dado formado (que possui as listas separadas em uma matriz) dentro do novoPareados
				//para poder processa-lo no proximo loop
				DadoPosicao novoDadoPosicao = new DadoPosicao();
				novoDadoPosicao.dado = listaFinal;
				// The Lista takes the table's first position, so it stays where the table began in
				// the output order.
				novoDadoPosicao.posicao = tabela.posicaoInicial;
				novoPareados.dados.add(novoDadoPosicao);
			}
			
			//inclui em um novoPareados todos os dados criado pela combinadaco desse lacos
			listaDePareados.add(novoPareados);
			
			//formar a lista de dados organizadas pela suas posicoes
			DadoPosicao[] arrayDadosPosicao = new DadoPosicao[numeroDeDadosInicial];
			for(Pareados pareados:listaDePareados) {
				for(DadoPosicao dadoPosicao:pareados.dados) {
					arrayDadosPosicao[dadoPosicao.posicao] = dadoPosicao;
				}
				
				//atribui novas posicoes dos objetos para deixar a distancia corrente do jeito correto
				int novaPos = 0;
				for(DadoPosicao dadoPosicao:arrayDadosPosicao) {
					//como ao longo da formacao dos Pareados que eles sao montados de forma simplificadas,
					//como eles sao criados a partir de suas borda e fixos entao ficara varias posicoes nulas
					//entao temos de passar verificando e reordenando
					if(dadoPosicao != null) {
						// Gaps from removed items are closed, e.g. positions 0, 3, 4 become 0, 1,
						// 2, so differences count only remaining items.
						dadoPosicao.posicao = novaPos;
						novaPos++;
					}
				}
			}

			//atualiza o valor maiorpareados para o loop verificar se ainda pode iterar mais
			maiorPareados = calcularValorDoMaiorPareado(listaDePareados);
		}
		
		//montar a lista de dados de todos os Pareados organizada pelas suas posicoes
		DadoPosicao[] arrayDadosPosicao = new DadoPosicao[numeroDeDadosInicial];
		for(Pareados pareados:listaDePareados) {
			for(DadoPosicao dadoPosicao:pareados.dados) {
				arrayDadosPosicao[dadoPosicao.posicao] = dadoPosicao;
			}
		}
		
		//coloca na ordem correta os Dados dentro de um DadosAcumulados, finalmente pode ser retornado
		DadosAcumulados dadosAcumulados = new DadosAcumulados();
		for(DadoPosicao dadoPosicao:arrayDadosPosicao) {
			if(dadoPosicao != null)
				dadosAcumulados.listaDeObjetos.addLast(dadoPosicao.dado);
		}
		return dadosAcumulados;
	}

	/**
	 * Splits a group, in list order, into runs whose neighbouring positions differ by the same
	 * value, and records the runs of at least four items.
	 */
	private void calcularDiferencaEntrePosicaoDosDados(Pareados pareados) {
		// 999999 marks that no run was found. The local difference starts equal to it, so the
		// first pair opens a new run.
		pareados.menorDiferencaComSequenciaGrande = 999999;
		pareados.listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
		pareados.diferencas = new LinkedList<Diferenca>();
		int diferencaComSequenciaGrandeLocal;
		
		Iterator<DadoPosicao> itDados = pareados.dados.iterator();
		diferencaComSequenciaGrandeLocal = pareados.menorDiferencaComSequenciaGrande;
		
		AtributosPareaveis atributosPareaveisComMesmaDiferencaLocal = new AtributosPareaveis(pareados);
		if(itDados.hasNext()) {
			DadoPosicao dado1 = itDados.next();
			
			while(itDados.hasNext()) {
				DadoPosicao dado2 = itDados.next();

				Diferenca diferenca = new Diferenca();
				diferenca.dado1 = dado1;
				diferenca.dado2 = dado2;
				diferenca.valor = dado2.posicao - dado1.posicao;
				
				if(diferenca.valor == diferencaComSequenciaGrandeLocal) {
					atributosPareaveisComMesmaDiferencaLocal.listaDeDados.addLast(dado2);
				}
				else {
					int numeroDeDadosEmSequencia = atributosPareaveisComMesmaDiferencaLocal.listaDeDados.size(); 
					
					boolean temTamanhoSuficiente = numeroDeDadosEmSequencia >= numeroMinimoDeRegistroPorLista;
					boolean ehDiferencaMenor = diferencaComSequenciaGrandeLocal < pareados.menorDiferencaComSequenciaGrande;
					
					if(temTamanhoSuficiente) {
						if(ehDiferencaMenor) {
							pareados.menorDiferencaComSequenciaGrande = diferencaComSequenciaGrandeLocal;
							pareados.listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
						}
						
						pareados.listaDeatributosPareaveisComMenorDiferenca.addLast(atributosPareaveisComMesmaDiferencaLocal);
					}
					
					diferencaComSequenciaGrandeLocal = diferenca.valor;
					atributosPareaveisComMesmaDiferencaLocal = new AtributosPareaveis(pareados);
					// The item ending a run also opens the next. Positions 0, 2, 4, 6, 7 give the
					// run 0, 2, 4, 6 with difference 2, plus the run 6, 7, which is too short to
					// count.
					atributosPareaveisComMesmaDiferencaLocal.listaDeDados.addLast(dado1);
					atributosPareaveisComMesmaDiferencaLocal.listaDeDados.addLast(dado2);
				}
				
				pareados.diferencas.addLast(diferenca);
				
				dado1 = dado2;
			}
			
		}
		
		
		// Closes the last run; an empty or one-item group records nothing.
		int numeroDeDadosEmSequencia = atributosPareaveisComMesmaDiferencaLocal.listaDeDados.size(); 
		
		boolean temTamanhoSuficiente = numeroDeDadosEmSequencia >= numeroMinimoDeRegistroPorLista;
		boolean ehDiferencaMenor = diferencaComSequenciaGrandeLocal < pareados.menorDiferencaComSequenciaGrande;
		
		if(temTamanhoSuficiente) {
			if(ehDiferencaMenor) {
				pareados.menorDiferencaComSequenciaGrande = diferencaComSequenciaGrandeLocal;
				pareados.listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
			}
			
			pareados.listaDeatributosPareaveisComMenorDiferenca.addLast(atributosPareaveisComMesmaDiferencaLocal);
		}
	}
	
	private int calcularValorDoMaiorPareado(LinkedList<Pareados> listaDePareados) {
		int maiorPareados = 0;
		for(Pareados pareados:listaDePareados) {
			if(pareados.dados.size() > maiorPareados)
				maiorPareados = pareados.dados.size();
		}
		return maiorPareados;
	}

	private class Tabela {
		LinkedList<AtributosPareaveis> listaDeAtributosPareaveis;
		int posicaoInicial;
		int posicaoFinal;
		Lista listaFinal;
		
		public Tabela() {
			listaDeAtributosPareaveis = new LinkedList<AtributosPareaveis>();
		}
	}
	
	/**
	 * A run of equally spaced items. The owning group is kept so its items can be removed after
	 * combining.
	 */
	private class AtributosPareaveis {
		LinkedList<DadoPosicao> listaDeDados;
		Pareados pareadosPertencente;
		Lista[] atributosPareaveisSeparados;
		
		public AtributosPareaveis(Pareados pareadosPertencente) {
			this.pareadosPertencente = pareadosPertencente;
			listaDeDados = new LinkedList<DadoPosicao>();
		}
	}
	
	private class Pareados {
		LinkedList<DadoPosicao> dados;
		LinkedList<Diferenca> diferencas;
		int menorDiferencaComSequenciaGrande;
		LinkedList<AtributosPareaveis> listaDeatributosPareaveisComMenorDiferenca;
		
		public Pareados() {
			dados = new LinkedList<DadoPosicao>();
			diferencas = new LinkedList<Diferenca>();
			listaDeatributosPareaveisComMenorDiferenca = new LinkedList<AtributosPareaveis>();
		}
	}
	
	/**
	 * A Dado with its current position, which is renumbered as items are combined.
	 */
	private class DadoPosicao {
		Dado dado;
		int posicao;
	}
	
	
	private class Diferenca {
		int valor;
		DadoPosicao dado1;
		DadoPosicao dado2;
	}
}
