/*
 * Declares the filter statistics monitor. Each of four stages (controller initialization,
 * filter-chain initialization, before-request filter and after-request filter) has a success and a
 * failure counter, each with a long getter and an inc method. It extends Monitor, whose reset
 * zeroes these counters in the implementation shown.
 */
package br.com.elnoza.web.aq.application.filter.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

public interface IFilterManagerStatistics extends Monitor {

	public abstract long getInitializationOfControllerWithSuccess();

	public abstract long getInitializationOfControllerWithFailures();

	public abstract long getInitializationOfFilterChainWithSuccess();

	public abstract long getInitializationOfFilterChainWithFailures();

	public abstract long getBeforeRequestFilterWithFailures();

	public abstract long getBeforeRequestFilterWithSuccess();

	public abstract long getAfterRequestFilterWithSuccess();

	public abstract long getAfterRequestFilterWithFailures();

	/**
	 * Each inc method raises its matching counter by one.
	 */
	public abstract void incInitializationOfControllerWithSuccess();

	public abstract void incInitializationOfControllerWithFailures();

	public abstract void incInitializationOfFilterChainWithSuccess();

	public abstract void incInitializationOfFilterChainWithFailures();

	public abstract void incBeforeRequestFilterWithFailures();

	public abstract void incBeforeRequestFilterWithSuccess();

	public abstract void incAfterRequestFilterWithSuccess();

	public abstract void incAfterRequestFilterWithFailures();
}
