package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The Class CotasFundosImportacaoDTO.
 */
public class CotasFundosImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

    /**
     * The serial version stays fixed at 1, so a serialized copy of an older layout still
     * deserializes after fields change: fields it lacks come back null and fields it has but this
     * class dropped are ignored.
     */
    private static final long serialVersionUID = 1L;

    /** The cd importacao. */
    private Integer cdImportacao;

    /** The cd cetip. */
    private String cdCetip;

    /** The cd cetip selic parte. */
    private String cdCetipSelicParte;

    /** The cd contraparte. */
    private String cdContraparte;

    /** The cd contraparte cetip selic. */
    private String cdContraparteCetipSelic;

    /** The cd cotista. */
    private String cdCotista;

    /** The cd fundo. */
    private String cdFundo;

    /** The cd fundo mnemonico. */
    private String cdFundoMnemonico;

    /** The cd isin. */
    private String cdIsin;

    /** The cd operacao. */
    private String cdOperacao;

    /** The cd prioridade. */
    private String cdPrioridade;

    /** The cd status importacao. */
    private String cdStatusImportacao;

    /** The cd status registro. */
    private String cdStatusRegistro;

    /** The cd subseg. */
    private String cdSubseg;

    /** The cd tipo. */
    private String cdTipo;

    /** The cd tipofundo. */
    private String cdTipofundo;

    /** The cd tiporesgate. */
    private String cdTiporesgate;

    /** The codclr. */
    private String codclr;

    /** The codtlf. */
    private Integer codtlf;

    /** The desc tlf. */
    private String descTlf;

    /** The dd liquid fin saida. */
    private Integer ddLiquidFinSaida;

    /** The ds observacao. */
    private String dsObservacao;

    /** The ds status importacao. */
    private String dsStatusImportacao;

    /** The dt aplicacao original. */
    private Date dtAplicacaoOriginal;

    /** The dt movimento. */
    private Date dtMovimento;

    /** The fdmov id. */
    private Integer fdmovId;

    /** The hr partida. */
    private Date hrPartida;

    /** The id conta. */
    private Integer idConta;

    /** The id movimento boleta. */
    private Integer idMovimentoBoleta;

    /** The vl pu. */
    private Double vlPu;

    /** The qt cotas. */
    private Double qtCotas;

    /** The sg produto. */
    private String sgProduto;

    /** The tp fundo. */
    private String tpFundo;

    /** The vl bruto. */
    private Double vlBruto;

    /** The vl cota. */
    private Double vlCota;

    /** The vl ir. */
    private Double vlIr;

    /**
     * These five fields carry no Javadoc; the accessors further down keep the same names,
     * including the capitalised IcUtcorFdo.
     */
    private String nmFundo;
    /**
     * The field name starts with a capital letter while its accessors are
     * getIcUtcorFdo/setIcUtcorFdo, so bean introspection sees a property called icUtcorFdo, not
     * the field name.
     */
    private String IcUtcorFdo;
    private Integer cdBoletaImportacao;
    private Integer idMovimento;
    private String descClr;
    
    /**
	 * @return descClr - Desc Clr
	 */
    public final String getDescClr(){
		return descClr;
	}

	
	/**
	 * @param value - Desc Clr
	 */
	public final void setDescClr(String value){
		this.descClr = value;
	}

	/**
	 * @return descTlf - Desc Tlf
	 */
    public final String getDescTlf(){
		return descTlf;
	}
	
	
	/**
	 * @param value - Desc Tlf
	 */
	public final void setDescTlf(String value){
		this.descTlf = value;
	}

	/**
	 * Payee fields are plain strings with no format checks here; whatever the caller sets is kept
	 * as is.
	 */
	private String nmFavAgencia;
	private String nmFavBanco;
	private String nmFavCnpjCpf;
	private String nmFavConta;
	private String nmFavDv;
	private String nmFavorecido;
	private String sgCnpjCprf;
	
	/**
	 * The three authorizer slots are independent strings; nothing in this class enforces an order
	 * or a distinctness between them.
	 */
	private String autorizador1;
	private String autorizador2;
	private String autorizador3;

	/**
	 * @return cd importacao
	 */
	public final Integer getCdImportacao() {
	    return cdImportacao;
	}

	/**
	 * @param parametro cd importacao
	 */
	public final void setCdImportacao(Integer parametro) {
	    this.cdImportacao = parametro;
	}

	/**
	 * @return cd cetip
	 */
	public final String getCdCetip() {
	    return cdCetip;
	}

	/**
	 * @param parametro cd cetip
	 */
	public final void setCdCetip(String parametro) {
	    this.cdCetip = parametro;
	}

	/**
	 * @return cd cetip selic parte
	 */
	public final String getCdCetipSelicParte() {
	    return cdCetipSelicParte;
	}

	/**
	 * @param parametro cd cetip selic parte
	 */
	public final void setCdCetipSelicParte(String parametro) {
	    this.cdCetipSelicParte = parametro;
	}

	/**
	 * @return cd contraparte
	 */
	public final String getCdContraparte() {
	    return cdContraparte;
	}

	/**
	 * @param parametro cd contraparte
	 */
	public final void setCdContraparte(String parametro) {
	    this.cdContraparte = parametro;
	}

	/**
	 * @return cd contraparte cetip selic
	 */
	public final String getCdContraparteCetipSelic() {
	    return cdContraparteCetipSelic;
	}

	/**
	 * @param parametro cd contraparte cetip selic
	 */
	public final void setCdContraparteCetipSelic(String parametro) {
	    this.cdContraparteCetipSelic = parametro;
	}

	/**
	 * @return cd cotista
	 */
	public final String getCdCotista() {
	    return cdCotista;
	}

	/**
	 * @param parametro cd cotista
	 */
	public final void setCdCotista(String parametro) {
	    this.cdCotista = parametro;
	}

	/**
	 * @return cd fundo
	 */
	public final String getCdFundo() {
	    return cdFundo;
	}

	/**
	 * @param parametro cd fundo
	 */
	public final void setCdFundo(String parametro) {
	    this.cdFundo = parametro;
	}

	/**
	 * @return cd fundo mnemonico
	 */
	public final String getCdFundoMnemonico() {
	    return cdFundoMnemonico;
	}

	/**
	 * @param parametro cd fundo mnemonico
	 */
	public final void setCdFundoMnemonico(String parametro) {
	    this.cdFundoMnemonico = parametro;
	}

	/**
	 * @return cd isin
	 */
	public final String getCdIsin() {
	    return cdIsin;
	}

	/**
	 * @param parametro cd isin
	 */
	public final void setCdIsin(String parametro) {
	    this.cdIsin = parametro;
	}

	/**
	 * @return cd operacao
	 */
	public final String getCdOperacao() {
	    return cdOperacao;
	}

	/**
	 * @param parametro cd operacao
	 */
	public final void setCdOperacao(String parametro) {
	    this.cdOperacao = parametro;
	}

	/**
	 * @return cd prioridade
	 */
	public final String getCdPrioridade() {
	    return cdPrioridade;
	}

	/**
	 * @param parametro cd prioridade
	 */
	public final void setCdPrioridade(String parametro) {
	    this.cdPrioridade = parametro;
	}

	/**
	 * @return cd status importacao
	 */
	public final String getCdStatusImportacao() {
	    return cdStatusImportacao;
	}

	/**
	 * @param parametro cd status importacao
	 */
	public final void setCdStatusImportacao(String parametro) {
	    this.cdStatusImportacao = parametro;
	}

	/**
	 * @return cd status registro
	 */
	public final String getCdStatusRegistro() {
	    return cdStatusRegistro;
	}

	/**
	 * @param parametro cd status registro
	 */
	public final void setCdStatusRegistro(String parametro) {
	    this.cdStatusRegistro = parametro;
	}

	/**
	 * @return cd subseg
	 */
	public final String getCdSubseg() {
	    return cdSubseg;
	}

	/**
	 * @param parametro cd subseg
	 */
	public final void setCdSubseg(String parametro) {
	    this.cdSubseg = parametro;
	}

	/**
	 * @return cd tipo
	 */
	public final String getCdTipo() {
	    return cdTipo;
	}

	/**
	 * @param parametro cd tipo
	 */
	public final void setCdTipo(String parametro) {
	    this.cdTipo = parametro;
	}

	/**
	 * @return cd tipofundo
	 */
	public final String getCdTipofundo() {
	    return cdTipofundo;
	}

	/**
	 * @param parametro cd tipofundo
	 */
	public final void setCdTipofundo(String parametro) {
	    this.cdTipofundo = parametro;
	}

	/**
	 * @return cd tiporesgate
	 */
	public final String getCdTiporesgate() {
	    return cdTiporesgate;
	}

	/**
	 * @param parametro cd tiporesgate
	 */
	public final void setCdTiporesgate(String parametro) {
	    this.cdTiporesgate = parametro;
	}

	/**
	 * @return codclr
	 */
	public final String getCodclr() {
	    return codclr;
	}

	/**
	 * @param parametro codclr
	 */
	public final void setCodclr(String parametro) {
	    this.codclr = parametro;
	}

	/**
	 * @return codtlf
	 */
	public final Integer getCodtlf() {
	    return codtlf;
	}

	/**
	 * @param parametro codtlf
	 */
	public final void setCodtlf(Integer parametro) {
	    this.codtlf = parametro;
	}

	/**
	 * @return dd liquid fin saida
	 */
	public final Integer getDdLiquidFinSaida() {
	    return ddLiquidFinSaida;
	}

	/**
	 * @param parametro dd liquid fin saida
	 */
	public final void setDdLiquidFinSaida(Integer parametro) {
	    this.ddLiquidFinSaida = parametro;
	}

	/**
	 * @return ds observacao
	 */
	public final String getDsObservacao() {
	    return dsObservacao;
	}

	/**
	 * @param parametro ds observacao
	 */
	public final void setDsObservacao(String parametro) {
	    this.dsObservacao = parametro;
	}

	/**
	 * @return ds status importacao
	 */
	@Override
	public final String getDsStatusImportacao() {
	    return dsStatusImportacao;
	}

	/**
	 * @param parametro ds status importacao
	 */
	public final void setDsStatusImportacao(String parametro) {
	    this.dsStatusImportacao = parametro;
	}

	/**
	 * @return dt aplicacao original
	 */
	public final Date getDtAplicacaoOriginal() {
	    return dtAplicacaoOriginal;
	}

	/**
	 * @param parametro dt aplicacao original
	 */
	public final void setDtAplicacaoOriginal(Date parametro) {
	    this.dtAplicacaoOriginal = parametro;
	}

	/**
	 * @return dt movimento
	 */
	public final Date getDtMovimento() {
	    return dtMovimento;
	}

	/**
	 * @param parametro dt movimento
	 */
	public final void setDtMovimento(Date parametro) {
	    this.dtMovimento = parametro;
	}

	/**
	 * @return fdmov id
	 */
	public final Integer getFdmovId() {
	    return fdmovId;
	}

	/**
	 * @param parametro fdmov id
	 */
	public final void setFdmovId(Integer parametro) {
	    this.fdmovId = parametro;
	}

	/**
	 * @return hr partida
	 */
	public final Date getHrPartida() {
	    return hrPartida;
	}

	/**
	 * @param parametro hr partida
	 */
	public final void setHrPartida(Date parametro) {
	    this.hrPartida = parametro;
	}

	/**
	 * @return id conta
	 */
	public final Integer getIdConta() {
	    return idConta;
	}

	/**
	 * @param parametro id conta
	 */
	public final void setIdConta(Integer parametro) {
	    this.idConta = parametro;
	}

	/**
	 * @return id movimento boleta
	 */
	public final Integer getIdMovimentoBoleta() {
	    return idMovimentoBoleta;
	}

	/**
	 * @param parametro id movimento boleta
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
	    this.idMovimentoBoleta = parametro;
	}

	/**
	 * @return vl pu
	 */
	public final Double getVlPu() {
	    return vlPu;
	}

	/**
	 * @param parametro vl pu
	 */
	public final void setVlPu(Double parametro) {
	    this.vlPu = parametro;
	}

	/**
	 * @return qt cotas
	 */
	public final Double getQtCotas() {
	    return qtCotas;
	}

	/**
	 * @param parametro qt cotas
	 */
	public final void setQtCotas(Double parametro) {
	    this.qtCotas = parametro;
	}

	/**
	 * @return sg produto
	 */
	public final String getSgProduto() {
	    return sgProduto;
	}

	/**
	 * @param parametro sg produto
	 */
	public final void setSgProduto(String parametro) {
	    this.sgProduto = parametro;
	}

	/**
	 * @return tp fundo
	 */
	public final String getTpFundo() {
	    return tpFundo;
	}

	/**
	 * @param parametro tp fundo
	 */
	public final void setTpFundo(String parametro) {
	    this.tpFundo = parametro;
	}

	/**
	 * @return vl bruto
	 */
	public final Double getVlBruto() {
	    return vlBruto;
	}

	/**
	 * @param parametro vl bruto
	 */
	public final void setVlBruto(Double parametro) {
	    this.vlBruto = parametro;
	}

	/**
	 * @return vl cota
	 */
	public final Double getVlCota() {
	    return vlCota;
	}

	/**
	 * @param parametro vl cota
	 */
	public final void setVlCota(Double parametro) {
	    this.vlCota = parametro;
	}

	/**
	 * @return vl ir
	 */
	public final Double getVlIr() {
	    return vlIr;
	}

	/**
	 * @param parametro vl ir
	 */
	public final void setVlIr(Double parametro) {
	    this.vlIr = parametro;
	}

    /**
     * @return the nmFundo
     */
    public final String getNmFundo() {
        return nmFundo;
    }

    /**
     * @param nmFundo the nmFundo to set
     */
    public final void setNmFundo(String nmFundo) {
        this.nmFundo = nmFundo;
    }

	public final String getIcUtcorFdo() {
		return IcUtcorFdo;
	}

	public final void setIcUtcorFdo(String icUtcorFdo) {
		IcUtcorFdo = icUtcorFdo;
	}

	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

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
     * @return autorizador1
     */
	public String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * 
	 * @param autorizador1
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

    /**
     * @return autorizador2
     */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * 
	 * @param autorizador2
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

    /**
     * @return autorizador3
     */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * 
	 * @param autorizador3
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}
	
	/**
	 * @return flagLink - Flag Link
	 */
	public boolean isFlagLink() {
		// && binds tighter than ||, so this reads (status starts with the structure-failure text)
		// OR isFlagCheck(). A null status skips the prefix test but can still hide the link when
		// isFlagCheck() is true; with a null status isFlagCheck() is false, so the result is true.
		if (dsStatusImportacao != null
				&& dsStatusImportacao
						.startsWith("Falha na estrutura do arquivo.")
				|| this.isFlagCheck()) {
			return false;
		}
		return true;
	}
	
	/**
	 * @return flagCheck - Flag Check
	 */
	public boolean isFlagCheck() {
		// Unlike isFlagLink, this looks for the text anywhere in the status, not only at its
		// start; a null status gives false.
		if (dsStatusImportacao != null
				&& dsStatusImportacao
						.contains("Essa operação incide IOF.")){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * @return the sgCnpjCprf
	 */
	public String getSgCnpjCprf() {
		return sgCnpjCprf;
	}

	/**
	 * @param sgCnpjCprf the sgCnpjCprf to set
	 */
	public void setSgCnpjCprf(String sgCnpjCprf) {
		this.sgCnpjCprf = sgCnpjCprf;
	}

	/**
	 * @return the nmFavorecido
	 */
	public String getNmFavorecido() {
		return nmFavorecido;
	}

	/**
	 * @param nmFavorecido the nmFavorecido to set
	 */
	public void setNmFavorecido(String nmFavorecido) {
		this.nmFavorecido = nmFavorecido;
	}

	/**
	 * @return the nmFavDv
	 */
	public String getNmFavDv() {
		return nmFavDv;
	}

	/**
	 * @param nmFavDv the nmFavDv to set
	 */
	public void setNmFavDv(String nmFavDv) {
		this.nmFavDv = nmFavDv;
	}

	/**
	 * @return the nmFavConta
	 */
	public String getNmFavConta() {
		return nmFavConta;
	}

	/**
	 * @param nmFavConta the nmFavConta to set
	 */
	public void setNmFavConta(String nmFavConta) {
		this.nmFavConta = nmFavConta;
	}

	/**
	 * @return the nmFavCnpjCpf
	 */
	public String getNmFavCnpjCpf() {
		return nmFavCnpjCpf;
	}

	/**
	 * @param nmFavCnpjCpf the nmFavCnpjCpf to set
	 */
	public void setNmFavCnpjCpf(String nmFavCnpjCpf) {
		this.nmFavCnpjCpf = nmFavCnpjCpf;
	}

	/**
	 * @return the nmFavBanco
	 */
	public String getNmFavBanco() {
		return nmFavBanco;
	}

	/**
	 * @param nmFavBanco the nmFavBanco to set
	 */
	public void setNmFavBanco(String nmFavBanco) {
		this.nmFavBanco = nmFavBanco;
	}

	/**
	 * @return the nmFavAgencia
	 */
	public String getNmFavAgencia() {
		return nmFavAgencia;
	}

	/**
	 * @param nmFavAgencia the nmFavAgencia to set
	 */
	public void setNmFavAgencia(String nmFavAgencia) {
		this.nmFavAgencia = nmFavAgencia;
	}

}
