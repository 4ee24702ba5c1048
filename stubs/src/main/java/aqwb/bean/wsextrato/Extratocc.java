/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.bean.wsextrato;

/**
 * Answer of the checking-account statement query: the return header (XML read by
 * Frm_RetornoCliente_v01.leMsgXML), the restart key of a paged answer and the balance lines.
 */
public class Extratocc {

	private String frmHeaderOutput;

	private String restart;

	private Saldo[] saldos;

	public Extratocc(String pFrmHeaderOutput, String pRestart, Saldo[] pSaldos) {
		frmHeaderOutput = pFrmHeaderOutput;
		restart = pRestart;
		saldos = pSaldos;
	}

	public String getFrmHeaderOutput() {
		return frmHeaderOutput;
	}

	public String getRestart() {
		return restart;
	}

	public Saldo[] getSaldos() {
		return saldos;
	}
}
