package br.com.elnoza.web.aq.view.components.app.ib.UIFontSize;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.RendererEnvironment;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * JSP tag that copies the tag attributes onto a UIFontSize component and picks the renderer from
 * the running environment.
 */
public class UIFontSizeTag extends UIComponentTagExtended
{

	private static final String LABEL_TAG_ATTR = "label";

	private static final String ELEMENT_IDS_TAG_ATTR = "elementIDs";

	private static final String ELEMENT_CLASSES_TAG_ATTR = "elementClasses";

	private static final String TAB_INDEX_TAG_ATTR = "tabindex";

	private static final String BY_FONT_SIZE_TAG_ATTR = "byFontSize";

	private static final String JQUERY_SELECTOR_TAG_ATTR = "jquerySelector";

	private static final String ONFONTSELECTED_TAG_ATTR = "onFontSelected";

	private static final String CTYPE = "UIFontSize";

	private String classPrefix					= null;
	private String styleClass					= null;
	private String justPrefixClass				= null;
	private String label						= null;
	private String elementIDs					= null;
	private String elementClasses				= null;
	private String tabindex						= null;
	private String byFontSize					= null;
	private String jquerySelector				= null;
	private String onFontSelected				= null;

	/**
	 * Captura <code>byFontSize</code> valor dessa propriedade sera armazenado na propriedade byFontSize do componente.
	 * Define o valor do atributo da tag
	 * @param byFontSize	Especifica se o aumentar/diminuir fonte tambem vai aumentar o size de areas Fixas.
	 */
	public void setByFontSize(String byFontSize) 
	{
		this.byFontSize = byFontSize;
	}

	/**
	 * Retorna o tipo do render correto de acordo com o ambiente onde o componente está sendo executado.
	 *
	 * @return Type do objeto Renderer - padrao: <i>"UIFontSizeRenderer"</i>
	 */
	@Override
	public String getRendererType() 
	{
		// NET_EMPRESA and PRIVATE_BANK get their own renderers. INTERNET_BANKING and any other
		// environment fall back to the default renderer.
		RendererEnvironment env = this.getRendererEnvironment();
		
	     switch(env)
	     {
	        case INTERNET_BANKING:
	            return UIFontSize.UIFONTSIZE_RENDERER;

	        case NET_EMPRESA:
	            return "UIFontSizeNETRenderer";
	            
	        case PRIVATE_BANK:
	        	return "UIFontSizePrivateRenderer"; 	
	            
	        default:
	        	return UIFontSize.UIFONTSIZE_RENDERER;
	     }

	}

	/**
	 * Retorna o tipo do componente <i>UIFontSize</i>: 
	 * @return <i>UIFontSize</i>
	 */
	public String getComponentType() 
	{
		return CTYPE;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#setProperties(javax.faces.component.UIComponent)
	 */
	@Override
	public void setProperties(UIComponent component) 
	{
		super.setProperties(component);

		// classPrefix, styleClass and justPrefixClass are passed by name onto the component's
		// generic attributes, because UIFontSize has no dedicated fields for them.
		setString(component, "classPrefix", this.classPrefix);
		setString(component, "styleClass", this.styleClass);
		// justPrefixClass arrives as text and is set through setBoolean, unlike the other
		// attributes.
		setBoolean(component, "justPrefixClass", this.justPrefixClass);

		setString(component, LABEL_TAG_ATTR, this.label);
		setString(component, ELEMENT_IDS_TAG_ATTR, this.elementIDs);
		setString(component, ELEMENT_CLASSES_TAG_ATTR, this.elementClasses);
		setString(component, TAB_INDEX_TAG_ATTR, this.tabindex);
		setString(component, BY_FONT_SIZE_TAG_ATTR, this.byFontSize);
		setString(component, JQUERY_SELECTOR_TAG_ATTR, this.jquerySelector);
		setString(component, ONFONTSELECTED_TAG_ATTR, this.onFontSelected);
	}

	/*
	 * (non-Javadoc)
	 * @see javax.faces.webapp.UIComponentTag#release()
	 */
	@Override
	public void release() 
	{
		super.release();
		// Every captured attribute is cleared, so a pooled tag instance does not carry values into
		// the next use.
		this.classPrefix = null;
		this.justPrefixClass = null;
		this.styleClass = null;	
		this.label = null;	
		this.elementIDs = null;	
		this.elementClasses = null;	
		this.tabindex = null;
		this.byFontSize = null;
		this.jquerySelector = null;
		this.onFontSelected = null;
	}

	/**
	 * Captura o <code>classPrefix</code>, e ser? armazenado
	 * na propriedade <code>classPrefix<code> do componente
	 * @param value Prefixo das classes CSS utilizadas no componente.
	 */
	public void setClassPrefix(String value)
	{
		this.classPrefix = value;
	}
	
	/**
	 * Captura o <code>label</code>, e ser? armazenado
	 * na propriedade <code>label</code> do componente
	 * @param value  Label  do componente
	 */
	public void setLabel(String value)
	{
		this.label = value;
	}
	
	/**
	 * Captura o <code>elementIDs</code>, e ser? armazenado
	 * na propriedade <code>elementIDs</code> do componente
	 * @param value  String separada por virgula com os IDs dos elementos que terao seu tamanho de fonte aumentado/diminuido
	 */
	public void setElementIDs(String value)
	{
		this.elementIDs = value;
	}

	/**
	 * Captura o <code>elementClasses</code>, e ser? armazenado
	 * na propriedade <code>elementClasses</code> do componente
	 * @param value  String separada por virgula com o nome das classes css dos elementos que terao seu tamanho de fonte aumentado/diminuido.
	 */
	public void setElementClasses(String value)
	{
		this.elementClasses = value;
	}

	/**
	 * M?todo para definir o estilo CSS padr?o associado
	 * ao componente, o qual est? sendo utilizado <br>
	 * A formata?o do estilo ser? baseada nos par?metros
	 * classPrefix e justPrefixClass.<br> 
	 * @param value 
	 */
	public void setStyleClass(String value) 
	{
		this.styleClass = value;
	}

	/**
	 * Seta as classes propriedade <code>classes</code>
	 * Define a forma o estilo CSS que est? sendo utilizado <br>
	 * A formata??o do estilo ser? baseada nos par?metros
	 * classPrefix e justPrefixClass.<br> 
	 * @param value true para definir o estilo CSS sem 
	 * o baseClass. false para definir o estilo CSS com baseClass
	 */
	public void setJustPrefixClass(String value) 
	{
		this.justPrefixClass = value;
	}

	/**
	 * Captura o valor de <code>tabindex</code>, e ser? armazenado
	 * na propriedade <code>tabindex</code> do componente
	 * @param value  O valor do Tab Index do componente
	 */
	public void setTabindex(String value)
	{
		this.tabindex = value;
	}

	/**
	 * Captura o valor de <code>jquerySelector</code>, e ser? armazenado
	 * na propriedade <code>jquerySelector</code> do componente
	 * @param jquerySelector String com o seletor jquery para filtrar os elementos que terao seu tamanho de fonte aumentado/diminuido
	 */
	public void setJquerySelector(String jquerySelector) 
	{
		this.jquerySelector = jquerySelector;
	}

	/**
	 * Captura o valor de <code>onFontSelected</code>, e ser? armazenado
	 * na propriedade <code>onFontSelected</code> do componente
	 * @param onFontSelected	Funcao que sera invocada apos o usuario selecionar a fonte de seu desejo
	 */
	public void setOnFontSelected(String onFontSelected) 
	{
		this.onFontSelected = onFontSelected;
	}

}
