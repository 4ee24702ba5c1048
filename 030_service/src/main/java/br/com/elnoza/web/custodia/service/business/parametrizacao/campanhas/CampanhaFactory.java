package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Factory de campanhas.
 */
public final class CampanhaFactory {
	
	
	private static ICampanhasService campanhasService;
	
	
	/**
	 * Gets the campanhas service.
	 *
	 * @return o service de campanhas.
	 */
	public static ICampanhasService getCampanhasService(){
		
		// The bean is looked up lazily and cached in a static field; if the lookup returns null
		// nothing is cached and the next call tries again.
		if (campanhasService == null){
			
			Object aux =  BradescoSpringUtils.getBeanById("campanhasCustodiaService");
			if (aux != null){
				campanhasService = (ICampanhasService) aux;
			}
		}
		
		return campanhasService;
	}

}
