package br.com.elnoza.web.transacao.service.data.pdc.DSIG.modelotoken.request;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcRequestDescriptor;

/**
 * Castor descriptor of ModeloTokenIn: the request of process dsig.ModeloToken as the element ModeloTokenRequest.
 */
public class ModeloTokenInDescriptor extends PdcRequestDescriptor {

	/**
	 * Binds ModeloTokenIn to the element name ModeloTokenRequest in the request text.
	 */
	public ModeloTokenInDescriptor() {
		super(ModeloTokenIn.class, "ModeloTokenRequest");
	}
}
