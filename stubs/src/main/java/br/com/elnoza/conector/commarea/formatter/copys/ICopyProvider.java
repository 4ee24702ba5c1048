/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.commarea.formatter.copys;

import br.com.elnoza.conector.pdc.integrator.TransactionRequest;

/** The copy (commarea layout) of one transaction. */
public interface ICopyProvider {

	/** A new request whose message has the registers and fields of the copy, still empty. */
	TransactionRequest createTransactionRequest();
}
