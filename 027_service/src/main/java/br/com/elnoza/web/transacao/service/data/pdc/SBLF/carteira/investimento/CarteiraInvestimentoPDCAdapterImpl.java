/*
 * Runs one portfolio query from request object to response object. invokeProcess checks the
 * session, marshals the request to XML with Castor, sends the text through the inherited invoke,
 * and unmarshals the reply. Castor validation and marshalling errors are rethrown as
 * XmlMappingException, tagged with the process name. Each of the four cases (request or response,
 * validation or marshalling) gets its own code.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.XmlMappingException;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.request.CarteiraInvestimentosIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response.CarteiraInvestimentosOut;

import java.io.StringReader;
import java.io.StringWriter;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Maps the portfolio query to and from XML with Castor and sends it through the base adapter's
 * invoke (same pattern as the SBLF7300 user query of 053_SBLF).
 */
public class CarteiraInvestimentoPDCAdapterImpl extends PdcBaseAdapter implements ICarteiraInvestimentoPDCAdapter {

	public CarteiraInvestimentoPDCAdapterImpl() {
		super();
	}

	public CarteiraInvestimentosOut invokeProcess(CarteiraInvestimentosIn input) throws PdcAdapterException, PdcConnectorException {
		// The one-argument form always asks for the session id to be sent.
		return invokeProcess(input, true);
	}

	public CarteiraInvestimentosOut invokeProcess(CarteiraInvestimentosIn input, boolean isPDCSessionIdNeeded) throws PdcAdapterException, PdcConnectorException {
		// This runs before any mapping, so anything it raises comes before XML is built or sent.
		checkSession(isPDCSessionIdNeeded);

		String request = mappingRequest(input);
		// The same flag goes to invoke, so the session check and the call agree on whether the id
		// is needed.
		String response = invoke(request, isPDCSessionIdNeeded);
		return mappingResponse(response);
	}

	public String mappingRequest(CarteiraInvestimentosIn input) {
		StringWriter xml = new StringWriter();
		try {
			// A validation failure becomes PdcA0006, and any other marshalling failure becomes
			// PdcA0007.
			input.marshal(xml);
		} catch (ValidationException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0006", "Error validating request.", e);
		} catch (MarshalException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0007", "Error marshalling request.", e);
		}
		return xml.toString();
	}

	public CarteiraInvestimentosOut mappingResponse(String input) {
		try {
			// The reply string is parsed straight into the response object. Validation and
			// unmarshalling failures map to PdcA0008 and PdcA0009.
			return CarteiraInvestimentosOut.unmarshal(new StringReader(input));
		} catch (ValidationException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0008", "Error validating response.", e);
		} catch (MarshalException e) {
			throw new XmlMappingException(getProcessName(), "adapter.PdcA0009", "Error marshalling response.", e);
		}
	}
}
