/*
 * Declares the one call that sends a TokenIn request and returns the parsed TokenOut, raising
 * adapter or connector failures as checked exceptions.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request.TokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

public interface ITokenPDCAdapter {
    TokenOut invokeProcess(TokenIn request)
        throws PdcAdapterException, PdcConnectorException;
}
