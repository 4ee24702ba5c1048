/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.bean.wsextrato;

import java.util.HashMap;
import java.util.Map;

/**
 * The balances the stand-in statement service holds, by agency and account (each a list of
 * balance lines, as the service answers them).
 */
public final class BaseSaldos {

	private static final Map<String, Saldo[]> SALDOS = new HashMap<String, Saldo[]>();

	private BaseSaldos() {
	}

	/** Keeps the balance lines of an account. */
	public static synchronized void registrar(String agencia, String conta, Saldo... saldos) {
		SALDOS.put(chave(agencia, conta), saldos.clone());
	}

	/** The balance lines of an account, or null. */
	static synchronized Saldo[] consultar(String agencia, String conta) {
		Saldo[] saldos = SALDOS.get(chave(agencia, conta));
		return saldos == null ? null : saldos.clone();
	}

	private static String chave(String agencia, String conta) {
		return String.valueOf(agencia).trim().replaceFirst("^0+(?=.)", "") + "/" + String.valueOf(conta).trim().replaceFirst("^0+(?=.)", "");
	}
}
