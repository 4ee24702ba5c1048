/*
 * Handles session-destroyed events by releasing the destroyed session's id through the factory's
 * session manager. It skips an event or a session that is null.
 */
package br.com.elnoza.web.aq.application.session.listener;

import br.com.elnoza.web.aq.application.session.event.HttpSessionDestroyedEvent;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpSession;

public class HttpSessionExpiredNotifier extends OnDestroyedApplicationListener {

	private static final long serialVersionUID = 7640162520511417029L;

	@Override
	public void perform(HttpSessionDestroyedEvent pEvent) {

		if (pEvent != null) {
			HttpSession session = pEvent.getSession();

			if (session != null) {
				String sessionId = session.getId();
				// Fetches the manager on every event instead of caching it.
				BradescoCommonServiceFactory.getSessionManager().release(sessionId);
			}
		}
	}
}
