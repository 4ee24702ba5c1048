/*
 * Contract for turning a CEPN9030In request into XML text and for turning a reply string back into
 * a CEPN9030Out.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030;

import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out;

public interface ICepAdapterMapping {

	public String mappingRequest(final CEPN9030In message);

	public CEPN9030Out mappingResponse(final String response);
}
