/*
 * Fixes the shared import DAO contract to CambioImportacaoDTO rows, adding nothing.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.CambioImportacaoDTO;

public interface ICambioImportacaoDAO extends IImportacaoDAO<CambioImportacaoDTO>{

}
