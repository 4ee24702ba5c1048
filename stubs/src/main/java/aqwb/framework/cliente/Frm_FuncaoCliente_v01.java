/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.framework.cliente;

import org.w3c.dom.Element;

import aqwb.framework.bean.Frm_Canal_v01;
import aqwb.framework.bean.Frm_Conta_v01;
import aqwb.framework.bean.interf.FrmCli_Objeto;

/**
 * Writes (and, for the service side, reads) the XML request header of the statement service.
 */
public final class Frm_FuncaoCliente_v01 {

	private Frm_FuncaoCliente_v01() {
	}

	/** The header as XML: the channel and the account tables. */
	public static String gravaMsgXML(FrmCli_Objeto objeto) {
		StringBuilder xml = new StringBuilder("<frmcli>");
		Frm_Canal_v01 canal = objeto.getTCanal();
		if (canal != null) {
			xml.append("<canal").append(Xml.atributo("idCanal", canal.getIdCanal()))
					.append(Xml.atributo("descricao", canal.getSDescricao())).append("/>");
		}
		Frm_Conta_v01 conta = objeto.getTConta();
		if (conta != null) {
			xml.append("<conta").append(Xml.atributo("banco", conta.getNumBanco()))
					.append(Xml.atributo("agencia", conta.getNumAgencia())).append(Xml.atributo("conta", conta.getNumConta()))
					.append(Xml.atributo("digito", conta.getDigConta())).append(Xml.atributo("tipo", conta.getTpConta()))
					.append(Xml.atributo("razao", conta.getRazaoConta())).append("/>");
		}
		return xml.append("</frmcli>").toString();
	}

	/** The header read back (the account table), as the service reads it. */
	public static FrmCli_Objeto leMsgXML(String xml) {
		Element conta = Xml.filho(Xml.ler(xml), "conta");
		if (conta == null) {
			throw new IllegalArgumentException("Cabeçalho sem conta");
		}
		Frm_Conta_v01 tConta = new Frm_Conta_v01();
		tConta.setNumBanco(conta.getAttribute("banco"));
		tConta.setNumAgencia(conta.getAttribute("agencia"));
		tConta.setNumConta(conta.getAttribute("conta"));
		tConta.setDigConta(conta.getAttribute("digito"));
		tConta.setTpConta(conta.getAttribute("tipo"));
		tConta.setRazaoConta(conta.getAttribute("razao"));
		FrmCli_Objeto objeto = new FrmCli_Objeto();
		objeto.setTConta(tConta);
		return objeto;
	}
}
