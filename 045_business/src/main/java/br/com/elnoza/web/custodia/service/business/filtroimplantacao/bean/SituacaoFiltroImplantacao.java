package br.com.elnoza.web.custodia.service.business.filtroimplantacao.bean;

/**
 * Situacao de um filtro de implantacao, gravada com uma letra na coluna cIndcdSitFiltrImplt:
 * "A" (filtro ativo) ou "I" (filtro inativo).
 */
public enum SituacaoFiltroImplantacao {

	/** Filtro ativo */
	ATIVO('A'),
	/** Filtro inativo */
	INATIVO('I');

	/** Letra gravada e lida pelas procedures. */
	private char codigo;

	private SituacaoFiltroImplantacao(char pCodigo) {
		this.codigo = pCodigo;
	}

	/**
	 * @return a letra gravada e lida pelas procedures
	 */
	public char getCodigo() {
		return codigo;
	}

	/**
	 * Recupera a situacao pela sua letra.
	 *
	 * @param pCodigo a letra lida da base
	 * @return a situacao com essa letra, ou null se nenhuma tiver essa letra
	 */
	public static SituacaoFiltroImplantacao getSituacaoFiltro(char pCodigo) {
		SituacaoFiltroImplantacao retorno = null;
		for (SituacaoFiltroImplantacao situacao : SituacaoFiltroImplantacao.values()) {
			// The char is compared with ==, so matching is case-sensitive: 'a' finds nothing and
			// returns null. A primitive char can never be null here.
			if (situacao.getCodigo() == pCodigo) {
				retorno = situacao;
				break;
			}
		}
		return retorno;
	}
}
