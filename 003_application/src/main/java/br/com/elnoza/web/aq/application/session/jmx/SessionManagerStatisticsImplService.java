/*
 * Keeps process-wide session statistics in static fields, so every instance shares one set of
 * counters and one map from open session id to creation time. sessionCreated records a session and
 * raises both totals. A later close, by timeout or by user, removes that entry, lowers the open
 * count and folds the session's lifetime into a running average. The mutating methods lock on the
 * class object, while the plain getters read the fields without that lock. Per-session lookups go
 * to the session manager that the constructor takes from the service factory.
 */
package br.com.elnoza.web.aq.application.session.jmx;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.DateUtils;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class SessionManagerStatisticsImplService implements ISessionManagerStatistics {

	private static Date lastResetAt = new Date();

	private static Double averageSessionTTLInMinutes = 0D;

	private static Date lastSessionCreatedAt = null;

	private static ILogManager logger = null;

	/**
	 * Holds the open sessions. A close for an id not held here is ignored.
	 */
	private static Map<String, Date> sessionIdAndCreatedAt = new HashMap<String, Date>();

	private static ISessionManager sessionManager = null;

	private static Integer totalOfClosedByTimeout = 0;

	private static Integer totalOfClosedByUser = 0;

	private static Integer totalOfOpenedSessions = 0;

	private static Long totalOfRequests = 0L;

	private static Integer totalOfSessions = 0;

	/**
	 * Each new instance overwrites the shared static sessionManager and logger with the ones the
	 * factory returns.
	 */
	public SessionManagerStatisticsImplService() {
		sessionManager = BradescoCommonServiceFactory.getSessionManager();
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Divides all requests by all sessions created since the last reset. It uses 1 when there are
	 * no sessions, so it never divides by zero: 10 requests over 4 sessions gives 2.5, and 3
	 * requests over 0 sessions gives 3.0.
	 */
	private Double calculateAverageRequestsBySessions() {
		Integer sessions = totalOfSessions;

		if (sessions == 0) {
			sessions = 1;
		}
		return (double) totalOfRequests / sessions;
	}

	/**
	 * Incremental mean, which needs the caller to have already raised a closed counter so that
	 * this session is included in the divisor. Example: an average of 4.0 over 2 closes, plus a
	 * third session of 7 minutes, gives (4.0*2+7)/3 = 5.0. Any error is logged and leaves the
	 * average unchanged.
	 */
	private void calculateAverageSessionTTL(long sessionTTLInMilliseconds) {
		try {
			Integer totalOfClosedSessions = totalOfClosedByTimeout + totalOfClosedByUser;
			// Converts milliseconds to minutes, so 90000 ms becomes 1.5.
			Double sessionTTLInMinutes = sessionTTLInMilliseconds / (1000D * 60D);

			averageSessionTTLInMinutes = ((averageSessionTTLInMinutes * (totalOfClosedSessions - 1)) + sessionTTLInMinutes)
			        / totalOfClosedSessions;
		} catch (Throwable t) {
			logger.error("Não foi possível calcular a média de vida das sessões", t);
		}
	}

	public Double getAverageRequestsBySessions() {
		return calculateAverageRequestsBySessions();
	}

	public Double getAverageSessionTTLInMinutes() {
		return averageSessionTTLInMinutes;
	}

	public Date getLastResetAt() {
		return lastResetAt;
	}

	public Date getLastSessionOpenedAt() {
		return lastSessionCreatedAt;
	}

	/**
	 * The result always holds the queried id. When the lookup fails, the error text is stored
	 * under the session id itself as the key, and PdcValidTime holds the raw timestamp,
	 * unformatted.
	 */
	public Map<String, String> getSessionStatistics(String aNomeSessao) {
		SecurityDataBean lSecurityDataBean = null;

		Map<String, String> lResult = new HashMap<String, String>();
		lResult.put("WebChannelSessionId", aNomeSessao);

		try {
			lSecurityDataBean = sessionManager.getSecurityDataBean(aNomeSessao);

			if (lSecurityDataBean != null) {
				lResult.put("RemoteIP", lSecurityDataBean.getRemoteIp());
				lResult.put("PdcValidTime", String.valueOf(lSecurityDataBean.getTimestamp()));
			} else {
				lResult
				        .put(aNomeSessao, "ERRO: Não foi encontrado SecurityDataBean para a sessão.");
			}
		} catch (SessionNotFoundException e) {
			lResult.put(aNomeSessao, "ERRO: Sessão não encontrada.");
		}
		return lResult;
	}

	public Integer getTotalOfClosedSessionsByTimeout() {
		return totalOfClosedByTimeout;
	}

	public Integer getTotalOfClosedSessionsByUser() {
		return totalOfClosedByUser;
	}

	public Integer getTotalOfOpenedSessions() {
		return totalOfOpenedSessions;
	}

	public Integer getTotalOfSessions() {
		return totalOfSessions;
	}

	public void requestInvoked() {
		synchronized (SessionManagerStatisticsImplService.class) {
			totalOfRequests++;
		}
	}

	/**
	 * Sessions that are still open at reset leave the map, so their later closes change nothing.
	 */
	public void reset() {
		synchronized (SessionManagerStatisticsImplService.class) {
			sessionIdAndCreatedAt.clear();
			totalOfSessions = 0;
			totalOfClosedByTimeout = 0;
			totalOfClosedByUser = 0;
			totalOfOpenedSessions = 0;
			totalOfRequests = 0L;
			averageSessionTTLInMinutes = 0D;

			lastSessionCreatedAt = null;
			lastResetAt = new Date();
		}
	}

	public void sessionClosedByTimeout(String sessionId) {
		synchronized (SessionManagerStatisticsImplService.class) {
			// Removing the entry first makes a repeated or unknown id a no-op.
			Date createdAt = sessionIdAndCreatedAt.remove(sessionId);
			if (createdAt != null) {
				totalOfClosedByTimeout++;
				totalOfOpenedSessions--;
				// The counter is raised before the average is computed, because the average
				// divides by the closed total including this session.
				calculateAverageSessionTTL(DateUtils.diffTime(new Date(), createdAt));
			}
		}
	}

	public void sessionClosedByUser(String sessionId) {
		synchronized (SessionManagerStatisticsImplService.class) {
			// Follows the same order as the timeout path, but raises the by-user counter.
			Date createdAt = sessionIdAndCreatedAt.remove(sessionId);
			if (createdAt != null) {
				totalOfClosedByUser++;
				totalOfOpenedSessions--;
				calculateAverageSessionTTL(DateUtils.diffTime(new Date(), createdAt));
			}
		}
	}

	public void sessionCreated(String sessionId) {
		synchronized (SessionManagerStatisticsImplService.class) {
			Date createdAt = new Date();
			// A reused id overwrites its creation time but still raises both counters.
			sessionIdAndCreatedAt.put(sessionId, createdAt);

			lastSessionCreatedAt = createdAt;

			totalOfSessions++;
			totalOfOpenedSessions++;
		}
	}

	public void setLogger(ILogManager pLogger) {
		logger = pLogger;
	}

	public Collection<String> showCurrentSessions() {
		synchronized (SessionManagerStatisticsImplService.class) {
			// Returns a copy taken under the lock, so the caller can iterate it while sessions
			// open and close.
			return new HashSet<String>(sessionIdAndCreatedAt.keySet());
		}
	}

	public String showPDCValidTime(String sessionId) {
		long pdcValidTime = 0L;
		// Any exception from this lookup reaches the caller. When no bean is found, the timestamp
		// 0 is the value that gets formatted.
		SecurityDataBean securityDataBean = sessionManager.getSecurityDataBean(sessionId);

		if (securityDataBean != null) {
			pdcValidTime = securityDataBean.getTimestamp();
		}
		return DateUtils.getPrettyTimestampFormat(pdcValidTime);
	}

}
