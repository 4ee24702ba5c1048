/*
 * Runs after JSF restores the view and, for requests that arrive as direct links rather than form
 * postbacks, turns the request into a managed-bean action call. Two independent lookups may fire
 * in the same request. One is keyed by the last segment of the request URI and runs only when
 * automatic detection is on. The other is keyed by the value of a configured request parameter.
 * Each lookup yields an "mb.method" string; the bean is resolved through an EL value binding, its
 * setters are filled from the request parameters, and the method is fired as an action. A request
 * attribute keeps the same method from running twice in one request.
 */
package br.com.elnoza.web.custodia.service.provider.filter;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Map;

import javax.faces.component.ActionSource;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.faces.el.ValueBinding;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.servlet.http.HttpServletRequest;

/**
 * Intercepta a navega&ccedil;&atilde;o do usu&aacute;rio por URL's (links
 * diretos) e, ap&oacute;s a fase RESTORE_VIEW, invoca o m&eacute;todo de
 * ManagedBean (MB.m&eacute;todo) mapeado para a p&aacute;gina acessada ou
 * para o valor do par&acirc;metro de request configurado, populando antes o
 * ManagedBean com os par&acirc;metros recebidos no request.
 */
public class RedirectUrlToJsfPhaseListener implements PhaseListener {

    private static final long serialVersionUID = -5050038291804429074L;

    /**
     * Used for the debug and error messages in afterPhase; it must be injected before a request
     * reaches a logging branch, since it is dereferenced without a null check.
     */
    private ILogManager logManager;

    private IObjectManager objectManager;

    /**
     * Maps a value of the direct-access request parameter to an "mb.method" string; it is read
     * only when that parameter is present in the request.
     */
    private Map parametroRequestToManagedBean;

    /**
     * Maps a page name, as returned by getPaginaDaUri, to an "mb.method" string; it must be set
     * whenever automatic URI detection is on, because afterPhase calls get on it directly.
     */
    private Map urlToManagedBean;

    /*
     * Nome do parametro do request que define o acesso direto.
     * Exemplo: ...?INFRA_SERVICO=Teste.oracle
     */
    private String nomeParametroRequestDefineAcessoDireto = "INFRA_SERVICO";

    private String incomeNavigationQuandoDisparadoAcessoDireto;

    /**
     * Only the exact, case-sensitive string "true" enables URI-based detection; the empty default,
     * null or "TRUE" leave it off.
     */
    private String detectarAcessoDiretoUrlAutomaticamente = "";

    public RedirectUrlToJsfPhaseListener() {
        
    }

    public String getDetectarAcessoDiretoUrlAutomaticamente() {
        return detectarAcessoDiretoUrlAutomaticamente;
    }

    public void setDetectarAcessoDiretoUrlAutomaticamente(
            String pDetectarAcessoDiretoUrlAutomaticamente) {
        detectarAcessoDiretoUrlAutomaticamente = pDetectarAcessoDiretoUrlAutomaticamente;

    }

    public Map getParametroRequestToManagedBean() {
        return parametroRequestToManagedBean;
    }

    public void setParametroRequestToManagedBean(
            Map pParametroRequestToManagedBean) {
        parametroRequestToManagedBean = pParametroRequestToManagedBean;
    }

    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    /**
     * Retorna o gerenciador de objetos.
     * 
     * @return Gerenciador de objetos.
     */
    public IObjectManager getObjectManager() {
        return objectManager;
    }

    /**
     * Determina o gerenciador de objetos.
     * 
     * @param pObjectManager Gerenciador de objetos.
     */
    public void setObjectManager(IObjectManager pObjectManager) {
        this.objectManager = pObjectManager;
    }

    public String getNomeParametroRequestDefineAcessoDireto() {
        return nomeParametroRequestDefineAcessoDireto;
    }

    /**
     * A null name turns off the parameter-based lookup in afterPhase.
     */
    public void setNomeParametroRequestDefineAcessoDireto(
            String pNomeParametroRequestDefineAcessoDireto) {
        nomeParametroRequestDefineAcessoDireto = pNomeParametroRequestDefineAcessoDireto;
    }

