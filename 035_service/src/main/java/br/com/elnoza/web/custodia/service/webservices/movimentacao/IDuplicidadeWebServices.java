package br.com.elnoza.web.custodia.service.webservices.movimentacao;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;

/**
 * The Interface IDuplicidadeWebServices.
 * 
 */
public interface IDuplicidadeWebServices {

    /**
     * Verificar duplicidade.
     * 
     * @param movimento
     *            the movimento
     * @return true, if successful
     */
    boolean verificarDuplicidade(Movimento movimento);
}
