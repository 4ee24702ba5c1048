package br.com.elnoza.web.custodia.service.business.publicadorarquivos.bean;

/**
 * Caracteriza a publicacao
 * 
 */
public enum StatusPublicacao {

	/**
	 * Criada (aguardando autorizacao)
	 */
	PENDENTE("P"),

	/**
	 * Aprovada (presente na base de dados)
	 */
	APROVADO("A"),

	/**
	 * Rejeitada
	 */
	REJEITADO("R");

	/**
	 * Código
	 */
	private String codigo;

	/**
	 * Construtor padrão
	 * 
	 * @param pCodigo
	 *            Código
	 */
	private StatusPublicacao(final String pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return the codigo
	 */
	public String getCodigo() {
		return codigo;
	}

	/**
	 * Obtem o status a partir do codigo
	 * 
	 * @param valor
	 *            Codigo do status
	 * @return Status correspondente
	 */
	public static StatusPublicacao getStatusPublicacao(final String valor) {
		// Returns null when no status has the given code, including when valor is null. The match
		// is case-sensitive, so "p" does not find PENDENTE.
		StatusPublicacao retorno = null;

		for (StatusPublicacao status : values()) {
			if (status.getCodigo().equals(valor)) {
				retorno = status;
				break;
			}
		}

		return retorno;
	}
}
