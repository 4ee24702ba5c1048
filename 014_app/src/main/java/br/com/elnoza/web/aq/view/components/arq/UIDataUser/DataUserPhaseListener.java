package br.com.elnoza.web.aq.view.components.arq.UIDataUser;

/**
 * Âncora de carga: os phase listeners de recursos (UISecretPhrase, UIVirtualKey) resolvem por
 * esta classe os caminhos absolutos de classpath dos seus scripts e folhas de estilo.
 */
public final class DataUserPhaseListener {

    /**
     * The constructor is private, so this class is never instantiated; only the class object
     * itself is used.
     */
    private DataUserPhaseListener() {
    }
}
