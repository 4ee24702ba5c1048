/*
 * Runs one call of the CEPN9030 process. The request object is marshalled by Castor into an XML
 * string, that string goes out through the inherited invoke, and the XML reply is unmarshalled
 * into a CEPN9030Out. Marshalling failures in either direction become XmlMappingException, with a
 * separate code for each case and the process name taken from the base class.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out;

import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class CepPDCAdapterImpl extends PdcBaseAdapter implements ICepAdapterMapping , ICepPDCAdapter, Serializable {
	
	private static final long serialVersionUID = -5763604032490773252L;

	/**
	 * Defaults the flag to true, so a PDC session id is required unless the two-argument form is
	 * used.
	 */
	public CEPN9030Out invokeProcess(final CEPN9030In request) throws PdcAdapterException, PdcConnectorException {
	    return this.invokeProcess(request, true); 
	}
	
	public CEPN9030Out invokeProcess(final CEPN9030In request, final boolean isPDCSessionIdNeeded) throws PdcAdapterException, PdcConnectorException {
	        // The session check runs first, ahead of marshalling and sending, and the same flag is
	        // passed on to invoke.
	        checkSession(isPDCSessionIdNeeded);
			String message = this.mappingRequest(request);
			String response = this.invoke(message, isPDCSessionIdNeeded);
			return this.mappingResponse(response);
	}

	/**
	 * Validation errors become adapter.PdcA0006 and marshalling errors become PdcA0007. This
	 * method declares no checked exceptions, so XmlMappingException must be unchecked.
	 */
	@Override
	public String mappingRequest(final CEPN9030In message) {
		StringWriter textMessage = new StringWriter();
		try {
			message.marshal(textMessage);
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0006", "Error validating request.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0007", "Error marshalling request.", error);
		}
		return textMessage.toString();
	}

	/**
	 * Mirrors mappingRequest for the reply: validation errors become adapter.PdcA0008 and
	 * marshalling errors become PdcA0009, each passed along with the Castor error.
	 */
	@Override
	public CEPN9030Out mappingResponse(final String response) {
		CEPN9030Out processResponse;
		try {
			processResponse = CEPN9030Out.unmarshal(new StringReader(response));
		} catch (ValidationException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0008", "Error validating response.", error);
		} catch (MarshalException error) {
			throw new XmlMappingException(getProcessName(),
					"adapter.PdcA0009", "Error marshalling response.", error);
		}
		return processResponse;
	}
}
