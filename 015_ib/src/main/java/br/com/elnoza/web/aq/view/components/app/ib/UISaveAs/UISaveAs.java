package br.com.elnoza.web.aq.view.components.app.ib.UISaveAs;

import br.com.elnoza.web.aq.view.components.app.ib.constants.Numeros;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import java.util.List;

import javax.faces.component.StateHolder;
import javax.faces.context.FacesContext;

/**
 * Save As do Internet Bradesco.
 * <img src="doc-files/UISaveAs01.png">
 * 
 * <p>
 * A classe de componente para gerar um Save As, recebe como 
 * filhos
 * {@link br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem.UISaveAsItem}
 * 
 * <p>
 * Heran&ccedil;a:
 * <br />
 * {@link br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco} <br />
 * 
 * <p>
 * Implementa:
 * <br />
 * {@link javax.faces.component.StateHolder}
 * 
 * <p>
 * A tag correspondente &eacute; a
 * {@link br.com.elnoza.web.aq.view.components.app.ib.UISaveAs.UISaveAsTag}
 * 
 * <p>
 * O Renderer desse componente &eacute; o 
 * {@link br.com.elnoza.web.aq.view.components.app.ib.UISaveAs.UISaveAsRenderer}
 * 
 * <br />
 * @example <html>
 * <br /> &lt;ib:UISaveAs
 *                  title           = &quot;#{msgs['UISaveAs.ex.title']}&quot;
 *                  desc            = &quot;#{msgs['UISaveAs.ex.desc']}&quot;
 *                  id              = &quot;UISaveAs&quot;
 *                  styleClass      = &quot;ui-class-example&quot;
 *                  btnIDs          = &quot;[id_do_html_em_evidencia1], [id_do_html_em_evidencia2]&quot; &gt;
 * <br />
 * <br /> &lt;ib:UISaveAsItem
 * <br />                        title          = &quot;#{msgs['UISaveAsItem.ex.title']}&quot;
 * <br />                        namePdf        = &quot;#{msgs['UISaveAsItem.ex.namePdf']}&quot;
 * <br />                        url            = &quot;#{msgs['UISaveAsItem.ex.url']}&quot;
 * <br />                        btnLabelPdf    = &quot;#{msgs['UISaveAsItem.ex.btnLabelPdf']}&quot;
 * <br />                        nameHtml       = &quot;#{msgs['UISaveAsItem.ex.nameHtml']}&quot;
 * <br />                        idTitleHtml    = &quot;[id_do_html_em_evidencia]&quot;
 * <br />                        idContentHtml  = &quot;[id_do_html_em_evidencia]&quot;
 * <br />                        rendered       = &quot;&lt;responsavel&gt;&quot;
 * <br />                        btnLabelHtml   = &quot;#{UISaveAsItem.ex.btnLabelHtml}&quot;/&gt;  
 * <br />  &lt;/ib:UISaveAs&gt;
 * <br />
 * <html>
 * 
 * @see br.com.elnoza.web.aq.view.components.app.ib.UISaveAsItem.UISaveAsItem
 * 
 */
public class UISaveAs extends UIComponentBaseBradesco implements StateHolder {

    /** <code>NAME</code> == <code>UISaveAs</code>. */
    public static final String NAME = "UISaveAs";

    /** <code>RENDERER</code> == <code>UISaveAsRenderer</code>. */
    public static final String RENDERER = "UISaveAsRenderer";
    
    /** Defini&ccedil;&atilde;o do atributo childrenList do componente, utilizado no {@link UIComponentBaseBradesco}. */
    public static final String CHILDREN_LIST = "listSaveAsGroup";
    
    /** Identificadores (separados por v&iacute;rgula) dos bot&otilde;es ou imagens que abrem o <code>UISaveAs</code>. */
    private String btnIDs = null;
    
    /** Lista de itens a serem adicionados como filhos (componentes UISaveAsItem). */
    private List listSaveAsItem = null;
    
    /** Descri&ccedil;&atilde;o do <code>UISaveAs</code>. */
    private String desc = null;
    
    /** T&iacute;tulo do <code>UISaveAs</code>. */
    private String title = null;

