/*
 * Writes no markup itself. At encode-begin it collects a UISeiSettings component's non-null
 * settings into a map and turns it into a string with the inherited buildParametersJS. It then
 * places that string under JS_ATTR_NAME in the parameters of a directly enclosing UISeiAction.
 * Decoding, encode-end and resource loading do nothing, and the visual preview is null.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiSettings;

import br.com.elnoza.web.aq.application.sei.converter.settings.Settings;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.components.sei.UISeiAction.UISeiAction;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.w3c.dom.Element;

public class UISeiSettingsRenderer extends UIComponentBaseBradescoRenderer {
 

  public UISeiSettingsRenderer() {

    super(UISeiSettings.COMPONENT_FAMILY, UISeiSettings.class.getName());
  }
  
  public void addResources() throws Exception{ }

  public void decodeBradesco(FacesContext context, UIComponent component) {
  }
  
  public void encodeBeginBradesco(FacesContext context, UIComponent component)
      throws IOException {

    HashMap<String, String> params = null;
    // The parent is read up front but used only if it turns out to be a UISeiAction.
    UIComponent parent = component.getParent();
    UISeiSettings uiSeiSettings = null;
    String parametersJS = null;

    // A component of any other type produces no output at all.
    if (component instanceof UISeiSettings) {

      uiSeiSettings = (UISeiSettings) component;
      params        = createParamMap(uiSeiSettings);
      parametersJS  = buildParametersJS(params);

      // Only the direct parent is checked. Without a UISeiAction parent, the string is built and
      // then discarded.
      if (parent instanceof UISeiAction) {
       
        UISeiAction uiSeiAction = null;

        uiSeiAction = (UISeiAction) parent;
        // put replaces any earlier entry, so with two settings children under one action the last
        // one encoded wins.
        uiSeiAction.getParameters().put(UISeiSettings.JS_ATTR_NAME, parametersJS);
      }
      return;
    }
  }

  public void encodeEndBradesco(FacesContext context, UIComponent component)
      throws IOException {

    
  }

  public Element getVisualPreviewBradesco(HashMap parameters) {
    
    return null;
  }
  
  /**
   * Keys are the Settings constant names, the same names the tag and the component's bindings use.
   * Calling the getters here evaluates any binding for the label and the show flag at render time.
   * Unset settings are left out, so if only type and encoding are set the map has two entries.
   */
  private HashMap<String, String> createParamMap(UISeiSettings uiSeiSettings) {
    
    HashMap<String, String> params = new HashMap<String, String>();
    
    String type            = uiSeiSettings.getType();
    String pageOrientation = uiSeiSettings.getPageOrientation();
    String pageNumberLabel = uiSeiSettings.getPageNumberLabel();
    String pageNumberPadding  = uiSeiSettings.getPageNumberPadding();
    String pageNumberPosition  = uiSeiSettings.getPageNumberPosition();
    String showPageNumber  = uiSeiSettings.getShowPageNumber();
    String encoding  = uiSeiSettings.getEncoding();
    
    putNoNull(params, Settings.type.name(), type);
    putNoNull(params, Settings.pageOrientation.name(), pageOrientation);
    putNoNull(params, Settings.pageNumberLabel.name(), pageNumberLabel);
    putNoNull(params, Settings.pageNumberPadding.name(), pageNumberPadding);
    putNoNull(params, Settings.pageNumberPosition.name(), pageNumberPosition);
    putNoNull(params, Settings.showPageNumber.name(), showPageNumber);
    putNoNull(params, Settings.encoding.name(), encoding);
    
    return params;
  }
  
  private void putNoNull(HashMap<String, String> params,String key, String value) {
    
    // Only null is skipped; an empty string is still stored.
    if (value != null) {
      params.put(key, value);
    }
    
  }
}
