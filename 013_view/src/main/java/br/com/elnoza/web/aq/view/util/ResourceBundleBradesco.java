/*
 * Chains several resource bundles into one: a lookup tries each bundle in the order added and
 * returns the first hit, after resolving any JSF value expression in the text. The constructor
 * loads the first bundle, and addBundle appends more while skipping equal ones, so earlier bundles
 * take priority. Keys are listed from the first bundle only.
 */
package br.com.elnoza.web.aq.view.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.faces.application.Application;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.faces.webapp.UIComponentTag;

public class ResourceBundleBradesco extends ResourceBundle {
 
    /**
     * Search order for lookups; index 0 is the bundle loaded by the constructor.
     */
    private List<ResourceBundle> bundles = new ArrayList<ResourceBundle>();
    
    public ResourceBundleBradesco(String bundlePath, Locale locale, ClassLoader classLoader) {
        
        bundles.add(ResourceBundle.getBundle(bundlePath, locale, classLoader));
    }
    
    /**
     * A key missing from every bundle becomes null, which ResourceBundle.getObject then reports as
     * a MissingResourceException.
     */
    protected Object handleGetObject(String key) {
       
        try {
            
            return searchKey(key, 0);
            
        }catch (MissingResourceException e) {
            
            return null;
        }
        
    }
    
    /**
     * Keys held only by later bundles are not listed here.
     */
    public Enumeration<String> getKeys() {
        
        if(bundles.size() > 0){
            return bundles.get(0).getKeys();
        }
        
        return null;
    }
    
    /**
     * A string such as #{bean.label} is evaluated against the current FacesContext; plain text and
     * null are returned unchanged.
     */
    public String handleBinds(String bindStr) {
        
        if (bindStr == null) return bindStr;

        if (UIComponentTag.isValueReference(bindStr)) {
            FacesContext context = FacesContext.getCurrentInstance();
            Application app = context.getApplication();
            ValueBinding vb = app.createValueBinding(bindStr);
            return (String) vb.getValue(context);
        }
        else {
           return bindStr;
        }
    }
    
    
    /**
     * A bundle lacking the key moves the search to index+1, and reaching the list size throws.
     * With bundles A and B where only B has the key, index 0 fails and index 1 returns B's value.
     */
    private String searchKey(String key, int index) throws MissingResourceException{
        
        if(index  == bundles.size()){
            
            throw new MissingResourceException
            ("Can\'t find resource for bundle " + getClass().getName() + ", key " + key, getClass().getName(), key);
        }
        
        try {
            
           return handleBinds(bundles.get(index).getString(key));
           
        }catch (MissingResourceException e) {
            
            index++;
            return searchKey(key, index);
        }
        
    }
    
    /**
     * Add another bundle to the internal list of bundles, ResourceBundleBradesco.bundles
     * 
     * @param bundle
     */
    public void addBundle(ResourceBundle bundle){
        
        if(!bundleAlreadyAdd(bundle)){
            bundles.add(bundle);
        }
    }
    
    /**
     * Uses equals, so adding the same bundle twice keeps one entry.
     */
    private boolean bundleAlreadyAdd(ResourceBundle bundle){
        
        Iterator<ResourceBundle> iterator = bundles.iterator();
        
        while(iterator.hasNext()){
            
            ResourceBundle b = iterator.next();
            
            if(bundle.equals(b)){
                return true;
            }
        }
        
        return false;
    }
}
