package br.com.elnoza.web.custodia.caliativosimportacao.enums;

/**
 * Responsável por definir os tipos de importacao existentes no sistema de importação.
 * 
 */
public enum TipoImportacao {
    /**
     * Import type external.
     */
    EXTERNA,

    /**
     * Import type internal.
     */
    INTERNA
}
