package br.com.elnoza.web.custodia.service.business.cadastro;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;

/**
 * Servico de consulta de CEP.
 */
public interface ICepService {

    /**
     * Consultar cep.
     *
     * @param cep the cep
     * @return the endereco
     */
    Endereco consultarCep (CEP cep);
}
