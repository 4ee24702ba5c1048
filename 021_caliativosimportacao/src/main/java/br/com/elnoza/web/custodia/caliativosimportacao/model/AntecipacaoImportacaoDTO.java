package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Holds one imported row, its import status and its boleta identifiers. Every setter stores its
 * argument as given, with no check or conversion, so any field may be null. The class is
 * Serializable with serialVersionUID fixed at 1L, so every field type must stay serializable.
 * Renaming, retyping or removing a field changes what older serialized instances deserialize into
 * without any version mismatch being reported.
 */
public class AntecipacaoImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * SerialVersion
	 */
	private static final long serialVersionUID = 1L;

	/** cdImportacao */
	private Integer cdImportacao;

	/** cdAgente */
	private String cdAgente;
	
	/** cdCodcli */
	private String cdCodcli;

	/** cdCodcor */
	private String cdCodcor;

	/** cdCodpap */
	private String cdCodpap;
	
	private Integer idConta;
	
	private String icCorretagem;

	/** cdContrato */
	private String cdContrato;

	/** cdLastro */
	private String cdLastro;

	/** cdOperacao */
	private String cdOperacao;

	/** cdStatusImportacao */
	private String cdStatusImportacao;

	/** cdStatusRegistro */
	private String cdStatusRegistro;

	/** cdSubseg */
	private String cdSubseg;

	/** cdTipoOperacao */
	private String cdTipoOperacao;

	/** cdTipoTit */
	private String cdTipoTit;

	/** compraTermo */
	private Double compraTermo;

	/** compraVista */
	private Double compraVista;
	
	/** dsObservacao */
	private String dsObservacao;
	
	/** dsStatusImportacao */
	private String dsStatusImportacao;

	/** dtMovto */
	private Date dtMovto;

	/** dtVencto */
	private Date dtVencto;

	/** financeiroTermo */
	private Double financeiroTermo;

	/** noPrazo */
	private Double noPrazo;

	/** pcDevolCorre */
	private Double pcDevolCorre;

	/** pcTaxaTermo */
	private Double pcTaxaTermo;

	/** qtQuantidade */
	private BigDecimal qtQuantidade;

	/** sgMetodAloc */
	private String sgMetodAloc;

	/** VendaTermo */
	private Double vendaTermo;

	/** vendaVista */
	private Double vendaVista;

	/** vlFinanceiro */
	private Double vlFinanceiro;

	/** vlPreco */
	private Double vlPreco;
	
	//Boleta
	private Integer cdBoletaImportacao;
	/**
	 * idMovimentoBoleta and idMovimento are separate fields with separate accessors; setting one
	 * never changes the other.
	 */
	private Integer idMovimentoBoleta;
	
	private Integer idMovimento;
	
	/**
	 * The three autorizador fields are independent: nothing here orders them, requires them to be
	 * filled in sequence, or checks that they differ.
	 */
	private String autorizador1;
	private String autorizador2;	
	private String autorizador3;

	/**
	 * @return cdImportacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**
	 * Set: cdImportacao.
	 * 
	 * @param parametro
	 *            the cd importacao
	 */
	public final void setCdImportacao(Integer parametro) {
		cdImportacao = parametro;
	}

	/**
	 * @return the cdAgente
	 */
	public final String getCdAgente() {
		return this.cdAgente;
	}

	/**
	 * Set: cd agente.
	 * 
	 * @param parametro
	 *            the new cd agente
	 */
	public final void setCdAgente(String parametro) {
		this.cdAgente = parametro;
	}

	/**
	 * @return the cdCodcli
	 */
	public final String getCdCodcli() {
		return this.cdCodcli;
	}

	/**
	 * Set: cd codcli.
	 * 
	 * @param parametro
	 *            the new cd codcli
	 */
	public final void setCdCodcli(String parametro) {
		this.cdCodcli = parametro;
	}

	/**
	 * @return the cd codcor
	 */
	public final String getCdCodcor() {
		return this.cdCodcor;
	}

	/**
	 * Set: cd codcor.
	 * 
	 * @param parametro
	 *            the new cd codcor
	 */
	public final void setCdCodcor(String parametro) {
		this.cdCodcor = parametro;
	}

	/**
	 * @return the cdCodpap
	 */
	public final String getCdCodpap() {
		return this.cdCodpap;
	}

	/**
	 * Set: cd codpap.
	 * 
	 * @param parametro
	 *            the new cd codpap
	 */
	public final void setCdCodpap(String parametro) {
		this.cdCodpap = parametro;
	}


	/**
	 * @return the cdContrato
	 */
	public final String getCdContrato() {
		return this.cdContrato;
	}

	/**
	 * Set: cd contrato.
	 * 
	 * @param parametro
	 *            the new cd contrato
	 */
	public final void setCdContrato(String parametro) {
		this.cdContrato = parametro;
	}

	/**
	 * @return the cdLastro
	 */
	public final String getCdLastro() {
		return this.cdLastro;
	}

	/**
	 * Set: cd lastro.
	 * 
	 * @param parametro
	 *            the new cd lastro
	 */
	public final void setCdLastro(String parametro) {
		this.cdLastro = parametro;
	}

	/**
	 * @return the cdOperacao
	 */
	public final String getCdOperacao() {
		return this.cdOperacao;
	}

	/**
	 * Set: cd operacao.
	 * 
	 * @param parametro
	 *            the new cd operacao
	 */
	public final void setCdOperacao(String parametro) {
		this.cdOperacao = parametro;
	}

	/**
	 * @return the cdStatusImportacao
	 */
	public final String getCdStatusImportacao() {
		return this.cdStatusImportacao;
	}

	/**
	 * Set: cd status importacao.
	 * 
	 * @param parametro
	 *            the new cd status importacao
	 */
	public final void setCdStatusImportacao(String parametro) {
		this.cdStatusImportacao = parametro;
	}

	/**
	 * @return the cdStatusRegistro
	 */
	public final String getCdStatusRegistro() {
		return this.cdStatusRegistro;
	}

	/**
	 * Set: cd status registro.
	 * 
	 * @param parametro
	 *            the new cd status registro
	 */
	public final void setCdStatusRegistro(String parametro) {
		this.cdStatusRegistro = parametro;
	}

	/**
	 * @return the cdSubseg
	 */
	public final String getCdSubseg() {
		return this.cdSubseg;
	}

	/**
	 * Set: cd subseg.
	 * 
	 * @param parametro
	 *            the new cd subseg
	 */
	public final void setCdSubseg(String parametro) {
		this.cdSubseg = parametro;
	}

	/**
	 * @return the cdTipoOperacao
	 */
	public final String getCdTipoOperacao() {
		return this.cdTipoOperacao;
	}

	/**
	 * Set: cd tipo operacao.
	 * 
	 * @param parametro
	 *            the new cd tipo operacao
	 */
	public final void setCdTipoOperacao(String parametro) {
		this.cdTipoOperacao = parametro;
	}

	/**
	 * @return the cdTipoTit
	 */
	public final String getCdTipoTit() {
		return this.cdTipoTit;
	}

	/**
	 * Set: cd tipo tit.
	 * 
	 * @param parametro
	 *            the new cd tipo tit
	 */
	public final void setCdTipoTit(String parametro) {
		this.cdTipoTit = parametro;
	}

	/**
	 * @return the compraTermo
	 */
	public final Double getCompraTermo() {
		return this.compraTermo;
	}

	/**
	 * Set: compra termo.
	 * 
	 * @param parametro
	 *            the new compra termo
	 */
	public final void setCompraTermo(Double parametro) {
		this.compraTermo = parametro;
	}

	/**
	 * @return the compraVista
	 */
	public final Double getCompraVista() {
		return this.compraVista;
	}

	/**
	 * Set: compra vista.
	 * 
	 * @param parametro
	 *            the new compra vista
	 */
	public final void setCompraVista(Double parametro) {
		this.compraVista = parametro;
	}

	/**
	 * @return the dsObservacao
	 */
	public final String getDsObservacao() {
		return this.dsObservacao;
	}

	/**
	 * Set: ds observacao.
	 * 
	 * @param parametro
	 *            the new ds observacao
	 */
	public final void setDsObservacao(String parametro) {
		this.dsObservacao = parametro;
	}
	

	/**
	 * @return dsStatusImportacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		// Overrides a supertype method and is final. isFlagLink therefore reads the same value any
		// caller of this getter sees, even though it uses the field directly.
		return dsStatusImportacao;
	}

	/**
	 * @param parametro
	 */
	public final void setDsStatusImportacao(String parametro) {
		dsStatusImportacao = parametro;
	}

	/**
	 * @return the dtMovto
	 */
	public final Date getDtMovto() {
		// Returns the stored Date reference itself, and the setter keeps the caller's reference.
		// Mutating either Date changes this DTO's value too; the same holds for dtVencto.
		return this.dtMovto;
	}

	/**
	 * Set: dt movto.
	 * 
	 * @param parametro
	 *            the new dt movto
	 */
	public final void setDtMovto(Date parametro) {
		this.dtMovto = parametro;
	}

	/**
	 * @return the dtVencto
	 */
	public final Date getDtVencto() {
		return this.dtVencto;
	}

	/**
	 * Set: dt vencto.
	 * 
	 * @param parametro
	 *            the new dt vencto
	 */
	public final void setDtVencto(Date parametro) {
		this.dtVencto = parametro;
	}

	/**
	 * @return the financeiroTermo
	 */
	public final Double getFinanceiroTermo() {
		return this.financeiroTermo;
	}

	/**
	 * Set: financeiro termo.
	 * 
	 * @param parametro
	 *            the new financeiro termo
	 */
	public final void setFinanceiroTermo(Double parametro) {
		this.financeiroTermo = parametro;
	}

	/**
	 * @return IC_CORRETAGEM
	 */
	public final String getIcCorretagem() {
		return this.icCorretagem;
	}

	/**
	 * @param parametro IC_CORRETAGEM
	 */
	public final void setIcCorretagem(String parametro) {
		this.icCorretagem = parametro;
	}
	
	/**
	 * @return IdConta
	 */
	public final Integer getIdConta() {
		return this.idConta;
	}

	/**
	 * @param parametro idConta
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}
	
	/**
	 * @return IdMovimentoBoleta
	 */
	public final Integer getIdMovimentoBoleta() {
		return this.idMovimentoBoleta;
	}

	/**
	 * @param parametro idMovimentoBoleta
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	/**
	 * @return the noPrazo
	 */
	public final Double getNoPrazo() {
		return this.noPrazo;
	}

	/**
	 * Set: no prazo.
	 * 
	 * @param parametro
	 *            the new no prazo
	 */
	public final void setNoPrazo(Double parametro) {
		this.noPrazo = parametro;
	}

	/**
	 * @return the pcDevolCorre
	 */
	public final Double getPcDevolCorre() {
		return this.pcDevolCorre;
	}

	/**
	 * Set: pc devol corre.
	 * 
	 * @param parametro
	 *            the new pc devol corre
	 */
	public final void setPcDevolCorre(Double parametro) {
		this.pcDevolCorre = parametro;
	}

	/**
	 * @return the pcTaxaTermo
	 */
	public final Double getPcTaxaTermo() {
		return this.pcTaxaTermo;
	}

	/**
	 * Set: pc taxa termo.
	 * 
	 * @param parametro
	 *            the new pc taxa termo
	 */
	public final void setPcTaxaTermo(Double parametro) {
		this.pcTaxaTermo = parametro;
	}

	/**
	 * @return the qtQuantidade
	 */
	public final BigDecimal getQtQuantidade() {
		// qtQuantidade is the only BigDecimal here; the other amounts are Double. Mixing them in
		// arithmetic needs an explicit conversion, and the Double values carry binary rounding,
		// e.g. 0.1 + 0.2 gives 0.30000000000000004.
		return this.qtQuantidade;
	}

	/**
	 * Set: qt quantidade.
	 * 
	 * @param parametro
	 *            the new qt quantidade
	 */
	public final void setQtQuantidade(BigDecimal parametro) {
		this.qtQuantidade = parametro;
	}

	/**
	 * @return the sgMetodAloc
	 */
	public final String getSgMetodAloc() {
		return this.sgMetodAloc;
	}

	/**
	 * Set: sg metod aloc.
	 * 
	 * @param parametro
	 *            the new sg metod aloc
	 */
	public final void setSgMetodAloc(String parametro) {
		this.sgMetodAloc = parametro;
	}

	/**
	 * @return the vendaTermo
	 */
	public final Double getVendaTermo() {
		return this.vendaTermo;
	}

	/**
	 * Set: venda termo.
	 * 
	 * @param parametro
	 *            the new venda termo
	 */
	public final void setVendaTermo(Double parametro) {
		this.vendaTermo = parametro;
	}

	/**
	 * @return the vendaVista
	 */
	public final Double getVendaVista() {
		return this.vendaVista;
	}

	/**
	 * Set: venda vista.
	 * 
	 * @param parametro
	 *            the new venda vista
	 */
	public final void setVendaVista(Double parametro) {
		this.vendaVista = parametro;
	}

	/**
	 * @return the vlFinanceiro
	 */
	public final Double getVlFinanceiro() {
		return this.vlFinanceiro;
	}

	/**
	 * Set: vl financeiro.
	 * 
	 * @param parametro
	 *            the new vl financeiro
	 */
	public final void setVlFinanceiro(Double parametro) {
		this.vlFinanceiro = parametro;
	}

	/**
	 * @return the vlPreco
	 */
	public final Double getVlPreco() {
		return this.vlPreco;
	}

	/**
	 * Set: vl preco.
	 * 
	 * @param parametro
	 *            the new vl preco
	 */
	public final void setVlPreco(Double parametro) {
		this.vlPreco = parametro;
	}
	
	/**
	 * @return the cdBoletaImportacao
	 */
	public final Integer getCdBoletaImportacao() { 
		return cdBoletaImportacao; 
	} 
	
	/**
	 * @param cdBoletaImportacao
	 */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) { 
		this.cdBoletaImportacao = cdBoletaImportacao; 
	}
	
	public final Integer getIdMovimento() {
		return idMovimento;
	}

	public final void setIdMovimento(Integer idMovimento) {
		this.idMovimento = idMovimento;
	}
	
	/**
	 * Unlike the other accessors in this class, the autorizador accessors are not final, so a
	 * subclass can override them.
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
	 * @return false when the import failed because of the file structure
	 */
	public boolean isFlagLink(){
			
			// Returns true for a null or empty status and false only when the text begins with
			// exactly "Falha na estrutura do arquivo.". The match is case-sensitive and includes
			// the final period. A status with a leading space, different casing or no period does
			// not count as this failure and yields true.
			if(dsStatusImportacao == null || !dsStatusImportacao.startsWith("Falha na estrutura do arquivo.")){
				return true;
			}else{
				return false;
			}
		
		}
	
}
