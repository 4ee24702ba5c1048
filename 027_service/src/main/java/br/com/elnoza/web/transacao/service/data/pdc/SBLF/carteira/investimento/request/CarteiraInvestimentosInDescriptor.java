package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.request;

import br.com.elnoza.web.aq.application.pdc.adapter.base.PdcRequestDescriptor;

/**
 * Castor descriptor of CarteiraInvestimentosIn: the request of process sblf.SBLFCARTEIRA as the element SBLFCARTEIRARequest.
 */
public class CarteiraInvestimentosInDescriptor extends PdcRequestDescriptor {

	public CarteiraInvestimentosInDescriptor() {
		// The descriptor is found by name, so this class and the bean must keep their names and
		// package together.
		super(CarteiraInvestimentosIn.class, "SBLFCARTEIRARequest");
	}
}
