package br.com.elnoza.web.custodia.service.business.webservice;

/**
 * Constantes usadas para servico de Autenticacao do WebService de Custodia Digital.
 */

public interface IAutenticacaoCustodiaWSConstants {

}
