/*
 * Merges the reply of program SBLF7300 into a single buffer after the inherited flow call. The
 * front of the buffer is a zero-padded count of 159-byte blocks, encoded in cp037, with the HEADER
 * text added when a restart area was passed. Replies of any other program come back exactly as the
 * superclass returned them.
 */
package br.com.elnoza.web.transacao.service.data.pdc.SBLF.connector;

import br.com.elnoza.conector.legacy.exception.LegacyException;
import br.com.elnoza.conector.legacy.ims.bean.ISDIMSDataBean;
import br.com.elnoza.conector.legacy.ims.connector.IMSLegacyConnector;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IMSCustomConnector extends IMSLegacyConnector {
	
	private static final String TRANSACAO_SBLF7300 = "SBLF7300";
	
	private static final String CODIFICACAO = "cp037";
	
	private static final char ZERO = '0';
	
	private static final int TAMANHO_CAMPO_QTDE = 4;
	
	private static final int TAMANHO_LISTA = 159;
	
	private static final int TAMANHO_HEADER = 83;
	
	private static final String HEADER = "000                                                                                ";
	
	@Override
	public Object flow(Object connection, byte[] input,String stProgramName, byte[] restart, List sucessCodes)
			throws LegacyException {
		ISDIMSDataBean dataBean = (ISDIMSDataBean) super.flow(connection, input, stProgramName, restart, sucessCodes);
		if(TRANSACAO_SBLF7300.equals(stProgramName)) {
			
			try {
				int totalBytes = 0;
				for(byte[] bytes : dataBean.getBytesRecebidos()){
					totalBytes += bytes.length;
				}						
						
				// Prefixes the received bytes with the item count (and a header when restarting)
				String txtQtde = null;
				// With restart, the whole payload is counted: for example, 318 / 159 = 2 gives
				// "0002" followed by HEADER. Without restart, the first 83 bytes are left out:
				// (401 - 83) / 159 = 2. Integer division drops any remainder, and leftPad only
				// pads, so a count above 9999 takes more than four digits.
				if(restart != null) {
					Integer qtde = totalBytes / TAMANHO_LISTA; 
					txtQtde = StringUtils.leftPad(qtde.toString(), TAMANHO_CAMPO_QTDE, ZERO);
					txtQtde = txtQtde + HEADER;
				}
				else {
					Integer qtde = (totalBytes - TAMANHO_HEADER) / (TAMANHO_LISTA); 
					txtQtde = StringUtils.leftPad(qtde.toString(), TAMANHO_CAMPO_QTDE, ZERO);
				}
				
				// cp037 encodes one byte per character, so the string length equals its encoded
				// size and the buffer fills exactly.
				totalBytes += txtQtde.length();
				
				ByteBuffer buffer = ByteBuffer.allocate(totalBytes);
				
				buffer.put(txtQtde.getBytes(CODIFICACAO));
				
				for(byte[] bytes : dataBean.getBytesRecebidos()){
					buffer.put(bytes);
				}
				
				List<byte[]> listaBytes = new ArrayList<byte[]>();
				listaBytes.add(buffer.array());
				
				dataBean.setBytesRecebidos(listaBytes);
			} catch (UnsupportedEncodingException e) {
				// getBytes fails before setBytesRecebidos runs, so the bean keeps its original
				// unmerged chunks.
				BradescoCommonServiceFactory.getLogManager().error(this, e);
			}
						
		}
		return dataBean;
	}

}
