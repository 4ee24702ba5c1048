package br.com.elnoza.web.custodia.service.data.dao.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.Date;
import java.util.List;

/**
 * Interface para comunicação do businnes para a camada de dados.
 * Define os métodos de acesso à base para Carteira de Investimento / Fundo Gestão.
 */
public interface ICarteiraDAO {

	/**
	 * Consultar lista carteiras disponiveis sblf.
	 *
	 * @param codigoUsuario the codigo usuario
	 * @return the list
	 * @throws ClearingsServiceException the clearings service exception
	 */
	List<CarteiraInvestimento> consultarListaCarteirasDisponiveisSblf(String codigoUsuario) throws ClearingsServiceException;

	/**
	 * Atualizar carteira.
	 *
	 * @param carteira the carteira
	 * @param usuario the usuario
	 * @return the string
	 * @throws ClearingsServiceException the clearings service exception
	 */
	String atualizarCarteira(CarteiraInvestimento carteira, long usuario) throws ClearingsServiceException;
	
	/**
	 * Consultar Carteira que possui Remessa por data
	 *
	 * @param camara Codigo da camara (Cblc, Selic, Cetip)
	 * @param tipoExtrato tipo de Extrato
	 * @param dataRemessa data do movimento
	 * @return the list
	 * @throws ClearingsServiceException the clearings service exception
	 */
	List<CarteiraInvestimento> consultarCarteiraRemessa(short camara, short tipoExtrato, Date dataRemessa) throws ClearingsServiceException;	

}
