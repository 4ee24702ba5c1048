/*
 * Fetches a checking-account statement without a period from the statement web service, using the
 * base class endpoint and a configured version string. Each query builds a fresh locator and stub,
 * and any service, URL or remote failure is rethrown as the unchecked ExtratoWSException.
 */
package br.com.elnoza.web.custodia.service.data.dao.saldosextratos.impl;

import aqwb.bean.wsextrato.ConsultaExtratoServiceLocator;
import aqwb.bean.wsextrato.Extratocc;

import br.com.elnoza.web.custodia.service.data.dao.saldosextratos.exception.ExtratoWSException;

import br.com.elnoza.web.custodia.service.data.dao.saldosextratos.IExtratoCCDAO;

import java.net.MalformedURLException;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class ExtratoCCWSDAO extends ExtratoBaseWSDAO implements IExtratoCCDAO {

	/* Conta Corrente */
	private String versaoCCSemPeriodo;

	public ExtratoCCWSDAO() { //NOPMD
		super();
	}

	@Override
	public final Extratocc consultarCCsemPeriodo(final String pHeader, final String pCodigoFuncao) { 
		try {
			// Header and function code pass through unchanged; if no version was set, null is
			// sent.
			return new ConsultaExtratoServiceLocator().getConsultaExtrato(getUrlWebCanais()).consultarCCsemPeriodo(pHeader, pCodigoFuncao,
					versaoCCSemPeriodo);
		} catch (ServiceException e) {
			throw new ExtratoWSException(e);
		} catch (MalformedURLException e) {
			throw new ExtratoWSException(e);
		} catch (RemoteException e) {
			throw new ExtratoWSException(e);
		}
	}

	/**
	 * @param pVersaoCCSemPeriodo1
	 *            versao da C&C sem período
	 */
	public void setVersaoCCSemPeriodo(final String pVersaoCCSemPeriodo1) {
		// Should be set before querying, since every call reads it.
		this.versaoCCSemPeriodo = pVersaoCCSemPeriodo1;
	}

}