    /**
     * Construtor da classe.
     */
    public UISaveAs() {
        // The name passed up is also returned by getFamily, so both must stay equal for the
        // renderer lookup.
        super(NAME);
        // Without this the component would have no renderer type and UISaveAsRenderer would not be
        // chosen.
        setRendererType(RENDERER);
    }

    /**
     * Salva o estado atual do componente.
     * 
     * @param context
     *            O contexto do Faces
     * 
     * @return Um Object contendo o estado guardado
     * 
     * @see javax.faces.component.StateHolder#saveState(javax.faces.context.FacesContext)
     */
    public Object saveState(FacesContext context) {
        // The array holds five slots and restoreState reads them back by the same indexes, so
        // adding a field means growing this size and keeping both methods in the same order.
        Object values[] = new Object[Numeros.CINCO];
        // Slot zero carries the base class state, which must be restored first so the superclass
        // sees its own values before these fields are set.
        values[Numeros.ZERO] = super.saveState(context);
        values[Numeros.UM] = this.btnIDs;
        // The item list is saved as is, so whatever it holds has to survive state saving along
        // with the view.
        values[Numeros.DOIS] = this.listSaveAsItem;
        values[Numeros.TRES] = this.desc;
        values[Numeros.QUATRO] = this.title;
        return values;
    }
    
    /**
     * Restaura o estado do componente.
     * 
     * @param context
     *            O contexto do Faces
     * @param object
     *            Objeto Object contendo o estado guardado
     *
     * @see javax.faces.component.StateHolder#restoreState(javax.faces.
     *      context.FacesContext, java.lang.Object)
     */
    public void restoreState (FacesContext context, Object object) {
        // The object must be the five-slot array built by saveState; anything else fails the cast
        // or the index reads.
        Object values[] = (Object[]) object;
        // The superclass is restored before the local fields, mirroring the order in which
        // saveState wrote them.
        super.restoreState(context, values[Numeros.ZERO]);
        this.btnIDs = (String) values[Numeros.UM];
        this.listSaveAsItem = (List) values[Numeros.DOIS];
        this.desc = (String) values[Numeros.TRES];
        this.title = (String) values[Numeros.QUATRO];
    }

    /**
     * Fam&iacute;lia do componente: UISaveAs.
     * 
     * @return Family String
     * 
     * @see javax.faces.component.UIComponent#getFamily()
     */
    public String getFamily() {
        // The family is the component name, the same value the renderer is registered under in its
        // constructor.
        return NAME;
    }

    /**
     * (Getter) Retorna o valor da propriedade descri&ccedil;&atilde;o do <code>UISaveAs</code>.<br />
     *
     * @return Retorna o desc.
     */
    public String getDesc() {
        return desc;
    }

    /**
     * (Getter) Retorna o valor da propriedade btnIDs.
     * 
     * @return Retorna o btnIDs.
     */
    public String getBtnIDs() {
        return btnIDs;
    }

    /**
     * (Setter) Define o valor da propriedade btnIDs.
     * 
     * @param newValue
     *            o btnIDs para definir.
     */
    public void setBtnIDs(String newValue) {
        // Expected as comma separated ids; the renderer splits on commas and trims each one, and a
        // null value makes rendering fail.
        this.btnIDs = newValue;
    }

    /**
     * (Getter) Retorna o valor da propriedade listSaveAsItem.
     * 
     * @return Retorna o listSaveAsItem.
     */
    public List getListSaveAsItem() {
        // The renderer adds every element of this list as a child on each encode, so the list may
        // be null but its elements must be components.
        return listSaveAsItem;
    }

    /**
     * (Setter) Define o valor da propriedade listSaveAsItem.
     * 
     * @param newValue
     *            o listSaveAsItem para definir.
     */
    public void setListSaveAsItem(List newValue) {
        this.listSaveAsItem = newValue;
    }

    /**
     * (Getter) Retorna o valor da propriedade t&iacute;tulo do <code>UISaveAs</code>.<br />
     *
     * @return Retorna o title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * (Setter) Define o valor da propriedade t&iacute;tulo do <code>UISaveAs</code>.<br />
     *
     * @param newValue o title para definir.
     */
    public void setTitle(String newValue) {
        this.title = newValue;
    }

    /**
     * (Setter) Define o valor da propriedade desc.<br />
     *
     * @param newValue o desc para definir.
     */
    public void setDesc(String newValue) {
        this.desc = newValue;
    }
}
