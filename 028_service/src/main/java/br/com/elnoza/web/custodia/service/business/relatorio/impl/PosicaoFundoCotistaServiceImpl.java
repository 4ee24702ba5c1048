package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.IPosicaoFundoCotistaService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoFundoCotistaDAO;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Nome: PosicaoFundoCotistaServiceImpl
 * 
 * Finalidade: Implementar as regras de negocio para popular os objetos PosicaoCotistaFundo.
 *
 */
public class PosicaoFundoCotistaServiceImpl implements IPosicaoFundoCotistaService{

	/**
	 * Instancia do atributo posicaoFundoCotistaDAO
	 */
	private IPosicaoFundoCotistaDAO posicaoFundoCotistaDAO;	
	
	/**
	 * Metodo get recuperando o atributo posicaoFundoCotistaDAO
	 * @return posicaoFundoCotistaDAO
	 */
	public IPosicaoFundoCotistaDAO getPosicaoFundoCotistaDAO() {
		return posicaoFundoCotistaDAO;
	}
	/**
	 * Metodo set para alterar o atributo posicaoFundoCotistaDAO
	 * @param pPosicaoFundoCotistaDAO
	 */
	public void setPosicaoFundoCotistaDAO(IPosicaoFundoCotistaDAO pPosicaoFundoCotistaDAO) {
		this.posicaoFundoCotistaDAO = pPosicaoFundoCotistaDAO;
	}
	
	/**
	 * Obter posicao por fundo.
	 *
	 * @param pDataPosicao the data posicao
	 * @param pXmlFundos the xml fundos
	 * @return the list
	 * @throws ParseException the parse exception
	 * @throws Exception the exception
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorFundo(Date pDataPosicao, String pXmlFundos) throws ParseException, Exception{
		// The funds filter is passed as one XML string, so selecting several funds is one call
		// rather than a loop here.
		return posicaoFundoCotistaDAO.obterPosicaoPorFundo(pDataPosicao, pXmlFundos);		
	}
	
	/**
	 * Obter posicao por cotista.
	 *
	 * @param pDataPosicao the data posicao
	 * @param pXmlCotistas the xml cotistas
	 * @return the list
	 * @throws ParseException the parse exception
	 * @throws Exception the exception
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorCotista(Date pDataPosicao, String pXmlCotistas) throws ParseException, Exception{
		// Same as the fund query but filtered by an XML list of cotistas; checked exceptions from
		// the DAO propagate unchanged.
		return posicaoFundoCotistaDAO.obterPosicaoPorCotista(pDataPosicao, pXmlCotistas);	
	}
	
	/**
	 * Obter posicao por xml.
	 *
	 * @param pDataPosicao the data posicao
	 * @param pXmlCotistas the xml cotistas
	 * @return the list
	 * @throws ParseException the parse exception
	 * @throws Exception the exception
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoPorXML(Date pDataPosicao, String pXmlCotistas) throws ParseException, Exception{
		// Despite the parameter name, the XML is handed to a separate DAO method, so what it may
		// contain is set by that method, not by the cotista query.
		return posicaoFundoCotistaDAO.obterPosicaoPorXML(pDataPosicao, pXmlCotistas);
	}
	
	/**
	 * Obter posicao nota.
	 *
	 * @param pCotista the cotista
	 * @param pDataPosicao the data posicao
	 * @param pXmlFundos the xml fundos
	 * @return the list
	 * @throws ParseException the parse exception
	 * @throws Exception the exception
	 */
	@Override
	public List<PosicaoNota> obterPosicaoNota(Cotista pCotista, Date pDataPosicao, String pXmlFundos) throws ParseException, Exception{
		// Overload that limits the notes to one cotista; the overload below takes no cotista and
		// queries by date and funds only.
		return posicaoFundoCotistaDAO.obterPosicaoNota(pCotista, pDataPosicao, pXmlFundos);
	}
	
	/**
	 * Obter posicao nota.
	 *
	 * @param pDataPosicao the data posicao
	 * @param pXmlFundos the xml fundos
	 * @return the list
	 * @throws ParseException the parse exception
	 * @throws Exception the exception
	 */
	@Override
	public List<PosicaoNota> obterPosicaoNota(Date pDataPosicao, String pXmlFundos) throws ParseException, Exception{
		// Without a cotista this queries every cotista of the funds in the XML, so result size
		// grows with the number of holders.
		return posicaoFundoCotistaDAO.obterPosicaoNota(pDataPosicao, pXmlFundos);
	}

}
