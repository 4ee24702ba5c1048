/*
 * Declares the data access for web-service authentication keys: finding a key record by client
 * identifier or by session, inserting and updating a key, and updating web-service parameters.
 */
package br.com.elnoza.web.custodia.service.data.dao.webservice;

import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService;

public interface IAutenticacaoCustodiaWSDAO {
    public ChaveWebService obterUsuarioWebService(String identificadorCliente);
    public ChaveWebService obterUsuarioWebService(SessaoCustodia pSessaoCustodia);
    public ChaveWebService armazenarChaveCriptografia(ChaveWebService pChaveWebService);
    public ChaveWebService atualizarChaveCriptografia(ChaveWebService pChaveWebService);
    public void atualizarParametrosWebService(ChaveWebService pChaveWebService);
}