    public String getIncomeNavigationQuandoDisparadoAcessoDireto() {
        return incomeNavigationQuandoDisparadoAcessoDireto;
    }

    public void setIncomeNavigationQuandoDisparadoAcessoDireto(
            String pIncomeNavigationQuandoDisparadoAcessoDireto) {
        incomeNavigationQuandoDisparadoAcessoDireto = pIncomeNavigationQuandoDisparadoAcessoDireto;
    }

    public Map getUrlToManagedBean() {
        return urlToManagedBean;
    }

    public void setUrlToManagedBean(Map pUrlToManagedBean) {
        this.urlToManagedBean = pUrlToManagedBean;
    }

    /**
     * Restricts this listener to the RESTORE_VIEW phase, so afterPhase runs as soon as the view is
     * restored and before request values are applied.
     */
    @Override
    public PhaseId getPhaseId() {
        return PhaseId.RESTORE_VIEW;
    }

    @Override
    public void beforePhase(PhaseEvent phaseevent) {
        // Método não utilizado.
    }

    @Override
    public void afterPhase(PhaseEvent phaseevent) {
        // Any exception from either lookup, including reflection failures from setters or from the
        // action, is logged and rethrown wrapped in a RuntimeException, so it propagates out of
        // the phase.
        try {
            FacesContext facesContext = phaseevent.getFacesContext();
            HttpServletRequest request = (HttpServletRequest) facesContext
                    .getExternalContext().getRequest();

            // Postbacks carry a view-state parameter and are skipped here, so only plain links
            // trigger the URI lookup. Example: a GET to /app/cadastro.jsf with no view state looks
            // up "cadastro.jsf" in urlToManagedBean.
            if ("true".equals(this.getDetectarAcessoDiretoUrlAutomaticamente()) && (!this.isNavegacaoJsf(request))) {
                /*
                 * Identificar MB via URI
                 */
                String managedBeanMetodo = (String) this.getUrlToManagedBean()
                        .get(this.getPaginaDaUri(request.getRequestURI()));

                if (managedBeanMetodo != null) {
                    // Turns "mb.method" into "#{mb}" so the bean itself can be resolved through
                    // the application's normal EL bean lookup.
                    String managedBeanEl = getElNomeManagedBean(managedBeanMetodo);

                    facesContext.getApplication().createValueBinding(
                            managedBeanEl);

                    ValueBinding vb = facesContext.getApplication()
                            .createValueBinding(managedBeanEl);
                    // A null result means no bean is known under that name; the call is skipped
                    // and only a debug message is written.
                    Object objetoManagedBean = vb.getValue(facesContext);
                    if (objetoManagedBean != null) {

                        /*
                         * ----------------------------------------
                         * Executar Mb.metodo
                         */
                        executarManagedBeanNegocio(facesContext, request,
                                managedBeanMetodo, objetoManagedBean);
                        /*
                         * ---------------------------------------
                         */
                    } else {
                        logManager
                                .debug(this.getClass(),
                                        "Erro na recuperação do objeto ManagedBean (managedBeanMetodo=\""
                                                + managedBeanMetodo
                                                + "\"getElNomeManagedBean(managedBeanMetodo)=\""
                                                + managedBeanEl + "\"");
                    }

                } else {
                    // An unmapped page is not an error: the request continues normally and only a
                    // debug message is logged.
                    logManager
                            .debug(this.getClass(),
                                    "Identificado acesso direto à URI "
                                            + (request.getRequestURI())
                                            + " porém não há mapeamento para este acesso. "
                                            + "Adicionar nas configurações do "
                                            + "RedirectUrlToJsfPhaseListener um mapeamento para \"\".");
                }
            }

            /*
             * ---------------------------------------
             * Acesso direto via parâmetro
             */
            if (this.getNomeParametroRequestDefineAcessoDireto() != null) {
                // This second lookup runs regardless of the URI lookup, and also on postbacks. Its
                // key is the parameter's value: for example, ...?INFRA_SERVICO=Teste.oracle looks
                // up "Teste.oracle" in parametroRequestToManagedBean. If both lookups resolve to
                // the same mb.method, the request-attribute guard in executarManagedBeanNegocio
                // lets it run only once.
                String parametroDefinindoManagedBean = request
                        .getParameter(this.getNomeParametroRequestDefineAcessoDireto());
                if (parametroDefinindoManagedBean != null) {
                    
                    String managedBeanMetodo = (String) this.getParametroRequestToManagedBean()
                            .get(parametroDefinindoManagedBean);
                    

                    if (managedBeanMetodo != null) {
                        String managedBeanEl = getElNomeManagedBean(managedBeanMetodo);

                        facesContext.getApplication().createValueBinding(
                                managedBeanEl);

                        ValueBinding vb = facesContext.getApplication()
                                .createValueBinding(managedBeanEl);
                        Object objetoManagedBean = vb.getValue(facesContext);
                        if (objetoManagedBean != null) {

                            /*
                             * ----------------------------------------
                             * Executar Mb.metodo
                             */
                            executarManagedBeanNegocio(facesContext, request,
                                    managedBeanMetodo, objetoManagedBean);
                            /*
                             * ---------------------------------------
                             */
                        } else {
                            logManager
                                    .debug(this.getClass(),
                                            "Erro na recuperação do objeto ManagedBean (managedBeanMetodo=\""
                                                    + managedBeanMetodo
                                                    + "\"getElNomeManagedBean(managedBeanMetodo)=\""
                                                    + managedBeanEl + "\"");
                        }

                    } else {
                        // Unknown values are ignored apart from a debug message naming the
                        // parameter and its value.
                        logManager
                                .debug(this.getClass(),
                                        "Recebido parâmetro "
                                                + this.getNomeParametroRequestDefineAcessoDireto()
                                                + " porém não há mapeamento para este acesso (\""
                                                + parametroDefinindoManagedBean
                                                + "\").");
                    }
                }

            }
            /*
             * ---------------------------------------
             */

        } catch (Exception e) {
            logManager
                    .error(this.getClass(),
                            "Erro na execução automática de MB.método pela classe RedirectUrlToJsfPhaseListener",
                            e);
            throw new RuntimeException(
                    "Erro na execução automática de MB.método pela classe RedirectUrlToJsfPhaseListener",
                    e);
        }
    }

