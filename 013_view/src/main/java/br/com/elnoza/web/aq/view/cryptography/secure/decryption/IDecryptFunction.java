package br.com.elnoza.web.aq.view.cryptography.secure.decryption;

/**
 *  Classe utilizada para definição do padrão de comunicação para a criptografia da aplicação.
 */
public interface IDecryptFunction {

	/**
	 * Método responsável pela descriptografia dos dados.
	 *
	 * @param data the data
	 * @return the byte[]
	 */
	byte[] decrypt(byte[] data);

}
