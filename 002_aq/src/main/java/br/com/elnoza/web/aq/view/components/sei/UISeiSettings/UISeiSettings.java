/*
 * A JSF component that holds seven text settings for an action and checks each one in its setter
 * against the values allowed by the matching Settings constant. saveState and restoreState carry
 * the fields across requests in one array, and the two methods must keep the same slot order. The
 * getters for page number label and show-page-number first look for a value binding of the same
 * name and refresh the field from it. UISeiSettingsRenderer reads all seven getters when it builds
 * the settings string for the parent action.
 */
package br.com.elnoza.web.aq.view.components.sei.UISeiSettings;

import br.com.elnoza.web.aq.application.sei.converter.settings.Settings;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.validator.ValidatorException;

public class UISeiSettings extends UIComponentBaseBradesco {

  public static final String COMPONENT_TYPE    = "UISeiSettings";
  public static final String RENDERER_TYPE     = "UISeiSettingsRenderer";
  public static final String COMPONENT_FAMILY  = "UISeiSettings";
  /**
   * Key under which the renderer stores the built settings string in the parent UISeiAction's
   * parameter map.
   */
  public static final String JS_ATTR_NAME      = "settings";
  
  private String type             = null;
  private String pageOrientation  = null;
  private String pageNumberLabel  = null;
  private String pageNumberPosition  = null;
  private String pageNumberPadding  = null;
  private String showPageNumber  = null;
  private String encoding  = null;
  
  public UISeiSettings() {
    
    super(COMPONENT_FAMILY);
    setRendererType(RENDERER_TYPE);
  }

  @Override
  public String getFamily() {
    
    return COMPONENT_FAMILY;
  }
  
  @Override
  public Object saveState(FacesContext context) {
    
    // Slot 0 is the base class state and slots 1 to 7 are the fields; restoreState reads them back
    // by index, so a new field needs a bigger array and the same index in both methods.
    Object[] values = new Object[8];
    values[0] = super.saveState(context);
    values[1] = this.pageOrientation;
    values[2] = this.pageNumberLabel;
    values[3] = this.pageNumberPadding;
    values[4] = this.pageNumberPosition;
    values[5] = this.encoding;
    values[6] = this.type;
    values[7] = this.showPageNumber;
    
    return values;
  }
    
  @Override
  public void restoreState(FacesContext context, Object object) {
    
    // Expects the array written by saveState; each cast matches the slot order set there.
    Object[] values = (Object[]) object;
    super.restoreState(context, values[0]);
    this.pageOrientation = (String) values[1];
    this.pageNumberLabel = (String) values[2];
    this.pageNumberPadding = (String) values[3];
    this.pageNumberPosition = (String) values[4];
    this.encoding = (String) values[5];
    this.type     = (String) values[6];
    this.showPageNumber = (String) values[7];
  }
  
  /**
   * A null value or a free-text setting passes unchecked. Any other value must exactly equal an
   * entry of settings.getValues(), so the match is case-sensitive. Otherwise a ValidatorException
   * is thrown with an error message naming the setting, and the calling setter stops before
   * assigning. For example, with allowed values "a" and "b", the value "A" matches nothing and
   * throws.
   */
  private void validate(Settings settings, String value) {
    
    List<String> values = null;
    boolean valid = false;
    
    if (value == null){
      return;
    }
    
    if (settings.isFreeText()) {
      
      return;
    }
    
    values = settings.getValues();
    // An empty value list lets no non-null value through.
    for (String validValue : values) {
      
      if (validValue.equals(value)) {
        
        valid = true;
        break;
      }
    }
    
    
    if (!valid) {
      
      throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR,
          "Valor inválido para o atributo " + settings.name(),
          "Verifique os possíveis valores válidos no TLD"));
    }
  }
  
  public String getType() {
    
    return type;
  }

  public void setType(String type) {
    
    // Validation runs before the assignment, so a rejected value leaves the previous one in place.
    validate(Settings.type, type);
    this.type = type;
  }

  public String getPageOrientation() {
    
    return pageOrientation;
  }

  public void setPageOrientation(String pageOrientation) {
    
    validate(Settings.pageOrientation, pageOrientation);
    this.pageOrientation = pageOrientation;
  }

  public String getPageNumberLabel() {
    // A binding registered under the setting's name wins over the stored field: its current value
    // overwrites the field on every call. That value never passes through validate.
    ValueBinding vb = getValueBinding(Settings.pageNumberLabel.name());
    if (vb != null) {
      pageNumberLabel = (String) vb.getValue(getFacesContext());
    }
    return pageNumberLabel;
  }

  public void setPageNumberLabel(String pageNumberLabel) {
    
    validate(Settings.pageNumberLabel, pageNumberLabel);
    this.pageNumberLabel = pageNumberLabel;
  }

  public String getPageNumberPosition() {
    
    return pageNumberPosition;
  }

  public void setPageNumberPosition(String pageNumberPosition) {
    
    validate(Settings.pageNumberPosition, pageNumberPosition);
    this.pageNumberPosition = pageNumberPosition;
  }

  public String getPageNumberPadding() {
    
    return pageNumberPadding;
  }

  public void setPageNumberPadding(String pageNumberPadding) {
    
    validate(Settings.pageNumberPadding, pageNumberPadding);
    this.pageNumberPadding = pageNumberPadding;
  }

  public String getShowPageNumber() {
    // Same binding rule as getPageNumberLabel: a bound value replaces the field on each call.
    ValueBinding vb = getValueBinding(Settings.showPageNumber.name());
    if (vb != null) {
      showPageNumber = (String) vb.getValue(getFacesContext());
    }
    return showPageNumber;
  }

  public void setShowPageNumber(String showPageNumber) {
    
    validate(Settings.showPageNumber, showPageNumber);
    this.showPageNumber = showPageNumber;
  }

  public String getEncoding() {
    
    return encoding;
  }

  public void setEncoding(String encoding) {
    
    validate(Settings.encoding, encoding);
    this.encoding = encoding;
  }
}
