/*
 * Checked GeraLogException subclass with no-argument and message constructors; adds no state.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class ConfigLogException extends GeraLogException {

	public ConfigLogException()
	{
	}

	public ConfigLogException(String msg)
	{
		super(msg);
	}

}
