package br.com.elnoza.web.custodia.service.business.fundos.bean;

/**
 * Meses do ano, com o numero do mes (1 a 12) que as procedures devolvem na coluna NO_MES.
 */
public enum Meses {

	JANEIRO(1),
	FEVEREIRO(2),
	MARCO(3),
	ABRIL(4),
	MAIO(5),
	JUNHO(6),
	JULHO(7),
	AGOSTO(8),
	SETEMBRO(9),
	OUTUBRO(10),
	NOVEMBRO(11),
	DEZEMBRO(12);

	/** Numero do mes. */
	private Integer numero;

	/**
	 * The numbers must stay unique, because getMeses returns the first constant whose number
	 * matches, in declaration order.
	 */
	private Meses(Integer pNumero) {
		this.numero = pNumero;
	}

	/**
	 * @return o numero do mes (1 a 12)
	 */
	public Integer getNumero() {
		return numero;
	}

	/**
	 * Recupera o mes pelo seu numero.
	 *
	 * @param pNumero numero do mes, de 1 a 12
	 * @return o mes com esse numero, ou null se nenhum tiver esse numero
	 */
	public static Meses getMeses(Integer pNumero) {
		Meses retorno = null;
		for (Meses mes : Meses.values()) {
			// Integer.equals is called on the constant's own number, so a null argument never
			// throws. A null or out-of-range argument such as 0 or 13 matches nothing, and the
			// method returns null.
			if (mes.getNumero().equals(pNumero)) {
				retorno = mes;
				break;
			}
		}
		return retorno;
	}
}
