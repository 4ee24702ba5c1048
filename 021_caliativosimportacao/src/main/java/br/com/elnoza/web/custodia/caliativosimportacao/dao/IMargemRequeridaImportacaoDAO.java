/*
 * Fixes the shared import DAO contract to MargemRequeridaImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRequeridaImportacaoDTO;

public interface IMargemRequeridaImportacaoDAO extends IImportacaoDAO<MargemRequeridaImportacaoDTO>{

}
