package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Import row for a share-lending movement. Every field is a nullable wrapper, so a value the file
 * left empty stays null rather than zero.
 */
public class RVEmprestimosAcoesImportacaoDTO extends AbstractImportacaoDTO implements Serializable {	

    /**
     * Changing this value breaks deserialization of instances serialized under the old value.
     */
    private static final long serialVersionUID = 1L;

    private Integer cdImportacao;

    private String  cdStatusImportacao;

    private String  cdStatusRegistro;

    private String  clcliCd;

    private Integer ddDiasPrazo;

    private Integer ddDiasRecebimento;

    private String  dsObservacao;

    private String  dsStatusImportacao;

    private Date    dtDeposito;

    private Date    dtDevolucaoAntecipada;

    private Date    dtMovimento;

    private Date    dtOferta;

    private Date    dtVencimento;

    private String  icCotacaoLiquidacao;

    private String  icDevolucaoAntecipada;

    private String  icLiquidacaoAntecipada;

    private String  icMtm;

    private String  icRecebimentoPeriodico;

    private String  icTipoMovimento;

    private String  icTipoOperacao;

    private Integer idBloqueio;

    private Integer idConta;

    private Integer idMovimentoBoleta;

    private Integer idMovOriginal;

    private Integer idMovOrigProv;

    private Integer idOferta;

    private Integer idOperacaoEmprAcoes;

    private String  noContrato;

    /**
     * The quantity is a Double, not an integer count, so fractional values are accepted unchanged.
     */
    private Double  qtMovimentada;

    private String  rvcorCd;

    private String  rvcorCdAgente;

    private String  rvpapCd;

    private String  sgCurvaMtm;

    private String  sgMetodAloc;

    private String  sgOperacao;

    private String  sgPeriodicidade;

    private String  sgStatusProvento;

    /**
     * Both rates are stored as Double with no scaling or rounding in this class.
     */
    private Double  vlTxComissao;

    private Double  vlTxRemuneracao;
    
    private String  icAgenteCustodia;
    
    /**
     * The field name starts with a capital letter. Its accessors are
     * getIdMovimentoPerfil/setIdMovimentoPerfil, so code that binds by accessor sees the property
     * as idMovimentoPerfil.
     */
    private Integer IdMovimentoPerfil;
    
    private Integer cdBoletaImportacao;
    
    private Integer idMovimento;
    
	private String tpOperacao;
	
	private String autorizador1;
	
	private String autorizador2;
	
	private String autorizador3;
    

	/**
	 * Gets the cd importacao.
	 *
	 * @return the cd importacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**
	 * Sets the cd importacao.
	 *
	 * @param parametro the new cd importacao
	 */
	public final void setCdImportacao(final Integer parametro) {
		this.cdImportacao = parametro;
	}

