/*
 * Checked GeraLogException thrown by ArquivoLog constructors on directory, rename, creation or
 * open failures.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class CreateFileLogException extends GeraLogException {

	public CreateFileLogException()
	{
	}

	public CreateFileLogException(String msg)
	{
		super(msg);
	}

}
