package br.com.elnoza.web.custodia.service.business.modulo;

import java.io.Serializable;

/**
 * Modulo complementar do sistema de custodia, identificado pelo numero.
 */
public class ModuloComplementar implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2545974728428436170L;

	/** Numero do modulo */
	private Short numero;

	/** Nome do modulo */
	private String nome;

	/**
	 * Retorna o atributo numero.
	 *
	 * @return numero
	 */
	public Short getNumero() {
		return numero;
	}

	/**
	 * Configura o atributo numero.
	 *
	 * @param pNumero numero
	 */
	public void setNumero(Short pNumero) {
		this.numero = pNumero;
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
	 * Dois objetos sao iguais quando tem o mesmo numero; as listas de busca usam contains/equals
	 * para juntar as linhas repetidas de um mesmo ModuloComplementar.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only numero enters the hash, to stay consistent with equals. Short.hashCode is the value
		// itself, so numero 5 gives 31 * 1 + 5 = 36, and a null numero gives 31.
		result = prime * result + ((numero == null) ? 0 : numero.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used rather than instanceof, so an instance of a subclass never equals a
		// ModuloComplementar with the same numero.
		if (getClass() != obj.getClass())
			return false;
		ModuloComplementar other = (ModuloComplementar) obj;
		// Two modules whose numero is null are equal. nome is never compared, so two rows with the
		// same number and different names merge into one.
		if (numero == null) {
			if (other.numero != null)
				return false;
		} else if (!numero.equals(other.numero))
			return false;
		return true;
	}

}
