package br.com.elnoza.web.aq.application.session.bean;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the pagination states of the user's session, one per resource and state id, in a map
 * stored as a session attribute through the object manager.
 */
public final class AWBPaginationSessionState {

	/** Session attribute that holds the map of pagination states. */
	public static final String AWB_PAGINATION_SESSION_STATE_KEY = AWBPaginationSessionState.class.getName();

	/**
	 * Only static access: the states live in the session, never in instances of this class.
	 */
	private AWBPaginationSessionState() {
	}

	/**
	 * Returns the state of the resource and state id; a new, empty one is stored and returned when
	 * the session has none yet.
	 */
	public static AWBPaginationDataState getAWBPaginationDataState(String resource, String stateID) {
		Map states = getStates();
		String key = getKey(resource, stateID);
		// The map holds only what this class puts in it, so the cast holds while nothing else
		// writes this attribute.
		AWBPaginationDataState state = (AWBPaginationDataState) states.get(key);
		if (state == null) {
			state = new AWBPaginationDataState();
			// The new state goes into the map the session already holds, so later reads in the
			// same session get this same object.
			states.put(key, state);
		}
		return state;
	}

	/**
	 * Stores the state of the resource and state id; a null state drops the stored one.
	 */
	public static void setAWBPaginationDataState(String resource, String stateID, AWBPaginationDataState state) {
		Map states = getStates();
		String key = getKey(resource, stateID);
		// A null state removes the entry, so the next get builds a new empty state.
		if (state == null) {
			states.remove(key);
		} else {
			states.put(key, state);
		}
		// Set again so that a session replicated by attribute sees the change.
		BradescoCommonServiceFactory.getObjectManager().setSessionAttribute(AWB_PAGINATION_SESSION_STATE_KEY, states);
	}

	private static Map getStates() {
		IObjectManager objectManager = BradescoCommonServiceFactory.getObjectManager();
		Map states = (Map) objectManager.getSessionAttribute(AWB_PAGINATION_SESSION_STATE_KEY);
		// The first use in a session stores an empty map, so both callers always work on the map
		// held by the session.
		if (states == null) {
			states = new HashMap();
			objectManager.setSessionAttribute(AWB_PAGINATION_SESSION_STATE_KEY, states);
		}
		return states;
	}

	private static String getKey(String resource, String stateID) {
		// For example, resource "cep" and state id "p1" give "cep|p1"; a null part becomes "null"
		// in the key.
		return resource + "|" + stateID;
	}
}
