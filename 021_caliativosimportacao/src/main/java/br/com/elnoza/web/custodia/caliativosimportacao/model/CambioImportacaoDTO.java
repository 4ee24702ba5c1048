package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Classe para importacao de instrucao de cambio
 */
public class CambioImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/**
	 * serialVersion
	 */
	private static final long serialVersionUID = 1L;

	/** cdImportacao */
	private Integer cdImportacao;

	/** mtmManualBaseDias */
	private String mtmManualBaseDias;

	/** cdCliente */
	private String cdCliente;

	/** cdContraparte */
	private String cdContraparte;

	/** cdContrato */
	private String cdContrato;

	/** DtIndexador */
	private String dtIndexador;

	/** sgEstrategia */
	private String sgEstrategia;

	/** cdLiquidacao */
	private String cdLiquidacao;

	/** codlcc */
	private String codlcc;

	/** sgModalidade */
	private String sgModalidade;

	/** cdMoedaCompra */
	private String cdMoedaCompra;

	/** cdMoedaVenda */
	private String cdMoedaVenda;

	/** cdParidadeAvaliacaoPl */
	private String cdParidadeAvaliacaoPl;

	/** cdParidadeMtm */
	private String cdParidadeMtm;

	/** cdPracaLiquidacao */
	private String cdPracaLiquidacao;

	/** cdPracaNegociacao */
	private String cdPracaNegociacao;

	/** cdStatusImportacao */
	private String cdStatusImportacao;

	/** cdStatusRegistro */
	private String cdStatusRegistro;

	/** codtlf */
	private Integer codtlf;

	/** dsStatusImportacao */
	private String dsStatusImportacao;

	/** DtLiquidaCompra */
	private Date dtLiquidaCompra;

	/** DtLiquidaVenda */
	private Date dtLiquidaVenda;

	/** DtMovimento */
	private Date dtMovimento;

	/** dtRecursos */
	private Date dtRecursos;

	/** dtVencimento */
	private Date dtVencimento;

	/** IcForward */
	private String icForward;

	/** IcPgtoForward */
	private String icPgtoForward;

	/** icPremioForward */
	private String icPremioForward;

	/** noDiasPgtoForward */
	private Double noDiasPgtoForward;

	/** VlCompra */
	private Double vlCompra;

	/** VlForward */
	private Double vlForward;

	/** vlParidade */
	private Double vlParidade;

	/** vlPremioForward */
	private Double vlPremioForward;

	/** vlResultado */
	private Double vlResultado;

	/** vlVenda */
	private Double vlVenda;

	// Boleta
	private Integer cdBoletaImportacao;
	/**
	 * idMovimentoBoleta and idMovimento are separate fields with separate accessors; setting one
	 * never changes the other.
	 */
	private Integer idMovimentoBoleta;

	private Integer idMovimento;

	/**
	 * descTipoLiquidacao, descPracaNegociacao, descPracaLiquidacao and descMtm are plain stored
	 * strings. Nothing here links them to cdLiquidacao, cdPracaNegociacao, cdPracaLiquidacao or
	 * cdParidadeMtm. Setting a code never refreshes any description, so whoever fills the DTO must
	 * keep each pair consistent.
	 */
	private String descTipoLiquidacao;

	private String descPracaNegociacao;

	private String descPracaLiquidacao;

	/**
	 * The three autorizador fields are independent: nothing here orders them, requires them to be
	 * filled in sequence, or checks that they differ.
	 */
	private String autorizador1;
	private String autorizador2;
	private String autorizador3;

	private String descMtm;

	/**
	 * dsObservacao's accessors sit at the end of the class and are not final. In
	 * AntecipacaoImportacaoDTO the equivalent accessors are final, so subclasses of the two DTOs
	 * differ in what they may override.
	 */
	private String dsObservacao;

	/**
	 * @return cdImportacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**
	 * @param parametro cdImportacao
	 */
	public final void setCdImportacao(Integer parametro) {
		this.cdImportacao = parametro;
	}

	/**
	 * @return the mtmManualBaseDias
	 */
	public final String getMtmManualBaseDias() {
		return this.mtmManualBaseDias;
	}

	/**
	 * Set: mtm manual base dias.
	 * 
	 * @param parametro
	 *            the new mtm manual base dias
	 */
	public final void setMtmManualBaseDias(String parametro) {
		this.mtmManualBaseDias = parametro;
	}

	/**
	 * @return the cdCliente
	 */
	public final String getCdCliente() {
		return this.cdCliente;
	}

	/**
	 * Set: cd cliente.
	 * 
	 * @param parametro
	 *            the new cd cliente
	 */
	public final void setCdCliente(String parametro) {
		this.cdCliente = parametro;
	}

	/**
	 * @return the cdContraparte
	 */
	public final String getCdContraparte() {
		return this.cdContraparte;
	}

	/**
	 * Set: cd contraparte.
	 * 
	 * @param parametro
	 *            the new cd contraparte
	 */
	public final void setCdContraparte(String parametro) {
		this.cdContraparte = parametro;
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
	 * @return the dtIndexador
	 */
	public final String getDtIndexador() {
		// dtIndexador is a String, unlike the Date-typed dt fields. No parsing or format check
		// happens here, so any text, including an empty string, is kept as is.
		return this.dtIndexador;
	}

	/**
	 * Set: dt Indexador.
	 * 
	 * @param parametro
	 *            the new dt Indexador
	 */
	public final void setDtIndexador(String parametro) {
		this.dtIndexador = parametro;
	}

	/**
	 * @return the sgEstrategia
	 */
	public final String getSgEstrategia() {
		return this.sgEstrategia;
	}

	/**
	 * Set: sg estrategia.
	 * 
	 * @param parametro
	 *            the new sg estrategia
	 */
	public final void setSgEstrategia(String parametro) {
		this.sgEstrategia = parametro;
	}

	/**
	 * @return the cdLiquidacao
	 */
	public final String getCdLiquidacao() {
		return this.cdLiquidacao;
	}

	/**
	 * Set: cd liquidacao.
	 * 
	 * @param parametro
	 *            the new cd liquidacao
	 */
	public final void setCdLiquidacao(String parametro) {
		this.cdLiquidacao = parametro;
	}

	/**
	 * @return the codlcc
	 */
	public final String getCodlcc() {
		return this.codlcc;
	}

	/**
	 * Set: codlcc.
	 * 
	 * @param parametro
	 *            the new codlcc
	 */
	public final void setCodlcc(String parametro) {
		this.codlcc = parametro;
	}

	/**
	 * @return the sgModalidade
	 */
	public final String getSgModalidade() {
		return this.sgModalidade;
	}

	/**
	 * Set: sg modalidade.
	 * 
	 * @param parametro
	 *            the new sg modalidade
	 */
	public final void setSgModalidade(String parametro) {
		this.sgModalidade = parametro;
	}

	/**
	 * @return the cdMoedaCompra
	 */
	public final String getCdMoedaCompra() {
		return this.cdMoedaCompra;
	}

	/**
	 * Set: cd moeda compra.
	 * 
	 * @param parametro
	 *            the new cd moeda compra
	 */
	public final void setCdMoedaCompra(String parametro) {
		this.cdMoedaCompra = parametro;
	}

	/**
	 * @return the cdMoedaVenda
	 */
	public final String getCdMoedaVenda() {
		return this.cdMoedaVenda;
	}

	/**
	 * Set: cd moeda venda.
	 * 
	 * @param parametro
	 *            the new cd moeda venda
	 */
	public final void setCdMoedaVenda(String parametro) {
		this.cdMoedaVenda = parametro;
	}

	/**
	 * @return the cdParidadeAvaliacaoPl
	 */
	public final String getCdParidadeAvaliacaoPl() {
		return this.cdParidadeAvaliacaoPl;
	}

	/**
	 * Set: cd paridade avaliacao pl.
	 * 
	 * @param parametro
	 *            the new cd paridade avaliacao pl
	 */
	public final void setCdParidadeAvaliacaoPl(String parametro) {
		this.cdParidadeAvaliacaoPl = parametro;
	}

	/**
	 * @return the cdParidadeMtm
	 */
	public final String getCdParidadeMtm() {
		return this.cdParidadeMtm;
	}

	/**
	 * Set: cd paridade mtm.
	 * 
	 * @param parametro
	 *            the new cd paridade mtm
	 */
	public final void setCdParidadeMtm(String parametro) {
		this.cdParidadeMtm = parametro;
	}

	/**
	 * @return the cdPracaLiquidacao
	 */
	public final String getCdPracaLiquidacao() {
		return this.cdPracaLiquidacao;
	}

	/**
	 * Set: cd praca liquidacao.
	 * 
	 * @param parametro
	 *            the new cd praca liquidacao
	 */
	public final void setCdPracaLiquidacao(String parametro) {
		this.cdPracaLiquidacao = parametro;
	}

	/**
	 * @return the cdPracaNegociacao
	 */
	public final String getCdPracaNegociacao() {
		return this.cdPracaNegociacao;
	}

	/**
	 * Set: cd praca negociacao.
	 * 
	 * @param parametro
	 *            the new cd praca negociacao
	 */
	public final void setCdPracaNegociacao(String parametro) {
		this.cdPracaNegociacao = parametro;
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
	 * @return the codtlf
	 */
	public final Integer getCodtlf() {
		// codtlf is an Integer while codlcc is a String, so the two codes cannot be compared or
		// swapped without conversion. A null codtlf throws NullPointerException if auto-unboxed to
		// int.
		return this.codtlf;
	}

	/**
	 * Set: codtlf.
	 * 
	 * @param parametro
	 *            the new codtlf
	 */
	public final void setCodtlf(Integer parametro) {
		this.codtlf = parametro;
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
	 * @return the dtLiquidaCompra
	 */
	public final Date getDtLiquidaCompra() {
		// Returns the stored Date reference itself, and the setter keeps the caller's reference.
		// The same holds for dtLiquidaVenda, dtMovimento, dtRecursos and dtVencimento. Mutating a
		// returned or passed-in Date changes this DTO as well.
		return this.dtLiquidaCompra;
	}

	/**
	 * Set: dt liquida compra.
	 * 
	 * @param parametro
	 *            the new dt liquida compra
	 */
	public final void setDtLiquidaCompra(Date parametro) {
		this.dtLiquidaCompra = parametro;
	}

	/**
	 * @return the dtLiquidaVenda
	 */
	public final Date getDtLiquidaVenda() {
		return this.dtLiquidaVenda;
	}

	/**
	 * Set: dt liquida venda.
	 * 
	 * @param parametro
	 *            the new dt liquida venda
	 */
	public final void setDtLiquidaVenda(Date parametro) {
		this.dtLiquidaVenda = parametro;
	}

	/**
	 * @return the dtMovimento
	 */
	public final Date getDtMovimento() {
		return this.dtMovimento;
	}

	/**
	 * Set: dt movimento.
	 * 
	 * @param parametro
	 *            the new dt movimento
	 */
	public final void setDtMovimento(Date parametro) {
		this.dtMovimento = parametro;
	}

	/**
	 * @return the dtRecursos
	 */
	public final Date getDtRecursos() {
		return this.dtRecursos;
	}

	/**
	 * Set: dt recursos.
	 * 
	 * @param parametro
	 *            the new dt recursos
	 */
	public final void setDtRecursos(Date parametro) {
		this.dtRecursos = parametro;
	}

	/**
	 * @return the dtVencimento
	 */
	public final Date getDtVencimento() {
		return this.dtVencimento;
	}

	/**
	 * Set: dt vencimento.
	 * 
	 * @param parametro
	 *            the new dt vencimento
	 */
	public final void setDtVencimento(Date parametro) {
		this.dtVencimento = parametro;
	}

	/**
	 * @return the icForward
	 */
	public final String getIcForward() {
		return this.icForward;
	}

	/**
	 * Set: ic forward.
	 * 
	 * @param parametro
	 *            the new ic forward
	 */
	public final void setIcForward(String parametro) {
		this.icForward = parametro;
	}

	/**
	 * @return the icPgtoForward
	 */
	public final String getIcPgtoForward() {
		return this.icPgtoForward;
	}

	/**
	 * Set: ic pgto forward.
	 * 
	 * @param parametro
	 *            the new ic pgto forward
	 */
	public final void setIcPgtoForward(String parametro) {
		this.icPgtoForward = parametro;
	}

	/**
	 * @return the IcPremioForward
	 */
	public final String getIcPremioForward() {
		return this.icPremioForward;
	}

	/**
	 * Set: ic premio forward.
	 * 
	 * @param parametro
	 *            the new ic premio forward
	 */
	public final void setIcPremioForward(String parametro) {
		this.icPremioForward = parametro;
	}

	/**
	 * @return idMovimentoBoleta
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
	 * @return the noDiasPgtoForward
	 */
	public final Double getNoDiasPgtoForward() {
		// noDiasPgtoForward is a Double, so a fractional or negative day count is accepted as is.
		// Converting it to an integer count truncates, e.g. 2.9 becomes 2.
		return this.noDiasPgtoForward;
	}

	/**
	 * Set: no dias pgto forward.
	 * 
	 * @param parametro
	 *            the new no dias pgto forward
	 */
	public final void setNoDiasPgtoForward(Double parametro) {
		this.noDiasPgtoForward = parametro;
	}

	/**
	 * @return the vlCompra
	 */
	public final Double getVlCompra() {
		// vlCompra, vlVenda, vlForward, vlParidade, vlPremioForward and vlResultado are Double.
		// They carry binary rounding, and a null value throws NullPointerException when
		// auto-unboxed to double.
		return this.vlCompra;
	}

	/**
	 * Set: vl compra.
	 * 
	 * @param parametro
	 *            the new vl compra
	 */
	public final void setVlCompra(Double parametro) {
		this.vlCompra = parametro;
	}

	/**
	 * @return the vlForward
	 */
	public final Double getVlForward() {
		return this.vlForward;
	}

	/**
	 * Set: vl forward.
	 * 
	 * @param parametro
	 *            the new vl forward
	 */
	public final void setVlForward(Double parametro) {
		this.vlForward = parametro;
	}

	/**
	 * @return the vlParidade
	 */
	public final Double getVlParidade() {
		return this.vlParidade;
	}

	/**
	 * Set: vl paridade.
	 * 
	 * @param parametro
	 *            the new vl paridade
	 */
	public final void setVlParidade(Double parametro) {
		this.vlParidade = parametro;
	}

	/**
	 * @return the vlPremioForward
	 */
	public final Double getVlPremioForward() {
		return this.vlPremioForward;
	}

	/**
	 * Set: vl premio forward.
	 * 
	 * @param parametro
	 *            the new vl premio forward
	 */
	public final void setVlPremioForward(Double parametro) {
		this.vlPremioForward = parametro;
	}

	/**
	 * @return the vlResultado
	 */
	public final Double getVlResultado() {
		return this.vlResultado;
	}

	/**
	 * Set: vl resultado.
	 * 
	 * @param parametro
	 *            the new vl resultado
	 */
	public final void setVlResultado(Double parametro) {
		this.vlResultado = parametro;
	}

	/**
	 * @return the vlVenda
	 */
	public final Double getVlVenda() {
		return this.vlVenda;
	}

	/**
	 * Set: vl venda.
	 * 
	 * @param parametro
	 *            the new vl venda
	 */
	public final void setVlVenda(Double parametro) {
		this.vlVenda = parametro;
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

	public final String getDescTipoLiquidacao() {
		return descTipoLiquidacao;
	}

	public final void setDescTipoLiquidacao(String descTipoLiquidacao) {
		this.descTipoLiquidacao = descTipoLiquidacao;
	}

	public final String getDescPracaNegociacao() {
		return descPracaNegociacao;
	}

	public final void setDescPracaNegociacao(String descPracaNegociacao) {
		this.descPracaNegociacao = descPracaNegociacao;
	}

	public final String getDescPracaLiquidacao() {
		return descPracaLiquidacao;
	}

	public final void setDescPracaLiquidacao(String descPracaLiquidacao) {
		this.descPracaLiquidacao = descPracaLiquidacao;
	}

	public final String getDescMtm() {
		return descMtm;
	}

	public final void setDescMtm(String descMtm) {
		this.descMtm = descMtm;
	}

	/**
	 * Unlike most accessors in this class, the autorizador accessors are not final, so a subclass
	 * can override them.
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
	public boolean isFlagLink() {

		// Returns true for a null or empty status and false only when the text begins with exactly
		// "Falha na estrutura do arquivo.". The match is case-sensitive and includes the final
		// period. Leading spaces, different casing or a missing period make it return true.
		if (dsStatusImportacao == null || !dsStatusImportacao.startsWith("Falha na estrutura do arquivo.")) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Not final, unlike nearly all other accessors here, so a subclass may override how the
	 * observation is read or stored.
	 */
	public String getDsObservacao() {
		return dsObservacao;
	}

	public void setDsObservacao(String dsObservacao) {
		this.dsObservacao = dsObservacao;
	}

}
