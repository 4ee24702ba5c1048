package br.com.elnoza.web.aq.application.object.jmx;

import java.util.Date;

/**
 * Representação de estatísticas do ObjectManager.
 */
public class ObjectManagerStatisticsImplService implements IObjectManagerStatistics {

	/** Data do último reset. */
	private static Date lastResetAt = null;
	
	/** Identifica a quantidade de DataContext's com sucesso. */
	private long amountDataContextSuccessfully = 0;
	
	/** Identifica a quantidade de IDataContext's com falha. */
	private long amountFailureIDataContext = 0;
	
	/** Identifica a quantidade de contextos da aplicação com sucesso. */
	private long amountContextSuccessfully = 0;
	
	/** Identifica a quantidade de contextos da aplicação com falha. */
	private long amountFailureContext = 0;	
	
	/** Identifica a quantidade de contextos de execução da aplicação com sucesso. */
	private long amountContextRunningSuccessfully = 0;
	
	/** Identifica a quantidade de contextos de execução da aplicação com falha. */
	private long amountContextRunningFailure = 0;	
	
	/** Identifica a quantidade de IDataContext's que possuem identificadores com sucesso. */
	private long amountIdentifiersIDataContextSuccessfully = 0;
	
	/** Identifica a quantidade de IDataContext's que possuem identificadores com falha. */
	private long amountIdentifiersIDataContextWithFailed = 0;
	
	/** Identifica a quantidade de DataContext's criados com sucesso. */
	private long amountDataContextSuccessfullyCreated = 0;
	
	/** Identifica a quantidade de DataContext's destruidos com sucesso. */
	private long amountDataContextSuccessfullyDestroyed = 0;
	
	/** Identifica a quantidade de DataContext's criados com falha. */
	private long amountDataContextFailsCreated = 0;
	
	/** Construtor da classe. */
	public ObjectManagerStatisticsImplService() {
		// The fields already start at zero, so this mainly stamps lastResetAt with the
		// construction time.
		reset();
	}
	
	/** Sobrecarga */
	public long getAmountDataContextSuccessfully() {
		return amountDataContextSuccessfully;
	}

	/** Sobrecarga */
	public long getAmountFailureIDataContext() {
		return amountFailureIDataContext;
	}

	/** Sobrecarga */
	public long getAmountContextSuccessfully() {
		return amountContextSuccessfully;
	}

	/** Sobrecarga */
	public long getAmountFailureContext() {
		return amountFailureContext;
	}

	/** Sobrecarga. */
	public long getAmountContextRunningSuccessfully() {
		return amountContextRunningSuccessfully;
	}

	/** Sobrecarga. */
	public long getAmountContextRunningFailure() {
		return amountContextRunningFailure;
	}

	/** Sobrecarga. */
	public long getAmountIdentifiersIDataContextSuccessfully() {
		return amountIdentifiersIDataContextSuccessfully;
	}

	/** Sobrecarga. */
	public long getAmountIdentifiersIDataContextWithFailed() {
		return amountIdentifiersIDataContextWithFailed;
	}

	/** Sobrecarga. */
	public long getAmountDataContextSuccessfullyCreated() {
		return amountDataContextSuccessfullyCreated;
	}

	/** Sobrecarga. */
	public long getAmountDataContextSuccessfullyDestroyed() {
		return amountDataContextSuccessfullyDestroyed;
	}

	/** Sobrecarga. */
	public long getAmountDataContextFailsCreated() {
		return amountDataContextFailsCreated;
	}

	/** Sobrecarga */
	public void addAmountDataContextSuccessfully() {
		// Counters are plain fields changed with ++. At Long.MAX_VALUE a counter wraps to
		// Long.MIN_VALUE.
		amountDataContextSuccessfully++;
	}

	/** Sobrecarga */
	public void addAmountFailureIDataContext() {
		amountFailureIDataContext++;
	}

	/** Sobrecarga */
	public void addAmountContextSuccessfully() {
		amountContextSuccessfully++;
	}

	/** Sobrecarga */
	public void addAmountFailureContext() {
		amountFailureContext++;		
	}

	/** Sobrecarga. */
	public void addAmountContextRunningSuccessfully() {
		amountContextRunningSuccessfully++;
	}

	/** Sobrecarga. */
	public void addAmountContextRunningFailure() {
		amountContextRunningFailure++;
	}

	/** Sobrecarga. */
	public void addAmountIdentifiersIDataContextSuccessfully() {
		amountIdentifiersIDataContextSuccessfully++;
	}

	/** Sobrecarga. */
	public void addAmountIdentifiersIDataContextWithFailed() {
		amountIdentifiersIDataContextWithFailed++;
	}

	/** Sobrecarga. */
	public void addAmountDataContextSuccessfullyCreated() {
		amountDataContextSuccessfullyCreated++;
	}

	/** Sobrecarga. */
	public void addAmountDataContextSuccessfullyDestroyed() {
		amountDataContextSuccessfullyDestroyed++;
	}

	/** Sobrecarga. */
	public void addAmountDataContextFailsCreated() {
		amountDataContextFailsCreated++;
	}

	/** Sobrecarga */
	public Date getLastResetAt() {
		// lastResetAt is static, so this reports the most recent reset or construction of any
		// instance, not only this one.
		return lastResetAt;
	}

	/** Sobrecarga. */
	public void reset() {
		// Every counter declared in the class must be zeroed here. A counter left out of this list
		// keeps its value across reset.
		this.amountDataContextSuccessfully = 0;
		this.amountFailureIDataContext = 0;
		this.amountContextSuccessfully = 0;
		this.amountFailureContext = 0;	
		this.amountContextRunningSuccessfully = 0;
		this.amountContextRunningFailure = 0;
		this.amountIdentifiersIDataContextSuccessfully = 0;
		this.amountIdentifiersIDataContextWithFailed = 0;
		this.amountDataContextSuccessfullyCreated = 0;
		this.amountDataContextSuccessfullyDestroyed = 0;
		this.amountDataContextFailsCreated = 0;
		
		// Stamped after the counters are zeroed. Because the field is static, every instance sees
		// this time.
		lastResetAt = new Date();
	}
}
