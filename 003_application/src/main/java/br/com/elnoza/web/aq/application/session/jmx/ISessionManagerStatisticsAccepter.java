/*
 * Three no-argument, no-result hooks, each reporting one session event for an implementation to
 * count.
 */
package br.com.elnoza.web.aq.application.session.jmx;

public interface ISessionManagerStatisticsAccepter {
	
	void incrementActiveSessionsAmount( );
	
	void incrementInvalidatedSessionsAmount( );
	
	void incrementInvalidatedSessionsByTTL( );

}
