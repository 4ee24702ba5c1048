/*
 * Fixes the shared import DAO contract to CotasFundosImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.CotasFundosImportacaoDTO;

public interface ICotasFundosImportacaoDAO extends IImportacaoDAO<CotasFundosImportacaoDTO>{

}
