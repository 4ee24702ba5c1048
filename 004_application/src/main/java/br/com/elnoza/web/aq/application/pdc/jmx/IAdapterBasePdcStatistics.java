/*
 * Counters for connections, errors, framework logins and transactions, success or failure marks by
 * transaction name, and the fastest and slowest transaction times together with their names.
 */
package br.com.elnoza.web.aq.application.pdc.jmx;

/**
 * Estatísticas das chamadas ao PDC feitas pelos adapters e controladores.
 */
public interface IAdapterBasePdcStatistics {

	/**
	 * Paired with decAmountActiveConnections, so the two together follow the connections in use.
	 */
	void addAmountActiveConnections();

	void decAmountActiveConnections();

	void addAmountErrorByConnection();

	void addAmountInternalError();

	void addAmountLoginFrwkSuccessful();

	void addAmountLoginFrwkFail();

	void addAmountTransactionSuccessful();

	void addAmountTransactionFail();

	void setAmountSuccessfulByTransactionName(String transactionName);

	void setAmountFailByTransactionName(String transactionName);

	long getTimeFasterTransaction();

	void setTimeFasterTransaction(long time);

	void setFasterTransactionName(String transactionName);

	long getTimeSlowerTransaction();

	void setTimeSlowerTransaction(long time);

	void setSlowerTransactionName(String transactionName);
}
