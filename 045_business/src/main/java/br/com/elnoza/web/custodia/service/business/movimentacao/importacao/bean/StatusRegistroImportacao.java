/*
 * Six states of a single imported row, each tied to a one-letter key, with a lookup from key to
 * constant.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.importacao.bean;

public enum StatusRegistroImportacao {

	IMPORTADO("I"),

	IMPORTADO_FEITO_CONFERIDO("F"),

	PROCESSANDO("N"),

	PROCESSANDO_FEITO_CONFERIDO("P"),

	SUCESSO("S"),

	ERRO("E");

	private String chave;

	StatusRegistroImportacao(String valor) {
		this.chave = valor;
	}

	public String getChave() {
		return this.chave;
	}

	/**
	 * Linear scan that returns null for null or unknown keys; "P" here gives
	 * PROCESSANDO_FEITO_CONFERIDO, while in StatusProcessoImportacao it gives PROCESSANDO.
	 */
	public static StatusRegistroImportacao getStatusProcessoImportacao(String valor) {
		StatusRegistroImportacao retorno = null;
		for (StatusRegistroImportacao statusRegistroImportacao : StatusRegistroImportacao.values()) {
			if (statusRegistroImportacao.getChave().equals(valor)) {
				retorno = statusRegistroImportacao;
				break;
			}
		}
		return retorno;
	}

}
