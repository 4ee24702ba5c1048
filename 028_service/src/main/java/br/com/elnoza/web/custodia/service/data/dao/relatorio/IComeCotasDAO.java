/*
 * Turns IComeCotasService into a data-access contract by redeclaring its two come-cotas queries.
 * One takes a reference date, a cotista and a fund, and the synthetic one takes only the date and
 * the fund.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.relatorio.IComeCotasService;

import java.util.Date;
import java.util.List;

public interface IComeCotasDAO extends IComeCotasService {

    @Override
    @SuppressWarnings("unchecked")
    List<Movimento> obterDadosComeCotas(final Date dataReferencia, final String codigoCotista, final String codigoFundo);
    
    @Override
    @SuppressWarnings("unchecked")
	List<Movimento> obterDadosComeCotasSintetico(Date dataReferencia, final String codigoFundo);
}
