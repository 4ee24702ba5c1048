/*
 * Holds one fund's configuration values as a mutable, serializable JavaBean. Every field is
 * private with a plain getter and setter, and no method computes, validates or combines values.
 * Fields use wrapper types such as Boolean and Integer, so each can be null as well as true/false
 * or a number. Reading one through auto-unboxing, as in if (getPermiteResgate()), throws
 * NullPointerException when it is null. The Date, Conta, Fundo and List values are stored and
 * returned by reference, so the bean and its callers share the same objects.
 */
package br.com.elnoza.web.custodia.service.business.fundos.bean;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;
import br.com.elnoza.web.custodia.service.business.dadoscotista.bean.PerfilInvestidor;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.CriterioResgate;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so a new instance starts with every field null. Default
 * serialization writes every non-transient field, so each referenced type (Conta,
 * PerfilInvestidor, CriterioResgate, Fundo and the setting types) must itself be serializable, or
 * writing fails with NotSerializableException.
 */
public class FundoParametro implements Serializable {

	/**
	 * Fixed stream identifier: changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 4384107464723713594L;

	/**
	 * inicioValidade and fimValidade are set independently; nothing here checks that either is
	 * present or that the end falls after the start.
	 */
	private Date inicioValidade;

	private Date fimValidade;

	/**
	 * Three-valued flag: null is kept apart from false, and this class never replaces a null with
	 * a default.
	 */
	private Boolean permiteResgate;

	/**
	 * The movement window is held as two full java.util.Date values; the class keeps whatever date
	 * part the caller passes along with the time and never compares the start with the end.
	 */
	private Date horaInicioMovimento;

	private Date horaFimMovimento;

	/**
	 * Decimal place counts are plain Integers with no range check, so a negative, zero or null
	 * count is stored as given.
	 */
	private Integer casasDecimaisValorCota;

	private Integer casasDecimaisQuantidadeCota;

	/**
	 * Settlement settings form four pairs of a day count and a ModoContagemDias, one pair for each
	 * mix of fisica/financeira with resgate/aplicacao. All eight fields are set separately, so a
	 * count may be present while its counting mode is null.
	 */
	private Integer quantidadeDiasLiqFisicaResgate;

	private Integer quantidadeDiasLiqFinanceiraResgate;

	private ModoContagemDias modoContagemDiasLiqFisicaResgate;

	private ModoContagemDias modoContagemDiasLiqFinanceiraResgate;

	/**
	 * The aplicacao group mirrors the resgate group above it field for field, and the two groups
	 * share no state.
	 */
	private Integer quantidadeDiasLiqFisicaAplicacao;

	private Integer quantidadeDiasLiqFinanceiraAplicacao;

	private ModoContagemDias modoContagemDiasLiqFisicaAplicacao;

	private ModoContagemDias modoContagemDiasLiqFinanceiraAplicacao;

	/**
	 * permiteAplicacao and permiteResgate are independent, so any mix of true, false and null is
	 * accepted.
	 */
	private Boolean permiteAplicacao;

	/**
	 * exclusivoInvestidorQualificado and exclusivoInvestidorProfissional are separate flags, and
	 * nothing stops both from being true at once.
	 */
	private Boolean exclusivoInvestidorQualificado;

	private Boolean feitoConferido;

	private Boolean encerraTermo;

	private Date dataUltimoRegulamento;

	/**
	 * formaArredondamentoFinanceiro and metodoArredondamentoFinanceiro are distinct fields of the
	 * same type; setting one leaves the other unchanged, so code that reads one will not see a
	 * value written to the other.
	 */
	private FormaArredondamento formaArredondamentoFinanceiro;

	private CriterioResgate criterioResgateDefault;

	private Boolean exibirSaldoBacenJudiciario;

	private TipoFundo tipoFundo;

	private CalculoCota calculoCota;

	private TipoCalculoAniversario calculoAniversario;

	private Integer quantidadeDiasAniversario;

	private TipoCalculoRentabilidade calculoRentabilidade;

	private Integer quantidadeDiasCarenciaInicial;

	private TipoCalculoLiquidacaoFinanceira calculoLiquidacaoFinanceira;

	/**
	 * The three metodoArredondamento fields match by name the casasDecimais counts for quantity,
	 * cota value and financeiro, but nothing here links a rounding mode to its decimal count.
	 */
	private FormaArredondamento metodoArredondamentoQuantidadeCotas;

