/*
 * Lets any code that records PDC statistics call every counter, per-name mark and timing setter
 * without first checking whether real statistics exist; nothing passed in is stored or reported
 * anywhere.
 */
package br.com.elnoza.web.aq.application.pdc.jmx;

/**
 * Used when no statistics object is configured: every getter returns zero and every add/set does
 * nothing, like the other *StatisticsImplServiceMock classes.
 */
public class AdapterBasePdcStatisticsImplServiceMock implements IAdapterBasePdcStatistics {

	/**
	 * The active-connection count is not tracked here, so unpaired add and dec calls cannot drift
	 * it.
	 */
	public void addAmountActiveConnections() {
	}

	public void decAmountActiveConnections() {
	}

	public void addAmountErrorByConnection() {
	}

	public void addAmountInternalError() {
	}

	public void addAmountLoginFrwkSuccessful() {
	}

	public void addAmountLoginFrwkFail() {
	}

	public void addAmountTransactionSuccessful() {
	}

	public void addAmountTransactionFail() {
	}

	public void setAmountSuccessfulByTransactionName(String transactionName) {
	}

	public void setAmountFailByTransactionName(String transactionName) {
	}

	/**
	 * Still zero after setTimeFasterTransaction, because that setter keeps nothing.
	 */
	public long getTimeFasterTransaction() {
		return 0;
	}

	public void setTimeFasterTransaction(long time) {
	}

	public void setFasterTransactionName(String transactionName) {
	}

	/**
	 * Likewise zero whatever setTimeSlowerTransaction was given.
	 */
	public long getTimeSlowerTransaction() {
		return 0;
	}

	public void setTimeSlowerTransaction(long time) {
	}

	public void setSlowerTransactionName(String transactionName) {
	}
}
