/*
 * Query contract for treasury movements in a date range. It takes the same filters as the period
 * query in IMovimentacaoDAO, plus a special filter and a flag for keeping repeated rows.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.Date;
import java.util.List;

public interface IMovimentacaoTesourariaDAO {

    List<PosicaoNota> obterMovimentacaoTesourariaPeriodo(Empresa empresa, String fundo, String cotista, Date dataInicial, Date dataFinal,
            TipoMovimento tipoMovimento, String filtro, String filtroEspecial, boolean manterRegistroRepetido);

}
