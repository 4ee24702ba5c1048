/*
 * Passes detailed note-position queries and note income lookups straight to the injected
 * IPosicaoDetalhadaNotaDAO, adding no rules of its own. The DAO must be set through
 * setPosicaoDetalhadaNotaDAO before either call, since both methods use the field directly and
 * would throw a NullPointerException while it is null.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.IPosicaoDetalhadaNotaService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoDetalhadaNotaDAO;

import java.util.Date;
import java.util.List;

public class PosicaoDetalhadaNotaServiceImpl implements IPosicaoDetalhadaNotaService {


	/**
	 * Instancia do atributo posicaoDetalhadaNotaDAO
	 */
	private IPosicaoDetalhadaNotaDAO posicaoDetalhadaNotaDAO;	
	
	/**
	 * Metodo get recuperando o atributo posicaoDetalhadaNotaDAO
	 * @return posicaoDetalhadaNotaDAO
	 */
	public IPosicaoDetalhadaNotaDAO getPosicaoDetalhadaNotaDAO() {
		return posicaoDetalhadaNotaDAO;
	}
	/**
	 * Metodo set para alterar o atributo posicaoDetalhadaNotaDAO
	 * @param pPosicaoDetalhadaNotaDAO
	 */
	public void setPosicaoDetalhadaNotaDAO(IPosicaoDetalhadaNotaDAO pPosicaoDetalhadaNotaDAO) {
		this.posicaoDetalhadaNotaDAO = pPosicaoDetalhadaNotaDAO;
	}
	
	@Override
	public List<PosicaoNota> obterPosicaoDetalhadaNota(PosicaoNota pPosicaoNota, Date pDataPosicao, String xmlControleArvore){
		// The list comes back from the DAO unchanged; nothing here filters, sorts or checks it for
		// null.
		return posicaoDetalhadaNotaDAO.obterPosicaoDetalhadaNota(pPosicaoNota, pDataPosicao, xmlControleArvore);
	}
	
	@Override
	public void obterRendimentoNota(PosicaoNota pPosicaoNota, Date dtInicioIr, Cotista cotista, Fundo fundo){
		// Nothing is returned here, so any result the DAO produces reaches the caller only through
		// changes it makes to the arguments or to stored data.
		posicaoDetalhadaNotaDAO.obterRendimentoNota(pPosicaoNota, dtInicioIr, cotista, fundo);
	}
		
	
	
}
