package br.com.elnoza.web.custodia.service.business.perfil;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

/**
 * <p>
 * Resgata os serviços de perfil inicializados no Spring.
 * </p>
 * 
 * <p>
 * <b>Projeto:</b> Custodia.
 * </p>
 */
public final class PerfilFactory {
    
    /** Declaração das variáveis de serviço do Spring. */
    private static IPerfilCustodiaService    perfilCustodiaService    = null;
    /**
     * Both fields are filled lazily from Spring on first access. The setters can replace them, for
     * example with test doubles.
     */
    private static IPermissaoCustodiaService permissaoCustodiaService = null;
    
    
    /**
     * Construtor padrão.
     */
    private PerfilFactory() {
        // Private constructor because the class only exposes static accessors and must never be
        // instantiated.
        super();
        
    }
    
    /**
     * 
     * <p>
     * Método que resgata serviço inicializado no Spring.
     * </p>
     * 
     * 
     */
    public static IPerfilCustodiaService getPerfilCustodiaService() {
        // This lazy check has no synchronization. Two threads arriving at the same time may both
        // look up the bean, and the last one to write wins; both receive the bean registered under
        // the same id.
        if (perfilCustodiaService == null) {
            // The id must match the bean name in the Spring context. If it does not, the lookup
            // fails or the cast fails on first use.
            perfilCustodiaService = (IPerfilCustodiaService) BradescoSpringUtils.getBeanById("perfilCustodiaService");
        }
        return perfilCustodiaService;
    }

    /**
     * 
     * <p>
     * Método que resgata serviço inicializado no Spring.
     * </p>
     * 
     * 
     */
    public static IPermissaoCustodiaService getPermissaoCustodiaService() {
        // This follows the same unsynchronized lazy lookup as getPerfilCustodiaService.
        if (permissaoCustodiaService == null) {
            // The bean id must match the Spring definition of the permission service.
            permissaoCustodiaService = (IPermissaoCustodiaService) BradescoSpringUtils.getBeanById("permissaoCustodiaService");
        }
        return permissaoCustodiaService;
    }
    
    /**
     * Seta o Perfil Custodia Service.
     * 
     * @param pPerfilCustodiaService
     *            - Atribui o valor de perfilCustodiaService
     */
    public static void setPerfilCustodiaService(IPerfilCustodiaService pPerfilCustodiaService) {
        // A value set here is returned without a Spring lookup. Passing null makes the next getter
        // call look the bean up again.
        perfilCustodiaService = pPerfilCustodiaService;
    }

    /**
     * Seta o Permissão Custodia Service.
     * 
     * @param pPermissaoCustodiaService
     *            - Atribui o valor de permissaoCustodiaService
     */
    public static void setPermissaoCustodiaService(IPermissaoCustodiaService pPermissaoCustodiaService) {
        // Passing null restores the lazy Spring lookup on the next getter call.
        permissaoCustodiaService = pPermissaoCustodiaService;
    }
   
} // end-class:PerfilFactory