	/**
	 * Gets the cd status importacao.
	 *
	 * @return the cd status importacao
	 */
	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}

	/**
	 * Sets the cd status importacao.
	 *
	 * @param parametro the new cd status importacao
	 */
	public final void setCdStatusImportacao(final String parametro) {
		this.cdStatusImportacao = parametro;
	}

	/**
	 * Gets the cd status registro.
	 *
	 * @return the cd status registro
	 */
	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}

	/**
	 * Sets the cd status registro.
	 *
	 * @param parametro the new cd status registro
	 */
	public final void setCdStatusRegistro(final String parametro) {
		this.cdStatusRegistro = parametro;
	}

	/**
	 * Gets the clcli cd.
	 *
	 * @return the clcli cd
	 */
	public final String getClcliCd() {
		return clcliCd;
	}

	/**
	 * Sets the clcli cd.
	 *
	 * @param parametro the new clcli cd
	 */
	public final void setClcliCd(final String parametro) {
		this.clcliCd = parametro;
	}

	/**
	 * Gets the dd dias prazo.
	 *
	 * @return the dd dias prazo
	 */
	public final Integer getDdDiasPrazo() {
		return ddDiasPrazo;
	}

	/**
	 * Sets the dd dias prazo.
	 *
	 * @param parametro the new dd dias prazo
	 */
	public final void setDdDiasPrazo(final Integer parametro) {
		this.ddDiasPrazo = parametro;
	}

	/**
	 * Gets the dd dias recebimento.
	 *
	 * @return the dd dias recebimento
	 */
	public final Integer getDdDiasRecebimento() {
		return ddDiasRecebimento;
	}

	/**
	 * Sets the dd dias recebimento.
	 *
	 * @param parametro the new dd dias recebimento
	 */
	public final void setDdDiasRecebimento(final Integer parametro) {
		this.ddDiasRecebimento = parametro;
	}

	/**
	 * Gets the ds observacao.
	 *
	 * @return the ds observacao
	 */
	public final String getDsObservacao() {
		return dsObservacao;
	}

	/**
	 * Sets the ds observacao.
	 *
	 * @param parametro the new ds observacao
	 */
	public final void setDsObservacao(final String parametro) {
		this.dsObservacao = parametro;
	}

	/**
	 * Gets the ds status importacao.
	 *
	 * @return the ds status importacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		return dsStatusImportacao;
	}

	/**
	 * Sets the ds status importacao.
	 *
	 * @param parametro the new ds status importacao
	 */
	public final void setDsStatusImportacao(final String parametro) {
		this.dsStatusImportacao = parametro;
	}

	/**
	 * Gets the dt deposito.
	 *
	 * @return the dt deposito
	 */
	public final Date getDtDeposito() {
		return dtDeposito;
	}

	/**
	 * Sets the dt deposito.
	 *
	 * @param parametro the new dt deposito
	 */
	public final void setDtDeposito(final Date parametro) {
		this.dtDeposito = parametro;
	}

	/**
	 * Gets the dt devolucao antecipada.
	 *
	 * @return the dt devolucao antecipada
	 */
	public final Date getDtDevolucaoAntecipada() {
		return dtDevolucaoAntecipada;
	}

	/**
	 * Sets the dt devolucao antecipada.
	 *
	 * @param parametro the new dt devolucao antecipada
	 */
	public final void setDtDevolucaoAntecipada(final Date parametro) {
		this.dtDevolucaoAntecipada = parametro;
	}

	/**
	 * Gets the dt movimento.
	 *
	 * @return the dt movimento
	 */
	public final Date getDtMovimento() {
		return dtMovimento;
	}

	/**
	 * Sets the dt movimento.
	 *
	 * @param parametro the new dt movimento
	 */
	public final void setDtMovimento(final Date parametro) {
		this.dtMovimento = parametro;
	}

	/**
	 * Gets the dt oferta.
	 *
	 * @return the dt oferta
	 */
	public final Date getDtOferta() {
		return dtOferta;
	}

	/**
	 * Sets the dt oferta.
	 *
	 * @param parametro the new dt oferta
	 */
	public final void setDtOferta(final Date parametro) {
		this.dtOferta = parametro;
	}

	/**
	 * Gets the dt vencimento.
	 *
	 * @return the dt vencimento
	 */
	public final Date getDtVencimento() {
		return dtVencimento;
	}

	/**
	 * Sets the dt vencimento.
	 *
	 * @param parametro the new dt vencimento
	 */
	public final void setDtVencimento(final Date parametro) {
		this.dtVencimento = parametro;
	}

	/**
	 * Gets the ic cotacao liquidacao.
	 *
	 * @return the ic cotacao liquidacao
	 */
	public final String getIcCotacaoLiquidacao() {
		return icCotacaoLiquidacao;
	}

	/**
	 * Sets the ic cotacao liquidacao.
	 *
	 * @param parametro the new ic cotacao liquidacao
	 */
	public final void setIcCotacaoLiquidacao(final String parametro) {
		this.icCotacaoLiquidacao = parametro;
	}

	/**
	 * Gets the ic devolucao antecipada.
	 *
	 * @return the ic devolucao antecipada
	 */
	public final String getIcDevolucaoAntecipada() {
		return icDevolucaoAntecipada;
	}

	/**
	 * Sets the ic devolucao antecipada.
	 *
	 * @param parametro the new ic devolucao antecipada
	 */
	public final void setIcDevolucaoAntecipada(final String parametro) {
		this.icDevolucaoAntecipada = parametro;
	}

	/**
	 * Gets the ic liquidacao antecipada.
	 *
	 * @return the ic liquidacao antecipada
	 */
	public final String getIcLiquidacaoAntecipada() {
		return icLiquidacaoAntecipada;
	}

	/**
	 * Sets the ic liquidacao antecipada.
	 *
	 * @param parametro the new ic liquidacao antecipada
	 */
	public final void setIcLiquidacaoAntecipada(final String parametro) {
		this.icLiquidacaoAntecipada = parametro;
	}

	/**
	 * Gets the ic mtm.
	 *
	 * @return the ic mtm
	 */
	public final String getIcMtm() {
		return icMtm;
	}

	/**
	 * Sets the ic mtm.
	 *
	 * @param parametro the new ic mtm
	 */
	public final void setIcMtm(final String parametro) {
		this.icMtm = parametro;
	}

	/**
	 * Gets the ic recebimento periodico.
	 *
	 * @return the ic recebimento periodico
	 */
	public final String getIcRecebimentoPeriodico() {
		return icRecebimentoPeriodico;
	}

	/**
	 * Sets the ic recebimento periodico.
	 *
	 * @param parametro the new ic recebimento periodico
	 */
	public final void setIcRecebimentoPeriodico(final String parametro) {
		this.icRecebimentoPeriodico = parametro;
	}

	/**
	 * Gets the ic tipo movimento.
	 *
	 * @return the ic tipo movimento
	 */
	public final String getIcTipoMovimento() {
		return icTipoMovimento;
	}

	/**
	 * Sets the ic tipo movimento.
	 *
	 * @param parametro the new ic tipo movimento
	 */
	public final void setIcTipoMovimento(final String parametro) {
		this.icTipoMovimento = parametro;
	}

	/**
	 * Gets the ic tipo operacao.
	 *
	 * @return the ic tipo operacao
	 */
	public final String getIcTipoOperacao() {
		return icTipoOperacao;
	}

	/**
	 * Sets the ic tipo operacao.
	 *
	 * @param parametro the new ic tipo operacao
	 */
	public final void setIcTipoOperacao(final String parametro) {
		this.icTipoOperacao = parametro;
	}

	/**
	 * Gets the id bloqueio.
	 *
	 * @return the id bloqueio
	 */
	public final Integer getIdBloqueio() {
		return idBloqueio;
	}

	/**
	 * Sets the id bloqueio.
	 *
	 * @param parametro the new id bloqueio
	 */
	public final void setIdBloqueio(final Integer parametro) {
		this.idBloqueio = parametro;
	}

	/**
	 * Gets the id conta.
	 *
	 * @return the id conta
	 */
	public final Integer getIdConta() {
		return idConta;
	}

	/**
	 * Sets the id conta.
	 *
	 * @param parametro the new id conta
	 */
	public final void setIdConta(final Integer parametro) {
		this.idConta = parametro;
	}

	/**
	 * Gets the id movimento boleta.
	 *
	 * @return the id movimento boleta
	 */
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}

	/**
	 * Sets the id movimento boleta.
	 *
	 * @param parametro the new id movimento boleta
	 */
	public final void setIdMovimentoBoleta(final Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	/**
	 * Gets the id mov original.
	 *
	 * @return the id mov original
	 */
	public final Integer getIdMovOriginal() {
		return idMovOriginal;
	}

	/**
	 * Sets the id mov original.
	 *
	 * @param parametro the new id mov original
	 */
	public final void setIdMovOriginal(final Integer parametro) {
		this.idMovOriginal = parametro;
	}

	/**
	 * Gets the id mov orig prov.
	 *
	 * @return the id mov orig prov
	 */
	public final Integer getIdMovOrigProv() {
		return idMovOrigProv;
	}

	/**
	 * Sets the id mov orig prov.
	 *
	 * @param parametro the new id mov orig prov
	 */
	public final void setIdMovOrigProv(final Integer parametro) {
		this.idMovOrigProv = parametro;
	}

	/**
	 * Gets the id oferta.
	 *
	 * @return the id oferta
	 */
	public final Integer getIdOferta() {
		return idOferta;
	}

	/**
	 * Sets the id oferta.
	 *
	 * @param parametro the new id oferta
	 */
	public final void setIdOferta(final Integer parametro) {
		this.idOferta = parametro;
	}

	/**
	 * Gets the id operacao empr acoes.
	 *
	 * @return the id operacao empr acoes
	 */
	public final Integer getIdOperacaoEmprAcoes() {
		return idOperacaoEmprAcoes;
	}

	/**
	 * Sets the id operacao empr acoes.
	 *
	 * @param parametro the new id operacao empr acoes
	 */
	public final void setIdOperacaoEmprAcoes(final Integer parametro) {
		this.idOperacaoEmprAcoes = parametro;
	}

	/**
	 * Gets the no contrato.
	 *
	 * @return the no contrato
	 */
	public final String getNoContrato() {
		return noContrato;
	}

	/**
	 * Sets the no contrato.
	 *
	 * @param parametro the new no contrato
	 */
	public final void setNoContrato(final String parametro) {
		this.noContrato = parametro;
	}

	/**
	 * Gets the qt movimentada.
	 *
	 * @return the qt movimentada
	 */
	public final Double getQtMovimentada() {
		return qtMovimentada;
	}

	/**
	 * Sets the qt movimentada.
	 *
	 * @param parametro the new qt movimentada
	 */
	public final void setQtMovimentada(final Double parametro) {
		this.qtMovimentada = parametro;
	}

	/**
	 * Gets the rvcor cd.
	 *
	 * @return the rvcor cd
	 */
	public final String getRvcorCd() {
		return rvcorCd;
	}

	/**
	 * Sets the rvcor cd.
	 *
	 * @param parametro the new rvcor cd
	 */
	public final void setRvcorCd(final String parametro) {
		this.rvcorCd = parametro;
	}

	/**
	 * Gets the rvcor cd agente.
	 *
	 * @return the rvcor cd agente
	 */
	public final String getRvcorCdAgente() {
		return rvcorCdAgente;
	}

	/**
	 * Sets the rvcor cd agente.
	 *
	 * @param parametro the new rvcor cd agente
	 */
	public final void setRvcorCdAgente(final String parametro) {
		this.rvcorCdAgente = parametro;
	}

	/**
	 * Gets the rvpap cd.
	 *
	 * @return the rvpap cd
	 */
	public final String getRvpapCd() {
		return rvpapCd;
	}

	/**
	 * Sets the rvpap cd.
	 *
	 * @param parametro the new rvpap cd
	 */
	public final void setRvpapCd(final String parametro) {
		this.rvpapCd = parametro;
	}

	/**
	 * Gets the sg curva mtm.
	 *
	 * @return the sg curva mtm
	 */
	public final String getSgCurvaMtm() {
		return sgCurvaMtm;
	}

	/**
	 * Sets the sg curva mtm.
	 *
	 * @param parametro the new sg curva mtm
	 */
	public final void setSgCurvaMtm(final String parametro) {
		this.sgCurvaMtm = parametro;
	}

	/**
	 * Gets the sg metod aloc.
	 *
	 * @return the sg metod aloc
	 */
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}

	/**
	 * Sets the sg metod aloc.
	 *
	 * @param parametro the new sg metod aloc
	 */
	public final void setSgMetodAloc(final String parametro) {
		this.sgMetodAloc = parametro;
	}

	/**
	 * Gets the sg operacao.
	 *
	 * @return the sg operacao
	 */
	public final String getSgOperacao() {
		return sgOperacao;
	}

	/**
	 * Sets the sg operacao.
	 *
	 * @param parametro the new sg operacao
	 */
	public final void setSgOperacao(final String parametro) {
		this.sgOperacao = parametro;
	}

	/**
	 * Gets the sg periodicidade.
	 *
	 * @return the sg periodicidade
	 */
	public final String getSgPeriodicidade() {
		return sgPeriodicidade;
	}

	/**
	 * Sets the sg periodicidade.
	 *
	 * @param parametro the new sg periodicidade
	 */
	public final void setSgPeriodicidade(final String parametro) {
		this.sgPeriodicidade = parametro;
	}

	/**
	 * Gets the sg status provento.
	 *
	 * @return the sg status provento
	 */
	public final String getSgStatusProvento() {
		return sgStatusProvento;
	}

	/**
	 * Sets the sg status provento.
	 *
	 * @param parametro the new sg status provento
	 */
	public final void setSgStatusProvento(final String parametro) {
		this.sgStatusProvento = parametro;
	}

	/**
	 * Gets the vl tx comissao.
	 *
	 * @return the vl tx comissao
	 */
	public final Double getVlTxComissao() {
		return vlTxComissao;
	}

	/**
	 * Sets the vl tx comissao.
	 *
	 * @param parametro the new vl tx comissao
	 */
	public final void setVlTxComissao(final Double parametro) {
		this.vlTxComissao = parametro;
	}

	/**
	 * Gets the vl tx remuneracao.
	 *
	 * @return the vl tx remuneracao
	 */
	public final Double getVlTxRemuneracao() {
		return vlTxRemuneracao;
	}

	/**
	 * Sets the vl tx remuneracao.
	 *
	 * @param parametro the new vl tx remuneracao
	 */
	public final void setVlTxRemuneracao(final Double parametro) {
		this.vlTxRemuneracao = parametro;
	}

	/**
	 * Gets the ic agente custodia.
	 *
	 * @return the ic agente custodia
	 */
	public final String getIcAgenteCustodia() {
		return this.icAgenteCustodia;
	}

	/**
	 * Sets the ic agente custodia.
	 *
	 * @param parametro the new ic agente custodia
	 */
	public final void setIcAgenteCustodia(final String parametro) {
		this.icAgenteCustodia = parametro;
	}

	/**
	 * Gets the id movimento perfil.
	 *
	 * @return the id movimento perfil
	 */
	public final Integer getIdMovimentoPerfil() {
		return IdMovimentoPerfil;
	}

	/**
	 * Sets the id movimento perfil.
	 *
	 * @param idMovimentoPerfil the new id movimento perfil
	 */
	public final void setIdMovimentoPerfil(Integer idMovimentoPerfil) {
		// This assigns the capitalized field. The parameter uses a different name, so no "this."
		// is needed.
		IdMovimentoPerfil = idMovimentoPerfil;
	}

	/**
	 * Gets the cd boleta importacao.
	 *
	 * @return the cd boleta importacao
	 */
	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	/**
	 * Sets the cd boleta importacao.
	 *
	 * @param cdBoletaImportacao the new cd boleta importacao
	 */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
	}

	/**
	 * Gets the id movimento.
	 *
	 * @return the id movimento
	 */
	public final Integer getIdMovimento() {
		return idMovimento;
	}

	/**
	 * Sets the id movimento.
	 *
	 * @param idMovimento the new id movimento
	 */
	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}

	/**
	 * @return the tpOperacao
	 */
	public final String getTpOperacao() {
		return tpOperacao;
	}

	/**
	 * @param tpOperacao the tpOperacao to set
	 */
	public final void setTpOperacao(String tpOperacao) {
		this.tpOperacao = tpOperacao;
	}

	/**
	 * The three authorizer fields are independent. None of them is required or checked against the
	 * others here.
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	public String getAutorizador2() {
		return autorizador2;
	}

	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	public String getAutorizador3() {
		return autorizador3;
	}

	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}
    
	/**
	 * True only when the status text does not start with the structural-failure message and
	 * isFlagCheck() is false. A null status gives true. Example: "Falha na estrutura do arquivo.
	 * Linha 3" gives false. The test is a case-sensitive prefix match, so rewording that message
	 * changes the result.
	 */
	public boolean isFlagLink() {
		// The null check comes first, so a missing status never throws here. It counts as "no
		// failure" and the result then depends only on isFlagCheck().
		return (dsStatusImportacao == null || !dsStatusImportacao.startsWith("Falha na estrutura do arquivo.")) && !isFlagCheck();
	}
	
	/**
	 * True only when the status text contains the no-balance message anywhere in it. A null status
	 * gives false. The match is case-sensitive and exact, accents included. When this returns
	 * true, isFlagLink() returns false.
	 */
	public boolean isFlagCheck() {
		// The null guard short-circuits before contains() is called, so a null status never
		// throws.
		return dsStatusImportacao != null && dsStatusImportacao.contains("A carteira/fundo envolvido não possui saldo.");
	}
}
