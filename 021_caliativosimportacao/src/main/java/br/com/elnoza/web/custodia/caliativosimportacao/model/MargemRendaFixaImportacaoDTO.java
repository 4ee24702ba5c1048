package br.com.elnoza.web.custodia.caliativosimportacao.model;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO do movimento : bover_margem_rfixa_imprt
 */

public class MargemRendaFixaImportacaoDTO extends AbstractImportacaoDTO implements Serializable {

	/** serialVersionUID **/
	private static final long serialVersionUID = 1L;

	/** cd_importacao **/
	private Integer cdImportacao;
	
	/** bablq_cd **/
	private String bablqCd;
	
	/** bablq_ds **/
	private String bablqDs;

	/** cd_carta **/
	private String cdCarta;
	
	/** cd_conta_destino **/
	private String cdContaDestino;
	
	/** cd_conta_origem **/
	private String cdContaOrigem;
	 
	/** cd_local_bloq **/
	private String cdLocalBloq;
	
	/** cd_oper_externo **/
	private String cdOperExterno;
	
	/** cd_processo **/
	private String cdProcesso;
	
	/** cd_status_importacao **/
	private String cdStatusImportacao;
	
	/** cd_status_registro **/
	private String cdStatusRegistro;
	
	/**clcli_cd **/
	private String clcliCd;
	
	/** codclr **/
	private String codclr;
	
	/** dsclr **/
	private String dsclr;
	
	/** ds_observacao **/
	private String dsObservacao;
	
	/** ds_status_importacao **/
	private String dsStatusImportacao;
	
	/** dt **/
	private Date dt;
	
	/** ic **/
	private String ic;
	
	/** ic_log_liberado **/
	private String icLogLiberado;
	
	/** ic_mensagem_spb **/
	private String icMensagemSpb;
	
	/** id_log_liberado **/
	private Integer idLogLiberado;
	
	/** id_movimento_boleta **/
	private Integer idMovimentoBoleta;
	
	/** nm_autor **/
	private String nmAutor;
	
	/** nm_solicitante **/
	private String nmSolicitante;
	
	/** nm_sucursal **/
	private String nmSucursal;
	
	/** nm_vara **/
	private String nmVara;
	
	/** no_comando **/
	private Integer noComando;
	
	/** qt **/
	private Double qt;
	
	/** rfop_cd **/
	private String rfopCd;
	
	/** rvcor_cd **/
	private String rvcorCd;
	
	/** sg_metod_aloc **/
	private String sgMetodAloc;
	
	/** vl_bruto **/
	private Double vlBruto;
	
	/** vl_pu550 **/
	private Double vlPu550;
	
	/** vl_pucoberto_mg **/
	private Double vlPucobertMg;
	
	/** ic_agente_compensacao **/
	private String icAgenteCompensacao;
	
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
	
	/** lastro **/
	private String lastro;
	
	/** id_margem_requerida **/
	private Integer idMargemRequerida;
	
	/**
	 * Unlike the other fields this one starts with an upper-case letter, so its accessors are
	 * getCdCetipSelic and setCdCetipSelic, and the setter assigns it without "this." because the
	 * parameter name differs only in case.
	 */
	private String CdCetipSelic;
	
	/**
	 * The date is held as a mutable java.util.Date and both accessors hand over the same object,
	 * so changing the returned date changes this DTO.
	 */
	private Date dtVencimento;
	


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
	 * Obtem cd_carta
	 *
	 * @return cd_carta
	 */
	public final String getCdCarta() {
		return cdCarta;
	}

