/*
 * Exposes counts of exceptions grouped by the package they came from, and addThrowable to record
 * one; it extends Monitor. In the implementation shown, getTotal sums every group, and each other
 * getter reads one group's counter, which stays zero until addThrowable files an exception there.
 */
package br.com.elnoza.web.aq.application.error.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

public interface IExceptionManagerStatistics extends Monitor {

	public abstract int getTotal();

	public abstract int getTotalOfGenerics();

	public abstract int getTotalOfWebApplication();

	public abstract int getTotalOfAwbGenerics();

	public abstract int getTotalOfBradescoFramework();

	public abstract int getTotalOfAwbView();

	public abstract int getTotalOfUtilManager();

	public abstract int getTotalOfFilterManager();

	public abstract int getTotalOfObjectManager();

	public abstract int getTotalOfMailPackage();

	public abstract int getTotalOfLoggingManager();

	public abstract int getTotalOfSessionManager();

	public abstract int getTotalOfPdc();

	public abstract int getTotalOfSecurityManager();

	public abstract int getTotalOfErrorManager();

	public abstract int getTotalOfCwsManager();

	public abstract int getTotalOfCtgManager();

	public abstract int getTotalOfIsdManager();

	public abstract int getTotalOfAlertManager();

	public abstract int getTotalOfJcaManager();

	public abstract int getTotalOfBookManager();

	public abstract int getTotalOfCommareaManager();

	public abstract int getTotalOfAwbConnector();

	/**
	 * Records one exception; the implementation shown files it by the class in the top stack frame
	 * of its cause, or under GENERIC when no group matches.
	 */
	public abstract void addThrowable(Throwable t);

}
