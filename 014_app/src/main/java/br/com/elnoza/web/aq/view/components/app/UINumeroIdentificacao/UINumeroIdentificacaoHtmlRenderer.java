/*
 * Renders one identification-number input as eight HTML text fields and rebuilds a single
 * component value from what they submit. On decode, each field is read from the request under the
 * component's client id plus a suffix, blank fields become "#", and the eight parts are joined
 * with "-" and passed to the component's converter. On encode, a value that is not yet a
 * NumeroIdentificacaoDataType is first converted from its String form. Then a stylesheet link is
 * written, followed by the eight inputs in order, each filled from the matching getInput accessor.
 * The suffix constants are shared by the name attributes written here and the keys decode looks
 * up, so the two sides must change together.
 */
package br.com.elnoza.web.aq.view.components.app.UINumeroIdentificacao;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

/**
 * UIHtmlNumero Identificacao RenderKit Renderer
 */
public class UINumeroIdentificacaoHtmlRenderer extends UIComponentHtmlRenderer {

    /**
     * Suffixes appended to the client id form each field's request parameter name; for a client id
     * "form:ni" the first field is posted as "form:ni.input1".
     */
    private static final String INPUT1 = ".input1";

    private static final String INPUT2 = ".input2";

    private static final String INPUT3 = ".input3";

    private static final String INPUT4 = ".input4";

    private static final String INPUT5 = ".input5";

    private static final String INPUT6 = ".input6";

    private static final String INPUT7 = ".input7";

    /**
     * Last of the eight suffixes; decode and encodeInputText8 both rely on it naming the same
     * parameter.
     */
    private static final String INPUT8 = ".input8";

    /**
     * Reads the eight fields, builds the joined string, converts it and stores both the converted
     * value and the raw submitted string on the component.
     */
    @Override
    public void decode(FacesContext context, UIComponent component) {

        String submitedValue = "-------";
        String input1 = null;
        String input2 = null;
        String input3 = null;
        String input4 = null;
        String input5 = null;
        String input6 = null;
        String input7 = null;
        String input8 = null;

        // The raw Map is cast per lookup; a field absent from the request yields null, which the
        // blank checks below treat like an empty field.
        Map requestMap = context.getExternalContext().getRequestParameterMap();
        String clientId = component.getClientId(context);

        input1 = (String) requestMap.get(clientId + INPUT1);
        input2 = (String) requestMap.get(clientId + INPUT2);
        input3 = (String) requestMap.get(clientId + INPUT3);
        input4 = (String) requestMap.get(clientId + INPUT4);
        input5 = (String) requestMap.get(clientId + INPUT5);
        input6 = (String) requestMap.get(clientId + INPUT6);
        input7 = (String) requestMap.get(clientId + INPUT7);
        input8 = (String) requestMap.get(clientId + INPUT8);

        // Empty fields are stored as "#" placeholders
        if (input1 == null || input1.trim().equals("")) {
            // Only the emptiness test trims; a non-blank entry such as " 12 " is kept with its
            // spaces.
            input1 = "#";
        }
        if (input2 == null || input2.trim().equals("")) { 
            input2 = "#";
        }
        if (input3 == null || input3.trim().equals("")) {
            input3 = "#";
        }
        if (input4 == null || input4.trim().equals("")) {
            input4 = "#";
        }
        if (input5 == null || input5.trim().equals("")) {
            input5 = "#";
        }
        if (input6 == null || input6.trim().equals("")) {
            input6 = "#";
        }
        if (input7 == null || input7.trim().equals("")) {
            input7 = "#";
        }
        if (input8 == null || input8.trim().equals("")) {
            input8 = "#";
        }

        // Example: "12345" in the first field and every other field blank gives
        // "12345-#-#-#-#-#-#-#", always eight parts separated by seven dashes.
        submitedValue = input1 + "-" + input2 + "-" + input3 + "-" + input4 + "-" + input5 + "-" + input6 + "-" + input7 + "-" + input8;

        // The joined string is converted and set as the value before any required check, so the
        // model value is set even when the field turns out to be empty.
        javax.faces.convert.Converter converter = ((UIInput) component).getConverter();
        java.lang.Object ovalue = converter.getAsObject(context, component, submitedValue);
        ((UIInput) component).setValue(ovalue);
        ((UIInput) component).setSubmittedValue(submitedValue);
        // The literal is eight "#" with seven dashes, which the join above produces exactly when
        // every field was blank; optional components keep the placeholder string.
        if (((UIInput) component).isRequired() && submitedValue.equals("#-#-#-#-#-#-#-#")) {
            // All eight fields blank: submit an empty value so the required check can report it.
            ((UIInput) component).setSubmittedValue("");
        }
        ((UIInput) component).setValid(true);

    }

    /**
     * Makes sure the value is a NumeroIdentificacaoDataType before the field encoders cast it,
     * then writes the stylesheet link and the eight inputs.
     */
    @Override
    public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
        ResponseWriter writer = context.getResponseWriter();

        // A value that is non-null but not yet the data type is cast to String and converted here;
        // without this, the casts in encodeInputText1 to encodeInputText8 would fail.
        if ((((UIInput) component).getValue() != null) && (!(((UIInput) component).getValue() instanceof NumeroIdentificacaoDataType))) {
            javax.faces.convert.Converter converter = ((UIInput) component).getConverter();
            java.lang.Object ovalue = converter.getAsObject(context, component, (String) ((UIInput) component).getValue());
            ((UIInput) component).setValue(ovalue);
            ((UIInput) component).setValid(true);
        }

