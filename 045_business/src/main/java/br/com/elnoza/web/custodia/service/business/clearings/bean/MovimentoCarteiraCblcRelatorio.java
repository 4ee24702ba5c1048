package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Report row that extends a CBLC portfolio movement with grouping data, a nested movement list and
 * pt-BR formatted forecast credit and debit values.
 */
public class MovimentoCarteiraCblcRelatorio extends MovimentoCarteiraCblc
	implements Serializable
{

	/**
	 * long serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Language and country codes combined into the pt-BR locale used by the formatted value
	 * getters.
	 */
	private static final String PT = "PT";
	
	/**
	 * String BR.
	 */
	private static final String BR = "BR";
	
	/**
	 * int numeroMovimento.
	 */
	private int numeroMovimento;
	
	
	/**
	 * Date dataMovimento.
	 */
	private Date dataMovimento;
	
	
	/**
	 * cdParticipante.
	 * 
	 * @serialField cdParticipante
	 */
	private String cdParticipante;

	/**
	 * dsParticipante.
	 * 
	 * @serialField dsParticipante
	 */
	private String dsParticipante;
	
	
	/**
	 * Date dataPrevistaLancamentoCblc.
	 * */
	private Date dataPrevistaLancamentoCblc;
	
	
	/**
	 * boolean novoGrupoLogico.
	 */
	private boolean novoGrupoLogico;
	
	
	/**
	 * Date dataFechamentoGrupoLogicoAnterior.
	 */
	private Date dataFechamentoGrupoLogicoAnterior;
	
	
	/**
	 * List<MovimentoCarteiraCblc> movimentoCarteiraCblcList.
	 */
	private List<MovimentoCarteiraCblc> movimentoCarteiraCblcList;
	
	
	
	/**
	 * BigDecimal valorLancamentoPrevistoCreditoCblc.
	 */
	private BigDecimal valorLancamentoPrevistoCreditoCblc;

	/**
	 * BigDecimal valorLancamentoPrevistoDebitoCblc.
	 */
	private BigDecimal valorLancamentoPrevistoDebitoCblc;
	
	
	/**
	 * @return cdParticipante
	 */
	public String getCdParticipante() {
		return cdParticipante;
	}

	/**
	 * @return cdParticipante - String.
	 */
	public final String getCdParticipanteFormatado(){
	    // Starts empty so a null code falls through to the branch that returns the raw field.
	    String codigoLimpo = "";
	    int tamanho = 0;

	    if ( cdParticipante != null )
	    {
	        codigoLimpo = cdParticipante.trim( );
	        tamanho = codigoLimpo.length( );
	    }


	    // Only codes of two or more characters get a separator, so the last character is split off
	    // as a check digit. For example " 12345 " becomes "1234-5".
	    if ( tamanho > 1 )
	    {
	        return codigoLimpo.substring( 0, tamanho - 1 )
	                + "-" + codigoLimpo.substring( tamanho - 1, tamanho );
	    }
	    else
	    {
	        // Null, empty and one-character codes are returned untrimmed, exactly as stored.
	        return cdParticipante;
	    }

	}


	
	/**
	 * @param cdParticipante the cdParticipante to set
	 */
	public void setCdParticipante(String pCdParticipante) {
		this.cdParticipante = pCdParticipante;
	}

	/**
	 * @return the dsParticipante
	 */
	public String getDsParticipante() {
		return dsParticipante;
	}

	/**
	 * @param dsParticipante the dsParticipante to set.
	 */
	public void setDsParticipante(String pDsParticipante) {
		this.dsParticipante = pDsParticipante;
	}

	
	/**
	 * @return the numeroMovimento
	 */
	public int getNumeroMovimento() {
		return this.numeroMovimento;
	}

	/**
	 * @param numeroMovimento the numeroMovimento to set
	 */
	public void setNumeroMovimento(int pNumeroMovimento) {
		this.numeroMovimento = pNumeroMovimento;
	}

	/**
	 * @return the dataMovimento
	 */
	public Date getDataMovimento() {
		return dataMovimento;
	}

	/**
	 * @param dataMovimento the dataMovimento to set
	 */
	public void setDataMovimento(Date pDataMovimento) {
		this.dataMovimento = pDataMovimento;
	}


	/**
	 * @return the novoGrupoLogico
	 */
	public boolean isNovoGrupoLogico() {
		return novoGrupoLogico;
	}

	/**
	 * @param novoGrupoLogico the novoGrupoLogico to set
	 */
	public void setNovoGrupoLogico(boolean pNovoGrupoLogico) {
		this.novoGrupoLogico = pNovoGrupoLogico;
	}

	/**
	 * @return the valorLancamentoPrevistoCreditoCblc
	 */
	public BigDecimal getValorLancamentoPrevistoCreditoCblc() {
		return valorLancamentoPrevistoCreditoCblc;
	}

	/**
	 * @return valor formatado no padr\u00e3o pt-BR - String
	 */
	public String getValorLancamentoPrevistoCreditoCblcFormatado( ){

		String retorno = null;

		// A new formatter is built on each call because NumberFormat instances are not
		// thread-safe. With pt-BR, 1234.5 prints as "1.234,5".
		NumberFormat nf = NumberFormat.getInstance(
			new Locale(PT,BR) );


		// A null value gives null, not an empty string, so callers must check for null.
		if ( valorLancamentoPrevistoCreditoCblc != null )
		{
			retorno = nf.format( valorLancamentoPrevistoCreditoCblc );
		}

		return retorno;

	}


	/**
	 * @param valorLancamentoPrevistoCreditoCblc the valorLancamentoPrevistoCreditoCblc to set
	 */
	public void setValorLancamentoPrevistoCreditoCblc(
		BigDecimal pValorLancamentoPrevistoCreditoCblc) {
		this.valorLancamentoPrevistoCreditoCblc = pValorLancamentoPrevistoCreditoCblc;
	}

	/**
	 * @return the valorLancamentoPrevistoDebitoCblc
	 */
	public BigDecimal getValorLancamentoPrevistoDebitoCblc() {
		return valorLancamentoPrevistoDebitoCblc;
	}

	/**
	 *
	 * @return valor formatado no padr\u00e3o pt-BR - String
	 */
	public String getValorLancamentoPrevistoDebitoCblcFormatado( ){
		String retorno = null;

		NumberFormat nf = NumberFormat.getInstance(
			new Locale(PT,BR) );


		// Same rule as the credit value: null stays null, and otherwise the value is formatted
		// with pt-BR grouping and decimal separators.
		if ( valorLancamentoPrevistoDebitoCblc != null ) {
			retorno = nf.format( valorLancamentoPrevistoDebitoCblc );
		}

		return retorno;
	}



	/**
	 * @param valorLancamentoPrevistoDebitoCblc the valorLancamentoPrevistoDebitoCblc to set
	 */
	public void setValorLancamentoPrevistoDebitoCblc(
		BigDecimal pValorLancamentoPrevistoDebitoCblc) {
		this.valorLancamentoPrevistoDebitoCblc = pValorLancamentoPrevistoDebitoCblc;
	}


	/**
	 * @return the dataPrevistaLancamentoCblc
	 */
	public Date getDataPrevistaLancamentoCblc() {
		return dataPrevistaLancamentoCblc;
	}


	/**
	 * @param dataPrevistaLancamentoCblc the dataPrevistaLancamentoCblc to set
	 */
	public void setDataPrevistaLancamentoCblc(Date pDataPrevistaLancamentoCblc) {
		this.dataPrevistaLancamentoCblc = pDataPrevistaLancamentoCblc;
	}


	/**
	 * @return the dataFechamentoGrupoLogicoAnterior
	 */
	public Date getDataFechamentoGrupoLogicoAnterior() {
		return dataFechamentoGrupoLogicoAnterior;
	}


	/**
	 * @param dataFechamentoGrupoLogicoAnterior the dataFechamentoGrupoLogicoAnterior to set
	 */
	public void setDataFechamentoGrupoLogicoAnterior(Date pDataFechamentoGrupoLogicoAnterior) {
		this.dataFechamentoGrupoLogicoAnterior = pDataFechamentoGrupoLogicoAnterior;
	}


	/**
	 * @return the movimentoCarteiraCblcList
	 */
	public List<MovimentoCarteiraCblc> getMovimentoCarteiraCblcList() {
		// Returns the stored list reference itself, so changes made by the caller affect this
		// object.
		return movimentoCarteiraCblcList;
	}


	/**
	 * @param movimentoCarteiraCblcList the movimentoCarteiraCblcList to set
	 */
	public void setMovimentoCarteiraCblcList(
		List<MovimentoCarteiraCblc> pMovimentoCarteiraCblcList) {
		this.movimentoCarteiraCblcList = pMovimentoCarteiraCblcList;
	}



}
