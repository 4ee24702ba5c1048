/*
 * Declares the two conversions the ConsultaUsuario adapter needs: from the request bean to XML
 * text, and from the XML reply text back to the response bean.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario;

import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response.ConsultaUsuarioOut;

public interface IConsultaUsuarioAdapterMapping {
	
	String mappingRequest(ConsultaUsuarioIn input);
	
	ConsultaUsuarioOut mappingResponse(String input);

}
