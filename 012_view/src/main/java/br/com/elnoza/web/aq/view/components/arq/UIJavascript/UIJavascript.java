package br.com.elnoza.web.aq.view.components.arq.UIJavascript;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import javax.faces.component.StateHolder;
import javax.faces.el.ValueBinding;

/**
 * Componente que sera usado na criacao de chamadas a arquivos JavaScript
 * globais
 * 
 */
public class UIJavascript extends UIComponentBaseBradescoOutput implements StateHolder {
		
	/**
	 * Tipo do renderer do componente
	 */
	public static final String RTYPE = "UIJavascriptHtmlRenderer";
	
	/**
	 * Tipo do componente
	 */
	public static final String CTYPE = "UIJavascript";
	
	/**
	 * Variavel para guardar o caminho do arquivo Javascript
	 */
	private String path = null;
	
	/**
	 * Construtor
	 */
	public UIJavascript() {
		super(CTYPE);
		setRendererType(RTYPE);
	}
	//Fim do metodo
		
	/**
     * @see javax.faces.component.UIComponent#getFamily()
     */
    public String getFamily() {
        return (CTYPE);
    }
    
    // --------------------------------------------------------- Public Methods

    /**
     * Retorna o caminho do arquivo Javascript
     * 
     * @return
     */
    public String getPath ()
    {
    	// Lookup order: an explicit setPath value, then the "src" value binding, then a String
    	// "src" attribute; null if none applies.
    	if (path != null) {
    		return path;
    	}
			
		ValueBinding vb = getValueBinding ("src");

		if (vb != null) {
			return (String) vb.getValue (getFacesContext());
		}

		Object obj = getAttributes ().get ("src");

		// A non-String "src" attribute is ignored and yields null.
		if (obj != null && obj instanceof String) {
			return (String) obj;
		}

		return null;
	}

	/**
     * Seta o caminho do arquivo Javascript 
     * 
     * @param src
     */
    public void setPath (String src)
    {
		this.path = src;
    }
}
//Fim da classe
