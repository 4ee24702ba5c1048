/*
 * Fixes the shared import DAO contract to AntecipacaoImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.AntecipacaoImportacaoDTO;

public interface IAntecipacaoImportacaoDAO extends IImportacaoDAO<AntecipacaoImportacaoDTO>{

}
