/*
 * Fixes the shared import DAO contract to OpcaoFlexivelCetipImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.OpcaoFlexivelCetipImportacaoDTO;

public interface IOpcaoFlexivelCetipImportacaoDAO extends IImportacaoDAO<OpcaoFlexivelCetipImportacaoDTO>{
	
}
