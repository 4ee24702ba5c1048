/*
 * Returns the user tied to the current web session for a given complementary module, and reloads
 * that user when the cached copy lacks the module. obterUsuarioAcesso reads the cached user from
 * the "DATA_USUARIO_CUSTODIA" session attribute. When that user is missing, or none of its module
 * entries has the requested number, armazenarUsuarioEmSessao fetches the user by the number held
 * in the "SESSAO_CUSTODIA" session object, stores the result back into that object and caches it.
 * The object manager must be injected before any call, since both methods read and write session
 * attributes through it.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente.infoacesso.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.infoacesso.IInfoAcessoService;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementarUsuario;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;

public class InfoAcessoServiceCustodiaImpl implements IInfoAcessoService {

    /** Atributo logManager. */
    private ILogManager logManager;

    /** Atributo objectManager. */
    private IObjectManager objectManager;

    /*
     * (non-Javadoc)
     * @see
     * br.com.elnoza.web.custodia.service.business.dadoscliente.infoacesso
     * .IInfoAcessoService#obterUsuarioAcesso
     * (br.com.elnoza.web.custodia.service.business
     * .modulo.ModuloComplementar)
     */
    public Usuario obterUsuarioAcesso(final ModuloComplementar pModuloComplementar) {

        Usuario retorno = null;
        boolean moduloContido = false;
        
        retorno = (Usuario) this.objectManager.getSessionAttribute("DATA_USUARIO_CUSTODIA");
        
        // A cached user whose module list is null counts as lacking the module and is reloaded.
        // Example: with cached modules 3 and 7, a request for 7 returns the cached user with no
        // lookup, while a request for 5 triggers the reload.
        if (retorno != null && retorno.getListaModuloComplementarUsuario()!= null) {
            for (ModuloComplementarUsuario moduloCompleUsuario : retorno.getListaModuloComplementarUsuario()) {
                if (moduloCompleUsuario.getNumero().equals(pModuloComplementar.getNumero())) {
                    moduloContido = true;
                    break;
                }
            }
        }

        // The reload result replaces the cached user even when it is null.
        if (retorno == null || !moduloContido) {
            retorno = armazenarUsuarioEmSessao(pModuloComplementar);
        }

        return retorno;
    }

    /**
     * Armazenar usuario em sessao.
     *
     * @param pModuloComplementar the modulo complementar
     * @return the usuario
     */
    private Usuario armazenarUsuarioEmSessao(final ModuloComplementar pModuloComplementar) {

        Usuario usuario = null;

        SessaoCustodia sessao = (SessaoCustodia) this.objectManager.getSessionAttribute("SESSAO_CUSTODIA");
        // With no custody session object, nothing is fetched or stored and null is returned.
        if (sessao != null) {
            // No profile is passed, so the lookup uses only the session user's number and the
            // requested module.
            usuario = DadosClienteFactory.getUsuarioService().obterUsuario(sessao.getUsuario().getNumero(), pModuloComplementar, null);
            if (usuario != null) {
                sessao.setUsuario(usuario);
            }
            // The result is cached even when null, and a null entry makes the next
            // obterUsuarioAcesso call repeat the lookup.
            this.objectManager.setSessionAttribute("DATA_USUARIO_CUSTODIA", usuario);
        }
        return usuario;
    }

    /**
     * Set: logManager.
     * 
     * @param pLogManager
     *            the log manager
     */
    public void setLogManager(final ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Set: objectManager.
     *
     * @param pObjectManager the object manager
     */
    public void setObjectManager(final IObjectManager pObjectManager) {
        this.objectManager = pObjectManager;
    }

}
