/*
 * Holds the parts of a campaign (area, content, publication and informative category) as one
 * serializable bean. Each setter stores the given reference as is and each getter returns that
 * same reference, so later changes to a part show through the campanha. All four parts start null.
 */
package br.com.elnoza.web.custodia.service.business.parametrizacao.campanhas.bean;

import java.io.Serializable;

public class Campanha implements Serializable {

	private static final long serialVersionUID = -2242779873201892132L;

	private Area area;
	
	private Conteudo conteudo;
	
	private Divulgacao divulgacao;
	
	private CategoriaInformativo categoriaInformativo;

	public Area getArea() {
		return area;
	}

	public void setArea(Area pArea) {
		area = pArea;
	}

	public Conteudo getConteudo() {
		return conteudo;
	}

	public void setConteudo(Conteudo pConteudo) {
		this.conteudo = pConteudo;
	}

	public Divulgacao getDivulgacao() {
		return divulgacao;
	}

	public void setDivulgacao(Divulgacao pDivulgacao) {
		divulgacao = pDivulgacao;
	}

	public CategoriaInformativo getCategoriaInformativo() {
		return categoriaInformativo;
	}

	public void setCategoriaInformativo(CategoriaInformativo pCategoriaInformativo) {
		this.categoriaInformativo = pCategoriaInformativo;
	}
	
}
