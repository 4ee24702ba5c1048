package br.com.elnoza.web.custodia.service.webservices.dadosfundos;

import br.com.elnoza.web.custodia.service.business.fundos.bean.CriterioResgateFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;

import java.util.Calendar;
import java.util.List;

/**
 * Contract for the fund lookups used by custody: fund data and registration, the settlement
 * movement date for a title, and redemption criteria. Only signatures are declared here, so null,
 * empty and failure behaviour depends on each implementation and is not fixed by this interface.
 */
public interface IFundosWebServices {
	/**
	 * Obter dados fundo.
	 *
	 * @param fundo the fundo
	 * @return the fundo
	 */
	Fundo obterDadosFundo(Fundo fundo);

	/**
	 * Consultar cadastro fundo.
	 *
	 * @param fundo the fundo
	 * @return the fundo
	 */
	Fundo consultarCadastroFundo(Fundo fundo);
	
	/**
	 * Obter data movimento liquidacao.
	 *
	 * @param fundo the fundo
	 * @param data the data
	 * @param isAplicacao the is aplicacao
	 * @return the movimento
	 */
	Movimento obterDataMovimentoLiquidacao(Fundo fundo, Calendar data, boolean isAplicacao);
	
	/**
	 * Obter lista criterio resgate.
	 *
	 * @param fundo the fundo
	 * @param data the data
	 * @return the list
	 */
	List<CriterioResgateFundo> obterListaCriterioResgate(Fundo fundo, Calendar data);
}
