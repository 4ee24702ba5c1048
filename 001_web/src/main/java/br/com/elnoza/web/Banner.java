package br.com.elnoza.web;

/**
 * A content item shown as a single image.
 */
public class Banner extends Conteudo{
	
	private Imagem imagem;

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
