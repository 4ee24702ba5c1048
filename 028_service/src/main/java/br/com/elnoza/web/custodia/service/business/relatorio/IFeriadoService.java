package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;
import br.com.elnoza.web.custodia.service.business.relatorio.exception.RelatorioCustodiaServiceException;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> Interface de Serviço de Feriado.
 * </p>
 * <p>
 * <b>Description :</b> ((Description)).
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 */
public interface IFeriadoService {

	/**
	 * obter data de Feriado.
	 * 
	 * @param data
	 *            data
	 * @return lista de Feriado
	 * @throws RelatorioCustodiaServiceException
	 *             the co service exception
	 */
	List<Feriado> obterDataFeriado(Date data) throws RelatorioCustodiaServiceException;

}
