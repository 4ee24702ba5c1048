package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Movimentos de um cotista agrupados por clearing e forma de liquidacao.
 */
public class MovimentosCotista implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 4136381504741779563L;

	/** Cotista */
	private Cotista cotista;

	/** Clearing */
	private TipoClearing tipoClearing;

	/** Forma de liquidacao */
	private TipoLiquidacao tipoLiquidacao;

	/** Posicoes das notas */
	private List<PosicaoNota> listPosicaoNota;

	/** Total Liquido resgate */
	private BigDecimal valorTotalLiquidoResgate;

	/** Total PenaltyFee resgate */
	private BigDecimal valorTotalPenaltyFeeResgate;

	/** Total Bruto resgate */
	private BigDecimal valorTotalBrutoResgate;

	/** Total QuantidadeDeCotas resgate */
	private BigDecimal valorTotalQuantidadeDeCotasResgate;

	/** Total Cota resgate */
	private BigDecimal valorTotalCotaResgate;

	/** Total IR resgate */
	private BigDecimal valorTotalIRResgate;

	/** Total IOF resgate */
	private BigDecimal valorTotalIOFResgate;

	/** Total ReceitaSaqueCarencia resgate */
	private BigDecimal valorTotalReceitaSaqueCarenciaResgate;

	/** Total Liquido aplicacao */
	private BigDecimal valorTotalLiquidoAplicacao;

	/** Total PenaltyFee aplicacao */
	private BigDecimal valorTotalPenaltyFeeAplicacao;

	/** Total Bruto aplicacao */
	private BigDecimal valorTotalBrutoAplicacao;

	/** Total QuantidadeDeCotas aplicacao */
	private BigDecimal valorTotalQuantidadeDeCotasAplicacao;

	/** Total Cota aplicacao */
	private BigDecimal valorTotalCotaAplicacao;

	/** Total IR aplicacao */
	private BigDecimal valorTotalIRAplicacao;

	/** Total IOF aplicacao */
	private BigDecimal valorTotalIOFAplicacao;

	/** Total ReceitaSaqueCarencia aplicacao */
	private BigDecimal valorTotalReceitaSaqueCarenciaAplicacao;

	/**
	 * Retorna o atributo cotista.
	 *
	 * @return cotista
	 */
	public Cotista getCotista() {
		// Null until setCotista is called; the stored object is returned as is, not copied.
		return cotista;
	}

	/**
	 * Configura o atributo cotista.
	 *
	 * @param pCotista cotista
	 */
	public void setCotista(Cotista pCotista) {
		// Kept by reference, so this grouping sees any later change made to that Cotista object.
		this.cotista = pCotista;
	}

	/**
	 * Retorna o atributo tipoClearing.
	 *
	 * @return tipoClearing
	 */
	public TipoClearing getTipoClearing() {
		// Returns the shared TipoClearing instance, so changing its codigo through this reference
		// also changes it for every other holder of the same instance.
		return tipoClearing;
	}

	/**
	 * Configura o atributo tipoClearing.
	 *
	 * @param pTipoClearing tipoClearing
	 */
	public void setTipoClearing(TipoClearing pTipoClearing) {
		// Null is accepted; no check is made that the clearing has a code filled in.
		this.tipoClearing = pTipoClearing;
	}

	/**
	 * Retorna o atributo tipoLiquidacao.
	 *
	 * @return tipoLiquidacao
	 */
	public TipoLiquidacao getTipoLiquidacao() {
		return tipoLiquidacao;
	}

	/**
	 * Configura o atributo tipoLiquidacao.
	 *
	 * @param pTipoLiquidacao tipoLiquidacao
	 */
	public void setTipoLiquidacao(TipoLiquidacao pTipoLiquidacao) {
		// Stored as given; null is accepted.
		this.tipoLiquidacao = pTipoLiquidacao;
	}

	/**
	 * Retorna o atributo listPosicaoNota.
	 *
	 * @return listPosicaoNota
	 */
	public List<PosicaoNota> getListPosicaoNota() {
		// Returns the stored list itself, not a copy: adding or removing through it changes this
		// object's list. Null until set.
		return listPosicaoNota;
	}

	/**
	 * Configura o atributo listPosicaoNota.
	 *
	 * @param pListPosicaoNota listPosicaoNota
	 */
	public void setListPosicaoNota(List<PosicaoNota> pListPosicaoNota) {
		// The caller's list is kept by reference, so later changes the caller makes to it show up
		// here. As a non-transient field it is written when this object is serialized, so the list
		// and its elements must be serializable.
		this.listPosicaoNota = pListPosicaoNota;
	}

	/**
	 * Retorna o atributo valorTotalLiquidoResgate.
	 *
	 * @return valorTotalLiquidoResgate
	 */
	public BigDecimal getValorTotalLiquidoResgate() {
		// Every total starts as null, not zero, until its setter is called. BigDecimal.add with a
		// null argument throws NullPointerException, so sums over these fields have to handle an
		// unset value.
		return valorTotalLiquidoResgate;
	}

	/**
	 * Configura o atributo valorTotalLiquidoResgate.
	 *
	 * @param pValorTotalLiquidoResgate valorTotalLiquidoResgate
	 */
	public void setValorTotalLiquidoResgate(BigDecimal pValorTotalLiquidoResgate) {
		// Totals are stored as given and are not derived here from listPosicaoNota, so nothing in
		// this class keeps them in step with the positions.
		this.valorTotalLiquidoResgate = pValorTotalLiquidoResgate;
	}

	/**
	 * Retorna o atributo valorTotalPenaltyFeeResgate.
	 *
	 * @return valorTotalPenaltyFeeResgate
	 */
	public BigDecimal getValorTotalPenaltyFeeResgate() {
		return valorTotalPenaltyFeeResgate;
	}

	/**
	 * Configura o atributo valorTotalPenaltyFeeResgate.
	 *
	 * @param pValorTotalPenaltyFeeResgate valorTotalPenaltyFeeResgate
	 */
	public void setValorTotalPenaltyFeeResgate(BigDecimal pValorTotalPenaltyFeeResgate) {
		this.valorTotalPenaltyFeeResgate = pValorTotalPenaltyFeeResgate;
	}

	/**
	 * Retorna o atributo valorTotalBrutoResgate.
	 *
	 * @return valorTotalBrutoResgate
	 */
	public BigDecimal getValorTotalBrutoResgate() {
		// Compare totals with compareTo, not equals: BigDecimal equals also checks scale, so 10.0
		// and 10.00 are not equal though compareTo returns 0.
		return valorTotalBrutoResgate;
	}

	/**
	 * Configura o atributo valorTotalBrutoResgate.
	 *
	 * @param pValorTotalBrutoResgate valorTotalBrutoResgate
	 */
	public void setValorTotalBrutoResgate(BigDecimal pValorTotalBrutoResgate) {
		this.valorTotalBrutoResgate = pValorTotalBrutoResgate;
	}

	/**
	 * Retorna o atributo valorTotalQuantidadeDeCotasResgate.
	 *
	 * @return valorTotalQuantidadeDeCotasResgate
	 */
	public BigDecimal getValorTotalQuantidadeDeCotasResgate() {
		return valorTotalQuantidadeDeCotasResgate;
	}

	/**
	 * Configura o atributo valorTotalQuantidadeDeCotasResgate.
	 *
	 * @param pValorTotalQuantidadeDeCotasResgate valorTotalQuantidadeDeCotasResgate
	 */
	public void setValorTotalQuantidadeDeCotasResgate(BigDecimal pValorTotalQuantidadeDeCotasResgate) {
		// Scale is whatever the setter received; no rounding or setScale is applied here, so a
		// value like 1.2345678 keeps its seven decimal places.
		this.valorTotalQuantidadeDeCotasResgate = pValorTotalQuantidadeDeCotasResgate;
	}

	/**
	 * Retorna o atributo valorTotalCotaResgate.
	 *
	 * @return valorTotalCotaResgate
	 */
	public BigDecimal getValorTotalCotaResgate() {
		return valorTotalCotaResgate;
	}

	/**
	 * Configura o atributo valorTotalCotaResgate.
	 *
	 * @param pValorTotalCotaResgate valorTotalCotaResgate
	 */
	public void setValorTotalCotaResgate(BigDecimal pValorTotalCotaResgate) {
		this.valorTotalCotaResgate = pValorTotalCotaResgate;
	}

	/**
	 * Retorna o atributo valorTotalIRResgate.
	 *
	 * @return valorTotalIRResgate
	 */
	public BigDecimal getValorTotalIRResgate() {
		// IR and IOF totals are plain stored values, with no recalculation from the gross or net
		// totals.
		return valorTotalIRResgate;
	}

	/**
	 * Configura o atributo valorTotalIRResgate.
	 *
	 * @param pValorTotalIRResgate valorTotalIRResgate
	 */
	public void setValorTotalIRResgate(BigDecimal pValorTotalIRResgate) {
		this.valorTotalIRResgate = pValorTotalIRResgate;
	}

	/**
	 * Retorna o atributo valorTotalIOFResgate.
	 *
	 * @return valorTotalIOFResgate
	 */
	public BigDecimal getValorTotalIOFResgate() {
		return valorTotalIOFResgate;
	}

	/**
	 * Configura o atributo valorTotalIOFResgate.
	 *
	 * @param pValorTotalIOFResgate valorTotalIOFResgate
	 */
	public void setValorTotalIOFResgate(BigDecimal pValorTotalIOFResgate) {
		this.valorTotalIOFResgate = pValorTotalIOFResgate;
	}

	/**
	 * Retorna o atributo valorTotalReceitaSaqueCarenciaResgate.
	 *
	 * @return valorTotalReceitaSaqueCarenciaResgate
	 */
	public BigDecimal getValorTotalReceitaSaqueCarenciaResgate() {
		return valorTotalReceitaSaqueCarenciaResgate;
	}

	/**
	 * Configura o atributo valorTotalReceitaSaqueCarenciaResgate.
	 *
	 * @param pValorTotalReceitaSaqueCarenciaResgate valorTotalReceitaSaqueCarenciaResgate
	 */
	public void setValorTotalReceitaSaqueCarenciaResgate(BigDecimal pValorTotalReceitaSaqueCarenciaResgate) {
		this.valorTotalReceitaSaqueCarenciaResgate = pValorTotalReceitaSaqueCarenciaResgate;
	}

	/**
	 * Retorna o atributo valorTotalLiquidoAplicacao.
	 *
	 * @return valorTotalLiquidoAplicacao
	 */
	public BigDecimal getValorTotalLiquidoAplicacao() {
		// Application totals are fields separate from the redemption totals; setting one never
		// updates its counterpart or any combined figure.
		return valorTotalLiquidoAplicacao;
	}

	/**
	 * Configura o atributo valorTotalLiquidoAplicacao.
	 *
	 * @param pValorTotalLiquidoAplicacao valorTotalLiquidoAplicacao
	 */
	public void setValorTotalLiquidoAplicacao(BigDecimal pValorTotalLiquidoAplicacao) {
		// Same rules as the redemption totals: null until set, no copy or rounding, no check
		// against listPosicaoNota.
		this.valorTotalLiquidoAplicacao = pValorTotalLiquidoAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalPenaltyFeeAplicacao.
	 *
	 * @return valorTotalPenaltyFeeAplicacao
	 */
	public BigDecimal getValorTotalPenaltyFeeAplicacao() {
		return valorTotalPenaltyFeeAplicacao;
	}

	/**
	 * Configura o atributo valorTotalPenaltyFeeAplicacao.
	 *
	 * @param pValorTotalPenaltyFeeAplicacao valorTotalPenaltyFeeAplicacao
	 */
	public void setValorTotalPenaltyFeeAplicacao(BigDecimal pValorTotalPenaltyFeeAplicacao) {
		this.valorTotalPenaltyFeeAplicacao = pValorTotalPenaltyFeeAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalBrutoAplicacao.
	 *
	 * @return valorTotalBrutoAplicacao
	 */
	public BigDecimal getValorTotalBrutoAplicacao() {
		return valorTotalBrutoAplicacao;
	}

	/**
	 * Configura o atributo valorTotalBrutoAplicacao.
	 *
	 * @param pValorTotalBrutoAplicacao valorTotalBrutoAplicacao
	 */
	public void setValorTotalBrutoAplicacao(BigDecimal pValorTotalBrutoAplicacao) {
		this.valorTotalBrutoAplicacao = pValorTotalBrutoAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalQuantidadeDeCotasAplicacao.
	 *
	 * @return valorTotalQuantidadeDeCotasAplicacao
	 */
	public BigDecimal getValorTotalQuantidadeDeCotasAplicacao() {
		return valorTotalQuantidadeDeCotasAplicacao;
	}

	/**
	 * Configura o atributo valorTotalQuantidadeDeCotasAplicacao.
	 *
	 * @param pValorTotalQuantidadeDeCotasAplicacao valorTotalQuantidadeDeCotasAplicacao
	 */
	public void setValorTotalQuantidadeDeCotasAplicacao(BigDecimal pValorTotalQuantidadeDeCotasAplicacao) {
		this.valorTotalQuantidadeDeCotasAplicacao = pValorTotalQuantidadeDeCotasAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalCotaAplicacao.
	 *
	 * @return valorTotalCotaAplicacao
	 */
	public BigDecimal getValorTotalCotaAplicacao() {
		return valorTotalCotaAplicacao;
	}

	/**
	 * Configura o atributo valorTotalCotaAplicacao.
	 *
	 * @param pValorTotalCotaAplicacao valorTotalCotaAplicacao
	 */
	public void setValorTotalCotaAplicacao(BigDecimal pValorTotalCotaAplicacao) {
		this.valorTotalCotaAplicacao = pValorTotalCotaAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalIRAplicacao.
	 *
	 * @return valorTotalIRAplicacao
	 */
	public BigDecimal getValorTotalIRAplicacao() {
		return valorTotalIRAplicacao;
	}

	/**
	 * Configura o atributo valorTotalIRAplicacao.
	 *
	 * @param pValorTotalIRAplicacao valorTotalIRAplicacao
	 */
	public void setValorTotalIRAplicacao(BigDecimal pValorTotalIRAplicacao) {
		this.valorTotalIRAplicacao = pValorTotalIRAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalIOFAplicacao.
	 *
	 * @return valorTotalIOFAplicacao
	 */
	public BigDecimal getValorTotalIOFAplicacao() {
		return valorTotalIOFAplicacao;
	}

	/**
	 * Configura o atributo valorTotalIOFAplicacao.
	 *
	 * @param pValorTotalIOFAplicacao valorTotalIOFAplicacao
	 */
	public void setValorTotalIOFAplicacao(BigDecimal pValorTotalIOFAplicacao) {
		this.valorTotalIOFAplicacao = pValorTotalIOFAplicacao;
	}

	/**
	 * Retorna o atributo valorTotalReceitaSaqueCarenciaAplicacao.
	 *
	 * @return valorTotalReceitaSaqueCarenciaAplicacao
	 */
	public BigDecimal getValorTotalReceitaSaqueCarenciaAplicacao() {
		return valorTotalReceitaSaqueCarenciaAplicacao;
	}

	/**
	 * Configura o atributo valorTotalReceitaSaqueCarenciaAplicacao.
	 *
	 * @param pValorTotalReceitaSaqueCarenciaAplicacao valorTotalReceitaSaqueCarenciaAplicacao
	 */
	public void setValorTotalReceitaSaqueCarenciaAplicacao(BigDecimal pValorTotalReceitaSaqueCarenciaAplicacao) {
		this.valorTotalReceitaSaqueCarenciaAplicacao = pValorTotalReceitaSaqueCarenciaAplicacao;
	}

}
