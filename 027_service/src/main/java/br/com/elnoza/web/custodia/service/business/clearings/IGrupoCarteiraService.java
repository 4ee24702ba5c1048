/*
 * Declares maintenance of GrupoCarteira records. One method lists a user's groups by numeric code.
 * The include, delete and change operations each take a whole GrupoCarteira and return a String.
 * The last lists the CarteiraInvestimento members of one group. Every method may throw
 * ClearingsServiceException.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.CarteiraInvestimento;
import br.com.elnoza.web.custodia.service.business.clearings.bean.GrupoCarteira;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

public interface IGrupoCarteiraService {
	
	public List<GrupoCarteira> consultarListaGrupoCarteira(long codigoUsuario) throws ClearingsServiceException;
	
	public String incluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;
	
	public String excluirGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;
	
	public String alterarGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;
	
	public List<CarteiraInvestimento> consultarListaCarteirasDoGrupoCarteira(GrupoCarteira grupoCarteira) throws ClearingsServiceException;
}