    /**
     * Works in two steps. First it copies every request parameter into the bean through a String
     * setter. Then it fires mb.method as an action, unless the same method already ran in this
     * request. Reflection and invocation errors from the setters or the action propagate to
     * afterPhase.
     */
    private void executarManagedBeanNegocio(FacesContext facesContext,
            HttpServletRequest request, String managedBeanMetodo,
            Object objetoManagedBean) throws IllegalAccessException,
            InvocationTargetException {
        // 1) Identificar os parametros recebidos e popular os campos
        Enumeration requestParameterNames = request.getParameterNames();
        String nomeAtributo = null;
        // Reused single-slot arrays: every parameter value is a String, so each setter is looked
        // up with the signature (String).
        Class[] parametros = new Class[1];
        Object[] parametrosObjetos = new Object[1];
        Class classeManagedBean = objetoManagedBean.getClass();
        Method metodo = null;
        while (requestParameterNames.hasMoreElements()) {
            nomeAtributo = (String) requestParameterNames.nextElement();
            parametrosObjetos[0] = request.getParameter(nomeAtributo);
            parametros[0] = parametrosObjetos[0].getClass();

            // Example: the parameter "codigoCliente" is tried as setCodigoCliente(String), then as
            // setcodigoCliente(String). getDeclaredMethod only sees methods declared on the bean's
            // own class, so inherited setters are not found. A parameter with no matching setter
            // is silently skipped, and a setter that cannot be accessed throws
            // IllegalAccessException. An empty parameter name makes substring(0, 1) throw.
            try {
                /*
                 * 1.a) Setter com a primeira letra do atributo em maiuscula
                 */
                metodo = classeManagedBean.getDeclaredMethod("set"
                        .concat(nomeAtributo.substring(0, 1).toUpperCase()
                                .concat(nomeAtributo.substring(1))), parametros);
                metodo.invoke(objetoManagedBean, parametrosObjetos);
            } catch (NoSuchMethodException e1) {
                try {
                    /*
                     * 1.b) Setter com o nome do atributo sem alteracao
                     */
                    metodo = classeManagedBean.getDeclaredMethod("set"
                            + nomeAtributo, parametros);
                    metodo.invoke(objetoManagedBean, parametrosObjetos);
                } catch (NoSuchMethodException e2) {
                    e2.getMessage();
                }
            }
        }

        // 2) Executar a acao do managedbean
        // 2.a) Verificar se ja foi executado, se nao, executar.
        parametros = new Class[0];
        parametrosObjetos = new Object[0];

        // The attribute name is "custodia_metodoNegocioManagedBean_" plus mb.method, and it lives
        // only for this request, so each distinct method runs at most once per request.
        if (request.getAttribute("custodia_metodoNegocioManagedBean_"
                + managedBeanMetodo) == null) {
            // The method expression is built as "#{mb.method}" with no parameter types, so the
            // target must be a no-argument action method.
            MethodBinding binding = facesContext
                    .getApplication()
                    .createMethodBinding("#{".concat(managedBeanMetodo + "}"),
                            null);

            // A throwaway command button carries the binding so that the application's default
            // ActionListener processes it exactly like a clicked button: it invokes the method and
            // hands the returned outcome to the navigation handler.
            ActionSource actionSource = new HtmlCommandButton();
            actionSource.setAction(binding);
            ActionEvent event = new ActionEvent(
                    (UIComponent) actionSource);
            facesContext.getApplication().getActionListener()
                    .processAction(event);

            // 2.b) marcar que executou para nao executar novamente
            request.setAttribute("custodia_metodoNegocioManagedBean_"
                    + managedBeanMetodo, "executado");
        }
        
    }

