/*
 * Prefix placed before the control number in session error messages.
 */
package br.com.elnoza.web.custodia.service.business.sessao;

public interface ISessaoCustodiaServiceConstants {
	String TITULO_NUMERO_CONTROLE = "CTRL: ";
}
