/*
 * Upload batch that adds a list of MovimentoCetip to the batch data inherited from
 * DadosLoteUpload.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.List;

public class UploadLoteEnvioCetip extends DadosLoteUpload implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Left null until setMovimentoCetipList is called, so readers need a null check.
	 */
	private List<MovimentoCetip> movimentoCetipList;
	
	public List<MovimentoCetip> getMovimentoCetipList() {
		return movimentoCetipList;
	}
	public void setMovimentoCetipList(List<MovimentoCetip> movimentoCetipList) {
		this.movimentoCetipList = movimentoCetipList;
	}
}