    /**
     * Returns the part before the first dot wrapped as EL; for example, "clienteMB.pesquisar"
     * gives index 9 and "#{clienteMB}". A string with no dot gives index -1, and substring throws.
     */
    public String getElNomeManagedBean(String managedBeanMetodo) {
        int indiceLocalizacaoPonto = managedBeanMetodo.indexOf(".");
        return "#{".concat(
                managedBeanMetodo.substring(0, indiceLocalizacaoPonto))
                .concat("}");
    }

    /**
     * Returns everything after the first dot, for example "pesquisar" from "clienteMB.pesquisar";
     * with no dot, indexOf returns -1 and the whole string is returned.
     */
    public String getNomeMetodoManagedBean(String managedBeanMetodo) {
        return managedBeanMetodo.substring(managedBeanMetodo.indexOf(".") + 1);
    }

    /**
     * Treats a request as a JSF postback when either of two view-state parameter names is present;
     * any other request counts as direct access.
     */
    public boolean isNavegacaoJsf(HttpServletRequest request) {
        boolean retorno = false;
        if ((request.getParameter("jsf_state_64") != null)
                || (request.getParameter("javax.faces.ViewState") != null)) {
            retorno = true;
        }
        return retorno;
    }

    /**
     * <p>
     * Esse método irá pegar apenas a página chamada, ou seja, sem o servlet, a aplicação e o contexto.<br/>
     * {@code uriComContexto  =   /custImg/ed06}
     * </p>
     * 
     * @param uriComContexto URI completa do request.
     * @return Último componente da URI, sem o trecho após ';'.
     */
    public String getPaginaDaUri(String uriComContexto) {
        
        // Example: "/app/pasta/pagina.jsf;x=1" splits into "", "app", "pasta" and
        // "pagina.jsf;x=1"; the last piece, cut at ';' (index 10), gives "pagina.jsf". Trailing
        // empty pieces are dropped by split, so "/app/" yields "app", and a URI made only of
        // slashes yields an empty array and an index exception.
        String[] componentesDaURI = uriComContexto.split("/");
        String retorno = componentesDaURI[componentesDaURI.length - 1];        
        String separador = ";";
        int posSeparador = retorno.indexOf(separador);
        if (posSeparador >= 0) {
            retorno = retorno.substring(0, posSeparador);
        }
        return retorno;
    }

}
