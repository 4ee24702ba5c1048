/*
 * Returns a fixed string built from the account; consultarExtrato throws
 * IllegalArgumentException("conta") when the account is null.
 */
package br.com.elnoza.web.custodia.application.log.aspect;

/**
 * Test service: a custody business service.
 */
public class ExtratoServico implements IExtratoServico {

	@Override
	public String consultarExtrato(String conta) {
		if (conta == null) {
			throw new IllegalArgumentException("conta");
		}
		return "extrato " + conta;
	}

	@Override
	public String consultarSaldo(String conta) {
		return "saldo " + conta;
	}
}
