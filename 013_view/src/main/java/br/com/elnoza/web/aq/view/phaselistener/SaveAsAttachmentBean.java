package br.com.elnoza.web.aq.view.phaselistener;

import java.io.Serializable;

/**
 * Bean representativo de um anexo, utilizado para encapsular o conteudo de um anexo
 * e seu respectivo nome.
 * 
 */
public class SaveAsAttachmentBean implements Serializable {

	/**
	 * Serial Version UID.
	 */
	private static final long serialVersionUID = 4116622923618601695L;

	/**
	 * O conteudo do anexo em formato de byte array
	 */
	private byte[] attachmentContent;
	
	/**
	 * O nome do anexo.
	 */
	private String attachmentName;
	
	/**
	 * Construtor com o conteudo e o nome do anexo.
	 */
	public SaveAsAttachmentBean(byte[] attachmentContentArg, String attachmentNameArg) {
		super();
		// The array is kept as given, not copied, so changes by the caller show through.
		this.attachmentContent = attachmentContentArg;
		this.attachmentName = attachmentNameArg;
	}

	/**
	 * Getter para a propriedade 'attachmentName'.
	 *
	 * @return O valor para a propriedade 'attachmentName'.
	 */
	public String getAttachmentName() {
		return attachmentName;
	}
	
	/**
	 * Getter para a propriedade 'attachmentContent'.
	 *
	 * @return O valor para a propriedade 'attachmentContent'.
	 */
	public byte[] getAttachmentContent() {
		return attachmentContent;
	}
}
