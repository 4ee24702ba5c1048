/*
 * Checked GeraLogException subclass that ControlFile throws when reading the controlid property
 * fails.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class CreateControlFileException extends GeraLogException {

	public CreateControlFileException()
	{
	}

	public CreateControlFileException(String msg)
	{
		super(msg);
	}

}
