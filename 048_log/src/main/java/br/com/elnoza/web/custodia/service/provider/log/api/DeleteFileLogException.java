/*
 * Checked GeraLogException thrown by apagaArquivoLog when a SecurityException blocks deletion.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class DeleteFileLogException extends GeraLogException {

	public DeleteFileLogException()
	{

	}

	public DeleteFileLogException(String msg)
	{
		super(msg);
	}
}
