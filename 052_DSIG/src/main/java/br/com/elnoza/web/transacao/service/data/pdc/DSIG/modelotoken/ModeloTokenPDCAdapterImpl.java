/*
 * Sends a ModeloTokenIn request to a PDC process and returns its ModeloTokenOut reply.
 * invokeProcess checks the session, marshals the request to an XML string with Castor, hands it to
 * the inherited invoke, then unmarshals the reply string. Castor validation and marshalling errors
 * in either direction are rethrown as XmlMappingException, each with its own code.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request.ModeloTokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.response.ModeloTokenOut;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class ModeloTokenPDCAdapterImpl extends PdcBaseAdapter implements
		IModeloTokenAdapterMapping, IModeloTokenPDCAdapter {

	/**
	 * Defaults the session flag to true, so a PDC session id is requested; the two-argument form
	 * lets callers pass false.
	 */
	public ModeloTokenOut invokeProcess(ModeloTokenIn request)
			throws PdcAdapterException, PdcConnectorException {
		return invokeProcess(request, true);
	}

	public ModeloTokenOut invokeProcess(ModeloTokenIn request,
			boolean isPDCSessionIdNeeded) throws PdcAdapterException,
			PdcConnectorException {
		// The session check runs before any mapping or sending, and uses the same flag that is
		// later given to invoke.
		checkSession(isPDCSessionIdNeeded);
		String message = mappingRequest(request);
		String response = invoke(message, isPDCSessionIdNeeded);
		return mappingResponse(response);
	}

	public String mappingRequest(ModeloTokenIn message) {
		StringWriter textMessage = new StringWriter();
		try {
			// Validation failures map to PdcA0006 and marshalling failures to PdcA0007, and both
			// keep the Castor error as the cause.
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

	public ModeloTokenOut mappingResponse(String response) {
		try {
			// Reply errors use PdcA0008 for validation and PdcA0009 for unmarshalling, which keeps
			// them apart from the request codes.
			return ModeloTokenOut.unmarshal(new StringReader(
					response));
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
