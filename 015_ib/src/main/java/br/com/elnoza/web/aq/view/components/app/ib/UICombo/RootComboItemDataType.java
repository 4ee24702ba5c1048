/*
 * Root of a combo option tree; addChild appends to the inherited children list that getChildren
 * returns.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UICombo;

import java.util.ArrayList;

public class RootComboItemDataType extends ComboItemDataType {

    public RootComboItemDataType() {
        super();
        
    }
    
    public void addChild (ComboItemDataType child) {
        this.children.add(child);
    }
    
    public ArrayList<ComboItemDataType> getChildren() {
        return children;
    }


}
