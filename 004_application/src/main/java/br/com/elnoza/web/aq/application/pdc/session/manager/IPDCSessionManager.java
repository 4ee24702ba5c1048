package br.com.elnoza.web.aq.application.pdc.session.manager;

import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;

/**
 * Guarda na sessão do usuário os dados PDC: a sessão pai (id da sessão PDC e ticket), os dados de
 * cada processo por stateID (operação, paginação, sessão filha) e o estado da sessão de cada
 * processo. Um stateID nulo designa os dados compartilhados pelos processos sem keepState.
 */
public interface IPDCSessionManager {

	PDCDataBean getFatherSession();

	void setFatherSession(PDCDataBean fatherSession);

	String getPDCSessionID();

	void setPDCSessionID(String pdcSessionID);

	/**
	 * When keepState is false, stateID is ignored and the shared bean is returned.
	 */
	PDCDataBean getPDCDataBean(String stateID, boolean keepState);

	void setPDCDataBean(String stateID, PDCDataBean pdcDataBean);

	PDCPaginationBean getPDCPaginationBean(String stateID);

	void setPDCPaginationBean(PDCPaginationBean paginationBean, String stateID);

	void enablePagination(String stateID);

	void disablePagination(String stateID);

	/**
	 * Never null. A process with no state recorded runs on the father session.
	 */
	PDCSessionState querySessionState(String stateID);

	void changeSessionState(String stateID, PDCSessionState state);

	void deletePDCSession();
}
