/*
 * Renders a command button whose client-side click script, after the inherited onclick code,
 * copies the values of its child UIParameter components into named elements of the form being
 * submitted. The renderer climbs from the button to the nearest enclosing UIForm. If there is
 * none, it targets a form named "linkDummyForm" and tells the dummy-form response writer to write
 * that form. Each parameter name is then registered either as a hidden command parameter on the
 * nesting form or on the dummy-form writer, matching the element the script assigns.
 */
package br.com.elnoza.web.aq.view.components.commandbutton;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIParameter;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.html.HtmlButtonRenderer;
import org.apache.myfaces.renderkit.html.HtmlFormRendererBase;
import org.apache.myfaces.renderkit.html.util.DummyFormResponseWriter;
import org.apache.myfaces.renderkit.html.util.DummyFormUtils;

public class AWBCommanButtonRenderer extends HtmlButtonRenderer{

	public static final String RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.AWBCommandButton";

	@Override
	@SuppressWarnings("unchecked")
	protected StringBuffer buildOnClick (
			UIComponent uiComponent, 
			FacesContext facesContext,
			ResponseWriter responseWriter) 
			throws IOException{
		// The parameter assignments are appended after the script produced by HtmlButtonRenderer,
		// so they run after the inherited onclick code in the same handler.
		StringBuffer stringBuffer = super.buildOnClick(uiComponent, facesContext, responseWriter);
        stringBuffer.append(this.renderCommandParameterStart(facesContext, uiComponent));
        return stringBuffer;
	}
	
	
	/**
     * Monta o trecho de js que atribui os valores dos UIParameter filhos
     * aos campos do formulário a ser submetido.
     * 
     * @throws IOException
     */
    protected String renderCommandParameterStart (FacesContext facesContext, UIComponent uiComponent)
            throws IOException
    {
        // Resolve form to submit
        UIComponent parent;
        // The loop body is empty because the header does all the work. It climbs parents until it
        // reaches a UIForm, or ends with parent null when the button is not inside any form.
        for (parent = uiComponent.getParent(); parent != null && !(parent instanceof UIForm);
             parent = parent.getParent())
        {
        }
        UIForm nestingForm = null;

        String formName = null;
        DummyFormResponseWriter dummyFormResponseWriter = null;
        if (parent != null)
        {
            nestingForm = (UIForm)parent;
            formName = nestingForm.getClientId(facesContext);
        }
        else
        {
            // When no form encloses the button, the fallback name is used. The dummy writer is
            // fetched and flagged to write that form. In the nested case dummyFormResponseWriter
            // stays null, and renderCommandParameter only uses it when nestingForm is null.
            formName = "linkDummyForm";
            dummyFormResponseWriter = DummyFormUtils.
                getDummyFormResponseWriter(facesContext);
            dummyFormResponseWriter.setWriteDummyForm(true);
        }
        // For a form whose client id is "f1", this yields document.forms['f1'], which prefixes
        // every element reference built below.
        String jsForm = new StringBuilder().append("document.forms['").append(formName).append(
        		  "']").toString();

        // Resolve params for the page to be submitted
        StringBuffer onClick = new StringBuffer();
        for (Iterator childIt = uiComponent.getChildren().iterator(); childIt.hasNext();)
        {
            UIComponent curChild = (UIComponent)childIt.next();
            // Children that are not UIParameter instances are skipped, so only f:param-style
            // children contribute assignments.
            if (curChild instanceof UIParameter)
            {
                UIParameter uiParam = (UIParameter)curChild;
                String name = uiParam.getName();
                Object value = uiParam.getValue();

                renderCommandParameter(dummyFormResponseWriter, name, value,
                                       onClick, jsForm, nestingForm);
            }
        }
        return onClick.toString();
    }

    /**
     * Adiciona ao js a atribuição do valor de um parâmetro e o registra no formulário.
     */
    private void renderCommandParameter(DummyFormResponseWriter dummyFormResponseWriter,
                                        String name, Object value,
                                        StringBuffer onClick,
                                        String jsForm,
                                        UIForm nestingForm)
    {
        String strParamValue = "";
        if (name == null)
        {
            // A missing name throws before anything is appended to onClick for this parameter.
            throw new IllegalArgumentException("Unnamed parameter value not allowed within command link.");
        }

        // Aqui é adicionada uma posição da parte do js para que seja enviado o valor do parâmetro
        onClick.append(jsForm).append(".elements['" ).append(name).append("']");
                             
        
        // Backslashes are doubled before single quotes are escaped, so the backslashes added for
        // quotes are not doubled again. For example, name "id" with value O'Neil gives
        // document.forms['f1'].elements['id'].value='O\'Neil';
        if (value != null)
        {
            // escapa o valor para uso dentro de literal js entre aspas simples
            strParamValue = value.toString().replace("\\", "\\\\").replace("'", "\\'");
        }
        else
        {
            // A null value assigns an empty string to the element, not the text "null".
            strParamValue = "";
        }
        onClick.append(".value='").append(strParamValue).append("';");
        
        
        if (nestingForm != null)
        {
            HtmlFormRendererBase.addHiddenCommandParameter(nestingForm, name);
        }
        else
        {
            //Dummy-Form-Report
            dummyFormResponseWriter.addDummyFormParameter(name);
        }
    }
}
