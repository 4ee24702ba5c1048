package br.com.elnoza.web.aq.application.sei.core;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.sei.converter.ISeiConverter;
import br.com.elnoza.web.aq.application.sei.converter.factory.ISeiConverterFactory;
import br.com.elnoza.web.aq.application.sei.converter.factory.impl.SeiConverterFactoryImpl;
import br.com.elnoza.web.aq.application.sei.core.config.SeiConfiguration;
import br.com.elnoza.web.aq.application.sei.core.event.SeiEvent;
import br.com.elnoza.web.aq.application.sei.core.exception.BradescoSeiException;
import br.com.elnoza.web.aq.application.sei.core.services.SendByEmailServiceImpl;
import br.com.elnoza.web.aq.application.sei.core.services.email.IEmailResponse;
import br.com.elnoza.web.aq.application.sei.listener.ISeiApplicationListener;
import br.com.elnoza.web.aq.application.sei.utils.Base64;
import br.com.elnoza.web.aq.application.sei.utils.SeiUtils;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;
import javax.faces.application.Application;
import javax.faces.application.NavigationHandler;
import javax.faces.context.FacesContext;
import javax.faces.el.MethodBinding;
import javax.mail.util.ByteArrayDataSource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <p>Implementação base do Sei Core.</p>
 */
public class SeiCore {

    // Constantes
    private static final String SEI_EMAIL_ERROR = "Erro ao executar o serviço de email do SEI";
    private static final String SEI_SAVE_ERROR = "Erro ao executar o serviço de salvamento de arquivos do SEI";
    private static final String SEI_PRINT_ERROR = "Erro ao executar o serviço de impressão do SEI";
    private static final String SEI_STATUS_SUCCESS = "SUCCESS";
    private static final String SEI_STATUS_ERROR = "ERROR";
    private static final String SEI_ALLOWED_ACTIONS = "seiAllowedActions";

    //Campos
    private static SeiCore instance = null;
    private ILogManager logManager = null;

    /**
     * Construtor
     */
    private SeiCore() {
        logManager = BradescoCommonServiceFactory.getLogManager();
    }

    /**
     * Obtem a instancia unica do SeiCore.
     *
     * @return a instancia unica do SeiCore.
     */
    public static SeiCore getInstance() {
        // Created on the first call. Later calls return the same object, whose log manager was
        // fetched once in the constructor.
        if (instance == null) {
            instance = new SeiCore();
        }
        return instance;
    }



    /**
     * Recupera o valor dos argumentos do SeiAction.
     *
     * @param requestHttp {@link HttpServletRequest}
     * @return {@code Map<String, String>} com os argumentos da ação.
     */
    public static Map getActionAttrMap(HttpServletRequest requestHttp) {
        return (Map) requestHttp.getAttribute("seiActionAttrMap");
    }

