package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.resourceXML;

/**
 * Pasta externa de recursos de um componente (lista ext-folder-list de resources-config.xml).
 */
public class ExtPath implements java.io.Serializable {

	/**
	 * The folder is kept as read; it is null until set.
	 */
	private String _content;

	public ExtPath() {
		super();
	}

	public String getContent() {
		return this._content;
	}

	public void setContent(String content) {
		this._content = content;
	}
}
