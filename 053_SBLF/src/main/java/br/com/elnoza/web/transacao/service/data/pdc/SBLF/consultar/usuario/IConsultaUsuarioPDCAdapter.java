/*
 * Declares the single entry point callers use for ConsultaUsuario. It takes the request bean,
 * returns the parsed reply, and may throw adapter or connector exceptions.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response.ConsultaUsuarioOut;

public interface IConsultaUsuarioPDCAdapter {
	ConsultaUsuarioOut invokeProcess(ConsultaUsuarioIn SBLF7300In) throws PdcAdapterException, PdcConnectorException;
}
