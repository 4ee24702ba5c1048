package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> (in) Interface de Serviço de Extrato Simplificado.
 * </p>
 * <p>
 * <b>Description :</b> ((Description))
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 */
public interface IExtratoSimplificadoService {

	/**
	 * Obter extrato simplificado.
	 * 
	 * @param cdFundoInvestimento cdFundoInvestimento
	 * @param dataInicio dataInicio
	 * @param dataFim dataFim
	 * @param valorLiquidoCodSelec valorLiquidoCodSelec
	 * @return lista movimento
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Movimento> obterExtratoSimplificado(String cdFundoInvestimento, String valorLiquidoCodSelec, Date dataInicio, Date dataFim)
		throws RelatorioCustodiaServiceException;

	/**
	 * Validar fundos.
	 *
	 * @param cmbPerfil cmbPerfil
	 * @param dataInicio dataInicio
	 * @return lista fundo
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Fundo> validarFundos(String cmbPerfil, Date dataInicio)
		throws RelatorioCustodiaServiceException; 
	
}
