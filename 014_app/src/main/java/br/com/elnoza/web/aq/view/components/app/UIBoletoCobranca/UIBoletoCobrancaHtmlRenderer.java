/*
 * Renders one UIInput as eight separate HTML text fields, plus a stylesheet link and a script tag
 * that BoletoCobrancaPhaseListener answers, and decodes the eight posted fields back into a single
 * value. decode reads parameters named clientId plus ".input1" to ".input8", turns each blank one
 * into "#", joins them with "-" and hands the string to the component's converter. encodeBegin
 * converts the bound value when the component does not yet hold a BoletoCobrancaDataType, then
 * calls the eight encodeInputText methods in order. The component value is the state they share,
 * and "#" is the placeholder each encode method renders as an empty field.
 */
package br.com.elnoza.web.aq.view.components.app.UIBoletoCobranca;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;

import java.io.IOException;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.component.UIInput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.convert.Converter;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

/**
 * HtmlRenderer for the boleto cobranca component.
 */
public class UIBoletoCobrancaHtmlRenderer extends UIComponentHtmlRenderer {

    /** INPUT1. */
    private static final String INPUT1 = ".input1";

    /** INPUT2. */
    private static final String INPUT2 = ".input2";

    /** INPUT3. */
    private static final String INPUT3 = ".input3";

    /** INPUT4. */
    private static final String INPUT4 = ".input4";

    /** INPUT5. */
    private static final String INPUT5 = ".input5";

    /** INPUT6. */
    private static final String INPUT6 = ".input6";

    /** INPUT7. */
    private static final String INPUT7 = ".input7";

    /** INPUT8. */
    private static final String INPUT8 = ".input8";

    /**
     * method decode.
     * 
     * @param facesContext FacesContext
     * @param uiComponent UIComponent
     */
    //CHECKSTYLE:OFF
    @Override
    public void decode(final FacesContext facesContext, final UIComponent uiComponent) {
        // This starting text is replaced by the joined string further down before anything reads
        // it.
        String submitedValue = "-------";
        String input1 = null;
        String input2 = null;
        String input3 = null;
        String input4 = null;
        String input5 = null;
        String input6 = null;
        String input7 = null;
        String input8 = null;

        // Each field is looked up under clientId plus a suffix, which is the same name the
        // matching encodeInputText method writes, so renaming a suffix constant changes both sides
        // at once.
        Map requestMap = facesContext.getExternalContext().getRequestParameterMap();
        String clientId = uiComponent.getClientId(facesContext);

        // For a clientId of "form:boleto", this reads the parameter "form:boleto.input1"; a field
        // absent from the request gives null here.
        input1 = (String) requestMap.get(clientId + INPUT1);
        input2 = (String) requestMap.get(clientId + INPUT2);
        input3 = (String) requestMap.get(clientId + INPUT3);
        input4 = (String) requestMap.get(clientId + INPUT4);
        input5 = (String) requestMap.get(clientId + INPUT5);
        input6 = (String) requestMap.get(clientId + INPUT6);
        input7 = (String) requestMap.get(clientId + INPUT7);
        input8 = (String) requestMap.get(clientId + INPUT8);

        //Valores para preenchimento caso seja deixada vazia algum dos campos
        if(input1 == null || input1.trim().equals("")) {
            // A null or whitespace-only field becomes "#", so no slot in the joined string is
            // empty; a non-blank value is kept as posted, including its surrounding spaces,
            // because trim is used only for the test.
            input1 = "#";
        }
        if(input2 == null || input2.trim().equals("")) {
            // Same placeholder rule for the second field.
            input2 = "#";
        }
        if(input3 == null || input3.trim().equals("")) {
            // Same placeholder rule for the third field.
            input3 = "#";
        }
        if(input4 == null || input4.trim().equals("")) {
            // Same placeholder rule for the fourth field.
            input4 = "#";
        }
        if(input5 == null || input5.trim().equals("")) {
            // Same placeholder rule for the fifth field.
            input5 = "#";
        }
        if(input6 == null || input6.trim().equals("")) {
            // Same placeholder rule for the sixth field.
            input6 = "#";
        }
        if(input7 == null || input7.trim().equals("")) {
            // Same placeholder rule for the seventh field.
            input7 = "#";
        }
        if(input8 == null|| input8.trim().equals("")) {
            // Same placeholder rule for the eighth field; after this step none of the eight values
            // can be null.
            input8 = "#";
        }
        
        // Example: fields "23790", blank, "12345", "678901", "11111", "222222", "3",
        // "00000000012345" join as "23790-#-12345-678901-11111-222222-3-00000000012345"; a "-"
        // typed inside a field adds to the separators in this string.
        submitedValue = input1 + "-" + input2 + "-" + input3 + "-" + input4 + "-" + input5
                        + "-" + input6 + "-" + input7 + "-" + input8;

        // The component must be a UIInput with a converter set; a null converter throws
        // NullPointerException on the next call.
        Converter converter = ((UIInput) uiComponent).getConverter();
        // Whatever the converter returns is stored both as the value and as the submitted value,
        // and the component is then marked valid without further checks here.
        Object ovalue = converter.getAsObject(facesContext, uiComponent, submitedValue);

        ((UIInput) uiComponent).setValue(ovalue);
        ((UIInput) uiComponent).setSubmittedValue(ovalue);
        ((UIInput) uiComponent).setValid(true);
    }

