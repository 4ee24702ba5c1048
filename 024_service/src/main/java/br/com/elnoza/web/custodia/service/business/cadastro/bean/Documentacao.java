/*
 * Holds one documentation entry as a serializable bean: an integer code, a description and two
 * dates, each in a plain field with a getter and setter that accept any value, null included.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import java.io.Serializable;
import java.util.Date;

public class Documentacao implements Serializable {
	
	private static final long serialVersionUID = -309665733772235103L;
	
	private Integer codigo;
	
	private String descricao;
	
	/**
	 * Both Date fields keep the object passed to their setter, not a copy.
	 */
	private Date validade;
	
	private Date entrega;

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	public Date getValidade() {
		return validade;
	}

	public void setValidade(Date pValidade) {
		this.validade = pValidade;
	}

	public Date getEntrega() {
		return entrega;
	}

	public void setEntrega(Date pEntrega) {
		this.entrega = pEntrega;
	}

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

}
