package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * DTO do movimento : bover_margem_requer_imprt
 */

public class MargemRequeridaImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/** serialVersionUID **/
	private static final long serialVersionUID = 1L;

	/** cd_importacao **/
	private Integer cdImportacao;
	
	/** baclr_cd_codclr **/
	private String baclrCdCodclr;
	
	/** baclr_cd_codclr_desc */
	private String baclrCdCodclrDesc;
	
	/** cd_status_importacao **/
	private String cdStatusImportacao;
	
	/** cd_status_registro **/
	private String cdStatusRegistro;
	
	/**clcli_cd **/
	private String clcliCd;
	
	/** ds_status_importacao **/
	private String dsStatusImportacao;
	
	/** dt_cobertura **/
	private Date dtCobertura;
	
	/** dt_posicao **/
	private Date dtPosicao;
	
	/** id_movimento_boleta **/
	private Integer idMovimentoBoleta;
	
	/** ds_observacao **/
	private String dsObservacao;
	
	/** rvcor_cd **/
	private String rvcorCd;
	
	/** sg_cadastro **/
	private String sgCadastro;
	
	/** sg_metod_aloc **/
	private String sgMetodAloc;
	
	/** vl_ativos_deposi **/
	private Double vlAtivosDeposi;
	
	/** vl_margem_requer **/
	private BigDecimal vlMargemRequer;
	
	/** bablq_cd **/
	private String bablqCd;
	/**
	 * Description paired with bablqCd; its accessors are not final and sit at the end of the
	 * class.
	 */
	private String bablqCdDesc;
	
	/** cd_boleta_importacao **/
	private Integer cdBoletaImportacao;	
	
	/** id_movimento **/
	private Integer idMovimento;
	
	/** id_movimento_perfil **/
	private Integer idMovimentoPerfil;
	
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
	 * Obtem ds_status_importacao
	 *
	 * @return ds_status_importacao
	 */
	@Override
	public final String getDsStatusImportacao() {
		// Overrides the base type's accessor, so base-class code and isFlagLink read the same
		// status field.
		return dsStatusImportacao;
	}

	/**
	 * Atualiza ds_status_importacao
	 *
	 * @param parametro para atualizacao ds_status_importacao
	 */
	public final void setDsStatusImportacao(String parametro) {
		this.dsStatusImportacao = parametro;
	}

	/**
	 * Obtem dt_cobertura
	 *
	 * @return dt_cobertura
	 */
	public final Date getDtCobertura() {
		return dtCobertura;
	}

	/**
	 * Atualiza dt_cobertura
	 *
	 * @param parametro para atualizacao dt_cobertura
	 */
	public final void setDtCobertura(Date parametro) {
		this.dtCobertura = parametro;
	}

	/**
	 * Obtem dt_posicao
	 *
	 * @return dt_posicao
	 */
	public final Date getDtPosicao() {
		return dtPosicao;
	}

	/**
	 * Atualiza dt_posicao
	 *
	 * @param parametro para atualizacao dt_posicao
	 */
	public final void setDtPosicao(Date parametro) {
		this.dtPosicao = parametro;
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
	 * Obtem sg_cadastro
	 *
	 * @return sg_cadastro
	 */
	public final String getSgCadastro() {
		return sgCadastro;
	}

	/**
	 * Atualiza sg_cadastro
	 *
	 * @param parametro para atualizacao sg_cadastro
	 */
	public final void setSgCadastro(String parametro) {
		this.sgCadastro = parametro;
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
	 * Obtem vl_ativos_deposi
	 *
	 * @return vl_ativos_deposi
	 */
	public final Double getVlAtivosDeposi() {
		// Double, unlike vlMargemRequer, so this value can carry binary rounding error.
		return vlAtivosDeposi;
	}

	/**
	 * Atualiza vl_ativos_deposi
	 *
	 * @param parametro para atualizacao vl_ativos_deposi
	 */
	public final void setVlAtivosDeposi(Double parametro) {
		this.vlAtivosDeposi = parametro;
	}

	/**
	 * Obtem vl_margem_requer
	 *
	 * @return vl_margem_requer
	 */
	public final BigDecimal getVlMargemRequer() {
		// This margin value is BigDecimal while vlAtivosDeposi is Double, so arithmetic between
		// the two needs an explicit conversion.
		return vlMargemRequer;
	}

	/**
	 * Atualiza vl_margem_requer
	 *
	 * @param parametro para atualizacao vl_margem_requer
	 */
	public final void setVlMargemRequer(BigDecimal parametro) {
		this.vlMargemRequer = parametro;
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
	 * Get: cdBoletaImportacao.
	 *
	 * @return cdBoletaImportacao
	 */
	public final Integer getCdBoletaImportacao() {
		return cdBoletaImportacao;
	}

	/**
	 * Set: cdBoletaImportacao.
	 *
	 * @param cdBoletaImportacao the cd boleta importacao
	 */
	public final void setCdBoletaImportacao(Integer cdBoletaImportacao) {
		this.cdBoletaImportacao = cdBoletaImportacao;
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
	 * Get: idMovimentoPerfil.
	 *
	 * @return idMovimentoPerfil
	 */
	public final Integer getIdMovimentoPerfil() {
		return idMovimentoPerfil;
	}

	/**
	 * Set: idMovimentoPerfil.
	 *
	 * @param idMovimentoPerfil the id movimento perfil
	 */
	public final void setIdMovimentoPerfil(Integer idMovimentoPerfil) {
		this.idMovimentoPerfil = idMovimentoPerfil;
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
		// Null status gives true; only a status that starts with the exact prefix "Falha na
		// estrutura do arquivo." gives false, with no trimming or case folding.
		return this.dsStatusImportacao == null || !this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.");
	}

	/**
	 * Get: baclrCdCodclrDesc.
	 *
	 * @return baclrCdCodclrDesc
	 */
	public String getBaclrCdCodclrDesc() {
		return baclrCdCodclrDesc;
	}

	/**
	 * Set: baclrCdCodclrDesc.
	 *
	 * @param baclrCdCodclrDesc the baclr cd codclr desc
	 */
	public void setBaclrCdCodclrDesc(String baclrCdCodclrDesc) {
		this.baclrCdCodclrDesc = baclrCdCodclrDesc;
	}

	/**
	 * Get: bablqCdDesc.
	 *
	 * @return bablqCdDesc
	 */
	public String getBablqCdDesc() {
		// Not final, unlike the column accessors, so a subclass may override it.
		return bablqCdDesc;
	}

	/**
	 * Set: bablqCdDesc.
	 *
	 * @param bablqCdDesc the bablq cd desc
	 */
	public void setBablqCdDesc(String bablqCdDesc) {
		this.bablqCdDesc = bablqCdDesc;
	}

}
