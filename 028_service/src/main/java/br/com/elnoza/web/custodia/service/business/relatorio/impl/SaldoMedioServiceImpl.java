package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.SaldoMedioCotistaFundo;
import br.com.elnoza.web.custodia.service.business.relatorio.ISaldoMedioService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.ISaldoMedioDAO;

import java.util.Date;
import java.util.List;

/**
 * Nome: SaldoMedioServiceImpl
 * 
 * Finalidade: Implementar as regras de negocio para popular os objetos SaldoMedioCotistaFundo
 *
 */
public class SaldoMedioServiceImpl implements ISaldoMedioService{

	
	/**
	 * Instancia do atributo saldoMedioDAO
	 */
	private ISaldoMedioDAO saldoMedioDAO;	
	
	/**
	 * Metodo get recuperando o atributo saldoMedioDAO
	 * @return saldoMedioDAO
	 */
	public ISaldoMedioDAO getSaldoMedioDAO() {
		return saldoMedioDAO;
	}
	/**
	 * Metodo set para alterar o atributo saldoMedioDAO
	 * @param pSaldoMedioDAO
	 */
	public void setSaldoMedioDAO(ISaldoMedioDAO pSaldoMedioDAO) {
		this.saldoMedioDAO = pSaldoMedioDAO;
	}
		
	/**
	 * Obter saldo medio cotista fundo.
	 *
	 * @param xmlCotista the xml cotista
	 * @param dtInical the dt inical
	 * @param dtFinal the dt final
	 * @return the list
	 */
	@Override
	public List<SaldoMedioCotistaFundo> obterSaldoMedioCotistaFundo(String xmlCotista, Date dtInical, Date dtFinal){
		// Period is bounded by dtInical and dtFinal as given; no ordering check happens here, so a
		// reversed range reaches the DAO.
		return saldoMedioDAO.obterSaldoMedioCotistaFundo(xmlCotista, dtInical, dtFinal);
	}	

}
