/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.bean;

/** Return header of an answer: return code, message code and message. */
public class Frm_Retorno_v01 {

	private final String sCodRetorno;

	private final String sCodMsg;

	private final String sMensag;

	public Frm_Retorno_v01(String pCodRetorno, String pCodMsg, String pMensag) {
		sCodRetorno = pCodRetorno;
		sCodMsg = pCodMsg;
		sMensag = pMensag;
	}

	public String getSCodRetorno() {
		return sCodRetorno;
	}

	public String getSCodMsg() {
		return sCodMsg;
	}

	public String getSMensag() {
		return sMensag;
	}
}
