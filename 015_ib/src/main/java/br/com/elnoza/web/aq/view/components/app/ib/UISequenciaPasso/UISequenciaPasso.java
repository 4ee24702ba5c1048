package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * Classe animadora UISequenciaPasso
 */
public class UISequenciaPasso extends UIComponentBaseBradesco {

    /**
     * Nome do componente O nome deve ser exatamente o mesmo nome da classe.
     */
    public static final String COMPONENT_NAME = "UISequenciaPasso";

    /**
     * Tipo do componente O tipo deve ser o mesmo do nome do componente.
     */
    public static final String COMPONENT_TYPE = "UISequenciaPasso";

    /**
     * Familia do componente Indica a familia da classe do componente componente.
     */
    public static final String COMPONENT_FAMILY = "UISequenciaPasso";

    private String servico = null;

    private String passo = null;

    private String tabindex = null;

    /**
     * Construtor da classe
     */
    public UISequenciaPasso() {
       super(COMPONENT_TYPE);
    }

    /**
     * @return String
     */
    @Override
    public String getFamily() {
       return COMPONENT_FAMILY;
    }

    /**
     * @return servico
     */
    public String getServico() {
       // When an EL binding exists, it overrides the value set directly and also overwrites the
       // cached field.
       final ValueBinding vb = getValueBinding("servico");
       // vb is a ValueBinding, so comparing it with "" is always unequal; the check comes down to
       // vb != null.
       if (vb != null && !vb.equals("")) {
          final Object value = vb.getValue(getFacesContext());
          // A bound value that is null or empty becomes null.
          this.servico = value != null && !value.equals("") ? value.toString() : null;
       }
       return this.servico;
    }

    /**
     * @param newValue
     */
    public void setServico(final String newValue) {
       this.servico = newValue;
    }

    /**
     * @return passo
     */
    public String getPasso() {
       final ValueBinding vb = getValueBinding("passo");
       if (vb != null && !vb.equals("")) {
          final Object value = vb.getValue(getFacesContext());
          this.passo = value != null && !value.equals("") ? value.toString() : null;
       }
       return this.passo;
    }

    /**
     * @param newValue
     */
    public void setPasso(final String newValue) {
       this.passo = newValue;
    }

    /**
     * @return tabindex
     */
    public String getTabindex() {
       return this.tabindex;
    }

    /**
     * @param value
     */
    public void setTabindex(final String value) {
       this.tabindex = value;
    }

    /**
     * Salva o estado do componente
     * @param context the faces context
     * @return Object
     */
    @Override
    public Object saveState(final FacesContext context) {
       // The order of this array must match restoreState: index 0 holds the superclass state, then
       // servico, passo and tabindex.
       final Object[] values = new Object[4];
       values[0] = super.saveState(context);
       values[1] = this.servico;
       values[2] = this.passo;
       values[3] = this.tabindex;
       return values;
    }

    /**
     * Restaura o estado do componente
     * @param context the faces context
     * @param object the state
     */
    @Override
    public void restoreState(final FacesContext context, final Object object) {
       // Reads the indexes in the same order that saveState writes them.
       final Object[] values = (Object[]) object;
       super.restoreState(context, values[0]);
       this.servico = (String) values[1];
       this.passo = (String) values[2];
       this.tabindex = (String) values[3];
    }

}
