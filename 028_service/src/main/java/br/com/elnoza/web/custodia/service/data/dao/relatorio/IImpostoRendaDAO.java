/*
 * Declares the income tax query, which returns PosicaoNota rows for one cotista and one fund
 * between two dates.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.util.Date;
import java.util.List;

public interface IImpostoRendaDAO {

    @SuppressWarnings("unchecked")
    List<PosicaoNota> obterImpostoRenda(String codigoCotista, String codigoFundo, Date dataInicio, Date dataFim);
}