	private FormaArredondamento metodoArredondamentoValorCota;

	private FormaArredondamento metodoArredondamentoFinanceiro;

	/**
	 * The field is spelled performaceFee, and its getter and setter follow that spelling, so the
	 * JavaBeans property name is performaceFee.
	 */
	private Boolean performaceFee;

	private Boolean limitarMovimentacoes;

	private Boolean penaltyFee;

	private Boolean fundoTerceiros;

	private Boolean fmpFgts;

	private Boolean compensacaoIR;

	private Boolean emDistribuicao;

	private Boolean resgateIR;

	/**
	 * feriadoTipoBolsa and feriadoTipoBancario are separate Booleans; both may be true, both false
	 * or both null.
	 */
	private Boolean feriadoTipoBolsa;

	private Boolean duplaLiquidacaoFisica;

	private Boolean fundoExclusivo;

	private Boolean feriadoTipoBancario;

	private TipoMetodoCompensacao metodoCompensacao;

	private PerfilInvestidor perfilInvestidor;

	/**
	 * Because this field is not transient, serializing the bean also writes the whole object graph
	 * reachable from the referenced Fundo.
	 */
	private Fundo fundo;

	private Integer casasDecimaisFinanceiro;

	/**
	 * contaDespesa and contaCompensacao may point to the same Conta instance; no check keeps them
	 * apart.
	 */
	private Conta contaDespesa;

	private Conta contaCompensacao;

	/**
	 * Null and an empty list are two distinct states here. The setter keeps the caller's list
	 * rather than a copy.
	 */
	private List<String> benchmarkIndexador;

	/**
	 * Stored as a bare Integer with no unit or range check, so zero, negative and null values pass
	 * through unchanged.
	 */
	private Integer maximaParticipacaoCotista;

	private Boolean exclusivoInvestidorProfissional;

	/**
	 * Unlike the Boolean flags around it, this is a String, so any text the caller sets, including
	 * null or an empty string, is stored unchanged.
	 */
	private String icSnIrAutomatico;

	/**
	 * Returns the stored Date itself, so a caller that calls setTime on the result changes this
	 * bean's value as well.
	 */
	public Date getInicioValidade() {
		return inicioValidade;
	}

	/**
	 * Keeps the caller's Date instance, so later changes the caller makes to that object also show
	 * up here.
	 */
	public void setInicioValidade(Date pInicioValidade) {
		inicioValidade = pInicioValidade;
	}

	public Date getFimValidade() {
		return fimValidade;
	}

	public void setFimValidade(Date pFimValidade) {
		fimValidade = pFimValidade;
	}

	public Boolean getPermiteResgate() {
		return permiteResgate;
	}

	public void setPermiteResgate(Boolean pPermiteResgate) {
		permiteResgate = pPermiteResgate;
	}

	public Date getHoraInicioMovimento() {
		return horaInicioMovimento;
	}

	public void setHoraInicioMovimento(Date pHoraInicioMovimento) {
		horaInicioMovimento = pHoraInicioMovimento;
	}

	public Date getHoraFimMovimento() {
		return horaFimMovimento;
	}

	public void setHoraFimMovimento(Date pHoraFimMovimento) {
		horaFimMovimento = pHoraFimMovimento;
	}

	public Integer getCasasDecimaisValorCota() {
		return casasDecimaisValorCota;
	}

	public void setCasasDecimaisValorCota(Integer pCasasDecimaisValorCota) {
		casasDecimaisValorCota = pCasasDecimaisValorCota;
	}

	public Integer getCasasDecimaisQuantidadeCota() {
		return casasDecimaisQuantidadeCota;
	}

	public void setCasasDecimaisQuantidadeCota(
			Integer pCasasDecimaisQuantidadeCota) {
		casasDecimaisQuantidadeCota = pCasasDecimaisQuantidadeCota;
	}

	public Integer getQuantidadeDiasLiqFisicaResgate() {
		return quantidadeDiasLiqFisicaResgate;
	}

	public void setQuantidadeDiasLiqFisicaResgate(
			Integer pQuantidadeDiasLiqFisicaResgate) {
		quantidadeDiasLiqFisicaResgate = pQuantidadeDiasLiqFisicaResgate;
	}

	public Integer getQuantidadeDiasLiqFinanceiraResgate() {
		return quantidadeDiasLiqFinanceiraResgate;
	}

