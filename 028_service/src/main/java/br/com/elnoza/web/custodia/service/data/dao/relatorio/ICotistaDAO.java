/*
 * Declares one lookup that returns the co-holder for a given Cotista.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;

public interface ICotistaDAO {
	public Cotista obterCoTitularCotista(Cotista cotista);
}
