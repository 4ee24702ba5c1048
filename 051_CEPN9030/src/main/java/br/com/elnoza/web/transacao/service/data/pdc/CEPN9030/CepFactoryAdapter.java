/*
 * Holds a single ICepPDCAdapter reference behind a getter and setter. getInstance builds a new,
 * empty holder on each call, so each caller must set the adapter before reading it back.
 */
package br.com.elnoza.web.transacao.service.data.pdc.CEPN9030;

import java.io.Serializable;

public final class CepFactoryAdapter implements Serializable {
	
	private static final long serialVersionUID = -438207489271625409L;
	
	private ICepPDCAdapter cepPDCAdapter = null;

	
	public ICepPDCAdapter getCepPDCAdapter() {
		return cepPDCAdapter;
	}

	public void setCepPDCAdapter(ICepPDCAdapter pCepPDCAdapter) {
		this.cepPDCAdapter = pCepPDCAdapter;
	}

	private CepFactoryAdapter() {
	}
    
    /**
     * Returns a fresh object each time, not a shared one, and its adapter stays null until
     * setCepPDCAdapter is called.
     */
    public static CepFactoryAdapter getInstance(){
		return new CepFactoryAdapter();
	}
}
