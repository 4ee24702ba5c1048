package br.com.elnoza.web.aq.view.components.app.ib.UICpf;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * Holds a CPF split into four text parts; toString joins them back in order, so the parts carry
 * the layout and this class never validates them.
 */
public  class CpfDataType extends UIComponentDataType {

	private static final long serialVersionUID = 2199662873316400067L;

	//campos texto conforme leiaute
	private String cpfCampo1 = null;
	private String cpfCampo2 = null;
	private String cpfCampo3 = null;
	private String cpfCampo4 = null;
	
	/**
	 * <li> Retorna o conteudo campo <code>cpfCampo1</code>.
	 * @return conteudo do campo <code>cpfCampo1</code>.
	 */
	public String getCpfCampo1() {
		return cpfCampo1;
	}
	/**
	 * <li> Seta o conteudo campo <code>cpfCampo1</code>.
	 * @param cpfCampo1
	 *            String - conteudo campo <code>cpfCampo1</code>.
	 */
	public void setCpfCampo1(String cpfCampo1) {
		this.cpfCampo1 = cpfCampo1;
	}
	/**
	 * <li> Retorna o conteudo campo <code>cpfCampo2</code>.
	 * @return conteudo do campo <code>cpfCampo2</code>.
	 */
	public String getCpfCampo2() {
		return cpfCampo2;
	}
	/**
	 * <li> Seta o conteudo campo <code>cpfCampo2</code>.
	 * @param cpfCampo2
	 *            String - conteudo campo <code>cpfCampo2</code>.
	 */
	public void setCpfCampo2(String cpfCampo2) {
		this.cpfCampo2 = cpfCampo2;
	}
	/**
	 * <li> Retorna o conteudo campo <code>cpfCampo3</code>.
	 * @return conteudo do campo <code>cpfCampo3</code>.
	 */
	public String getCpfCampo3() {
		return cpfCampo3;
	}
	/**
	 * <li> Seta o conteudo campo <code>cpfCampo3</code>.
	 * @param cpfCampo3
	 *            String - conteudo campo <code>cpfCampo3</code>.
	 */
	public void setCpfCampo3(String cpfCampo3) {
		this.cpfCampo3 = cpfCampo3;
	}
	/**
	 * <li> Retorna o conteudo campo <code>cpfCampo4</code>.
	 * @return conteudo do campo <code>cpfCampo4</code>.
	 */
	public String getCpfCampo4() {
		return cpfCampo4;
	}
	/**
	 * <li> Seta o conteudo campo <code>cpfCampo4</code>.
	 * @param cpfCampo4
	 *            String - conteudo campo <code>cpfCampo4</code>.
	 */
	public void setCpfCampo4(String cpfCampo4) {
		this.cpfCampo4 = cpfCampo4;
	}
	/**
	 * <li> Retorna o valor do campo <code>serialversionuid</code>.
	 * @return valor do campo <code>serialversionuid</code>.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}	

	@Override
	public String toString(){
		// Null parts are skipped rather than printed as "null"; with every part null the result is
		// the empty string, and with one part null the others still join without a gap.
		String cpf = "";
		if ( cpfCampo1 != null ){
			cpf += cpfCampo1;
		}
		if ( cpfCampo2 != null ){
			cpf += cpfCampo2;
		}
		if ( cpfCampo3 != null ){
			cpf += cpfCampo3;
		}		
		if ( cpfCampo4 != null ){
			cpf += cpfCampo4;
		}		
		return cpf;
	}
}
