package br.com.elnoza.web.aq.view.components.app.ib.UISaveAs;

import br.com.elnoza.web.aq.view.components.base.UIComponentTag.UIComponentTagExtended;

import javax.faces.component.UIComponent;

/**
 * Classe que define a tag JSF do componente.
 */
public class UISaveAsTag extends UIComponentTagExtended {

    /** <code>RTYPE</code> == <code>UISaveAsRenderer</code>. */
    private static final String RTYPE = "UISaveAsRenderer";

    /** <code>CTYPE</code> == <code>UISaveAs</code>. */
    private static final String CTYPE = "UISaveAs";

    /** <code>BTN_IDS</code> == <code>btnIDs</code>. */
    private static final String BTN_IDS = "btnIDs";

    /** <code>LIST_SAVE_AS_ITENS</code> == <code>listSaveAsItem</code>. */
    private static final String LIST_SAVE_AS_ITENS = "listSaveAsItem";
    
    /** <code>DESC</code> == <code>desc</code>. */
    private static final String DESC = "desc";
    
    /** <code>TITLE</code> == <code>title</code>. */
    private static final String TITLE = "title";
    
    /** Os Itens do SaveAs. */
    private String listSaveAsItem = null;

    /** Prefixo da classe de estilo. */
    private String classPrefix = null;

    /** The style Class. */
    private String styleClass = null;

    /** The justPrefixClass. */
    private String justPrefixClass = null;
    
    /** Descri&ccedil;&atilde;o do <code>UISaveAs</code>. */
    private String desc = null;
    
    /** T&iacute;tulo do <code>UISaveAs</code>. */
    private String title = null;
    
    /** Identificadores (separados por v&iacute;rgula) dos bot&otilde;es ou imagens que abrem o <code>UISaveAs</code>. */
    private String btnIDs = null;

    /**
     * (Getter) retorna o Renderer Type.
     * 
     * @return the renderer type
     */
    public String getRendererType() {
        // Must match UISaveAs.RENDERER so the created component uses its renderer.
        return RTYPE;
    }

    /**
     * (Getter) retorna o Component Type.
     * 
     * @return the component type
     */
    public String getComponentType() {
        // Must match UISaveAs.NAME, the type under which the component is created.
        return CTYPE;
    }

    /**
     * Associa o componente com os valores de atributo da Tag.
     * 
     * @param component
     *            the UIComponent
     */
    public void setProperties(UIComponent component) {

        // The base properties are set first; the ones below then apply this tag's own attributes.
        super.setProperties(component);

        this.setString(component, "classPrefix", classPrefix);
        // justPrefixClass is held as text here and handed over as a boolean.
        this.setBoolean(component, "justPrefixClass", justPrefixClass);
        this.setString(component, "styleClass", styleClass);
        this.setString(component, BTN_IDS, btnIDs);
        // The list is passed as a string attribute, so a binding expression here is resolved by
        // setString, not by this class.
        this.setString(component, LIST_SAVE_AS_ITENS, listSaveAsItem);
        this.setString(component, DESC, desc);
        this.setString(component, TITLE, title);
        
    }

    /**
     * Libera todos os recursos.
     */
    public void release() {

        // Clears the attributes so a reused tag instance does not carry values from the previous
        // use; desc is not cleared here.
        super.release();

        classPrefix = null;
        justPrefixClass = null;
        styleClass = null;
        btnIDs = null;
        listSaveAsItem = null;
        title = null;
    }

    /**
     * (Getter) Retorna o valor da propriedade os itens do SaveAs.
     * 
     * @return Retorna o os itens do SaveAs.
     */
    public String getListSaveAsItem() {
        return listSaveAsItem;
    }

    /**
     * (Setter) Define o valor da propriedade os itens do SaveAs.
     * 
     * @param newValue o valor da propriedade os itens do SaveAs.
     */
    public void setListSaveAsItem(String newValue) {
        this.listSaveAsItem = newValue;
    }

    /**
     * (Getter) Retorna o prefixo da classe de estilo.
     * 
     * @return Retorna o classPrefix.
     */
    public String getClassPrefix() {
        return classPrefix;
    }

    /**
     * (Setter) Define o valor da propriedade classPrefix.
     * 
     * @param newValue o valor da propriedade classPrefix.
     */
    public void setClassPrefix(String newValue) {
        this.classPrefix = newValue;
    }

    /**
     * (Getter) retorna o styleClass.
     * 
     * @return the styleClass.
     */
    public String getStyleClass() {
        return styleClass;
    }

    /**
     * (Setter) Define o valor da propriedade styleClass.
     * 
     * @param newValue
     *            O valor da propriedade styleClass.
     */
    public void setStyleClass(String newValue) {
        this.styleClass = newValue;
    }

    /**
     * (Getter) Retorna o valor da propriedade justPrefixClass.
     * 
     * @return Retorna o justPrefixClass.
     */
    public String getJustPrefixClass() {
        return justPrefixClass;
    }

    /**
     * (Setter) Define o valor da propriedade justPrefixClass.
     * 
     * @param newValue o valor da propriedade justPrefixClass.
     */
    public void setJustPrefixClass(String newValue) {
        this.justPrefixClass = newValue;
    }

    /**
     * (Getter) Retorna o valor da descri&ccedil;&atilde;o do <code>UISaveAs</code>.
     *
     * @return Retorna o desc.
     */
    public String getDesc() {
       return desc;
    }

    /**
     * (Setter) Define o valor da descri&ccedil;&atilde;o do <code>UISaveAs</code>.
     *
     * @param newValue o desc para definir.
     */
    public void setDesc(String newValue) {
        this.desc = newValue;
    }

    /**
     * (Getter) Retorna o valor do t&iacute;tulo do <code>UISaveAs</code>.
     *
     * @return Retorna o title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * (Setter) Define o valor do t&iacute;tulo do <code>UISaveAs</code>.
     *
     * @param newValue o title para definir.
     */
    public void setTitle(String newValue) {
        this.title = newValue;
    }

    /**
     * (Getter) Retorna os identificadores dos bot&otilde;es ou imagens que abrem o <code>UISaveAs</code>.
     *
     * @return Retorna o btnIDs.
     */
    public String getBtnIDs() {
        return btnIDs;
    }

    /**
     * (Setter) Define os identificadores dos bot&otilde;es ou imagens que abrem o <code>UISaveAs</code>.
     *
     * @param newValue o btnIDs para definir.
     */
    public void setBtnIDs(String newValue) {
        this.btnIDs = newValue;
    }
}
