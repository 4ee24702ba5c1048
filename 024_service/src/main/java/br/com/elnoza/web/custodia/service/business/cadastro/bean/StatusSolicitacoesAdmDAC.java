package br.com.elnoza.web.custodia.service.business.cadastro.bean;

public enum StatusSolicitacoesAdmDAC {
	
	/** Todos */
	TODOS(0, "Todos"),
	
	/** A validar */
	VALIDAR(1, "A validar"),
	
	/** Rejeitado */
	REJEITADO(2, "Rejeitado"), 
	
	/** Enviado para Administrador */
	ENVIADO(3, "Enviado para Administrador"),
	
	/** Enviado para Administrador com Ressalvas */
	ENVIADO_RESALVAS(4, "Enviado para Administrador com Ressalvas"),
	
	/** Aprovado Total */
	APROVADO_TOTAL(5, "Aprovado Total"),
	
	/** Aprovado Parcial */
	APROVADO_PARCIAL(6, "Aprovado Parcial");

	/** Atributo codigo */
	private Integer codigo;

	/** Atributo descricao */
	private String descricao;

	/**
	 * Construtor
	 * 
	 * @param pCodigo Codigo
	 * @param pDescricao Descricao
	 */
	private StatusSolicitacoesAdmDAC(Integer pCodigo, String pDescricao) {
		this.codigo = pCodigo;
		this.descricao = pDescricao;
	}

	/**
	 * Metodo get StatusSolicitacoes.
	 * 
	 * @param pCodigo Codigo
	 * @return StatusSolicitacoes StatusSolicitacoes
	 */
	public static StatusSolicitacoesAdmDAC getStatusSolicitacoes(int pCodigo) {

		StatusSolicitacoesAdmDAC retorno = null;

		for (StatusSolicitacoesAdmDAC statusSolicitacoes : StatusSolicitacoesAdmDAC.values()) {

			if (pCodigo == statusSolicitacoes.getCodigo()) {
				retorno = statusSolicitacoes;
				break;
			}
		}
		return retorno;

	}

	/**
	 * @return Inteiro codigo
	 */
	public Integer getCodigo() {
		return this.codigo;
	}

	/**
	 * @return String descricao
	 */
	public String getDescricao() {
		return this.descricao;
	}

}
