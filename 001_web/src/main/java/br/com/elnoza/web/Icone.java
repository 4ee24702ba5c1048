package br.com.elnoza.web;

/**
 * A content item pairing an image with a text; the no-argument constructor leaves both null.
 */
public class Icone extends Conteudo{
	
	private Imagem imagem;
	private Texto texto;

	public Icone(){};
	public Icone( Imagem img, Texto text ){
		this.imagem = img;
		this.texto = text;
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
	/**
	 * @return Returns the texto.
	 */
	public Texto getTexto() {
		return texto;
	}
	/**
	 * @param pTexto The texto to set.
	 */
	public void setTexto(Texto pTexto) {
		this.texto = pTexto;
	}
}
