package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

/**
 * Recurso comum a todas as páginas de um componente (lista commom-resource-list de resources-config.xml).
 */
public class CommomResource implements java.io.Serializable {

	/**
	 * This is a plain holder filled from the config. Both fields stay null until they are set.
	 */
	private String _content;
	private String _browsers;

	public CommomResource() {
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
