/*
 * Stand-in for the corporate account-statement web service client (aqwb, "web canais" statement
 * service and its XML message framework), as part 022_service calls it: only the members called.
 * The service answers in-process from the balances held by aqwb.bean.wsextrato.BaseSaldos.
 */
package aqwb.bean.wsextrato;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import aqwb.framework.bean.Frm_Conta_v01;
import aqwb.framework.bean.Frm_Retorno_v01;
import aqwb.framework.cliente.Frm_FuncaoCliente_v01;
import aqwb.framework.cliente.Frm_RetornoCliente_v01;

/**
 * Locator of the statement service port. The port answers in-process: it reads the account from
 * the request header and returns the balance lines BaseSaldos holds for it, or the return code
 * 'I' (statement not found) when it holds none.
 */
public class ConsultaExtratoServiceLocator {

	/**
	 * The port at the address given (http or https).
	 */
	public ConsultaExtrato getConsultaExtrato(final URL endereco) throws ServiceException {
		if (endereco == null || !endereco.getProtocol().startsWith("http")) {
			throw new ServiceException("Endereço inválido do serviço de extrato: " + endereco);
		}
		return new ConsultaExtrato() {
			@Override
			public Extratocc consultarCCsemPeriodo(String header, String funcao, String versao) throws RemoteException {
				Frm_Conta_v01 conta;
				try {
					conta = Frm_FuncaoCliente_v01.leMsgXML(header).getTConta();
				} catch (IllegalArgumentException e) {
					return new Extratocc(Frm_RetornoCliente_v01.gravaMsgXML(new Frm_Retorno_v01("E", "0005", e.getMessage())), "", new Saldo[0]);
				}
				Saldo[] saldos = BaseSaldos.consultar(conta.getNumAgencia(), conta.getNumConta());
				if (saldos == null) {
					return new Extratocc(Frm_RetornoCliente_v01.gravaMsgXML(new Frm_Retorno_v01("I", "0004",
							"Conta " + conta.getNumAgencia() + "/" + conta.getNumConta() + " sem extrato")), "", new Saldo[0]);
				}
				return new Extratocc(Frm_RetornoCliente_v01.gravaMsgXML(new Frm_Retorno_v01("0", "0000", "Consulta efetuada")), "",
						saldos);
			}
		};
	}
}
