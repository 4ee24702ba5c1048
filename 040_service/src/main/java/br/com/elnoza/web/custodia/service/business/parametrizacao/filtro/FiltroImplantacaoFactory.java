/*
 * Gives static access to the filter service: the getter returns the stored instance, and looks it
 * up once by bean id when nothing has been stored yet.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.filtro;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * FiltroImplantacaoFactory
 * 
 */

public final class FiltroImplantacaoFactory {
    
    
    /**
     * Filtro implantacao service.
     */
    private static IFiltroCustodiaService filtroCustodiaService = null;

    
    /**
     * Construtor padrao.
     *
     */
    private FiltroImplantacaoFactory() {
        
        
    }

    /**
     * Get: filtroImplantacaoService.
     *
     * @return filtroImplantacaoService
     */
    public static IFiltroCustodiaService getFiltroImplantacaoService() {
    
    	// The bean id lookup runs only while the static field is null, so after the first lookup
    	// every call returns the same object.
    	if(filtroCustodiaService == null){
    		filtroCustodiaService = (IFiltroCustodiaService) BradescoSpringUtils.getBeanById("filtroCustodiaService");
    	}
    	
        return filtroCustodiaService;
    }

    /**
     * Set: filtroCustodiaService.
     *
     * @param pFiltroCustodiaService the filtro implantacao service
     */
    public void setFiltroCustodiaService(IFiltroCustodiaService pFiltroCustodiaService) {
        // This is an instance method, but it writes the shared static field, so a value set here
        // replaces whatever the getter returns.
        FiltroImplantacaoFactory.filtroCustodiaService = pFiltroCustodiaService;
    }

}
