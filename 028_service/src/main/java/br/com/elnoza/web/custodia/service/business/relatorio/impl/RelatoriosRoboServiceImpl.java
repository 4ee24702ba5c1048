/*
 * Gives callers access to the report protocol records (XmlRelatorio) by forwarding every call to
 * an injected IRelatoriosRoboDAO. There is one insert returning an Integer, four lookups (by date,
 * by protocol number, by status, and a single protocol), and three updates: atualizarXmlProtocolo,
 * atualizarXmlProtocoloIniciado and atualizarXmlProtocoloFinalizado. Each method reaches the DAO
 * through getRelatoriosRoboDAO(), so setRelatoriosRoboDAO must run first. XmlRelatorio is both the
 * argument and the result type of each lookup.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IRelatoriosRoboDAO;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio;

import java.util.List;

/**
 * Nome: RelatoriosRoboServiceImpl
 *
 * Finalidade: Implementacao do service para gerenciar o processo de geracao em background dos relatorios.
 *
 */
public class RelatoriosRoboServiceImpl implements IRelatoriosRoboService {
	
	/**
	 * Instancia do atributo relatoriosRoboDAO.
	 */
	private IRelatoriosRoboDAO relatoriosRoboDAO;
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#incluirXml(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public Integer incluirXml(XmlRelatorio xml) {
	    // The Integer is whatever the DAO returns for the inserted record; this layer neither
	    // checks nor adjusts it.
	    return getRelatoriosRoboDAO().incluirXml(xml);
	}
	/**
	 * Obter: relatoriosRoboDAO.
	 *
	 * @return the relatoriosRoboDAO
	 */
	public IRelatoriosRoboDAO getRelatoriosRoboDAO() {
	  	// Every delegating method calls this getter rather than reading the field, so a subclass
	  	// that overrides it changes which DAO all calls reach.
	  	return relatoriosRoboDAO;
	}
	  
	/**
	 * Metodo set.
	 *
	 * @param rRoboDAO the relatoriosRoboDAO to set
	 */ 
	public void setRelatoriosRoboDAO(IRelatoriosRoboDAO rRoboDAO) {  
	  	// Replaces the DAO for all later calls, with no null check; passing null makes each
	  	// operation throw a NullPointerException.
	  	this.relatoriosRoboDAO = rRoboDAO;
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#obterListaProtocolosData(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosData(XmlRelatorio xml) {
		// The DAO's list is returned as is, so an empty or null result passes straight through.
		return getRelatoriosRoboDAO().obterListaProtocolosData(xml);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#obterListaProtocolosNumProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosNumProtocolo(XmlRelatorio xml){
		return getRelatoriosRoboDAO().obterListaProtocolosNumProtocolo(xml);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#obterXmlProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public XmlRelatorio obterXmlProtocolo(XmlRelatorio xml){
		// A single record is returned exactly as the DAO gives it, including null if the DAO
		// returns none.
		return getRelatoriosRoboDAO().obterXmlProtocolo(xml);
	}

	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#atualizarXmlProtocolo(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocolo(XmlRelatorio xml){
		// Exceptions thrown by the DAO propagate unchanged, because nothing in this class catches
		// them.
		getRelatoriosRoboDAO().atualizarXmlProtocolo(xml);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#obterListaProtocolosStatus(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public List<XmlRelatorio> obterListaProtocolosStatus(XmlRelatorio xml){
		// Like the other list lookups, no filtering or ordering is applied here.
		return getRelatoriosRoboDAO().obterListaProtocolosStatus(xml);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#atualizarXmlProtocoloIniciado(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocoloIniciado(XmlRelatorio xml){
		getRelatoriosRoboDAO().atualizarXmlProtocoloIniciado(xml);
	}
	
	/* 
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.business.relatorio.IRelatoriosRoboService#atualizarXmlProtocoloFinalizado(br.com.elnoza.web.custodia.service.data.dao.relatorio.bean.XmlRelatorio)
	 */
	@Override
	public void atualizarXmlProtocoloFinalizado(XmlRelatorio xml){
		getRelatoriosRoboDAO().atualizarXmlProtocoloFinalizado(xml);
	}
}
