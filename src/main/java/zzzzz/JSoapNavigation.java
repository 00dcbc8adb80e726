package zzzzz;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class JSoapNavigation {

	/**
	 * Exemplo de navegacao na arvore do JSoup: body -> primeiro div -> primeiro div -> p,
	 * imprimindo o quinto no filho do paragrafo (o texto " primeiro 3 ") e sua classe.
	 */

	public static void main(String[] args) {

		// jsoup lowercases tag names, so "bODy" is still found as "body".
		Document doc = Jsoup.parse("<html><bODy><div><div><p> primeiro 1 <BR> primeiro 2 <BR> primeiro 3 </p></div><div><p> segundo</p></div></div><div><div><p> terceiro</p></div><div><p> quarto</p></div></div></body></html>");
		Elements bodys = doc.getElementsByTag("body");
		Element body = bodys.first();
		// children() skips text nodes, so index 0 is the first div.
		Elements divs1 = body.children();
		Element div1 = divs1.get(0);
		Element div11 = div1.child(0);
		Element p11 = div11.child(0);
	
		List<Node> p11_listNode = p11.childNodes();
		
		// The p's child nodes are text, br, text, br, text, so index 4 is the third text node. The
		// printed class is TextNode.
		Node node = p11_listNode.get(4);
		
		System.out.println(node.toString());
		System.out.println(node.getClass());
		
	}
}
