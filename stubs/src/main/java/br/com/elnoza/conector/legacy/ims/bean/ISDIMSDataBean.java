/* Stand-in for the IMS connector of the commarea/IMS connector library (br.com.elnoza.conector, not on Maven
 * Central): only the members the project calls. */
package br.com.elnoza.conector.legacy.ims.bean;

import java.util.List;

/** The answer of an IMS transaction: the byte chunks received, in order. */
public class ISDIMSDataBean {

	private List<byte[]> bytesRecebidos;

	public List<byte[]> getBytesRecebidos() {
		return bytesRecebidos;
	}

	public void setBytesRecebidos(List<byte[]> bytesRecebidos) {
		this.bytesRecebidos = bytesRecebidos;
	}
}
