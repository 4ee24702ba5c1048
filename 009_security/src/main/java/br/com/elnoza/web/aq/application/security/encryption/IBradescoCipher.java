package br.com.elnoza.web.aq.application.security.encryption;

import br.com.elnoza.web.aq.application.security.exception.BradescoCipherException;

/**
 * Cifra simetrica usada pelos Security Managers para encriptar e decriptar credenciais.
 */
public interface IBradescoCipher {

	/**
	 * Encripta o texto informado.
	 * 
	 * @param textToEncript texto aberto
	 * @return texto encriptado
	 * @throws BradescoCipherException erro na encriptacao
	 */
	String encript(String textToEncript) throws BradescoCipherException;

	/**
	 * Decripta o texto informado.
	 * 
	 * @param textToDecript texto encriptado
	 * @return texto aberto
	 * @throws BradescoCipherException erro na decriptacao
	 */
	String decript(String textToDecript) throws BradescoCipherException;
}
