package br.com.elnoza.web.custodia.service.webservices.impl;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.webservices.IWebServicesHeader;

import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import webservices.cot.totvs.global.MessageControl;

/**
 * Controle de mensagem: sistema e usuario (settings do bean webServicesHeader) e o momento da requisicao.
 */
public class WebServicesHeaderImpl implements IWebServicesHeader {

    /** Sistema que chama o back-office. */
    private String sistema;

    /** Usuario usado quando a requisicao nao e feita em nome de um usuario. */
    private String usuarioPadrao;

    /**
     * {@inheritDoc}
     */
    public MessageControl preencherMessageControl() {
        return criarMessageControl(usuarioPadrao);
    }

    /**
     * {@inheritDoc}
     */
    public MessageControl preencherMessageControl(Usuario usuario) {
        // The user's external code is sent as the user. A null usuario throws NullPointerException
        // here.
        return criarMessageControl(usuario.getCodigoExterno());
    }

    private MessageControl criarMessageControl(String usuario) {
        MessageControl messageControl = new MessageControl();
        messageControl.setSistema(sistema);
        messageControl.setUsuario(usuario);
        try {
            // The timestamp is taken each time a control is built, from a GregorianCalendar in the
            // default time zone.
            messageControl.setDataHora(DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()));
        } catch (DatatypeConfigurationException e) {
            // A JAXP configuration failure is rethrown unchecked, so callers need no checked
            // exception for it.
            throw new IllegalStateException(e);
        }
        return messageControl;
    }

    /**
     * seta propriedade.
     */
    public void setSistema(String pSistema) {
        this.sistema = pSistema;
    }

    /**
     * seta propriedade.
     */
    public void setUsuarioPadrao(String pUsuarioPadrao) {
        this.usuarioPadrao = pUsuarioPadrao;
    }
}