	public void setQuantidadeDiasLiqFinanceiraResgate(
			Integer pQuantidadeDiasLiqFinanceiraResgate) {
		quantidadeDiasLiqFinanceiraResgate = pQuantidadeDiasLiqFinanceiraResgate;
	}

	public ModoContagemDias getModoContagemDiasLiqFisicaResgate() {
		return modoContagemDiasLiqFisicaResgate;
	}

	public void setModoContagemDiasLiqFisicaResgate(
			ModoContagemDias pModoContagemDiasLiqFisicaResgate) {
		modoContagemDiasLiqFisicaResgate = pModoContagemDiasLiqFisicaResgate;
	}

	public ModoContagemDias getModoContagemDiasLiqFinanceiraResgate() {
		return modoContagemDiasLiqFinanceiraResgate;
	}

	public void setModoContagemDiasLiqFinanceiraResgate(
			ModoContagemDias pModoContagemDiasLiqFinanceiraResgate) {
		modoContagemDiasLiqFinanceiraResgate = pModoContagemDiasLiqFinanceiraResgate;
	}

	public Integer getQuantidadeDiasLiqFisicaAplicacao() {
		return quantidadeDiasLiqFisicaAplicacao;
	}

	public void setQuantidadeDiasLiqFisicaAplicacao(
			Integer pQuantidadeDiasLiqFisicaAplicacao) {
		quantidadeDiasLiqFisicaAplicacao = pQuantidadeDiasLiqFisicaAplicacao;
	}

	public Integer getQuantidadeDiasLiqFinanceiraAplicacao() {
		return quantidadeDiasLiqFinanceiraAplicacao;
	}

	public void setQuantidadeDiasLiqFinanceiraAplicacao(
			Integer pQuantidadeDiasLiqFinanceiraAplicacao) {
		quantidadeDiasLiqFinanceiraAplicacao = pQuantidadeDiasLiqFinanceiraAplicacao;
	}

	public ModoContagemDias getModoContagemDiasLiqFisicaAplicacao() {
		return modoContagemDiasLiqFisicaAplicacao;
	}

	public void setModoContagemDiasLiqFisicaAplicacao(
			ModoContagemDias pModoContagemDiasLiqFisicaAplicacao) {
		modoContagemDiasLiqFisicaAplicacao = pModoContagemDiasLiqFisicaAplicacao;
	}

	public ModoContagemDias getModoContagemDiasLiqFinanceiraAplicacao() {
		return modoContagemDiasLiqFinanceiraAplicacao;
	}

	public void setModoContagemDiasLiqFinanceiraAplicacao(
			ModoContagemDias pModoContagemDiasLiqFinanceiraAplicacao) {
		modoContagemDiasLiqFinanceiraAplicacao = pModoContagemDiasLiqFinanceiraAplicacao;
	}

	public Boolean getPermiteAplicacao() {
		return permiteAplicacao;
	}

	public void setPermiteAplicacao(Boolean pPermiteAplicacao) {
		permiteAplicacao = pPermiteAplicacao;
	}

	public Boolean getExclusivoInvestidorQualificado() {
		return exclusivoInvestidorQualificado;
	}

	public void setExclusivoInvestidorQualificado(
			Boolean pExclusivoInvestidorQualificado) {
		exclusivoInvestidorQualificado = pExclusivoInvestidorQualificado;
	}

	public Boolean getFeitoConferido() {
		return feitoConferido;
	}

	public void setFeitoConferido(Boolean pFeitoConferido) {
		feitoConferido = pFeitoConferido;
	}

	public Boolean getEncerraTermo() {
		return encerraTermo;
	}

	public void setEncerraTermo(Boolean pEncerraTermo) {
		encerraTermo = pEncerraTermo;
	}

	public Date getDataUltimoRegulamento() {
		return dataUltimoRegulamento;
	}

	public void setDataUltimoRegulamento(Date pDataUltimoRegulamento) {
		dataUltimoRegulamento = pDataUltimoRegulamento;
	}

	public FormaArredondamento getFormaArredondamentoFinanceiro() {
		return formaArredondamentoFinanceiro;
	}

	public void setFormaArredondamentoFinanceiro(
			FormaArredondamento pFormaArredondamentoFinanceiro) {
		formaArredondamentoFinanceiro = pFormaArredondamentoFinanceiro;
	}

	public CriterioResgate getCriterioResgateDefault() {
		return criterioResgateDefault;
	}

