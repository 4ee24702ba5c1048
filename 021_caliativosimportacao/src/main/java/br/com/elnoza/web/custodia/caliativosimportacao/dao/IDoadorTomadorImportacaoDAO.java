/*
 * Fixes the shared import DAO contract to RVEmprestimosAcoesImportacaoDTO rows, shared with the
 * renovation DAO.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

public interface IDoadorTomadorImportacaoDAO extends IImportacaoDAO<RVEmprestimosAcoesImportacaoDTO>{

}
