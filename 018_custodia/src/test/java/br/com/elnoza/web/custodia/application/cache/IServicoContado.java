/*
 * Balance lookup plus a count of calls reaching the implementation.
 */
package br.com.elnoza.web.custodia.application.cache;

/**
 * Test service interface.
 */
public interface IServicoContado {

	String consultarSaldo(String conta);

	int getChamadas();
}
