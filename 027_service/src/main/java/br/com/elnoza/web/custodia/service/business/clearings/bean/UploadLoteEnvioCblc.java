/*
 * Upload batch that adds a list of MovimentoCarteiraCblc to the batch data inherited from
 * DadosLoteUpload.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.List;

public class UploadLoteEnvioCblc extends DadosLoteUpload implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No initial value: the list is null until the setter runs, unlike the report lists.
	 */
	private List<MovimentoCarteiraCblc> movimentosCblcList;
	
	public List<MovimentoCarteiraCblc> getMovimentosCblcList() {
		return this.movimentosCblcList;
	}
	public void setMovimentosCblcList(List<MovimentoCarteiraCblc> movimentosCblcList) {
		this.movimentosCblcList = movimentosCblcList;
	}
}
