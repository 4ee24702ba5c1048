/*
 * Redeclares the two distributor list queries of IDistribuidorService as a data-access contract.
 * One filters by a Perfil alone, the other also by a client code, and both return Distribuidor
 * lists.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IDistribuidorService;

import java.util.List;

public interface IDistribuidorDAO extends IDistribuidorService {

    @Override
    @SuppressWarnings("unchecked")
    List<Distribuidor> obterListaDistribuidor(final Perfil perfil);
    
    @Override
    @SuppressWarnings("unchecked")
    List<Distribuidor> obterListaDistribuidor(final String codigoCliente, Perfil perfil);

}
