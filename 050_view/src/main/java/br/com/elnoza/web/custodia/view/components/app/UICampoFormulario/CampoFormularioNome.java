/*
 * Form field label whose shape follows the mode of its CampoFormulario parent. In confirmation and
 * receipt modes it writes an li, with class styleClass or "item", around whatever its children
 * output. In data-entry mode it takes over child rendering, hides itself until encodeEnd, and
 * there writes a full label element with a resolved for attribute and escaped or raw text. The
 * mode is refreshed from the parent both in getRendersChildren and in encodeBegin.
 */
package br.com.elnoza.web.custodia.view.components.app.UICampoFormulario;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.renderkit.html.HTML;
import org.apache.myfaces.renderkit.html.HtmlRendererUtils;

public class CampoFormularioNome extends HtmlOutputLabel {

	private static final Log LOG = LogFactory.getLog(CampoFormularioNome.class);
	
	private int tipoFormulario = CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS;
	
	/**
	 * Null means no local value was set, so isEscape falls back to the escape value binding and
	 * then to DEFAULT_ESCAPE.
	 */
	private Boolean escape = null;
	
	 private static final boolean DEFAULT_ESCAPE = true;
	
	public static final String CAMPO_FORMULARIO_FAMILY = "CampoFormularioNome";
	
	private static final String TEXTO_ITEM = "item";
	
	public void setEscape(boolean newEscape)
	    {
	        escape = newEscape;
	    }
	
	 public boolean isEscape()
	    {
	        if (escape != null)
	        {
	            return escape.booleanValue();
	        }
	        ValueBinding vbind = getValueBinding("escape");
	        Boolean v = vbind != null ? (Boolean)vbind.getValue(getFacesContext()) : null;
	        return v != null ? v.booleanValue() : DEFAULT_ESCAPE;
	    }
	    
