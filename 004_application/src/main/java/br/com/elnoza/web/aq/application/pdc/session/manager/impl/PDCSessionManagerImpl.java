package br.com.elnoza.web.aq.application.pdc.session.manager.impl;

import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.session.manager.PDCSessionState;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the PDC data in the user's HTTP session through the object manager. The father session
 * is the PDCDataBean the session manager keeps under PDC_DATA_BEAN (so ISessionManager's
 * getPDCId/getPDCTicket see it); the data of each process lives in the MAP_PDC_DATA_BEANS map,
 * keyed by stateID, and the session states in a map next to it.
 */
public class PDCSessionManagerImpl implements IPDCSessionManager {

	/**
	 * Session attribute that holds the stateID-to-state map.
	 */
	private static final String SES_ATTRIBUTE_MAP_PDC_SESSION_STATES = "MAP_PDC_SESSION_STATES";

	private IObjectManager objectManager = null;

	public PDCDataBean getFatherSession() {
		Object father = getObjectManager().getSessionAttribute(SessionManagerConstants.SES_ATTRIBUTE_PDC_DATA_BEAN);
		// A father kept as the basic session bean (set through ISessionManager) is taken over.
		if (father != null && !(father instanceof PDCDataBean)) {
			// The converted copy is not stored back. Changes to it last only if they are passed to
			// setFatherSession.
			PDCDataBean bean = new PDCDataBean();
			((br.com.elnoza.web.aq.application.session.bean.PDCDataBean) father).cloneObj(bean);
			father = bean;
		}
		return (PDCDataBean) father;
	}

	public void setFatherSession(PDCDataBean fatherSession) {
		getObjectManager().setSessionAttribute(SessionManagerConstants.SES_ATTRIBUTE_PDC_DATA_BEAN, fatherSession);
	}

	/**
	 * The PDC session id is the father session's id.
	 */
	public String getPDCSessionID() {
		PDCDataBean father = getFatherSession();
		// Null when no father session is kept.
		return father == null ? null : father.getPdcId();
	}

	public void setPDCSessionID(String pdcSessionID) {
		PDCDataBean father = getFatherSession();
		if (father == null) {
			// With no father session, a new one is created and kept holding only the id.
			father = new PDCDataBean();
		}
		father.setPdcId(pdcSessionID);
		setFatherSession(father);
	}

	/**
	 * Processes without keepState share the bean kept under the null stateID. A missing bean is
	 * created and kept.
	 */
	public PDCDataBean getPDCDataBean(String stateID, boolean keepState) {
		// HashMap accepts the null key, which is the slot shared by processes without keepState.
		String key = keepState ? stateID : null;
		Map<String, PDCDataBean> beans = getDataBeans();
		PDCDataBean bean = beans.get(key);
		if (bean == null) {
			bean = new PDCDataBean();
			beans.put(key, bean);
			// Stored again because getDataBeans may have returned a fresh map not yet kept in the
			// session.
			storeDataBeans(beans);
		}
		return bean;
	}

	public void setPDCDataBean(String stateID, PDCDataBean pdcDataBean) {
		Map<String, PDCDataBean> beans = getDataBeans();
		beans.put(stateID, pdcDataBean);
		storeDataBeans(beans);
	}

	public PDCPaginationBean getPDCPaginationBean(String stateID) {
		// Passing stateID != null as keepState gives the same key either way: stateID when
		// present, null otherwise.
		return getPDCDataBean(stateID, stateID != null).getPdcPaginationBean();
	}

	public void setPDCPaginationBean(PDCPaginationBean paginationBean, String stateID) {
		PDCDataBean bean = getPDCDataBean(stateID, stateID != null);
		bean.setPdcPaginationBean(paginationBean);
		// Stored back under the same key that getPDCDataBean used.
		setPDCDataBean(stateID, bean);
	}

	public void enablePagination(String stateID) {
		PDCDataBean bean = getPDCDataBean(stateID, stateID != null);
		bean.setProcessWithPagination(true);
		setPDCDataBean(stateID, bean);
	}

	public void disablePagination(String stateID) {
		PDCDataBean bean = getPDCDataBean(stateID, stateID != null);
		bean.setProcessWithPagination(false);
		setPDCDataBean(stateID, bean);
	}

	/**
	 * A process runs on the father session until its state is changed.
	 */
	public PDCSessionState querySessionState(String stateID) {
		PDCSessionState state = getSessionStates().get(stateID);
		return state == null ? PDCSessionState.EXEC_ON_FATHER_SESSION : state;
	}

	public void changeSessionState(String stateID, PDCSessionState state) {
		Map<String, PDCSessionState> states = getSessionStates();
		states.put(stateID, state);
		// Set again so that a fresh map is kept and the session sees the change.
		getObjectManager().setSessionAttribute(SES_ATTRIBUTE_MAP_PDC_SESSION_STATES, states);
	}

	/**
	 * Drops the father session, the process data and the session states.
	 */
	public void deletePDCSession() {
		// Removing the father session also clears what ISessionManager reads as the PDC id and
		// ticket.
		getObjectManager().removeSessionAttribute(SessionManagerConstants.SES_ATTRIBUTE_PDC_DATA_BEAN);
		getObjectManager().removeSessionAttribute(SessionManagerConstants.SES_ATTRIBUTE_MAP_PDC_DATA_BEANS);
		getObjectManager().removeSessionAttribute(SES_ATTRIBUTE_MAP_PDC_SESSION_STATES);
	}

	@SuppressWarnings("unchecked")
	private Map<String, PDCDataBean> getDataBeans() {
		Map<String, PDCDataBean> beans = (Map<String, PDCDataBean>) getObjectManager().getSessionAttribute(
				SessionManagerConstants.SES_ATTRIBUTE_MAP_PDC_DATA_BEANS);
		// A missing map is returned as an empty one that is not kept until it is stored.
		return beans == null ? new HashMap<String, PDCDataBean>() : beans;
	}

	private void storeDataBeans(Map<String, PDCDataBean> beans) {
		getObjectManager().setSessionAttribute(SessionManagerConstants.SES_ATTRIBUTE_MAP_PDC_DATA_BEANS, beans);
	}

	@SuppressWarnings("unchecked")
	private Map<String, PDCSessionState> getSessionStates() {
		Map<String, PDCSessionState> states = (Map<String, PDCSessionState>) getObjectManager().getSessionAttribute(
				SES_ATTRIBUTE_MAP_PDC_SESSION_STATES);
		return states == null ? new HashMap<String, PDCSessionState>() : states;
	}

	public IObjectManager getObjectManager() {
		// Taken from the factory on first use unless one was injected.
		if (objectManager == null) {
			objectManager = BradescoCommonServiceFactory.getObjectManager();
		}
		return objectManager;
	}

	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}
}
