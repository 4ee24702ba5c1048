/*
 * Turns a flat input XML message into a backend TransactionRequest, and turns the backend's
 * response messages back into an output XML string, both driven by a per-transaction
 * XMLTransaction mapping. recuperaXmlTransaction finds the mapping file path for a transaction
 * name in the loaded Properties and asks XMLTransactionFactory for the mapping.
 * createTransactionRequest parses the input, has a copy provider build the request, writes default
 * and version fields from the mapping's input section, then copies each matching input element,
 * formatted by the data container's size, type and pic attributes. processMessage converts each
 * response TransactionMessage into a JDOM tree, flattens it by the mapping, merges list
 * occurrences across messages, strips unused fields and serializes it. Collaborators come in
 * through setters, and afterPropertiesSet asserts they are present.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.impl;

import br.com.elnoza.conector.commarea.formatter.copys.ICopyProviderFactory;
import br.com.elnoza.conector.pdc.integrator.TransactionMessage;
import br.com.elnoza.conector.pdc.integrator.TransactionMessageUtils;
import br.com.elnoza.conector.pdc.integrator.TransactionRequest;
import br.com.elnoza.conector.pdc.xml.data.DataContainer;
import br.com.elnoza.conector.pdc.xml.data.IDataContainer;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaConnectorException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.exception.PdcCommareaFunctionalException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.ITransactionFormatter;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.exception.TransactionFormatterException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper.XMLTransaction;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper.XMLTransactionFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.IllegalDataException;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.springframework.util.Assert;

/**
 * TransactionFormatterImpl: sob esta classe esta acesso do connector pdc a recuperação do xml de 
 * pre formatacao para criar o xml do TransactionRequest.
 * 
 * Três métodos principais:
 * 
 * public XMLTransaction recuperaXmlTransaction(String transactionName) throws TransactionFormatterException;
 * public TransactionRequest createTransactionRequest(String transactionName,   
 *                                                         String transactionMessage, 
 *                                                         XMLTransaction xmlTransaction, String versao) throws TransactionFormatterException;
 * public String processMessage(
 *        List list, XMLTransaction xmlTransaction) throws TransactionFormatterException;
 * 
 * 
 */
public class TransactionFormatterImpl implements ITransactionFormatter {

	/**
	 * Used for debug and error logging by most methods here; afterPropertiesSet asserts it is set.
	 */
	private ILogManager logManager = null;

	/**
	 * Maps a transaction name to the path of its mapping XML; recuperaXmlTransaction accepts only
	 * String values.
	 */
	private Properties properties = null;

	/**
	 * Assigning this default loads nothing: properties stays null until setPropertiesFile or
	 * setProperties is called.
	 */
	private String propertiesFile = "transactionRequestFormatter.properties";

	/**
	 * Supplies, per transaction name, the copy provider that creates the empty TransactionRequest
	 * whose message holds the field layout.
	 */
	private ICopyProviderFactory copyProviderFactory;

	
	/**
	 * Parse and I/O errors are only logged and null is returned, so in createTransactionRequest a
	 * malformed message surfaces as a generic exception when the root element is read, which is
	 * then wrapped.
	 */
	private Document createDocument(String transactionMessage) {
		StringReader reader = new StringReader(transactionMessage);
		Document doc = null;

		SAXBuilder builder = new SAXBuilder();
		// Entidades externas desabilitadas (XXE)
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try {
			doc = builder.build(reader);
			getLogManager().debug(this, "Document criado com exito");
		} catch (JDOMException  e) {
			getLogManager().error(this, e);
		} catch (IOException e) {
			getLogManager().error(this, e);
		}

		return doc;
	}

