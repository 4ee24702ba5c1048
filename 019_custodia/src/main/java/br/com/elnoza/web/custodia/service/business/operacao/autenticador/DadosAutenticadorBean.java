/*
 * Holds the authenticator data shared between setup and validation. AutenticadorBean.iniciar
 * stores the user's security device and whether that user has a token, and TokenValidator reads
 * the device back to check a one-time password. Instances are obtained through getInstance, which
 * resolves the name dadosAutenticadorBean through JSF.
 */
package br.com.elnoza.web.custodia.service.business.operacao.autenticador;

import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;

import java.io.Serializable;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Dados do Autenticador.
 * 
 */
public class DadosAutenticadorBean implements Serializable {
    private static final long serialVersionUID = 941139347573901769L;

    /**
     * Device whose user was set by iniciar; it stays null until a setter call.
     */
    private DispositivoSeguranca dispositivoSeguranca;

    private String assinatura;

    /**
     * False by default, and false when the user's device flag is null.
     */
    private boolean possuiToken;

    /**
     * 
     * @return Token do usuario.
     */
    public DispositivoSeguranca getDispositivoSeguranca() {
        return dispositivoSeguranca;
    }

    /**
     * 
     * @param pDispositivoSeguranca
     *            Token.
     */
    public void setDispositivoSeguranca(DispositivoSeguranca pDispositivoSeguranca) {
        dispositivoSeguranca = pDispositivoSeguranca;
    }

    /**
     * 
     * @return Assinatura.
     */
    public String getAssinatura() {
        return assinatura;
    }

    /**
     * 
     * @param pAssinatura
     *            Assinatura.
     */
    public void setAssinatura(String pAssinatura) {
        this.assinatura = pAssinatura;
    }

    /**
     * 
     * @return Possui Token.
     */
    public boolean getPossuiToken() {
        return possuiToken;
    }

    /**
     * 
     * @param possuiToken
     *            Possui Token.
     */
    public void setPossuiToken(boolean possuiToken) {
        this.possuiToken = possuiToken;
    }

    /**
     * 
     * @return Dados do Autenticador.
     */
    public static DadosAutenticadorBean getInstance() {
        // Needs an active FacesContext; the instance returned is whatever JSF holds under that
        // name, so callers in the same scope share it.
        FacesContext contexto = FacesContext.getCurrentInstance();
        ValueBinding valueBinding = contexto.getApplication().createValueBinding("#{dadosAutenticadorBean}");
        DadosAutenticadorBean retorno = (DadosAutenticadorBean) valueBinding.getValue(contexto);
        return retorno;
    }
}
