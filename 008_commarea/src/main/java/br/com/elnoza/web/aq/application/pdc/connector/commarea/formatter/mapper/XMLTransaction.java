package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper;

import br.com.elnoza.conector.utils.XMLUtils;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.exception.TransactionFormatterException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;

/**
 * Aplica a logica de um documento XML na requisicao e resposta.
 *
 */
public class XMLTransaction {
	
	/**
	 * process name
	 */
	private String processName = null;
	
	/**
	 * path default value xml
	 */
	private String pathDefaultValueXML = null;
	
	/**
	 * process message boolean
	 */
	private boolean processMessage = true;	
	
	/**
	 * input
	 */
	private Element input = null;
	
	/**
	 * output
	 */
	private Element output = null;
	
	/**
	 * transaction
	 */
	private Element transaction = null;	
	
	/**
	 * legacy
	 */
	private Element legacy = null;	
	
	/**
	 * connection type
	 */
	private Element connectionType = null;
	
	/**
	 * pretty format
	 */
	private boolean prettyFormat = true;

	/**
	 * sucess codes
	 */
	private List sucessCodes = null;

	/**
	 * Construtor
	 * 
	 * @param processName process name
	 * @param pathXml path xml
	 */
	public XMLTransaction(String processName, String pathXml) {		
		super();
		
		this.processName = processName;		
		this.pathDefaultValueXML = pathXml;
		
		// Any failure while loading, including a missing resource or malformed XML, surfaces only
		// as TransactionFormatterException with the cause's message appended; the original
		// exception is not chained.
		try {
		
			this.loadXmlTransaction(this.pathDefaultValueXML);
			
		} catch(Exception e) {
			
			throw new TransactionFormatterException(
					"connector.commarea.tr.formatter.xmlTransaction",
					"Erro criando o XMLTransaction.-" + e.getLocalizedMessage());
		}
	}	
	
	/**
	 * Load xml transaction.
	 * 
	 * @param pathXML the path xml
	 * @throws Exception the exception
	 */
	private void loadXmlTransaction(String pathXML) throws Exception {
		
		// The path is resolved against the class loader, so it is a classpath resource name, not a
		// file system path.
		InputStream inputStream = this.getClass().getClassLoader().getResourceAsStream(pathXML);
		
		Document document = XMLUtils.readXMLAsDocument(inputStream);

		// Every child is looked up directly under the root; if input or output is absent, the
		// field stays null and later getters that dereference it throw NullPointerException.
		this.input = document.getRootElement().getChild(XMLTransactionConstants.INPUT);
		
		this.output = document.getRootElement().getChild(XMLTransactionConstants.OUTPUT);
		
		this.transaction = document.getRootElement().getChild(XMLTransactionConstants.FIELD_TRANSACTION);
		
		this.legacy = document.getRootElement().getChild(XMLTransactionConstants.FIELD_LEGACY);
		
		this.connectionType = document.getRootElement().getChild(XMLTransactionConstants.FIELD_CONNECTION_TYPE);
		
		Element element = document.getRootElement().getChild(XMLTransactionConstants.FIELD_PROCESS_MESSAGE);
		
		// processMessage stays true when the element is absent; when present, any text other than
		// "true" (case-insensitive) makes it false.
		if (element != null) {				
			this.processMessage = Boolean.parseBoolean(element.getTextTrim());
		}	
		
		element = document.getRootElement().getChild(XMLTransactionConstants.FIELD_PRETTY_FORMAT);
		
		// Same rule as processMessage: absent keeps true, anything but "true" turns it off.
		if (element != null) {				
			this.prettyFormat = Boolean.parseBoolean(element.getTextTrim());
		}
	}
	
	/**
	 * Gets the transaction value.
	 * 
	 * @return the transaction value
	 */
	public String getTransactionValue() {
		
		// Returns null rather than an empty string when the transaction element is missing.
		if (this.transaction != null) {
			return this.transaction.getTextTrim();
		}
		
		return null;
	}

	/**
	 * Gets the legacy value.
	 * 
	 * @return the legacy value
	 */
	public String getLegacyValue() {
		
		if (this.legacy != null) {
			return this.legacy.getTextTrim();
		}
		
		return null;
	}	
	
	/**
	 * Gets the connection type value.
	 * 
	 * @return the connection type value
	 */
	public String getConnectionTypeValue() {
		
		if (this.connectionType != null) {
			return this.connectionType.getTextTrim();
		}
		
		return null;
	}		
	
	/**
	 * Gets the input children.
	 * 
	 * @return the input children
	 */
	public List getInputChildren() {
		// Requires an input element in the document; there is no null check here.
		return this.input.getChildren();
	}		

	/**
	 * Gets the input field name.
	 * 
	 * @param key the key
	 * @return the input field name
	 */
	private String getInputFieldName(String key) {	
		
		final Element element = this.getFieldElement(key, XMLTransactionConstants.INPUT);
		
		if (element != null) {
			return element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_NAME);
		}
		
