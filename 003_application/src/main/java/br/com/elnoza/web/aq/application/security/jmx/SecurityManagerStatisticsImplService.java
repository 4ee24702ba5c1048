/*
 * Keeps the four authentication counters in static fields, so every instance shares and updates
 * the same totals. lastResetAt is an instance field, which means reset zeroes the shared counters
 * but moves only this instance's timestamp.
 */
package br.com.elnoza.web.aq.application.security.jmx;

import java.util.Date;

/**
 * Estatísticas do security manager
 * 
 * */
public class SecurityManagerStatisticsImplService implements ISecurityManagerStatistics{
	
	/**
	 * Static, so increments through any instance add to this one total; reset on any instance also
	 * clears it for all the others.
	 */
	private static long intranetAuthenticationSuccessful = 0;
	
	private static long intranetAuthenticationFail = 0;
		
	private static long internetAuthenticationSuccessful = 0;
	
	private static long internetAuthenticationFail = 0;
	
	/**
	 * Set when the object is created and again by reset, so before any reset it holds the creation
	 * time.
	 */
	private Date lastResetAt = new Date();
	
	public long getIntranetAuthenticationSuccessful() {
		return intranetAuthenticationSuccessful;
	}
	
	public long getInternetAuthenticationSuccessful() {
		return internetAuthenticationSuccessful;
	}
	
	public long getIntranetAuthenticationFail() {
		return intranetAuthenticationFail;
	}
	
	public long getInternetAuthenticationFail() {
		return internetAuthenticationFail;
	}
	
	public void incIntranetAuthenticationSuccessful() {
		intranetAuthenticationSuccessful++;
	}
	
	public void incInternetAuthenticationSuccessful() {
		internetAuthenticationSuccessful++;
	}
	
	public void incIntranetAuthenticationFail() {
		intranetAuthenticationFail++;
	}
	
	public void incInternetAuthenticationFail() {
		internetAuthenticationFail++;
	}

	public Date getLastResetAt() {
		return lastResetAt;
	}

	/**
	 * Zeroing the counters and updating the timestamp are separate steps, so an increment made in
	 * between is lost.
	 */
	public void reset() {
		intranetAuthenticationSuccessful = 0;

		intranetAuthenticationFail = 0;
		
	 	internetAuthenticationSuccessful = 0;
		
		internetAuthenticationFail = 0;
		
		lastResetAt = new Date();
	}	
	
	
}
