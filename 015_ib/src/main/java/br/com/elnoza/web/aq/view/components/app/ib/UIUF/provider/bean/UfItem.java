package br.com.elnoza.web.aq.view.components.app.ib.UIUF.provider.bean;

/**
 * Class UfItem: uma UF da lista (codigo e nome), lida do XML de UFs pelo Castor junto com UfList.
 */
public class UfItem implements java.io.Serializable {

	/** Field _ufCode. */
	private java.lang.String _ufCode;

	/** Field _ufName. */
	private java.lang.String _ufName;

	/**
	 * The no-argument constructor lets the XML binder create the bean before its setters fill it.
	 */
	public UfItem() {
		super();
	}

	/**
	 * Returns the value of field 'ufCode'.
	 */
	public java.lang.String getUfCode() {
		// Both fields start null and stay null until the XML or a setter fills them.
		return this._ufCode;
	}

	/**
	 * Sets the value of field 'ufCode'.
	 */
	public void setUfCode(final java.lang.String ufCode) {
		this._ufCode = ufCode;
	}

	/**
	 * Returns the value of field 'ufName'.
	 */
	public java.lang.String getUfName() {
		return this._ufName;
	}

	/**
	 * Sets the value of field 'ufName'.
	 */
	public void setUfName(final java.lang.String ufName) {
		this._ufName = ufName;
	}
}
