package br.com.elnoza.web.aq.view.components.app.ib.UIFontSize;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Font size control with two buttons that enlarge or shrink the text of elements chosen by IDs,
 * CSS classes or a jQuery selector. All attributes are kept as strings, even the boolean and
 * numeric ones.
 */
public class UIFontSize extends UIComponentBaseBradesco
{
	public static final String UIFONTSIZE_NAME = "UIFontSize";
	public static final String UIFONTSIZE_RENDERER = "UIFontSizeRenderer";
	public static final String UIFONTSIZE_FAMILY = "UIFontSize";

	private String label					= null;
	private String elementIDs				= null;
	private String elementClasses			= null;
	private String tabindex					= null;
	private String byFontSize				= null;
	private String jquerySelector			= null;
	private String onFontSelected			= null;

	public UIFontSize()
	{
		super(UIFONTSIZE_NAME);
		this.setRendererType(UIFONTSIZE_RENDERER);
	}

	@Override
	public String getFamily()
	{
		return UIFONTSIZE_FAMILY;
	}

	@Override
	public Object saveState(FacesContext context) 
	{
		// The slot order here must match restoreState exactly; slot 0 holds the base class state,
		// and onFontSelected sits before jquerySelector, unlike the field order.
		Object[] values = new Object[8];
		values[0] = super.saveState(context);
		values[1] = this.label;
		values[2] = this.elementIDs;
		values[3] = this.elementClasses;
		values[4] = this.tabindex;
		values[5] = this.byFontSize;
		values[6] = this.onFontSelected;
		values[7] = this.jquerySelector;

		return (values);
	}

	@Override
	public void restoreState(FacesContext context, Object object) 

	{
		// Expects the eight-slot array built by saveState; a shorter array or a different order
		// breaks the casts or the indexing.
		Object[] values = (Object[]) object;
		super.restoreState(context, values[0]);

		this.label = (String) values[1];
		this.elementIDs = (String) values[2];
		this.elementClasses = (String) values[3];
		this.tabindex = (String) values[4];
		this.byFontSize = (String) values[5];
		this.onFontSelected = (String) values[6];
		this.jquerySelector = (String) values[7];
	}

	/**
	 * Devolve o valor da propriedade <code>byFontSize</code>
	 * @return byFontSize	 Especifica se o aumentar/diminuir fonte tambem vai aumentar o size de areas Fixas. 
	 */
	public String getByFontSize() 
	{
		// A value binding wins over the stored value, and its result is cached in the field, so
		// later reads without a binding return the last evaluated value.
		ValueBinding vb = getValueBinding("byFontSize");

		if (vb != null)
		{
			this.byFontSize = (String) vb.getValue(getFacesContext());
		}

		return byFontSize;
	}

	/**
	 * Define o valor da propriedade <code>byFontSize</code>
	 * @param byFontSize	 Especifica se o aumentar/diminuir fonte tambem vai aumentar o size de areas Fixas.
	 */
	public void setByFontSize(String byFontSize) 
	{
		this.byFontSize = byFontSize;
	}

	/**
	 * Devolve o valor da propriedade <code>tabindex</code>
	 * @return tabindex	 Define o valor do atributo TabIndex do componente
	 */
	public String getTabindex() {
		// When bound, the expression result is cast to String, so an expression that yields a
		// number throws ClassCastException.
		ValueBinding vb = getValueBinding("tabindex");

		if (vb != null)
		{
			this.tabindex = (String) vb.getValue(getFacesContext());
		}

		return tabindex;
	}

	/**
	 * Define o valor da propriedade <code>tabindex</code>
	 * @param value	 Define o valor do atributo TabIndex do componente
	 */
	public void setTabindex(String value) {
		this.tabindex = value;
	}

	/**
	 * Devolve o valor da propriedade <code>label</code>
	 * @return label	 Texto do label do componente
	 */
	public String getLabel() {
		ValueBinding vb = getValueBinding("label");

		if (vb != null)
		{
			this.label = (String) vb.getValue(getFacesContext());
		}

		return label;
	}

	/**
	 * Define o valor da propriedade <code>label</code>
	 * @param value	 Texto do label do componente
	 */
	public void setLabel(String value) {
		this.label = value;
	}

	/**
	 * Devolve o valor da propriedade <code>elementIDs</code>
	 * @return elementIDs	 String separada por virgula com os IDs dos elementos que terao seu tamanho de fonte aumentado/diminuido
	 */
	public String getElementIDs() {
		ValueBinding vb = getValueBinding("elementIDs");

		if (vb != null)
		{
			this.elementIDs = (String) vb.getValue(getFacesContext());
		}

		return elementIDs;
	}

	/**
	 * Define o valor da propriedade <code>elementIDs</code>
	 * @param value	 String separada por virgula com os IDs dos elementos que terao seu tamanho de fonte aumentado/diminuido
	 */
	public void setElementIDs(String value) {
		this.elementIDs = value;
	}

	/**
	 * Devolve o valor da propriedade <code>elementClasses</code>
	 * @return elementClasses	 String separada por virgula com o nome das classes css dos elementos que terao seu tamanho de fonte aumentado/diminuido. 
	 */
	public String getElementClasses() {
		ValueBinding vb = getValueBinding("elementClasses");

		if (vb != null)
		{
			this.elementClasses = (String) vb.getValue(getFacesContext());
		}

		return elementClasses;
	}

	/**
	 * Define o valor da propriedade <code>elementClasses</code>
 	 * @param value	 String separada por virgula com o nome das classes css dos elementos que terao seu tamanho de fonte aumentado/diminuido.
	 */
	public void setElementClasses(String value) {
		this.elementClasses = value;
	}

	/**
	 * Devolve o valor da propriedade <code>jquerySelector</code>
	 * @return jquerySelector	String com o seletor jquery para filtrar os elementos que terao seu tamanho de fonte aumentado/diminuido
	 */
	public String getJquerySelector() 
	{
		ValueBinding vb = getValueBinding("jquerySelector");

		if (vb != null)
		{
			this.jquerySelector = (String) vb.getValue(getFacesContext());
		}

		return jquerySelector;
	}

	/**
	 * Define o valor da propriedade <code>jquerySelector</code>
	 * @param jquerySelector	String com o seletor jquery para filtrar os elementos que terao seu tamanho de fonte aumentado/diminuido 
	 */
	public void setJquerySelector(String jquerySelector) 
	{
		this.jquerySelector = jquerySelector;
	}

	/**
	 * Devolve o valor da propriedade <code>onFontSelected</code>
	 * @return onFontSelected	Funcao que sera invocada apos o usuario selecionar a fonte de seu desejo
	 */
	public String getOnFontSelected() 
	{
		ValueBinding vb = getValueBinding("onFontSelected");

		if (vb != null)
		{
			this.onFontSelected = (String) vb.getValue(getFacesContext());
		}

		return onFontSelected;
	}

	/**
	 * Define o valor da propriedade <code>onFontSelected</code>
	 * @param onFontSelected	Funcao que sera invocada apos o usuario selecionar a fonte de seu desejo
	 */
	public void setOnFontSelected(String onFontSelected) 
	{
		this.onFontSelected = onFontSelected;
	}
	
}
