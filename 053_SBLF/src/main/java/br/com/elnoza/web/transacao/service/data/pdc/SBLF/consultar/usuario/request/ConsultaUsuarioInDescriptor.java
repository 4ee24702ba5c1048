package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcRequestDescriptor;

/**
 * Castor descriptor of ConsultaUsuarioIn: the request of process sblf.SBLF7300 as the element SBLF7300Request.
 */
public class ConsultaUsuarioInDescriptor extends PdcRequestDescriptor {

	/**
	 * Binds ConsultaUsuarioIn to the element name SBLF7300Request in the request text.
	 */
	public ConsultaUsuarioInDescriptor() {
		super(ConsultaUsuarioIn.class, "SBLF7300Request");
	}
}
