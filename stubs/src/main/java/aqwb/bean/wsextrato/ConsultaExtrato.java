/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.bean.wsextrato;

import java.rmi.RemoteException;

/**
 * Port of the statement service.
 */
public interface ConsultaExtrato extends java.rmi.Remote {

	/**
	 * Checking-account statement without period: the balances of the account named in the header.
	 *
	 * @param header request header (Frm_FuncaoCliente_v01.gravaMsgXML)
	 * @param funcao function code of the query
	 * @param versao version of the query layout
	 */
	Extratocc consultarCCsemPeriodo(String header, String funcao, String versao) throws RemoteException;
}