	/**
	 * A TransactionFormatterException from the factory is rethrown as is; any other failure is
	 * wrapped under the xmlTransaction key, and a missing path raises the xmlPath key.
	 */
	public XMLTransaction recuperaXmlTransaction(String transactionName) throws TransactionFormatterException {
		String xmlPath;
		XMLTransaction ret = null;

		// Properties.get returns Object; the instanceof test also rejects null, so an unknown
		// transaction name goes to the else branch.
		if (getProperties() != null && getProperties().get(transactionName) instanceof String) {
			try {
				xmlPath = (String) getProperties().get(transactionName);
				ret = XMLTransactionFactory.getInstance().getXMLTransaction(transactionName, xmlPath);
			} catch (TransactionFormatterException ce) {
				throw ce;
			} catch (Exception e) {
				throw new TransactionFormatterException("connector.commarea.tr.formatter.xmlTransaction",
						"Nao e possivel criar o XMLTransaction para a transacao [" + transactionName + "]. - "
								+ e.getLocalizedMessage(), e);
			}
		} else {
			throw new TransactionFormatterException("connector.commarea.tr.formatter.xmlPath",
					"Nao e possivel recuperar o arquivo xml do XMLTransaction para a transacao [" + transactionName
							+ "]");
		}

		return ret;
	}

	/**
	 * Steps run in order: parse, then build the request from the root's direct children, with the
	 * backend type taken from the mapping's connection type value. Non-formatter exceptions are
	 * wrapped under the createTransactionRequest key.
	 */
	public TransactionRequest createTransactionRequest(String transactionName, String transactionMessage,
			XMLTransaction xmlTransaction, String versao) throws TransactionFormatterException {
		TransactionRequest tr;
		Document doc;

		try {

			doc = createDocument(transactionMessage);

			tr = loadTransactionRequest(transactionName, xmlTransaction, xmlTransaction.getConnectionTypeValue(),
					versao, doc.getRootElement().getChildren());

		} catch (TransactionFormatterException ce) {
			throw ce;
		} catch (Exception e) {
			throw new TransactionFormatterException(
					"connector.commarea.tr.formatter.createTransactionRequest",
					"Erro generico em createTransactionRequest para transacao [" + transactionName + "].- "
							+ e.getMessage(), e);
		}

		return tr;
	}

	/**
	 * Mapping defaults are written first, and input fields are written after them, so a field
	 * present in both is set last from the input.
	 */
	private TransactionRequest loadTransactionRequest(String transactionName, XMLTransaction xmlTransaction,
			String connectionTypeValue, String versao, List lista) {
		TransactionRequest tr;
		tr = getCopyProviderFactory().getCopyProvider(transactionName).createTransactionRequest();
		tr.setBackEnd(connectionTypeValue);

		getLogManager().debug(this, "Tipo de transacao: " + tr.getBackEnd());

		inicializeTransactionMessage(tr.getRequest(), xmlTransaction, versao);

		IDataContainer dc;
		Element elemento;
		String elementValue;

		// Pega lista de elementos do arquivo input xml
		Element element;
		List elemList = new ArrayList();
		// Each top-level input element is either a list occurrence (its name equals the input list
		// field class), which is deferred, or a simple field looked up by name; names with no data
		// container are dropped without error.
		for (int i = 0; i < lista.size(); i++) {
			elemento = (Element) lista.get(i);
			if (elemento.getName().equals(xmlTransaction.getInputListFieldClass())) {
				elemList.add(elemento);
			} else {
				dc = tr.getRequest().getMessage().getDataContainerByName(elemento.getName());
				if (dc != null) {
					// A missing or non-numeric size attribute throws NumberFormatException, which
					// createTransactionRequest wraps into its generic error.
					int size = Integer.parseInt(dc.getAttribute("size"));
					String type = dc.getAttribute("type");
					String pic = dc.getAttribute("pic");

					elementValue = TransactionMessageUtils.formatField(elemento.getValue(), size, type, pic);

					// The parent container's name attribute identifies the group the field belongs
					// to; a null occurrence marks a non-repeating field.
					tr.getRequest().setData(dc.getParent().getAttribute("name"), elemento.getName(), elementValue, null);
				}
			}
		}

		// Se a transacao possuir inputListField
		if (xmlTransaction.getInputListField() != null && elemList.size() > 0) {
			// Occurrences are numbered from 1 in document order, so the third list element in the
			// input is written with occurrence "3". Collected list elements are ignored when the
			// mapping declares no input list field.
			for (int i = 0; i < elemList.size(); i++) {
				element = (Element) elemList.get(i);
				inicializeInputList(tr.getRequest(), element.getChildren(), i + 1);
			}
		}

		return tr;
	}

