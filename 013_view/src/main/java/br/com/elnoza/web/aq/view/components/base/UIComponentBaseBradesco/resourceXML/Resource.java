package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

/**
 * Recurso (arquivo JS, CSS ou imagem) de um componente, em resources-config.xml: nome do arquivo e navegadores a que se aplica (vazio = todos).
 */
public class Resource implements java.io.Serializable {

	private String _content;
	/**
	 * The browser list is kept as a single string; nothing here splits or parses it.
	 */
	private String _browsers;

	public Resource() {
		super();
	}

	public String getContent() {
		return this._content;
	}

	public void setContent(String content) {
		this._content = content;
	}

	public String getBrowsers() {
		return this._browsers;
	}

	public void setBrowsers(String browsers) {
		this._browsers = browsers;
	}
}
