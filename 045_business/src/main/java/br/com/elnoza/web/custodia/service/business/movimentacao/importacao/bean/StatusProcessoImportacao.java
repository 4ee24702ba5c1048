/*
 * Three states of an import run, each tied to a one-letter key that the lookup maps back to its
 * constant.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean;

public enum StatusProcessoImportacao {

	CONCLUIDO("C"),

	ERRO("E"),

	PROCESSANDO("P");

	private String chave;

	StatusProcessoImportacao(String valor) {
		this.chave = valor;
	}

	public String getChave() {
		return this.chave;
	}

	/**
	 * Scans values() in order; "E" yields ERRO, while null or an unknown letter such as "X" yields
	 * null.
	 */
	public static StatusProcessoImportacao getStatusProcessoImportacao(String valor) {
		StatusProcessoImportacao retorno = null;
		for (StatusProcessoImportacao statusProcessoImportacao : StatusProcessoImportacao.values()) {
			if (statusProcessoImportacao.getChave().equals(valor)) {
				retorno = statusProcessoImportacao;
				break;
			}
		}
		return retorno;
	}
}
