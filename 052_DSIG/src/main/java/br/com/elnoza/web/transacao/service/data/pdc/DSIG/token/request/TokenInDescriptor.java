package br.com.elnoza.web.transacao.service.data.pdc.DSIG.token.request;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcRequestDescriptor;

/**
 * Castor descriptor of TokenIn: the request of process dsig.Token as the element TokenRequest.
 */
public class TokenInDescriptor extends PdcRequestDescriptor {

	/**
	 * Binds TokenIn to the element name TokenRequest in the request text.
	 */
	public TokenInDescriptor() {
		super(TokenIn.class, "TokenRequest");
	}
}
