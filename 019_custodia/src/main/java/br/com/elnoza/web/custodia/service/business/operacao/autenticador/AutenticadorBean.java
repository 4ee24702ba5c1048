/*
 * Prepares the authenticator for the logged-in user and is reached as a JSF managed bean through
 * getInstance. iniciar reloads the session user by number, fetches that user's security device,
 * and stores the device and a token flag in DadosAutenticadorBean. TokenValidator later reads the
 * device back from there. The validators report their failures through errorMessage.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.operacao.exception.AutenticadorException;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Mantém variaveis em sessão.
 */
public class AutenticadorBean {
    /**
     * Summary of the last rejected input, set by both validators just before they throw.
     */
    private String errorMessage;

    /**
     * Inicia componente autenticador.
     * 
     * @return vazio.
     */
    public String iniciar() {
        String retorno = "";
        Usuario usuario = null;

        try {
            boolean possuiToken = false;
            BradescoCommonServiceFactory.getLogManager().info(this, "- Inicializando Componente Autenticador -");
            // The session user only supplies the number used to load a fresh copy on the next
            // line.
            usuario = SessaoFactory.getSessaoCustodiaService().obterSessao().getUsuario();

            usuario = DadosClienteFactory.getUsuarioService().obterUsuario(usuario.getNumero());

            DispositivoSeguranca dispositivoSeguranca = SuporteAutenticacaoFactory.getDispositivoSegurancaService()
                    .obterDispositivoSeguranca(usuario);
            // Attaching the fresh user lets the token flag below be read from the device itself.
            dispositivoSeguranca.setUsuario(usuario);
            DadosAutenticadorBean.getInstance().setDispositivoSeguranca(dispositivoSeguranca);

            // The flag is a Boolean that may be null; null counts as no token instead of failing
            // on unboxing.
            possuiToken = (dispositivoSeguranca.getUsuario().isPossuiDispositivoSeguranca() == null) ? false
                    : dispositivoSeguranca.getUsuario().isPossuiDispositivoSeguranca();

            DadosAutenticadorBean.getInstance().setPossuiToken(possuiToken);

        } catch (SuporteAutenticacaoServiceException exception) {
            // Both caught failures are only logged and do not leave the method; steps after the
            // failing call are skipped.
            BradescoCommonServiceFactory.getLogManager().info(this,
                    exception.getMessage() + "Código Usuário: [" + usuario.getNumero() + "]");
        } catch (AutenticadorException exception) {
            BradescoCommonServiceFactory.getLogManager().info(this,
                    "Erro ao inicializar componente Autenticador: [" + exception.getMessage() + "]");
        }
        return retorno;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param pErrorMessage
     *            the errorMessage to set
     */
    public void setErrorMessage(String pErrorMessage) {
        this.errorMessage = pErrorMessage;
    }

    /**
     * Retornar autenticador.
     * 
     * @return autenticador.
     */
    public static AutenticadorBean getInstance() {
        AutenticadorBean retorno = null;

        // Resolves the bean by its EL name in the current FacesContext, so it needs an active JSF
        // request; the instance returned and its lifetime come from the JSF configuration.
        FacesContext contexto = FacesContext.getCurrentInstance();
        ValueBinding valueBinding = contexto.getApplication().createValueBinding("#{autenticadorBean}");
        retorno = (AutenticadorBean) valueBinding.getValue(contexto);

        return retorno;
    }

}
