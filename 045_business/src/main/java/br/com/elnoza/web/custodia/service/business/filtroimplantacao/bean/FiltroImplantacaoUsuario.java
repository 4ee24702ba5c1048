package br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import java.io.Serializable;

/**
 * Filtro de implantacao de um usuario.
 */
public class FiltroImplantacaoUsuario extends FiltroImplantacao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2347489863004399539L;

	/** Usuario do filtro */
	private Usuario usuario;

	/**
	 * Retorna o atributo usuario.
	 *
	 * @return usuario
	 */
	public Usuario getUsuario() {
		// Usuario equality uses numero alone, so filters for two objects with the same numero
		// refer to one user.
		return usuario;
	}

	/**
	 * Configura o atributo usuario.
	 *
	 * @param pUsuario usuario
	 */
	public void setUsuario(Usuario pUsuario) {
		this.usuario = pUsuario;
	}

}
