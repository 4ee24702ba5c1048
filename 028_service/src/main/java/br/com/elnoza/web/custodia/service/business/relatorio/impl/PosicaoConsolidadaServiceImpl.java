package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoFundo;
import br.com.elnoza.web.custodia.service.business.relatorio.IPosicaoConsolidadaService;
import br.com.elnoza.web.custodia.service.business.relatorio.bean.PublicoAlvoFundo;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoConsolidadaDAO;

import java.util.Date;
import java.util.List;

/**
 * Nome: PosicaoConsolidadaServiceImpl
 * 
 * Finalidade: Implementar as regras de negocio para popular os objetos PosicaoFundo e objetos relacionados. 
 *
 */
public class PosicaoConsolidadaServiceImpl implements IPosicaoConsolidadaService{

	
	/**
	 * Instancia do atributo posicaoConsolidadaDAO
	 */
	private IPosicaoConsolidadaDAO posicaoConsolidadaDAO;	
	
	/**
	 * Metodo get recuperando o atributo posicaoConsolidadaDAO
	 * @return posicaoConsolidadaDAO
	 */
	public IPosicaoConsolidadaDAO getPosicaoConsolidadaDAO() {
		return posicaoConsolidadaDAO;
	}
	/**
	 * Metodo set para alterar o atributo posicaoConsolidadaDAO
	 * @param pPosicaoConsolidadaDAO
	 */
	public void setPosicaoConsolidadaDAO(IPosicaoConsolidadaDAO pPosicaoConsolidadaDAO) {
		this.posicaoConsolidadaDAO = pPosicaoConsolidadaDAO;
	}
	
	@Override
	public List<PosicaoFundo> obterPosicaoConsolidadaSintetico(String xmlFundo, Date pDataPosicao, Boolean pCotistaFaq){
		  // Only delegates to the DAO, passing all three arguments through unchanged; the service
		  // adds no rule of its own, and a null pCotistaFaq reaches the DAO as is.
		  return posicaoConsolidadaDAO.obterPosicaoConsolidadaSintetico(xmlFundo, pDataPosicao, pCotistaFaq);
	  }
	
	@Override
	public List<PosicaoFundo> obterPosicaoConsolidadaAnalitico(String xmlFundo, Date pDataPosicao){
		  // The analytic variant takes no cotista flag; the fund filter travels as XML text and is
		  // handed to the DAO untouched.
		  return posicaoConsolidadaDAO.obterPosicaoConsolidadaAnalitico(xmlFundo, pDataPosicao);
	  }
	

	@Override
	public PublicoAlvoFundo obterPublicoAlvoFundo(Fundo fundo){
		// Goes through the getter rather than the field, so a subclass overriding
		// getPosicaoConsolidadaDAO changes this call but not the other two.
		return getPosicaoConsolidadaDAO().obterPublicoAlvoFundo(fundo);
		
	}

}
