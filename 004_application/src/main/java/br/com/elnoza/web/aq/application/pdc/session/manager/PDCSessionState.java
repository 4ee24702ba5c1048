package br.com.elnoza.web.aq.application.pdc.session.manager;

/**
 * Estado da sessão PDC de um processo: executando na sessão pai, abrindo uma sessão filha (fluxo
 * paralelo) ou com a sessão filha já aberta.
 */
public enum PDCSessionState {
	/**
	 * No transition order is enforced here. Any state may be set at any time.
	 */
	EXEC_ON_FATHER_SESSION, OPENING_CHILD_SESSION, CHILD_SESSION_STABLE
}
