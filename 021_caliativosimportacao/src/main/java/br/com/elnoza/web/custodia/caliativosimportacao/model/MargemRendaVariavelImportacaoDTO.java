package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO do movimento : bover_margem_rvari_imprt
 */

public class MargemRendaVariavelImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/** serialVersionUID **/
	private static final long serialVersionUID = 1L;

	/** cd_importacao **/
	private Integer cdImportacao;
	
	/** bablq_cd **/
	private String bablqCd;
	
	/** baclr_cd_codclr **/
	private String baclrCdCodclr;
	
	/** cd_conta_destino **/
	private String cdContaDestino;
	
	/** cd_conta_origem **/
	private String cdContaOrigem;
	
	/** cd_oper_externo **/
	private String cdOperExterno;
	
	/** cd_praca **/
	private String cdPraca;
	
	/** cd_status_importacao **/
	private String cdStatusImportacao;
	
	/** cd_status_registro **/
	private String cdStatusRegistro;
	
	/**clcli_cd **/
	private String clcliCd;
	
	/** ds_observacao **/
	private String dsObservacao;
	
	/** ds_status_importacao **/
	private String dsStatusImportacao;
	
	/** dt_movimento **/
	private Date dtMovimento;
	
	/** ic **/
	private String ic;
	
	/** ic_log_liberado **/
	private String icLogLiberado;
	
	/** id_conta **/
	private Integer idConta;
	
	/** id_log_liberado **/
	private Integer idLogLiberado;
	
	/** id_movimento_boleta **/
	private Integer idMovimentoBoleta;
	
	/** id_ordem **/
	private Integer idOrdem;
	
	/** oecad_cd **/
	private String oecadCd;
	
	/** qt **/
	private Double qt;
	
	/** qt_bloqueada **/
	private Double qtBloqueada;
	
	/** rvcor_cd **/
	private String rvcorCd;
	
	/** rvcor_dest_cd **/
	private String rvcorDestCd;
	
	/** rvpap_cd **/
	private String rvpapCd;
	
	/** sg_metod_aloc **/
	private String sgMetodAloc;
	
	/** sg_origem_bloqueio **/
	private String sgOrigemBloqueio;
	
	/** vl_bruto **/
	private Double vlBruto;
	
	/** vl_pucoberto_mg **/
	private Double vlPucobertMg;	
	
	/** id_movimento **/
	private Integer idMovimento;
	
	/** bablq_cd_descricao **/
	private String bablqCdDescricao;
	
	/** baclr_cd_codclr_ddescricao **/
	private String baclrCdCodclrDdescricao;
	
	/** autorizador 1 **/
	private String autorizador1;
	
	/** autorizador 2 **/
	private String autorizador2;
	
	/** autorizador 3 **/
	private String autorizador3;
	


	/**
	 * Obtem cd_importacao
	 *
	 * @return cd_importacao
	 */
	public final Integer getCdImportacao() {
		return cdImportacao;
	}

	/**
	 * Atualiza cd_importacao
	 *
	 * @param parametro para atualizacao cd_importacao
	 */
	public final void setCdImportacao(Integer parametro) {
		this.cdImportacao = parametro;
	}

	/**
	 * Obtem bablq_cd
	 *
	 * @return bablq_cd
	 */
	public final String getBablqCd() {
		return bablqCd;
	}

	/**
	 * Atualiza bablq_cd
	 *
	 * @param parametro para atualizacao bablq_cd
	 */
	public final void setBablqCd(String parametro) {
		this.bablqCd = parametro;
	}

	/**
	 * Obtem baclr_cd_codclr
	 *
	 * @return baclr_cd_codclr
	 */
	public final String getBaclrCdCodclr() {
		return baclrCdCodclr;
	}

	/**
	 * Atualiza baclr_cd_codclr
	 *
	 * @param parametro para atualizacao baclr_cd_codclr
	 */
	public final void setBaclrCdCodclr(String parametro) {
		this.baclrCdCodclr = parametro;
	}

	/**
	 * Obtem cd_conta_destino
	 *
	 * @return cd_conta_destino
	 */
	public final String getCdContaDestino() {
		return cdContaDestino;
	}

	/**
	 * Atualiza cd_conta_destino
	 *
	 * @param parametro para atualizacao cd_conta_destino
	 */
	public final void setCdContaDestino(String parametro) {
		this.cdContaDestino = parametro;
	}

	/**
	 * Obtem cd_conta_origem
	 *
	 * @return cd_conta_origem
	 */
	public final String getCdContaOrigem() {
		return cdContaOrigem;
	}

	/**
	 * Atualiza cd_conta_origem
	 *
	 * @param parametro para atualizacao cd_conta_origem
	 */
	public final void setCdContaOrigem(String parametro) {
		this.cdContaOrigem = parametro;
	}

	/**
	 * Obtem cd_oper_externo
	 *
	 * @return cd_oper_externo
	 */
	public final String getCdOperExterno() {
		return cdOperExterno;
	}

	/**
	 * Atualiza cd_oper_externo
	 *
	 * @param parametro para atualizacao cd_oper_externo
	 */
	public final void setCdOperExterno(String parametro) {
		this.cdOperExterno = parametro;
	}

	/**
	 * Obtem cd_praca
	 *
	 * @return cd_praca
	 */
	public final String getCdPraca() {
		return cdPraca;
	}

	/**
	 * Atualiza cd_praca
	 *
	 * @param parametro para atualizacao cd_praca
	 */
	public final void setCdPraca(String parametro) {
		this.cdPraca = parametro;
	}

	/**
	 * Obtem cd_status_importacao
	 *
	 * @return cd_status_importacao
	 */
	public final String getCdStatusImportacao() {
		return cdStatusImportacao;
	}

	/**
	 * Atualiza cd_status_importacao
	 *
	 * @param parametro para atualizacao cd_status_importacao
	 */
	public final void setCdStatusImportacao(String parametro) {
		this.cdStatusImportacao = parametro;
	}

	/**
	 * Obtem cd_status_registro
	 *
	 * @return cd_status_registro
	 */
	public final String getCdStatusRegistro() {
		return cdStatusRegistro;
	}

	/**
	 * Atualiza cd_status_registro
	 *
	 * @param parametro para atualizacao cd_status_registro
	 */
	public final void setCdStatusRegistro(String parametro) {
		this.cdStatusRegistro = parametro;
	}

	/**
	 * Obtem clcli_cd
	 *
	 * @return clcli_cd
	 */
	public final String getClcliCd() {
		return clcliCd;
	}

	/**
	 * Atualiza clcli_cd
	 *
	 * @param parametro para atualizacao clcli_cd
	 */
	public final void setClcliCd(String parametro) {
		this.clcliCd = parametro;
	}

	/**
	 * Obtem ds_observacao
	 *
	 * @return ds_observacao
	 */
	public final String getDsObservacao() {
		return dsObservacao;
	}

	/**
	 * Atualiza ds_observacao
	 *
	 * @param parametro para atualizacao ds_observacao
	 */
	public final void setDsObservacao(String parametro) {
		this.dsObservacao = parametro;
	}

	/**
	 * Obtem ds_status_importacao
	 *
	 * @return ds_status_importacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		// Overrides the base type, so base-class logic that reads the status uses this field, the
		// same one isFlagLink checks.
		return dsStatusImportacao;
	}

	/**
	 * Atualiza ds_status_importacao
	 *
	 * @param parametro para atualizacao ds_status_importacao
	 */
	public final void setDsStatusImportacao(String parametro) {
		// A status text starting with "Falha na estrutura do arquivo." makes isFlagLink return
		// false.
		this.dsStatusImportacao = parametro;
	}

	/**
	 * Obtem dt_movimento
	 *
	 * @return dt_movimento
	 */
	public final Date getDtMovimento() {
		return dtMovimento;
	}

	/**
	 * Atualiza dt_movimento
	 *
	 * @param parametro para atualizacao dt_movimento
	 */
	public final void setDtMovimento(Date parametro) {
		this.dtMovimento = parametro;
	}

	/**
	 * Obtem ic
	 *
	 * @return ic
	 */
	public final String getIc() {
		return ic;
	}

	/**
	 * Atualiza ic
	 *
	 * @param parametro para atualizacao ic
	 */
	public final void setIc(String parametro) {
		this.ic = parametro;
	}

	/**
	 * Obtem ic_log_liberado
	 *
	 * @return ic_log_liberado
	 */
	public final String getIcLogLiberado() {
		return icLogLiberado;
	}

	/**
	 * Atualiza ic_log_liberado
	 *
	 * @param parametro para atualizacao ic_log_liberado
	 */
	public final void setIcLogLiberado(String parametro) {
		this.icLogLiberado = parametro;
	}

	/**
	 * Obtem id_conta
	 *
	 * @return id_conta
	 */
	public final Integer getIdConta() {
		return idConta;
	}

	/**
	 * Atualiza id_conta
	 *
	 * @param parametro para atualizacao id_conta
	 */
	public final void setIdConta(Integer parametro) {
		this.idConta = parametro;
	}

	/**
	 * Obtem id_log_liberado
	 *
	 * @return id_log_liberado
	 */
	public final Integer getIdLogLiberado() {
		return idLogLiberado;
	}

	/**
	 * Atualiza id_log_liberado
	 *
	 * @param parametro para atualizacao id_log_liberado
	 */
	public final void setIdLogLiberado(Integer parametro) {
		this.idLogLiberado = parametro;
	}

	/**
	 * Obtem id_movimento_boleta
	 *
	 * @return id_movimento_boleta
	 */
	public final Integer getIdMovimentoBoleta() {
		return idMovimentoBoleta;
	}

	/**
	 * Atualiza id_movimento_boleta
	 *
	 * @param parametro para atualizacao id_movimento_boleta
	 */
	public final void setIdMovimentoBoleta(Integer parametro) {
		this.idMovimentoBoleta = parametro;
	}

	/**
	 * Obtem id_ordem
	 *
	 * @return id_ordem
	 */
	public final Integer getIdOrdem() {
		return idOrdem;
	}

	/**
	 * Atualiza id_ordem
	 *
	 * @param parametro para atualizacao id_ordem
	 */
	public final void setIdOrdem(Integer parametro) {
		this.idOrdem = parametro;
	}

	/**
	 * Obtem oecad_cd
	 *
	 * @return oecad_cd
	 */
	public final String getOecadCd() {
		return oecadCd;
	}

	/**
	 * Atualiza oecad_cd
	 *
	 * @param parametro para atualizacao oecad_cd
	 */
	public final void setOecadCd(String parametro) {
		this.oecadCd = parametro;
	}

	/**
	 * Obtem qt
	 *
	 * @return qt
	 */
	public final Double getQt() {
		return qt;
	}

	/**
	 * Atualiza qt
	 *
	 * @param parametro para atualizacao qt
	 */
	public final void setQt(Double parametro) {
		this.qt = parametro;
	}

	/**
	 * Obtem qt_bloqueada
	 *
	 * @return qt_bloqueada
	 */
	public final Double getQtBloqueada() {
		// Blocked quantity is a Double like qt, so comparing the two with == on the boxed values
		// checks identity, not the number.
		return qtBloqueada;
	}

	/**
	 * Atualiza qt_bloqueada
	 *
	 * @param parametro para atualizacao qt_bloqueada
	 */
	public final void setQtBloqueada(Double parametro) {
		this.qtBloqueada = parametro;
	}

	/**
	 * Obtem rvcor_cd
	 *
	 * @return rvcor_cd
	 */
	public final String getRvcorCd() {
		return rvcorCd;
	}

	/**
	 * Atualiza rvcor_cd
	 *
	 * @param parametro para atualizacao rvcor_cd
	 */
	public final void setRvcorCd(String parametro) {
		this.rvcorCd = parametro;
	}

	/**
	 * Obtem rvcor_dest_cd
	 *
	 * @return rvcor_dest_cd
	 */
	public final String getRvcorDestCd() {
		return rvcorDestCd;
	}

	/**
	 * Atualiza rvcor_dest_cd
	 *
	 * @param parametro para atualizacao rvcor_dest_cd
	 */
	public final void setRvcorDestCd(String parametro) {
		this.rvcorDestCd = parametro;
	}

	/**
	 * Obtem rvpap_cd
	 *
	 * @return rvpap_cd
	 */
	public final String getRvpapCd() {
		return rvpapCd;
	}

	/**
	 * Atualiza rvpap_cd
	 *
	 * @param parametro para atualizacao rvpap_cd
	 */
	public final void setRvpapCd(String parametro) {
		this.rvpapCd = parametro;
	}

	/**
	 * Obtem sg_metod_aloc
	 *
	 * @return sg_metod_aloc
	 */
	public final String getSgMetodAloc() {
		return sgMetodAloc;
	}

	/**
	 * Atualiza sg_metod_aloc
	 *
	 * @param parametro para atualizacao sg_metod_aloc
	 */
	public final void setSgMetodAloc(String parametro) {
		this.sgMetodAloc = parametro;
	}

	/**
	 * Obtem sg_origem_bloqueio
	 *
	 * @return sg_origem_bloqueio
	 */
	public final String getSgOrigemBloqueio() {
		return sgOrigemBloqueio;
	}

	/**
	 * Atualiza sg_origem_bloqueio
	 *
	 * @param parametro para atualizacao sg_origem_bloqueio
	 */
	public final void setSgOrigemBloqueio(String parametro) {
		this.sgOrigemBloqueio = parametro;
	}

	/**
	 * Obtem vl_bruto
	 *
	 * @return vl_bruto
	 */
	public final Double getVlBruto() {
		return vlBruto;
	}

	/**
	 * Atualiza vl_bruto
	 *
	 * @param parametro para atualizacao vl_bruto
	 */
	public final void setVlBruto(Double parametro) {
		this.vlBruto = parametro;
	}
	
	/**
	 * Obtem vl_pucoberto_mg
	 *
	 * @return vl_pucoberto_mg
	 */
	public final Double getVlPucobertMg() {
		// The field drops the final "o" of the column name; the getter and setter follow the
		// field, so the bean property is vlPucobertMg.
		return vlPucobertMg;
	}

	/**
	 * Atualiza vl_pucoberto_mg
	 *
	 * @param parametro para atualizacao vl_pucoberto_mg
	 */
	public final void setVlPucobertMg(Double parametro) {
		this.vlPucobertMg = parametro;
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
	 * Get: bablqCdDescricao.
	 *
	 * @return bablqCdDescricao
	 */
	public String getBablqCdDescricao() {
		// Not final, unlike the column accessors, so a subclass may override it.
		return bablqCdDescricao;
	}

	/**
	 * Set: bablqCdDescricao.
	 *
	 * @param bablqCdDescricao the bablq cd descricao
	 */
	public void setBablqCdDescricao(String bablqCdDescricao) {
		this.bablqCdDescricao = bablqCdDescricao;
	}

	/**
	 * Get: baclrCdCodclrDdescricao.
	 *
	 * @return baclrCdCodclrDdescricao
	 */
	public String getBaclrCdCodclrDdescricao() {
		// The doubled "D" is part of the property name, so any binding must use
		// baclrCdCodclrDdescricao as spelled.
		return baclrCdCodclrDdescricao;
	}

	/**
	 * Set: baclrCdCodclrDdescricao.
	 *
	 * @param baclrCdCodclrDdescricao the baclr cd codclr ddescricao
	 */
	public void setBaclrCdCodclrDdescricao(String baclrCdCodclrDdescricao) {
		this.baclrCdCodclrDdescricao = baclrCdCodclrDdescricao;
	}
	
	/**
	 * @return the autorizador1
	 */
	public String getAutorizador1() {
		return autorizador1;
	}

	/**
	 * @param autorizador1 the autorizador1 to set
	 */
	public void setAutorizador1(String autorizador1) {
		this.autorizador1 = autorizador1;
	}

	/**
	 * @return the autorizador2
	 */
	public String getAutorizador2() {
		return autorizador2;
	}

	/**
	 * @param autorizador2 the autorizador2 to set
	 */
	public void setAutorizador2(String autorizador2) {
		this.autorizador2 = autorizador2;
	}

	/**
	 * @return the autorizador3
	 */
	public String getAutorizador3() {
		return autorizador3;
	}

	/**
	 * @param autorizador3 the autorizador3 to set
	 */
	public void setAutorizador3(String autorizador3) {
		this.autorizador3 = autorizador3;
	}
	
	/**
	 * @return the flagLink
	 */
	public boolean isFlagLink() {		
		// Same rule as the other import DTOs: null status gives true, and only the exact,
		// case-sensitive prefix "Falha na estrutura do arquivo." gives false.
		return this.dsStatusImportacao == null || !this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.");
	}

}
