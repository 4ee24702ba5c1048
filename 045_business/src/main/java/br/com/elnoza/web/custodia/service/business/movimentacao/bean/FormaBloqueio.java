/*
 * Maps each of three block forms to a one-letter code and a label, and finds a constant by its
 * code.
 */
package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

public enum FormaBloqueio {

	QTDE_COTAS("C", "Quantidade de Cotas"), VALOR_BRUTO("B", "Valor Bruto"), VALOR_LIQUIDO("L", "Valor Líquido");

	private String codigo;

	private String descricao;

	private FormaBloqueio(String pCodigo) {
		this.codigo = pCodigo;
	}

	private FormaBloqueio(String pCodigo, String pDescricao) {
		this.codigo = pCodigo;
		this.descricao = pDescricao;
	}

	public String getCodigo() {
		return this.codigo;
	}

	/**
	 * Matches codes exactly and case-sensitively, and unknown or null input returns null: "c"
	 * finds nothing while "C" gives QTDE_COTAS.
	 */
	public static FormaBloqueio getFormaBloqueio(String valor) {
		FormaBloqueio retorno = null;
		for (FormaBloqueio formaBloqueio : FormaBloqueio.values()) {
			if (formaBloqueio.getCodigo().equals(valor)) {
				retorno = formaBloqueio;
				break;
			}
		}
		return retorno;
	}

	public String getDescricao() {
		return descricao;
	}
}
