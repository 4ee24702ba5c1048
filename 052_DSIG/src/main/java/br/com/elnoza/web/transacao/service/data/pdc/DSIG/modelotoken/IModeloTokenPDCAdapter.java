/*
 * Declares the single call that sends a ModeloTokenIn request and returns the parsed
 * ModeloTokenOut, raising adapter and connector failures as checked exceptions.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request.ModeloTokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.response.ModeloTokenOut;

public interface IModeloTokenPDCAdapter {
    ModeloTokenOut invokeProcess(ModeloTokenIn request)
        throws PdcAdapterException, PdcConnectorException;
}
