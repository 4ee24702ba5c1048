package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO de importação de ações e opções.
 */
public class AcoesOpcoesImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

    /**
     * The fixed serialization id keeps older serialized forms readable, so it should change only
     * when the field layout breaks compatibility.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Cd importacao.
     */
    private Integer cdImportacao;

    /**
     * Dt movimento.
     */
    private Date dtMovimento;

    /**
     * Cd cliente.
     */
    private String cdCliente;

    /**
     * Cd papel.
     */
    private String cdPapel;

    /**
     * Ic compra venda.
     */
    private String icCompraVenda;

    /**
     * Cd corretora.
     */
    private String cdCorretora;

    /**
     * Cd corretora agente.
     */
    private String cdCorretoraAgente;

    /**
     * Cd praca.
     */
    private String cdPraca;

    /**
     * Qt movimentada.
     */
    private BigDecimal qtMovimentada;

    /**
     * Vl movimentado.
     */
    private BigDecimal vlMovimentado;

    /**
     * Vl total.
     */
    private BigDecimal vlTotal;

    /**
     * Ic corretagem.
     */
    private String icCorretagem;

    /**
     * Ic day trade.
     */
    private String icDayTrade;

    /**
     * Cd operador digitacao.
     */
    private String cdOperadorDigitacao;

    /**
     * Cd tipo papel.
     */
    private String cdTipoPapel;

    /**
     * Vl repasse.
     */
    private BigDecimal vlRepasse;

    /**
     * Cd subseg.
     */
    private String cdSubseg;

    /**
     * Balocust cd codlcc.
     */
    private String balocustCdCodlcc;

    /**
     * Id conta.
     */
    private Integer idConta;

    /**
     * Cd status registro.
     */
    private String cdStatusRegistro;

    /**
     * Cd status importacao.
     */
    private String cdStatusImportacao;

    /**
     * Ds status importacao.
     */
    private String dsStatusImportacao;

    /**
     * Isin.
     */
    private String isin;

    /**
     * Vl previsto.
     */
    private BigDecimal vlPrevisto;

    /**
     * Ic after market.
     */
    private String icAfterMarket;

    /**
     * Codclr.
     */
    private String codclr;

    /**
     * Id movimento boleta.
     */
    private Integer idMovimentoBoleta;

    /**
     * Ds observacao.
     */
    private String dsObservacao;

    /**
     * Cd localcustodia.
     */
    private String cdLocalcustodia;

    /**
     * Cd corretora fisica.
     */
    private String cdCorretoraFisica;

    /**
     * Cd bolsa.
     */
    private String cdBolsa;

    /**
     * Pc devol corretagem.
     */
    private BigDecimal pcDevolCorretagem;

    /**
     * Sg metod aloc.
     */
    private String sgMetodAloc;

    /**
     * Cd rv importacao.
     */
    private Integer cdRvImportacao;

    /** Seq Id Movimento */
    private Integer idMovimento;

    /** autorizador1. */
    private String autorizador1;

    /** autorizador2. */
    private String autorizador2;

    /** autorizador3. */
    private String autorizador3;
    
    /**
     * Recupera codigo Importacao.
     *
     * @return (Integer) cdImportacao
     * @see #cdImportacao
     */
    public final Integer getCdImportacao() {
        return this.cdImportacao;
    }

    /**
     * P&otilde;e codigo Importacao.
     *
     * @param parametro (Integer) do cdImportacao
     * @see #cdImportacao
     */
    public final void setCdImportacao(final Integer parametro) {
        this.cdImportacao = parametro;
    }

    /**
     * Recupera codigo do Movimento.
     *
     * @return (Date) dtMovimento
     * @see #dtMovimento
     */
    public final Date getDtMovimento() {
        return this.dtMovimento;
    }

    /**
     * P&otilde;e codigo do Movimento.
     *
     * @param parametro (Date) do dtMovimento
     * @see #dtMovimento
     */
    public final void setDtMovimento(final Date parametro) {
        this.dtMovimento = parametro;
    }

    /**
     * Recupera codigo Cliente.
     *
     * @return (String) cdCliente
     * @see #cdCliente
     */
    public final String getCdCliente() {
        return this.cdCliente;
    }

    /**
     * P&otilde;e codigo Cliente.
     *
     * @param parametro (String) do cdCliente
     * @see #cdCliente
     */
    public final void setCdCliente(final String parametro) {
        this.cdCliente = parametro;
    }

    /**
     * Recupera codigo Papel.
     *
     * @return (String) cdPapel
     * @see #cdPapel
     */
    public final String getCdPapel() {
        return this.cdPapel;
    }

    /**
     * P&otilde;e codigo Papel.
     *
     * @param parametro (String) do cdPapel
     * @see #cdPapel
     */
    public final void setCdPapel(final String parametro) {
        this.cdPapel = parametro;
    }

    /**
     * Recupera codigo Compra Venda.
     *
     * @return (String) icCompraVenda
     * @see #icCompraVenda
     */
    public final String getIcCompraVenda() {
        return this.icCompraVenda;
    }

    /**
     * P&otilde;e codigo Compra Venda.
     *
     * @param parametro (String) do icCompraVenda
     * @see #icCompraVenda
     */
    public final void setIcCompraVenda(final String parametro) {
        this.icCompraVenda = parametro;
    }

    /**
     * Recupera codigo Corretora.
     *
     * @return (String) cdCorretora
     * @see #cdCorretora
     */
    public final String getCdCorretora() {
        return this.cdCorretora;
    }

    /**
     * P&otilde;e codigo Corretora.
     *
     * @param parametro (String) do cdCorretora
     * @see #cdCorretora
     */
    public final void setCdCorretora(final String parametro) {
        this.cdCorretora = parametro;
    }

    /**
     * Recupera codigo Corretora Agente.
     *
     * @return (String) cdCorretoraAgente
     * @see #cdCorretoraAgente
     */
    public final String getCdCorretoraAgente() {
        return this.cdCorretoraAgente;
    }

    /**
     * P&otilde;e codigo Corretora Agente.
     *
     * @param parametro (String) do cdCorretoraAgente
     * @see #cdCorretoraAgente
     */
    public final void setCdCorretoraAgente(final String parametro) {
        this.cdCorretoraAgente = parametro;
    }

    /**
     * Recupera codigo Praca.
     *
     * @return (String) cdPraca
     * @see #cdPraca
     */
    public final String getCdPraca() {
        return this.cdPraca;
    }

    /**
     * P&otilde;e codigo Praca.
     *
     * @param parametro (String) do cdPraca
     * @see #cdPraca
     */
    public final void setCdPraca(final String parametro) {
        this.cdPraca = parametro;
    }

    /**
     * Recupera codigo Qt Movimentada.
     *
     * @return (BigDecimal) qtMovimentada
     * @see #qtMovimentada
     */
    public final BigDecimal getQtMovimentada() {
        return this.qtMovimentada;
    }

    /**
     * P&otilde;e codigo Qt Movimentada.
     *
     * @param parametro (BigDecimal) do qtMovimentada
     * @see #qtMovimentada
     */
    public final void setQtMovimentada(final BigDecimal parametro) {
        this.qtMovimentada = parametro;
    }

    /**
     * Recupera codigo Vl Movimentado.
     *
     * @return (BigDecimal) vlMovimentado
     * @see #vlMovimentado
     */
    public final BigDecimal getVlMovimentado() {
        return this.vlMovimentado;
    }

    /**
     * P&otilde;e codigo Vl Movimentado.
     *
     * @param parametro (BigDecimal) do vlMovimentado
     * @see #vlMovimentado
     */
    public final void setVlMovimentado(final BigDecimal parametro) {
        this.vlMovimentado = parametro;
    }

    /**
     * Recupera codigo Vl Total.
     *
     * @return (BigDecimal) vlTotal
     * @see #vlTotal
     */
    public final BigDecimal getVlTotal() {
        return this.vlTotal;
    }

    /**
     * P&otilde;e codigo Vl Total.
     *
     * @param parametro (BigDecimal) do vlTotal
     * @see #vlTotal
     */
    public final void setVlTotal(final BigDecimal parametro) {
        this.vlTotal = parametro;
    }

    /**
     * Recupera codigo Corretagem.
     *
     * @return (String) icCorretagem
     * @see #icCorretagem
     */
    public final String getIcCorretagem() {
        return this.icCorretagem;
    }

    /**
     * P&otilde;e codigo Corretagem.
     *
     * @param parametro (String) do icCorretagem
     * @see #icCorretagem
     */
    public final void setIcCorretagem(final String parametro) {
        this.icCorretagem = parametro;
    }

    /**
     * Recupera codigo Day Trade.
     *
     * @return (String) icDayTrade
     * @see #icDayTrade
     */
    public final String getIcDayTrade() {
        return this.icDayTrade;
    }

    /**
     * P&otilde;e codigo Day Trade.
     *
     * @param parametro (String) do icDayTrade
     * @see #icDayTrade
     */
    public final void setIcDayTrade(final String parametro) {
        this.icDayTrade = parametro;
    }

    /**
     * Recupera codigo Operador Digitacao.
     *
     * @return (String) cdOperadorDigitacao
     * @see #cdOperadorDigitacao
     */
    public final String getCdOperadorDigitacao() {
        return this.cdOperadorDigitacao;
    }

    /**
     * P&otilde;e codigo Operador Digitacao.
     *
     * @param parametro (String) do cdOperadorDigitacao
     * @see #cdOperadorDigitacao
     */
    public final void setCdOperadorDigitacao(final String parametro) {
        this.cdOperadorDigitacao = parametro;
    }

    /**
     * Recupera codigo Tipo Papel.
     *
     * @return (String) cdTipoPapel
     * @see #cdTipoPapel
     */
    public final String getCdTipoPapel() {
        return this.cdTipoPapel;
    }

    /**
     * P&otilde;e codigo Tipo Papel.
     *
     * @param parametro (String) do cdTipoPapel
     * @see #cdTipoPapel
     */
    public final void setCdTipoPapel(final String parametro) {
        this.cdTipoPapel = parametro;
    }

    /**
     * Recupera codigo Vl Repasse.
     *
     * @return (BigDecimal) vlRepasse
     * @see #vlRepasse
     */
    public final BigDecimal getVlRepasse() {
        return this.vlRepasse;
    }

    /**
     * P&otilde;e codigo Vl Repasse.
     *
     * @param parametro (BigDecimal) do vlRepasse
     * @see #vlRepasse
     */
    public final void setVlRepasse(final BigDecimal parametro) {
        this.vlRepasse = parametro;
    }

    /**
     * Recupera codigo Subseg.
     *
     * @return (String) cdSubseg
     * @see #cdSubseg
     */
    public final String getCdSubseg() {
        return this.cdSubseg;
    }

    /**
     * P&otilde;e codigo Subseg.
     *
     * @param parametro (String) do cdSubseg
     * @see #cdSubseg
     */
    public final void setCdSubseg(final String parametro) {
        this.cdSubseg = parametro;
    }

    /**
     * Recupera codigo Balocust Cd Codlcc.
     *
     * @return (String) balocustCdCodlcc
     * @see #balocustCdCodlcc
     */
    public final String getBalocustCdCodlcc() {
        return this.balocustCdCodlcc;
    }

    /**
     * P&otilde;e codigo Balocust Cd Codlcc.
     *
     * @param parametro (String) do balocustCdCodlcc
     * @see #balocustCdCodlcc
     */
    public final void setBalocustCdCodlcc(final String parametro) {
        this.balocustCdCodlcc = parametro;
    }

    /**
     * Recupera codigo Conta.
     *
     * @return (Integer) idConta
     * @see #idConta
     */
    public final Integer getIdConta() {
        return this.idConta;
    }

    /**
     * P&otilde;e codigo Conta.
     *
     * @param parametro (Integer) do idConta
     * @see #idConta
     */
    public final void setIdConta(final Integer parametro) {
        this.idConta = parametro;
    }

    /**
     * Recupera codigo Status Registro.
     *
     * @return (String) cdStatusRegistro
     * @see #cdStatusRegistro
     */
    public final String getCdStatusRegistro() {
        return this.cdStatusRegistro;
    }

    /**
     * P&otilde;e codigo Status Registro.
     *
     * @param parametro (String) do cdStatusRegistro
     * @see #cdStatusRegistro
     */
    public final void setCdStatusRegistro(final String parametro) {
        this.cdStatusRegistro = parametro;
    }

    /**
     * Recupera codigo Status Importacao.
     *
     * @return (String) cdStatusImportacao
     * @see #cdStatusImportacao
     */
    public final String getCdStatusImportacao() {
        return this.cdStatusImportacao;
    }

    /**
     * P&otilde;e codigo Status Importacao.
     *
     * @param parametro (String) do cdStatusImportacao
     * @see #cdStatusImportacao
     */
    public final void setCdStatusImportacao(final String parametro) {
        this.cdStatusImportacao = parametro;
    }

    /**
     * Recupera codigo Ds status importacao.
     * 
     * @return (String) - Recupera codigo Ds status importacao
     */
    @Override
    public final String getDsStatusImportacao() {
        return this.dsStatusImportacao;
    }

    /**
     * P&otilde;e codigo Ds status importacao.
     * 
     * @param parametro
     *            (String) do Ds status importacao
     */
    public final void setDsStatusImportacao(final String parametro) {
        this.dsStatusImportacao = parametro;
    }

    /**
     * Recupera codigo Isin.
     *
     * @return (String) isin
     * @see #isin
     */
    public final String getIsin() {
        return this.isin;
    }

    /**
     * P&otilde;e codigo Isin.
     *
     * @param parametro (String) do isin
     * @see #isin
     */
    public final void setIsin(final String parametro) {
        this.isin = parametro;
    }

    /**
     * Recupera codigo Vl Previsto.
     *
     * @return (BigDecimal) vlPrevisto
     * @see #vlPrevisto
     */
    public final BigDecimal getVlPrevisto() {
        return this.vlPrevisto;
    }

    /**
     * P&otilde;e codigo Vl Previsto.
     *
     * @param parametro (BigDecimal) do vlPrevisto
     * @see #vlPrevisto
     */
    public final void setVlPrevisto(final BigDecimal parametro) {
        this.vlPrevisto = parametro;
    }

    /**
     * Recupera codigo Ic After Market.
     *
     * @return (String) icAfterMarket
     * @see #icAfterMarket
     */
    public final String getIcAfterMarket() {
        return this.icAfterMarket;
    }

    /**
     * P&otilde;e codigo Ic After Market.
     *
     * @param parametro (String) do icAfterMarket
     * @see #icAfterMarket
     */
    public final void setIcAfterMarket(final String parametro) {
        this.icAfterMarket = parametro;
    }

    /**
     * Recupera codigo Codclr.
     *
     * @return (String) codclr
     * @see #codclr
     */
    public final String getCodclr() {
        return this.codclr;
    }

    /**
     * P&otilde;e codigo Codclr.
     *
     * @param parametro (String) do codclr
     * @see #codclr
     */
    public final void setCodclr(final String parametro) {
        this.codclr = parametro;
    }

    /**
     * Recupera codigo Movimento Boleta.
     *
     * @return (Integer) idMovimentoBoleta
     * @see #idMovimentoBoleta
     */
    public final Integer getIdMovimentoBoleta() {
        return this.idMovimentoBoleta;
    }

    /**
     * P&otilde;e codigo Movimento Boleta.
     *
     * @param parametro (Integer) do idMovimentoBoleta
     * @see #idMovimentoBoleta
     */
    public final void setIdMovimentoBoleta(final Integer parametro) {
        this.idMovimentoBoleta = parametro;
    }

    /**
     * Recupera codigo Ds observacao.
     *
     * @return (String) dsObservacao
     * @see #dsObservacao
     */
    public final String getDsObservacao() {
        return this.dsObservacao;
    }

    /**
     * P&otilde;e codigo Ds observacao.
     *
     * @param parametro (String) do dsObservacao
     * @see #dsObservacao
     */
    public final void setDsObservacao(final String parametro) {
        this.dsObservacao = parametro;
    }

    /**
     * Recupera codigo Localcustodia.
     *
     * @return (String) cdLocalcustodia
     * @see #cdLocalcustodia
     */
    public final String getCdLocalcustodia() {
        return this.cdLocalcustodia;
    }

    /**
     * P&otilde;e codigo Localcustodia.
     *
     * @param parametro (String) do cdLocalcustodia
     * @see #cdLocalcustodia
     */
    public final void setCdLocalcustodia(final String parametro) {
        this.cdLocalcustodia = parametro;
    }

    /**
     * Recupera codigo Corretora Fisica.
     *
     * @return (String) cdCorretoraFisica
     * @see #cdCorretoraFisica
     */
    public final String getCdCorretoraFisica() {
        return this.cdCorretoraFisica;
    }

    /**
     * P&otilde;e codigo Corretora Fisica.
     *
     * @param parametro (String) do cdCorretoraFisica
     * @see #cdCorretoraFisica
     */
    public final void setCdCorretoraFisica(final String parametro) {
        this.cdCorretoraFisica = parametro;
    }

    /**
     * Recupera codigo Bolsa.
     *
     * @return (String) cdBolsa
     * @see #cdBolsa
     */
    public final String getCdBolsa() {
        return this.cdBolsa;
    }

    /**
     * P&otilde;e codigo Bolsa.
     *
     * @param parametro (String) do cdBolsa
     * @see #cdBolsa
     */
    public final void setCdBolsa(final String parametro) {
        this.cdBolsa = parametro;
    }

    /**
     * Recupera codigo Pc devol corretagem.
     *
     * @return (BigDecimal) pcDevolCorretagem
     * @see #pcDevolCorretagem
     */
    public final BigDecimal getPcDevolCorretagem() {
        return this.pcDevolCorretagem;
    }

    /**
     * P&otilde;e codigo Pc devol corretagem.
     *
     * @param parametro (BigDecimal) do pcDevolCorretagem
     * @see #pcDevolCorretagem
     */
    public final void setPcDevolCorretagem(final BigDecimal parametro) {
        this.pcDevolCorretagem = parametro;
    }

    /**
     * Recupera codigo Metod aloc.
     *
     * @return (String) sgMetodAloc
     * @see #sgMetodAloc
     */
    public final String getSgMetodAloc() {
        return this.sgMetodAloc;
    }

    /**
     * P&otilde;e codigo Metod aloc.
     *
     * @param parametro (String) do sgMetodAloc
     * @see #sgMetodAloc
     */
    public final void setSgMetodAloc(final String parametro) {
        this.sgMetodAloc = parametro;
    }

    /**
     * Get: cdRvImportacao.
     *
     * @return cdRvImportacao
     */
    public final Integer getCdRvImportacao() {
        return this.cdRvImportacao;
    }

    /**
     * Set: cdRvImportacao.
     *
     * @param cdRvImportacao the cd rv importacao
     */
    public final void setCdRvImportacao(final Integer cdRvImportacao) {
        this.cdRvImportacao = cdRvImportacao;
    }

    /**
     * Tratar campo Seq Id Movimento.
     *
     * @return (Integer) - Tratar campo Seq Id Movimento
     * @see #idMovimento
     */
    public final Integer getIdMovimento() {
        return this.idMovimento;
    }

    /**
     * P&otilde;e codigo Seq Id Movimento.
     *
     * @param idMovimento (Integer) do idMovimento
     * @see #idMovimento
     */
    public final void setIdMovimento(final Integer idMovimento) {
        this.idMovimento = idMovimento;
    }
    
    /**
     * Get: autorizador1.
     *
     * @return autorizador1
     */
    public String getAutorizador1() {
        return autorizador1;
    }

    /**
     * Set: autorizador1.
     *
     * @param autorizador1 the autorizador1
     */
    public void setAutorizador1(final String autorizador1) {
        this.autorizador1 = autorizador1;
    }

    /**
     * Get: autorizador2.
     *
     * @return autorizador2
     */
    public String getAutorizador2() {
        return autorizador2;
    }

    /**
     * Set: autorizador2.
     *
     * @param autorizador2 the autorizador2
     */
    public void setAutorizador2(final String autorizador2) {
        this.autorizador2 = autorizador2;
    }

    /**
     * Get: autorizador3.
     *
     * @return autorizador3
     */
    public String getAutorizador3() {
        return autorizador3;
    }

    /**
     * Set: autorizador3.
     *
     * @param autorizador3 the autorizador3
     */
    public void setAutorizador3(final String autorizador3) {
        this.autorizador3 = autorizador3;
    }
    
    /**
     * Checks if is flag link.
     *
     * @return true, if is flag link
     */
    public boolean isFlagLink() {
        // The flag is true when there is no status text and false only when the status begins with
        // the file structure failure message; the prefix comparison is case sensitive and exact.
        return (this.dsStatusImportacao == null || !this.dsStatusImportacao
                .startsWith("Falha na estrutura do arquivo."));
    }
}
