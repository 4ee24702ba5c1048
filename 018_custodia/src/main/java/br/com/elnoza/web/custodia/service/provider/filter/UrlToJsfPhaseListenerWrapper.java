package br.com.elnoza.web.custodia.service.provider.filter;

import br.com.elnoza.web.custodia.view.listener.PhaseListenerWrapper;

/**
 * <p>
 * Fornece um wrapper para o mecanismo de execu&ccedil;&atilde;o de chamadas de a&ccedil;&otilde;es JSF por meio de
 * acessos diretos, delegando ao listener de nome {@code urlToJsfPhaseListener}.
 * </p>
 */
public class UrlToJsfPhaseListenerWrapper extends PhaseListenerWrapper {

    private static final long serialVersionUID = 5299997616624909882L;

    public UrlToJsfPhaseListenerWrapper() {
        super();
    }
    
    /*
     * Metodos
     */
    @Override
    public String getListenerName(){
        // Delegation is by this name, so it must match the name under which
        // RedirectUrlToJsfPhaseListener is registered.
        return "urlToJsfPhaseListener";
    }

}
