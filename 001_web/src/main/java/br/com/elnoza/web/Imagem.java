package br.com.elnoza.web;

import java.io.File;

/**
 * A file-backed image carrying presentation details: alt text, an optional link and an image URL.
 */
public class Imagem extends Arquivo{
	private Link link;
	private String alt;
	/**
	 * Kept apart from the file path inherited from Arquivo.
	 */
	private String urlImagem;	
	
	public Imagem( File file ) {
		super( file );
	}

	/**
	 * @return Returns the alt.
	 */
	public String getAlt() {
		return alt;
	}
	/**
	 * @param textoalt The alt to set.
	 */
	public void setAlt(String textoalt) {
		this.alt = textoalt;
	}
	/**
	 * @return Returns the link.
	 */
	public Link getLink() {
		return link;
	}
	/**
	 * @param pLink The link to set.
	 */
	public void setLink(Link pLink) {
		this.link = pLink;
	}
	/**
	 * @return Returns the urlImagem.
	 */
	public String getUrlImagem() {
		return urlImagem;
	}
	/**
	 * @param pUrlImagem The urlImagem to set.
	 */
	public void setUrlImagem(String pUrlImagem) {
		this.urlImagem = pUrlImagem;
	}		
}
