/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.bean;

/** Channel table of the request header. */
public class Frm_Canal_v01 {

	private String idCanal;

	private String sDescricao;

	public String getIdCanal() {
		return idCanal;
	}

	public void setIdCanal(String pIdCanal) {
		idCanal = pIdCanal;
	}

	public String getSDescricao() {
		return sDescricao;
	}

	public void setSDescricao(String pDescricao) {
		sDescricao = pDescricao;
	}
}
