/*
 * Fixes the shared import DAO contract to FuturosOpcoesEstruturadasImportacaoDTO rows, adding no
 * methods of its own.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.FuturosOpcoesEstruturadasImportacaoDTO;

public interface IFuturosOpcoesEstruturadasImportacaoDAO extends IImportacaoDAO<FuturosOpcoesEstruturadasImportacaoDTO>{

}
