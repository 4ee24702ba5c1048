package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

import java.io.Serializable;

/**
 * Operacao que um perfil pode executar sobre uma funcionalidade.
 */
public class Operacao implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 532456891071423720L;

	/** Codigo da operacao */
	private Integer codigo;

	/** Nome da operacao */
	private String nome;

	/**
	 * Retorna o atributo codigo.
	 *
	 * @return codigo
	 */
	public Integer getCodigo() {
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
	 * Dois objetos sao iguais quando tem o mesmo codigo; as listas de busca usam contains/equals
	 * para juntar as linhas repetidas de um mesmo Operacao.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For example, codigo 3 hashes to 31 * 1 + 3 = 34. A null codigo hashes to 31.
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Operacao other = (Operacao) obj;
		// Null codigos match each other, so two new operations with no code are treated as
		// duplicates.
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		// nome is ignored, so renaming an operation does not change its equality.
		return true;
	}

}
