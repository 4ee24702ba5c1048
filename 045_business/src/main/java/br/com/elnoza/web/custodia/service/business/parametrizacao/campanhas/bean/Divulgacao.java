/*
 * Serializable record of one publication: its code, name, creation time and publication time. The
 * Date setters keep the caller's object rather than a copy, so mutating that Date afterwards also
 * changes the stored time.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean;

import java.io.Serializable;
import java.util.Date;

public class Divulgacao implements Serializable {

	private static final long serialVersionUID = -2986265026509660822L;
	
	private Integer codigo;
	
	private String nome;
	
	private Date horaCriacao;
	
	private Date horaDivulgacao;

	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer pCodigo) {
		codigo = pCodigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String pNome) {
		nome = pNome;
	}

	public Date getHoraCriacao() {
		return horaCriacao;
	}

	public void setHoraCriacao(Date pHoraCriacao) {
		this.horaCriacao = pHoraCriacao;
	}

	public Date getHoraDivulgacao() {
		return horaDivulgacao;
	}

	public void setHoraDivulgacao(Date pHoraDivulgacao) {
		this.horaDivulgacao = pHoraDivulgacao;
	}
	
}
