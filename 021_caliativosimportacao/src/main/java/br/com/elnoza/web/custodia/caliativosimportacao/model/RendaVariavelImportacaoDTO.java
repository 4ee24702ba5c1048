/*
 * Holds one imported variable-income movement record as a mutable bean, and the class is marked
 * deprecated. Values arrive in one of two ways. The 35-argument constructor runs the no-argument
 * constructor and then passes each argument to its setter, or the individual setters are called
 * afterwards. The full constructor sets the record fields but not the file line number, the status
 * flag, the movement id list or the three autorizador fields, so callers must set those
 * separately. Each accessor only reads or writes its own field, with no validation, conversion or
 * copying, so null and any string are stored exactly as given.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class RendaVariavelImportacaoDTO {

	private Integer codigoImportacao;
	private Date dataMovimento;
	private String codigoCliente;
	private String tipoMovimento;
	private String codigoPapel;
	private String icCompraVenda;
	private String corretora;
	private String codigoCorretoraAgente;
	private String codigoPraca;
	/**
	 * Quantities and amounts use Float, which keeps about seven significant digits: 16777217 is
	 * held as 16777216. A null argument passes straight through the constructor and setters into
	 * these fields.
	 */
	private Float qtdeMovimentada;
	private Float valorMovimentado;
	private Float valorTotal;
	private String icCorretagem;
	private String icDayTrade;
	private String codigoOperadorDigitacao;
	private String codigoTipoPapel;
	private Float valorRepasse;
	private String codigoSubSeg;
	private String baclrCdCodClr;
	private String balocustCdCodCC;
	private String codigoStatusRegistro;
	private String codigoStatusImportacao;
	private String descricaoStatusImportacao;
	/**
	 * The account id is a Long here, unlike the Integer-typed ids around it.
	 */
	private Long idConta;
	private String isin;
	private Float valorPrevisto;
	private String icAfterMarket;
	private String codClr;
	private Integer idMovimentoBoleta;
	private String descricaoObservacao;
	private String codigoLocalCustodia;
	private String codigoCorretoraFisica;
	private String codigoBolsa;
	private Float  pcDevolCorretagem;
	private String sgMetodAloc;
	/**
	 * The full constructor does not set this field, so it stays null until setNumeroLinhaArquivo
	 * is called.
	 */
	private Integer numeroLinhaArquivo;
	/**
	 * This field is a primitive, so it starts false and can never be null, unlike the
	 * wrapper-typed fields above.
	 */
	private boolean status;
	/**
	 * Initialised to an empty ArrayList so that a freshly built object returns a usable list.
	 * setLstIDMovimentos can later replace it with another list or with null.
	 */
	private List<Integer> lstIDMovimentos = new ArrayList<Integer>();
	/**
	 * Neither constructor sets the three autorizador fields, so they stay null until their setters
	 * run.
	 */
	private String autorizador1;
    private String autorizador2;
    private String autorizador3;
	
	/**
	 * Leaves every field at its default: wrapper and String fields null, status false, and the
	 * movement list empty.
	 */
	public RendaVariavelImportacaoDTO(){
	}
	
	/**
	 * The arguments are positional, and 25 of the 35 are String. Swapping two String arguments
	 * still compiles but stores the values in the wrong fields, so the call must follow this
	 * parameter order exactly.
	 */
	public RendaVariavelImportacaoDTO(Integer importacao,
            									Date data,
            									String cliente,
            									String tpMovimento,
            									String papel,
            									String icCompVenda,
            									String corr,
            									String corrAgente,
            									String praca,
            									Float qtdeMov,
            									Float valorMov,
            									Float total,
            									String icCorr,
            									String dayTrade,
            									String cdOpeDigitacao,
            									String cdTpPapel,
            									Float vlRepasse,
            									String cdSubSeg,
            									String baclrCdCodiClr,
            									String balocustCdCodiCC,
            									String cdStatusRegistro,
            									String cdStatusImportacao,
            									String desStatusImportacao,
            									Long conta,
            									String cdIsin,
            									Float vlPrevisto,
            									String afterMarket,
            									String codigoClr,
            									Integer idMovBoleta,
            									String observacao,
            									String cdLocalCustodia,
            									String cdCorretoraFisica,
            									String cdBolsa,
            									Float pcDevCorretagem,
            									String metodAloc){
		// Runs the no-argument constructor first. Since it adds nothing, the fields keep their
		// initial values, including the empty movement list.
		this();
		// Each value goes through its setter rather than a direct field write. Because those
		// setters are final, a subclass cannot override them to run its own code on a partly built
		// object.
		setCodigoImportacao(importacao);
		setDataMovimento(data);
		setCodigoCliente(cliente);
		setTipoMovimento(tpMovimento);
		setCodigoPapel(papel);
		setIcCompraVenda(icCompVenda);
		setCorretora(corr);
		setCodigoCorretoraAgente(corrAgente);
		setCodigoPraca(praca);
		setQtdeMovimentada(qtdeMov);
		setValorMovimentado(valorMov);
		setValorTotal(total);
		setIcCorretagem(icCorr);
		setIcDayTrade(dayTrade);
		setCodigoOperadorDigitacao(cdOpeDigitacao);
		setCodigoTipoPapel(cdTpPapel);
		setValorRepasse(vlRepasse);
		setCodigoSubSeg(cdSubSeg);
		setBaclrCdCodClr(baclrCdCodiClr);
		setBalocustCdCodCC(balocustCdCodiCC);
		setCodigoStatusRegistro(cdStatusRegistro);
		setCodigoStatusImportacao(cdStatusImportacao);
		setDescricaoStatusImportacao(desStatusImportacao);
		setIdConta(conta);
		setIsin(cdIsin);
		setValorPrevisto(vlPrevisto);
		setIcAfterMarket(afterMarket);
		setCodClr(codigoClr);
		setIdMovimentoBoleta(idMovBoleta);
		setDescricaoObservacao(observacao);
		setCodigoLocalCustodia(cdLocalCustodia);
		setCodigoCorretoraFisica(cdCorretoraFisica);
		setCodigoBolsa(cdBolsa);
		setPcDevolCorretagem(pcDevCorretagem);
		setSgMetodAloc(metodAloc);
	}
	
	public final Integer getCodigoImportacao() {
		return codigoImportacao;
	}
	
	public final void setCodigoImportacao(Integer parametro) {
		codigoImportacao = parametro;
	}
	
	/**
	 * Returns the stored java.util.Date itself. Date is mutable, so changing the returned object
	 * also changes this record's movement date.
	 */
	public final Date getDataMovimento() {
		return dataMovimento;
	}
	
	/**
	 * Stores the caller's Date reference, so later changes the caller makes to that Date show up
	 * here.
	 */
	public final void setDataMovimento(Date parametro) {
		dataMovimento = parametro;
	}
	
	public final String getCodigoCliente() {
		return codigoCliente;
	}
	
	public final void setCodigoCliente(String parametro) {
		codigoCliente = parametro;
	}
	
	public final String getTipoMovimento() {
		return tipoMovimento;
	}
	
	public final void setTipoMovimento(String parametro) {
		tipoMovimento = parametro;
	}
	
	public final String getCodigoPapel() {
		return codigoPapel;
	}
	
	public final void setCodigoPapel(String parametro) {
		codigoPapel = parametro;
	}
	
	public final String getIcCompraVenda() {
		return icCompraVenda;
	}
	
	public final void setIcCompraVenda(String parametro) {
		icCompraVenda = parametro;
	}
	
	public final String getCorretora() {
		return corretora;
	}
	
	public final void setCorretora(String parametro) {
		corretora = parametro;
	}
	
	public final String getCodigoCorretoraAgente() {
		return codigoCorretoraAgente;
	}
	
	public final void setCodigoCorretoraAgente(String parametro) {
		codigoCorretoraAgente = parametro;
	}
	
	public final String getCodigoPraca() {
		return codigoPraca;
	}
	
	public final void setCodigoPraca(String parametro) {
		codigoPraca = parametro;
	}
	
	/**
	 * Returns the boxed value, which may be null. Unboxing it into a float primitive then throws
	 * NullPointerException.
	 */
	public final Float getQtdeMovimentada() {
		return qtdeMovimentada;
	}
	
	public final void setQtdeMovimentada(Float parametro) {
		qtdeMovimentada = parametro;
	}
	
	public final Float getValorMovimentado() {
		return valorMovimentado;
	}
	
	public final void setValorMovimentado(Float parametro) {
		valorMovimentado = parametro;
	}
	
	public final Float getValorTotal() {
		return valorTotal;
	}
	
	public final void setValorTotal(Float parametro) {
		valorTotal = parametro;
	}
	
	public final String getIcCorretagem() {
		return icCorretagem;
	}
	
	public final void setIcCorretagem(String parametro) {
		icCorretagem = parametro;
	}
	
	public final String getIcDayTrade() {
		return icDayTrade;
	}
	
	public final void setIcDayTrade(String parametro) {
		icDayTrade = parametro;
	}
	
	public final String getCodigoOperadorDigitacao() {
		return codigoOperadorDigitacao;
	}
	
	
	public final void setCodigoOperadorDigitacao(String parametro) {
		codigoOperadorDigitacao = parametro;
	}
	
	public final String getCodigoTipoPapel() {
		return codigoTipoPapel;
	}
	
	public final void setCodigoTipoPapel(String parametro) {
		codigoTipoPapel = parametro;
	}
	
	public final Float getValorRepasse() {
		return valorRepasse;
	}
	
	public final void setValorRepasse(Float parametro) {
		valorRepasse = parametro;
	}
	
	public final String getCodigoSubSeg() {
		return codigoSubSeg;
	}
	
	public final void setCodigoSubSeg(String parametro) {
		codigoSubSeg = parametro;
	}
	
	public final String getBaclrCdCodClr() {
		return baclrCdCodClr;
	}
	
	public final void setBaclrCdCodClr(String parametro) {
		baclrCdCodClr = parametro;
	}

	public final String getBalocustCdCodCC() {
		return balocustCdCodCC;
	}
	
	public final void setBalocustCdCodCC(String parametro) {
		balocustCdCodCC = parametro;
	}

	public final String getCodigoStatusRegistro() {
		return codigoStatusRegistro;
	}
	
	public final void setCodigoStatusRegistro(String parametro) {
		codigoStatusRegistro = parametro;
	}
	
	public final String getCodigoStatusImportacao() {
		return codigoStatusImportacao;
	}
	
	public final void setCodigoStatusImportacao(String parametro) {
		codigoStatusImportacao = parametro;
	}
	
	public final String getDescricaoStatusImportacao() {
		return descricaoStatusImportacao;
	}
	
	public final void setDescricaoStatusImportacao(String parametro) {
		descricaoStatusImportacao = parametro;
	}
	
	public final Long getIdConta() {
		return idConta;
	}
	
	public final void setIdConta(Long parametro) {
		idConta = parametro;
	}

	public final String getIsin() {
		return isin;
	}
	
	public final void setIsin(String parametro) {
		isin = parametro;
	}	
	
	public final Float getValorPrevisto() {
		return valorPrevisto;
	}
	
	public final void setValorPrevisto(Float parametro) {
		valorPrevisto = parametro;
	}

	public final String getIcAfterMarket() {
		return icAfterMarket;
	}
	
	public final void setIcAfterMarket(String parametro) {
		icAfterMarket = parametro;
	}

	public final String getCodClr() {
		return codClr;
	}
	
	public final void setCodClr(String parametro) {
		codClr = parametro;
	}
	
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}
	
	public final void setIdMovimentoBoleta(Integer parametro) {
		idMovimentoBoleta = parametro;
	}

	public final String getDescricaoObservacao() {
		return descricaoObservacao;
	}
	
	public final void setDescricaoObservacao(String parametro) {
		descricaoObservacao = parametro;
	}
	
	public final String getCodigoLocalCustodia() {
		return codigoLocalCustodia;
	}
	
	public final void setCodigoLocalCustodia(String parametro) {
		codigoLocalCustodia = parametro;
	}

	public final String getCodigoCorretoraFisica() {
		return codigoCorretoraFisica;
	}
	
	public final void setCodigoCorretoraFisica(String parametro) {
		codigoCorretoraFisica = parametro;
	}

	public final String getCodigoBolsa() {
		return codigoBolsa;
	}
	
	public final void setCodigoBolsa(String parametro) {
		codigoBolsa = parametro;
	}

	public final Float getPcDevolCorretagem() {
		return pcDevolCorretagem;
	}	
	
	public final void setPcDevolCorretagem(Float parametro) {
		pcDevolCorretagem = parametro;
	}
	
	
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}
	
	public final void setSgMetodAloc(String parametro) {
		sgMetodAloc = parametro;
	}
	
	public final Integer getNumeroLinhaArquivo() {
		return numeroLinhaArquivo;
	}
	
	public final void setNumeroLinhaArquivo(Integer parametro) {
		numeroLinhaArquivo = parametro;
	}
		
	/**
	 * Returns false for any object whose setStatus has not been called with true.
	 */
	public final boolean isStatus(){
		return status;
	}
	
	public final void setStatus(boolean parametro){
		status = parametro;
	}
	
	/**
	 * Returns the held list itself, not a copy, so ids added through the result become part of
	 * this object.
	 */
	public final List<Integer> getLstIDMovimentos(){
		return lstIDMovimentos;
	}
	
	/**
	 * Keeps the given reference, so the caller and this object share one list afterwards. Passing
	 * null makes getLstIDMovimentos return null.
	 */
	public final void setLstIDMovimentos(List<Integer> parametro){
		lstIDMovimentos = parametro;
	}

    /**
     * Unlike the other accessors, the autorizador getters and setters are not final, so a subclass
     * may override them.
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
	
	
}
