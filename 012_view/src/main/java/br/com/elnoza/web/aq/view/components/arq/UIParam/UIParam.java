package br.com.elnoza.web.aq.view.components.arq.UIParam;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoOutput;

import java.io.IOException;

import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Parametro (elemento param) de um UIApplet, UIObject ou UIEmbed. Os renderers dos pais chamam
 * apenas encodeBegin, por isso o elemento e escrito por inteiro nesse metodo.
 */
public class UIParam extends UIComponentBaseBradescoOutput {

	/** Tipo do renderer do componente */
	public static final String RTYPE = "UIParamHtmlRenderer";

	/** Tipo do componente */
	public static final String CTYPE = "UIParam";

	/**
	 * Construtor
	 */
	public UIParam() {
		super(CTYPE);
		setRendererType(RTYPE);
	}

	/**
	 * @see javax.faces.component.UIComponent#getFamily()
	 */
	public String getFamily() {
		return CTYPE;
	}

	/**
	 * Escreve o elemento param com os atributos name e value definidos pela tag.
	 */
	public void encodeBegin(FacesContext context) throws IOException {
		if (!isRendered()) {
			return;
		}
		ResponseWriter writer = context.getResponseWriter();
		// Name and value are read as plain component attributes; a missing one is left out instead
		// of being written empty.
		Object name = getAttributes().get("name");
		Object value = getAttributes().get("value");
		// The element is opened and closed here because parents call only encodeBegin. encodeEnd
		// must stay empty or a second close tag would be written.
		writer.startElement("param", this);
		if (name != null) {
			writer.writeAttribute("name", name, "name");
		}
		if (value != null) {
			writer.writeAttribute("value", value, "value");
		}
		writer.endElement("param");
	}

	/**
	 * O elemento ja foi fechado em encodeBegin.
	 */
	public void encodeEnd(FacesContext context) throws IOException {
	}
}
