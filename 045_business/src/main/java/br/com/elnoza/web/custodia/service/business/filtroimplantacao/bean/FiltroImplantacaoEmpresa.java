package br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import java.io.Serializable;

/**
 * Filtro de implantacao de uma empresa.
 */
public class FiltroImplantacaoEmpresa extends FiltroImplantacao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 5944251576262829989L;

	/** Empresa do filtro */
	private Empresa empresa;

	/**
	 * Retorna o atributo empresa.
	 *
	 * @return empresa
	 */
	public Empresa getEmpresa() {
		// This adds only the empresa. situacao, ativo and the limit date come from
		// FiltroImplantacao.
		return empresa;
	}

	/**
	 * Configura o atributo empresa.
	 *
	 * @param pEmpresa empresa
	 */
	public void setEmpresa(Empresa pEmpresa) {
		this.empresa = pEmpresa;
	}

}
