/*
 * Fixes the shared import DAO contract to TitulosNacionaisTermoImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.TitulosNacionaisTermoImportacaoDTO;

public interface ITitulosNacionaisTermoImportacaoDAO extends IImportacaoDAO<TitulosNacionaisTermoImportacaoDTO>{

}
