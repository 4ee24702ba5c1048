/*
 * Declares how an adapter turns a TokenIn request into a flat string and parses a string reply
 * into TokenOut.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token;

import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request.TokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.response.TokenOut;

public interface ITokenAdapterMapping {
	String mappingRequest(TokenIn request);
	TokenOut mappingResponse(String inputFlatResponse);
}
