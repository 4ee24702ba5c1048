/*
 * Fixes the shared import DAO contract to MargemRendaFixaImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.MargemRendaFixaImportacaoDTO;

public interface IMargemRendaFixaImportacaoDAO extends IImportacaoDAO<MargemRendaFixaImportacaoDTO>{

}
