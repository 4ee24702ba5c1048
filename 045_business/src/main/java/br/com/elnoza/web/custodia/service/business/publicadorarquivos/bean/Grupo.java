package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Grupo de destino das publicacoes de arquivos, com seus membros.
 */
public class Grupo implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 548484587160755899L;

	/** Codigo do grupo */
	private Integer idGrupo;

	/** Nome do grupo */
	private String nome;

	/** Observacao */
	private String observacao;

	/** Usuarios membros do grupo */
	private List<RelacaoGrupoUsuario> membros;

	/**
	 * Retorna o atributo idGrupo.
	 *
	 * @return idGrupo
	 */
	public Integer getIdGrupo() {
		// Grupo has no equals override, so groups with the same idGrupo are different objects in
		// lists.
		return idGrupo;
	}

	/**
	 * Configura o atributo idGrupo.
	 *
	 * @param pIdGrupo idGrupo
	 */
	public void setIdGrupo(Integer pIdGrupo) {
		this.idGrupo = pIdGrupo;
	}

	/**
	 * Retorna o atributo nome.
	 *
	 * @return nome
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Configura o atributo nome.
	 *
	 * @param pNome nome
	 */
	public void setNome(String pNome) {
		this.nome = pNome;
	}

	/**
	 * Retorna o atributo observacao.
	 *
	 * @return observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * Configura o atributo observacao.
	 *
	 * @param pObservacao observacao
	 */
	public void setObservacao(String pObservacao) {
		this.observacao = pObservacao;
	}

	/**
	 * Retorna o atributo membros.
	 *
	 * @return membros
	 */
	public List<RelacaoGrupoUsuario> getMembros() {
		// This is null until set, and no empty list is created. Code that iterates membros must
		// check for null.
		return membros;
	}

	/**
	 * Configura o atributo membros.
	 *
	 * @param pMembros membros
	 */
	public void setMembros(List<RelacaoGrupoUsuario> pMembros) {
		this.membros = pMembros;
	}

	/**
	 * Tipo do grupo: GrupoUsuario devolve 0 e GrupoCliente devolve 1; um Grupo simples (como os
	 * destinos de uma publicacao) nao e de nenhum dos dois tipos e devolve -1.
	 *
	 * @return o tipo do grupo
	 */
	public int getTipo() {
		// The value is a constant, not a stored field. It never changes with setters and is not
		// part of the serialized state.
		return -1;
	}

}
