package br.com.elnoza.web.aq.view.components.base;

/**
 * Classe de Constantes.
 * 
 */
public final class ComponentConstants {
    /** private constructor. */
    private ComponentConstants() {
    }

    /** The COMPONENT BUNDLE NAME LOCATION_APP. */
    public static final String COMPONENT_BUNDLE_NAME_LOCATION_APP = "br.com.elnoza.web.aq.view.bundle.app.Messages";

    /** The COMPONENT BUNDLE NAME LOCATION_IB. */
    public static final String COMPONENT_BUNDLE_NAME_LOCATION_IB = "br.com.elnoza.web.aq.view.bundle.app.ib.Messages";

    /** The COMPONENT BUNDLE NAME LOCATION_ARQ. */
    public static final String COMPONENT_BUNDLE_NAME_LOCATION_ARQ = "br.com.elnoza.web.aq.view.bundle.arq.Messages";
}
