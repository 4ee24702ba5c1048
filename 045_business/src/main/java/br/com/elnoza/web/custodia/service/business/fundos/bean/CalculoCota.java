package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Momento do calculo da cota do fundo, gravado na coluna IC_AF_CALCULO_COTA como "A" (abertura)
 * ou "F" (fechamento).
 */
public enum CalculoCota {

	/** Cota calculada na abertura */
	ABERTURA("A"),
	/** Cota calculada no fechamento */
	FECHAMENTO("F");

	/** Codigo gravado e lido pelas procedures. */
	private String codigo;

	private CalculoCota(String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return o codigo gravado e lido pelas procedures
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Recupera um <code>CalculoCota</code> pelo seu codigo.
	 *
	 * @param pCodigo o codigo lido da base
	 * @return a constante com esse codigo, ou null se nenhuma tiver esse codigo
	 */
	public static CalculoCota getCalculoCota(String pCodigo) {
		CalculoCota retorno = null;
		for (CalculoCota calculoCota : CalculoCota.values()) {
			// equals is called on the constant's code, so a null code returns null. Codes are
			// case-sensitive, so "a" does not match ABERTURA.
			if (calculoCota.getCodigo().equals(pCodigo)) {
				retorno = calculoCota;
				break;
			}
		}
		return retorno;
	}
}
