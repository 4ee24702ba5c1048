package br.com.elnoza.web.custodia.service.business.cadastro;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * Fabrica do servico de cadastro custodia.
 */
public final class CadastroCustodiaFactory {

    /**
     *Atributo cadastroCustodiaService.
     */
    private static ICadastroCustodiaService cadastroCustodiaService;

    /**
     *Cadastro custodia factory.
     */
    private CadastroCustodiaFactory() {
        
    }

    /**
     * Get: cadastroCustodiaService.
     *
     * @return cadastroCustodiaService
     */
    public static ICadastroCustodiaService getCadastroCustodiaService() {
        // Lazy lookup with no synchronization, so concurrent first calls may each fetch the bean.
        // After that the cached instance is returned.
        if (cadastroCustodiaService == null) {
            cadastroCustodiaService = (ICadastroCustodiaService) BradescoSpringUtils.getBeanById("cadastroCustodiaService"); 
        }
        return cadastroCustodiaService;
    }

    /**
     * Set: cadastroCustodiaService.
     *
     * @param pCadastroCustodiaService the cadastro custodia service
     */
    public static void setCadastroCustodiaService(ICadastroCustodiaService pCadastroCustodiaService) {
        // Replaces the cached service; passing null makes the next get look the bean up in Spring
        // again.
        cadastroCustodiaService = pCadastroCustodiaService;
    }
}
