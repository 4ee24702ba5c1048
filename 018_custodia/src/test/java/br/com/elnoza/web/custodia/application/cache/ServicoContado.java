package br.com.elnoza.web.custodia.application.cache;

/**
 * Test service: counts the calls that reach it.
 */
public class ServicoContado implements IServicoContado {

	/**
	 * Raised only by calls that reach this object, not by cached answers.
	 */
	private int chamadas;

	@Override
	public String consultarSaldo(String conta) {
		chamadas++;
		// The count in the result tells a new call from a cached one, e.g. "saldo de 123 #1" on
		// the first call.
		return "saldo de " + conta + " #" + chamadas;
	}

	@Override
	public int getChamadas() {
		return chamadas;
	}
}
