/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.cliente;

import org.w3c.dom.Element;

import aqwb.framework.bean.Frm_Retorno_v01;

/**
 * Reads (and, for the service side, writes) the XML return header of the statement service.
 */
public final class Frm_RetornoCliente_v01 {

	private Frm_RetornoCliente_v01() {
	}

	/** The return header read from its XML. */
	public static Frm_Retorno_v01 leMsgXML(String xml) {
		Element retorno = Xml.ler(xml);
		return new Frm_Retorno_v01(retorno.getAttribute("codRetorno"), retorno.getAttribute("codMsg"),
				retorno.getAttribute("mensagem"));
	}

	/** The return header as XML. */
	public static String gravaMsgXML(Frm_Retorno_v01 retorno) {
		return "<retorno" + Xml.atributo("codRetorno", retorno.getSCodRetorno()) + Xml.atributo("codMsg", retorno.getSCodMsg())
				+ Xml.atributo("mensagem", retorno.getSMensag()) + "/>";
	}
}
