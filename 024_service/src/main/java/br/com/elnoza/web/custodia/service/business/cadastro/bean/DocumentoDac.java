package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;

/**
 * Serializable bean for one selectable document row. The flagSelecionado field holds the selection
 * state.
 */
public class DocumentoDac implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = -8748432013482724644L;

	/** flagSelecionado. */
	private boolean flagSelecionado;

	/** codigo */
	private Integer codigo;

	/** apresentar */
	private String apresentar;

	/** validade */
	private Integer validade;

	/** tipoValidade */
	private String tipoValidade;

	/** dsDocumento */
	private String dsDocumento;

	/** exigivel */
	private String exigivel;

	/**
	 * @return the flagSelecionado
	 */
	public boolean isFlagSelecionado() {
		return this.flagSelecionado;
	}

	/**
	 * @param flagSelecionado the flagSelecionado to set
	 */
	public void setFlagSelecionado(boolean flagSelecionado) {
		this.flagSelecionado = flagSelecionado;
	}

	/**
	 * @return the codigo
	 */
	public Integer getCodigo() {
		return this.codigo;
	}

	/**
	 * @param codigo the codigo to set
	 */
	public void setCodigo(Integer codigo) {
		this.codigo = codigo;
	}

	/**
	 * @return the apresentar
	 */
	public String getApresentar() {
		return this.apresentar;
	}

	/**
	 * @param apresentar the apresentar to set
	 */
	public void setApresentar(String apresentar) {
		this.apresentar = apresentar;
	}
	
	/**
	 * @return the validade
	 */
	public Integer getValidade() {
		return this.validade;
	}

	/**
	 * @param validade the validade to set
	 */
	public void setValidade(Integer validade) {
		this.validade = validade;
	}

	/**
	 * @return the tipoValidade
	 */
	public String getTipoValidade() {
		return this.tipoValidade;
	}

	/**
	 * @param tipoValidade the tipoValidade to set
	 */
	public void setTipoValidade(String tipoValidade) {
		this.tipoValidade = tipoValidade;
	}
	
	/**
	 * @return the validade followed by its tipoValidade
	 */
	public String getValidadeFormatada() {
		// Built by string concatenation, so null fields come out as the literal "null". For
		// example, validade 30 with tipoValidade "dias" gives "30 dias", and both null give "null
		// null".
		return this.validade + " " + this.tipoValidade;
	}
	
	/**
	 * @return the dsDocumento
	 */
	public String getDsDocumento() {
		return this.dsDocumento;
	}

	/**
	 * @param dsDocumento the dsDocumento to set
	 */
	public void setDsDocumento(String dsDocumento) {
		this.dsDocumento = dsDocumento;
	}

	/**
	 * @return the exigivel
	 */
	public String getExigivel() {
		return this.exigivel;
	}

	/**
	 * @param exigivel the exigivel to set
	 */
	public void setExigivel(String exigivel) {
		this.exigivel = exigivel;
	}

}
