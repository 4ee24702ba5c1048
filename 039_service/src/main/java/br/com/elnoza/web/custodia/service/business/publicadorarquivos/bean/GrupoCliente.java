package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

/**
 * Grupos de Clientes que utilizam o sistema de custodia.<br/>
 * Tais grupos podem ser associados a grupos de usuarios
 * 
 */
public class GrupoCliente extends Grupo {

	/**
	 * Identificador do usuario que faz parte do grupo
	 */
	private Integer nuUsuarioWebCustodia;

	/**
	 * Id do grupo ao qual este usuario esta associado
	 */
	private Integer cdGrupoUsuario;

	/**
	 * Type code 1 marks a client group, while GrupoUsuario returns 0. Code holding a plain Grupo
	 * can use this to tell the two kinds apart.
	 */
	@Override
	public int getTipo() {
		return 1;
	}

	/**
	 * @return the nuUsuarioWebCustodia
	 */
	public Integer getNuUsuarioWebCustodia() {
		return nuUsuarioWebCustodia;
	}

	/**
	 * @param pNuUsuarioWebCustodia
	 *            the nuUsuarioWebCustodia to set
	 */
	public void setNuUsuarioWebCustodia(final Integer pNuUsuarioWebCustodia) {
		nuUsuarioWebCustodia = pNuUsuarioWebCustodia;
	}

	/**
	 * @return the cdGrupoUsuario
	 */
	public Integer getCdGrupoUsuario() {
		return cdGrupoUsuario;
	}

	/**
	 * @param pCdGrupoUsuario
	 *            the cdGrupoUsuario to set
	 */
	public void setCdGrupoUsuario(final Integer pCdGrupoUsuario) {
		cdGrupoUsuario = pCdGrupoUsuario;
	}

}
