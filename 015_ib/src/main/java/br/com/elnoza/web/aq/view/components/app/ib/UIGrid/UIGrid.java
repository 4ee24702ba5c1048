/*
 * Defines a JSF data table component that keeps the standard HtmlDataTable row iteration and adds
 * grid attributes: a class prefix, a prefix-only flag, a style class, a height, a hover flag, a
 * temporary header column count and an optional request-scoped row index variable. The tag handler
 * fills these attributes, and saveState and restoreState carry them across requests in a fixed
 * array order. While the table iterates, setRowIndex publishes the current row number. Client ids
 * come from a shared helper first and fall back to the standard JSF id.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UIGrid;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.util.HtmlComponentUtilsBradesco;

import java.util.Map;

import javax.faces.component.StateHolder;
import javax.faces.component.html.HtmlDataTable;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

public class UIGrid extends HtmlDataTable implements StateHolder {

	public static final String NAME = "UIGrid";

	public static final String RENDERER = "UIGridRenderer";

	private Boolean hoverLineEffect = Boolean.FALSE;

	private String classPrefix = null;

	private Boolean justPrefixClass = Boolean.FALSE;

	/**
	 * Defaults to "UIGrid" and replaces the inherited style class property through the overriding
	 * getter and setter below.
	 */
	private String styleClass = "UIGrid";

	private String height = null;

	/**
	 * A plain int, so it is autoboxed to an Integer when saved and cast back through Integer when
	 * restored.
	 */
	private int tempHeaderColumnCount = Numeros.ZERO;
 
	private String rowIndexVar = null;

	public UIGrid() {
		super();

        // Ties the component to the renderer type "UIGridRenderer", the same string the tag
        // reports.
        setRendererType( RENDERER );
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
	    return NAME;
	  }
	  
	/**
	 * Sets the row index and, when a rowIndexVar is configured, exposes the
	 * current index in the request map under that name.
	 */
	public void setRowIndex(int rowIndex) {
		  String var;
		  Map requestMap;


		  // -1 is the only negative index allowed and means no row is current; anything lower is
		  // rejected before any state changes.
		  if (rowIndex < -1) {
			  throw new IllegalArgumentException("rowIndex is less than -1");
		  }

		  if ((var = getRowIndexVar()) != null) {
			  FacesContext fc = FacesContext.getCurrentInstance();
			  ExternalContext ec = fc.getExternalContext();
			  requestMap = ec.getRequestMap();
			  // The base class moves to the row first and the variable follows. For example,
			  // setRowIndex(3) with rowIndexVar "i" puts Integer 3 under "i", and a later
			  // setRowIndex(-1) removes "i", so no index is left in the request map once iteration
			  // ends.
			  super.setRowIndex(rowIndex);
			  if (rowIndex >= 0) {
				  if (var != null) {
					  requestMap.put(var, new Integer(rowIndex));
				  }
			  } else {
				  if (var != null) {
					  requestMap.remove(var);
				  }
			  }
		  } else {
			  // Without a rowIndexVar, only the inherited row positioning happens and the request
			  // map is not touched.
			  super.setRowIndex(rowIndex);
		  }   	  
	  }

	  public Object saveState(FacesContext context) {
		  // Each field has a fixed slot, with slot zero holding the superclass state. The slot
		  // order here must match restoreState exactly, or values would be cast into the wrong
		  // fields.
		  Object values[] = new Object[Numeros.OITO.intValue()];
		  values[Numeros.ZERO.intValue()] = super.saveState(context);
		  values[Numeros.UM.intValue()] = classPrefix;
		  values[Numeros.DOIS.intValue()] = justPrefixClass;
		  values[Numeros.TRES.intValue()] = styleClass;          
		  values[Numeros.QUATRO.intValue()] = height;
		  values[Numeros.CINCO.intValue()] = tempHeaderColumnCount;
		  values[Numeros.SEIS.intValue()] = hoverLineEffect;
		  values[Numeros.SETE.intValue()] = rowIndexVar;
		  return (values);
	  }

	  public void restoreState(FacesContext context, Object state) {
		  Object values[] = (Object[]) state;
		  super.restoreState(context, values[Numeros.ZERO.intValue()]);
		  classPrefix = (String) values[Numeros.UM.intValue()];
		  justPrefixClass = (Boolean) values[Numeros.DOIS.intValue()];
		  styleClass = (String) values[Numeros.TRES.intValue()];          
		  height = (String) values[Numeros.QUATRO.intValue()];
		  tempHeaderColumnCount = ((Integer) values[Numeros.CINCO.intValue()]).intValue();
		  hoverLineEffect = (Boolean) values[Numeros.SEIS.intValue()];
		  rowIndexVar = (String) values[Numeros.SETE.intValue()];
	  }
	  
	  public Boolean getHoverLineEffect() {
		  return (this.hoverLineEffect);
	  }

	  public void setHoverLineEffect(Boolean hoverLineEffect) {
		  this.hoverLineEffect = hoverLineEffect;
	  }

	  public String getRowIndexVar() {
		  return (this.rowIndexVar);
	  }

	  public void setRowIndexVar(String rowIndexVar) {
		  this.rowIndexVar = rowIndexVar;
	  }

	  public String getClassPrefix() {

		  return classPrefix;

	  }

	  public void setClassPrefix(String newValue) {

		  this.classPrefix = newValue;

	  }

	  public Boolean getJustPrefixClass() {

		  return justPrefixClass;

	  }

	  public void setJustPrefixClass(Boolean newValue) {

		  this.justPrefixClass = newValue;

	  }

	  public String getStyleClass() {

		  return styleClass;

	  }

	  public void setStyleClass(String newValue) {

		  this.styleClass = newValue;

	  }

	  public int getTempHeaderColumnCount() {

		  return tempHeaderColumnCount;

	  }

	  public void setTempHeaderColumnCount(int newValue) {

		  this.tempHeaderColumnCount = newValue;

	  }

	  public String getHeight() {

		  return height;

	  }

	  public void setHeight(String newValue) {

		  this.height = newValue;

	  }

	  @Override
	  public String getClientId(FacesContext context) {

		  // The helper's id wins; the standard JSF client id is used only when the helper returns
		  // null.
		  String clientId = HtmlComponentUtilsBradesco.getClientId( this, this.getRenderer(context), context );
		  if( clientId == null ) {
			  clientId = super.getClientId(context);
		  }

		  return clientId;

	  }

}
