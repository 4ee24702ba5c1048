package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean;

import java.io.Serializable;

/**
 * Categoria de informativo da tela inicial.
 */
public class CategoriaInformativo implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1756752844859424635L;

	/** Codigo da categoria */
	private Integer codigo;

	/** Nome da categoria */
	private String nome;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
		// There is no equals override, so two categories with the same codigo are still distinct
		// objects to contains and to sets.
		return codigo;
	}

	/**
	 * Configura o atributo codigo.
	 *
	 * @param pCodigo codigo
	 */
	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * Retorna o atributo nome.
	 *
	 * @return nome
	 */
	public String getNome() {
		// nome is null until set. No trimming or length rule is applied.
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

}
