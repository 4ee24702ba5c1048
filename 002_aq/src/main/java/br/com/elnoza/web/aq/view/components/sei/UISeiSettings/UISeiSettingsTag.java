/*
 * A JSP tag handler that holds the seven settings attributes as plain strings taken from the page.
 * In setProperties it passes each one to the created UISeiSettings under its Settings constant
 * name, after the base tag applies its own properties. getComponentType and getRendererType link
 * the tag to that component and its renderer through the constants the component declares. The tag
 * does no checking of its own, and release clears every field so a reused instance keeps nothing
 * from its last use.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiSettings;

import br.com.elnoza.web.aq.application.sei.converter.settings.Settings;
import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

public class UISeiSettingsTag extends UIComponentTagExtended {

  /**
   * These mirror the component's attributes and stay null when the page leaves an attribute out.
   */
  private String type             = null;
  private String pageOrientation  = null;
  private String pageNumberLabel  = null;
  private String pageNumberPosition  = null;
  private String pageNumberPadding  = null;
  private String showPageNumber  = null;
  private String encoding  = null;

  @Override
  public String getComponentType() {

    return UISeiSettings.COMPONENT_TYPE;
  }

  @Override
  public String getRendererType() {

    // The same constant the component passes to setRendererType in its constructor, so both name
    // the same renderer.
    return UISeiSettings.RENDERER_TYPE;
  }

  @Override
  protected void setProperties(UIComponent component) {

    // The base tag's properties are applied before the settings.
    super.setProperties(component);
    
    // Each key must match the name the component uses for the setting; the component's getters
    // look up value bindings by these same Settings names.
    setString(component, Settings.type.name(), this.type);
    setString(component, Settings.pageOrientation.name(), this.pageOrientation);
    setString(component, Settings.pageNumberLabel.name(), this.pageNumberLabel);
    setString(component, Settings.pageNumberPadding.name(), this.pageNumberPadding);
    setString(component, Settings.pageNumberPosition.name(), this.pageNumberPosition);
    setString(component, Settings.showPageNumber.name(), this.showPageNumber);
    setString(component, Settings.encoding.name(), this.encoding);
  }
  
  @Override
  public void release() {

    super.release();
  
    // All attribute fields go back to null, so a reused tag does not pass an old value on when the
    // page omits that attribute.
    type             = null;
    pageOrientation  = null;
    pageNumberLabel  = null;
    pageNumberPadding  = null;
    pageNumberPosition  = null;
    showPageNumber  = null;
    encoding  = null;
  }
  
  public String getType() {
    
    return type;
  }

  public void setType(String type) {
    
    this.type = type;
  }

  public String getPageOrientation() {
    
    return pageOrientation;
  }

  public void setPageOrientation(String pageOrientation) {
    
    this.pageOrientation = pageOrientation;
  }
  
  public void setPageNumberLabel(String pageNumberLabel) {
    
    this.pageNumberLabel = pageNumberLabel;
  }
  
  public String getPageNumberLabel() {
    
    return pageNumberLabel;
  }

  public String getPageNumberPosition() {
    
    return pageNumberPosition;
  }

  public void setPageNumberPosition(String pageNumberPosition) {
    
    this.pageNumberPosition = pageNumberPosition;
  }

  public String getPageNumberPadding() {
    
    return pageNumberPadding;
  }

  public void setPageNumberPadding(String pageNumberPadding) {
    
    this.pageNumberPadding = pageNumberPadding;
  }

  public String getShowPageNumber() {
    
    return showPageNumber;
  }

  public void setShowPageNumber(String showPageNumber) {
    
    this.showPageNumber = showPageNumber;
  }

  public String getEncoding() {
    
    return encoding;
  }

  public void setEncoding(String encoding) {
    
    this.encoding = encoding;
  }
}
