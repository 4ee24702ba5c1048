/*
 * Upload batch that adds a list of MovimentoContaSelic entries to the batch data inherited from
 * DadosLoteUpload.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.List;

public class UploadLoteEnvioSelic extends DadosLoteUpload implements Serializable {
	private static final long serialVersionUID = 1L;

	// contas
	private List<MovimentoContaSelic> movimentosSelicList;

	/**
	 * Returns the stored list itself, which is null until the setter has been called.
	 */
	public List<MovimentoContaSelic> getMovimentosSelicList() {
		return this.movimentosSelicList;
	}

	public void setMovimentosSelicList(List<MovimentoContaSelic> movimentosSelicList) {
		this.movimentosSelicList = movimentosSelicList;
	}
	
}
