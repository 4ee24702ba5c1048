/*
 * Fixes the shared import DAO contract to TradicionalImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.TradicionalImportacaoDTO;

public interface ITradicionalImportacaoDAO extends IImportacaoDAO<TradicionalImportacaoDTO>{

}
