/*
 * Fixes the shared import DAO contract to LancamentoManualImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.LancamentoManualImportacaoDTO;

public interface ILancamentoManualImportacaoDAO extends IImportacaoDAO<LancamentoManualImportacaoDTO>{

}
