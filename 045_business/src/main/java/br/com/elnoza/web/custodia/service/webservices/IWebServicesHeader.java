package br.com.elnoza.web.custodia.service.webservices;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;

import webservices.cot.totvs.global.MessageControl;

/**
 * Preenche o bloco de controle (MessageControl) das requisicoes aos web services do back-office de fundos.
 */
public interface IWebServicesHeader {

    /**
     * Controle de mensagem com o usuario padrao da aplicacao.
     *
     * @return o controle de mensagem
     */
    MessageControl preencherMessageControl();

    /**
     * Controle de mensagem em nome de um usuario.
     *
     * @param usuario usuario usado no controle da mensagem
     * @return o controle de mensagem
     */
    MessageControl preencherMessageControl(Usuario usuario);
}
