package br.com.elnoza.web;

/**
 * A content item combining an image, a body text and a title text.
 */
public class Selo  extends Conteudo{
	private Imagem imagem;
	private Texto texto;
	/**
	 * Uses Texto rather than String so the title can carry its own link.
	 */
	private Texto titulo;
	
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
	/**
	 * @return Returns the titulo.
	 */
	public Texto getTitulo() {
		return titulo;
	}
	/**
	 * @param pTitulo The titulo to set.
	 */
	public void setTitulo(Texto pTitulo) {
		this.titulo = pTitulo;
	}
}
