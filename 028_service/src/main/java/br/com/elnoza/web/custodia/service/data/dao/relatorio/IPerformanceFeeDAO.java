/*
 * Declares the performance fee report query for one fund code between a start date and an end
 * date.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;

import java.util.Date;
import java.util.List;

public interface IPerformanceFeeDAO {

    @SuppressWarnings("unchecked")
    List<PerformanceFee> obterRelatorioPerformanceFee(final Date dataInicio, final Date dataFim, String codigoFundo);

}
