/*
 * Names the rendering environments, each tied to a short identifier string.
 */
package br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco;

public enum RendererEnvironment {

    DEFAULT("OTHER"),

    INTERNET_BANKING("IB"),
	
	NET_EMPRESA("NET"),

    INTRANET("INTRANET"),

    PRIVATE_BANK("PRIVATE");

    private String identifier = null;

    private RendererEnvironment(String id) {
        this.identifier = id;
    }

    /**
     * Exact, case-sensitive comparison; a null id gives false.
     */
    public boolean match(String id) {
        return this.identifier.equals(id);
    }

    protected String getIdentifier() {
        return this.identifier;
    }

}