        // A link element is written with every render of the component, ahead of the inputs.
        writer.startElement("link", component);
        writer.writeAttribute("type", "text/css", null);
        writer.writeAttribute("rel", "stylesheet", null);
        HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
        // With context path "/app", the href becomes "/app/faces/defaultStylesNI.css".
        String href = request.getContextPath() + "/faces/" + "defaultStylesNI.css";
        writer.writeAttribute("href", href, null);
        writer.endElement("link");
        writer.write("\n");
        // Call order fixes the order of the inputs in the page, matching the order decode joins
        // them in.
        this.encodeInputText1(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText2(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText3(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText4(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText5(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText6(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText7(writer, (UIInput) component, component.getClientId(context));
        this.encodeInputText8(writer, (UIInput) component, component.getClientId(context));
    }
    
    /**
     * Writes the first input: its name comes from the client id and INPUT1, and its value comes
     * from getInput1 with the "#" placeholder shown as empty.
     */
    private void encodeInputText1(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT1, "clientId");
        // A null value, for example on first display, renders an empty field.
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            // Turning "#" back into "" keeps the blank-field placeholder from decode out of the
            // rendered page.
            if (c != null && c.getInput1() != null && !c.getInput1().equals("#")) {
                writer.writeAttribute("value", c.getInput1(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        // The same style class, id and size properties are written for each field; only the
        // property names and the last argument of writeProperty change between the eight encoders.
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_1", "id", null);
        // The first field gets "5" as the last argument for both size and maxlength.
        this.writeProperty(component, writer, "size_1", "size", "5");
        this.writeProperty(component, writer, "maxlength_1", "maxlength", "5");

        writer.endElement("input");
    }

    /**
     * Same steps as encodeInputText1 for the second field, using INPUT2, getInput2 and the "_2"
     * properties.
     */
    private void encodeInputText2(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT2, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput2() != null && !c.getInput2().equals("#")) {
                writer.writeAttribute("value", c.getInput2(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_2", "id", null);
        this.writeProperty(component, writer, "size_2", "size", "5");
        this.writeProperty(component, writer, "maxlength_2", "maxlength", "5");
        writer.endElement("input");
    }

    /**
     * Third field, using INPUT3, getInput3 and the "_3" properties, with "5" passed for size and
     * maxlength.
     */
    private void encodeInputText3(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT3, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput3() != null && !c.getInput3().equals("#")) {
                writer.writeAttribute("value", c.getInput3(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_3", "id", null);
        this.writeProperty(component, writer, "size_3", "size", "5");
        this.writeProperty(component, writer, "maxlength_3", "maxlength", "5");

        writer.endElement("input");
    }

    /**
     * Fourth field; it differs from the first three in passing "6" for size and maxlength.
     */
    private void encodeInputText4(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT4, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput4() != null && !c.getInput4().equals("#")) {
                writer.writeAttribute("value", c.getInput4(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_4", "id", null);
        // "6" here, against "5" for fields one to three, lets this field take one more character.
        this.writeProperty(component, writer, "size_4", "size", "6");
        this.writeProperty(component, writer, "maxlength_4", "maxlength", "6");

        writer.endElement("input");
    }

    /**
     * Fifth field, using INPUT5, getInput5 and the "_5" properties, with "5" for size and
     * maxlength.
     */
    private void encodeInputText5(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT5, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput5() != null && !c.getInput5().equals("#")) {
                writer.writeAttribute("value", c.getInput5(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_5", "id", null);
        this.writeProperty(component, writer, "size_5", "size", "5");
        this.writeProperty(component, writer, "maxlength_5", "maxlength", "5");

        writer.endElement("input");
    }

    /**
     * Sixth field, again passing "6" for size and maxlength.
     */
    private void encodeInputText6(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT6, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput6() != null && !c.getInput6().equals("#")) {
                writer.writeAttribute("value", c.getInput6(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_6", "id", null);
        this.writeProperty(component, writer, "size_6", "size", "6");
        this.writeProperty(component, writer, "maxlength_6", "maxlength", "6");

        writer.endElement("input");
    }
    
    /**
     * Seventh field, whose size and maxlength argument is "1", a single-character box.
     */
    private void encodeInputText7(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT7, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput7() != null && !c.getInput7().equals("#")) {
                writer.writeAttribute("value", c.getInput7(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_7", "id", null);
        // With "1" passed for both attributes, one character fits.
        this.writeProperty(component, writer, "size_7", "size", "1");
        this.writeProperty(component, writer, "maxlength_7", "maxlength", "1");

        writer.endElement("input");
    }
    
    /**
     * Eighth and last field, using INPUT8 and getInput8, with the widest size and maxlength
     * argument, "14".
     */
    private void encodeInputText8(ResponseWriter writer, UIInput component, String clientId) throws IOException {
        writer.startElement("input", component);
        writer.writeAttribute("name", clientId + INPUT8, "clientId");
        if ((component.getValue() != null)) {
            NumeroIdentificacaoDataType c = (NumeroIdentificacaoDataType) component.getValue();
            if (c != null && c.getInput8() != null && !c.getInput8().equals("#")) {
                writer.writeAttribute("value", c.getInput8(), "value");
            } else {
                writer.writeAttribute("value", "", "value");
            }
        } else {
            writer.writeAttribute("value", "", "value");
        }
        this.writeProperty(component, writer, "styleClass", "class", "numeroIdentificacao");
        this.writeProperty(component, writer, "id_8", "id", null);
        // "14" for size and maxlength is the largest of the eight; decode joins this field last,
        // after the seventh dash.
        this.writeProperty(component, writer, "size_8", "size", "14");
        this.writeProperty(component, writer, "maxlength_8", "maxlength", "14");

        writer.endElement("input");
    }
}
