/*
 * Fixes the shared import DAO contract to RVEmprestimosAcoesImportacaoDTO rows, the same row type
 * as other DAOs.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;

public interface IDevolucaoAntecipadaImportacaoDAO extends IImportacaoDAO<RVEmprestimosAcoesImportacaoDTO>{

}
