package br.com.elnoza.web.aq.application.pdc.session.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Dados de uma sessão PDC (a sessão pai do usuário ou o estado de um processo): ticket, id da
 * sessão, id da operação e, além do bean de sessão básico, a paginação do processo, o id da sessão
 * filha e da sessão FWO e os parâmetros devolvidos pelo processo.
 */
public class PDCDataBean extends br.com.elnoza.web.aq.application.session.bean.PDCDataBean {

	private static final long serialVersionUID = 1L;

	private PDCPaginationBean pdcPaginationBean = null;
	private String pdcChildSessionID = null;
	private String fwoSessionID = null;
	/**
	 * Only written in this class. setParamMap stores one entry, and the same key replaces the
	 * earlier value.
	 */
	private Map<String, Object> paramMap = new HashMap<String, Object>();

	public PDCDataBean() {
		super();
		// Every new bean starts with its own pagination bean, already linked back to this bean.
		resetPdcPaginationBean();
	}

	public PDCPaginationBean getPdcPaginationBean() {
		return pdcPaginationBean;
	}

	public void setPdcPaginationBean(PDCPaginationBean pdcPaginationBean) {
		this.pdcPaginationBean = pdcPaginationBean;
		// A null pagination bean is stored as is, with no parent link.
		if (pdcPaginationBean != null) {
			pdcPaginationBean.setParent(this);
		}
	}

	/**
	 * Starts the pagination of this process over.
	 */
	public void resetPdcPaginationBean() {
		setPdcPaginationBean(new PDCPaginationBean());
	}

	public String getPdcChildSessionID() {
		return pdcChildSessionID;
	}

	public void setPdcChildSessionID(String pdcChildSessionID) {
		this.pdcChildSessionID = pdcChildSessionID;
	}

	public String getFwoSessionID() {
		return fwoSessionID;
	}

	public void setFwoSessionID(String fwoSessionID) {
		this.fwoSessionID = fwoSessionID;
	}

	public void setParamMap(String key, Object value) {
		paramMap.put(key, value);
	}
}
