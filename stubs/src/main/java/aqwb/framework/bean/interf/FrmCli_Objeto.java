/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.bean.interf;

import aqwb.framework.bean.Frm_Canal_v01;
import aqwb.framework.bean.Frm_Cartao_v01;
import aqwb.framework.bean.Frm_Cliente_v01;
import aqwb.framework.bean.Frm_Conta_v01;
import aqwb.framework.bean.Frm_Perif_v01;

/** The tables of a request header. */
public class FrmCli_Objeto {

	private Frm_Canal_v01 tCanal;

	private Frm_Cartao_v01 tCartao;

	private Frm_Cliente_v01 tCliente;

	private Frm_Conta_v01 tConta;

	private Frm_Perif_v01 tPerif;

	public Frm_Canal_v01 getTCanal() {
		return tCanal;
	}

	public void setTCanal(Frm_Canal_v01 p) {
		tCanal = p;
	}

	public Frm_Cartao_v01 getTCartao() {
		return tCartao;
	}

	public void setTCartao(Frm_Cartao_v01 p) {
		tCartao = p;
	}

	public Frm_Cliente_v01 getTCliente() {
		return tCliente;
	}

	public void setTCliente(Frm_Cliente_v01 p) {
		tCliente = p;
	}

	public Frm_Conta_v01 getTConta() {
		return tConta;
	}

	public void setTConta(Frm_Conta_v01 p) {
		tConta = p;
	}

	public Frm_Perif_v01 getTPerif() {
		return tPerif;
	}

	public void setTPerif(Frm_Perif_v01 p) {
		tPerif = p;
	}
}
