/*
 * Contract for a user identifier written to the log: a type code plus its value, serializable so
 * that it can travel with session or request data.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

import java.io.Serializable;

public interface ICodigoUsuarioLog extends Serializable {

	public abstract String getTipoCodigoUsuario();

	public abstract String getValorCodigoUsuario();

}
