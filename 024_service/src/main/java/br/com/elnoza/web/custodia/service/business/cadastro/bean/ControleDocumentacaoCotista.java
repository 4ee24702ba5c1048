package br.com.elnoza.web.custodia.service.business.cadastro.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cliente;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;

import java.io.Serializable;
import java.util.List;

/**
 * Per-investor documentation entry, grouped under ControleDocumentacaoDistribuidor, which in turn
 * is grouped under ControleDocumentacaoEmpresa.
 */
public class ControleDocumentacaoCotista implements Serializable{

	/**
	 * The same serialVersionUID value is used by the other two ControleDocumentacao classes.
	 */
	private static final long serialVersionUID = -6715649657727614625L;
	
	private Cotista cotista;
	private Cliente cliente;
	private boolean posicaoAtual;	
	private StatusRelatorioCadastro statusRelatorioCadastro;
	/**
	 * The list reference is stored and returned as is, with no copy, so callers share and can
	 * change it.
	 */
	private List<Documentacao> listDocumentacao;
	
	/**
	 * @return the cotista
	 */
	public Cotista getCotista() {
		return cotista;
	}
	/**
	 * @param pCotista the cotista to set
	 */
	public void setCotista(Cotista pCotista) {
		this.cotista = pCotista;
	}
	/**
	 * @return the listDocumentacao
	 */
	public List<Documentacao> getListDocumentacao() {
		return listDocumentacao;
	}
	/**
	 * @param pListDocumentacao the listDocumentacao to set
	 */
	public void setListDocumentacao(List<Documentacao> pListDocumentacao) {
		this.listDocumentacao = pListDocumentacao;
	}
	/**
	 * @return the posicaoAtual
	 */
	public boolean isPosicaoAtual() {
		return posicaoAtual;
	}
	/**
	 * @param posicaoAtual the posicaoAtual to set
	 */
	public void setPosicaoAtual(boolean posicaoAtual) {
		this.posicaoAtual = posicaoAtual;
	}
	/**
	 * @return the Cliente
	 */
	public Cliente getCliente() {
		return cliente;
	}
	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(Cliente cliente) {
		this.cliente = cliente;
	}
	/**
	 * @return the statusRelatorioCadastro
	 */
	public StatusRelatorioCadastro getStatusRelatorioCadastro() {
		return statusRelatorioCadastro;
	}
	/**
	 * @param statusRelatorioCadastro the statusRelatorioCadastro to set
	 */
	public void setStatusRelatorioCadastro(
			StatusRelatorioCadastro statusRelatorioCadastro) {
		this.statusRelatorioCadastro = statusRelatorioCadastro;
	}
}
