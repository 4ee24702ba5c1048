package br.com.elnoza.web.aq.view.components.app.ib.UITab;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;

/**
 * <p>Classe Componente - UITab: uma aba de um UITabs. O titulo vem da facet "header"; o conteudo
 * sao os filhos.</p>
 */
public class UITab extends UIComponentBaseBradesco implements StateHolder {

    /** Nome (e familia) do componente. */
    private static final String COMPONENT_NAME = "UITab";

    /** Tipo do renderer, o mesmo que UITabTag informa. */
    private static final String COMPONENT_RENDERER = "UITabRenderer";

    /** Nome da facet com o titulo da aba. */
    private static final String HEADER_FACET = "header";

    private boolean selected = false;

    private String tabindex = null;

    public UITab() {
        super(COMPONENT_NAME);
        // Matches the renderer type UITabTag sets, so a tab built in code renders the same way.
        setRendererType(COMPONENT_RENDERER);
    }

    @Override
    public String getFamily() {
        return COMPONENT_NAME;
    }

    /**
     * Titulo da aba (facet "header"), ou null quando a pagina nao informa.
     */
    public UIComponent getHeader() {
        return getFacet(HEADER_FACET);
    }

    public boolean isSelected() {
        ValueBinding vb = getValueBinding("selected");
        if (vb != null) {
            Object value = vb.getValue(getFacesContext());
            // A null result keeps the last local value. A bound value is stored, so saveState
            // keeps it. A non-Boolean result throws ClassCastException.
            if (value != null) {
                selected = ((Boolean) value).booleanValue();
            }
        }
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTabindex() {
        ValueBinding vb = getValueBinding("tabindex");
        if (vb != null) {
            // Unlike selected, a null result here clears the local value.
            tabindex = (String) vb.getValue(getFacesContext());
        }
        return tabindex;
    }

    public void setTabindex(String tabindex) {
        this.tabindex = tabindex;
    }

    @Override
    public Object saveState(FacesContext context) {
        // restoreState reads the same three slots in this order: super state, selected, tabindex.
        Object values[] = new Object[3];
        values[0] = super.saveState(context);
        values[1] = Boolean.valueOf(selected);
        values[2] = tabindex;
        return values;
    }

    @Override
    public void restoreState(FacesContext context, Object state) {
        Object values[] = (Object[]) state;
        super.restoreState(context, values[0]);
        selected = ((Boolean) values[1]).booleanValue();
        tabindex = (String) values[2];
    }
}
