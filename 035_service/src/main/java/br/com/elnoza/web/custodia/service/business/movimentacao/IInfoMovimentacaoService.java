package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoClearing;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoLiquidacao;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.exception.MovimentacaoException;

import java.util.List;

/**
 * Interface de servicos para informacoes de movimentacao.
 * 
 */
public interface IInfoMovimentacaoService {

	/**
	 * Metodo para obter tipos de movimento.
	 * 
	 * @return List Lista com os tipos de movimento.
	 */
	List<TipoMovimento> obterTiposDeMovimento();

	/**
	 * Metodo que irá obter a lista com os tipos de clearing.
	 * 
	 * @return lista de tipos de clearing.
	 * @throws MovimentacaoException Erro de movimentacao.
	 */
	List<TipoClearing> obterListaTipoClearing() throws MovimentacaoException;

	/**
	 * Metodo para obter a lista de tipos de liquidacao.
	 * 
	 * @return lista de tipos de liquidacao.
	 */
	List<TipoLiquidacao> obterListaTipoLiquidacao();

	/**
	 * Metodo que será responsável para obter os dados de pagamento de acordo com o tipo de liquidacao financeiro.
	 * 
	 * @param tipoLiquidacao tipo de liquidacao.
	 * @param cotista Cotista.
	 * @return dados de pagamento.
	 */
	List<Conta> obterDadosLiquidacaoFinanceira(TipoLiquidacao tipoLiquidacao, Cotista cotista);
}
