package br.com.elnoza.web.custodia.view.components.app.UIFormat;

import br.com.elnoza.web.custodia.view.components.app.Base;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

/**
 * Componente responsável pela tag &lt;p /&gt;
 * 
 *
 */
public class Paragrafo extends Base {
	
	private static final String TAG_P = "p";
	public static final String LIST_ITEM_FAMILY = "Paragrafo";	

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#encodeBegin(javax.faces.context.FacesContext)
	 */
	public void encodeBegin(FacesContext context) throws IOException {
		// The base class runs first so it can do its own setup before the <p> element is opened
		// here.
		super.encodeBegin(context);		
		ResponseWriter writer = context.getResponseWriter();

		writer.startElement(TAG_P, this);			

		// The "value" attribute may hold plain text or a value expression such as #{bean.texto};
		// both cases are handled below.
		String value = (String) getAttributes().get("value");
		if (value != null) {
			// The attribute is removed while the common attributes are written and put back
			// afterwards, so a later encode of this same instance still finds it. A value binding
			// is not an attribute: nothing is removed and nothing is put back.
			Object atributo = getAttributes().remove("value");
			writeCommonAttributes(context, writer);
			if (atributo != null) {
				getAttributes().put("value", atributo);
			}
			if (UIComponentTag.isValueReference(value)) {
				ValueBinding vb = context.getApplication()
						.createValueBinding(value);
				if (vb != null) {
					// Only a String result is accepted. A bean property of another type will fail
					// on this cast.
					String texto = (String) vb.getValue(context);
					if (texto != null) {
						writer.write(texto);
					}
				}
			} else {
				writer.write(value);
			}
		}		
		
		writer.flush();
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#encodeEnd(javax.faces.context.FacesContext)
	 */
	public void encodeEnd(FacesContext context) throws IOException {
		super.encodeEnd(context);
		ResponseWriter writer = context.getResponseWriter();

		// This closes the <p> opened in encodeBegin, so any children render inside the paragraph.
		writer.endElement(TAG_P);		
		
		writer.flush();
	}

	/* (non-Javadoc)
	 * @see javax.faces.component.UIComponentBase#getFamily()
	 */
	public String getFamily() {
		return LIST_ITEM_FAMILY;
	}

}