	public void setCriterioResgateDefault(CriterioResgate pCriterioResgateDefault) {
		criterioResgateDefault = pCriterioResgateDefault;
	}

	public Boolean getExibirSaldoBacenJudiciario() {
		return exibirSaldoBacenJudiciario;
	}

	public void setExibirSaldoBacenJudiciario(Boolean pExibirSaldoBacenJudiciario) {
		exibirSaldoBacenJudiciario = pExibirSaldoBacenJudiciario;
	}

	public TipoFundo getTipoFundo() {
		return tipoFundo;
	}

	public void setTipoFundo(TipoFundo pTipoFundo) {
		tipoFundo = pTipoFundo;
	}

	public CalculoCota getCalculoCota() {
		return calculoCota;
	}

	public void setCalculoCota(CalculoCota pCalculoCota) {
		calculoCota = pCalculoCota;
	}

	public TipoCalculoAniversario getCalculoAniversario() {
		return calculoAniversario;
	}

	public void setCalculoAniversario(
			TipoCalculoAniversario pCalculoAniversario) {
		calculoAniversario = pCalculoAniversario;
	}

	public Integer getQuantidadeDiasAniversario() {
		return quantidadeDiasAniversario;
	}

	public void setQuantidadeDiasAniversario(Integer pQuantidadeDiasAniversario) {
		quantidadeDiasAniversario = pQuantidadeDiasAniversario;
	}

	public TipoCalculoRentabilidade getCalculoRentabilidade() {
		return calculoRentabilidade;
	}

	public void setCalculoRentabilidade(
			TipoCalculoRentabilidade pCalculoRentabilidade) {
		calculoRentabilidade = pCalculoRentabilidade;
	}

	public Integer getQuantidadeDiasCarenciaInicial() {
		return quantidadeDiasCarenciaInicial;
	}

	public void setQuantidadeDiasCarenciaInicial(
			Integer pQuantidadeDiasCarenciaInicial) {
		quantidadeDiasCarenciaInicial = pQuantidadeDiasCarenciaInicial;
	}

	public TipoCalculoLiquidacaoFinanceira getCalculoLiquidacaoFinanceira() {
		return calculoLiquidacaoFinanceira;
	}

	public void setCalculoLiquidacaoFinanceira(
			TipoCalculoLiquidacaoFinanceira pCalculoLiquidacaoFinanceira) {
		calculoLiquidacaoFinanceira = pCalculoLiquidacaoFinanceira;
	}

	public FormaArredondamento getMetodoArredondamentoQuantidadeCotas() {
		return metodoArredondamentoQuantidadeCotas;
	}

	public void setMetodoArredondamentoQuantidadeCotas(
			FormaArredondamento pMetodoArredondamentoQuantidadeCotas) {
		metodoArredondamentoQuantidadeCotas = pMetodoArredondamentoQuantidadeCotas;
	}

	public FormaArredondamento getMetodoArredondamentoValorCota() {
		return metodoArredondamentoValorCota;
	}

	public void setMetodoArredondamentoValorCota(
			FormaArredondamento pMetodoArredondamentoValorCota) {
		metodoArredondamentoValorCota = pMetodoArredondamentoValorCota;
	}

	public FormaArredondamento getMetodoArredondamentoFinanceiro() {
		return metodoArredondamentoFinanceiro;
	}

	public void setMetodoArredondamentoFinanceiro(
			FormaArredondamento pMetodoArredondamentoFinanceiro) {
		metodoArredondamentoFinanceiro = pMetodoArredondamentoFinanceiro;
	}

	public Boolean getPerformaceFee() {
		return performaceFee;
	}

	public void setPerformaceFee(Boolean pPerformaceFee) {
		performaceFee = pPerformaceFee;
	}

	public Boolean getLimitarMovimentacoes() {
		return limitarMovimentacoes;
	}

	public void setLimitarMovimentacoes(Boolean pLimitarMovimentacoes) {
		limitarMovimentacoes = pLimitarMovimentacoes;
	}

	public Boolean getPenaltyFee() {
		return penaltyFee;
	}

	public void setPenaltyFee(Boolean pPenaltyFee) {
		penaltyFee = pPenaltyFee;
	}

	public Boolean getFundoTerceiros() {
		return fundoTerceiros;
	}

	public void setFundoTerceiros(Boolean pFundoTerceiros) {
		fundoTerceiros = pFundoTerceiros;
	}

	public Boolean getFmpFgts() {
		return fmpFgts;
	}

