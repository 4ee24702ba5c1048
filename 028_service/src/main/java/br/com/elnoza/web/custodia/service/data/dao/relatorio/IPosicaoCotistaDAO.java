/*
 * Declares position queries for a single cotista. One returns per-fund positions from a start
 * date, and the other returns per-note positions for an application date and a fund. Both declare
 * ParseException and Exception, so callers must handle checked failures.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface IPosicaoCotistaDAO {

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterPosicaoCotista(final Cotista cotista, final Date dataInicio, final String codigoFundo) throws ParseException, Exception;

    @SuppressWarnings("unchecked")
    List<PosicaoNota> obterPosicaoNota(Cotista cotista, Date dataAplicacao, String codigoFundo) throws ParseException, Exception;
}
