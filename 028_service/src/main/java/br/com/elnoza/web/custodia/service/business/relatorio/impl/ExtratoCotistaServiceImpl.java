/*
 * Statement and profitability reporting service in which every method is a one-line pass-through
 * to an injected IExtratoCotistaDAO, with no checks, caching or transformation added.
 * setExtratoCotistaDAO must be called before use, otherwise each call throws NullPointerException.
 * Five methods declare RelatorioCustodiaServiceException. The @Override methods declare no checked
 * exception.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Provento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IExtratoCotistaService;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IExtratoCotistaDAO;

import java.util.Date;
import java.util.List;

public class ExtratoCotistaServiceImpl implements IExtratoCotistaService {

	private IExtratoCotistaDAO extratoCotistaDAO;

	/**
	 * Both dates go through in the same order, and a reversed range is not detected here.
	 */
	public List<PosicaoCotistaFundo> obterExtratoCotista(Cotista cotista,
			Date dtInical, Date dtFinal) throws RelatorioCustodiaServiceException {
		return getExtratoCotistaDAO().obterExtratoCotista(cotista, dtInical,
				dtFinal);
	}
	
	/**
	 * Narrows the statement to one fund code; a null pFundo reaches the DAO as is.
	 */
	public List<PosicaoCotistaFundo> obterExtratoCotistaPorFundo(Cotista cotista, String pFundo,
			Date dtInical, Date dtFinal) throws RelatorioCustodiaServiceException {
		return getExtratoCotistaDAO().obterExtratoCotistaPorFundo(cotista, pFundo, dtInical,
				dtFinal);
	}
	

	public IExtratoCotistaDAO getExtratoCotistaDAO() {
		return extratoCotistaDAO;
	}

	public void setExtratoCotistaDAO(IExtratoCotistaDAO pExtratoCotistaDAO) {
		this.extratoCotistaDAO = pExtratoCotistaDAO;
	}

	/**
	 * The cotista, company and date range are passed on, with xml forwarded last and untouched.
	 */
	public List<Fundo> obterRentabilidadeFundos(Cotista pCotista, Empresa pEmpresa, Date pDtInical, Date pDtFinal, String xml) throws RelatorioCustodiaServiceException {
		return this.getExtratoCotistaDAO().obterRentabilidadeFundos(pCotista, pEmpresa, pDtInical, pDtFinal, xml);
	}
	
	public List<Fundo> obterRentabilidadeFundosCliente(Date pDtInical, Date pDtFinal, String xml) throws RelatorioCustodiaServiceException {
		return this.getExtratoCotistaDAO().obterRentabilidadeFundosCliente(pDtInical, pDtFinal, xml);
	}

	/**
	 * Returns the cotistas of the given fund exactly as the DAO lists them.
	 */
	public List<Cotista> obterCotistaFundo(Fundo pFundo) throws RelatorioCustodiaServiceException {
		return this.getExtratoCotistaDAO().obterCotistaFundo(pFundo);
	}
	
	/**
	 * Implements IExtratoCotistaService and, unlike the methods above, declares no checked
	 * exception.
	 */
	@Override
	public List<PosicaoCotistaFundo> obterExtratoCliente(String xml,
			Date beginDate, Date endDate) {
		return this.getExtratoCotistaDAO().obterExtratoCliente(xml, beginDate, endDate);
	}
	
	@Override
	public List<Provento> obterProventoExtratoCliente(Cliente cliente,
			String xml, Date beginDate, Date endDate) {
		return this.getExtratoCotistaDAO().obterProventoExtratoCliente(cliente, xml, beginDate, endDate);
	}

	@Override
	public String obterMensagemSAC(Empresa empresa) {
		return this.getExtratoCotistaDAO().obterMensagemSAC(empresa);
	}
	
	@Override
	public String obterMensagemSAC(String empresa) {
		return this.getExtratoCotistaDAO().obterMensagemSAC(empresa);
	}

	@Override
	public String obterMensagemFundo(Fundo fundo) {
		return this.getExtratoCotistaDAO().obterMensagemFundo(fundo);
	}

	@Override
	public List<Empresa> obterListaEmpresa(Perfil perfil) {
		return this.getExtratoCotistaDAO().obterListaEmpresa(perfil);
	}
}
