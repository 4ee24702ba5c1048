/*
 * Lookup contract for movement types, settlement types, and the accounts a cotista can settle
 * through under a given settlement type. InfoMovimentacaoDAOImpl reads the first and last from
 * stored procedures and settlement types from configuration.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.List;

public interface IInfoMovimentacaoDAO {

    List<TipoMovimento> obterTiposDeMovimento();

    List<TipoLiquidacao> obterListaTipoLiquidacao();

    List<Conta> obterDadosLiquidacaoFinanceira(TipoLiquidacao pTipoLiquidacao, Cotista cotista);

}
