/*
 * Pairs one distribuidor with its per-cotista documentation entries, which form the middle level
 * of a tree. Each ControleDocumentacaoEmpresa holds a list of these objects, and each entry in
 * this object's list holds a cotista, a cliente and its own documentation list.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;

import java.io.Serializable;
import java.util.List;

public class ControleDocumentacaoDistribuidor implements Serializable{

	private static final long serialVersionUID = -6715649657727614625L;
	
	private Distribuidor distribuidor;
	/**
	 * This list is null until its setter is called, and the getter returns the same stored
	 * reference.
	 */
	private List<ControleDocumentacaoCotista> listDocumentacaoCotista;
	/**
	 * @return the distribuidor
	 */
	public Distribuidor getDistribuidor() {
		return distribuidor;
	}
	/**
	 * @param distribuidor the distribuidor to set
	 */
	public void setDistribuidor(Distribuidor distribuidor) {
		this.distribuidor = distribuidor;
	}
	/**
	 * @return the listDocumentacaoCotista
	 */
	public List<ControleDocumentacaoCotista> getListDocumentacaoCotista() {
		return listDocumentacaoCotista;
	}
	/**
	 * @param listDocumentacaoCotista the listDocumentacaoCotista to set
	 */
	public void setListDocumentacaoCotista(
			List<ControleDocumentacaoCotista> listDocumentacaoCotista) {
		// Only the reference is kept, so later changes to the caller's list show through this
		// object.
		this.listDocumentacaoCotista = listDocumentacaoCotista;
	}
		

}
