/*
 * Fixes the shared import DAO contract to TitulosInternacionaisDefinitivosImportacaoDTO rows,
 * adding no methods of its own.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosInternacionaisDefinitivosImportacaoDTO;

public interface ITitulosInternacionaisDefinitivosImportacaoDAO extends IImportacaoDAO<TitulosInternacionaisDefinitivosImportacaoDTO>{

	
}
