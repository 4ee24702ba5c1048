/*
 * Declares three CarteiraInvestimento operations, each able to throw ClearingsServiceException:
 * listing those available to a user given as a String code, saving a whole list for a long user
 * code with a String result, and reading those for a chamber id, statement type id and remittance
 * date.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.Date;
import java.util.List;

public interface ICarteiraService {
	
	public List<CarteiraInvestimento> consultarListaCarteirasDisponiveisSblf(String codigoUsuario) throws ClearingsServiceException;
	
	public String atualizarCarteiras(List<CarteiraInvestimento> listaCarteiraInvestimento, long codigoUsuario) throws ClearingsServiceException;
	
	public List<CarteiraInvestimento> consultarCarteiraRemessa(short idCamara, short idTipoExtrato, Date dataGeracaoRemessa) throws ClearingsServiceException;
}
