package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean que representa a classe de rentabilidade do fundo.
 */
public class FundoRentabilidade implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5648793785956600891L;

    /**
     * id
     */
    private String id;

    /**
     * fundo
     */
    private Fundo fundo;

    /**
     * Percentual do dia.
     */
    private BigDecimal percentDia;

    /**
     * Percentual do mês.
     */
    private BigDecimal percentMes;

    /**
     * Percentual do mês anterior
     */
    private BigDecimal percentMesAnterior;

    /**
     * Percentual para ano.
     */
    private BigDecimal percentAno;

    /**
     * Percentual para 3 meses.
     */
    private BigDecimal percentTresMeses;

    /**
     * Percentual para 6 meses.
     */
    private BigDecimal percentSeisMeses;

    /**
     * Percentual para 12 meses.
     */
    private BigDecimal percentDozeMeses;

    /**
     * Percentual para 24 meses.
     */
    private BigDecimal percentVinteQuatroMeses;

    /**
     * Percentual para 36 meses.
     */
    private BigDecimal percentTrintaSeisMeses;

    /**
     *  dataCalculada
     */
    private Date dataCalculada;

    /**
     * bean construtor.
     */
    public FundoRentabilidade() {
        // All fields start as null, including every percentage and the date, so readers must
        // handle a rentabilidade with missing periods.
        super();
    }

    /**
     * Método get para o atributo id.
     * @return id
     */
    public String getId() {
        // The id is held as a String, so comparisons must use equals and not numeric order.
        return id;
    }

    /**
     * Método set para o atributo id.
     * @param pId id
     */
    public void setId(String pId) {
        id = pId;
    }

    /**
     * Método get para o atributo fundo.
     * @return fundo
     */
    public Fundo getFundo() {
        return fundo;
    }

    /**
     * Método set para o atributo fundo.
     * @param pFundo fundo
     */
    public void setFundo(Fundo pFundo) {
        fundo = pFundo;
    }

    /**
     * Método get para o atributo percentMes.
     * @return percentMes
     */
    public BigDecimal getPercentMes() {
        // Percentages are BigDecimal and keep the scale they were given, so equals treats 1.0 and
        // 1.00 as different. Use compareTo to compare values.
        return percentMes;
    }

    /**
     * Método set para o atributo percentMes.
     * @param pPercentMes percentMes
     */
    public void setPercentMes(BigDecimal pPercentMes) {
        percentMes = pPercentMes;
    }

    /**
     * Método get para o atributo percentMesAnterior.
     * @return percentMesAnterior
     */
    public BigDecimal getPercentMesAnterior() {
        return percentMesAnterior;
    }

    /**
     * Método set para o atributo percentMesAnterior.
     * @param pPercentMesAnterior percentMesAnterior
     */
    public void setPercentMesAnterior(BigDecimal pPercentMesAnterior) {
        percentMesAnterior = pPercentMesAnterior;
    }

    /**
     * Método get para o atributo percentAno.
     * @return percentAno
     */
    public BigDecimal getPercentAno() {
        // Null means the value was never set. It is not the same as a zero return.
        return percentAno;
    }

    /**
     * Método set para o atributo percentAno.
     * @param pPercentAno percentAno
     */
    public void setPercentAno(BigDecimal pPercentAno) {
        percentAno = pPercentAno;
    }

    /**
     * Método get para o atributo percentDozeMeses.
     * @return percentDozeMeses
     */
    public BigDecimal getPercentDozeMeses() {
        return percentDozeMeses;
    }

    /**
     * Método set para o atributo percentDozeMeses.
     * @param pPercentDozeMeses percentDozeMeses
     */
    public void setPercentDozeMeses(BigDecimal pPercentDozeMeses) {
        percentDozeMeses = pPercentDozeMeses;
    }

    /**
     * Método get para o atributo percentDia.
     * @return percentDia
     */
    public BigDecimal getPercentDia() {
        return percentDia;
    }

    /**
     * Método set para o atributo percentDia.
     * @param pPercentDia percentDia
     */
    public void setPercentDia(BigDecimal pPercentDia) {
        percentDia = pPercentDia;
    }

    /**
     * Método get para o atributo percentTresMeses.
     * @return percentTresMeses
     */
    public BigDecimal getPercentTresMeses() {
        return percentTresMeses;
    }

    /**
     * Método set para o atributo percentTresMeses.
     * @param pPercentTresMeses percentTresMeses
     */
    public void setPercentTresMeses(BigDecimal pPercentTresMeses) {
        percentTresMeses = pPercentTresMeses;
    }

    /**
     * Método get para o atributo percentSeisMeses.
     * @return percentSeisMeses
     */
    public BigDecimal getPercentSeisMeses() {
        return percentSeisMeses;
    }

    /**
     * Método set para o atributo percentSeisMeses.
     * @param pPercentSeisMeses percentSeisMeses
     */
    public void setPercentSeisMeses(BigDecimal pPercentSeisMeses) {
        percentSeisMeses = pPercentSeisMeses;
    }

    /**
     * Método get para o atributo percentVinteQuatroMeses.
     * @return percentVinteQuatroMeses
     */
    public BigDecimal getPercentVinteQuatroMeses() {
        return percentVinteQuatroMeses;
    }

    /**
     * Método set para o atributo percentVinteQuatroMeses.
     * @param pPercentVinteQuatroMeses percentVinteQuatroMeses
     */
    public void setPercentVinteQuatroMeses(BigDecimal pPercentVinteQuatroMeses) {
        percentVinteQuatroMeses = pPercentVinteQuatroMeses;
    }

    /**
     * Método get para o atributo percentTrintaSeisMeses.
     * @return percentTrintaSeisMeses
     */
    public BigDecimal getPercentTrintaSeisMeses() {
        return percentTrintaSeisMeses;
    }

    /**
     * Método set para o atributo percentTrintaSeisMeses.
     * @param pPercentTrintaSeisMeses percentTrintaSeisMeses
     */
    public void setPercentTrintaSeisMeses(BigDecimal pPercentTrintaSeisMeses) {
        percentTrintaSeisMeses = pPercentTrintaSeisMeses;
    }

    /**
     * Método get para o atributo dataCalculada.
     * @return dataCalculada
     */
    public Date getDataCalculada() {
        // The Date is stored and returned as the same mutable object, so changes made by a caller
        // are seen inside this bean.
        return dataCalculada;
    }

    /**
     * Método set para o atributo dataCalculada.
     * @param pDataCalculada dataCalculada
     */
    public void setDataCalculada(Date pDataCalculada) {
        // The given Date is kept by reference, not copied.
        dataCalculada = pDataCalculada;
    }

}
