package br.com.elnoza.web.aq.view.components.app.UIAgenciaConta;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

/**
 * <b>Description:</b><br>
 * <p>
 * Tipo de dados que compõe o componente {@link UIAgenciaConta}
 * <p>
 * 
 */
public class AgenciaContaDataType extends UIComponentDataType {

	private static final long serialVersionUID = 8983163038896426569L;

	/**
	 * Null until set; the renderer also stores "#" here to mark a field left empty in the request.
	 */
	private String agencia = null;

	private String conta = null;

	private String dc = null;

	public AgenciaContaDataType() {
		super();

	}

	/**
	 * <p>
	 * Retorna o atributo agencia do tipo {@link String}
	 * 
	 * @return String
	 */
	public String getAgencia() {
		return this.agencia;
	}

	/**
	 * <p>
	 * Define o valor do atributo agencia
	 * 
	 * @param agencia
	 *            do tipo {@link String}
	 */
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	/**
	 * <p>
	 * Retorna o atributo conta do tipo {@link String}
	 * 
	 * @return String
	 */
	public String getConta() {
		return this.conta;
	}

	/**
	 * <p>
	 * Define o valor do atributo conta
	 * 
	 * @param conta
	 *            do tipo {@link String}
	 */
	public void setConta(String conta) {
		this.conta = conta;
	}

	/**
	 * <p>
	 * Retorna o atributo dc do tipo {@link String}
	 * 
	 * @return String
	 */
	public String getDc() {
		return this.dc;
	}

	/**
	 * <p>
	 * Define o valor do atributo dc
	 * 
	 * @param dc
	 *            do tipo {@link String}
	 */
	public void setDc(String dc) {
		this.dc = dc;
	}

	/**
	 * <P>
	 * Retorna a representação do tipo de dados encapsulado nesse componente.
	 */
	@Override
	public String toString() {
		// agencia, conta and dc appear as three dash-separated parts, as the converter expects.
		return getAgencia() + "-" + getConta() + "-" + getDc();
	}
}
