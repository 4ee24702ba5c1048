package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Representa o IR - Imposto de Renda de um Fundo
 *
 */
public class FundoIR implements Serializable {

    private static final long serialVersionUID = -6407497363995646516L;

    /**
     * No ordering is enforced between start, end and next-rate dates; any combination is stored as
     * given.
     */
    private Date dataInicioIR;

    private Date dataFimIR;

    private Date dataProximaAliquotaIR;

    /**
     * Stored as received; nothing here fixes its scale or range, so whether it is a fraction or a
     * percent is up to the caller.
     */
    private BigDecimal percentualAliquota;

    private TipoAliquotaIR tipoAliquota;

    /**
     * A Boolean that may be null, which is neither true nor false; unboxing it without a check
     * throws.
     */
    private Boolean calcularPeloCustoMedio;

    private TipoPrazoCarteiraFundo tipoPrazoCarteiraFundo;

    private TipoCalculoPrazoIR formaCalculoPrazoIR;

    /**
     * Nullable Integer, as in FundoIOF; unboxing an unset value throws a NullPointerException.
     */
    private Integer quantDiasDecorridoIR;

    private GrauCompensacaoIR grauCompensacao;

    /**
     * Back reference to the owning fund; setting it does not set Fundo.fundoIR, so both sides must
     * be linked by the caller.
     */
    private Fundo fundo;

    /**
     * @return the dataInicioIR
     */
    public Date getDataInicioIR() {
        return dataInicioIR;
    }

    /**
     * @param pDataInicioIR the dataInicioIR to set
     */
    public void setDataInicioIR(Date pDataInicioIR) {
        dataInicioIR = pDataInicioIR;
    }

    /**
     * @return the dataFimIR
     */
    public Date getDataFimIR() {
        return dataFimIR;
    }

    /**
     * @param pDataFimIR the dataFimIR to set
     */
    public void setDataFimIR(Date pDataFimIR) {
        dataFimIR = pDataFimIR;
    }

    /**
     * @return the dataProximaAliquotaIR
     */
    public Date getDataProximaAliquotaIR() {
        return dataProximaAliquotaIR;
    }

    /**
     * @param pDataProximaAliquotaIR the dataProximaAliquotaIR to set
     */
    public void setDataProximaAliquotaIR(Date pDataProximaAliquotaIR) {
        dataProximaAliquotaIR = pDataProximaAliquotaIR;
    }

    /**
     * @return the percentualAliquota
     */
    public BigDecimal getPercentualAliquota() {
        return percentualAliquota;
    }

    /**
     * @param pPercentualAliquota the percentualAliquota to set
     */
    public void setPercentualAliquota(BigDecimal pPercentualAliquota) {
        percentualAliquota = pPercentualAliquota;
    }

    /**
     * @return the tipoAliquota
     */
    public TipoAliquotaIR getTipoAliquota() {
        return tipoAliquota;
    }

    /**
     * @param pAliquota the tipoAliquota to set
     */
    public void setTipoAliquota(TipoAliquotaIR pAliquota) {
        tipoAliquota = pAliquota;
    }

    /**
     * @return the calcularPeloCustoMedio
     */
    public Boolean getCalcularPeloCustoMedio() {
        return calcularPeloCustoMedio;
    }

    /**
     * @param pCalcularPeloCustoMedio the calcularPeloCustoMedio to set
     */
    public void setCalcularPeloCustoMedio(Boolean pCalcularPeloCustoMedio) {
        calcularPeloCustoMedio = pCalcularPeloCustoMedio;
    }

    /**
     * @return the tipoPrazoCarteiraFundo
     */
    public TipoPrazoCarteiraFundo getTipoPrazoCarteiraFundo() {
        return tipoPrazoCarteiraFundo;
    }

    /**
     * @param pPrazoCarteiraFundo the tipoPrazoCarteiraFundo to set
     */
    public void setTipoPrazoCarteiraFundo(TipoPrazoCarteiraFundo pPrazoCarteiraFundo) {
        tipoPrazoCarteiraFundo = pPrazoCarteiraFundo;
    }

    /**
     * @return the formaCalculoPrazoIR
     */
    public TipoCalculoPrazoIR getFormaCalculoPrazoIR() {
        return formaCalculoPrazoIR;
    }

    /**
     * @param pFormaCalculoPrazoIR the formaCalculoPrazoIR to set
     */
    public void setFormaCalculoPrazoIR(TipoCalculoPrazoIR pFormaCalculoPrazoIR) {
        formaCalculoPrazoIR = pFormaCalculoPrazoIR;
    }

    /**
     * @return the grauCompensacao
     */
    public GrauCompensacaoIR getGrauCompensacao() {
        return grauCompensacao;
    }

    /**
     * @param pGrauCompensacao the grauCompensacao to set
     */
    public void setGrauCompensacao(GrauCompensacaoIR pGrauCompensacao) {
        grauCompensacao = pGrauCompensacao;
    }

    /**
     * @return the fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * @param pFundo the fundo to set
     */
    public void setFundo(Fundo pFundo) {
        fundo = pFundo;
    }

    /**
     * @return the quantDiasDecorridoIR
     */
    public Integer getQuantDiasDecorridoIR() {
        return quantDiasDecorridoIR;
    }

    /**
     * @param quantDiasDecorridoIR the quantDiasDecorridoIR to set
     */
    public void setQuantDiasDecorridoIR(Integer quantDiasDecorridoIR) {
        this.quantDiasDecorridoIR = quantDiasDecorridoIR;
    }

}
