package br.com.elnoza.web;

/**
 * A content item wrapping one image; the empty constructor leaves it null.
 */
public class ImagemTela extends Conteudo{
	
	private Imagem imagem;
	
	public ImagemTela(){};
	
	public ImagemTela( Imagem img ){
		this.imagem = img;
	}
	
	/**
	 * @return Returns the imagem.
	 */
	public Imagem getImagem() {
		return imagem;
	}
	/**
	 * @param img The imagem to set.
	 */
	public void setImagem(Imagem img) {
		this.imagem = img;
	}
}
