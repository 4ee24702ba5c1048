/*
 * Holds one skinned resource: its skin, file content and browser list, each a string stored as
 * given and null until set.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

/**
 * Recurso de um componente específico de um skin (o nome publicado é skin_recurso).
 */
public class SkinnedResource implements java.io.Serializable {

	private String _skin;
	private String _content;
	private String _browsers;

	public SkinnedResource() {
		super();
	}

	public String getSkin() {
		return this._skin;
	}

	public void setSkin(String skin) {
		this._skin = skin;
	}

	public String getContent() {
		return this._content;
	}

	public void setContent(String content) {
		this._content = content;
	}

	/**
	 * Returned exactly as set; this class does not parse the browser list.
	 */
	public String getBrowsers() {
		return this._browsers;
	}

	public void setBrowsers(String browsers) {
		this._browsers = browsers;
	}
}