	/**
	 * Writes every child of one list element into the request under the given occurrence, passed
	 * as a string; children without a matching data container are skipped.
	 */
	private void inicializeInputList(TransactionMessage message, List list, int occur) {
		Element element;
		IDataContainer dc;
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			element = (Element) iterator.next();
			dc = message.getMessage().getDataContainerByName(element.getName());
			if (dc != null) {
				int size = Integer.parseInt(dc.getAttribute("size"));
				String type = dc.getAttribute("type");
				String pic = dc.getAttribute("pic");

				String elementValue = TransactionMessageUtils.formatField(element.getValue(), size, type, pic);

				message.setData(dc.getParent().getAttribute("name"), element.getName(), elementValue, String
						.valueOf(occur));
			}
		}
	}

	/**
	 * Each input child of the mapping names a field in its name attribute. A "version" element
	 * takes the caller's versao instead of its text, "list" and "page" elements are skipped
	 * entirely, and any other element supplies its text as a fixed value. The same message passed
	 * in is returned.
	 */
	private TransactionMessage inicializeTransactionMessage(
			TransactionMessage tm, XMLTransaction xmlTransaction, String versao) {
		String field;
		String value;
		String elementValue;
		IDataContainer dc;// mensagem de requisicao de saida
		List list = xmlTransaction.getInputChildren();
		Element element;
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			element = (Element) iterator.next();
			field = element.getAttributeValue("name");

			value = null;

			if (element.getName().equals("version")) {
				value = versao;
			} else if (element.getName().equals("list")) {
				continue;
			} else if (element.getName().equals("page")) {
				continue;
			} else {
				value = element.getText();
			}
			// The lookup uses the name attribute, not the element name as loadTransactionRequest
			// does.
			dc = tm.getMessage().getDataContainerByName(field);
			if (dc != null) {

				int size = Integer.parseInt(dc.getAttribute("size"));
				String type = dc.getAttribute("type");
				String pic = dc.getAttribute("pic");

				elementValue = TransactionMessageUtils.formatField(value, size, type, pic);

				tm.setData(dc.getParent().getAttribute("name"), field, elementValue, null);
			}
		}
		return tm;
	}

	/**
	 * For the first message (index 0) the flattened tree itself becomes the accumulating result,
	 * renamed to the output class name; later messages only contribute list entries to the element
	 * passed in. Without an output list field, later messages add nothing and the element is
	 * returned unchanged.
	 */
	private Element processTransactionMessage(Element element, TransactionMessage message,
			XMLTransaction xmlTransaction, int index) throws TransactionFormatterException {
		Element elementDom = null;

		elementDom = toElement(message.getMessage());

		elementDom = transformaElement(elementDom, null, xmlTransaction);

		if (index == 0) {
			element = elementDom;
			element.setName(xmlTransaction.getOutputClassName());
		}

		// The number of list entries to keep comes from a field of the flattened response, else
		// from the fixed outputAmountValue; parse or lookup failures are logged and leave 0, which
		// keeps no entries. Example: amount field text "3" with five list entries appends the
		// first three.
		if (xmlTransaction.getOutputListField() != null) {
			int qtde = 0;
			if (xmlTransaction.getOutputAmountField() != null) {
				try {
					qtde = Integer.parseInt(elementDom.getChild(xmlTransaction.getOutputAmountField()).getText(), 10);
				} catch (NumberFormatException e) {
					getLogManager().error(
							this,
							"Erro ao converter o valor do campo " + xmlTransaction.getOutputAmountField()
									+ " do processName " + xmlTransaction.getProcessName(), e);
				} catch (NullPointerException e) {
					getLogManager().error(
							this,
							"Erro ao obter o valor do campo " + xmlTransaction.getOutputAmountField()
									+ " do processName " + xmlTransaction.getProcessName(), e);
				} catch (Exception e) {
					getLogManager().error(
							this,
							"Erro generico ao processar a mensagem do processName "
									+ xmlTransaction.getProcessName(), e);
				}
			} else if (xmlTransaction.getOutputAmountValue() != null) {
				try {
					qtde = Integer.parseInt(xmlTransaction.getOutputAmountValue(), 10);
				} catch (NumberFormatException e) {
					getLogManager().error(
							this,
							"Erro ao converter o valor do campo " + xmlTransaction.getOutputAmountValue()
									+ " do processName " + xmlTransaction.getProcessName(), e);
				} catch (NullPointerException e) {
					getLogManager().error(
							this,
							"Erro ao obter o valor do campo " + xmlTransaction.getOutputAmountValue()
									+ " do processName " + xmlTransaction.getProcessName(), e);
				} catch (Exception e) {
					getLogManager().error(
							this,
							"Erro generico ao processar a mensagem do processName "
									+ xmlTransaction.getProcessName(), e);
				}
			}
			
			// removeContent takes all children off the response tree. The counter j restarts per
			// message, so each message contributes up to qtde list entries. Non-list children are
			// re-added only for index 0, which keeps header fields once in their original order.
			List allChilds = elementDom.removeContent();
			int j = 0;
			Element el;
			for (Iterator iter = allChilds.iterator(); iter.hasNext();) {
				el = (Element) iter.next();
				if (el.getName().equals(xmlTransaction.getOutputListFieldClass())) {
					if (j < qtde) {
						element.addContent(el.detach());
						j++;
					}
				} else {
					if (index > 0) {
						continue;
					}
					element.addContent(el.detach());
				}
			}
		}
		return element;
	}

	/**
	 * With isProcessMessage, every list item must be a TransactionMessage, and messages are folded
	 * in order with their index; otherwise the first item is taken as a ready element and only
	 * renamed. An empty list in processing mode leaves element null and raises the elementNull
	 * error. Functional and connector exceptions pass through unwrapped; other failures are
	 * wrapped under the processMessage key.
	 */
	public String processMessage(List list, XMLTransaction xmlTransaction) throws TransactionFormatterException {
		try {
			int i = 0;
			Element element = null;
			String processName = null;
			if (xmlTransaction != null) {
				processName = xmlTransaction.getProcessName();
			}
			getLogManager().debug(this, "Procesando mensagem para processName [" + processName + "]");

			if (xmlTransaction.isProcessMessage()) {
				TransactionMessage message;
				for (Iterator iter = list.iterator(); iter.hasNext();) {
					Object obj = iter.next();
					if (!(obj instanceof TransactionMessage)) {
						throw new TransactionFormatterException(
								"connector.commarea.tr.formatter.transactionMessage",
								"Erro processando mensagem de resposta da execucao da transacao");
					} else {
						message = (TransactionMessage) obj;

						element = processTransactionMessage(element, message, xmlTransaction, i);
						i++;
					}
				}
			} else {
				// An empty list throws IndexOutOfBoundsException here, and a non-Element item
				// throws ClassCastException; both reach the generic catch.
				element = (Element) list.get(0);
				element.setName(xmlTransaction.getOutputClassName());
			}

			if (element == null) {
				getLogManager().debug(this, "Erro processando a mensagem de resposta de execucao da transacao.");
				throw new TransactionFormatterException("connector.commarea.tr.formatter.elementNull",
						"Erro processando a mensagem de resposta de execucao da transacao");
			}
			// Unused fields are stripped only after all messages are merged, so the rules apply to
			// the combined list entries.
			element = removeNoUsedValues(element, xmlTransaction);

			XMLOutputter outputter = new XMLOutputter();
			// The pretty or raw choice affects only whitespace in the returned string.
			if (xmlTransaction.isPrettyFormat()) {
				outputter.setFormat(Format.getPrettyFormat());
			} else {
				outputter.setFormat(Format.getRawFormat());
			}
			String out = outputter.outputString(element);
			getLogManager().debug(getClass(), "Processo " + xmlTransaction.getProcessName()
					+ " executado com sucesso.");
			return out;
		} catch (TransactionFormatterException ce) {
			throw ce;
		} catch (PdcCommareaFunctionalException pde) {
			throw pde;
		} catch (PdcCommareaConnectorException cde) {
			throw cde;
		} catch (Exception e) {
			throw new TransactionFormatterException("connector.commarea.tr.formatter.processMessage",
					"Erro generico em processMessage para transacao [" + xmlTransaction.getProcessName() + "]. - "
							+ e.getMessage(), e);
		}

	}

	/**
	 * Rewrites a tree produced by toElement into plain named elements. A named "register" is a
	 * group whose content is flattened into the nearest parent, so group wrappers disappear. Other
	 * named children become elements carrying their value attribute as text; unnamed children
	 * other than "value" are kept as they are, and "value" children are dropped.
	 */
	private Element transformaElement(Element element, Element parent, XMLTransaction xmlTransaction) {
		if (element.getChildren() != null) {
			List list = element.removeContent();
			String value;
			String name;
			Element el;
			for (int i = 0; i < list.size(); i++) {
				Element elementChild = (Element) list.get(i);
				name = elementChild.getAttributeValue("name");
				if (elementChild.getName().equals("register") && name != null) {
					// Example: a list register with two occurrence children becomes two elements
					// named by the output list field class, each holding one occurrence's
					// flattened fields. The register is then flattened below, so both list
					// elements land directly in the parent.
					if (name.equals(xmlTransaction.getOutputListField())) {
						List childs = elementChild.removeContent();
						ArrayList arrayList = new ArrayList();
						for (int j = 0; j < childs.size(); j++) {
							el = new Element(xmlTransaction.getOutputListFieldClass());
							Element child = (Element) childs.get(j);
							// The child's content is moved into el, passed as the parent; the
							// returned child is not used.
							child = transformaElement(child, el, xmlTransaction);
							arrayList.add(el);
						}
						elementChild.addContent(arrayList);
					}
					// At the top level a group's fields go onto the element being rebuilt; deeper
					// down they go to the same parent, so nested registers all end up on one
					// level.
					if (parent == null) {
						elementChild = transformaElement(elementChild, element, xmlTransaction);
					} else {
						elementChild = transformaElement(elementChild, parent, xmlTransaction);
					}
				} else if (name != null) {
					value = elementChild.getAttributeValue("value");
					el = new Element(name);
					if (value != null) {
						el.addContent(value);
					}
					if (parent != null) {
						parent.addContent(el);
					} else {
						element.addContent(el);
					}
				} else if (!elementChild.getName().equalsIgnoreCase("value")) {
					if (parent != null) {
						parent.addContent(elementChild);
					} else {
						element.addContent(elementChild);
					}
				}

			}
		}
		return element;
	}

	/**
	 * Leaf containers become text elements, containers with children become nested elements, and
	 * every attribute of the container is copied.
	 */
	private Element toElement(IDataContainer dc) {
		Element element = new Element(dc.getName());
		List lChildren = dc.getChildren();

		if (lChildren.size() == 0) {
			String valorText = dc.getValue();
			try {
				element.setText(valorText);
			} catch (IllegalDataException ex) {
				// JDOM rejects the NUL character as XML data, so a value containing it is retried
				// with each NUL replaced by a space, e.g. "AB\0\0" becomes "AB  "; any other
				// illegal character is rethrown.
				if (valorText.indexOf('\0') > -1) {
					valorText = valorText.replace('\0', ' ');
					element.setText(valorText);
				} else {
					throw ex;
				}
			}
		} else {
			Iterator itChildren = lChildren.iterator();
			while (itChildren.hasNext()) {
				DataContainer dcChild = (DataContainer) itChildren.next();
				// A child that fails conversion becomes a "value" element reading ERROR CONVERSION
				// instead of aborting the whole tree; transformaElement later drops "value"
				// children.
				try {
					element.addContent(toElement(dcChild));
				} catch (Exception ex) {
					Element eChild = new Element("value");
					eChild.addContent("ERROR CONVERSION");

					element.addContent(eChild);
				}
			}
		}

		Iterator itAttr = dc.getAttributeIterator();
		String attr = null;
		while (itAttr.hasNext()) {
			attr = (String) itAttr.next();
			String valorAttr = dc.getAttribute(attr);
			try {
				element.setAttribute(attr, valorAttr);
			} catch (IllegalDataException ex) {
				if (valorAttr.indexOf('\0') > -1) {
					valorAttr = valorAttr.replace('\0', ' ');
					element.setAttribute(attr, valorAttr);
				} else {
					throw ex;
				}
			}
		}

		return element;
	}

	/**
	 * Names in outputNoUsedFields are removed from the root's direct children; names in
	 * outputListNoUsedFields are removed from every list-class element directly under the root. A
	 * null list skips its step.
	 */
	private Element removeNoUsedValues(Element element, XMLTransaction xmlTransaction) {
		Element e;
		List list = xmlTransaction.getOutputNoUsedFields();
		Iterator iterator;
		if (list != null) {
			iterator = list.iterator();
			while (iterator.hasNext()) {
				e = (Element) iterator.next();
				element.removeChildren(e.getAttributeValue("name"));
			}
		}
		list = xmlTransaction.getOutputListNoUsedFields();
		if (list != null) {
			Element elNU;
			Iterator iterNoUsed = list.iterator();
			while (iterNoUsed.hasNext()) {
				elNU = (Element) iterNoUsed.next();
				Element el;
				Iterator iterElement = element.getChildren(xmlTransaction.getOutputListFieldClass()).iterator();
				while (iterElement.hasNext()) {
					el = (Element) iterElement.next();
					el.removeChildren(elNU.getAttributeValue("name"));
				}

			}
		}
		return element;
	}

	public Properties getProperties() {
		return properties;
	}

	public String getPropertiesFile() {
		return propertiesFile;
	}

	/**
	 * The resource is read through the class loader. Any failure, including a missing resource
	 * that leaves the stream null, becomes a TransactionFormatterException under the
	 * loadPropertiesFile key, without the original cause attached.
	 */
	private Properties recuperaProperties(String propertiesPath) {
		Properties props;
		props = new Properties();
		try {
			props.load(getClass().getClassLoader().getResourceAsStream(propertiesPath));
		} catch (Throwable error) {
			throw new TransactionFormatterException("connector.commarea.tr.formatter.loadPropertiesFile",
					"Erro ao ler arquivo de propriedades de localizacoes de xml de mapeamento de transacoes  do connector. ["
							+ propertiesPath + "]");
		}
		return props;
	}

	public void setProperties(Properties propertiesArg) {
		this.properties = propertiesArg;
	}

	/**
	 * Records the name and loads the file at once, replacing any properties set before.
	 */
	public void setPropertiesFile(String file) {
		propertiesFile = file;
		setProperties(recuperaProperties(file));
	}

	public ILogManager getLogManager() {
		return logManager;
	}

	public void setLogManager(ILogManager logManagerArg) {
		this.logManager = logManagerArg;
	}

	/**
	 * Assert.notNull throws IllegalArgumentException with the given message. Whether the
	 * properties actually loaded is not checked here.
	 */
	public void afterPropertiesSet() throws Exception {
		Assert.notNull(logManager, "atributo 'logManager' precisa estar especificado");
		Assert.notNull(this.propertiesFile, "atributo 'propertiesFile' precisa estar especificado");		
		Assert.notNull(this.copyProviderFactory, "atributo 'copyProviderFactory' precisa estar especificado");
	}

	public ICopyProviderFactory getCopyProviderFactory() {
		return copyProviderFactory;
	}

	public void setCopyProviderFactory(ICopyProviderFactory copyProviderFactoryArg) {
		copyProviderFactory = copyProviderFactoryArg;
	}		
}
