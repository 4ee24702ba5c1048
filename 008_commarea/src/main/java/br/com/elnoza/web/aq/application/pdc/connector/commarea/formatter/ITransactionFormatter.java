/*
 * The connector calls these in order. recuperaXmlTransaction looks up the XMLTransaction for a
 * process. createTransactionRequest builds the legacy request from the payload, the version and
 * that mapping. processMessage turns the list returned by the listener into the output string.
 */
package br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter;

import br.com.elnoza.conector.pdc.integrator.TransactionRequest;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.exception.TransactionFormatterException;
import br.com.elnoza.web.aq.application.pdc.connector.commarea.formatter.mapper.XMLTransaction;

import java.util.List;

public interface ITransactionFormatter {
	
	TransactionRequest createTransactionRequest(String processNameArg, String transactionArg, XMLTransaction xml, String version) throws TransactionFormatterException;
	
	String processMessage(List outputMessageFromLegacy, XMLTransaction xml) throws TransactionFormatterException;

	XMLTransaction recuperaXmlTransaction (String processName) throws TransactionFormatterException;
}
