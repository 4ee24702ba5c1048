/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.pdc.integrator;

/**
 * A transaction to send to the back end (IMS or CICS): its request message.
 */
public class TransactionRequest {

	private final TransactionMessage request;
	private String backEnd;

	public TransactionRequest(TransactionMessage request) {
		this.request = request;
	}

	public TransactionMessage getRequest() {
		return request;
	}

	public String getBackEnd() {
		return backEnd;
	}

	public void setBackEnd(String backEnd) {
		this.backEnd = backEnd;
	}
}
