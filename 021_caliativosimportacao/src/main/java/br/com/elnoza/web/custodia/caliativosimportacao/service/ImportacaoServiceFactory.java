/*
 * Looks up the "importacaoService" bean through the Spring helper on the first call and caches it
 * in a static field; setImportacaoService replaces the cached instance.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

public class ImportacaoServiceFactory {
	
	private static IImportacaoService importacaoService = null;
	
	public static IImportacaoService getImportacaoService(){
		if(importacaoService == null){
			importacaoService = (IImportacaoService) BradescoSpringUtils.getBeanById("importacaoService");
		}
		return importacaoService;
	}
	
	public static void setImportacaoService(IImportacaoService param){
		importacaoService = param;
	}
	
}
