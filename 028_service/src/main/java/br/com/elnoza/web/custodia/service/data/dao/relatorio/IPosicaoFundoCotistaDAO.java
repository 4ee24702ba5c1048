/*
 * Declares fund and cotista position queries for an application date. Positions can be taken per
 * fund, per cotista, or per CNPJ for XML output, and note-level positions can be taken either for
 * one cotista in a fund or for a whole fund. All of them declare ParseException and Exception as
 * checked failures.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface IPosicaoFundoCotistaDAO {

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterPosicaoPorFundo(final Date dataAplicacao, final String codigoFundo) throws ParseException, Exception;

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterPosicaoPorCotista(final Date dataAplicacao, final String codigoCotista) throws ParseException, Exception;

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterPosicaoPorXML(final Date dataInicio, final String cnpj) throws ParseException, Exception;

    /**
     * Note positions are overloaded: this version narrows to one cotista, and the next covers
     * every note of the fund on that date.
     */
    @SuppressWarnings("unchecked")
    List<PosicaoNota> obterPosicaoNota(Cotista cotista, Date dataAplicacao, String codigoFundo) throws ParseException, Exception;

    @SuppressWarnings("unchecked")
    List<PosicaoNota> obterPosicaoNota(final Date dataAplicacao, final String codigoFundo) throws ParseException, Exception;
}
