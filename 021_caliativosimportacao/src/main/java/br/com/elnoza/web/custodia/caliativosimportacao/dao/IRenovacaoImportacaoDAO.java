/*
 * Fixes the shared import DAO contract to RVEmprestimosAcoesImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

public interface IRenovacaoImportacaoDAO extends IImportacaoDAO<RVEmprestimosAcoesImportacaoDTO>{

}
