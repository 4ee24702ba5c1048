package br.com.elnoza.web.aq.application.pdc.connector.mock;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.utils.StringUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Matches a request XML against the transactions of a mock process file and builds the response
 * XML.
 */
public class MockComparator {
	
	private static ILogManager log = BradescoCommonServiceFactory.getLogManager();
	
	/**
	 * Procura no xmlMock a resposta correspondente à requisição; se não houver,
	 * usa a resposta da transaction default.
	 * 
	 * @param request
	 * @param xmlMockProcess
	 * @return XML de resposta ou null
	 */
	public String extractResponse(ExecuteProcessRequest request, String xmlMockProcess) {
		
    	// Criando o parser do XML
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
    	DocumentBuilder docBuilder = null;
    	
    	// Definindo o DOM da requisição e o DOM do xmlMock
    	Document requestDOM = null;
    	Document mockProcessDOM = null;
    	
    	StringBuffer buffer = null;
    	
    	String response = null;
    	
    	try {
    		
    		// Criando o parser sem resolução de entidades externas
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		// External entities are turned off for both inputs, so parsing never fetches outside
    		// resources.
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		docBuilderFactory.setExpandEntityReferences(false);
    		docBuilder = docBuilderFactory.newDocumentBuilder();
    		
    		// Preparando os inputs
			InputSource requestInputStream = new InputSource (new StringReader (request.getProcessRequest()));
			// The caller decodes the mock file with the platform charset, so these bytes are the
			// file's own and the parser keeps the encoding the file declares.
			ByteArrayInputStream processInputStream = new ByteArrayInputStream (xmlMockProcess.getBytes());
    	
    		// Criando os DOM 
    		requestDOM = docBuilder.parse(requestInputStream);
    		mockProcessDOM = docBuilder.parse(processInputStream);
    		
    		// Recuperando o elemento principal do request
    		requestDOM.normalize();
    		Element root = requestDOM.getDocumentElement();
    		
    		buffer = new StringBuffer();
    		
    		// Turns the whole request tree into one predicate. For example,
    		// <xRequest><a>1</a></xRequest> becomes "xRequest[a = '1']".
    		buildXPathForElement(root, buffer);
    		
    		// Abstraindo a factory com metodos de XPath Expression
    		XPath xpath = XPathFactory.newInstance().newXPath();
    		
    		// Extraindo o XPath montado durante o build Node
    		String xpathString = buffer.toString();

    		// The process root name, such as "xRequest" for "p.x", is renamed to "request" to
    		// match the mock file nodes. replaceFirst treats the name as a regex.
    		xpathString = xpathString.replaceFirst(getBaseProcessName(request.getProcessName()).concat("Request"), MockConstants.REQUEST);
    		
    		// Montando a expressão e avaliando para ver se possui correspondencia com o xmlMock
    		XPathExpression expression = xpath.compile("//" + xpathString);
    		Object result = expression.evaluate (mockProcessDOM, XPathConstants.NODE);
    		
    		
			// Encontrou request correspondente: usa a response irmã; senão usa a transaction default
			if (result != null) {
				expression = xpath.compile(MockConstants.RESPONSE);
				// The response is looked up as a sibling of the matched request, under the same
				// transaction.
				Node responseNode = (Node)expression.evaluate (((Node)result).getParentNode(), XPathConstants.NODE);
				
				if (responseNode != null) {
					response = transformResponse(request.getProcessName(), responseNode);
				}
			} else {
				// With no match, the response from the transaction typed "default" is used. A null
				// node here makes transformResponse return null.
				expression = xpath.compile (MockConstants.XMLMOCKPROCESS_EXP);
				Node responseDefault = (Node)expression.evaluate (mockProcessDOM, XPathConstants.NODE);
				response = transformResponse(request.getProcessName(), responseDefault);
			}
    		
    	} catch (Exception e) {
    		// All failures are logged and give null, which the caller reports as an error.
    		log.error(this, e);
    	}
    	
    	return response;
	}
	
	
	/**
	 * Constrói o DOM do XMLMock. Se houver pelo menos um nó "/process/transactions/transaction/response" com a tag "default",
	 * então é uma nova especificação de mock
	 * 
	 * @param xml XML do mockProcess
	 * @return true/false Se true uma nova versão do mockProcess 
	 */
	public boolean isNewMockProcessXML(String xml) {
		
    	// Criando o parser do XML
		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
    	DocumentBuilder docBuilder = null;
    	
    	// Definindo o DOM do xmlMock
    	Document dom = null;

    	try {
    		
    		// Criando o parser sem resolução de entidades externas
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    		docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    		docBuilderFactory.setExpandEntityReferences(false);
    		docBuilder = docBuilderFactory.newDocumentBuilder();
    		
    		// Preparando os inputs
    		ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
    		
    		// Construindo o DOM a partir do input
   			dom = docBuilder.parse(is);
    		
    		XPath xpath = XPathFactory.newInstance().newXPath();
    		
    		// Montando a expressão e avaliando para ver se possui correspondencia com o xmlMock
    		XPathExpression expression = xpath.compile (MockConstants.XMLMOCKPROCESS_EXP);
    		
    		Object object = expression.evaluate(dom, XPathConstants.NODE);
    		
    		if (object == null) return false;
    		
    		return true;
    		
    	} catch (Exception e) {
    		log.error(this, e);
    	}
    	
		return false;	
	}