    /**
     * method encodeBegin.
     * 
     * @param facesContext FacesContext
     * @param uiComponent UIComponent
     * @throws IOException IOException
     */
    @Override
    public void encodeBegin(final FacesContext facesContext, final UIComponent uiComponent)
            throws IOException {
        ResponseWriter responseWriter = facesContext.getResponseWriter();

        // The converter is needed only in the branch below, which turns the bound value into the
        // data type used for rendering.
        Converter converter = ((UIInput) uiComponent).getConverter();
        String boundValue = null;

        // The bound value is read and converted only when the value is not yet a data type, so a
        // value decoded on postback is kept for rendering.
        if (!(((UIInput) uiComponent).getValue() instanceof BoletoCobrancaDataType) && uiComponent.getValueBinding("value") != null) {
            ValueBinding vb;
            vb = uiComponent.getValueBinding("value");
            // The binding must yield a String or null, otherwise this cast throws
            // ClassCastException; its result passes straight to the converter.
            boundValue = (String) vb.getValue(facesContext);

            // The converter's result is cast to BoletoCobrancaDataType, so a converter returning
            // another type fails here instead of in the encode methods.
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) converter
                    .getAsObject(facesContext, uiComponent, boundValue);

            ((UIInput) uiComponent).setValue(boletoCobrancaDataType);
        }

        // The link targets the context path plus "/faces/" plus the CSS view id; with context path
        // "/app" the href is "/app/faces/defaultStylesUIBoletoCobranca.css", whose view id ends
        // with CSS_VIEW_ID, so the phase listener streams the stylesheet.
        responseWriter.startElement("link", uiComponent);

        responseWriter.writeAttribute("type", "text/css", null);
        responseWriter.writeAttribute("rel", "stylesheet", null);
        HttpServletRequest servletRequest = (HttpServletRequest) facesContext.getExternalContext()
                .getRequest();

        // CSS_VIEW_ID is package-private in the listener, which is why this renderer shares its
        // package.
        String href = servletRequest.getContextPath() + "/faces/"
                + BoletoCobrancaPhaseListener.CSS_VIEW_ID;
        responseWriter.writeAttribute("href", href, null);

        responseWriter.endElement("link");

        responseWriter.write("\n");

        // The script tag is built the same way with SCRIPT_VIEW_ID, giving for example
        // "/app/faces/defaultScriptUIBoletoCobranca.js"; these two tags are written on every call,
        // once per rendered component.
        responseWriter.startElement("script", uiComponent);

        responseWriter.writeAttribute("type", "text/javascript", null);

        // The same href variable is reused, so the stylesheet address must already be written
        // before this reassignment.
        href = servletRequest.getContextPath() + "/faces/"
                + BoletoCobrancaPhaseListener.SCRIPT_VIEW_ID;
        responseWriter.writeAttribute("src", href, null);

        responseWriter.endElement("script");
        // The fields' onKeyUp handlers call autotab, so a function of that name has to be present
        // on the page when they fire.
        responseWriter.write("\n");

