/*
 * Single-call entry point for the CEPN9030 exchange. It takes a request object, returns the mapped
 * reply, and raises the PDC adapter and connector exceptions.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out;

public interface ICepPDCAdapter {

	public CEPN9030Out invokeProcess(final CEPN9030In request) throws PdcAdapterException, PdcConnectorException;
}
