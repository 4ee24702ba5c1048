/*
 * Report object that adds a list of MovimentoCarteiraCblcRelatorio rows to the report filters it
 * inherits from RelatorioTO.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatorioCblcTO extends RelatorioTO implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list, so rows can be added through the getter without a null check. The
	 * setter replaces it with the caller's list, which may be null.
	 */
	private List<MovimentoCarteiraCblcRelatorio> movimentoCarteiraCblcRelatorioList = new ArrayList<MovimentoCarteiraCblcRelatorio>();
	
	public List<MovimentoCarteiraCblcRelatorio> getMovimentoCarteiraCblcRelatorioList() {
		return this.movimentoCarteiraCblcRelatorioList;
	}
	
	public void setMovimentoCarteiraCblcRelatorioList(List<MovimentoCarteiraCblcRelatorio> movimentoCarteiraCblcRelatorioList) {
		this.movimentoCarteiraCblcRelatorioList = movimentoCarteiraCblcRelatorioList;
	}
}
