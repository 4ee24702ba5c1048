package br.com.elnoza.web.aq.application.object.jmx;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.Date;

/**
 * Impl mock da representação de estatísticas do ObjectManager.
 */
public class ObjectManagerStatisticsImplServiceMock implements IObjectManagerStatistics {
	
	/** Construtor da classe. */
	public ObjectManagerStatisticsImplServiceMock() {
		// Apenas obtém o LogManager da fábrica; o retorno não é usado.
		BradescoCommonServiceFactory.getLogManager();
	}
	
	/** Sobrecarga */
	public long getAmountDataContextSuccessfully() {
		// Every getter returns zero and every add method does nothing. This lets it stand in when
		// no statistics are configured, without recording anything.
		return 0;
	}

	/** Sobrecarga */
	public long getAmountFailureIDataContext() {
		return 0;
	}

	/** Sobrecarga */
	public long getAmountContextSuccessfully() {
		return 0;
	}

	/** Sobrecarga */
	public long getAmountFailureContext() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountContextRunningSuccessfully() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountContextRunningFailure() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountIdentifiersIDataContextSuccessfully() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountIdentifiersIDataContextWithFailed() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountDataContextSuccessfullyCreated() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountDataContextSuccessfullyDestroyed() {
		return 0;
	}

	/** Sobrecarga. */
	public long getAmountDataContextFailsCreated() {
		return 0;
	}

	/** Sobrecarga */
	public void addAmountDataContextSuccessfully() {
	}

	/** Sobrecarga */
	public void addAmountFailureIDataContext() {
	}

	/** Sobrecarga */
	public void addAmountContextSuccessfully() {
	}

	/** Sobrecarga */
	public void addAmountFailureContext() {
	}

	/** Sobrecarga. */
	public void addAmountContextRunningSuccessfully() {
	}

	/** Sobrecarga. */
	public void addAmountContextRunningFailure() {
	}

	/** Sobrecarga. */
	public void addAmountIdentifiersIDataContextSuccessfully() {
	}

	/** Sobrecarga. */
	public void addAmountIdentifiersIDataContextWithFailed() {
	}

	/** Sobrecarga. */
	public void addAmountDataContextSuccessfullyCreated() {
	}

	/** Sobrecarga. */
	public void addAmountDataContextSuccessfullyDestroyed() {
	}

	/** Sobrecarga. */
	public void addAmountDataContextFailsCreated() {
	}

	/** Sobrecarga */
	public Date getLastResetAt() {
		// No reset is ever recorded, so this returns the current time, and the value changes from
		// one call to the next.
		return new Date();
	}

	/** Sobrecarga. */
	public void reset() {
	}
}
