/*
 * Fixes the shared import DAO contract to MargemRendaVariavelImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaVariavelImportacaoDTO;

public interface IMargemRendaVariavelImportacaoDAO extends IImportacaoDAO<MargemRendaVariavelImportacaoDTO>{

}
