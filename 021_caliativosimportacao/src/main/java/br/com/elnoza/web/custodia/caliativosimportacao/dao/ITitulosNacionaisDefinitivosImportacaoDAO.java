/*
 * Fixes the shared import DAO contract to TitulosNacionaisDefinitivosImportacaoDTO rows, adding no
 * methods of its own.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisDefinitivosImportacaoDTO;

public interface ITitulosNacionaisDefinitivosImportacaoDAO extends IImportacaoDAO<TitulosNacionaisDefinitivosImportacaoDTO>{

}
