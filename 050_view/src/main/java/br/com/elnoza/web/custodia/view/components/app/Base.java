/*
 * Base class for the app's JSF components that write their own HTML. It copies the component's
 * presentation and event attributes onto the element currently open in the response writer, builds
 * extra CSS class lists from the spacing and separator flags, and evaluates attributes that hold
 * value-binding expressions. Subclasses open an element, call writeCommonAttributes right after
 * startElement, and then add their own attributes or content. Attribute values are read from the
 * component's attribute map and cast to String.
 */
package br.com.elnoza.web.custodia.view.components.app;

import java.io.IOException;

import javax.faces.component.UIComponentBase;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public abstract class Base  extends UIComponentBase {
	
	/**
	 * Flags are compared to these with equals, so only the exact lowercase words count; null,
	 * "TRUE" or any other text adds no class.
	 */
	private static final String TRUE = "true";
	
	private static final String FALSE = "false";
	
	public static final String ATTR_ONKEYUP = "onkeyup";
	
	public static final String ATTR_ONKEYDOWN = "onkeydown";
	
	public static final String ATTR_ONKEYPRESS = "onkeypress";
	
	public static final String ATTR_ONMOUSEOUT = "onmouseout";
	
	public static final String ATTR_ONMOUSEMOVE = "onmousemove";
	
	public static final String ATTR_ONMOUSEOVER = "onmouseover";
	
	public static final String ATTR_ONMOUSEUP = "onmouseup";
	
	public static final String ATTR_ONMOUSEDOWN = "onmousedown";
	
	public static final String ATTR_ONDBLCLICK = "ondblclick";
	
	public static final String ATTR_ONCLICK = "onclick";
	
	public static final String ATTR_LANG = "lang";
	
	public static final String ATTR_DIR = "dir";
	
	public static final String ATTR_TITLE = "title";
	
	public static final String ATTR_STYLE = "style";
	
	public static final String ATTR_CLASS = "class";

	public static final String ATTR_STYLECLASS = "styleClass";
	
	public static final String ATTR_VALUE = "value";
	
	/**
	 * Written to the HTML under this same name, underscore included.
	 */
	public static final String ATTR_FOR = "_for";
	
	public static final String ATTR_TITULO = "titulo";
	
	public static final String ATTR_TEXTO = "texto";
	
	public static final String ATTR_SEPARADOR = "separador";
	
	public static final String ATTR_SEPARADOR_ACIMA = "separadorAcima";
	
	public static final String ATTR_SEPARADOR_ABAIXO = "separadorAbaixo";
	
	public static final String ATTR_TIPO = "tipo";
	
	public static final String ATTR_ULTIMOGRUPO = "ultimoGrupo";

	public static final String ATTR_ESPACO_ACIMA = "espacoAcima";
	
	public static final String ATTR_ESPACO_ABAIXO = "espacoAbaixo";
	
	/**
	 * Must be called while a start tag is open and before any content is written into it. The id
	 * is always written; each other attribute is written only when its key is present in the
	 * attribute map. styleClass is emitted as the HTML class attribute. styleClass, value, titulo,
	 * texto and title pass through processarValueBinding, so an expression in them is evaluated.
	 */
	public void writeCommonAttributes(FacesContext context, ResponseWriter out) throws IOException {
		
		String styleClass, style, value, titulo, texto, title, dir, lang, onclick, ondblclick, onmousedown, onmouseup, onmouseover, onmousemove, onmouseout, onkeypress, 
		onkeydown, onkeyup, _for;
		
		out.writeAttribute("id", getClientId(context), null);
		
		if((style = (String) getAttributes().get(ATTR_STYLE))!=null)
			out.writeAttribute(ATTR_STYLE, style, null);
		
		// The local variable only tests presence; the value actually written comes from
		// processarValueBinding, which rereads the same key.
		if((styleClass = (String) getAttributes().get(ATTR_STYLECLASS))!=null)
			out.writeAttribute(ATTR_CLASS, processarValueBinding(context, ATTR_STYLECLASS), null);
		
		if((value = (String) getAttributes().get(ATTR_VALUE))!=null)
			out.writeAttribute(ATTR_VALUE, processarValueBinding(context, ATTR_VALUE), null);
		
		if((titulo = (String) getAttributes().get(ATTR_TITULO))!=null)
			out.writeAttribute(ATTR_TITULO, processarValueBinding(context, ATTR_TITULO), null);
		
		if((texto = (String) getAttributes().get(ATTR_TEXTO))!=null)
			out.writeAttribute(ATTR_TEXTO, processarValueBinding(context, ATTR_TEXTO), null);
	
		if((title = (String) getAttributes().get(ATTR_TITLE))!=null)
			out.writeAttribute(ATTR_TITLE, processarValueBinding(context, ATTR_TITLE), null);

		// Unlike the attributes above, dir, lang and the event handlers are written exactly as
		// stored, with no expression evaluation.
		if((dir = (String) getAttributes().get(ATTR_DIR))!=null)
			out.writeAttribute(ATTR_DIR, dir, null);
		
		if((lang = (String) getAttributes().get(ATTR_LANG))!=null)
			out.writeAttribute(ATTR_LANG, lang, null);
		
		if((onclick = (String) getAttributes().get(ATTR_ONCLICK))!=null)
			out.writeAttribute(ATTR_ONCLICK, onclick, null);
		
		if((ondblclick = (String) getAttributes().get(ATTR_ONDBLCLICK))!=null)
			out.writeAttribute(ATTR_ONDBLCLICK, ondblclick, null);
		
		if((onmousedown = (String) getAttributes().get(ATTR_ONMOUSEDOWN))!=null)
			out.writeAttribute(ATTR_ONMOUSEDOWN, onmousedown, null);
	
		if((onmouseup = (String) getAttributes().get(ATTR_ONMOUSEUP))!=null)
			out.writeAttribute(ATTR_ONMOUSEUP, onmouseup, null);

		if((onmouseover = (String) getAttributes().get(ATTR_ONMOUSEOVER))!=null)
			out.writeAttribute(ATTR_ONMOUSEOVER, onmouseover, null);
		
		if((onmousemove = (String) getAttributes().get(ATTR_ONMOUSEMOVE))!=null)
			out .writeAttribute(ATTR_ONMOUSEMOVE, onmousemove, null);
		
		if((onmouseout = (String) getAttributes().get(ATTR_ONMOUSEOUT))!=null)
			out.writeAttribute(ATTR_ONMOUSEOUT, onmouseout, null);
	
		if((onkeypress = (String) getAttributes().get(ATTR_ONKEYPRESS))!=null)
			out.writeAttribute(ATTR_ONKEYPRESS, onkeypress, null);

		if((onkeydown = (String) getAttributes().get(ATTR_ONKEYDOWN))!=null)
			out.writeAttribute(ATTR_ONKEYDOWN, onkeydown, null);

		if((onkeyup = (String) getAttributes().get(ATTR_ONKEYUP))!=null) 
			out.writeAttribute(ATTR_ONKEYUP, onkeyup, null);
	
		if((_for = (String) getAttributes().get(ATTR_FOR)) != null)
			out.writeAttribute(ATTR_FOR, _for, null);
		
	}
	
	/**
	 * Plain lookup of the attribute map: it gives null when the key is absent and does not
	 * evaluate expressions.
	 */
	public String getAtributo(String nomeAttributo){
		return (String) getAttributes().get(nomeAttributo);
	}

	/**
	 * Returns the given class list with one token appended for each spacing or separator flag set
	 * to "true" or "false", in a fixed order. Example: _class "box", espacoAcima "true",
	 * separadorAbaixo "false" and the others absent gives "box margem_superior bb0".
	 */
	public String getClassAdicionalMargensSeparadores(String _class){

		String espacoAcima = getAtributo(ATTR_ESPACO_ACIMA);
		
		String espacoAbaixo = getAtributo(ATTR_ESPACO_ABAIXO);
		
		String separadorAcima = getAtributo(ATTR_SEPARADOR_ACIMA);
		
		String separadorAbaixo = getAtributo(ATTR_SEPARADOR_ABAIXO);			


		if(TRUE.equals(espacoAcima)){
			_class = _class + " margem_superior";
		}
		
		if(TRUE.equals(espacoAbaixo)){
			_class = _class + " margem_inferior";
		}

		if(FALSE.equals(espacoAcima)){
			_class = _class + " sem_margem_superior";
		}
		
		if(FALSE.equals(espacoAbaixo)){
			_class = _class + " sem_margem_inferior";
		}
		
		if(TRUE.equals(separadorAcima)){
			_class = _class + " bt1";
		}
		
		if(TRUE.equals(separadorAbaixo)){
			_class = _class + " bb1";
		}
		
		if(FALSE.equals(separadorAcima)){
			_class = _class + " bt0";
		}
		
		if(FALSE.equals(separadorAbaixo)){
			_class = _class + " bb0";
		}
		
		return _class;
	}

	/**
	 * Returns the attribute's raw string unless it is a value-binding expression such as
	 * #{bean.prop}. In that case the expression is evaluated against the current context, and its
	 * result, cast to String, is returned; an absent attribute yields null.
	 */
	public String processarValueBinding(FacesContext context, String attr){
		String value = (String)getAttributes().get(attr);
		if (value != null && (UIComponentTag.isValueReference(value))) {
			ValueBinding vb = context.getApplication().createValueBinding(value);  
				if (vb != null) {
					value = (String) vb.getValue(context);
				}
		}
		return value;
	}
}