	/**
	 * Atualiza cd_carta
	 *
	 * @param parametro para atualizacao cd_carta
	 */
	public final void setCdCarta(String parametro) {
		this.cdCarta = parametro;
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
	 * Obtem cd_local_bloq
	 *
	 * @return cd_local_bloq
	 */
	public final String getCdLocalBloq() {
		return cdLocalBloq;
	}

	/**
	 * Atualiza cd_local_bloq
	 *
	 * @param parametro para atualizacao cd_local_bloq
	 */
	public final void setCdLocalBloq(String parametro) {
		this.cdLocalBloq = parametro;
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
	 * Obtem cd_processo
	 *
	 * @return cd_processo
	 */
	public final String getCdProcesso() {
		return cdProcesso;
	}

	/**
	 * Atualiza cd_processo
	 *
	 * @param parametro para atualizacao cd_processo
	 */
	public final void setCdProcesso(String parametro) {
		this.cdProcesso = parametro;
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
	 * Obtem codclr
	 *
	 * @return codclr
	 */
	public final String getCodclr() {
		return codclr;
	}

	/**
	 * Atualiza codclr
	 *
	 * @param parametro para atualizacao codclr
	 */
	public final void setCodclr(String parametro) {
		this.codclr = parametro;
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
		// Overrides the base type's accessor, so base-class code that reads the status sees this
		// field; isFlagLink reads the same field.
		return dsStatusImportacao;
	}

	/**
	 * Atualiza ds_status_importacao
	 *
	 * @param parametro para atualizacao ds_status_importacao
	 */
	public final void setDsStatusImportacao(String parametro) {
		// Writing a text that starts with "Falha na estrutura do arquivo." turns isFlagLink to
		// false.
		this.dsStatusImportacao = parametro;
	}

	/**
	 * Obtem dt
	 *
	 * @return dt
	 */
	public final Date getDt() {
		return dt;
	}

	/**
	 * Atualiza dt
	 *
	 * @param parametro para atualizacao dt
	 */
	public final void setDt(Date parametro) {
		this.dt = parametro;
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
	 * Obtem ic_mensagem_spb
	 *
	 * @return ic_mensagem_spb
	 */
	public final String getIcMensagemSpb() {
		return icMensagemSpb;
	}

	/**
	 * Atualiza ic_mensagem_spb
	 *
	 * @param parametro para atualizacao ic_mensagem_spb
	 */
	public final void setIcMensagemSpb(String parametro) {
		this.icMensagemSpb = parametro;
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
	 * Obtem nm_autor
	 *
	 * @return nm_autor
	 */
	public final String getNmAutor() {
		return nmAutor;
	}

	/**
	 * Atualiza nm_autor
	 *
	 * @param parametro para atualizacao nm_autor
	 */
	public final void setNmAutor(String parametro) {
		this.nmAutor = parametro;
	}

	/**
	 * Obtem nm_solicitante
	 *
	 * @return nm_solicitante
	 */
	public final String getNmSolicitante() {
		return nmSolicitante;
	}

	/**
	 * Atualiza nm_solicitante
	 *
	 * @param parametro para atualizacao nm_solicitante
	 */
	public final void setNmSolicitante(String parametro) {
		this.nmSolicitante = parametro;
	}

	/**
	 * Obtem nm_sucursal
	 *
	 * @return nm_sucursal
	 */
	public final String getNmSucursal() {
		return nmSucursal;
	}

	/**
	 * Atualiza nm_sucursal
	 *
	 * @param parametro para atualizacao nm_sucursal
	 */
	public final void setNmSucursal(String parametro) {
		this.nmSucursal = parametro;
	}

	/**
	 * Obtem nm_vara
	 *
	 * @return nm_vara
	 */
	public final String getNmVara() {
		return nmVara;
	}

	/**
	 * Atualiza nm_vara
	 *
	 * @param parametro para atualizacao nm_vara
	 */
	public final void setNmVara(String parametro) {
		this.nmVara = parametro;
	}

	/**
	 * Obtem no_comando
	 *
	 * @return no_comando
	 */
	public final Integer getNoComando() {
		return noComando;
	}

	/**
	 * Atualiza no_comando
	 *
	 * @param parametro para atualizacao no_comando
	 */
	public final void setNoComando(Integer parametro) {
		this.noComando = parametro;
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
	 * Obtem rfop_cd
	 *
	 * @return rfop_cd
	 */
	public final String getRfopCd() {
		return rfopCd;
	}

	/**
	 * Atualiza rfop_cd
	 *
	 * @param parametro para atualizacao rfop_cd
	 */
	public final void setRfopCd(String parametro) {
		this.rfopCd = parametro;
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
		// Amounts here are Double, so values that have no exact binary form can drift slightly
		// when summed.
		this.vlBruto = parametro;
	}

	/**
	 * Obtem vl_pu550
	 *
	 * @return vl_pu550
	 */
	public final Double getVlPu550() {
		return vlPu550;
	}

	/**
	 * Atualiza vl_pu550
	 *
	 * @param parametro para atualizacao vl_pu550
	 */
	public final void setVlPu550(Double parametro) {
		this.vlPu550 = parametro;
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
	 * Obtem ic_agente_compensacao
	 *
	 * @return ic_agente_compensacao
	 */
	public final String getIcAgenteCompensacao() {
		return icAgenteCompensacao;
	}

	/**
	 * Atualiza ic_agente_compensacao
	 *
	 * @param parametro para atualizacao ic_agente_compensacao
	 */
	public final void setIcAgenteCompensacao(String parametro) {
		this.icAgenteCompensacao = parametro;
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
	 * Get: bablqDs.
	 *
	 * @return bablqDs
	 */
	public String getBablqDs() {
		// Not final, unlike most accessors in this class, so a subclass may override it.
		return bablqDs;
	}

	/**
	 * Set: bablqDs.
	 *
	 * @param bablqDs the bablq ds
	 */
	public void setBablqDs(String bablqDs) {
		this.bablqDs = bablqDs;
	}

	/**
	 * Get: dsclr.
	 *
	 * @return dsclr
	 */
	public String getDsclr() {
		return dsclr;
	}

	/**
	 * Set: dsclr.
	 *
	 * @param dsclr the dsclr
	 */
	public void setDsclr(String dsclr) {
		this.dsclr = dsclr;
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
		// True when there is no status text at all, so a row that has never been given a status
		// counts as linkable. False only when the status starts with the exact prefix "Falha na
		// estrutura do arquivo."; the check is case-sensitive and does not trim, so a leading
		// space or other wording keeps the flag true.
		return this.dsStatusImportacao == null || !this.dsStatusImportacao.startsWith("Falha na estrutura do arquivo.");
	}

	/**
	 * Get: lastro.
	 *
	 * @return lastro
	 */
	public String getLastro() {
		return lastro;
	}

	/**
	 * Set: lastro.
	 *
	 * @param lastro the lastro
	 */
	public void setLastro(String lastro) {
		this.lastro = lastro;
	}

	/**
	 * Nullable Integer with no default; callers must handle null before unboxing it to int.
	 */
	public Integer getIdMargemRequerida() {
		return idMargemRequerida;
	}

	public void setIdMargemRequerida(Integer idMargemRequerida) {
		this.idMargemRequerida = idMargemRequerida;
	}

	/**
	 * Returns the upper-case field; the bean property name is still cdCetipSelic because of the
	 * getter name.
	 */
	public String getCdCetipSelic() {
		return CdCetipSelic;
	}

	public void setCdCetipSelic(String cdCetipSelic) {
		// Assigns the field directly; a renamed parameter matching the field exactly would need
		// "this." here.
		CdCetipSelic = cdCetipSelic;
	}

	/**
	 * The same Date instance is returned, so a caller that changes it also changes this DTO.
	 */
	public Date getDtVencimento() {
		return dtVencimento;
	}

	/**
	 * The caller's Date is kept as given, so later changes to it by the caller show up here.
	 */
	public void setDtVencimento(Date dtVencimento) {
		this.dtVencimento = dtVencimento;
	}

}
