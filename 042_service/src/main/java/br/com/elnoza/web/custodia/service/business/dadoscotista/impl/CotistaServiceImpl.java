package br.com.elnoza.web.custodia.service.business.dadoscotista.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscotista.ICotistaService;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.CotistaRaw;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.dadoscotista.exception.DadosCotistaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.dadoscotista.ICotistaDAO;
import br.com.elnoza.web.custodia.service.webservices.dadoscotista.ICotistaWebServices;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Implementação do serviço que gerencia os acessos aos Cotistas. Este serviço é
 * responsável por fazer interagir a aplicação com os DAOs e Web Services
 * relativos aos cotistas.
 * 
 */
public class CotistaServiceImpl implements ICotistaService {

	/**
	 * Injected through the setter but not read by any method shown here.
	 */
	private ILogManager logManager;

	/**
	 * Protected so the asynchronous subclass can start tasks directly on the DAO.
	 */
	protected ICotistaDAO cotistaDAO;

	private ICotistaWebServices cotistaWebServices;

	/**
	 * Obtem uma lista de cotistas correspondete ao filtro de perfil.
	 * 
	 * @param perfil
	 *            Perfil de acesso
	 * @throws DadosCotistaServiceException
	 * @return Lista com os cotistas.
	 */
	@Override
	public List<Cotista> obterListaCotista(Perfil perfil)
			throws DadosCotistaServiceException {

		List<Cotista> cotistas = cotistaDAO.obterListaCotista(perfil);

		return cotistas;
	}

	/**
	 * Obtem uma lista de cotistas correspondete ao filtro de perfil e empresa.
	 * 
	 * @param perfil
	 *            Perfil de acesso
	 * @param empresa
	 *            Empresa que o cotista pertence
	 * @throws DadosCotistaServiceException
	 * @return Lista com os cotistas que se relacionam com os filtros
	 */
	@Override
	public List<Cotista> obterListaCotista(Perfil perfil, Empresa empresa)
			throws DadosCotistaServiceException {

		List<Cotista> cotistas = cotistaDAO.obterListaCotista(perfil, empresa);

		return cotistas;
	}

	/**
	 * Obtem uma lista de cotistas correspondete ao filtro de empresa.
	 * Este método não tem o perfil como filtro
	 * 
	 * @param empresa
	 *            Empresa que o cotista pertence
	 * @throws DadosCotistaServiceException
	 * @return Lista com os cotistas que se relacionam com os filtros
	 */
	@Override
	public List<Cotista> obterListaCotista(Empresa empresa)
			throws DadosCotistaServiceException {

		List<Cotista> cotistas = cotistaDAO.obterListaCotista(empresa);

		return cotistas;
	}

	@Override
	public Cotista obterDetalheCotista(Cotista pCotista) throws DadosCotistaServiceException {		
		return cotistaDAO.obterDetalheCotista(pCotista);		
	}

	/**
	 * Obtém o detalhe do cotista a partir de uma empresa, cotista e perfil.
	 * 
	 * @param empresa
	 *            Empresa do cotista.
	 * @param cotista
	 *            Cotista o qual se pretende obter o detalhe.
	 * @param perfil
	 *            Perfil de acesso.
	 * 
	 * @return Cotista com o detalhe se ele existir.
	 */
	@Override
	public Cotista obterDetalheCotista(Empresa empresa, Cotista cotista,
			Perfil perfil) throws DadosCotistaServiceException {

		return cotistaDAO.obterDetalheCotista(empresa, cotista, perfil);
	}

	/*
	 * Obtém o detalhe do cotista pelo Web Service, com o id externo em maiúsculas.
	 */	
	@Override
	public Cotista obterDetalheCotistaWebService(Cotista pCotista)
			throws DadosCotistaServiceException {
		
		// This changes the caller's object: the external id stays in uppercase after the call.
		// StringUtils.upperCase returns null for a null id.
		pCotista.setIdCotistaExterno(StringUtils.upperCase(pCotista.getIdCotistaExterno()));
		return cotistaWebServices.obterDetalheCotista(pCotista);
	}

	/**
	 * Realiza a listagem de cotistas de forma síncrona a partir do XML de empresas.
	 */
	@Override
	public List<Cotista> obterListaCotista(Perfil pPerfil,String pXmlEmpresas) throws DadosCotistaServiceException {
		return cotistaDAO.obterListaCotista(pPerfil, pXmlEmpresas);		
	}
	
	@Override
	public List<Cotista> obterListaCotistaDAC(Perfil pPerfil,String pXmlEmpresas) throws DadosCotistaServiceException {
		return cotistaDAO.obterListaCotistaDAC(pPerfil, pXmlEmpresas);		
	}
	
	/**
	 * Realiza a consulta de documentos de um cotista chamando um WebService.
	 */
	@Override
	public Cotista obterPendenciasDocumentacao(Cotista cotista, Fundo fundo,
			Calendar dataMovimento, TipoMovimento tipoMovimento)
			throws DadosCotistaServiceException {

		return cotistaWebServices.obterPendenciasDocumentacao(cotista, fundo, dataMovimento, tipoMovimento);
	}

	/*
	 * Obtém as contas do cotista para o tipo de liquidação informado.
	 */
	@Override
	public List<Conta> obterContasCotista(Cotista cotista,
			TipoLiquidacao tipoLiquidacao) {
		return cotistaWebServices.obterContasCotista(cotista, tipoLiquidacao);
	}

	public void setLogManager(final ILogManager pLogManager) {
		this.logManager = pLogManager;
	}

	public void setCotistaDAO(final ICotistaDAO pCotistaDAO) {
		this.cotistaDAO = pCotistaDAO;
	}

	public void setCotistaWebServices(
			final ICotistaWebServices pCotistaWebServices) {
		this.cotistaWebServices = pCotistaWebServices;
	}

	/**
	 * The synchronous implementation ignores asynchronous requests; only CotistaServiceAsyncImpl
	 * starts a task.
	 */
	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil)
			throws DadosCotistaServiceException {}

	/**
	 * Always null here, which callers read the same way as "no task in the session".
	 */
	@Override
	public List<CotistaRaw> waitObterListaCotistaAssinc(String sessionId)
			throws DadosCotistaServiceException {
		return null;
	}

	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil,
			Empresa empresa) throws DadosCotistaServiceException {}

	@Override
	public void callObterListaCotistaAssinc(String sessionId, Perfil perfil,
			String pXmlEmpresas) throws DadosCotistaServiceException {}

	@Override
	public void callObterListaCotistaDACAssinc(String sessionId, Perfil perfil,
			String pXmlEmpresas) throws DadosCotistaServiceException {}
}
