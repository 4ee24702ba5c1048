/*
 * Shares one error-code string constant with types that implement or reference this interface.
 */
package br.com.elnoza.web.custodia.service.business.dadosfundos;

public interface IConstantesFundo {

    public static final String CODE_ERROR_SEM_REGISTRO = "-1";

}
