/*
 * Derives a three-character control id from the system property "controlid", defaulting to "000".
 * Shorter values are left-padded with zeros and longer ones keep their last three characters, so
 * "7" gives "007" and "12345" gives "345".
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class ControlFile {

	protected String controlId = "";

	public ControlFile(String dirArquivoLog, String categoria) throws CreateControlFileException{
		try {
			controlId = System.getProperty("controlid");
			if (controlId == null) {
				controlId = "000";
			}	
			// completa com zeros a esquerda e mantem os tres ultimos caracteres
			controlId = "000" + controlId;
			controlId = controlId.substring(controlId.length() - 3);
		} catch (Exception e) {
			throw new CreateControlFileException("Erro ao recuperar parametro controlid:" + e.getMessage());
		}
	}
	
	public String getId() {
		return controlId;
	}
	
	public void close() {}

	
}
