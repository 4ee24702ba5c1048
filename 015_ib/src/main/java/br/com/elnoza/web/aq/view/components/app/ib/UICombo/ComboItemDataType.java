/*
 * A node of a combo option tree with an id, a label, content and help text, plus a list of child
 * nodes; toString gives the id.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import br.com.elnoza.web.aq.view.components.base.UIComponetDataType.UIComponentDataType;

import java.util.ArrayList;

public class ComboItemDataType extends UIComponentDataType {
    
    protected String id;
    protected String label;
    protected String content;
    protected String help;
    protected ArrayList<ComboItemDataType> children = new ArrayList<ComboItemDataType>();

    public ArrayList<ComboItemDataType> getChildren() {
        return children;
    }
    
    public String toString() {
        return id;
    }
}
