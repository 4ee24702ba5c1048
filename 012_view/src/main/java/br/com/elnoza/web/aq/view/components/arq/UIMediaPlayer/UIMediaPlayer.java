/*
 * Output component describing an embedded media player, with its URL held as the component value
 * and a set of size and display options. Each numeric or boolean option follows one lookup order:
 * a value given through its setter wins, otherwise a registered value binding is evaluated,
 * otherwise the field default is returned. The paired Set flag records whether the setter ran. The
 * string options use a non-null field in place of a flag. saveState and restoreState carry every
 * field and flag through the view state in a twenty-slot array whose order both share.
 */
package br.com.elnoza.web.aq.view.components.arq.UIMediaPlayer;

import java.util.List;

import javax.faces.component.UIOutput;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

@Deprecated
public class UIMediaPlayer extends UIOutput {
    /**
     * Integer.MIN_VALUE marks an unset dimension and is what getHeight returns when neither a
     * setter nor a binding supplies a value; width and border use the same marker.
     */
    private int height = Integer.MIN_VALUE;
    private boolean heightSet = false;
    private int width = Integer.MIN_VALUE;
    private boolean widthSet = false;
    private int border = Integer.MIN_VALUE;
    private boolean borderSet = false;
    /**
     * The display flags default to true, so they stay on unless a setter or a binding turns them
     * off.
     */
    private boolean autoStart = true;
    private boolean autoStartSet = false;
    private boolean showControls = true;
    private boolean showControlsSet = false;
    private boolean showStatusBar = true;
    private boolean showStatusBarSet = false;
    private boolean showPositionControls = true;
    private boolean showPositionControlsSet = false;
    /**
     * Returned when neither setDisplaySize nor a displaySize binding gives a value.
     */
    private int displaySize = 4;


    private boolean displaySizeSet = false;
    /**
     * Name, style and styleClass have no Set flag; a null field means the binding, if any, is
     * consulted.
     */
    private String name;
    private String style = null;
    private String styleClass = null;
    
    /**
     * Created in the constructor and added as the component's first child.
     */
    private HtmlOutputText output;
    
    /**
     * Sets the renderer type and attaches the output child, so every instance starts with that one
     * child before any page children are added.
     */
    public UIMediaPlayer() {
        setRendererType("UIMediaPlayerRenderer");
        
        this.output = new HtmlOutputText();
        
        final List children = super.getChildren();
        children.add(this.output);
        
        initComponents();
    }
    
    private void initComponents() {
        
    }

    public List getChildren() {
        return super.getChildren();
    }
    
    public String getFamily() {
        return "UIMediaPlayer";
    }

    /**
     * A binding for url is read from the value binding slot, so getValue and getUrl see it.
     */
    public ValueBinding getValueBinding(final String pName) {
        if (pName.equals("url")) {
            return super.getValueBinding("value");
        } else
            return super.getValueBinding(pName);
    }

    /**
     * Mirrors getValueBinding on the write side: binding url replaces any value binding.
     */
    public void setValueBinding(String pName, ValueBinding pBinding) {
        if (pName.equals("url")) {
            super.setValueBinding("value", pBinding);
            return;
        } else
            super.setValueBinding(pName, pBinding);
    }

    /**
     * Falls back to a fixed default address when the value is null, empty or only whitespace; a
     * value that is not a String makes the cast throw ClassCastException.
     */
    public String getUrl() {
        String url = (String) getValue();
        if (url == null || url.trim().length() == 0)
            url = "http://www.microsoft.com/windows/windowsmedia/mp10/digitallife_trailer_300k.asx";
        return url;
    }
    
    public void setUrl(String value) {
        setValue(value);
    }

