package br.com.elnoza.web.custodia.service.business.dadoscotista;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * The Class DadosCotistaFactory.
 */
public final class DadosCotistaFactory {
	/**
	 * Instancia um novo objeto dados cotista factory.
	 */
	private DadosCotistaFactory() {
	}

	/** The cotista service. */
	private static ICotistaService cotistaService;

	/**
	 * Obtem o valor de Cotista service.
	 * 
	 * @return Cotista service
	 */
	public static ICotistaService getCotistaService() {
		// The bean is looked up lazily on first use and cached; the check is unsynchronized, so
		// concurrent first calls may each do the lookup.
		if (cotistaService == null) {
			// Passando o Service id do Bean Spring
			cotistaService = (ICotistaService) BradescoSpringUtils.getBeanById("cotistaCustodiaService");
		}
		
		return cotistaService;
	}

	/**
	 * Define o valor de Cotista service.
	 *
	 * @param pCotistaService Cotista service
	 */
	public static void setCotistaService(ICotistaService pCotistaService) {
		// Replaces the cached instance, so later getCotistaService calls skip the Spring lookup.
		cotistaService = pCotistaService;
	}
}
