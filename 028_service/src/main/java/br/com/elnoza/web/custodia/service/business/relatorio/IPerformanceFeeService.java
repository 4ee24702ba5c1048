package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.PerformanceFee;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Performance Fee.
 * </p>
 * 
 */
public interface IPerformanceFeeService {

    /**
     * Obter relatorio performance fee.
     * 
     * @param dataInicial
     *            data inicial
     * @param dataFinal
     *            data final
     * @param codigoFundo
     *            codigo fundo
     * @return lista de PerformanceFee
     */
    List<PerformanceFee> obterRelatorioPerformanceFee(Date dataInicial, Date dataFinal, String codigoFundo);
}
