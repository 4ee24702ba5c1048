package br.com.elnoza.web.custodia.service.data.dao.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.ExtratoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCblcTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioSelicTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

/**
 * Interface para comunicação do businnes para a camada de dados.
 * Define os métodos de acesso à base para Extrato
 */
public interface IExtratoDAO {

	/**
	 * Consultar tipo extrato.
	 *
	 * @param tipoMercado the tipo mercado
	 * @return the list
	 * @throws ClearingsServiceException the clearings service exception
	 */
	List<TipoExtrato> consultarTipoExtrato(short tipoMercado) throws ClearingsServiceException;

	/**
	 * Consultar relatorio extrato cblc.
	 *
	 * @param filtro the filtro
	 * @return the relatorio cblc to
	 * @throws ClearingsServiceException the clearings service exception
	 */
	RelatorioCblcTO consultarRelatorioExtratoCblc(ExtratoTO filtro) throws ClearingsServiceException;

	/**
	 * Consultar relatorio extrato selic.
	 *
	 * @param filtro the filtro
	 * @return the relatorio selic to
	 * @throws ClearingsServiceException the clearings service exception
	 */
	RelatorioSelicTO consultarRelatorioExtratoSelic(ExtratoTO filtro) throws ClearingsServiceException;

	/**
	 * Consultar relatorio extrato cetip.
	 *
	 * @param filtro the filtro
	 * @return the relatorio cetip to
	 * @throws ClearingsServiceException the clearings service exception
	 */
	RelatorioCetipTO consultarRelatorioExtratoCetip(ExtratoTO filtro) throws ClearingsServiceException;
}
