/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.listener;

import br.com.elnoza.conector.pdc.integrator.TransactionRequest;

import java.util.List;

/**
 * Runs a transaction on the legacy system and returns its answer: the TransactionMessage(s) of the
 * answer, one a restart (page).
 */
public interface ILegacyConnectorListener {

	List executeTransaction(String legacy, String processName, String transaction, TransactionRequest request,
			LegacyInfoBean infoBean, byte flag, int outputTotalBytes);
}
