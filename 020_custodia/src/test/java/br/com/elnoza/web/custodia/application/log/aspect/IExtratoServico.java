/*
 * Two account queries, each taking an account and returning a string.
 */
package br.com.elnoza.web.custodia.application.log.aspect;

/**
 * Test service interface.
 */
public interface IExtratoServico {

	String consultarExtrato(String conta);

	String consultarSaldo(String conta);
}
