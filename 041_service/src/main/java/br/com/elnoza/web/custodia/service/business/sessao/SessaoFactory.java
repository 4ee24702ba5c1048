package br.com.elnoza.web.custodia.service.business.sessao;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Factory para obter a implementação do ISessaoCustodiaService definida no XML
 * Spring.
 */
public final class SessaoFactory {
	/**
	 * Objeto de serviço.
	 */
	private static ISessaoCustodiaService sessaoCustodiaService = null;

	/**
	 * construtor.
	 */
	private SessaoFactory() {

	}

	/**
	 * Instancia o serviço de sessão se for nulo ou retorna o
	 * objeto do serviço.
	 * 
	 * Instancia o serviço procurando a implementação no
	 * application context utilizando a key
	 * "sessaoCustodiaService".
	 * 
	 * Como o atributo do serviço é estático, ele é inicializado somente uma
	 * vez. Neste atributo estático está o objeto de serviço.
	 * 
	 * 
	 * @return Retorna o serviço.
	 */
	public static ISessaoCustodiaService getSessaoCustodiaService() {
		// The lazy check is unsynchronized, so concurrent first calls may each look up the bean;
		// all receive the same Spring bean.
		if (sessaoCustodiaService == null) {
			sessaoCustodiaService = (ISessaoCustodiaService) BradescoSpringUtils.getBeanById("sessaoCustodiaService");
		}
		return sessaoCustodiaService;
	}

	/**
	 * Instance setter that writes the static field, replacing the service for every caller of
	 * getSessaoCustodiaService.
	 */
	public void setSessaoCustodiaService(ISessaoCustodiaService pSessaoCustodiaService) {
		sessaoCustodiaService = pSessaoCustodiaService;
	}

}
