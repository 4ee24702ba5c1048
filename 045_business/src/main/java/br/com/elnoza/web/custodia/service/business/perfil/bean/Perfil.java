/*
 * Bean that ties a code, name and status to a company, an optional complementary module, several
 * access-flag indicators, and lists of functionalities, users, funds, distributors and operators.
 * Identity rests on codigo alone: equals and hashCode use only that field, and compareTo orders by
 * it. As a result, two instances with the same code count as the same entry in sets, maps and
 * sorted collections, whatever their other fields hold.
 */
package br.com.elnoza.web.custodia.service.business.perfil.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;

import java.io.Serializable;
import java.util.List;

public class Perfil implements Serializable, Comparable<Perfil>{

	private static final long serialVersionUID = 7458220712398099884L;
	
	private Integer codigo;
	
	private String nome;
	
	/**
	 * This and the other Boolean fields are wrappers that start null, so unboxing an unset flag
	 * throws NullPointerException.
	 */
	private Boolean status;
	
	private Empresa empresa;
	
	private String descricao;
	
	private Boolean autorizaConferenciaMovimento;
	
	private Boolean indicadorGestorAcesso;
	
	private ModuloComplementar moduloComplementar;
	
	private Boolean indicadorAcessoTotalFundo;
	
	private Boolean indicadorAcessoTotalDistribuidor;
	
	private Boolean indicadorAcessoTotalOperador;
	
	/**
	 * The lists start null, not empty. Each setter stores the caller's list itself, so later
	 * additions to that list show in the profile.
	 */
	private List<OperacaoFuncionalidade> listaOperacaoFuncionalidade;
	
	private List<Usuario> listaUsuario;
	
	private List<EmpresaFundos> listaEmpresaFundos;
	
	private List<Fundo> listaFundos;
	
	private List<Distribuidor> listaDistribuidores;
	
	private List<Operador> listaOperadores;
	
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String pNome) {
		this.nome = pNome;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	public Boolean getStatus() {
		return status;
	}

	public void setStatus(Boolean pStatus) {
		this.status = pStatus;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa pEmpresa) {
		this.empresa = pEmpresa;
	}

	public List<OperacaoFuncionalidade> getListaOperacaoFuncionalidade() {
		return listaOperacaoFuncionalidade;
	}

	public void setListaOperacaoFuncionalidade(List<OperacaoFuncionalidade> pListaOperacaoFuncionalidade) {
		this.listaOperacaoFuncionalidade = pListaOperacaoFuncionalidade;
	}

	public List<Usuario> getListaUsuario() {
		return listaUsuario;
	}

	public void setListaUsuario(List<Usuario> pListaUsuario) {
		this.listaUsuario = pListaUsuario;
	}

	public Boolean getAutorizaConferenciaMovimento() {
		return autorizaConferenciaMovimento;
	}

	public void setAutorizaConferenciaMovimento(Boolean pAutorizaConferenciaMovimento) {
		this.autorizaConferenciaMovimento = pAutorizaConferenciaMovimento;
	}

	public ModuloComplementar getModuloComplementar() {
		return moduloComplementar;
	}

	public void setModuloComplementar(ModuloComplementar pModuloComplementar) {
		this.moduloComplementar = pModuloComplementar;
	}

	public Boolean getIndicadorAcessoTotalFundo() {
		return indicadorAcessoTotalFundo;
	}

	public void setIndicadorAcessoTotalFundo(Boolean pIndicadorAcessoTotalFundo) {
		this.indicadorAcessoTotalFundo = pIndicadorAcessoTotalFundo;
	}

	public Boolean getIndicadorAcessoTotalDistribuidor() {
		return indicadorAcessoTotalDistribuidor;
	}

	public void setIndicadorAcessoTotalDistribuidor(Boolean pIndicadorAcessoTotalDistribuidor) {
		this.indicadorAcessoTotalDistribuidor = pIndicadorAcessoTotalDistribuidor;
	}

	public Boolean getIndicadorAcessoTotalOperador() {
		return indicadorAcessoTotalOperador;
	}

	public void setIndicadorAcessoTotalOperador(Boolean pIndicadorAcessoTotalOperador) {
		this.indicadorAcessoTotalOperador = pIndicadorAcessoTotalOperador;
	}

	public List<EmpresaFundos> getListaEmpresaFundos() {
		return listaEmpresaFundos;
	}

	public void setListaEmpresaFundos(List<EmpresaFundos> pListaEmpresaFundos) {
		this.listaEmpresaFundos = pListaEmpresaFundos;
	}

	public List<Fundo> getListaFundos() {
		return listaFundos;
	}

	public void setListaFundos(List<Fundo> pListaFundos) {
		this.listaFundos = pListaFundos;
	}

	public List<Distribuidor> getListaDistribuidores() {
		return listaDistribuidores;
	}

	public void setListaDistribuidores(List<Distribuidor> pListaDistribuidores) {
		this.listaDistribuidores = pListaDistribuidores;
	}

	public List<Operador> getListaOperadores() {
		return listaOperadores;
	}

	public void setListaOperadores(List<Operador> pListaOperadores) {
		this.listaOperadores = pListaOperadores;
	}

	/**
	 * Hashes only codigo, which keeps it consistent with equals: a null codigo gives 31 and codigo
	 * 5 gives 31 + 5 = 36. Changing codigo while the instance is in a hash set or map leaves it
	 * filed under the old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result	+ ((codigo == null) ? 0 : codigo.hashCode());
		return result;
	}

	/**
	 * Two instances are equal when both are exactly Perfil and their codigo values are equal or
	 * both null. All other fields are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing getClass instead of using instanceof means a subclass instance never equals a
		// plain Perfil, which keeps equals symmetric.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Perfil other = (Perfil) obj;
		if (codigo == null) {
			if (other.codigo != null) {
				return false;
			}
		} else if (!codigo.equals(other.codigo)) {
			return false;
		}
		return true;
	}

	/**
	 * Orders by ascending codigo using the difference of the two codes, so 3 against 7 gives -4.
	 * Both codes are unboxed, so neither may be null.
	 */
	@Override
	public int compareTo(Perfil perfil) {
		return Integer.valueOf(getCodigo()) - Integer.valueOf(perfil.getCodigo());
	}

	public Boolean getIndicadorGestorAcesso() {
		return indicadorGestorAcesso;
	}

	public void setIndicadorGestorAcesso(Boolean pIndicadorGestorAcesso) {
		this.indicadorGestorAcesso = pIndicadorGestorAcesso;
	}

}
