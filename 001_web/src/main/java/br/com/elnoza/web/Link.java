package br.com.elnoza.web;

/**
 * A link target; each constructor fills only one of codigo or url and leaves the other fields
 * unset.
 */
public class Link{
	
	private int codigo;
	private String url;
	private String alt;
	private String descricao;
	/**
	 * Defaults to false unless set.
	 */
	private boolean sessaoAberta;
	
	public Link(){};
	public Link( int iCodigo ) {
		this.codigo = iCodigo;
	}
	/**
	 * Used by Texto to attach a URL to a piece of text.
	 */
	public Link( String urlstr ){
		this.url = urlstr;
	}	
	/**
	 * @return Returns the sessaoAberta.
	 */
	public boolean isSessaoAberta() {
		return sessaoAberta;
	}
	/**
	 * @param pSessaoAberta The sessaoAberta to set.
	 */
	public void setSessaoAberta(boolean pSessaoAberta) {
		this.sessaoAberta = pSessaoAberta;
	}
	/**
	 * @return Returns the alt.
	 */
	public String getAlt() {
		return alt;
	}
	/**
	 * @param pAlt The alt to set.
	 */
	public void setAlt(String pAlt) {
		this.alt = pAlt;
	}
	/**
	 * @return Returns the codigo.
	 */
	public int getCodigo() {
		return codigo;
	}
	/**
	 * @param pCodigo The codigo to set.
	 */
	public void setCodigo(int pCodigo) {
		this.codigo = pCodigo;
	}
	/**
	 * @return Returns the descricao.
	 */
	public String getDescricao() {
		return descricao;
	}
	/**
	 * @param pDescricao The descricao to set.
	 */
	public void setDescricao(String pDescricao) {
		this.descricao = pDescricao;
	}
	/**
	 * @return Returns the url.
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * @param pUrl The url to set.
	 */
	public void setUrl(String pUrl) {
		this.url = pUrl;
	}
}
