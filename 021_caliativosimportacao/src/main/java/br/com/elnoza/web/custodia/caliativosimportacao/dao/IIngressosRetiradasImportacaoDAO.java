/*
 * Fixes the shared import DAO contract to IngressosRetiradasImportacaoDTO rows, adding no extra
 * methods.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.dao;

import br.com.elnoza.web.custodia.caliativosimportacao.model.IngressosRetiradasImportacaoDTO;

public interface IIngressosRetiradasImportacaoDAO extends IImportacaoDAO<IngressosRetiradasImportacaoDTO>{

}
