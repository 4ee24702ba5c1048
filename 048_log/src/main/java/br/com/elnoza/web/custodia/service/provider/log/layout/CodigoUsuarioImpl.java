/*
 * Wraps a raw user code string as an ICodigoUsuarioLog whose type is always "B" and whose value is
 * the string exactly as given. Equality and hashing depend only on that string.
 */
package br.com.elnoza.web.custodia.service.provider.log.layout;

public class CodigoUsuarioImpl implements ICodigoUsuarioLog {

	private static final long serialVersionUID = -3672915640463996306L;

	public static final int TITULARIDADE_INDETERMINADA = 9;

	public static final int TITULARIDADE_PRIMEIRA = 0;

	public static final int TITULARIDADE_SEGUNDA = 1;

	public static final int TITULARIDADE_TERCEIRA = 2;

	private String codigoUsuario;

	/**
	 * Returned by getTipoCodigoUsuario for every instance, whatever the stored code.
	 */
	public static final String TIPO_USUARIO_COD_USUARIO = "B";

	public CodigoUsuarioImpl(String codigoUsuario) {
		super();
		this.codigoUsuario = codigoUsuario;
	}

	public String getTipoCodigoUsuario() {
		return TIPO_USUARIO_COD_USUARIO;
	}

	public String getValorCodigoUsuario() {
	    return codigoUsuario;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((codigoUsuario == null) ? 0 : codigoUsuario.hashCode());
		return result;
	}

	/**
	 * Uses a single exit: retorno starts true and is cleared for a null argument, a different
	 * runtime class (so subclasses never compare equal) or differing codes. Two null codes count
	 * as equal, in line with hashCode giving 0 for null.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean retorno = true;
		if (this == obj) retorno = true;
	    else
		if (obj == null) retorno = false;
	    else
		if (getClass() != obj.getClass()) retorno = false;
	    else {
			CodigoUsuarioImpl other = (CodigoUsuarioImpl) obj;
			if (this.codigoUsuario == null) {
				if (other.codigoUsuario != null) retorno = false;
			} else 
			if (!this.codigoUsuario.equals(other.codigoUsuario)) retorno = false;
		}
		return retorno;
	}
	
}
