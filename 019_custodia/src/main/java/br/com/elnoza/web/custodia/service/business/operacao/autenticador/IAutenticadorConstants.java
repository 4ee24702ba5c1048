package br.com.elnoza.web.custodia.service.business.operacao.autenticador;

/**
 * Interface de Constantes.
 * 
 */
public interface IAutenticadorConstants {
    /**
     * NUM_DIGITOS_ABERTOS = 4.
     */
    int NUM_DIGITOS_ABERTOS = 4;
}
