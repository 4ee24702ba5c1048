package br.com.elnoza.web;

/**
 * A button content item whose acao field takes one of the ACAO constants.
 */
public class Botao  extends Conteudo{
	
	/**
	 * Values stored in acao; ACAO_ALTERNATIVA is also the default of an unset field.
	 */
	public static final int ACAO_NEGATIVA = 0x2;
	public static final int ACAO_POSITIVA = 0x1;
	public static final int ACAO_ALTERNATIVA = 0x0;
	
	private Imagem imagem;
	private int acao;
	
	/**
	 * @return Returns the acao.
	 */
	public int getAcao() {
		return acao;
	}
	/**
	 * @param pAcao The acao to set.
	 */
	public void setAcao(int pAcao) {
		this.acao = pAcao;
	}
	/**
	 * @return Returns the imagem.
	 */
	public Imagem getImagem() {
		return imagem;
	}
	/**
	 * @param pImagem The imagem to set.
	 */
	public void setImagem(Imagem pImagem) {
		this.imagem = pImagem;
	}
}