	public void setFmpFgts(Boolean pFmpFgts) {
		fmpFgts = pFmpFgts;
	}

	public Boolean getCompensacaoIR() {
		return compensacaoIR;
	}

	public void setCompensacaoIR(Boolean pCompensacaoIR) {
		compensacaoIR = pCompensacaoIR;
	}

	public Boolean getEmDistribuicao() {
		return emDistribuicao;
	}

	public void setEmDistribuicao(Boolean pEmDistribuicao) {
		emDistribuicao = pEmDistribuicao;
	}

	public Boolean getResgateIR() {
		return resgateIR;
	}

	public void setResgateIR(Boolean pResgateIR) {
		resgateIR = pResgateIR;
	}

	public Boolean getFeriadoTipoBolsa() {
		return feriadoTipoBolsa;
	}

	public void setFeriadoTipoBolsa(Boolean pFeriadoTipoBolsa) {
		feriadoTipoBolsa = pFeriadoTipoBolsa;
	}

	public Boolean getDuplaLiquidacaoFisica() {
		return duplaLiquidacaoFisica;
	}

	public void setDuplaLiquidacaoFisica(Boolean pDuplaLiquidacaoFisica) {
		duplaLiquidacaoFisica = pDuplaLiquidacaoFisica;
	}

	public Boolean getFundoExclusivo() {
		return fundoExclusivo;
	}

	public void setFundoExclusivo(Boolean pFundoExclusivo) {
		fundoExclusivo = pFundoExclusivo;
	}

	public Boolean getFeriadoTipoBancario() {
		return feriadoTipoBancario;
	}

	public void setFeriadoTipoBancario(Boolean pFeriadoTipoBancario) {
		feriadoTipoBancario = pFeriadoTipoBancario;
	}

	public TipoMetodoCompensacao getMetodoCompensacao() {
		return metodoCompensacao;
	}

	public void setMetodoCompensacao(TipoMetodoCompensacao pMetodoCompensacao) {
		metodoCompensacao = pMetodoCompensacao;
	}

	public PerfilInvestidor getPerfilInvestidor() {
		return perfilInvestidor;
	}

	public void setPerfilInvestidor(PerfilInvestidor pPerfilInvestidor) {
		perfilInvestidor = pPerfilInvestidor;
	}

	/**
	 * Returns the shared Fundo reference rather than a copy.
	 */
	public Fundo getFundo() {
		return fundo;
	}

	public void setFundo(Fundo pFundo) {
		fundo = pFundo;
	}

	public Integer getCasasDecimaisFinanceiro() {
		return casasDecimaisFinanceiro;
	}

	public void setCasasDecimaisFinanceiro(Integer pCasasDecimaisFinanceiro) {
		casasDecimaisFinanceiro = pCasasDecimaisFinanceiro;
	}

	public Conta getContaDespesa() {
		return contaDespesa;
	}

	public void setContaDespesa(Conta pContaDespesa) {
		contaDespesa = pContaDespesa;
	}

	public Conta getContaCompensacao() {
		return contaCompensacao;
	}

	public void setContaCompensacao(Conta pContaCompensacao) {
		contaCompensacao = pContaCompensacao;
	}

	/**
	 * Returns the live list, so adding or removing entries through the result changes this bean's
	 * contents.
	 */
	public List<String> getBenchmarkIndexador() {
		return benchmarkIndexador;
	}

	public void setBenchmarkIndexador(List<String> pBenchmarkIndexador) {
		benchmarkIndexador = pBenchmarkIndexador;
	}

	public Integer getMaximaParticipacaoCotista() {
		return maximaParticipacaoCotista;
	}

	public void setMaximaParticipacaoCotista(Integer pMaximaParticipacaoCotista) {
		maximaParticipacaoCotista = pMaximaParticipacaoCotista;
	}

	public Boolean getExclusivoInvestidorProfissional() {
		return exclusivoInvestidorProfissional;
	}

	public void setExclusivoInvestidorProfissional(
			Boolean pExclusivoInvestidorProfissional) {
		exclusivoInvestidorProfissional = pExclusivoInvestidorProfissional;
	}

	/**
	 * Returns the raw text as stored, with no conversion to a Boolean.
	 */
	public String getIcSnIrAutomatico() {
		return icSnIrAutomatico;
	}

	public void setIcSnIrAutomatico(String pIcSnIrAutomatico) {
		icSnIrAutomatico = pIcSnIrAutomatico;
	}

}
