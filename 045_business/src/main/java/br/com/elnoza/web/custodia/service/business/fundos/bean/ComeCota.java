package br.com.elnoza.web.custodia.service.business.fundos.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Valores do come-cotas de um movimento.
 */
public class ComeCota implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3147489590014538413L;

	/** Codigo do rendimento */
	private String codigoRendimento;

	/** Valor do rendimento */
	private BigDecimal valorRendimento;

	/** Aliquota do come-cotas */
	private BigDecimal valorAliquotaComeCota;

	/** Valor do come-cotas provisionado */
	private BigDecimal valorComeCotaProvisionado;

	/** Valor do IR provisionado */
	private BigDecimal valorIrProvisionado;

	/**
	 * Retorna o atributo codigoRendimento.
	 *
	 * @return codigoRendimento
	 */
	public String getCodigoRendimento() {
		return codigoRendimento;
	}

	/**
	 * Configura o atributo codigoRendimento.
	 *
	 * @param pCodigoRendimento codigoRendimento
	 */
	public void setCodigoRendimento(String pCodigoRendimento) {
		this.codigoRendimento = pCodigoRendimento;
	}

	/**
	 * Retorna o atributo valorRendimento.
	 *
	 * @return valorRendimento
	 */
	public BigDecimal getValorRendimento() {
		// Every amount here may be null until loaded. Arithmetic on a missing one throws
		// NullPointerException.
		return valorRendimento;
	}

	/**
	 * Configura o atributo valorRendimento.
	 *
	 * @param pValorRendimento valorRendimento
	 */
	public void setValorRendimento(BigDecimal pValorRendimento) {
		this.valorRendimento = pValorRendimento;
	}

	/**
	 * Retorna o atributo valorAliquotaComeCota.
	 *
	 * @return valorAliquotaComeCota
	 */
	public BigDecimal getValorAliquotaComeCota() {
		// The rate is a BigDecimal whose scale is whatever the caller set, so compare it with
		// compareTo. Multiplying adds scales: 0.15 times 1000.00 gives 150.0000.
		return valorAliquotaComeCota;
	}

	/**
	 * Configura o atributo valorAliquotaComeCota.
	 *
	 * @param pValorAliquotaComeCota valorAliquotaComeCota
	 */
	public void setValorAliquotaComeCota(BigDecimal pValorAliquotaComeCota) {
		this.valorAliquotaComeCota = pValorAliquotaComeCota;
	}

	/**
	 * Retorna o atributo valorComeCotaProvisionado.
	 *
	 * @return valorComeCotaProvisionado
	 */
	public BigDecimal getValorComeCotaProvisionado() {
		// The provisioned come-cotas and the provisioned IR are separate fields. Nothing here
		// keeps them consistent with the rate or the yield.
		return valorComeCotaProvisionado;
	}

	/**
	 * Configura o atributo valorComeCotaProvisionado.
	 *
	 * @param pValorComeCotaProvisionado valorComeCotaProvisionado
	 */
	public void setValorComeCotaProvisionado(BigDecimal pValorComeCotaProvisionado) {
		this.valorComeCotaProvisionado = pValorComeCotaProvisionado;
	}

	/**
	 * Retorna o atributo valorIrProvisionado.
	 *
	 * @return valorIrProvisionado
	 */
	public BigDecimal getValorIrProvisionado() {
		return valorIrProvisionado;
	}

	/**
	 * Configura o atributo valorIrProvisionado.
	 *
	 * @param pValorIrProvisionado valorIrProvisionado
	 */
	public void setValorIrProvisionado(BigDecimal pValorIrProvisionado) {
		this.valorIrProvisionado = pValorIrProvisionado;
	}

}
