/*
 * Renders the component as an HTML applet element. The begin step opens the element and writes its
 * id plus eleven attributes read from the component. The children step writes each child as an
 * applet parameter, and the end step closes the element. Because the renderer says it renders its
 * children, that output lands inside the open element. On decode, the request parameter posted
 * under the component's client id is copied into the component's attributes.
 */
package br.com.elnoza.web.aq.view.components.arq.UIApplet;

import br.com.elnoza.web.aq.view.components.arq.UIParam.UIParam;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.component.EditableValueHolder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.w3c.dom.Element;

public class UIAppletHtmlRenderer extends UIComponentBaseBradescoRenderer {
  /**********************************************************************
   * Construtor
   **********************************************************************/
  public UIAppletHtmlRenderer() {
    super("UIApplet", UIApplet.class.getName());
  }

  /*************************************************************
   * Registra os recursos do componente
   **************************************************************/
  public void addResources() throws Exception {
    // Não possui recursos
  }

  /*************************************************************
   * Indica que o renderer renderiza os filhos
   **************************************************************/
  @Override
  public boolean getRendersChildren() {
    // Returning true makes JSF hand child rendering to encodeChildren below instead of rendering
    // each child itself, so the UIParam children are written between the opening and closing
    // applet tags.
    return true;
  }

  /*************************************************************
   * Pre-visualizacao do componente
   **************************************************************/
  @Override
  public Element getVisualPreviewBradesco(HashMap param) {
    // No design-time preview element is produced for this component.
    return null;
  }

  /*************************************************************
   * Decodifica o valor submetido
   **************************************************************/
  @Override
  public void decodeBradesco(FacesContext context, UIComponent component) {

    // Only editable components take part in decoding; for any other component nothing is read from
    // the request.
    if (component instanceof EditableValueHolder) {
      setSubmittedValue(context, component);
    }
  }

  /*************************************************************
   * Abre o elemento applet e escreve seus atributos
   **************************************************************/
  public void encodeBeginBradesco(FacesContext context, UIComponent component) throws IOException {

    ResponseWriter writer;
    String clientId;

    writer = context.getResponseWriter();

    clientId = component.getClientId(context);

    // The attributes written in encodeApplet must follow startElement directly, before any child
    // content, because a ResponseWriter only accepts attributes on the element it has just opened.
    writer.startElement("applet", component);

    // The cast requires the component to be a UIOutput; any other type fails here with a
    // ClassCastException.
    encodeApplet(writer, (UIOutput) component, clientId);
  }

  /*************************************************************
   * Renderiza os parametros filhos do applet
   **************************************************************/
  @Override
  public void encodeChildren(FacesContext context, UIComponent component) throws IOException {

    ResponseWriter writer;
    List childs = null;
    Iterator it = null;

    writer = context.getResponseWriter();

    // A component without children writes nothing and skips building the iterator.
    if (component.getChildCount() == 0) {
      return;
    }
    childs = component.getChildren();
    it = childs.iterator();
    while (it.hasNext()) {
      // Every child must be a UIParam, or the cast throws a ClassCastException and rendering stops
      // while the applet element is still open.
      encodeParam(context, writer, (UIParam) it.next(), component);
    }
  }

  /*************************************************************
   * Renderiza um parametro filho do applet
   **************************************************************/
  public void encodeParam(FacesContext context, ResponseWriter writer, UIParam param,
      UIComponent component) throws IOException {

    // Only the child's encodeBegin is invoked here, so whatever a parameter writes has to be
    // written in that call; this renderer does not call its encodeChildren or encodeEnd.
    param.encodeBegin(context);
  }

  /*************************************************************
   * Fecha o elemento applet
   **************************************************************/
  public void encodeEndBradesco(FacesContext context, UIComponent component) throws IOException {

    ResponseWriter writer;

    writer = context.getResponseWriter();

    // Closes the element opened in encodeBeginBradesco; the name must match the one passed to
    // startElement there.
    writer.endElement("applet");
  }

  /**********************************************************************
   * Escreve os atributos do elemento Applet
   * @param writer
   * @param component
   * @param clientId
   * @throws IOException
   **********************************************************************/
  private void encodeApplet(ResponseWriter writer, UIOutput component, String clientId) throws IOException {

    // The client id becomes the id attribute, the same id under which setSubmittedValue looks for
    // the posted value.
    writer.writeAttribute("id", clientId, "clientId");

    // Each call passes the same string as attribute and property name, so the keys set by
    // UIAppletTag.setProperties ("name", "codebase" and the rest) must match these exactly for a
    // value to reach the page.
    writeProperty(component, writer, "name", "name", null);

    // codebase
    writeProperty(component, writer, "codebase", "codebase", null);

    // Archive
    writeProperty(component, writer, "archive", "archive", null);

    // code
    writeProperty(component, writer, "code", "code", null);

    // object
    writeProperty(component, writer, "object", "object", null);

    // alt
    writeProperty(component, writer, "alt", "alt", null);

    // width
    writeProperty(component, writer, "width", "width", null);

    // height
    writeProperty(component, writer, "height", "height", null);

    // align
    writeProperty(component, writer, "align", "align", null);

    // vspace
    writeProperty(component, writer, "vspace", "vspace", null);

    // hspace
    writeProperty(component, writer, "hspace", "hspace", null);
  }

  /*************************************************************
   * Guarda o valor submetido na requisicao como atributo do componente
   **************************************************************/
  protected void setSubmittedValue(FacesContext context, UIComponent component) {

    String clientId = null;
    Map parameters = null;

    // Repeats the check from decodeBradesco so a direct caller passing a non-editable component
    // gets no change.
    if (!(component instanceof EditableValueHolder)) {
      return;
    }

    clientId = component.getClientId(context);
    parameters = context.getExternalContext().getRequestParameterMap();
    // When the request has no parameter under the client id, the attribute keeps whatever value it
    // already had; a post without the applet's field leaves "submittedValue" as it was.
    if (parameters.containsKey(clientId)) {
      // Stored as the component attribute "submittedValue"; request parameter map values are
      // strings in JSF, so the cast holds.
      component.getAttributes().put("submittedValue", (String) parameters.get(clientId));
    }
  }
}
