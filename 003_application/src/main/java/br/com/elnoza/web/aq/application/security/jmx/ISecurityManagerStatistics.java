/*
 * Four authentication counters, split into intranet and internet and into success and failure,
 * each with one getter and one increment method; it also extends Monitor.
 */
package br.com.elnoza.web.aq.application.security.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

/**
 * Interface de estatísticas do security manager
 * */
public interface ISecurityManagerStatistics  extends Monitor {
	
	public abstract long getIntranetAuthenticationSuccessful();
	
	public abstract long getIntranetAuthenticationFail();
	
	public abstract long getInternetAuthenticationSuccessful();
	
	public abstract long getInternetAuthenticationFail();
	
	/**
	 * Each inc method has a matching get method that reads the same counter.
	 */
	public abstract void incIntranetAuthenticationSuccessful();
		
	public abstract void incIntranetAuthenticationFail();
	
	public abstract void incInternetAuthenticationSuccessful();	
	
	public abstract void incInternetAuthenticationFail();	
	
}