	/**
	 * Monta recursivamente a expressão XPath que representa o elemento e seus irmãos
	 * 
	 * @param element
	 * @param buffer
	 */
	private void buildXPathForElement(Node element, StringBuffer buffer) {
			
		Node currentNode = element;
		
		while (currentNode != null) {
			
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
	
				// Recuperando o nome do elemento
				String nodeName = currentNode.getNodeName();

				buffer.append(nodeName);

				// Verificando se o nó atual possui elemento nó filho
				if (hasChildNodes(currentNode)) {
					buffer.append("[");
					buildXPathForElement (currentNode.getFirstChild(), buffer);
					buffer.append("]");
				}

				// Recuperando o valor do texto do nó
				String nodeValue = getTextNodeValue (currentNode);
				// Text is compared only for elements without child elements. The value is quoted
				// without escaping, so a single quote in the data breaks the expression.
				if (nodeValue != null && !hasChildNodes(currentNode)) {
					buffer.append(" = '");
					buffer.append (nodeValue);
					buffer.append("'");
				}

				// " and " is added only when another element sibling follows.
				buffer.append (hasNextElementSibling(currentNode) ? " and " : "");
			}
			currentNode = currentNode.getNextSibling();
		}
		
	}
	
	
	private boolean hasNextElementSibling(Node node) {
		for (Node sibling = node.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
			if (sibling.getNodeType() == Node.ELEMENT_NODE) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Verifica se o nó possui algum filho do tipo elemento
	 * 
	 * @param node
	 * @return true se houver filho elemento
	 */
	private boolean hasChildNodes(Node node) {
		
		NodeList nodeList = node.getChildNodes();
		
		for (int i = 0, n = nodeList.getLength(); i < n; i++) {
			Node currentNode = nodeList.item(i);
			if (currentNode.getNodeType() == Node.ELEMENT_NODE) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Retorna o valor do primeiro filho de texto do nó
	 * 
	 * @param node
	 * @return valor do texto ou null
	 */
	private String getTextNodeValue(Node node) {

		NodeList nodeList = node.getChildNodes();

		for (int i = 0, n = nodeList.getLength(); i < n; i++) {
			Node currentNode = nodeList.item(i);
			if (currentNode.getNodeType() == Node.TEXT_NODE) {
				return currentNode.getNodeValue();
			}
		}

		return null;
	}
	
	/*
	 * Monta o XML de resposta do processo a partir dos filhos do nó response
	 */
	private String transformResponse (String processName, Node responseNode) {

		try { 
			
			// Estruturas para a construção do DOM com respostas
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
			Document dom = docBuilder.newDocument();
			
			String baseProcessName = getBaseProcessName (processName);
			Element responseRoot = dom.createElement(baseProcessName.concat(StringUtils.capitalize(MockConstants.RESPONSE)));
			
			NodeList nodeList = responseNode.getChildNodes();
			for (int i = 0, n = nodeList.getLength(); i < n; i++) {
				Node currentNode = nodeList.item(i);
				
				Node importedNode = dom.importNode(currentNode, true);
				responseRoot.appendChild(importedNode);
			}
			
			dom.appendChild(responseRoot);
			
			// Criando o fonte de dados para transformação e o transformer
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			
	        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
	        DOMSource source = new DOMSource(dom);
		
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        // The bytes are written and decoded as UTF-8. The
	        // writer is never flushed, so buffered output may not reach the stream.
	        transformer.transform(source, new StreamResult(new OutputStreamWriter(baos, "UTF-8")));
	        
	        return new String(baos.toByteArray(), "UTF-8");
	            
		} catch (Exception e) {
    		log.error(this, e);
    	}

		return null;
	}
	
	private String getBaseProcessName(String fullProcessName) {
		// Keeps the text after the last dot, for example "a.b.Proc" gives "Proc". A name with no
		// dot is returned whole, and null throws.
		return fullProcessName.substring(fullProcessName.lastIndexOf('.') + 1);
	}
}
