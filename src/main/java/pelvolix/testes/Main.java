package pelvolix.testes;

public class Main {

	public Main() {
		throw new Error("Unresolved compilation problems: \n\tThe import comum cannot be resolved\n\tThe import config cannot be resolved\n\tThe import config cannot be resolved\n\tThe import config cannot be resolved\n\tThe import main.Extrator cannot be resolved\n\tExtrator cannot be resolved to a type\n\tExtrator cannot be resolved to a type\n\tAnalisador1 cannot be resolved to a type\n");
	}

	public static void main(String[] args)  {
		throw new Error("Unresolved compilation problems: \n\tExtrator cannot be resolved to a type\n\tExtrator cannot be resolved to a type\n\tAnalisador1 cannot be resolved to a type\n");
	}
	
}
