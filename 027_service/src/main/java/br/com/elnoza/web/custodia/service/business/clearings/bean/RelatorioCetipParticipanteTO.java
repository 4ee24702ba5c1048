/*
 * Report node for one participant that pairs its code and name with the detail rows under it.
 * Instances are stored as values in the map of RelatorioCetipDataGrupoTO.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatorioCetipParticipanteTO implements Serializable {
	private static final long serialVersionUID = -1L;
	
	private String codigoParticipante;
	private String nomeParticipante;
	/**
	 * Starts empty, so detail rows can be appended through the getter, which returns this same
	 * list. The setter keeps the caller's list without copying it, so later changes to that list
	 * show up here.
	 */
	private List<RelatorioCetipDadosDetalheTO> relatorioCetipDadosDetalheTOList = new ArrayList<RelatorioCetipDadosDetalheTO>();
	
	public String getCodigoParticipante() {
		return this.codigoParticipante;
	}
	public void setCodigoParticipante(String codigoParticipante) {
		this.codigoParticipante = codigoParticipante;
	}
	public String getNomeParticipante() {
		return this.nomeParticipante;
	}
	public void setNomeParticipante(String nomeParticipante) {
		this.nomeParticipante = nomeParticipante;
	}
	
	public List<RelatorioCetipDadosDetalheTO> getRelatorioCetipDadosDetalheTOList() {
		return this.relatorioCetipDadosDetalheTOList;
	}
	public void setRelatorioCetipDadosDetalheTOList(List<RelatorioCetipDadosDetalheTO> relatorioCetipDadosDetalheTOList) {
		this.relatorioCetipDadosDetalheTOList = relatorioCetipDadosDetalheTOList;
	}
}
