/*
 * Fixes the shared import DAO contract to MargemOutrosImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemOutrosImportacaoDTO;

public interface IMargemOutrosImportacaoDAO extends IImportacaoDAO<MargemOutrosImportacaoDTO>{

}
