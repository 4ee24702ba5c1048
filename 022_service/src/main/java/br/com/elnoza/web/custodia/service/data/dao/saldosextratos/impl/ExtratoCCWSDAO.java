package br.com.elnoza.web.custodia.service.data.dao.saldosextratos.impl;

import aqwb.bean.wsextrato.Extratocc;

import br.com.elnoza.web.custodia.service.data.dao.saldosextratos.IExtratoCCDAO;

public class ExtratoCCWSDAO extends ExtratoBaseWSDAO implements IExtratoCCDAO {

	/* Conta Corrente */
	private String versaoCCSemPeriodo;

	/**
	 * This constructor always throws Error, so no instance can be created and subclasses cannot
	 * construct either.
	 */
	public ExtratoCCWSDAO() { //NOPMD
		throw new Error("Unresolved compilation problems: \n" +
				"\tThe type javax.xml.rpc.ServiceException cannot be resolved. It is indirectly referenced from required .class files\n" +
				"\tThe method getConsultaExtrato(URL) from the type ConsultaExtratoServiceLocator refers to the missing type ServiceException\n"
				);
	}

	@Override
	public final Extratocc consultarCCsemPeriodo(final String pEmpresa, final String pConta) { 
		throw new Error("Unresolved compilation problems: \n" +
				"\tThe type javax.xml.rpc.ServiceException cannot be resolved. It is indirectly referenced from required .class files\n" +
				"\tThe method getConsultaExtrato(URL) from the type ConsultaExtratoServiceLocator refers to the missing type ServiceException\n"
				);
	}

	/**
	 * @param pVersaoCCSemPeriodo1
	 *            versao da C&C sem período
	 */
	public void setVersaoCCSemPeriodo(final String pVersaoCCSemPeriodo1) {
		// Always throws Error; the given version is never stored.
		throw new Error("Unresolved compilation problem: \n");
	}

}
