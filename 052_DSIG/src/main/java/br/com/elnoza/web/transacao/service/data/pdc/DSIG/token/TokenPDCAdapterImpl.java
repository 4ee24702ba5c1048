/*
 * Sends a TokenIn request to a PDC process and returns the TokenOut reply. invokeProcess checks
 * the session, marshals the request to XML text through Castor, passes it to the inherited invoke
 * and unmarshals the returned string. Mapping failures on either side become an
 * XmlMappingException that carries the process name and a code.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request.TokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class TokenPDCAdapterImpl extends PdcBaseAdapter implements
		ITokenAdapterMapping, ITokenPDCAdapter {

	/**
	 * Passes true as the session flag; the two-argument form lets callers pass false.
	 */
	public TokenOut invokeProcess(TokenIn request) throws PdcAdapterException,
			PdcConnectorException {
		return invokeProcess(request, true);
	}

	public TokenOut invokeProcess(TokenIn request, boolean isPDCSessionIdNeeded)
			throws PdcAdapterException, PdcConnectorException {
		// The session check comes before marshalling and sending, and uses the same flag that is
		// later given to invoke.
		checkSession(isPDCSessionIdNeeded);
		String message = mappingRequest(request);
		String response = invoke(message, isPDCSessionIdNeeded);
		return mappingResponse(response);
	}

	public String mappingRequest(TokenIn message) {
		StringWriter textMessage = new StringWriter();
		try {
			// Validation failures map to PdcA0006 and marshalling failures to PdcA0007, with the
			// Castor error kept as the cause.
			message.marshal(textMessage);
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0006",
					"Error validating request.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0007",
					"Error marshalling request.", error);
		}

		return textMessage.toString();
	}

	public TokenOut mappingResponse(String response) {
		try {
			// Reply errors use PdcA0008 for validation and PdcA0009 for unmarshalling.
			return TokenOut.unmarshal(new StringReader(response));
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0008",
					"Error validating response.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0009",
					"Error marshalling response.", error);
		}
	}

}
