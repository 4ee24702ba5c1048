/*
 * Fixes the shared import DAO contract to OpcaoFlexivelImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelImportacaoDTO;

public interface IOpcaoFlexivelImportacaoDAO extends IImportacaoDAO<OpcaoFlexivelImportacaoDTO>{

}
