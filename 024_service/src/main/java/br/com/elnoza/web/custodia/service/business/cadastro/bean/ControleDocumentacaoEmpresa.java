/*
 * Forms the top of the documentation control tree by pairing one empresa with its distribuidor
 * entries. Each distribuidor entry holds cotista entries, and each cotista entry carries its own
 * list of documentation.
 */
package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;

import java.io.Serializable;
import java.util.List;

public class ControleDocumentacaoEmpresa implements Serializable{

	private static final long serialVersionUID = -6715649657727614625L;
	
	private Empresa empresa;
	/**
	 * This list is null until its setter is called, and the getter returns the stored reference
	 * rather than a copy.
	 */
	private List<ControleDocumentacaoDistribuidor> listDocumentacaoDistribuidor;
	
	/**
	 * @return the empresa
	 */
	public Empresa getEmpresa() {
		return empresa;
	}
	/**
	 * @param empresa the empresa to set
	 */
	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * @return the listDocumentacaoDistribuidor
	 */
	public List<ControleDocumentacaoDistribuidor> getListDocumentacaoDistribuidor() {
		return listDocumentacaoDistribuidor;
	}
	/**
	 * @param listDocumentacaoDistribuidor the listDocumentacaoDistribuidor to set
	 */
	public void setListDocumentacaoDistribuidor(
			List<ControleDocumentacaoDistribuidor> listDocumentacaoDistribuidor) {
		this.listDocumentacaoDistribuidor = listDocumentacaoDistribuidor;
	}	

}
