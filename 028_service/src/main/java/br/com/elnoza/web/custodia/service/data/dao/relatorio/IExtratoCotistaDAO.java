/*
 * Declares the queries behind cotista and client statements. These cover position history over a
 * date range, for all funds or for one fund code; fund profitability by cotista and company or by
 * client; a fund's cotistas; and client earnings (proventos) per fund. It also declares text
 * lookups for service (SAC) and fund messages, and the company list visible to a Perfil. Most
 * queries take a start date and an end date that bound the period.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Provento;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

public interface IExtratoCotistaDAO {

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterExtratoCotista(final Cotista cotista, final Date dataInicio, final Date dataFim);

    /**
     * The trailing codigo string further filters the profitability query, next to the cotista, the
     * company and the period.
     */
    @SuppressWarnings("unchecked")
    List<Fundo> obterRentabilidadeFundos(final Cotista cotista, final Empresa empresa, final Date dataInicio, final Date dataFim,
        final String codigo);

    @SuppressWarnings("unchecked")
    List<Fundo> obterRentabilidadeFundosCliente(final Date dataInicio, final Date dataFim, final String cdCliente);

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterExtratoCotistaPorFundo(final Cotista cotista, final String codigoFundo, final Date dataInicio, final Date dataFim);

    @SuppressWarnings("unchecked")
    List<Cotista> obterCotistaFundo(final Fundo fundo);

    @SuppressWarnings("unchecked")
    List<PosicaoCotistaFundo> obterExtratoCliente(final String cdCliente, final Date dataInicio, final Date dataFim);

    @SuppressWarnings("unchecked")
    List<Provento> obterProventoExtratoCliente(final Cliente cliente, final String codigoFundo, final Date dataInicio, final Date dataFim);

    /**
     * The SAC message is overloaded so it can be looked up from a company or straight from a fund
     * code.
     */
    String obterMensagemSAC(Empresa empresa);

    String obterMensagemSAC(String codigoFundo);

    String obterMensagemFundo(Fundo fundo);

    List<Empresa> obterListaEmpresa(final Perfil perfil);
}
