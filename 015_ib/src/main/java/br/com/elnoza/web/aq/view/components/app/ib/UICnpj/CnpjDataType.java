/*
 * Holds a CNPJ as five separate text parts and joins them back into one string. UICnpjConverter
 * fills the parts in one of two ways. Text shorter than 14 characters goes whole into the first
 * part. Longer text is cut into slices of 2, 3, 3, 4 and 2 characters. Nothing here checks the
 * length or digits of a part, and a null part counts as absent.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICnpj;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

public class CnpjDataType extends UIComponentDataType {

	private static final long serialVersionUID = 2960595794691288878L;

	private String cnpjCampo1 = null;

	private String cnpjCampo2 = null;
	
	private String cnpjCampo3 = null;
	
	private String cnpjCampo4 = null;

	private String cnpjCampo5 = null;

	public String getCnpjCampo1() {
		return cnpjCampo1;
	}

	public void setCnpjCampo1(String cnpjCampo1) {
		this.cnpjCampo1 = cnpjCampo1;
	}

	public String getCnpjCampo2() {
		return cnpjCampo2;
	}

	public void setCnpjCampo2(String cnpjCampo2) {
		this.cnpjCampo2 = cnpjCampo2;
	}

	public String getCnpjCampo3() {
		return cnpjCampo3;
	}

	public void setCnpjCampo3(String cnpjCampo3) {
		this.cnpjCampo3 = cnpjCampo3;
	}

	public String getCnpjCampo4() {
		return cnpjCampo4;
	}

	public void setCnpjCampo4(String cnpjCampo4) {
		this.cnpjCampo4 = cnpjCampo4;
	}

	public String getCnpjCampo5() {
		return cnpjCampo5;
	}

	public void setCnpjCampo5(String cnpjCampo5) {
		this.cnpjCampo5 = cnpjCampo5;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// The parts are joined in order 1 to 5 and null parts are skipped. For example, "12",
		// "345", "678", "0001" and "95" give "12345678000195". With only the first part set to
		// "123", the result is "123". With all parts null, the result is the empty string.
		String cnpj = "";
		
		if(this.cnpjCampo1!=null)
		{
			cnpj+=this.cnpjCampo1;
		}
		if(this.cnpjCampo2!=null)
		{
			cnpj+=this.cnpjCampo2;
		}
		if(this.cnpjCampo3!=null)
		{
			cnpj+=this.cnpjCampo3;
		}
		if(this.cnpjCampo4!=null)
		{
			cnpj+=this.cnpjCampo4;
		}
		if(this.cnpjCampo5!=null)
		{
			cnpj+=this.cnpjCampo5;
		}
		
		return cnpj;
	}
}
