/*
 * Counts successes and failures of four filter stages as eight counters, each with one increment
 * method and one getter, plus a reset time. The stages are controller initialization, filter-chain
 * initialization, and the before- and after-request filters. All counters and the reset time are
 * static, so every instance reads and writes the same values, and each new instance resets them
 * for all. Callers count through the inc methods; reset sets all eight back to zero and stamps the
 * time.
 */
package br.com.elnoza.web.aq.application.filter.jmx;

import java.util.Date;

public class FilterManagerStatisticsImplService implements IFilterManagerStatistics {
	/**
	 * Static, so it is shared by all instances; it stays null until the first instance is
	 * constructed or reset is called.
	 */
	private static Date lastResetAt = null;

	/**
	 * Each counter is a static long, zeroed at class load and again by every reset, and raised by
	 * its one matching inc method.
	 */
	private static long initializationOfControllerWithSuccess = 0;
	private static long initializationOfControllerWithFailures = 0;

	private static long initializationOfFilterChainWithSuccess = 0;
	private static long initializationOfFilterChainWithFailures = 0;

	private static long beforeRequestFilterWithFailures = 0;
	private static long beforeRequestFilterWithSuccess = 0;

	private static long afterRequestFilterWithSuccess = 0;
	private static long afterRequestFilterWithFailures = 0;

	/**
	 * Construtor padrão
	 */
	public FilterManagerStatisticsImplService() {
		// Because the counters are static, constructing a second instance wipes what the first had
		// counted; for example, 5 failures recorded before a new
		// FilterManagerStatisticsImplService() read as 0 afterwards.
		this.reset();
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getInitializationOfControllerWithSuccess()
	 */
	public long getInitializationOfControllerWithSuccess() {
		return initializationOfControllerWithSuccess;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getInitializationOfControllerWithFailures()
	 */
	public long getInitializationOfControllerWithFailures() {
		return initializationOfControllerWithFailures;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getInitializationOfFilterChainWithSuccess()
	 */
	public long getInitializationOfFilterChainWithSuccess() {
		return initializationOfFilterChainWithSuccess;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getInitializationOfFilterChainWithFailures()
	 */
	public long getInitializationOfFilterChainWithFailures() {
		return initializationOfFilterChainWithFailures;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getBeforeRequestFilterWithFailures()
	 */
	public long getBeforeRequestFilterWithFailures() {
		return beforeRequestFilterWithFailures;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getBeforeRequestFilterWithSuccess()
	 */
	public long getBeforeRequestFilterWithSuccess() {
		return beforeRequestFilterWithSuccess;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getAfterRequestFilterWithSuccess()
	 */
	public long getAfterRequestFilterWithSuccess() {
		return afterRequestFilterWithSuccess;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#getAfterRequestFilterWithFailures()
	 */
	public long getAfterRequestFilterWithFailures() {
		return afterRequestFilterWithFailures;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incInitializationOfControllerWithSuccess()
	 */
	public void incInitializationOfControllerWithSuccess() {
		// Each inc method adds exactly one to its counter; as a long it would take more than 9.2 ×
		// 10^18 calls to overflow.
		initializationOfControllerWithSuccess++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incInitializationOfControllerWithFailures()
	 */
	public void incInitializationOfControllerWithFailures() {
		initializationOfControllerWithFailures++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incInitializationOfFilterChainWithSuccess()
	 */
	public void incInitializationOfFilterChainWithSuccess() {
		initializationOfFilterChainWithSuccess++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incInitializationOfFilterChainWithFailures()
	 */
	public void incInitializationOfFilterChainWithFailures() {
		initializationOfFilterChainWithFailures++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incBeforeRequestFilterWithFailures()
	 */
	public void incBeforeRequestFilterWithFailures() {
		beforeRequestFilterWithFailures++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incBeforeRequestFilterWithSuccess()
	 */
	public void incBeforeRequestFilterWithSuccess() {
		beforeRequestFilterWithSuccess++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incAfterRequestFilterWithSuccess()
	 */
	public void incAfterRequestFilterWithSuccess() {
		afterRequestFilterWithSuccess++;
	}

	/* (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.filter.jmx.IFilterManagerStatistics#incAfterRequestFilterWithFailures()
	 */
	public void incAfterRequestFilterWithFailures() {
		afterRequestFilterWithFailures++;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.util.Monitor#getLastResetAt()
	 */
	public Date getLastResetAt() {
		// Null only if neither the constructor nor reset has run since class load; otherwise the
		// time of the latest reset, shared by all instances.
		return lastResetAt;
	}

	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.util.Monitor#reset()
	 */
	public void reset() {
		// Zeroes all eight counters before stamping the time, so getLastResetAt marks the start of
		// the current counting window.
		initializationOfControllerWithSuccess = 0;
		initializationOfControllerWithFailures = 0;

		initializationOfFilterChainWithSuccess = 0;
		initializationOfFilterChainWithFailures = 0;

		beforeRequestFilterWithFailures = 0;
		beforeRequestFilterWithSuccess = 0;

		afterRequestFilterWithSuccess = 0;
		afterRequestFilterWithFailures = 0;

		// Every caller of getLastResetAt gets this same Date object until the next reset replaces
		// it.
		lastResetAt = new Date();
	}
}
