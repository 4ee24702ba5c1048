/*
 * Lazily fetches the menu personalization service bean by id from the Spring context and caches it
 * statically for later calls.
 */
package br.com.elnoza.web.custodia.service.business.personalizacao;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.personalizacao.menu.IPersonalizacaoMenuService;

public class PersonalizacaoFactory {
	private static IPersonalizacaoMenuService personalizacaoMenuService;

	public static IPersonalizacaoMenuService getPersonalizacaoMenuService() {
		// If the lookup returns null, the next call looks up again.
		if (personalizacaoMenuService == null) {
			personalizacaoMenuService = (IPersonalizacaoMenuService) BradescoSpringUtils.getBeanById("personalizacaoMenuService");
		}
		return personalizacaoMenuService;
	}

}
