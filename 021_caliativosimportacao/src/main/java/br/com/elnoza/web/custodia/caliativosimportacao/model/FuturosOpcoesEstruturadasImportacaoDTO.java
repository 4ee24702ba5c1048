package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One imported row of this layout. Every field is a boxed type or an object reference, so anything
 * the import did not fill stays null rather than zero or false. Callers that unbox a field must
 * check for null first.
 */
public class FuturosOpcoesEstruturadasImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * The id is fixed at 1, so adding or removing fields does not change it. A serialized instance
	 * from a different field set still deserializes, with new fields left null and dropped fields
	 * ignored.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The Integer keys here and below (cdBoletaImportacao, idMovimento, idMovimentoBoleta) are
     * null until set. Compare them with equals, not ==, because boxed values outside the
     * small-integer cache are distinct objects.
     */
    private Integer cdImportacao;
    private String baclrCdCodclr;
    private String balocustCdCodlcc;
    private String cdAtivo;
    private String cdBolsa;
    private String cdCliente;
    private String cdCorretora;
    private String cdCorretoraAgente;
    private String cdIsin;
    private String cdStatusImportacao;
    private String cdStatusRegistro;
    private String cdSubseg;
    private String cdVencimento;
    private String codclr;
    private String dsObservacao;
    private String dsStatusImportacao;
    /**
     * Date is mutable and the accessors neither copy it in nor copy it out. A caller that changes
     * a Date it passed in, or one it got back, changes this record too.
     */
    private Date dtDiv;
    private Date dtMovimento;
    private String icAfterHours;
    private String icCompraVenda;
    private String icCorretagem;
    private String icDayTrade;
    private Integer idMovimentoBoleta;
    private Double pcDevolCorretImp;
    /**
     * Quantities, prices, delta and the percentage are Double. They carry binary floating-point
     * rounding (0.1 + 0.2 is not exactly 0.3), so equality checks on them are exact-bit
     * comparisons.
     */
    private Double qtContratos;
    private String rvcorCdAgente;
    private String rvcorCdCustodiante;
    private String sgMetodAloc;
    private Double vlDelta;
    private Double vlPreco;
    private Double vlPrecoPonta;
    private Double vlPrecoPontaLonga;
    private String dsNaturezaPreco;
    private Integer cdBoletaImportacao;
    private Integer idMovimento;
    
    /**
     * The accessors for the fields from here down are not final, unlike those above, so a subclass
     * may override them.
     */
    private String dsClearing;    
    private String dsLocalCust;
    private String autorizador1;
    private String autorizador2;
    private String autorizador3;

    /**
     * Get: cdImportacao.
     *
     * @return cdImportacao
     */
    public final Integer getCdImportacao() {
        return cdImportacao;
    }

    /**
     * Set: cdImportacao.
     *
     * @param parametro the cd importacao
     */
    public final void setCdImportacao(Integer parametro) {
        // Setters store the value as given. No null, range or format check is made anywhere in
        // this class.
        this.cdImportacao = parametro;
    }

    /**
     * Get: baclrCdCodclr.
     *
     * @return baclrCdCodclr
     */
    public final String getBaclrCdCodclr() {
        return baclrCdCodclr;
    }

    /**
     * Set: baclrCdCodclr.
     *
     * @param parametro the baclr cd codclr
     */
    public final void setBaclrCdCodclr(String parametro) {
        this.baclrCdCodclr = parametro;
    }

    /**
     * Get: balocustCdCodlcc.
     *
     * @return balocustCdCodlcc
     */
    public final String getBalocustCdCodlcc() {
        return balocustCdCodlcc;
    }

    /**
     * Set: balocustCdCodlcc.
     *
     * @param parametro the balocust cd codlcc
     */
    public final void setBalocustCdCodlcc(String parametro) {
        this.balocustCdCodlcc = parametro;
    }

    /**
     * Get: cdAtivo.
     *
     * @return cdAtivo
     */
    public final String getCdAtivo() {
        return cdAtivo;
    }

    /**
     * Set: cdAtivo.
     *
     * @param parametro the cd ativo
     */
    public final void setCdAtivo(String parametro) {
        this.cdAtivo = parametro;
    }

    /**
     * Get: cdBolsa.
     *
     * @return cdBolsa
     */
    public final String getCdBolsa() {
        return cdBolsa;
    }

    /**
     * Set: cdBolsa.
     *
     * @param parametro the cd bolsa
     */
    public final void setCdBolsa(String parametro) {
        this.cdBolsa = parametro;
    }

    /**
     * Get: cdCliente.
     *
     * @return cdCliente
     */
    public final String getCdCliente() {
        return cdCliente;
    }

    /**
     * Set: cdCliente.
     *
     * @param parametro the cd cliente
     */
    public final void setCdCliente(String parametro) {
        this.cdCliente = parametro;
    }

    /**
     * Get: cdCorretora.
     *
     * @return cdCorretora
     */
    public final String getCdCorretora() {
        return cdCorretora;
    }

    /**
     * Set: cdCorretora.
     *
     * @param parametro the cd corretora
     */
    public final void setCdCorretora(String parametro) {
        this.cdCorretora = parametro;
    }

    /**
     * Get: cdCorretoraAgente.
     *
     * @return cdCorretoraAgente
     */
    public final String getCdCorretoraAgente() {
        return cdCorretoraAgente;
    }

    /**
     * Set: cdCorretoraAgente.
     *
     * @param parametro the cd corretora agente
     */
    public final void setCdCorretoraAgente(String parametro) {
        this.cdCorretoraAgente = parametro;
    }

    /**
     * Get: cdIsin.
     *
     * @return cdIsin
     */
    public final String getCdIsin() {
        return cdIsin;
    }

    /**
     * Set: cdIsin.
     *
     * @param parametro the cd isin
     */
    public final void setCdIsin(String parametro) {
        this.cdIsin = parametro;
    }

    /**
     * Get: cdStatusImportacao.
     *
     * @return cdStatusImportacao
     */
    public final String getCdStatusImportacao() {
        return cdStatusImportacao;
    }

    /**
     * Set: cdStatusImportacao.
     *
     * @param parametro the cd status importacao
     */
    public final void setCdStatusImportacao(String parametro) {
        this.cdStatusImportacao = parametro;
    }

    /**
     * Get: cdStatusRegistro.
     *
     * @return cdStatusRegistro
     */
    public final String getCdStatusRegistro() {
        return cdStatusRegistro;
    }

    /**
     * Set: cdStatusRegistro.
     *
     * @param parametro the cd status registro
     */
    public final void setCdStatusRegistro(String parametro) {
        this.cdStatusRegistro = parametro;
    }

    /**
     * Get: cdSubseg.
     *
     * @return cdSubseg
     */
    public final String getCdSubseg() {
        return cdSubseg;
    }

    /**
     * Set: cdSubseg.
     *
     * @param parametro the cd subseg
     */
    public final void setCdSubseg(String parametro) {
        this.cdSubseg = parametro;
    }

    /**
     * Get: cdVencimento.
     *
     * @return cdVencimento
     */
    public final String getCdVencimento() {
        return cdVencimento;
    }

    /**
     * Set: cdVencimento.
     *
     * @param parametro the cd vencimento
     */
    public final void setCdVencimento(String parametro) {
        this.cdVencimento = parametro;
    }

    /**
     * Get: codclr.
     *
     * @return codclr
     */
    public final String getCodclr() {
        return codclr;
    }

    /**
     * Set: codclr.
     *
     * @param parametro the codclr
     */
    public final void setCodclr(String parametro) {
        this.codclr = parametro;
    }

    /**
     * Get: dsObservacao.
     *
     * @return dsObservacao
     */
    public final String getDsObservacao() {
        return dsObservacao;
    }

    /**
     * Set: dsObservacao.
     *
     * @param parametro the ds observacao
     */
    public final void setDsObservacao(String parametro) {
        this.dsObservacao = parametro;
    }

    /**
     * Get: dsStatusImportacao.
     *
     * @return dsStatusImportacao
     */
    @Override
    public final String getDsStatusImportacao() {
        // Implements the accessor declared higher in the hierarchy. It is final, so no subclass
        // can change the status text it reports.
        return dsStatusImportacao;
    }

    /**
     * Set: dsStatusImportacao.
     *
     * @param parametro the ds status importacao
     */
    public final void setDsStatusImportacao(String parametro) {
        this.dsStatusImportacao = parametro;
    }

    /**
     * Get: dtDiv.
     *
     * @return dtDiv
     */
    public final Date getDtDiv() {
        return dtDiv;
    }

    /**
     * Set: dtDiv.
     *
     * @param parametro the dt div
     */
    public final void setDtDiv(Date parametro) {
        // Keeps the caller's Date object itself, so later changes to that object show up here.
        this.dtDiv = parametro;
    }

    /**
     * Get: dtMovimento.
     *
     * @return dtMovimento
     */
    public final Date getDtMovimento() {
        return dtMovimento;
    }

    /**
     * Set: dtMovimento.
     *
     * @param parametro the dt movimento
     */
    public final void setDtMovimento(Date parametro) {
        this.dtMovimento = parametro;
    }

    /**
     * Get: icAfterHours.
     *
     * @return icAfterHours
     */
    public final String getIcAfterHours() {
        return icAfterHours;
    }

    /**
     * Set: icAfterHours.
     *
     * @param parametro the ic after hours
     */
    public final void setIcAfterHours(String parametro) {
        this.icAfterHours = parametro;
    }

    /**
     * Get: icCompraVenda.
     *
     * @return icCompraVenda
     */
    public final String getIcCompraVenda() {
        return icCompraVenda;
    }

    /**
     * Set: icCompraVenda.
     *
     * @param parametro the ic compra venda
     */
    public final void setIcCompraVenda(String parametro) {
        this.icCompraVenda = parametro;
    }

    /**
     * Get: icCorretagem.
     *
     * @return icCorretagem
     */
    public final String getIcCorretagem() {
        return icCorretagem;
    }

    /**
     * Set: icCorretagem.
     *
     * @param parametro the ic corretagem
     */
    public final void setIcCorretagem(String parametro) {
        this.icCorretagem = parametro;
    }

    /**
     * Get: icDayTrade.
     *
     * @return icDayTrade
     */
    public final String getIcDayTrade() {
        return icDayTrade;
    }

    /**
     * Set: icDayTrade.
     *
     * @param parametro the ic day trade
     */
    public final void setIcDayTrade(String parametro) {
        this.icDayTrade = parametro;
    }

    /**
     * Get: idMovimentoBoleta.
     *
     * @return idMovimentoBoleta
     */
    public final Integer getIdMovimentoBoleta() {
        return idMovimentoBoleta;
    }

    /**
     * Set: idMovimentoBoleta.
     *
     * @param parametro the id movimento boleta
     */
    public final void setIdMovimentoBoleta(Integer parametro) {
        this.idMovimentoBoleta = parametro;
    }

    /**
     * Get: pcDevolCorretImp.
     *
     * @return pcDevolCorretImp
     */
    public final Double getPcDevolCorretImp() {
        return pcDevolCorretImp;
    }

    /**
     * Set: pcDevolCorretImp.
     *
     * @param parametro the pc devol corret imp
     */
    public final void setPcDevolCorretImp(Double parametro) {
        this.pcDevolCorretImp = parametro;
    }

    /**
     * Get: qtContratos.
     *
     * @return qtContratos
     */
    public final Double getQtContratos() {
        return qtContratos;
    }

    /**
     * Set: qtContratos.
     *
     * @param parametro the qt contratos
     */
    public final void setQtContratos(Double parametro) {
        this.qtContratos = parametro;
    }

    /**
     * Get: rvcorCdAgente.
     *
     * @return rvcorCdAgente
     */
    public final String getRvcorCdAgente() {
        return rvcorCdAgente;
    }

    /**
     * Set: rvcorCdAgente.
     *
     * @param parametro the rvcor cd agente
     */
    public final void setRvcorCdAgente(String parametro) {
        this.rvcorCdAgente = parametro;
    }

    /**
     * Get: rvcorCdCustodiante.
     *
     * @return rvcorCdCustodiante
     */
    public final String getRvcorCdCustodiante() {
        return rvcorCdCustodiante;
    }

    /**
     * Set: rvcorCdCustodiante.
     *
     * @param parametro the rvcor cd custodiante
     */
    public final void setRvcorCdCustodiante(String parametro) {
        this.rvcorCdCustodiante = parametro;
    }

    /**
     * Get: sgMetodAloc.
     *
     * @return sgMetodAloc
     */
    public final String getSgMetodAloc() {
        return sgMetodAloc;
    }

    /**
     * Set: sgMetodAloc.
     *
     * @param parametro the sg metod aloc
     */
    public final void setSgMetodAloc(String parametro) {
        this.sgMetodAloc = parametro;
    }

    /**
     * Get: vlDelta.
     *
     * @return vlDelta
     */
    public final Double getVlDelta() {
        return vlDelta;
    }

    /**
     * Set: vlDelta.
     *
     * @param parametro the vl delta
     */
    public final void setVlDelta(Double parametro) {
        this.vlDelta = parametro;
    }

    /**
     * Get: vlPreco.
     *
     * @return vlPreco
     */
    public final Double getVlPreco() {
        return vlPreco;
    }

    /**
     * Set: vlPreco.
     *
     * @param parametro the vl preco
     */
    public final void setVlPreco(Double parametro) {
        this.vlPreco = parametro;
    }

    /**
     * Get: vlPrecoPonta.
     *
     * @return vlPrecoPonta
     */
    public final Double getVlPrecoPonta() {
        return vlPrecoPonta;
    }

    /**
     * Set: vlPrecoPonta.
     *
     * @param parametro the vl preco ponta
     */
    public final void setVlPrecoPonta(Double parametro) {
        this.vlPrecoPonta = parametro;
    }

    /**
     * Get: vlPrecoPontaLonga.
     *
     * @return vlPrecoPontaLonga
     */
    public final Double getVlPrecoPontaLonga() {
        return vlPrecoPontaLonga;
    }

    /**
     * Set: vlPrecoPontaLonga.
     *
     * @param parametro the vl preco ponta longa
     */
    public final void setVlPrecoPontaLonga(Double parametro) {
        this.vlPrecoPontaLonga = parametro;
    }

    /**
     * Get: dsNaturezaPreco.
     *
     * @return dsNaturezaPreco
     */
    public final String getDsNaturezaPreco() {
        return dsNaturezaPreco;
    }

    /**
     * Set: dsNaturezaPreco.
     *
     * @param parametro the ds natureza preco
     */
    public final void setDsNaturezaPreco(String parametro) {
        this.dsNaturezaPreco = parametro;
    }

    /**
     * Get: cdBoletaImportacao.
     *
     * @return cdBoletaImportacao
     */
    public final Integer getCdBoletaImportacao() {
        return cdBoletaImportacao;
    }

    /**
     * Set: cdBoletaImportacao.
     *
     * @param cdBoletaImportacao the cd boleta importacao
     */
    public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
        this.cdBoletaImportacao = cdBoletaImportacao;
    }

    /**
     * Get: idMovimento.
     *
     * @return idMovimento
     */
    public final Integer getIdMovimento() {
        return idMovimento;
    }

    /**
     * Set: idMovimento.
     *
     * @param idMovimento the id movimento
     */
    public final void setIdMovimento(Integer idMovimento) {
        this.idMovimento = idMovimento;
    }

	/**
	 * Get: dsClearing
	 *
	 * @return dsClearing
	 */
	public String getDsClearing() {
		return dsClearing;
	}

	/**
	 * Set: dsClearing
	 *
	 * @param dsClearing the ds clearing
	 */
	public void setDsClearing(String dsClearing) {
		this.dsClearing = dsClearing;
	}

	/**
	 * Get: dsLocalCust
	 *
	 * @return dsLocalCust
	 */
	public String getDsLocalCust() {
		return dsLocalCust;
	}

	/**
	 * Set: dsLocalCust
	 *
	 * @param dsLocalCust the ds local cust
	 */
	public void setDsLocalCust(String dsLocalCust) {
		this.dsLocalCust = dsLocalCust;
	}

	/**
	 * Get: autorizador1
	 *
	 * @return autorizador1
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * Set: autorizador1
	 *
	 * @param autorizador1 the autorizador1
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	/**
	 * Get: autorizador2
	 *
	 * @return autorizador2
	 */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * Set: autorizador2
	 *
	 * @param autorizador2 the autorizador2
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	/**
	 * Get: autorizador3
	 *
	 * @return autorizador3
	 */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * Set: autorizador3
	 *
	 * @param autorizador3 the autorizador3
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}
	
	/**
	 * Get: flagLink
	 *
	 * @return flagLink
	 */
	public boolean isFlagLink() {
		// The link is off only when the status text starts exactly with the literal prefix below.
		// The test is case-sensitive and includes the trailing period. For example, "Falha na
		// estrutura do arquivo. Linha 3" gives false, while null, "" and "falha na estrutura do
		// arquivo." give true. The field is read directly rather than through the getter.
		return !(dsStatusImportacao != null && dsStatusImportacao.startsWith("Falha na estrutura do arquivo."));
	}
}
