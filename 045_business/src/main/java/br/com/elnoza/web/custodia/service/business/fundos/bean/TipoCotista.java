package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.TipoPessoa;

import java.io.Serializable;

/**
 * Serializable bean; the flags are Boolean objects, so an unset flag is null and unboxing it into
 * a boolean throws NullPointerException.
 */
public class TipoCotista  implements Serializable {

	private static final long serialVersionUID = 2471825443653314927L;
	
	/** Armazena o id do Tipo Cotista */
	private Integer idTipoCotista;
	
	/** Armazena a descricao do Tipo Cotista */
	private String descricao;
	
	/** Armazena o tipo de pessoa */
	private TipoPessoa tipoPessoa;
	
	/** Armazena sinalizador de isencao de IR */
	private Boolean isentoIR;
	
	/** Armazena sinalizador de isencao de incentivado */
	private Boolean isentoIncentivado;
	
	/**
	 * Retorna o atributo id tipo cotista.
	 * @return idTipoCotista
	 */
	public Integer getIdTipoCotista() {
		return idTipoCotista;
	}
	/**
	 * Configura o atributo id tipo cotista.
	 * @param pIdTipoCotista idTipoCotista
	 */
	public void setIdTipoCotista(Integer pIdTipoCotista) {
		this.idTipoCotista = pIdTipoCotista;
	}
	
	/**
	 * Retorna a descricão do tipo de cotista em caixa alta.
	 *
	 * @return String - descricão do tipo de cotista em caixa alta
	 */
	public String getDescricaoCaixaAlta() {
		// Throws NullPointerException if no description has been set, while getDescricao simply
		// returns null. Upper-casing uses the default locale.
		return descricao.toUpperCase();
	}
	
	/**
	 * Retorna o atributo descricao.
	 * @return descricao
	 */
	public String getDescricao() {
		return descricao;
	}
	
	/**
	 * Configura o atributo descricao.
	 * @param pDescricao descricao
	 */
	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}
	
	/**
	 * Verifica isento ir.
	 *
	 * @return true, caso seja
	 */
	public Boolean getIsentoIR() {
		return isentoIR;
	}
	
	/**
	 * Configura isento ir.
	 *
	 * @param pIsentoIR the is isento ir
	 */
	public void setIsentoIR(Boolean pIsentoIR) {
		this.isentoIR = pIsentoIR;
	}
	
	/**
	 * Verifica isento incentivado.
	 *
	 * @return true, caso seja
	 */
	public Boolean getIsentoIncentivado() {
		return isentoIncentivado;
	}
	
	/**
	 * Configura isento incentivado.
	 *
	 * @param pIsentoIncentivado the is isento incentivado
	 */
	public void setIsentoIncentivado(Boolean pIsentoIncentivado) {
		this.isentoIncentivado = pIsentoIncentivado;
	}
	
	/**
	 * Retorna o atributo tipo pessoa.
	 * @return tipoPessoa
	 */
	public TipoPessoa getTipoPessoa() {
		return tipoPessoa;
	}
	/**
	 * Configura o atributo tipo pessoa.
	 * @param pTipoPessoa tipoPessoa
	 */
	public void setTipoPessoa(TipoPessoa pTipoPessoa) {
		this.tipoPessoa = pTipoPessoa;
	}

}
