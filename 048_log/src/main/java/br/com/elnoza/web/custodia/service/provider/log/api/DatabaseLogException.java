/*
 * Checked GeraLogException subclass offering no-argument and message constructors, without added
 * state.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class DatabaseLogException extends GeraLogException {

	public DatabaseLogException()
	{
	}

	public DatabaseLogException(String msg)
	{
		super(msg);
	}

}