    /**
     * Recupera o valor dos argumentos do SeiAction da requisição atual.
     *
     * @return {@code Map<String, String>} com os argumentos da ação.
     */
    public static Map getActionAttrMap() {
        // Needs a current FacesContext, so it only works inside a JSF request; outside one
        // getCurrentInstance returns null.
        return getActionAttrMap((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }

    /**
     * Recupera o valor dos argumentos do SeiType.
     *
     * @param requestHttp {@link HttpServletRequest}
     * @return {@code Map<String, String>} com os argumentos da ação.
     */
    public static Map getTypeAttrMap(HttpServletRequest requestHttp) {
        return (Map) requestHttp.getAttribute("seiTypeAttrMap");
    }

    /**
     * Recupera o valor dos argumentos do SeiType da requisição atual.
     *
     * @return {@code Map<String, String>} com os argumentos da ação.
     */
    public static Map getTypeAttrMap() {
        // Same JSF-request precondition as getActionAttrMap().
        return getTypeAttrMap((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }

    /**
     * <p>Parser centralizado para extrair os parâmetros dos campos hidden da requisição.</p>
     * <p>Parseia o parâmetro "c3cf97e67931938b27376e8be22186ca" que deve possuir a representação JSON dos parâmetros da ação (SeiAction).</p>
     * <p>E o parâmetro "19029b075913f47cec1c1afe2d69eb49" que deve possuir a representação JSON dos atributos do SeiType.</p>
     * <p>Os argumentos json são parseados em mapas e armazenados no request para que estejam disponíveis para qualquer {@link ISeiConverter} atual
     * através das chamadas do tipo:</p>
     * <ul>
     * <li><code>SeiCore.getTypeAttrMap(request)</code>
     * <li><code>SeiCore.getTypeAttrMap()</code>
     * <li><code>SeiCore.getActionAttrMap(request)</code>
     * <li><code>SeiCore.getActionAttrMap()</code>
     * </ul>
     *
     * <br />
     *
     * @param request {@link HttpServletRequest}
     */
    private void handleParameters(HttpServletRequest request) {
        String actionArgs = request.getParameter("c3cf97e67931938b27376e8be22186ca");
        String typeArgs = request.getParameter("19029b075913f47cec1c1afe2d69eb49");

        Gson gson = new Gson();
        // When Gson rejects the JSON, the empty map stays in place. When the parameter is absent,
        // Gson returns null, so the stored attribute can be null.
        Map actionArgsMap = new HashMap();
        Map typeArgsMap = new HashMap();

        try {
            actionArgsMap = (Map) gson.fromJson(actionArgs, new TypeToken<Map<String, String>>() {}.getType());
        } catch (JsonParseException e) {
        }

        try {
            typeArgsMap = (Map) gson.fromJson(typeArgs, new TypeToken<Map<String, String>>() {}.getType());
        } catch (JsonParseException e) {
        }

        // These attribute names must match the ones read by getActionAttrMap and getTypeAttrMap.
        // Until this runs for a request, those getters return null.
        request.setAttribute("seiActionAttrMap", actionArgsMap);
        request.setAttribute("seiTypeAttrMap", typeArgsMap);
    }

    /**
     * <p>Parser centralizado para extrair os parâmetros dos campos hidden da requisição atual.</p>
     * <p>Parseia o parâmetro "c3cf97e67931938b27376e8be22186ca" que deve possuir a representação JSON dos parâmetros da ação (SeiAction).</p>
     * <p>E o parâmetro "19029b075913f47cec1c1afe2d69eb49" que deve possuir a representação JSON dos atributos do SeiType.</p>
     * <p>Os argumentos json são parseados em mapas e armazenados no request para que estejam disponíveis para qualquer {@link ISeiConverter} atual
     * através das chamadas do tipo:</p>
     * <ul>
     * <li><code>SeiCore.getTypeAttrMap(request)</code>
     * <li><code>SeiCore.getTypeAttrMap()</code>
     * <li><code>SeiCore.getActionAttrMap(request)</code>
     * <li><code>SeiCore.getActionAttrMap()</code>
     * </ul>
     */
    private void handleParameters() {
        handleParameters((HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest());
    }

    /**
     * Método utilitário para preparar o nome do arquivo a ser utilizado no request de resposta.
     *
     * @param format formato do documento a ser gerado a partir do contéudo do html (pdf, xls, etc).
     * @return uma string com o nome formatado do arquivo.
     */
    private String getFileName(String format) {
        String nomeArquivo = "Bradesco_";
        // The fields are unpadded and k counts hours 1 to 24, so 00:05:09 formats its time part as
        // "2459".
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy_kms");
        sdf.setLenient(false);
        String dateFormat = sdf.format(new Date());
        // Concatena o nome da aplicacao com o timeStamp
        nomeArquivo += dateFormat;
        // Concatena o nome do aquivo com o seu tipo (pdf, xls, ...etc)
        nomeArquivo += "." + format.toLowerCase().trim();

        return nomeArquivo;
    }

    /**
     * Serviço de SEND BY EMAIL (email).
     * <p>Extrai os parâmetros da requisição (Base64) e envia por email</p>
     *
     * @throws Exception lançado em caso de problema no envio.
     */
    public void sendByEmail() throws Exception {
        Map requestMap = null;
        HttpServletResponse responseHttp = null;
        HttpServletRequest requestHttp = null;
        String content = null;
        String group = null;

        handleParameters();

        requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        responseHttp = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
        requestHttp = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        content = (String) requestMap.get("c2VpLWNvbnRlbnQ2NA");
        try {
            // When decoding fails, content keeps the raw parameter value and the request still
            // goes on to sendByEmailFilter.
            content = new String(Base64.decode(content), "UTF-8");
        } catch (Exception e) {
            logManager.debug(this, "Erro convertendo conteudo em base64");
        }

        group = (String) requestMap.get("9c124d16ae15e28030ae6714ec6298fb");

        sendByEmailFilter(requestHttp, responseHttp, content, group);
    }

    /**
     * Converte o conteúdo e o envia por email a partir dos parâmetros do request.
     * <p>Escreve no response o status retornado pelo serviço de email.</p>
     *
     * @param request
     * @param response
     * @param content
     * @param group
     * @throws Exception
     */
    public void sendByEmailFilter(HttpServletRequest request, HttpServletResponse response, String content, String group) throws Exception {

        DataSource fileContent = null;
        String nomeArquivo = null;
        String format = null;

        ISeiConverterFactory converterFactory = null;
        ISeiConverter converter = null;
        ByteArrayOutputStream baus = null;

        Map<String, Object> type = null;



        String destinatarios = null;
        String remetente = null;
        String mensagem = null;
        String tipoAnexo = null;

        HashMap<String, Object> emailParameters = null;
        
        SeiEvent seiEvent  = null;
        IEmailResponse emailResponse = null;
        boolean hasTriggered = false;

        String status = null;

        try {

            handleParameters(request);

            type = SeiCore.getTypeAttrMap(request);

            destinatarios = (String) type.get("destinatarios");
            remetente = (String) type.get("remetente");
            mensagem = (String) type.get("mensagem");
            tipoAnexo = (String) type.get("tipoAnexo");

            fileContent = null;

            nomeArquivo = getFileName(tipoAnexo);

            // Normalized the same way as the file extension, so the converter key and the file
            // name agree.
            format = tipoAnexo.toLowerCase().trim();

            converterFactory = SeiConverterFactoryImpl.getInstance();

            converter = converterFactory.getConverter(format, group);

            emailParameters = new HashMap<String, Object>();

             emailParameters.put("remetente", remetente);
             emailParameters.put("destinatarios", destinatarios);
             emailParameters.put("mensagem", mensagem);
             emailParameters.put("documentoNome", nomeArquivo);

                    // Listeners in the before stage may replace the content, converter, format,
                    // file name, response or email parameters. These are copied back only when at
                    // least one listener ran.
                    seiEvent = new SeiEvent("email", "before", status, content, group, type, response, format, nomeArquivo, converter, emailParameters);

                    hasTriggered = triggerListeners(seiEvent);

                    // Recupera os valores possivelmente alterados pelos listeners.
                    if (hasTriggered && seiEvent != null) {
                        status = seiEvent.getStatus();
                        content = seiEvent.getContent();
                        group = seiEvent.getGroup();
                        type = seiEvent.getType();
                        response = seiEvent.getHttpResponse();
                        format = seiEvent.getFormat();
                        nomeArquivo = seiEvent.getFileName();
                        converter = seiEvent.getConverter();
                        emailParameters = seiEvent.getEmailParameters();
                    }

            // Conversion runs after the before listeners, so a replaced content or converter is
            // the one used.
            baus = new ByteArrayOutputStream();
            converter.convert(content, baus);
           
            // The attachment's MIME type follows the format possibly changed by listeners, not the
            // original tipoAnexo.
            emailParameters.put("documentoConteudo", new ByteArrayDataSource(baus.toByteArray(), SeiUtils.getMimeTypeFor(format)));

            emailResponse =SendByEmailServiceImpl.getInstance().sendEmail(emailParameters);


        } catch (BradescoSeiException e) {
            // Only this exception type turns into an ERROR status. Any other exception leaves the
            // method before a status is written or the after listeners run.
            logManager.error(SEI_EMAIL_ERROR, e);
        }

        // Monta o status de retorno.
        if (emailResponse != null) {

            // The status body is the execution status, or ERROR when that is null. The execution
            // response is appended after a semicolon even in the ERROR case, e.g. status "X" with
            // response "Y" gives "X;Y".
            if (emailResponse.getExecutionStatus() != null) {
                status = emailResponse.getExecutionStatus();
            } else {
                status = SEI_STATUS_ERROR;
            }

        	if (emailResponse.getExecutionResponse() != null) {
        		status = (status + ";" + emailResponse.getExecutionResponse());
        	}

        } else {
            status = SEI_STATUS_ERROR;
        }

        // Limpa response para o documento nao ficar dentro do response
        response.reset();
        // The status is the whole response body. A failure to write it is ignored, and the after
        // listeners still run.
        try {
            response.getOutputStream().print(status);
        } catch (IOException e1) {
            // Nao fazer nada
        }

        // The response and file name are passed as null here because the status is already
        // written.
        seiEvent = new SeiEvent("email", "after", status, content, group, type, null, format, null, converter, emailParameters);

        hasTriggered = triggerListeners(seiEvent);

        // Recupera os valores possivelmente alterados pelos listeners.
        if (hasTriggered && seiEvent != null) {
            status = seiEvent.getStatus();
            content = seiEvent.getContent();
            group = seiEvent.getGroup();
            type = seiEvent.getType();
            response = seiEvent.getHttpResponse();
            format = seiEvent.getFormat();
            nomeArquivo = seiEvent.getFileName();
            converter = seiEvent.getConverter();
            emailParameters = seiEvent.getEmailParameters();
        }

    }




    /**
     * Serviço de impressão.
     * <p>Extrai os parâmetros da requisição a partir dos parâmetros passados em base64.</p>
     * @throws {@link BradescoSeiException}
     */
    public void print() throws Exception {
        Map requestMap = null;
        String content = null;
        String group = null;
        HttpServletResponse responseHttp = null;
        HttpServletRequest requestHttp = null;

        requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        content = (String) requestMap.get("c2VpLWNvbnRlbnQ2NA");
        try {
            // When decoding fails, content keeps the raw parameter value and printing continues
            // with it.
            content = new String(Base64.decode(content), "UTF-8");
        } catch (Exception e) {
            logManager.debug(this, "Erro convertendo conteudo em base64");
        }
        group = (String) requestMap.get("9c124d16ae15e28030ae6714ec6298fb");

        responseHttp = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
        requestHttp = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        printFilter(requestHttp, responseHttp, content, group);
    }

     /**
     * Metodo chamado pelo PrintFilter a partir dos parâmetros do request.
     *
     * @param request
     * @param response
     * @param content
     * @param group
     * @throws Exception
     */
    public void printFilter(HttpServletRequest request, HttpServletResponse response, String content, String group) throws Exception {
        ISeiConverterFactory converterFactory = null;
        ISeiConverter converter = null;
        SeiEvent seiEvent  = null;

        boolean hasTriggered = false;
        String status = null;

        handleParameters(request);

        converterFactory = SeiConverterFactoryImpl.getInstance();
        // Printing always uses the "html" converter, whatever the type attributes say. The print
        // events carry no type, format or file name.
        converter = converterFactory.getConverter("html", group);

        seiEvent = new SeiEvent("print", "before", status, content, group, null, response, null, null, converter, null);

        hasTriggered = triggerListeners(seiEvent);

        // Recupera os valores possivelmente alterados pelos listeners.
        if (hasTriggered && seiEvent != null) {
            status = seiEvent.getStatus();
            content = seiEvent.getContent();
            group = seiEvent.getGroup();
            response = seiEvent.getHttpResponse();
            converter = seiEvent.getConverter();
        }

        try {
            // Reset clears buffered output and headers, so the printed body is only what the
            // converter writes.
            response.reset();
            converter.convert(content, response.getOutputStream());
            // SUCCESS means convert returned normally. Any exception from reset, the stream or the
            // converter gives ERROR instead.
            status = SEI_STATUS_SUCCESS;
        } catch (Exception e1) {
            logManager.error(SEI_PRINT_ERROR, e1);
            status = SEI_STATUS_ERROR;
        }

        seiEvent = new SeiEvent("print", "after", status, content, group, null, response, null, null, converter, null);

        hasTriggered = triggerListeners(seiEvent);

        // Recupera os valores possivelmente alterados pelos listeners.
        if (hasTriggered && seiEvent != null) {
            status = seiEvent.getStatus();
            content = seiEvent.getContent();
            group = seiEvent.getGroup();
            response = seiEvent.getHttpResponse();
            converter = seiEvent.getConverter();
        }
    }

    /**
     * Método chamado pelo ActionFilter para simulação de uma action remota.
     * 
     */
    public void action() {
        try {
            // Parameters are parsed before the action runs, so the invoked method can read them
            // through the static getters.
            handleParameters();
            getHTMLContent();
        } catch (Exception e) {
            // Failures are logged here and not passed on to the filter that called this method.
            logManager.error(this,e);
        }
    }

    /**
     * Sei Save (html/txt/pdf/xls).
     * <p>Extrai os parâmetros da requisição (Base64) e determina a conversão adequada.</p>
     * @exception IOException lançado em caso de problema de I/O.
     * @throws BradescoSeiException lançado em caso de problema interno.
     *
     */
    public void saveAs() throws Exception {
        Map requestMap = null;
        String content = null;
        String group = null;

        HttpServletResponse responseHttp = null;
        HttpServletRequest requestHttp = null;

        requestMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        content = (String) requestMap.get("c2VpLWNvbnRlbnQ2NA");
        try {
            // When decoding fails, content keeps the raw parameter value and the save continues
            // with it.
            content = new String(Base64.decode(content), "UTF-8");
        } catch (Exception e) {
            logManager.debug(this, "Erro convertendo conteudo em base64");
        }
        group = (String) requestMap.get("9c124d16ae15e28030ae6714ec6298fb");

        responseHttp = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
        requestHttp = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        saveAsFilter(requestHttp, responseHttp, content, group);
    }

    /**
     * Metodo chamado pelo SaveFilter.
     *
     * @param request
     * @param response
     * @param content
     * @param group
     */
    public void saveAsFilter(HttpServletRequest request, HttpServletResponse response, String content, String group) throws Exception {
        Map<String, Object> type = null;
        String format = null;
        String nomeArquivo = null;
        ISeiConverterFactory converterFactory = null;
        ISeiConverter converter = null;

        SeiEvent seiEvent  = null;
        boolean hasTriggered = false;
        String status = null;

        handleParameters(request);

        type = SeiCore.getTypeAttrMap(request);
        format = (String) type.get("formato");
        // The type attributes must hold "formato". The trimmed value picks both the MIME type and
        // the converter.
        format = format.trim();
        // concatenacao do nome do aquivo
        nomeArquivo = getFileName(format);

        // Reset discards anything already buffered, so the download holds only the converter
        // output.
        response.reset();
        response.setContentType(SeiUtils.getMimeTypeFor(format));
        // Listeners run only after this header is set. A file name they change does not reach the
        // header unless they set it on the response themselves.
        response.setHeader("Content-Disposition", "attachment;filename=\"" + nomeArquivo + "\";");

        converterFactory = SeiConverterFactoryImpl.getInstance();
        converter = converterFactory.getConverter(format, group);

        seiEvent = new SeiEvent("save", "before", status, content, group, type, response, format, nomeArquivo, converter, null);

        hasTriggered = triggerListeners(seiEvent);

        // Recupera os valores possivelmente alterados pelos listeners.
        if (hasTriggered && seiEvent != null) {
            status = seiEvent.getStatus();
            content = seiEvent.getContent();
            group = seiEvent.getGroup();
            type = seiEvent.getType();
            response = seiEvent.getHttpResponse();
            format = seiEvent.getFormat();
            nomeArquivo = seiEvent.getFileName();
            converter = seiEvent.getConverter();
        }

        try {
            converter.convert(content, response.getOutputStream());
            status = SEI_STATUS_SUCCESS;
        } catch (Exception e1) {
            logManager.error(SEI_SAVE_ERROR, e1);
            status = SEI_STATUS_ERROR;
        }

        seiEvent = new SeiEvent("save", "after", status, content, group, type, response, format, nomeArquivo, converter, null);

        hasTriggered = triggerListeners(seiEvent);

        // Recupera os valores possivelmente alterados pelos listeners.
        if (hasTriggered && seiEvent != null) {
            status = seiEvent.getStatus();
            content = seiEvent.getContent();
            group = seiEvent.getGroup();
            type = seiEvent.getType();
            response = seiEvent.getHttpResponse();
            format = seiEvent.getFormat();
            nomeArquivo = seiEvent.getFileName();
            converter = seiEvent.getConverter();
        }

        // The flush is skipped when the converter or a listener already committed the response.
        if (!response.isCommitted()) {
            response.flushBuffer();
        }
    }

    /**
     * ********************************************************************
     *                     Feature "simular execução da action".
     * ********************************************************************
     */

    /**
     * Registra na sessão uma action que a página ofereceu (UISeiActionRenderer); só as actions
     * registradas são executadas, nunca um texto qualquer enviado pelo cliente.
     *
     * @param facesContext contexto atual.
     * @param action a action como o cliente a envia.
     */
    public static void allowAction(FacesContext facesContext, String action) {
        Map sessionMap = facesContext.getExternalContext().getSessionMap();
        Set allowedActions = (Set) sessionMap.get(SEI_ALLOWED_ACTIONS);
        if (allowedActions == null) {
            // Requests of the same session can run at once, so add and contains go through a
            // synchronized wrapper. The set lives in the session map, so actions registered for
            // one session never apply to another.
            allowedActions = Collections.synchronizedSet(new HashSet());
            sessionMap.put(SEI_ALLOWED_ACTIONS, allowedActions);
        }
        // Registering the same action twice leaves a single entry.
        allowedActions.add(action);
    }

    /**
     * Sei Action.
     * <p>Extrai a action da requisição, executa-a e renderiza a resposta.</p>
     *
     * @throws Exception lançado em caso de falha na simulação da action.
     */
    private String getHTMLContent() throws Exception {
        try {
            FacesContext facesContext = FacesContext.getCurrentInstance();
            Map requestMap = facesContext.getExternalContext().getRequestParameterMap();
            String action = (String) requestMap.get("7169e62063c6b2972b552977fbb7d841");
            Set allowedActions = (Set) facesContext.getExternalContext().getSessionMap().get(SEI_ALLOWED_ACTIONS);
            // Only an action this session registered through allowAction is invoked. A missing
            // parameter, a session that registered none, or any other text is rejected before a
            // method binding is built from it.
            if (action == null || allowedActions == null || !allowedActions.contains(action)) {
                throw new IllegalArgumentException("Action invalida");
            }

            Application application = facesContext.getApplication();
            // The binding takes no parameters, matching the null argument array passed to invoke
            // below.
            MethodBinding mb = application.createMethodBinding(action, new Class[0]);

            String outcome = null;
            NavigationHandler navigationHandler = null;

            outcome = (String) mb.invoke(facesContext, null);

            navigationHandler = application.getNavigationHandler();
            // The action expression itself is passed as the from-action, so navigation rules keyed
            // on that expression apply. A null outcome keeps the current view, as in standard JSF
            // navigation.
            navigationHandler.handleNavigation(facesContext, action, outcome);

            // Goes straight to the render phase. The buffer is then flushed only if the container
            // has not committed the response already.
            facesContext.renderResponse();
            HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
            if (!response.isCommitted()) {
                response.flushBuffer();
            }
        } catch (Exception e) {
            logManager.debug(this, "Erro na simulação da action");
            // The cause is kept on the wrapped exception. action() logs it and does not rethrow.
            throw new Exception("cant render the action", e);
        }
        // Always null; action() ignores the result.
        return null;
    }

    /**
     * Método utilizado para disparar os eventos para a implementação do {@link ISeiApplicationListener}.
     *
     * @param seiEvent instância inicializada do seiEvent.
     * @return um booleano indicando que pelo menos um listener foi triggado.
     */
    private boolean triggerListeners(SeiEvent seiEvent) {
        boolean hasTriggered = false;
        List<ISeiApplicationListener> listeners = SeiConfiguration.getInstance().getConfiguredListenersList();
        // With no configured listeners or no execution id on the event, nothing runs and the
        // result is false, so callers keep their own local values.
        if (listeners != null && listeners.size() > 0 && seiEvent != null && seiEvent.getSeiExecutionId() != null) {
            for (ISeiApplicationListener listener : listeners) {
                // Only listeners whose execution id equals the event's are called, in list order.
                // They share one event object, so each sees the changes made by earlier listeners.
                // A stage other than "before" or "after" calls nobody.
                if (seiEvent.getSeiExecutionId().equals(listener.getSeiExecutionId())) {
                    if ("before".equals(seiEvent.getExecutionStage())) {
                        listener.beforeSeiExecution(seiEvent);
                        hasTriggered = true;
                    } else if ("after".equals(seiEvent.getExecutionStage())) {
                        listener.afterSeiExecution(seiEvent);
                        hasTriggered = true;
                    }
                }
            }
        }

        return hasTriggered;
    }
}
