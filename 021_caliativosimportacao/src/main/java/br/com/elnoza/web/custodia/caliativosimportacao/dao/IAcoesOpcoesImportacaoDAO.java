/*
 * Fixes the shared import DAO contract to AcoesOpcoesImportacaoDTO rows, adding no methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.AcoesOpcoesImportacaoDTO;

public interface IAcoesOpcoesImportacaoDAO extends IImportacaoDAO<AcoesOpcoesImportacaoDTO>{

}
