package br.com.elnoza.web.aq.view.components.arq.UIJavascript;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * @see UIJavascript
 * 
 */
public class UIJavascriptTag extends UIComponentTagExtended {

	/**
	 * private static final String RTYPE = UIJavascript.RTYPE;
	 */
	private static final String RTYPE = UIJavascript.RTYPE;
	
	/**
	 * private static final String CTYPE = UIJavascript.CTYPE;
	 */
	private static final String CTYPE = UIJavascript.CTYPE;
	
	/**
	 * O arquivo JS
	 */
	private String src = null;		

	/**
	 * public String getRendererType ()
	 */
	public String getRendererType ()
	{
		return RTYPE;
	}
	
	// Fim do metodo
	
	/**
	 * public String getComponentType ()
	 */
	public String getComponentType ()
	{
		return CTYPE;
	}

	// Fim do metodo
	
	/**
	 * Retorna o caminho do arquivo JS
	 */
    public String getSrc ()
    {
    	return src;
	}

    /** 
     * Seta o caminho do arquivo JS
     * 
     * @param srcArg
     */
    public void setSrc (String srcArg)
    {
		this.src = srcArg;
	}
    
    /**
     * public void setProperties (UIComponent component)
     */
	public void setProperties (UIComponent component)
	{
		super.setProperties (component);

		// Copies the tag's src onto the component's "src" attribute, which UIJavascript.getPath
		// reads when no path is set directly.
		this.setString (component, "src", src);
	}

	// Fim do metodo

	/**
     * public void release ()
     */
	public void release ()
	{
		super.release();

		// Clears src so a pooled tag instance carries nothing into its next use.
		this.src = null;
	}

	// Fim do metodo
}
// Fim da classe
