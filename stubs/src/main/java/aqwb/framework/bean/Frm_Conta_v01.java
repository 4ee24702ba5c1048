/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.bean;

/** Account table of the request header. */
public class Frm_Conta_v01 {

	private String numBanco;

	private String numAgencia;

	private String numConta;

	private String digConta;

	private String tpConta;

	private String razaoConta;

	public String getNumBanco() {
		return numBanco;
	}

	public void setNumBanco(String p) {
		numBanco = p;
	}

	public String getNumAgencia() {
		return numAgencia;
	}

	public void setNumAgencia(String p) {
		numAgencia = p;
	}

	public String getNumConta() {
		return numConta;
	}

	public void setNumConta(String p) {
		numConta = p;
	}

	public String getDigConta() {
		return digConta;
	}

	public void setDigConta(String p) {
		digConta = p;
	}

	public String getTpConta() {
		return tpConta;
	}

	public void setTpConta(String p) {
		tpConta = p;
	}

	public String getRazaoConta() {
		return razaoConta;
	}

	public void setRazaoConta(String p) {
		razaoConta = p;
	}
}
