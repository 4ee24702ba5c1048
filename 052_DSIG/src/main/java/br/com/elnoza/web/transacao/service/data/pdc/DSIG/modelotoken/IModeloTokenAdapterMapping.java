/*
 * Declares the two conversions an adapter needs: turning a ModeloTokenIn request into a flat
 * string, and parsing a string reply into ModeloTokenOut.
 */
package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken;

import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request.ModeloTokenIn;
import br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.response.ModeloTokenOut;

public interface IModeloTokenAdapterMapping {
	String mappingRequest(ModeloTokenIn request);
	ModeloTokenOut mappingResponse(String inputFlatResponse);
}
