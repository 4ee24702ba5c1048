/* Stand-in for the IMS connector of the commarea/IMS connector library (br.com.elnoza.conector, not on Maven
 * Central): only the members the project calls. */
package br.com.elnoza.conector.legacy.ims.connector;

import br.com.elnoza.conector.legacy.exception.LegacyException;
import br.com.elnoza.conector.legacy.ims.bean.ISDIMSDataBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs an IMS program over its connection (a socket to the IMS gateway): sends the input (after the
 * restart area, when there is one) and returns what comes back until the gateway closes its side.
 */
public class IMSLegacyConnector {

	public Object flow(Object connection, byte[] input, String stProgramName, byte[] restart, List sucessCodes)
			throws LegacyException {
		if (!(connection instanceof Socket)) {
			throw new LegacyException(stProgramName, "IMS0001", "no IMS connection", null);
		}
		Socket socket = (Socket) connection;
		try {
			OutputStream out = socket.getOutputStream();
			if (restart != null) {
				out.write(restart);
			}
			out.write(input);
			out.flush();
			socket.shutdownOutput();
			InputStream in = socket.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
				answer.write(buffer, 0, n);
			}
			List<byte[]> chunks = new ArrayList<byte[]>();
			chunks.add(answer.toByteArray());
			ISDIMSDataBean bean = new ISDIMSDataBean();
			bean.setBytesRecebidos(chunks);
			return bean;
		} catch (java.io.IOException e) {
			throw new LegacyException(stProgramName, "IMS0002", "IMS connection failed: " + e.getMessage(), e);
		}
	}
}
