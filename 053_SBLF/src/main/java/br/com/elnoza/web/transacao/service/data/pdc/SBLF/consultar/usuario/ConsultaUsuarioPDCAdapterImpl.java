/*
 * Adapter for the ConsultaUsuario process. invokeProcess checks the session, turns a
 * ConsultaUsuarioIn into XML through Castor, sends it with the inherited invoke call and parses
 * the XML reply into a ConsultaUsuarioOut. Mapping failures surface as XmlMappingException
 * carrying the process name and a message key. Neither mapping method declares that exception, so
 * it is unchecked.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response.ConsultaUsuarioOut;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class ConsultaUsuarioPDCAdapterImpl extends PdcBaseAdapter implements IConsultaUsuarioAdapterMapping, IConsultaUsuarioPDCAdapter {

	public ConsultaUsuarioPDCAdapterImpl() {
		super();
	}

	/**
	 * The one-argument form always passes true for the session id flag.
	 */
	public ConsultaUsuarioOut invokeProcess(ConsultaUsuarioIn input) throws PdcAdapterException, PdcConnectorException {
		return invokeProcess(input, true);
	}

	public ConsultaUsuarioOut invokeProcess(ConsultaUsuarioIn input, boolean isPDCSessionIdNeeded) throws PdcAdapterException, PdcConnectorException {
		// The session check runs before any mapping, and the same flag is then passed on to
		// invoke.
		checkSession(isPDCSessionIdNeeded);

		String request = mappingRequest(input);
		String response = invoke(request, isPDCSessionIdNeeded);
		return mappingResponse(response);
	}

	public String mappingRequest(ConsultaUsuarioIn input) {
		StringWriter xml = new StringWriter();

		try {
			input.marshal(xml);
		} catch (ValidationException e) {
			// Validation and marshalling failures get separate keys, PdcA0006 and PdcA0007, and
			// the Castor exception is kept as the cause.
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0006", "Error validating request.", e);
		} catch (MarshalException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0007", "Error marshalling request.", e);
		}

		return xml.toString();
	}

	public ConsultaUsuarioOut mappingResponse(String input) {
		ConsultaUsuarioOut out;
		try {
			out = ConsultaUsuarioOut.unmarshal(new StringReader(input));
		} catch (ValidationException e) {
			// Keys PdcA0008 and PdcA0009 mirror the request side and again keep the Castor
			// exception as the cause.
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0008", "Error validating response.", e);
		} catch (MarshalException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0009", "Error marshalling response.", e);
		}

		return out;
	}

}
