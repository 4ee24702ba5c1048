package br.com.elnoza.web.custodia.service.business.cadastro.bean;

/**
 * Uses the same codes 0 to 6 as StatusSolicitacoesAdmDAC, but some labels differ. For example,
 * code 5 reads "Aprovado" here.
 */
public enum StatusSolicitacoesAdmNODAC {
	
	/** Todos */
	TODOS(0, "Todos"),
	
	/** Pendente de Validacao */
	VALIDAR(1, "Pendente de Validacao"),
	
	/** Rejeitado */
	REJEITADO(2, "Rejeitado"), 
	
	/** Enviado para Administrador */
	ENVIADO(3, "Enviado para Administrador"),
	
	/** Enviado para Administrador com Ressalvas */
	ENVIADO_RESALVAS(4, "Enviado para Administrador com Ressalvas"),
	
	/** Aprovado */
	APROVADO_TOTAL(5, "Aprovado"),
	
	/** Aprovado Parcialmente */
	APROVADO_PARCIAL(6, "Aprovado Parcialmente");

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
	private StatusSolicitacoesAdmNODAC(Integer pCodigo, String pDescricao) {
		this.codigo = pCodigo;
		this.descricao = pDescricao;
	}

	/**
	 * Metodo get StatusSolicitacoes.
	 * 
	 * @param pCodigo Codigo
	 * @return StatusSolicitacoes StatusSolicitacoes
	 */
	public static StatusSolicitacoesAdmNODAC getStatusSolicitacoes(int pCodigo) {

		StatusSolicitacoesAdmNODAC retorno = null;

		for (StatusSolicitacoesAdmNODAC statusSolicitacoes : StatusSolicitacoesAdmNODAC.values()) {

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
