package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Representa o IOF - Imposto sobre Operações Financeiras de um Fundo
 *
 */
public class FundoIOF implements Serializable {

    private static final long serialVersionUID = -2569418723620261433L;

    /**
     * Start and end dates are not checked against each other here; an end before the start is
     * accepted.
     */
    private Date dataInicioIOF;

    private Date dataTerminoIOF;

    /**
     * Compared with equals, BigDecimal values like 1.0 and 1.00 differ, so use compareTo for rate
     * checks.
     */
    private BigDecimal aliquotaResgate;

    /**
     * Nullable Integer; unboxing an unset value throws a NullPointerException.
     */
    private Integer quantDiasDecorridoIOF;

    private TipoCalculoIOF tipoCalculoIOF;

    /**
     * Back reference to the owning fund; setting it does not register this object on that fund, so
     * both sides must be set.
     */
    private Fundo fundo;

    /**
     * @return the dataInicioIOF
     */
    public Date getDataInicioIOF() {
        return dataInicioIOF;
    }

    /**
     * @param pDataInicioIOF the dataInicioIOF to set
     */
    public void setDataInicioIOF(Date pDataInicioIOF) {
        dataInicioIOF = pDataInicioIOF;
    }

    /**
     * @return the dataTerminoIOF
     */
    public Date getDataTerminoIOF() {
        return dataTerminoIOF;
    }

    /**
     * @param pDataTerminoIOF the dataTerminoIOF to set
     */
    public void setDataTerminoIOF(Date pDataTerminoIOF) {
        dataTerminoIOF = pDataTerminoIOF;
    }

    /**
     * @return the aliquotaResgate
     */
    public BigDecimal getAliquotaResgate() {
        return aliquotaResgate;
    }

    /**
     * @param pAliquotaResgate the aliquotaResgate to set
     */
    public void setAliquotaResgate(BigDecimal pAliquotaResgate) {
        aliquotaResgate = pAliquotaResgate;
    }

    /**
     * @return the tipoCalculoIOF
     */
    public TipoCalculoIOF getTipoCalculoIOF() {
        return tipoCalculoIOF;
    }

    /**
     * @param pTipoCalculoIOF the tipoCalculoIOF to set
     */
    public void setTipoCalculoIOF(TipoCalculoIOF pTipoCalculoIOF) {
        tipoCalculoIOF = pTipoCalculoIOF;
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
     * @return the quantDiasDecorridoIOF
     */
    public Integer getQuantDiasDecorridoIOF() {
        return quantDiasDecorridoIOF;
    }

    /**
     * @param pQuantDiasDecorridoIOF the quantDiasDecorridoIOF to set
     */
    public void setQuantDiasDecorridoIOF(Integer pQuantDiasDecorridoIOF) {
        quantDiasDecorridoIOF = pQuantDiasDecorridoIOF;
    }

}