        // The call order sets the order of the fields in the page, and nothing is written between
        // them; getClientId is looked up again for each field.
        encodeInputText1(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText2(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText3(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText4(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText5(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText6(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText7(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
        encodeInputText8(responseWriter, (UIInput) uiComponent, uiComponent.getClientId(facesContext));
    }

    /**
     * method encodeInputText1.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText1(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // The name must stay clientId plus INPUT1, since decode reads the posted value under
        // exactly that key.
        responseWriter.writeAttribute("name", clientId + INPUT1, "clientId");

        // The value is cast to BoletoCobrancaDataType, so any other non-null value type throws
        // ClassCastException; only a non-null field that is not "#" is shown, so a blank field
        // decoded as "#" renders empty again.
        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput1() != null
                && !boletoCobrancaDataType.getInput1().equals("#")) {
                
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput1(), "value");          
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }

        // Each call pairs a component property with the HTML attribute it is written as, followed
        // by a last argument: "boletoCobranca" for class and null for id and title.
        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_1", "id",null);
        // Size, maxlength and the third autotab argument all use 5 for this field; keeping them
        // equal ties the autotab argument to the field's character limit.
        writePropertyValue(uiInput, responseWriter, "size", "size","5");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","5");
        writeProperty(uiInput, responseWriter, "title_1", "title",null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 5);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText2.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText2(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT2.
        responseWriter.writeAttribute("name", clientId + INPUT2, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Same show-or-blank rule as the first field, reading getInput2.
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput2() != null
                    && !boletoCobrancaDataType.getInput2().equals("#")) {
            
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput2(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }
        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_2", "id",null);
        // The second field has a limit of 5 characters, matched by its autotab argument.
        writePropertyValue(uiInput, responseWriter, "size", "size","5");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","5");
        writeProperty(uiInput, responseWriter, "title_2", "title",null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 5);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText3.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText3(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT3.
        responseWriter.writeAttribute("name", clientId + INPUT3, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput3 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput3() != null
                    && !boletoCobrancaDataType.getInput3().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput3(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }
        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_3", "id",null);
        // The third field has a limit of 5 characters.
        writePropertyValue(uiInput, responseWriter, "size", "size","5");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","5");
        writeProperty(uiInput, responseWriter, "title_3", "title",null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 5);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText4.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText4(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT4.
        responseWriter.writeAttribute("name", clientId + INPUT4, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput4 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput4() != null
                    && !boletoCobrancaDataType.getInput4().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput4(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }
        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_4", "id",null);
        // The fourth field is the first wider one, with size, maxlength and autotab argument all
        // set to 6.
        writePropertyValue(uiInput, responseWriter, "size", "size","6");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","6");
        writeProperty(uiInput, responseWriter, "title_4", "title",null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 6);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText5.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText5(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT5.
        responseWriter.writeAttribute("name", clientId + INPUT5, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput5 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput5() != null
                    && !boletoCobrancaDataType.getInput5().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput5(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }

        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_5", "id",null);
        // The fifth field returns to a limit of 5 characters.
        writePropertyValue(uiInput, responseWriter, "size", "size","5");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","5");
        writeProperty(uiInput, responseWriter, "title_5", "title",null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 5);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText6.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText6(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT6.
        responseWriter.writeAttribute("name", clientId + INPUT6, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput6 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput6() != null
                    && !boletoCobrancaDataType.getInput6().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput6(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }

        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_6", "id",null);
        // The sixth field has a limit of 6 characters, like the fourth.
        writePropertyValue(uiInput, responseWriter, "size", "size","6");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","6");
        writeProperty(uiInput, responseWriter, "title_6", "title", null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 6);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText7.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText7(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT7.
        responseWriter.writeAttribute("name", clientId + INPUT7, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput7 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput7() != null
                    && !boletoCobrancaDataType.getInput7().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput7(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }

        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_7", "id", null);
        // The seventh field holds a single character, so autotab receives 1.
        writePropertyValue(uiInput, responseWriter, "size", "size","1");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","1");
        writeProperty(uiInput, responseWriter, "title_7", "title", null);
        writePropertyValue(uiInput, responseWriter, "onKeyUp", "onKeyUp","autotab(event.keyCode, this, 1);");

        responseWriter.endElement("input");
    }

    /**
     * method encodeInputText8.
     * 
     * @param responseWriter ResponseWriter
     * @param uiInput UIInput
     * @param clientId String
     * @throws IOException IOException
     */
    private void encodeInputText8(final ResponseWriter responseWriter, final UIInput uiInput,
            final String clientId) throws IOException {

        responseWriter.startElement("input", uiInput);

        // Name key read back by decode through INPUT8.
        responseWriter.writeAttribute("name", clientId + INPUT8, "clientId");

        if (uiInput.getValue() != null) {
            BoletoCobrancaDataType boletoCobrancaDataType = (BoletoCobrancaDataType) uiInput
                    .getValue();
            // Shows getInput8 unless it is null or "#".
            if (boletoCobrancaDataType != null && boletoCobrancaDataType.getInput8() != null
                    && !boletoCobrancaDataType.getInput8().equals("#")) {
                responseWriter.writeAttribute("value", boletoCobrancaDataType.getInput8(), "value");
            } else {
                responseWriter.writeAttribute("value", "", "value");
            }
        } else {
            responseWriter.writeAttribute("value", "", "value");
        }

        writeProperty(uiInput, responseWriter, "styleClass", "class","boletoCobranca");
        writeProperty(uiInput, responseWriter, "id_8", "id",null);
        // The eighth field differs from the others: its display size is 17 while maxlength is 14,
        // and it gets no onKeyUp handler, so autotab is never called from it.
        writePropertyValue(uiInput, responseWriter, "size", "size","17");
        writePropertyValue(uiInput, responseWriter, "maxlength", "maxlength","14");
        // With this title written the input is closed; across all eight fields the limits add up
        // to 5+5+5+6+5+6+1+14 = 47 characters, not counting the "-" separators decode inserts.
        writeProperty(uiInput, responseWriter, "title_8", "title",null);

        responseWriter.endElement("input");
    }

}
