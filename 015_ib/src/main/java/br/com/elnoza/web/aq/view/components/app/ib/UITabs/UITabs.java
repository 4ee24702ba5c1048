package br.com.elnoza.web.aq.view.components.app.ib.UITabs;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradesco;

import javax.faces.component.StateHolder;

/**
 * <p>Classe Componente - UITabs: conjunto de abas (filhos UITab). O renderer (IB, NET ou Private) e
 * escolhido pelo UITabsTag conforme o ambiente.</p>
 */
public class UITabs extends UIComponentBaseBradesco implements StateHolder {

    /** Nome (e familia) do componente. */
    private static final String COMPONENT_NAME = "UITabs";

    /** Renderer padrao (Internet Banking). */
    private static final String COMPONENT_RENDERER = "UITabsRenderer";

    /**
     * Sets the default renderer type at construction; a later setRendererType call, such as one
     * made by a tag, replaces it.
     */
    public UITabs() {
        super(COMPONENT_NAME);
        setRendererType(COMPONENT_RENDERER);
    }

    /**
     * The family is the component name, so renderers for this component must be registered under
     * family "UITabs" or the lookup fails.
     */
    @Override
    public String getFamily() {
        return COMPONENT_NAME;
    }
}