		return null;
	}
	
	/**
	 * Gets the input list field.
	 * 
	 * @return the input list field
	 */
	public String getInputListField() {		
		return this.getInputFieldName(XMLTransactionConstants.FIELD_LIST);
	}
	
	/**
	 * Gets the input list field class.
	 * 
	 * @return the input list field class
	 */
	public String getInputListFieldClass() {		
	
		final Element element = this.getFieldElement(XMLTransactionConstants.FIELD_LIST, XMLTransactionConstants.INPUT);
		
		if (element != null) {
			return element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_CLASS);
		}
		
		return null;	
	}	
	
	/**
	 * Checks for restart.
	 * 
	 * @return true, if successful
	 */
	public boolean hasRestart() {
		// A restart is declared only when an input restart element exists and carries a name
		// attribute.
		if (this.getInputRestartField() != null) {
			return true;
		} 
		
		return false;
	}		
	
	/**
	 * Gets the input restart field.
	 * 
	 * @return the input restart field
	 */
	public String getInputRestartField() {
		return this.getInputFieldName(XMLTransactionConstants.FIELD_RESTART);	
	}
	
	/**
	 * Gets the input page field.
	 * 
	 * @return the input page field
	 */
	public String getInputPageField() {		
		return this.getInputFieldName(XMLTransactionConstants.FIELD_PAGE);
	}	
	
	/**
	 * Gets the max restart for page.
	 * 
	 * @return the max restart for page
	 */
	public int getMaxRestartForPage() {		
		
		final Element element = this.getFieldElement(XMLTransactionConstants.FIELD_PAGE, XMLTransactionConstants.INPUT);
		
		// Falls back to 0 when the page element, the maxRestart attribute or a valid number is
		// missing, e.g. maxRestart="5" yields 5 and maxRestart="abc" yields 0.
		int maxRestart = 0;
		
		if (element != null) {
			
			String value = element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_MAX_RESTART);
					
			if (value != null && !value.trim().equals("")) {
				
				try {
					maxRestart = Integer.parseInt(value, XMLTransactionConstants.NUMERO_DEZ);
				} catch(NumberFormatException e) {
					maxRestart = 0;
				}				
			}		
		}
		
		return maxRestart;
	}	
	
	/**
	 * Gets the map for page fields.
	 * 
	 * @return the map for page fields
	 */
	@SuppressWarnings("unchecked")
	public Map getMapForPageFields() {		
	
		// Stays null when there is no input page element, so callers must handle null, not an
		// empty map.
		Map mapPageFields = null;
		
		final Element element = this.getFieldElement(XMLTransactionConstants.FIELD_PAGE, XMLTransactionConstants.INPUT);
		
		if (element != null && element.getChildren() != null) {
			
			mapPageFields = new HashMap();
			
			final Iterator iterator = element.getChildren().iterator();
			
			while(iterator.hasNext()) {
				
				final Element el = (Element) iterator.next();
				
				// Only map children count; each maps its outvalue attribute to its invalue
				// attribute, and a repeated outvalue keeps the last one seen.
				if (el.getName().equals(XMLTransactionConstants.FIELD_MAP)) {
					final String key = el.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_OUTVALUE);
					final String value = el.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_INVALUE);
					
					mapPageFields.put(key,value);
				}				
			}			
		}
		
		return mapPageFields;
	}	
	
	/**
	 * Gets the output message name.
	 * 
	 * @return the output message name
	 */
	public String getOutputMessageField() {
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_MESSAGE);
	}	
	
	/**
	 * Gets the output return code name.
	 * 
	 * @return the output return code name
	 */
	public String getOutputReturnCodeField() {
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_RETURN_CODE);
	}
	
	/**
	 * Gets the output amount field.
	 * 
	 * @return the output amount field
	 */
	public String getOutputAmountField() {
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_AMOUNT);
	}	
	
	/**
	 * Gets the output amount value.
	 * 
	 * @return the output amount value
	 */
	public String getOutputAmountValue() {
		return this.getOutputFieldValue(XMLTransactionConstants.FIELD_AMOUNT);
	}	
	
	/**
	 * Gets the output no used fields.
	 * 
	 * @return the output no used fields
	 */
	public List getOutputNoUsedFields() {
		
		// Returns only field children of output/noused, or null if noused is absent.
		Element element = this.output.getChild(XMLTransactionConstants.FIELD_NOUSED);
		
		if (element != null) {
			return element.getChildren(XMLTransactionConstants.FIELD);
		}
		
		return null;
	}			
	
	/**
	 * Checks if is pretty format.
	 * 
	 * @return true, if is pretty format
	 */
	public boolean isPrettyFormat() {
		return this.prettyFormat;
	}
	
	/**
	 * Gets the field element.
	 * 
	 * @param chave the chave
	 * @param origem the origem
	 * @return the field element
	 */
	private Element getFieldElement(String chave, String origem) {
		
		// Any origin other than INPUT is treated as output.
		if(origem.equals(XMLTransactionConstants.INPUT)) {
			return this.input.getChild(chave);
		} else {
			return this.output.getChild(chave);
		}
	}	
	
	/**
	 * Gets the output field name.
	 * 
	 * @param key the key
	 * @return the output field name
	 */
	private String getOutputFieldName(String key) {
		
		final Element element = this.getFieldElement(key, XMLTransactionConstants.OUTPUT);

		if (element != null) {
			return element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_NAME);	
		}
		
		return null;
	}	
	
	/**
	 * Gets the output field value.
	 * 
	 * @param key the key
	 * @return the output field value
	 */
	private String getOutputFieldValue(String key) {

		final Element element = this.getFieldElement(key,XMLTransactionConstants.OUTPUT);

		if (element != null) {
			return element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_VALUE);
		}
		
		return null;
	}	
	
	/**
	 * Gets the output total bytes.
	 * 
	 * @return the output total bytes
	 */
	public int getOutputTotalBytes() {
		
		// Defaults to 1024 when the bytes attribute is absent; a non-numeric value throws
		// NumberFormatException instead of falling back.
		int bytes = XMLTransactionConstants.NUMERO_1KB;
		
		String value = this.output.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_BYTES);
		
		if (value != null) {
			bytes = Integer.parseInt(value,XMLTransactionConstants.NUMERO_DEZ);
		}
		
		return bytes;
	}
	
	/**
	 * Gets the output children.
	 * 
	 * @return the output children
	 */
	public List getOutputChildren() {
		return this.output.getChildren();
	}
	
	/**
	 * Gets the output class name.
	 * 
	 * @return the output class name
	 */
	public String getOutputClassName() {
		return this.output.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_CLASS);
	}
	
	/**
	 * Gets the output restart field.
	 * 
	 * @return the output restart field
	 */
	public String getOutputRestartField() {		
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_RESTART);
	}
	
	/**
	 * Gets the output page field.
	 * 
	 * @return the output page field
	 */
	public String getOutputPageField() {		
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_PAGE);
	}
	
	/**
	 * Gets the output list field.
	 * 
	 * @return the output list field
	 */
	public String getOutputListField() {
		return this.getOutputFieldName(XMLTransactionConstants.FIELD_LIST);
	}
	
	/**
	 * Gets the output list field class.
	 * 
	 * @return the output list field class
	 */
	public String getOutputListFieldClass() {	
		
		final Element element = this.getFieldElement(XMLTransactionConstants.FIELD_LIST, XMLTransactionConstants.OUTPUT);
		
		if (element != null) {
			return element.getAttributeValue(XMLTransactionConstants.FIELD_ATTRIBUTE_CLASS);
		}
		
		return null;	
	}		
	
	/**
	 * Gets the output list no used fields.
	 * 
	 * @return the output list no used fields
	 */
	public List getOutputListNoUsedFields() {
		
		Element element = this.output.getChild(XMLTransactionConstants.FIELD_LIST);
		
		if (element != null) {
			
			element = element.getChild(XMLTransactionConstants.FIELD_NOUSED);
			
			if (element != null) {
				return element.getChildren(XMLTransactionConstants.FIELD);
			}			
		}
		
		return null;
	}			
	
	/**
	 * Checks if is error.
	 * 
	 * @param code the code
	 * @return true, if is error
	 */
	public boolean isError(String code) {
	
		// A code counts as an error unless it exactly matches one of the configured success
		// values; a null code always counts as an error.
		boolean error = true;
		
		final List list = getSucessCodes();
		
		final Iterator iterator = list.iterator();
		
		while(iterator.hasNext()) {
			final String value = (String) iterator.next();
			
			if (value.equals(code)) {
				
				error = false;
				
				break;
			}
		}

		return error;
	}	
	
	/**
	 * Gets the sucess codes.
	 * 
	 * @return the sucess codes
	 */
	@SuppressWarnings("unchecked")
	public List getSucessCodes() {
		
		// Built once and cached; later calls return the same list. Requires output/sucesscode to
		// exist, otherwise element is null and this throws NullPointerException.
		if (this.sucessCodes == null) {
			
			this.sucessCodes = new ArrayList();
			
			final Element element = this.output.getChild(XMLTransactionConstants.FIELD_SUCESS);
			
			final List list = element.getChildren(XMLTransactionConstants.FIELD_SUCESS_VALUE);
			
			final Iterator iterator = list.iterator();
			
			while(iterator.hasNext()) {			
				final Element value = (Element) iterator.next();				
				// Values are trimmed, so whitespace around codes in the XML does not affect
				// matching in isError.
				this.sucessCodes.add(value.getTextTrim());				
			}			
		}

		return this.sucessCodes;		
	}

	/**
	 * Gets the process name.
	 * 
	 * @return the process name
	 */
	public String getProcessName() {
		return this.processName;
	}		
	
	/**
	 * Checks if is process message.
	 * 
	 * @return true, if is process message
	 */
	public boolean isProcessMessage() {
		return this.processMessage;
	}	
}
