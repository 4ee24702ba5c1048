/*
 * Redeclares the two manager (gestor) list queries of IGestorService as a data-access contract:
 * one without filters and one restricted by a Perfil.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Gestor;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;
import br.com.elnoza.web.custodia.service.business.relatorio.IGestorService;

import java.util.List;

public interface IGestorDAO extends IGestorService {

    @Override
    @SuppressWarnings("unchecked")
	List<Gestor> obterListaGestor();
    
    @Override
    @SuppressWarnings("unchecked")
    List<Gestor> obterListaGestor(final Perfil perfil);
}
