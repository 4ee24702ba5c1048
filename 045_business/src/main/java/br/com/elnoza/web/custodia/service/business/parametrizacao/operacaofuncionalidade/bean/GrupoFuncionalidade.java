package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

import br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean.Grupo;
import java.io.Serializable;
import java.util.List;

/**
 * Grupo de funcionalidades do sistema.
 */
public class GrupoFuncionalidade implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1627828428510142014L;

	/** Codigo do grupo */
	private Integer codigo;

	/** Nome do grupo */
	private String nome;

	/** Funcionalidades do grupo */
	private List<Funcionalidade> listaFuncionalidade;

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
	 * Retorna o atributo listaFuncionalidade.
	 *
	 * @return listaFuncionalidade
	 */
	public List<Funcionalidade> getListaFuncionalidade() {
		return listaFuncionalidade;
	}

	/**
	 * Configura o atributo listaFuncionalidade.
	 *
	 * @param pListaFuncionalidade listaFuncionalidade
	 */
	public void setListaFuncionalidade(List<Funcionalidade> pListaFuncionalidade) {
		this.listaFuncionalidade = pListaFuncionalidade;
	}

	/**
	 * Dois objetos sao iguais quando tem o mesmo codigo; as listas de busca usam contains/equals
	 * para juntar as linhas repetidas de um mesmo GrupoFuncionalidade.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses codigo only. For example, codigo 12 gives 31 * 1 + 12 = 43. Keep it in
		// step with equals, or HashSet lookups stop finding equal groups.
		result = prime * result + ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass with the same codigo is never equal to
		// this.
		if (getClass() != obj.getClass())
			return false;
		GrupoFuncionalidade other = (GrupoFuncionalidade) obj;
		// A null codigo equals only another null codigo.
		if (codigo == null) {
			if (other.codigo != null)
				return false;
		} else if (!codigo.equals(other.codigo))
			return false;
		// nome and listaFuncionalidade do not count, so two groups with the same codigo are equal
		// even if their lists differ.
		return true;
	}

}
