package br.com.elnoza.web.aq.application.pdc.util;

import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.session.manager.impl.PDCSessionManagerImpl;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fábrica dos serviços PDC, no padrão de BradescoCommonServiceFactory: o bean do contexto Spring
 * é usado e guardado; sem o bean, uma instância padrão é devolvida sem ser guardada.
 */
public class PDCServiceFactory {

	public static final String DEFAULT_PDC_SESSION_MANAGER_BEAN_ID = "pdcSessionManager";

	private static IPDCSessionManager pdcSessionManager = null;

	/**
	 * Only a bean from the context is cached. Without one, each call builds a new default
	 * instance, and a bean that appears later is still picked up.
	 */
	public static IPDCSessionManager getPdcSessionManager() {
		if (pdcSessionManager == null) {
			Object bean = BradescoSpringUtils.getBeanById(DEFAULT_PDC_SESSION_MANAGER_BEAN_ID);
			if (bean == null) {
				return new PDCSessionManagerImpl();
			}
			pdcSessionManager = (IPDCSessionManager) bean;
		}
		return pdcSessionManager;
	}

}
