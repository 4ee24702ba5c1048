/*
 * Maps a one-character code to a constant paired with a display text, and getPeriodo does the
 * reverse lookup from a code to its constant.
 */
package br.com.elnoza.web.custodia.service.business.relatorio.bean;

public enum Periodo {
	SELECIONE("0", "Selecione"),
	MENSAL("M", "Efetuados no Período"),
	SEMANAL("C", "Convertidos no Período"),
	ANUAL("P", "Pagos no Período");
	
	private String codigo;
	private String descricao;
	
	private Periodo(String pCodigo, String pDescricao){
		this.codigo = pCodigo;
		this.descricao = pDescricao;
	}
	
	/**
	 * Scans values() in declaration order and returns the first constant whose code equals
	 * pCodigo, or null when none matches; for example, "C" gives SEMANAL. A null pCodigo throws
	 * NullPointerException because equals is called on it.
	 */
	public static Periodo getPeriodo(String pCodigo) {
		
		Periodo retorno = null;
		
		for(Periodo statusSolicitacoes : Periodo.values()){
			if(pCodigo.equals(statusSolicitacoes.getCodigo())){
				retorno = statusSolicitacoes;
				break;
			}
		}
		
		return retorno;
	}
	
	public String getCodigo() {
		return codigo;
	}
	
	public String getDescricao() {
		return descricao;
	}
}
