/*
 * Turns IMemoriaCalculoResgateService into a data-access contract for the redemption calculation
 * report. It declares movement queries, rendimento compensation per note, the redemption notes
 * linked to a note number, and a single application note.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;
import br.com.elnoza.web.custodia.service.business.relatorio.IMemoriaCalculoResgateService;

import java.util.Date;
import java.util.List;

public interface IMemoriaCalculoResgateDAO extends IMemoriaCalculoResgateService {

    /**
     * Broadest movement filter: a period, holder and movement codes, application and redemption
     * dates, plus tipoQuebra and formaLiquidacao. ConstantesRelatorio defines codes for these last
     * two, TIPO_QUEBRA_* and FORMA_LIQUIDACAO_*.
     */
    @Override
    @SuppressWarnings("unchecked")
    List<Movimento> obterDadosNotaMovimento(final Date dataInicio, final Date dataFim, final String codigoTitular, final String codigoMovimento, final Date dataAplicacao,
        final Date dataResgate, final Integer tipoQuebra, final Integer formaLiquidacao);

    @Override
    @SuppressWarnings("unchecked")
    List<Movimento> obterDadosNotaMovimento(final Double notasResgate);

    @Override
    @SuppressWarnings("unchecked")
    List<Rendimento> obterDadoRendimentoCompensadoNota(final Long notaMovimento);

    @Override
    @SuppressWarnings("unchecked")
    List<Movimento> obterNotasResgate(final Long notaMovimento);

    /**
     * Unlike the other methods, this one returns a single Movimento, chosen by note number,
     * application date, cotista, fund and protocol.
     */
    @Override
    Movimento obterNotaAplicacao(final Long numeroNota, final Date dataAplicacao, final String codigoCotista, final String codigoFundo, final Long protocolo);
}
