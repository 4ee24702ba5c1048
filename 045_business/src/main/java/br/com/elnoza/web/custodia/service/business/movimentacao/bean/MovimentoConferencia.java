package br.com.elnoza.web.custodia.service.business.movimentacao.bean;

import java.io.Serializable;

/**
 * Movimento sujeito a conferencia (feito/conferido): o movimento com a funcao pendente
 * (inclusao, alteracao, exclusao) e o movimento que ele altera.
 */
public class MovimentoConferencia extends Movimento implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2470474165253223528L;

	/** Funcao pendente de conferencia */
	private TipoFuncao tipoFuncao;

	/** Movimento alterado ou excluido */
	private Movimento movimentoReferenciado;

	/**
	 * Retorna o atributo tipoFuncao.
	 *
	 * @return tipoFuncao
	 */
	public TipoFuncao getTipoFuncao() {
		return tipoFuncao;
	}

	/**
	 * Configura o atributo tipoFuncao.
	 *
	 * @param pTipoFuncao tipoFuncao
	 */
	public void setTipoFuncao(TipoFuncao pTipoFuncao) {
		// Stored as given, with null accepted; nothing here ties it to whether
		// movimentoReferenciado is set.
		this.tipoFuncao = pTipoFuncao;
	}

	/**
	 * Retorna o atributo movimentoReferenciado.
	 *
	 * @return movimentoReferenciado
	 */
	public Movimento getMovimentoReferenciado() {
		return movimentoReferenciado;
	}

	/**
	 * Configura o atributo movimentoReferenciado.
	 *
	 * @param pMovimentoReferenciado movimentoReferenciado
	 */
	public void setMovimentoReferenciado(Movimento pMovimentoReferenciado) {
		// Any Movimento fits, including another MovimentoConferencia or this object itself; the
		// reference is kept, not copied, and is serialized along with this object.
		this.movimentoReferenciado = pMovimentoReferenciado;
	}

}
