package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.request;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;

/**
 * Castor-bound request of the portfolio query: the user and the restart key of the page asked for
 * (empty for the first page).
 */
@SuppressWarnings("serial")
public class CarteiraInvestimentosIn implements Serializable {

	private String _USUARIO;

	/**
	 * Restart key of the page asked for. It carries the previous response's OUTRESTART unchanged.
	 */
	private String _ENTRESTART;

	public String getUSUARIO() {
		return this._USUARIO;
	}

	public void setUSUARIO(final String USUARIO) {
		this._USUARIO = USUARIO;
	}

	public String getENTRESTART() {
		return this._ENTRESTART;
	}

	public void setENTRESTART(final String ENTRESTART) {
		this._ENTRESTART = ENTRESTART;
	}

	/**
	 * Castor writes this bean as XML. It picks up the field mapping from the descriptor class with
	 * this class's name plus "Descriptor".
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}
}
