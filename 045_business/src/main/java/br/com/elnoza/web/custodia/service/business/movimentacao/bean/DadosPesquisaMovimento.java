/*
 * Carries the filters for a search of movements as a serializable bean with no logic: each field
 * is null until set, and every setter stores its argument unchanged. Dates, amount and cota
 * quantity come in pairs with an Ate-suffixed twin. The other filters point to a Cotista, Empresa,
 * Fundo, Conta, users or one of several type enums, and a CodigoConferencia status sits beside
 * older Boolean status flags. Paging travels in pageNumber and rowsPage. A consumer decides what a
 * null field means, since this class supplies no defaults.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DadosPesquisaMovimento implements Serializable {

	/**
	 * Fixed stream identifier; changing it stops instances serialized under the old value from
	 * being read back.
	 */
	private static final long serialVersionUID = -356051694737588433L;

	/**
	 * Each value in a pair is set separately and nothing here compares the two, so a caller can
	 * supply one side only, or both sides in either order.
	 */
	private Date dataMovimento;

	private Date dataMovimentoAte;

	private Date dataDigitacao;

	private Date dataDigitacaoAte;

	private Date dataAgendamento;

	private Date dataAgendamentoAte;

	private Cotista cotista;

	private Empresa empresa;

	private Fundo fundo;

	/**
	 * Held as Long, so it can carry values beyond Integer.MAX_VALUE (2147483647), unlike the
	 * Integer idBloqueio of Bloqueio.
	 */
	private Long idNota;

	/**
	 * These BigDecimal filters differ by scale under equals, so 5 and 5.0 are unequal there, while
	 * compareTo treats them as equal.
	 */
	private BigDecimal valorMovimento;

	private BigDecimal valorMovimentoAte;

	private BigDecimal qtdCotas;

	private BigDecimal qtdCotasAte;

	private TipoMovimento tipoMovimento;

	private Usuario usuarioDigitador;

	private Usuario usuarioConferente;

	private TipoLiquidacao tipoLiquidacao;

	private Conta conta;

	/**
	 * Despite its name this field holds a TipoClearing, not a code string; its getter and setter
	 * keep the codigoClearing name.
	 */
	private TipoClearing codigoClearing;

	public Date getDataMovimento() {
		return dataMovimento;
	}

	public void setDataMovimento(Date pDataMovimento) {
		this.dataMovimento = pDataMovimento;
	}

	public Date getDataMovimentoAte() {
		return dataMovimentoAte;
	}

	public void setDataMovimentoAte(Date pDataMovimentoAte) {
		this.dataMovimentoAte = pDataMovimentoAte;
	}

	public Cotista getCotista() {
		return cotista;
	}

	public void setCotista(Cotista pCotista) {
		this.cotista = pCotista;
	}

	public Fundo getFundo() {
		return fundo;
	}

	public void setFundo(Fundo pFundo) {
		this.fundo = pFundo;
	}

	public BigDecimal getValorMovimento() {
		return valorMovimento;
	}

	public void setValorMovimento(BigDecimal pValorMovimento) {
		this.valorMovimento = pValorMovimento;
	}

	public BigDecimal getValorMovimentoAte() {
		return valorMovimentoAte;
	}

	public void setValorMovimentoAte(BigDecimal pValorMovimentoAte) {
		this.valorMovimentoAte = pValorMovimentoAte;
	}

	public BigDecimal getQtdCotas() {
		return qtdCotas;
	}

	public void setQtdCotas(BigDecimal pQtdCotas) {
		this.qtdCotas = pQtdCotas;
	}

	public BigDecimal getQtdCotasAte() {
		return qtdCotasAte;
	}

	public void setQtdCotasAte(BigDecimal pQtdCotasAte) {
		this.qtdCotasAte = pQtdCotasAte;
	}

	public TipoMovimento getTipoMovimento() {
		return tipoMovimento;
	}

	public void setTipoMovimento(TipoMovimento pTipoMovimento) {
		this.tipoMovimento = pTipoMovimento;
	}

	public Usuario getUsuarioDigitador() {
		return usuarioDigitador;
	}

	public void setUsuarioDigitador(Usuario pUsuarioDigitador) {
		this.usuarioDigitador = pUsuarioDigitador;
	}

	public Usuario getUsuarioConferente() {
		return usuarioConferente;
	}

	public void setUsuarioConferente(Usuario pUsuarioConferente) {
		this.usuarioConferente = pUsuarioConferente;
	}

	public TipoLiquidacao getTipoLiquidacao() {
		return tipoLiquidacao;
	}

	public void setTipoLiquidacao(TipoLiquidacao pTipoLiquidacao) {
		this.tipoLiquidacao = pTipoLiquidacao;
	}

	public Conta getConta() {
		return conta;
	}

	public void setConta(Conta pConta) {
		this.conta = pConta;
	}

	public TipoClearing getCodigoClearing() {
		return codigoClearing;
	}

	public void setCodigoClearing(TipoClearing pCodigoClearing) {
		this.codigoClearing = pCodigoClearing;
	}

	/** Movimentacoes processadas */
	@Deprecated
	private Boolean statusConferido;

	/**
	 * Deprecated like statusConferido and statusAConferir; all four Boolean status flags are
	 * independent of the status field below, so a consumer reading both may see them disagree
	 * unless the caller keeps them in step.
	 */
	@Deprecated
	private Boolean statusDesprezado;

	@Deprecated
	private Boolean statusExcluido;

	/** Movimentacoes nao processadas */
	@Deprecated
	private Boolean statusAConferir;

	/** Opcao de Inclusao */
	private Boolean funcaoInclusao;

	/** Opcao de Alteracao */
	private Boolean funcaoAlteracao;

	/** Opcao de Exclusao */
	private Boolean funcaoExclusao;

	public Boolean getStatusConferido() {
		return statusConferido;
	}

	public void setStatusConferido(Boolean pStatusConferido) {
		this.statusConferido = pStatusConferido;
	}

	public Boolean getStatusDesprezado() {
		return statusDesprezado;
	}

	public void setStatusDesprezado(Boolean pStatusDesprezado) {
		this.statusDesprezado = pStatusDesprezado;
	}

	public Boolean getStatusExcluido() {
		return statusExcluido;
	}

	public void setStatusExcluido(Boolean pStatusExcluido) {
		this.statusExcluido = pStatusExcluido;
	}

	public Boolean getStatusAConferir() {
		return statusAConferir;
	}

	public void setStatusAConferir(Boolean pStatusAConferir) {
		this.statusAConferir = pStatusAConferir;
	}

	/**
	 * The three funcao flags are Boolean wrappers that may be null, and unboxing an unset one in a
	 * condition throws NullPointerException.
	 */
	public Boolean getFuncaoInclusao() {
		return funcaoInclusao;
	}

	public void setFuncaoInclusao(Boolean pFuncaoInclusao) {
		this.funcaoInclusao = pFuncaoInclusao;
	}

	public Boolean getFuncaoAlteracao() {
		return funcaoAlteracao;
	}

	public void setFuncaoAlteracao(Boolean pFuncaoAlteracao) {
		this.funcaoAlteracao = pFuncaoAlteracao;
	}

	public Boolean getFuncaoExclusao() {
		return funcaoExclusao;
	}

	public void setFuncaoExclusao(Boolean pFuncaoExclusao) {
		this.funcaoExclusao = pFuncaoExclusao;
	}

	public Date getDataDigitacao() {
		return dataDigitacao;
	}

	public void setDataDigitacao(Date pDataDigitacao) {
		this.dataDigitacao = pDataDigitacao;
	}

	public Date getDataDigitacaoAte() {
		return dataDigitacaoAte;
	}

	public void setDataDigitacaoAte(Date pDataDigitacaoAte) {
		this.dataDigitacaoAte = pDataDigitacaoAte;
	}

	public Date getDataAgendamento() {
		return dataAgendamento;
	}

	public void setDataAgendamento(Date pDataAgendamento) {
		this.dataAgendamento = pDataAgendamento;
	}

	public Date getDataAgendamentoAte() {
		return dataAgendamentoAte;
	}

	public void setDataAgendamentoAte(Date pDataAgendamentoAte) {
		this.dataAgendamentoAte = pDataAgendamentoAte;
	}

	public Long getIdNota() {
		return idNota;
	}

	public void setIdNota(Long pIdNota) {
		this.idNota = pIdNota;
	}

	/**
	 * Neither paging value is range-checked, so null, zero or negative values are stored as given.
	 * With pageNumber 3 and rowsPage 20, for example, a consumer skips 40 or 60 rows depending on
	 * whether it counts pages from one or zero, which this class does not fix.
	 */
	private Integer pageNumber;

	private Integer rowsPage;

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pPageNumber) {
		this.pageNumber = pPageNumber;
	}

	public Integer getRowsPage() {
		return rowsPage;
	}

	public void setRowsPage(Integer pRowsPage) {
		this.rowsPage = pRowsPage;
	}

	public Empresa getEmpresa() {
		return empresa;
	}

	public void setEmpresa(Empresa pEmpresa) {
		this.empresa = pEmpresa;
	}

	private CodigoConferencia status;

	/** @return status */
	public CodigoConferencia getStatus() {
		return status;
	}

	/** @param pStatus */
	public void setStatus(CodigoConferencia pStatus) {
		this.status = pStatus;
	}

}
