/*
 * Declares the average balance query, which returns per-cotista balances for one fund between two
 * dates.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.SaldoMedioCotistaFundo;

import java.util.Date;
import java.util.List;

public interface ISaldoMedioDAO {

    @SuppressWarnings("unchecked")
    List<SaldoMedioCotistaFundo> obterSaldoMedioCotistaFundo(final String codigoFundo, final Date dataInicio, final Date dataFim);
}
