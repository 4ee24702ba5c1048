/*
 * JSP tag handler for the applet component. The container calls one setter per page attribute,
 * each storing the raw string. setProperties then copies those strings onto the new component
 * under the keys that UIAppletHtmlRenderer reads when it writes the applet element. The two type
 * constants tell JSF which component to build and which renderer to attach. release clears every
 * stored attribute so no value remains from an earlier use of the handler.
 */
package br.com.elnoza.web.aq.view.components.arq.UIApplet;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UIAppletTag extends UIComponentTagExtended {
  /*************************************************************************
   * Atributos da TAG
   *************************************************************************/
  private String codebase = null;
  /**
   * Each field holds the page value exactly as written, or null when the attribute was omitted;
   * they stay untouched until setProperties runs.
   */
  private String archive = null;
  private String code = null;
  private String object = null;
  private String alt = null;
  private String name = null;
  private String width = null;
  private String height = null;
  private String align = null;
  private String vspace = null;
  private String hspace = null;
  /**
   * Held as text like the others, but converted through setBoolean when copied to the component.
   */
  private String forceId = null;

  /*************************************************************************
   * Constantes
   *************************************************************************/
  private static final String RTYPE = "UIAppletHtmlRenderer";
  /**
   * CTYPE is the component type JSF uses to create the component and RTYPE the renderer type it
   * looks up; both must stay equal to the names the component and renderer are registered under,
   * or the tag no longer links to them.
   */
  private static final String CTYPE = "UIApplet";

  /*************************************************************
   * Retorna o tipo do componente
   **************************************************************/
  public String getComponentType() {
    return CTYPE;
  }

  /*************************************************************
   * Retorna o tipo do renderer
   **************************************************************/
  public String getRendererType() {
    return RTYPE;
  }

  /**********************************************************************
   * Define as propriedades do componente
   **********************************************************************/
  public void setProperties(UIComponent component) {

    // Runs the superclass handling before the applet-specific attributes are copied.
    super.setProperties(component);

    // Each key here must equal the property name passed to writeProperty in
    // UIAppletHtmlRenderer.encodeApplet; for example a page value width="300" is stored under
    // "width" and is written back as the width attribute of the applet.
    setString(component, "codebase", codebase);

    setString(component, "archive", archive);

    setString(component, "code", code);

    setString(component, "object", object);

    setString(component, "alt", alt);

    setString(component, "name", name);

    setString(component, "width", width);

    setString(component, "height", height);

    setString(component, "align", align);

    setString(component, "vspace", vspace);

    setString(component, "hspace", hspace);

    // forceId is the only attribute handed to setBoolean instead of setString.
    setBoolean(component, "forceId", forceId);
  }

  /**********************************************************************
   * @param newValue the align to set
   **********************************************************************/
  public void setAlign(String newValue) {
    // Called by the JSP container with the align attribute text; the value reaches the component
    // only when setProperties runs.
    align = newValue;
  }

  /**********************************************************************
   * @param newValue the alt to set
   **********************************************************************/
  public void setAlt(String newValue) {
    alt = newValue;
  }

  /**********************************************************************
   * @param newValue the archive to set
   **********************************************************************/
  public void setArchive(String newValue) {
    archive = newValue;
  }

  /**********************************************************************
   * @param newValue the code to set
   **********************************************************************/
  public void setCode(String newValue) {
    code = newValue;
  }

  /**********************************************************************
   * @param newValue the codebase to set
   **********************************************************************/
  public void setCodebase(String newValue) {
    codebase = newValue;
  }

  /**********************************************************************
   * @param newValue the height to set
   **********************************************************************/
  public void setHeight(String newValue) {
    height = newValue;
  }

  /**********************************************************************
   * @param newValue the hspace to set
   **********************************************************************/
  public void setHspace(String newValue) {
    hspace = newValue;
  }

  /**********************************************************************
   * @param newValue the name to set
   **********************************************************************/
  public void setName(String newValue) {
    name = newValue;
  }

  /**********************************************************************
   * @param newValue the object to set
   **********************************************************************/
  public void setObject(String newValue) {
    object = newValue;
  }

  /**********************************************************************
   * @param newValue the vspace to set
   **********************************************************************/
  public void setVspace(String newValue) {
    vspace = newValue;
  }

  /**********************************************************************
   * @param newValue the width to set
   **********************************************************************/
  public void setWidth(String newValue) {
    width = newValue;
  }

  /**********************************************************************
   * Define se ira forçar o ID como cliente
   * @param newValue the forceId to set
   **********************************************************************/
  public void setForceId(String newValue) {
    // Stored as text here; the boolean conversion happens only in setProperties.
    forceId = newValue;
  }

  /**********************************************************************
   * Limpa os recursos
   **********************************************************************/
  public void release() {
    // The superclass is released first, then every field is set back to null, so a value such as
    // codebase from one use cannot carry over into the next use of the same handler instance.
    super.release();
    codebase = null;
    archive = null;
    code = null;
    object = null;
    alt = null;
    name = null;
    width = null;
    height = null;
    align = null;
    vspace = null;
    hspace = null;

    // Clearing forceId too keeps all twelve stored attributes in step with the fields declared
    // above.
    forceId = null;
  }
}
