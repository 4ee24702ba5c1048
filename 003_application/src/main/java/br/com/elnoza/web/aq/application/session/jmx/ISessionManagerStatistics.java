/*
 * Contract for session statistics used for monitoring: read-only counters, averages and
 * per-session lookups, plus callbacks that feed those numbers. In the implementation shown, a
 * close is counted only for an id that was first passed to sessionCreated.
 */
package br.com.elnoza.web.aq.application.session.jmx;

import br.com.elnoza.web.aq.application.util.Monitor;

import java.util.Collection;
import java.util.Date;
import java.util.Map;

public interface ISessionManagerStatistics extends Monitor {

	public Integer getTotalOfSessions();

	public Integer getTotalOfOpenedSessions();

	public Integer getTotalOfClosedSessionsByUser();

	public Integer getTotalOfClosedSessionsByTimeout();

	public String showPDCValidTime(String pWebChannelSessionId);

	public Collection<String> showCurrentSessions();

	public Map<String, String> getSessionStatistics(String pWebChannelSessionId);

	public Double getAverageSessionTTLInMinutes();

	public Double getAverageRequestsBySessions();

	public Date getLastSessionOpenedAt();

	/**
	 * The callbacks below change the state that the getters above report.
	 */
	public void sessionCreated(String sessionId);

	public void requestInvoked();

	public void sessionClosedByTimeout(String sessionId);

	public void sessionClosedByUser(String sessionId);
}
