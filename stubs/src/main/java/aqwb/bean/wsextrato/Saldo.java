/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.bean.wsextrato;

/**
 * One line of the balance block of a statement: a line code and its value.
 */
public class Saldo {

	private int codigo;

	private double valor;

	public Saldo() {
	}

	public Saldo(int pCodigo, double pValor) {
		codigo = pCodigo;
		valor = pValor;
	}

	public int getCodigo() {
		return codigo;
	}

	public double getValor() {
		return valor;
	}
}
