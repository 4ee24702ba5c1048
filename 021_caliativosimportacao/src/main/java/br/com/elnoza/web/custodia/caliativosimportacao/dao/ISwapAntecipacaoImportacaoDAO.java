/*
 * Fixes the shared import DAO contract to SwapImportacaoDTO rows, as the new-swap DAO does.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.SwapImportacaoDTO;

public interface ISwapAntecipacaoImportacaoDAO extends IImportacaoDAO<SwapImportacaoDTO>{

}
