package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper;

import java.util.Hashtable;

/**
 * Factory dos xmls.
 *
 */
public final class XMLTransactionFactory {
	
	/**
	 * factory singleton.
	 */
	private static XMLTransactionFactory factory;

	/**
	 * xml transactions hashtable.
	 */
	private Hashtable xmlTransactionsHashTable = new Hashtable();
	
	/**
	 * Construtor basico.
	 */
	private XMLTransactionFactory() {
	}
	
	/**
	 * Pega a instancia da factory de XMLs
	 * 
	 * @return XMLTransactionFactory instancia.
	 */
	public static XMLTransactionFactory getInstance() {		
		// Lazy creation without synchronization; two threads arriving together may each build a
		// separate factory with its own cache.
		if (factory==null) {
			factory = new XMLTransactionFactory();	
		}
		
		return factory;
	}
	
	/**
	 * Pergunta o documento XML de uma determinada transacao.
	 * 
	 * @param processName nome do processo especificado no XML.
	 * @param pathXml caminho do XML no classpath.
	 * @return XMLTransaction contem o documento XML para o processo.
	 */
    public XMLTransaction getXMLTransaction(String processName, String pathXml) {
    	// Transactions are cached by process name only; a later call with the same name but a
    	// different path returns the first one loaded.
    	if (!this.getXmlTransactionsHashTable().containsKey(processName)) {
    		
    		// A construction failure propagates out and nothing is cached, so the next call
    		// retries the load.
    		XMLTransaction xmlTransaction = new XMLTransaction(processName, pathXml);
    		
    		this.getXmlTransactionsHashTable().put(processName, xmlTransaction);
    	}

    	Object obj = this.getXmlTransactionsHashTable().get(processName);
    	
    	if (obj instanceof XMLTransaction) {
    		return (XMLTransaction)obj;
    	}
    	
    	return null;
    }

	/**
	 * Pega o hashtable de xmls.
	 * 
	 * @return Hashtable xmls.
	 */
	private Hashtable getXmlTransactionsHashTable() {
		return xmlTransactionsHashTable;
	}
}
