/*
 * Fixes the shared import DAO contract to CompromissadasImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.CompromissadasImportacaoDTO;

public interface ICompromissadasImportacaoDAO extends IImportacaoDAO<CompromissadasImportacaoDTO>{

}
