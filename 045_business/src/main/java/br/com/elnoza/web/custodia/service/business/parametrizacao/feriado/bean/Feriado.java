/*
 * Plain holder for one holiday: its date, a location id, a reason text and a type id. Unlike the
 * other beans here it does not implement Serializable, and all four fields stay null until they
 * are set.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean;

import java.util.Date;

public class Feriado {
	
	private Date dataFeriado;

	private Integer idLocal;

	private String descricaoMotivo;

	private Integer idTipo;

	public Date getDataFeriado() {
		return dataFeriado;
	}

	public void setDataFeriado(Date pDataFeriado) {
		this.dataFeriado = pDataFeriado;
	}

	public Integer getIdLocal() {
		return idLocal;
	}

	public void setIdLocal(Integer pIdLocal) {
		this.idLocal = pIdLocal;
	}

	public String getDescricaoMotivo() {
		return descricaoMotivo;
	}

	public void setDescricaoMotivo(String pDescricaoMotivo) {
		this.descricaoMotivo = pDescricaoMotivo;
	}

	public Integer getIdTipo() {
		return idTipo;
	}

	public void setIdTipo(Integer pIdTipo) {
		this.idTipo = pIdTipo;
	}

}
