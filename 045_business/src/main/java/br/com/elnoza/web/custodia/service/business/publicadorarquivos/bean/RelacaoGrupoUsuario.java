package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import java.io.Serializable;

/**
 * Participacao de um usuario em um grupo.
 */
public class RelacaoGrupoUsuario implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3710510895641710111L;

	/** Codigo do grupo */
	private Integer grupoId;

	/** Usuario membro */
	private Usuario usuario;

	/**
	 * Retorna o atributo grupoId.
	 *
	 * @return grupoId
	 */
	public Integer getGrupoId() {
		// grupoId is a bare code, not a Grupo reference. Nothing ties it to the idGrupo of the
		// Grupo whose membros list holds this entry.
		return grupoId;
	}

	/**
	 * Configura o atributo grupoId.
	 *
	 * @param pGrupoId grupoId
	 */
	public void setGrupoId(Integer pGrupoId) {
		this.grupoId = pGrupoId;
	}

	/**
	 * Retorna o atributo usuario.
	 *
	 * @return usuario
	 */
	public Usuario getUsuario() {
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
