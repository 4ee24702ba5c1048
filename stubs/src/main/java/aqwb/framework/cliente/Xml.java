/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.cliente;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/** XML helpers of the message framework stand-in. */
final class Xml {

	private Xml() {
	}

	static String atributo(String nome, String valor) {
		if (valor == null) {
			return "";
		}
		return " " + nome + "=\"" + valor.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
	}

	static Element ler(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
					.getDocumentElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("Mensagem XML inválida: " + xml, e);
		}
	}

	static Element filho(Element pai, String nome) {
		for (Node no = pai.getFirstChild(); no != null; no = no.getNextSibling()) {
			if (no instanceof Element && nome.equals(no.getNodeName())) {
				return (Element) no;
			}
		}
		return null;
	}
}
