/*
 * Declares the simplified statement query, which returns movements of one cotista in one fund over
 * a period. It also declares a fund check for a client on a date, the only method here that can
 * throw RelatorioCustodiaServiceException.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;

import java.util.Date;
import java.util.List;

public interface IExtratoSimplificadoDAO {

    @SuppressWarnings("unchecked")
    List<Movimento> obterExtratoSimplificado(final String codigoCotista, final String codigoFundo, final Date dataInicio, final Date dataFim);

    @SuppressWarnings("unchecked")
    List<Fundo> validarFundos(String codigoCliente, Date data) throws RelatorioCustodiaServiceException;
}
