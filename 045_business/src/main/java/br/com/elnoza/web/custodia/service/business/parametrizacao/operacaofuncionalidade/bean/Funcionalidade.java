package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import java.io.Serializable;
import java.util.List;

/**
 * Funcionalidade do sistema, com as operacoes que ela oferece.
 */
public class Funcionalidade implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4066993203021254756L;

	/** Codigo da funcionalidade */
	private Integer codigo;

	/** Nome da funcionalidade */
	private String nome;

	/** Operacoes da funcionalidade */
	private List<Operacao> listaOperacoes;

	/** Modulo complementar da funcionalidade */
	private ModuloComplementar moduloComplementar;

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
	 * Retorna o atributo listaOperacoes.
	 *
	 * @return listaOperacoes
	 */
	public List<Operacao> getListaOperacoes() {
		return listaOperacoes;
	}

	/**
	 * Configura o atributo listaOperacoes.
	 *
	 * @param pListaOperacoes listaOperacoes
	 */
	public void setListaOperacoes(List<Operacao> pListaOperacoes) {
		this.listaOperacoes = pListaOperacoes;
	}

	/**
	 * Retorna o atributo moduloComplementar.
	 *
	 * @return moduloComplementar
	 */
	public ModuloComplementar getModuloComplementar() {
		return moduloComplementar;
	}

	/**
	 * Configura o atributo moduloComplementar.
	 *
	 * @param pModuloComplementar moduloComplementar
	 */
	public void setModuloComplementar(ModuloComplementar pModuloComplementar) {
		this.moduloComplementar = pModuloComplementar;
	}

	/**
	 * Dois objetos sao iguais quando tem o mesmo codigo; as listas de busca usam contains/equals
	 * para juntar as linhas repetidas de um mesmo Funcionalidade.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses codigo only, matching equals. For example, codigo 7 gives 31 * 1 + 7 = 38,
		// and a null codigo gives 31. Changing codigo while the object sits in a HashSet loses it
		// there.
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// This uses getClass rather than instanceof, so a subclass instance never equals a
		// Funcionalidade with the same codigo, and equals stays symmetric.
		if (getClass() != obj.getClass())
			return false;
		Funcionalidade other = (Funcionalidade) obj;
		// Two instances with a null codigo compare equal, so unsaved objects merge into one under
		// contains.
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		// nome, listaOperacoes and moduloComplementar are ignored, so rows with the same codigo
		// but different operations count as one.
		return true;
	}

}
