package br.com.elnoza.web;

/**
 * A text fragment that may carry a link; link stays null when built from text alone.
 */
public class Texto{
	
	private Link link;
	private String texto;

	public Texto( String text ){
		this.texto = text;
	}
	
	public Texto( String text, String url ){
		this.texto = text;
		// Builds a fresh Link holding only the URL; its other fields keep their defaults.
		this.link = new Link( url );		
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
	 * @return Returns the texto.
	 */
	public String getTexto() {
		return texto;
	}
	/**
	 * @param pTexto The texto to set.
	 */
	public void setTexto(String pTexto) {
		this.texto = pTexto;
	}
}