    /**
     * E.g. after setHeight(300) this returns 300 even when a height binding exists; with no setter
     * call and a binding that yields null, it returns Integer.MIN_VALUE. A binding result must be
     * an Integer, or the cast throws.
     */
    public int getHeight() {
        if (heightSet) {
            return height;
        }
        ValueBinding vb = getValueBinding("height");

        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return height;
            } else {
                return ((Integer) result).intValue();
            }
        }

        return height;
    }

    /**
     * Once set, getHeight ignores any binding, and because the flag is saved this still holds
     * after a state restore.
     */
    public void setHeight(int argHeight) {
        this.height = argHeight;
        this.heightSet = true;
    }

    /**
     * Same order as getHeight: setter value, then an Integer binding result, then the
     * Integer.MIN_VALUE default.
     */
    public int getWidth() {
        if (widthSet) {
            return width;
        }
        ValueBinding vb = getValueBinding("width");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return width;
            } else {
                return ((Integer) result).intValue();
            }
        }

        return width;
    }

    public void setWidth(int argWidth) {
        this.width = argWidth;
        this.widthSet = true;
    }

    /**
     * Same three-step lookup for border, with the binding result cast to Integer.
     */
    public int getBorder() {
        if (borderSet) {
            return border;
        }
        ValueBinding vb = getValueBinding("border");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return border;
            } else {
                return ((Integer) result).intValue();
            }
        }

        return border;
    }

    public void setBorder(int argBorder) {
        this.border = argBorder;
        this.borderSet = true;
    }

    /**
     * A binding must yield a Boolean; a null result falls back to the field, which holds its
     * default of true whenever the setter has not run.
     */
    public boolean getAutoStart() {
        if (autoStartSet) {
            return autoStart;
        }
        ValueBinding vb = getValueBinding("autoStart");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return autoStart;
            } else {
                return ((Boolean) result).booleanValue();
            }
        }

        return autoStart;
    }

    public void setAutoStart(boolean argAutoStart) {
        this.autoStart = argAutoStart;
        this.autoStartSet = true;
    }

    public boolean getShowControls() {
        if (showControlsSet) {
            return showControls;
        }
        ValueBinding vb = getValueBinding("showControls");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return showControls;
            } else {
                return ((Boolean) result).booleanValue();
            }
        }

        return showControls;
    }

    public void setShowControls(boolean argShowControls) {
        this.showControls = argShowControls;
        this.showControlsSet = true;
    }

    public boolean getShowStatusBar() {
        if (showStatusBarSet) {
            return showStatusBar;
        }
        ValueBinding vb = getValueBinding("showStatusBar");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return showStatusBar;
            } else {
                return ((Boolean) result).booleanValue();
            }
        }

        return showStatusBar;
    }

    public void setShowStatusBar(boolean argShowStatusBar) {
        this.showStatusBar = argShowStatusBar;
        this.showStatusBarSet = true;
    }

    public boolean getShowPositionControls() {
        if (showPositionControlsSet) {
            return showPositionControls;
        }
        ValueBinding vb = getValueBinding("showPositionControls");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return showPositionControls;
            } else {
                return ((Boolean) result).booleanValue();
            }
        }

        return showPositionControls;
    }

    public void setShowPositionControls(boolean argShowPositionControls) {
        this.showPositionControls = argShowPositionControls;
        this.showPositionControlsSet = true;
    }

    /**
     * Returns 4 when neither setDisplaySize nor a binding gives a value; a binding result must be
     * an Integer.
     */
    public int getDisplaySize() {
        if (displaySizeSet) {
            return displaySize;
        }
        ValueBinding vb = getValueBinding("displaySize");
        Object result = null;
        if (vb != null) {
            result = vb.getValue(getFacesContext());
            if (result == null) {
                return displaySize;
            } else {
                return ((Integer) result).intValue();
            }
        }

        return displaySize;
    }

    public void setDisplaySize(int argDisplaySize) {
        this.displaySize = argDisplaySize;
        this.displaySizeSet = true;
    }

    /**
     * A non-null field wins over the binding; with neither, the result is null, and setting the
     * name back to null makes the binding apply again.
     */
    public String getName() {
        if (this.name != null) {
            return (this.name);
        }
        ValueBinding vb = getValueBinding("name");
        if (vb != null) {
            return (String) vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public void setName(String argName) {
        this.name = argName;
    }

    /**
     * Same order as getName: the style set directly, then the style binding, then null.
     */
    public String getStyle() {
        if (this.style != null) {
            return (this.style);
        }
        ValueBinding vb = getValueBinding("style");
        if (vb != null) {
            return (String) vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public void setStyle(String newValue) {
        this.style = newValue;
    }
    
    public String getStyleClass() {
        if (this.styleClass != null) {
            return (this.styleClass);
        }
        ValueBinding vb = getValueBinding("styleClass");

        if (vb != null) {
            return (String) vb.getValue(getFacesContext());
        } else {
            return null;
        }
    }

    public void setStyleClass(String newValue) {
        this.styleClass = newValue;
    }
    
    /**
     * Reads the array written by saveState slot by slot: slot 0 goes to the superclass, then
     * style, styleClass, each option value followed by its Set flag, and name in slot 19;
     * primitives are unwrapped from their Integer and Boolean holders.
     */
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        this.style = (String) values[1];
        this.styleClass = (String) values[2];
        this.height = ((Integer) values[3]).intValue();
        this.heightSet = ((Boolean) values[4]).booleanValue();
        this.width = ((Integer) values[5]).intValue();
        this.widthSet = ((Boolean) values[6]).booleanValue();
        this.border = ((Integer) values[7]).intValue();
        this.borderSet = ((Boolean) values[8]).booleanValue();
        this.autoStart = ((Boolean) values[9]).booleanValue();
        this.autoStartSet = ((Boolean) values[10]).booleanValue();
        this.showControls = ((Boolean) values[11]).booleanValue();
        this.showControlsSet = ((Boolean) values[12]).booleanValue();
        this.showStatusBar = ((Boolean) values[13]).booleanValue();
        this.showStatusBarSet = ((Boolean) values[14]).booleanValue();
        this.showPositionControls = ((Boolean) values[15]).booleanValue();
        this.showPositionControlsSet = ((Boolean) values[16]).booleanValue();
        this.displaySize = ((Integer) values[17]).intValue();
        this.displaySizeSet = ((Boolean) values[18]).booleanValue();
        this.name = (String) values[19];
    }

    /**
     * Saves fields and Set flags rather than evaluated getter results, so no binding is evaluated
     * here and a setter value keeps its priority after restore. A new option needs a slot here and
     * in restoreState at the same index.
     */
    public Object saveState(FacesContext context) {
        Object values[] = new Object[20];
        values[0] = super.saveState(context);
        values[1] = this.style;
        values[2] = this.styleClass;
        values[3] = new Integer(this.height);
        values[4] = this.heightSet ? Boolean.TRUE : Boolean.FALSE;
        values[5] = new Integer(this.width);
        values[6] = this.widthSet ? Boolean.TRUE : Boolean.FALSE;
        values[7] = new Integer(this.border);
        values[8] = this.borderSet ? Boolean.TRUE : Boolean.FALSE;
        values[9] = this.autoStart ? Boolean.TRUE : Boolean.FALSE;
        values[10] = this.autoStartSet ? Boolean.TRUE : Boolean.FALSE;
        values[11] = this.showControls ? Boolean.TRUE : Boolean.FALSE;
        values[12] = this.showControlsSet ? Boolean.TRUE : Boolean.FALSE;
        values[13] = this.showStatusBar ? Boolean.TRUE : Boolean.FALSE;
        values[14] = this.showStatusBarSet ? Boolean.TRUE : Boolean.FALSE;
        values[15] = this.showPositionControls ? Boolean.TRUE : Boolean.FALSE;
        values[16] = this.showPositionControlsSet ? Boolean.TRUE : Boolean.FALSE;
        values[17] = new Integer(this.displaySize);
        values[18] = this.displaySizeSet ? Boolean.TRUE : Boolean.FALSE;
        values[19] = this.name;
        return values;
    }
}
