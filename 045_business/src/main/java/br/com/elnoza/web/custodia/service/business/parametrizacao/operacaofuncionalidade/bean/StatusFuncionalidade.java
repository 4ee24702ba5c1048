package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

/**
 * Maps an enabled or disabled status to the one-letter key "S" or "N" and back again.
 */
public enum StatusFuncionalidade {
	
	
	HABILITADO("S"), DESABILITADO("N");
	
	private String chave;
	
	private StatusFuncionalidade(String valor) {
		this.chave = valor;
	}
	
	public String getChave() {
		return chave;
	}
	
	/**
	 * Scans the constants for an exact, case-sensitive key match. "S" gives HABILITADO, while
	 * null, "s" or any other text gives null.
	 */
	public static StatusFuncionalidade getStatusOperacaoFuncionalidade(String valor) {
		StatusFuncionalidade retorno = null;
		for(StatusFuncionalidade statusOperacaoFuncionalidade : StatusFuncionalidade.values()) {
			if(statusOperacaoFuncionalidade.getChave().equals(valor)) {
				retorno = statusOperacaoFuncionalidade;
				break;
			}
		}
		return retorno;
	}
	
}
