/*
 * Gives static, lazily cached access to the user service and the access-info service, looked up
 * from the Spring context by the bean ids "usuarioCustodiaService" and
 * "infoAcessoCustodiaService". Each getter does the lookup only while its field is null, then
 * keeps returning the same instance. The setters replace that instance directly, so a value set
 * before the first get is used with no lookup at all. InfoAcessoServiceCustodiaImpl reaches the
 * user service through this class.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente;

import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.infoacesso.IInfoAcessoService;
import br.com.elnoza.web.custodia.service.business.dadoscliente.usuario.IUsuarioService;

public final class DadosClienteFactory {

    /** Atributo usuarioService. */
    private static IUsuarioService usuarioService = null;

    /** Atributo infoAcessoService. */
    private static IInfoAcessoService infoAcessoService = null;
    
    /**
     * Instancia um novo DadosClienteFactory.
     *
     * @see java.lang.Object#Object()
     */
    private DadosClienteFactory(){
        super();
    }

    /**
     * Get: usuarioService.
     *
     * @return usuarioService
     */
    public static IUsuarioService getUsuarioService() {
        // Setting a field back to null through its setter makes the next call repeat the lookup; a
        // bean of another type fails at this cast with ClassCastException.
        if (usuarioService == null) {
            usuarioService = (IUsuarioService) BradescoSpringUtils.getBeanById("usuarioCustodiaService");
        }
        return usuarioService;
    }

    /**
     * Get: infoAcessoService.
     *
     * @return infoAcessoService
     */
    public static IInfoAcessoService getInfoAcessoService() {
        if (infoAcessoService == null){
            infoAcessoService = (IInfoAcessoService) BradescoSpringUtils.getBeanById("infoAcessoCustodiaService");
        }
        return infoAcessoService;
    }

    /**
     * Set: usuarioService.
     *
     * @param pUsuarioService the usuario service
     */
    public static void setUsuarioService(IUsuarioService pUsuarioService) {
    	usuarioService = pUsuarioService;
    }

    /**
     * Set: infoAcessoService.
     *
     * @param pInfoAcessoService the info acesso service
     */
    public static void setInfoAcessoService(IInfoAcessoService pInfoAcessoService) {
    	infoAcessoService = pInfoAcessoService;
    }
}
