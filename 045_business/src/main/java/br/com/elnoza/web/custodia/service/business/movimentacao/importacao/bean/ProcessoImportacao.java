/*
 * Holds the state and totals of one import run, keyed by a protocol number, together with the rows
 * it read as RegistroImportacao objects. Every field is set and read through plain accessors with
 * no checks, so callers fill the counters, dates, situation and return code themselves, and
 * nothing ties the totals to the size of the row list. Equality and hashing use idProtocolo alone,
 * so two runs with the same protocol are interchangeable in sets and maps whatever their other
 * fields hold.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ProcessoImportacao implements Serializable {

	private static final long serialVersionUID = 242702545434465996L;

	/**
	 * Sole identity field: equals and hashCode read nothing else, so changing it while the object
	 * sits in a hash-based collection moves it to a different bucket.
	 */
	private Long idProtocolo;

	@Deprecated
	private Integer idImportacaoExterno;

	@Deprecated
	private Integer idImportacao;

	private Usuario solicitante;

	private Date inicioProcesso;

	private Date terminoProcesso;

	private Integer totalRegistrosLidos;

	private Integer totalRegistrosSucesso;

	private Integer totalRegistrosDesprezados;

	private Integer totalRegistrosErro;

	private Integer totalRegistrosNaoImportados;

	private StatusProcessoImportacao situacao;

	private String codigoRetornoImportacao;

	private String descricaoRetornoImportacao;

	/**
	 * The setter stores the caller's list reference as is and the getter hands the same reference
	 * back, so edits made through either side are seen by both; it starts as null, not as an empty
	 * list.
	 */
	private List<RegistroImportacao> listaRegistros;

	@Override
	public int hashCode() {
		// Hash over one field: a null protocol gives 31*1+0 = 31, and a protocol of 5L gives 31+5
		// = 36, since Long hashes small values to themselves.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.idProtocolo == null) ? 0 : this.idProtocolo.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Comparing exact classes rather than using instanceof means a subclass instance never
		// equals a ProcessoImportacao, even with the same protocol.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ProcessoImportacao other = (ProcessoImportacao) obj;
		// Two runs that both lack a protocol count as equal, which matches hashCode giving both of
		// them 31.
		if (this.idProtocolo == null) {
			if (other.idProtocolo != null) {
				return false;
			}
		} else if (!this.idProtocolo.equals(other.idProtocolo)) {
			return false;
		}
		return true;
	}

	@Deprecated
	public Integer getIdImportacao() {
		return this.idImportacao;
	}

	@Deprecated
	public void setIdImportacao(Integer pIdImportacao) {
		this.idImportacao = pIdImportacao;
	}

	public Usuario getSolicitante() {
		return this.solicitante;
	}

	public void setSolicitante(Usuario pSolicitante) {
		this.solicitante = pSolicitante;
	}

	public Date getInicioProcesso() {
		return this.inicioProcesso;
	}

	public void setInicioProcesso(Date pInicioProcesso) {
		this.inicioProcesso = pInicioProcesso;
	}

	public Date getTerminoProcesso() {
		return this.terminoProcesso;
	}

	public void setTerminoProcesso(Date pTerminoProcesso) {
		this.terminoProcesso = pTerminoProcesso;
	}

	public Integer getTotalRegistrosLidos() {
		return this.totalRegistrosLidos;
	}

	public void setTotalRegistrosLidos(Integer pTotalRegistrosLidos) {
		this.totalRegistrosLidos = pTotalRegistrosLidos;
	}

	public Integer getTotalRegistrosSucesso() {
		return this.totalRegistrosSucesso;
	}

	public void setTotalRegistrosSucesso(Integer pTotalRegistrosSucesso) {
		this.totalRegistrosSucesso = pTotalRegistrosSucesso;
	}

	public Integer getTotalRegistrosDesprezados() {
		return this.totalRegistrosDesprezados;
	}

	public void setTotalRegistrosDesprezados(Integer pTotalRegistrosDesprezados) {
		this.totalRegistrosDesprezados = pTotalRegistrosDesprezados;
	}

	public Integer getTotalRegistrosErro() {
		return this.totalRegistrosErro;
	}

	public void setTotalRegistrosErro(Integer pTotalRegistrosErro) {
		this.totalRegistrosErro = pTotalRegistrosErro;
	}

	public StatusProcessoImportacao getSituacao() {
		return this.situacao;
	}

	public void setSituacao(StatusProcessoImportacao pSituacao) {
		this.situacao = pSituacao;
	}

	public List<RegistroImportacao> getListaRegistros() {
		return this.listaRegistros;
	}

	public void setListaRegistros(List<RegistroImportacao> pListaRegistros) {
		this.listaRegistros = pListaRegistros;
	}

	@Deprecated
	public Integer getIdImportacaoExterno() {
		return idImportacaoExterno;
	}

	@Deprecated
	public void setIdImportacaoExterno(Integer pIdImportacaoExterno) {
		this.idImportacaoExterno = pIdImportacaoExterno;
	}

	public Long getIdProtocolo() {
		return idProtocolo;
	}

	public void setIdProtocolo(Long pIdProtocolo) {
		this.idProtocolo = pIdProtocolo;
	}

	public String getCodigoRetornoImportacao() {
		return codigoRetornoImportacao;
	}

	public void setCodigoRetornoImportacao(String pCodigoRetornoImportacao) {
		this.codigoRetornoImportacao = pCodigoRetornoImportacao;
	}

	public String getDescricaoRetornoImportacao() {
		return descricaoRetornoImportacao;
	}

	public void setDescricaoRetornoImportacao(String pDescricaoRetornoImportacao) {
		this.descricaoRetornoImportacao = pDescricaoRetornoImportacao;
	}

	public Integer getTotalRegistrosNaoImportados() {
		return totalRegistrosNaoImportados;
	}

	public void setTotalRegistrosNaoImportados(Integer pTotalRegistrosNaoImportados) {
		this.totalRegistrosNaoImportados = pTotalRegistrosNaoImportados;
	}
}
