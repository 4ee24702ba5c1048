/*
 * Fixes the shared import DAO contract to SwapImportacaoDTO rows, adding nothing.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.SwapImportacaoDTO;

public interface ISwapNovoImportacaoDAO extends IImportacaoDAO<SwapImportacaoDTO>{

}
