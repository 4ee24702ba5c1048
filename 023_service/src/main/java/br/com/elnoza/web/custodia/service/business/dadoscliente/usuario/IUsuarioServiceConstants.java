/*
 * Fixes the login prefix length and the numeric range of generated logins.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente.usuario;

public interface IUsuarioServiceConstants {
	
	/** Constante TAM_INICIAIS_NOME. */
	int TAM_INICIAIS_NOME = 2;
	
}