	public void encodeBegin(FacesContext context) throws IOException {
		
		ResponseWriter out = context.getResponseWriter();
		
		String style = (String)getAttributes().get("styleClass");
		
		
		atualizarTipoFormulario();
		
		// Turned off until encodeEnd, so checks of isRendered made between the two calls see this
		// component as hidden. encodeEnd turns it back on before writing the label.
		if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS)
			setRendered(false);
		else if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_CONFIRMACAO){
			out.startElement(HTML.LI_ELEM, this);
			
			if (style == null){
				out.writeAttribute(HTML.CLASS_ATTR, TEXTO_ITEM, null);
			} else {
				out.writeAttribute(HTML.CLASS_ATTR, style, null);
			}
		} else if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_COMPROVANTE) {
			out.startElement(HTML.LI_ELEM, this);
			
			if (style == null){
				out.writeAttribute(HTML.CLASS_ATTR, TEXTO_ITEM, null);
			} else {
				out.writeAttribute(HTML.CLASS_ATTR, style, null);
			}
		}
		out.flush();
	}
	
	public void encodeChildren(FacesContext context) throws IOException {
		super.encodeChildren(context);
	}
	
	public void encodeEnd(FacesContext context) throws IOException {
		
		ResponseWriter out = context.getResponseWriter();
		if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS){
			setRendered(true);
			
			// A single HtmlOutputText child becomes the label's own value, so its text is written
			// inside the label; for example, a child with value "CPF" gives a label reading CPF.
			// Any other children are rendered at once, ahead of the label element.
			if (getChildCount() == 1 && getChildren().get(0) instanceof HtmlOutputText){
				
				Iterator iterator = getChildren().iterator();
				
				String strHtmlFilhos = "";
				
				while (iterator.hasNext()){
					strHtmlFilhos = strHtmlFilhos.concat(RendererUtils.getStringValue(context, (UIComponent) iterator.next()));
				}
				
				this.setValue(strHtmlFilhos);
				
			} else {
				RendererUtils.renderChildren(context, this);
			}
			
			// Both steps run here, after the children are handled, because nothing was written in
			// encodeBegin in this mode.
			localEncodeBegin(context);
			localEncodeEnd(context);
			
		} else if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_COMPROVANTE){
			out.endElement(HTML.LI_ELEM);
		
		} else if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_CONFIRMACAO){
			out.endElement(HTML.LI_ELEM);
		}
		
		out.flush();
	}
	
	/**
	 * Writes the label start tag, id, pass-through attributes, for attribute and text; the
	 * matching end tag comes from localEncodeEnd.
	 */
	protected void localEncodeBegin(FacesContext facesContext)throws IOException{
       String forAttr;
	   ResponseWriter writer = facesContext.getResponseWriter();
       
	   writer.startElement(HTML.LABEL_ELEM, this);
       HtmlRendererUtils.writeIdIfNecessary(writer, this, facesContext);
       HtmlRendererUtils.renderHTMLAttributes(writer, this, HTML.LABEL_PASSTHROUGH_ATTRIBUTES);
       
       forAttr = getFor();
       if (forAttr != null){
            UIComponent forComponent = findComponent(forAttr);
            if(forComponent == null){
                if(LOG.isWarnEnabled())
                     LOG.warn("Unable to find component '" + forAttr + "' (calling findComponent on component '" + getClientId(facesContext) + "')");
                // When the target is not found, a leading colon marks an absolute id and is
                // stripped; otherwise the label's own naming-container prefix is reused. Example:
                // label client id "form1:nome" with for "cpf" gives for="form1:cpf", while a
                // client id with no colon leaves "cpf" unchanged.
                if(forAttr.length() > 0 && forAttr.charAt(0) == ':')
                     writer.writeAttribute(HTML.FOR_ATTR, forAttr.substring(1), HTML.FOR_ATTR);
                 else{
                    String labelClientId = getClientId(facesContext);
                    int colon = labelClientId.lastIndexOf(':');
                     if(colon == -1)
                        writer.writeAttribute(HTML.FOR_ATTR, forAttr, HTML.FOR_ATTR);
                     else
                        writer.writeAttribute(HTML.FOR_ATTR, labelClientId.substring(0, colon + 1) + forAttr, HTML.FOR_ATTR);
                 }
            } else{
        		writer.writeAttribute(HTML.FOR_ATTR, forComponent.getClientId(facesContext), HTML.FOR_ATTR);
            }
       } else if(LOG.isWarnEnabled()){
        	LOG.warn("Attribute 'for' of label component with id " + getClientId(facesContext) + " is not defined");
       }
       
        // The text comes from the component value, which encodeEnd may have set from a child;
        // escape decides between writeText and a raw write.
        String text = RendererUtils.getStringValue(facesContext, this);
        
        if(text != null){
        	if(isEscape()) 
        		 writer.writeText(text, "value");
        	else 
        		 writer.write(text);
        }
        writer.flush();
        
    }

	protected void localEncodeEnd(FacesContext facesContext)throws IOException{
		ResponseWriter writer = facesContext.getResponseWriter();
		
		writer.endElement(HTML.LABEL_ELEM);
	}
	
	/**
	 * True only in data-entry mode, so in that mode JSF leaves child rendering to this component,
	 * which handles it in encodeEnd. The mode is refreshed first because this can be asked before
	 * encodeBegin.
	 */
	public boolean getRendersChildren() {
		atualizarTipoFormulario();
		boolean valor = false;
		
		if (tipoFormulario == CampoFormulario.TIPO_FORMULARIO_ENTRADA_DADOS){
			return true;
		}
		return valor;
	}
	
	 /**
	  * Only a CampoFormulario parent changes the mode; otherwise the last value, initially data
	  * entry, is kept.
	  */
	 private void atualizarTipoFormulario(){
		 UIComponent uiComponent = getParent();
			if(uiComponent instanceof CampoFormulario)
				tipoFormulario = ((CampoFormulario) uiComponent).getTipoCampoFormulario();
	 }
}
