package br.com.elnoza.web.custodia.service.business.cadastro.bean;

/**
 * Each constant carries a numeric code and two labels. descricao and descricaoDac can differ, for
 * example code 1 uses "Pendente de Validacao" and "A validar".
 */
public enum StatusSolicitacoes {
	
	/** A validar */
	VALIDAR(1, "Pendente de Validacao", "A validar"),
	
	/** Rejeitado */
	REJEITADO(2, "Rejeitado", "Rejeitado"), 
	
	/** Enviado para Administrador */
	ENVIADO_ADM(3, "Enviado para Administrador", "Enviado para Administrador"),
	
	/** Enviado para Administrador com Ressalvas */
	ENVIADO_ADM_RESALVAS(4, "Enviado para Administrador com Ressalvas", "Enviado para Administrador com Ressalvas"),
	
	/** Aprovado Total */
	APROVADO(5, "Aprovado", "Aprovado Total"),
	
	/** Aprovado Parcial */
	APROVADO_PARCIAL(6, "Aprovado Parcialmente", "Aprovado Parcial"),
	
	/** Enviado para Corretora */
	ENVIADO_CORR(7, "Enviado para a Corretora", "Enviado para a Corretora"),
	
	/** Enviado para Corretora com Ressalvas */
	ENVIADO_CORR_RESALVAS(8, "Enviado para Corretora com Ressalvas", "Enviado para Corretora com Ressalvas");

	/** Atributo codigo */
	private Integer codigo;

	/** Atributo descricao */
	private String descricao;

	/** Atributo descricaoDac */
	private String descricaoDac;

	/**
	 * Construtor
	 * 
	 * @param pCodigo
	 *            Codigo
	 * @param pDescricao
	 *            Descricao
	 * @param pDescricaoDac
	 *            Descricao DAC
	 */
	private StatusSolicitacoes(Integer pCodigo, String pDescricao, String pDescricaoDac) {
		this.codigo = pCodigo;
		this.descricao = pDescricao;
		this.descricaoDac = pDescricaoDac;
	}

	/**
	 * Metodo get StatusSolicitacoes.
	 * 
	 * @param pCodigo
	 *            Codigo
	 * @return StatusSolicitacoes StatusSolicitacoes
	 */
	public static StatusSolicitacoes getStatusSolicitacoes(int pCodigo) {

		StatusSolicitacoes retorno = null;

		for (StatusSolicitacoes statusSolicitacoes : StatusSolicitacoes.values()) {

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

	/**
	 * @return String descricaoDac
	 */
	public String getDescricaoDac() {
		return this.descricaoDac;
	}

}
