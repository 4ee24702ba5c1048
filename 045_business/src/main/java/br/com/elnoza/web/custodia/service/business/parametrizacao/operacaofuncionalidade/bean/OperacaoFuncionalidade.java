package br.com.elnoza.web.custodia.service.business.parametrizacao.operacaofuncionalidade.bean;

import java.io.Serializable;

/**
 * Par operacao/funcionalidade concedido a um perfil.
 */
public class OperacaoFuncionalidade implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 3692294006518585442L;

	/** Funcionalidade */
	private Funcionalidade funcionalidade;

	/** Operacao */
	private Operacao operacao;

	/**
	 * Retorna o atributo funcionalidade.
	 *
	 * @return funcionalidade
	 */
	public Funcionalidade getFuncionalidade() {
		// This class has no equals or hashCode, so two instances holding the same operacao and
		// funcionalidade are not duplicates to contains. Either field may be null until set.
		return funcionalidade;
	}

	/**
	 * Configura o atributo funcionalidade.
	 *
	 * @param pFuncionalidade funcionalidade
	 */
	public void setFuncionalidade(Funcionalidade pFuncionalidade) {
		this.funcionalidade = pFuncionalidade;
	}

	/**
	 * Retorna o atributo operacao.
	 *
	 * @return operacao
	 */
	public Operacao getOperacao() {
		return operacao;
	}

	/**
	 * Configura o atributo operacao.
	 *
	 * @param pOperacao operacao
	 */
	public void setOperacao(Operacao pOperacao) {
		this.operacao = pOperacao;
	}

}
