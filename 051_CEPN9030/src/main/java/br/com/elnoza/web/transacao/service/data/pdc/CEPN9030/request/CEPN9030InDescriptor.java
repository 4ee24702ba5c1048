package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcRequestDescriptor;

/**
 * Castor descriptor of CEPN9030In: the request of process cep.CEPN9030 as the element CEPN9030Request.
 */
public class CEPN9030InDescriptor extends PdcRequestDescriptor {

	/**
	 * Binds CEPN9030In to the element name CEPN9030Request in the request text.
	 */
	public CEPN9030InDescriptor() {
		super(CEPN9030In.class, "CEPN9030Request");
	}
}
