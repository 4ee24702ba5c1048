/*
 * Base checked exception: catching it covers every log exception in this package.
 */
package br.com.elnoza.web.custodia.service.provider.log.api;

public class GeraLogException extends Exception {

	public GeraLogException()
	{
    }

	public GeraLogException(String msg)
	{
		super(msg);
	}
}
