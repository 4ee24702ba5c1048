package br.com.elnoza.web.custodia.service.data.dao.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

/**
 * Interface para comunicação do businnes para a camada de dados.
 * Define os métodos de acesso à base para Grupos de Carteiras de Investimento / Fundo Gestão.
 */
public interface IGrupoCarteiraDAO {

	/**
	 * Consultar lista grupo carteira.
	 *
	 * @param codigoUsuario the codigo usuario
	 * @return the list
	 * @throws ClearingsServiceException the clearings service exception
	 */
	List<GrupoCarteira> consultarListaGrupoCarteira(long codigoUsuario) throws ClearingsServiceException;

	/**
	 * Incluir grupo carteira.
	 *
	 * @param grupoCarteira the grupo carteira
	 * @return the grupo carteira
	 * @throws ClearingsServiceException the clearings service exception
	 */
	GrupoCarteira incluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;

	/**
	 * Incluir carteira no grupo carteira.
	 *
	 * @param grupoCarteira the grupo carteira
	 * @param carteira the carteira
	 * @return the string
	 * @throws ClearingsServiceException the clearings service exception
	 */
	String incluirCarteiraNoGrupoCarteira(GrupoCarteira grupoCarteira, CarteiraInvestimento carteira) throws ClearingsServiceException;

	/**
	 * Excluir carteiras no grupo carteira.
	 *
	 * @param grupoCarteira the grupo carteira
	 * @throws ClearingsServiceException the clearings service exception
	 */
	void excluirCarteirasNoGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;

	/**
	 * Excluir grupo carteira.
	 *
	 * @param grupoCarteira the grupo carteira
	 * @return the string
	 * @throws ClearingsServiceException the clearings service exception
	 */
	String excluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;

	/**
	 * Consultar lista carteiras do grupo carteira.
	 *
	 * @param grupoCarteira the grupo carteira
	 * @return the list
	 * @throws ClearingsServiceException the clearings service exception
	 */
	List<CarteiraInvestimento> consultarListaCarteirasDoGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;

}
