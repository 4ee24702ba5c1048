package br.com.elnoza.web.custodia.service.business.sessao.bean;

/**
 * Situacao da sessao do canal web custodia, persistida como uma letra (cIndcdSitSess).
 */
public enum StatusSessao {

	/** Sessao ativa. */
	SESSAO("S"),

	/** Sessao temporaria, aguardando a autenticacao do desafio. */
	TEMPORARIA("T"),

	/** Sessao encerrada pelo usuario. */
	ENCERRADA("E"),

	/** Sessao com prazo de duracao vencido. */
	EXPIRADA("X"),

	/** Cookie de controle do navegador diferente do registrado. */
	COOKIE_CONTROLE_INVALIDO("C"),

	/** Identificacao de seguranca da maquina diferente da registrada. */
	IDENT_SEGURANCA_INVALIDO("I"),

	/** IP diferente do registrado. */
	IP_INVALIDO("P"),

	/** Nenhuma sessao com o numero de controle informado. */
	NAO_ENCONTRADA("N");

	/** Atributo chave. */
	private String chave;

	/**
	 * Construtor.
	 *
	 * @param valor the valor
	 */
	StatusSessao(String valor) {
		// Each key is one letter and must stay unique, because lookup stops at the first match.
		this.chave = valor;
	}

	/**
	 * Gets the chave.
	 *
	 * @return the chave
	 */
	public String getChave() {
		return chave;
	}

	/**
	 * Recupera um <code>StatusSessao</code> baseado em seu valor; null quando a chave e
	 * desconhecida ou nula.
	 *
	 * @param valor the valor
	 * @return the status sessao
	 */
	public static StatusSessao getStatusSituacaoUsuario(String valor) {
		StatusSessao retorno = null;
		// This is a linear scan over the constants in declaration order, and the first matching
		// key wins.
		for (StatusSessao statusSessao : values()) {
			// equals is called on the constant's key, so a null valor matches nothing and yields
			// null instead of throwing.
			if (statusSessao.getChave().equals(valor)) {
				retorno = statusSessao;
				break;
			}
		}
		return retorno;
	}
}
