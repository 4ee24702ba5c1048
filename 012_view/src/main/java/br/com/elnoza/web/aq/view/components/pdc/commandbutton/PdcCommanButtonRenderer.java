/*
 * Extends the MyFaces button renderer so that, after the inherited onclick script, the button's
 * script copies each UIParameter child's value into a form element of the same name. buildOnClick
 * appends the text built by renderCommandParameterStart. That method finds the nearest enclosing
 * UIForm or, if there is none, turns on the MyFaces dummy form named linkDummyForm. For each
 * parameter, renderCommandParameter writes one assignment and registers the name as a hidden
 * parameter on that form or on the dummy form.
 */
package br.com.elnoza.web.aq.view.components.pdc.commandbutton;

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

public class PdcCommanButtonRenderer extends HtmlButtonRenderer {

	 /**
     * Renderer type
     */
    public static final String RENDERER_TYPE = "br.com.elnoza.web.aq.view.components.PdcCommandButton";

    @Override
    protected StringBuffer buildOnClick(UIComponent component, FacesContext context, ResponseWriter writer) throws IOException {
        StringBuffer stringBuffer = super.buildOnClick(component, context, writer);
        stringBuffer.append(renderCommandParameterStart(context, component));
        return stringBuffer;
    }

	protected String renderCommandParameterStart(FacesContext context, UIComponent component) throws IOException {
	            String jsForm = "";
	            StringBuffer onClick = null;
	            UIForm nestingForm = null;
	            String formName = null;
	            DummyFormResponseWriter dummyFormResponseWriter = null;

	            //find the nesting form
	            UIComponent parent = component.getParent();
	            // Walks up the ancestors and stops at the first UIForm, so a button inside nested
	            // forms targets the innermost one.
	            while (parent != null && !(parent instanceof UIForm)) {
	                parent = parent.getParent();
	            }
	            if (parent != null) {
	                nestingForm = (UIForm)parent;
	                formName = nestingForm.getClientId(context);
	                dummyFormResponseWriter = null;
	            } else {
	                //no nesting form found, render dummy form
	                formName = "linkDummyForm";
	                // In this branch nestingForm stays null and the dummy writer is set, so
	                // exactly one of the two is non-null when renderCommandParameter runs.
	                dummyFormResponseWriter = DummyFormUtils.getDummyFormResponseWriter(context);
	                dummyFormResponseWriter.setWriteDummyForm(true);
	            }
	            jsForm = new StringBuilder("document.forms['")
	                    .append(formName).append("']").toString();

	            onClick = new StringBuffer();
	            Iterator it = component.getChildren().iterator();
	            while (it.hasNext()) {
	                UIComponent child = (UIComponent)it.next();
	                // Children that are not UIParameter are skipped, and the assignments follow
	                // the order of the children.
	                if (child instanceof UIParameter) {

	                    String name = ((UIParameter)child).getName();

	                    Object value = ((UIParameter)child).getValue();

	                    	renderCommandParameter(dummyFormResponseWriter, name, value,
	                            onClick, jsForm, nestingForm);

	                }
	            }
	            return onClick.toString();

	    }

	    private void renderCommandParameter(DummyFormResponseWriter dummyFormResponseWriter,
	    		String name, Object value, StringBuffer onClick, String jsForm, UIForm nestingForm) {

	            String strParamValue = "";

	            // A parameter without a name stops rendering of the whole button with this
	            // exception.
	            if (name == null) {
	                throw new IllegalArgumentException("Unnamed parameter value not allowed within command link.");
	            }

	            //register the field name and parameter value, so that the form submit within the command link
	            //will transport the parameter value to the server.
	            onClick.append(jsForm);
	            onClick.append(".elements['").append(name).append("']");
	            // Backslashes are doubled before quotes are escaped, so the escaping backslashes
	            // are not doubled again; for example, a\'b becomes a\\\'b. A null value gives an
	            // empty string.
	            if (value != null) {
	                // escape the value so it cannot break out of the javascript string literal
	                strParamValue = value.toString().replace("\\", "\\\\").replace("'", "\\'");
	            } else {
	                strParamValue = "";
	            }

	            // For form f1 and parameter p with value x, the script gains
	            // document.forms['f1'].elements['p'].value='x';
	            onClick.append(".value='").append(strParamValue).append("';");

	            if (nestingForm != null) {
	                HtmlFormRendererBase.addHiddenCommandParameter(nestingForm, name);
	            } else {
	                dummyFormResponseWriter.addDummyFormParameter(name);
	            }
	    }
}
