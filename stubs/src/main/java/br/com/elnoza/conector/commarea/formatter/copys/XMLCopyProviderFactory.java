/* Stand-in for the copy provider factory of the commarea connector library (br.com.elnoza.conector, not on Maven
 * Central): the copy (commarea layout) of each transaction is read from an XML resource on the classpath. */
package br.com.elnoza.conector.commarea.formatter.copys;

import br.com.elnoza.conector.pdc.integrator.TransactionMessage;
import br.com.elnoza.conector.pdc.integrator.TransactionRequest;
import br.com.elnoza.conector.pdc.xml.data.DataContainer;
import br.com.elnoza.conector.utils.XMLUtils;

import java.io.InputStream;
import java.util.Iterator;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Reads the copy of transaction T from the classpath resource copyPath + T + ".xml": a root
 * element holding "register" elements (attribute name) that hold "field" elements (attributes
 * name, size, type, pic and an optional default value) or further registers.
 */
public class XMLCopyProviderFactory implements ICopyProviderFactory {

	private String copyPath = "copys/";

	public ICopyProvider getCopyProvider(final String transactionName) {
		final String resource = copyPath + transactionName + ".xml";
		InputStream in = getClass().getClassLoader().getResourceAsStream(resource);
		if (in == null) {
			throw new IllegalArgumentException("copy not found: " + resource);
		}
		final Element root;
		try {
			Document document = XMLUtils.readXMLAsDocument(in);
			root = document.getRootElement();
		} catch (Exception e) {
			throw new IllegalArgumentException("copy unreadable: " + resource, e);
		}
		return new ICopyProvider() {
			public TransactionRequest createTransactionRequest() {
				return new TransactionRequest(new TransactionMessage(toContainer(root)));
			}
		};
	}

	private static DataContainer toContainer(Element element) {
		DataContainer dc = new DataContainer(element.getName());
		for (Iterator it = element.getAttributes().iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			dc.setAttribute(attribute.getName(), attribute.getValue());
		}
		for (Iterator it = element.getChildren().iterator(); it.hasNext();) {
			dc.addChild(toContainer((Element) it.next()));
		}
		return dc;
	}

	public String getCopyPath() {
		return copyPath;
	}

	public void setCopyPath(String copyPath) {
		this.copyPath = copyPath;
	}
}
