/*
 * Node of a menu tree. Each item may point to a parent item, carries its label in two forms, a
 * URL, a level, a column and a hierarchical code, and is linked to an OperacaoFuncionalidade. The
 * access flags are Boolean wrappers, so each can be null as well as true or false. equals and
 * hashCode are not overridden, so two items with the same codigo remain distinct objects in sets
 * and maps.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.menudinamico.bean;

import br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean.OperacaoFuncionalidade;

import java.io.Serializable;

public class ItemMenu implements Serializable {

	private static final long serialVersionUID = -5921479734189377894L;
	
	private Integer codigo;
	
	/**
	 * Parent link, absent on a top item. Because the parent is itself an ItemMenu, serializing an
	 * item also writes the whole chain of parents reachable through this field.
	 */
	private ItemMenu itemMenuPai;
	
	private String descricao;
	
	private String descricaoIdioma;
	
	private String url;
	
	private Short nivel;
	
	private OperacaoFuncionalidade operacaoFuncionalidade;
	
	private Boolean acesso;
	
	private Integer coluna;
	
	private String codigoHierarquico;
	
	private Boolean acessoAdmin;
				
	public Integer getCodigo() {
		return codigo;
	}

	public void setCodigo(Integer pCodigo) {
		this.codigo = pCodigo;
	}

	public ItemMenu getItemMenuPai() {
		return itemMenuPai;
	}

	public void setItemMenuPai(ItemMenu pItemMenuPai) {
		this.itemMenuPai = pItemMenuPai;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String pUrl) {
		this.url = pUrl;
	}

	public Short getNivel() {
		return nivel;
	}

	public void setNivel(Short pNivel) {
		this.nivel = pNivel;
	}

	public OperacaoFuncionalidade getOperacaoFuncionalidade() {
		return operacaoFuncionalidade;
	}

	public void setOperacaoFuncionalidade(OperacaoFuncionalidade pOperacaoFuncionalidade) {
		this.operacaoFuncionalidade = pOperacaoFuncionalidade;
	}

	public Integer getColuna() {
		return coluna;
	}

	public void setColuna(Integer pColuna) {
		this.coluna = pColuna;
	}

	public Boolean getAcesso() {
		return acesso;
	}

	public void setAcesso(Boolean pAcesso) {
		this.acesso = pAcesso;
	}

	public String getCodigoHierarquico() {
		return codigoHierarquico;
	}

	public void setCodigoHierarquico(String pCodigoHierarquico) {
		this.codigoHierarquico = pCodigoHierarquico;
	}

	public String getDescricaoIdioma() {
		return descricaoIdioma;
	}

	public void setDescricaoIdioma(String pDescricaoIdioma) {
		this.descricaoIdioma = pDescricaoIdioma;
	}

	public Boolean getAcessoAdmin() {
		return acessoAdmin;
	}

	public void setAcessoAdmin(Boolean pAcessoAdmin) {
		this.acessoAdmin = pAcessoAdmin;
	}

}
