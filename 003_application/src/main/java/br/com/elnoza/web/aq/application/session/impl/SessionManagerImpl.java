package br.com.elnoza.web.aq.application.session.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.session.IOperationIdGenerator;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.SessionManagerConstants;
import br.com.elnoza.web.aq.application.session.SessionUtils;
import br.com.elnoza.web.aq.application.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.session.decissor.ICheckIPDecissor;
import br.com.elnoza.web.aq.application.session.exception.InvalidRequestIpException;
import br.com.elnoza.web.aq.application.session.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.session.exception.SessionTimeOutException;
import br.com.elnoza.web.aq.application.session.jmx.ISessionManagerStatistics;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.ServletResponseWrapper;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.InitializingBean;
import org.springframework.util.Assert;

/**
 * Implementação do gerenciador de sessões
 */
public class SessionManagerImpl implements ISessionManager, InitializingBean {

    /**
     * Objeto usado para escrever as mensagens de log
     */
    private ILogManager logger = null;

    /**
     * Objeto que representa o conjunto de metadados em varios escopos
     */
    private IObjectManager objectManager = null;

    /**
     * Objeto responsável por criar uma nova sessão de usuário
     */
    private ISessionFactory sessionFactory = null;

    /**
     * Objeto responsável por verificar se um IP remoto é válido para a sessão
     */
    private ICheckIPDecissor checkIpDecissor = null;

    /**
     * Lista com todas as sessões de usuários finais (clientes AQ)
     */
    private Map webChannelSessions = null;

    /**
     * Objeto usado para acumular estatísticas sobre o tratamento de sessões do
     * SessionManager
     */
    private ISessionManagerStatistics sessionManagerStatistics = null;

    /**
     * Processadores executados após a inicialização da sessão
     */
    private Collection sessionPostProcessors = null;

    /**
     * Processadores executados antes da construção da sessão
     */
    private Collection sessionPreProcessors = null;

    /**
     * Gerador do operationId
     */
    private IOperationIdGenerator operationIdGenerator = null;

    /**
     * Session ID
     */
    private String sessionId = null;

    /**
     * Contrutor default
     */
    public SessionManagerImpl() {
        // Defaults come from the service factory, and setters injected later replace them. Every
        // access to webChannelSessions happens inside a synchronized method of this instance.
        // HashMap is not thread-safe, so any new access must keep to that rule.
        this.logger = BradescoCommonServiceFactory.getLogManager();
        this.objectManager = BradescoCommonServiceFactory.getObjectManager();

        /*
         * Inicializa a lista. Sessoes canais nao entram nesta lista
         */
        this.webChannelSessions = new HashMap();
    }

/**
     * Constrói uma nova sessão HTTP ou retorna a já registrada para a requisição.
     * 
     * @param request
     *        Requisicao atual.
     * @return Session
     *         A sessão associada à requisição.
     */
    public synchronized HttpSession buildSession(final HttpServletRequest request) {

        HttpSession sessionForRequest = null;

        if (request != null) {
            // The requested id is kept in an instance field shared by all callers. It is read only
            // inside this synchronized method, so its value only has meaning for the current call.
            this.sessionId = request.getRequestedSessionId();
            this.logger.debug(this.getClass().getName(), "Construindo uma nova sessão de usuário");

            // Without a requested id there is no cache lookup, and a new session is always created
            // when a factory is set.
            if (this.sessionId != null) {
                sessionForRequest = (HttpSession)this.webChannelSessions.get(this.sessionId);
            }


            // If no factory is set and nothing is cached, null is returned. The new session is
            // stored under its own id, which may differ from the requested id that missed the
            // cache.
            if ((sessionForRequest == null) && (this.sessionFactory != null)) {

                // Cria a sessão
                sessionForRequest = this.sessionFactory.createSession(request);

                // Para as sessoes web channel, se faz necessario
                // guardar uma lista local destas, uma vez que a
                // conversao de HttpBradescoSession para
                // HttpSession incorre em perda de performance
                this.webChannelSessions.put(sessionForRequest.getId(), sessionForRequest);

                // Registra esta atividade no logger de estatisticas
                if (this.sessionManagerStatistics != null) {
                    this.sessionManagerStatistics.sessionCreated(sessionForRequest.getId());
                }
            }
        }

        return sessionForRequest;
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#invalidate()
     */
    public synchronized void invalidate() {

        String webChannelSessionId = null;

        try {
            // The id comes from the session scope of the current request, not from an argument. If
            // reading it fails it stays null and nothing is invalidated.
            webChannelSessionId = (String)getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_ID);
        }
        catch (Exception e) {
            this.logger.error(this, "Erro ao obter o ID da sessão no método release(): "
                    + e.getLocalizedMessage(), e);
        }


        // Destroi a sess/ao do web channel
        this.logger.debug(this.getClass().getName(), "Invalidando a sessão do canal web com id "
                + webChannelSessionId);

        if (webChannelSessionId != null) {
            // Recupera a sess/ao
            HttpBradescoSession session = (HttpBradescoSession)this.webChannelSessions.get(webChannelSessionId);

            try {
                // This only picks the statistics category. A TTL that is still valid counts as
                // closed by the user, and an expired one as closed by timeout. Failures in
                // statistics are logged and do not stop the invalidation below.
                if (isTTLValid()) {
                    if (this.sessionManagerStatistics != null) {
                        this.sessionManagerStatistics.sessionClosedByUser(webChannelSessionId);
                    }
                }
                else {
                    if (this.sessionManagerStatistics != null) {
                        this.sessionManagerStatistics.sessionClosedByTimeout(webChannelSessionId);
                    }
                }
            }
            catch (Exception e) {
                this.logger.error(this, e);
            }

            // Invalida a sessao, liberando as instancias para o
            // encerramento da sess/ao
            if (session != null) {
                // Invalidating does not remove the entry from webChannelSessions; release(String)
                // does that.
                session.invalidate();
            }
        }
    }

    /**
     * Libera os dados do session associados ao aplicativo.
     * 
     * @param pSessionId
     *        Identificador da sessão.
     */
    public synchronized void release(final String pSessionId) {

        this.logger.debug(this.getClass().getName(), "Destruindo sessão");

        HttpBradescoSession session = (HttpBradescoSession)this.webChannelSessions.get(pSessionId);

        // Unknown or null ids are ignored. The entry is removed from the map before the wrapped
        // session is released, so a failure in releaseWrappedSession still leaves it out of the
        // map.
        if (session != null) {
            // Remove a sessao do mapeamento de sessoes do canal web
            this.webChannelSessions.remove(pSessionId);

            // Libera a sessao "encapsulada"
            session.releaseWrappedSession();
        }
    }
    
    
    /**
     * Order matters here. Pre-processors run before the session is built. Post-processors run only
     * after SECURITY_INFO is stored, and only when a SecurityDataBean was given.
     */
    public void initSession(SecurityDataBean securityDataBean,
            HttpServletRequest request) {

        HttpServletRequest originalRequest = request;

        this.logger.debug(this.getClass().getName(), "Inicializando sessão");

        if (originalRequest != null) {
            HttpSession session;

            // Se a requisicao eh baseada em wrapper
            // retorna a original
            if (originalRequest instanceof HttpServletRequestBradescoWrapper) {
                // buildSession and the requested session id use the unwrapped container request,
                // while the remote address below is read from the request as passed in.
                originalRequest = ((HttpServletRequestBradescoWrapper)request)
                        .getWrappedHttpServletRequest();
            }

            /*
             * Inicializar a sessao eh uma operacao crucial. Porem, se por algum
             * motivo alguma das atividades de inicializacao falhar, toda a
             * operacao falha, sem deixar nenhum log da mesma. Transformando
             * excecoes em warnings, mesmo as inesperadas, garantimos que o
             * aplicativo continue funcionando, perdendo apenas alguns pequenos
             * recursos
             */

            executeSessionPreProcessors();
            session = this.buildSession(originalRequest);

            if (securityDataBean != null) {
                String remoteIpAddress = request.getRemoteAddr();
                securityDataBean.setRemoteIp(remoteIpAddress);
                // The range is worked out from the address at this point and kept in the bean.
                // isValidRequestIp later accepts other addresses inside it.
                securityDataBean.setIpRange(this.checkIpDecissor
                        .getRangeForIpAddress(remoteIpAddress));
                securityDataBean.setTechAqId(originalRequest.getRequestedSessionId());
                session.setAttribute(SessionManagerConstants.SECURITY_INFO,
                        securityDataBean);

                executeSessionPostProcessors(session);
            }
        }
    }

    /**
     * Retorna a instancia de uma sessao baseada no ID passado por parametro
     * 
     * @param sessionId
     *        ID da sessao requerida
     * @return a sessao requerida, se encontrada
     * @throws SessionNotFoundException
     *         se não há uma sessão com o id especificado
     */
    public synchronized HttpSession findSessionById(final String sessionId) {
        // Looks only in the local cache. An unknown or null id throws SessionNotFoundException, so
        // callers that pass a sessionId to getAttribute or setAttribute get that exception, not
        // null.
        HttpSession session = (HttpSession)this.webChannelSessions.get(sessionId);

        if (session == null) {
            this.logger.warn(this.getClass(), "Session com ID " + sessionId
                    + " não encontrada.");
            throw new SessionNotFoundException(sessionId);
        }

        return session;
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#getSessionById(String)
     */
    public HttpSession getSessionById(final String sessionId) {
        // A version that does not throw: a missing session gives null.
        try {
            return findSessionById(sessionId);
        }
        catch (SessionNotFoundException e) {
            /* Nada a fazer */
        }

        return null;
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#buildHttpServletRequestWrapper(javax.servlet.http.HttpServletRequest)
     */
    public HttpServletRequest buildHttpServletRequestWrapper(
            final HttpServletRequest request) {
        // Calling this again is harmless, because an existing wrapper is returned as it is, so
        // wrappers never nest.
        if (request instanceof HttpServletRequestBradescoWrapper) {
            return request;
        }

        return new HttpServletRequestBradescoWrapper(request);
    }

    /**
     * Verifica se o TTL da sessão do usuário é válida
     * @return boolean Verdadeiro se o TTL da sessão é válido
     */
    public boolean isTTLValid() {

        // A TTL of 0 means no limit, and a bean timestamp of 0 skips the check; both count as
        // valid. Example: ttl 600000 and timestamp 1000000. At now 1500000 the elapsed 500000 is
        // valid. At 1600000 the elapsed time equals ttl, and since the comparison is strict the
        // session has expired.
        boolean isTTLValid = true;  // Assume que o TTL é válido
        long ttl = SessionUtils.getLongValue(getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL));

        if (ttl != 0) { // Se o TTL está presente,
            // então ele é validado...

            SecurityDataBean securityDataBean = getSecurityDataBean(); // obtem o dado de segurança da sessão
            long pdcValidTimeInMillis = 0;

            if (securityDataBean != null) { // se os dados de segurança estiverem presentes,
                pdcValidTimeInMillis = securityDataBean.getTimestamp();
            }

            if (pdcValidTimeInMillis != 0) { // Somente faz a validação se obteve os dados de segurança
                isTTLValid = (System.currentTimeMillis() - pdcValidTimeInMillis < ttl);
            }
        }

        return isTTLValid;
    }

    /**
     * Valida o TTL da sessão do usuário
     * @throws SessionTimeOutException se o TTL da sessão não é válido
     */
    public void validateTTL() {

        boolean isTTLValid = isTTLValid();
        if (!isTTLValid) {

            throw new SessionTimeOutException(getWebChannelSessionId());
        }
    }


    /**
     * Retorna o TTL (tempo de vida) que o canal web tem
     * @return o TTL em milisegundos
     */
    public long getTTL() {
        return getTTL(null);
    }

    /**
     * Retorna o tempo restante do TTL (tempo de vida) do canal web
     * @return o tempo restante em milisegundos
     */
    public long getRemindTTL() {

        // Returns 0 when there is no TTL or no security bean. The result goes negative once
        // expired: ttl 600000, timestamp 1000000 and now 1700000 give -100000. Unlike isTTLValid,
        // a timestamp of 0 is not skipped here.
        long remindTTL = 0;

        long ttl = getTTL();
        SecurityDataBean securityDataBean = getSecurityDataBean();

        if ((ttl != 0) && (securityDataBean != null)) {
            long timestamp = securityDataBean.getTimestamp();
            long consumedTime = System.currentTimeMillis() - timestamp;
            remindTTL = ttl - consumedTime;
        }

        return remindTTL;
    }

    /**
     * Retorna o TTL (tempo de vida) que o canal web tem
     * @return o TTL em milisegundos
     */
    public long getTTL(final String sessionId) {
        return SessionUtils.getLongValue(getAttribute(sessionId,
                SessionManagerConstants.WEB_CHANNEL_SESSION_TTL));
    }

    /**
     * Incrementa o TTL de um canal web
     * @param moreTTL valor adicional do TTL em milisegundos
     */
    public void incrementTTL(final long moreTTL) {
        // The extra time is added to the TTL read from the current session scope: 300000 plus
        // 60000 stores 360000. Starting from a TTL of 0 turns the limit on, since isTTLValid
        // treats only 0 as no limit.
        long currentTTL = SessionUtils.getLongValue(getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL));
        setAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL, new Long(currentTTL + moreTTL));
    }

    /**
     * Seta o TTL (tempo de vida) do canal web
     * @param ttl em milisegundos
     */
    public void setTTL(final String sessionId, final long ttl) {
        setAttribute(sessionId, SessionManagerConstants.WEB_CHANNEL_SESSION_TTL, new Long(ttl));
    }

    /**
     * Seta o TTL (tempo de vida) do canal web
     * @param ttl em milisegundos
     */
    public void setTTL(final long ttl) {
        setAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_TTL, new Long(ttl));
    }

    /**
     * Obtém o ID de sessão do canal web
     * @return o ID de sessão do canal web
     */
    public String getWebChannelSessionId() {

        return (String)getAttribute(SessionManagerConstants.WEB_CHANNEL_SESSION_ID);
    }

    /**
     * Obtem o valor do atributo no escopo associado de sessão
     * 
     * @param key
     *        Chave
     * @return object Objeto
     */
    private Object getAttribute(final String key) {
        return getAttribute(null, key);
    }

    /**
     * Obtem o valor do atributo no escopo associado de sessão
     * 
     * @param sessionId
     *        ID da sessao onde obter o valor
     * @param key
     *        Chave
     * @return object Objeto
     */
    private Object getAttribute(final String sessionId, final String key) {

        Object result = null;

        // With an id, the session comes from the local cache and an unknown id throws. Without
        // one, the current session scope is used through objectManager, but only when a data
        // context exists. Errors there are logged and give null.
        if (sessionId != null) {
            HttpSession session = findSessionById(sessionId);
            if (session != null) {
                result = session.getAttribute(key);
            }
        }
        else {
            try {
                if (this.objectManager.existsDataContext()) {
                    result = this.objectManager.getSessionAttribute(key);
                }
            }
            catch (Exception e) { // Em caso de erro em nossa infraestrutura,
                // apenas loga e retorna o valor como null...
                this.logger.error(e,
                        "Erro ao tentar obter o atributo '%s' no escopo de sessão: %s",
                        key, e.getLocalizedMessage());
            }
        }
        return result;
    }

    /**
     * Seta o valor do atributo no escopo associado de sessão
     * 
     * @param key
     *        Chave
     * @param value
     *        Valor
     */
    private void setAttribute(final String key, final Object value) {
        setAttribute(null, key, value);
    }

    /**
     * Seta o valor do atributo no escopo associado de sessão
     * 
     * @param sessionId
     *        ID da sessao onde setar o valor
     * @param key
     *        Chave
     * @param value
     *        Valor
     */
    private void setAttribute(final String sessionId, final String key,
            final Object value) {

        // Same split as in getAttribute. On the scope path, a missing data context or a failure
        // means the value is quietly not stored.
        if (sessionId != null) {
            HttpSession session = findSessionById(sessionId);
            if (session != null) {
                session.setAttribute(key, value);
            }
        }
        else {
            try {
                if (this.objectManager.existsDataContext()) {
                    this.objectManager.setSessionAttribute(key, value);
                }
            }
            catch (Exception e) { // Em caso de erro em nossa infraestrutura,
                // apenas loga e ignora a invocação...
                this.logger.warn(this, "Erro ao tentar criar o atributo '" + key
                        + "' no escopo de sessão: " + e.getLocalizedMessage());
            }
        }

    }

    /**
     * Retorna o objeto dados de segurança do usuário.
     * 
     * @return os dados de segurança do usuário associados à sessão atual.
     */
    public SecurityDataBean getSecurityDataBean() {
        return getSecurityDataBean(null);
    }

    /**
     * Retorna o objeto dados de segurança do usuário.
     * 
     * @param sessionId
     *        ID da sessao de onde obter o valor
     * @return
     *         os dados de segurança do usuário associados à sessão.
     */
    public SecurityDataBean getSecurityDataBean(final String sessionId) {
        return (SecurityDataBean)getAttribute(sessionId,
                SessionManagerConstants.SECURITY_INFO);
    }

    /**
     * Verifica se o IP remoto é válido para o usuário dono de uma sessão
     * 
     * @param request
     *        objeto de requisição
     * @return boolean se o IP remoto é válido
     */
    public boolean isValidRequestIp(final HttpServletRequest request) {

        String remoteRequestIp = request.getRemoteAddr();
        String sessionId = request.getRequestedSessionId();
        HttpSession session = getSessionById(sessionId);
        // By default the IP is accepted: no cached session, no SECURITY_INFO or no stored IP all
        // count as valid. A different IP is accepted only when a stored range exists and
        // verifyRange accepts it; a null range rejects it.
        boolean isValid = true;

        if (session != null) {
            SecurityDataBean securityDataBean = (SecurityDataBean)session
                    .getAttribute(SessionManagerConstants.SECURITY_INFO);

            if (securityDataBean != null) {
                String remoteSessionIp = securityDataBean.getRemoteIp();

                if (remoteSessionIp != null) {
                    if (!remoteSessionIp.equals(remoteRequestIp)) {
                        // Se o Ip for diferente, so permite se estiver
                        // dentro da faixa de Ips da sessao

                        String[] range = securityDataBean.getIpRange();

                        if (range != null) {
                            isValid = this.checkIpDecissor.verifyRange(
                                    remoteRequestIp, range);
                        }
                        else {
                            isValid = false;
                        }

                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Valida se o IP remoto eh válido para o usuario dono de uma sessao
     * 
     * @param request
     *        objeto de requisição
     * @throws InvalidRequestIpException
     *         se o IP remoto não é válido para o usuário
     */
    public void validateRequestIp(final HttpServletRequest request) {

        boolean isValid = isValidRequestIp(request);

        if (!isValid) {
            String sessionIp = null;
            String requestIp = null;
            // getSession() here creates a container session if none exists, and the bean is read
            // from that session, not from the local cache used by isValidRequestIp. The exception
            // is thrown only when a SecurityDataBean is found; otherwise an invalid result returns
            // without a sign. The reported request address comes from getRemoteHost, which may be
            // a host name instead of the getRemoteAddr value checked.
            HttpSession session = request.getSession();
            SecurityDataBean securityDataBean = (SecurityDataBean)session
                    .getAttribute(SessionManagerConstants.SECURITY_INFO);

            if (securityDataBean != null) {
                sessionIp = securityDataBean.getRemoteIp();
                requestIp = request.getRemoteHost();

                this.logger.debug(this.getClass().getName(),
                        "RequestIP inválido (requestIP: '" + requestIp + "' sessionIP: '"
                                + sessionIp + "')");

                throw new InvalidRequestIpException(requestIp, sessionIp);
            }
        }
    }

    /**
     * @return Returns the sessionFactory.
     */
    public ISessionFactory getSessionFactory() {
        return this.sessionFactory;
    }

    /**
     * @param pSessionFactory
     *        The sessionFactory to set.
     */
    public void setSessionFactory(final ISessionFactory pSessionFactory) {
        this.sessionFactory = pSessionFactory;
    }

    /**
     * @param pLogger
     *        The logger to set.
     */
    public void setLogger(final ILogManager pLogger) {
        this.logger = pLogger;
    }

    /**
     * @param pObjectManager
     *        The objectManager to set.
     */
    public void setObjectManager(final IObjectManager pObjectManager) {
        this.objectManager = pObjectManager;
    }

    /**
     * @param pCheckIpDecissor
     *        The checkIpDecissor to set.
     */
    public void setCheckIpDecissor(final ICheckIPDecissor pCheckIpDecissor) {
        this.checkIpDecissor = pCheckIpDecissor;
    }

    /**
     * Executa todos os processadores de sess/ao configurados
     * 
     * @param session
     *        Sess/ao atual
     */
    private void executeSessionPostProcessors(final HttpSession session) {
        // Elements that are not ISessionProcessor are skipped with a warning. Any Throwable from a
        // processor, Errors included, is logged as a warning so the other processors still run. A
        // null collection means nothing runs.
        if (getSessionPostProcessors() != null) {
            for (Iterator it = getSessionPostProcessors().iterator(); it
                    .hasNext();) {
                Object o = it.next();

                if (o instanceof ISessionProcessor) {
                    try {
                        ISessionProcessor sessionPostProcessor = (ISessionProcessor)o;
                        sessionPostProcessor.postProcess(session);
                    }
                    catch (Throwable t) {
                        this.logger.warn(this, o.getClass().getName()
                                + " throw " + t.getClass().getName()
                                + " with message " + t.getLocalizedMessage());
                        // Intencionalmente nao escreve o log no modo "error".
                        // Uma vez inserido, alguns componentes nao precisam
                        // funcionar para que outros o façam. Caso fosse no modo
                        // "error", tratariamos o erro como algo critico,
                        // quando, na verdade, não basta o fato de uma excecao
                        // ter sido lancada...
                    }
                }
                else {
                    this.logger.warn(this, o.getClass().getName()
                            + " is not instance of ISessionPostProcessor");
                    // Intencionalmente nao escreve o log no modo "error". Uma
                    // vez inserido, alguns componentes nao precisam funcionar
                    // para que outros o façam. Caso fosse no modo "error",
                    // tratariamos o erro como algo critico, quando, na verdade,
                    // não basta o fato de uma excecao ter sido lancada...
                }
            }
        }
    }

    /**
     * Same rules as executeSessionPostProcessors. preProcess gets no session, since it runs before
     * buildSession.
     */
    private void executeSessionPreProcessors() {
        if (getSessionPreProcessors() != null) {
            for (Iterator it = getSessionPreProcessors().iterator(); it
                    .hasNext();) {
                Object o = it.next();

                if (o instanceof ISessionProcessor) {
                    try {
                        ISessionProcessor sessionPreProcessor = (ISessionProcessor)o;
                        sessionPreProcessor.preProcess();
                    }
                    catch (Throwable t) {
                        this.logger.warn(this, o.getClass().getName()
                                + " throw " + t.getClass().getName()
                                + " with message " + t.getLocalizedMessage());
                        // Intencionalmente nao escreve o log no modo "error".
                        // Uma vez inserido, alguns componentes nao precisam
                        // funcionar para que outros o façam. Caso fosse no modo
                        // "error", tratariamos o erro como algo critico,
                        // quando, na verdade, não basta o fato de uma excecao
                        // ter sido lancada...
                    }
                }
                else {
                    this.logger.warn(this, o.getClass().getName()
                            + " is not instance of ISessionPreProcessor");
                    // Intencionalmente nao escreve o log no modo "error". Uma
                    // vez inserido, alguns componentes nao precisam funcionar
                    // para que outros o façam. Caso fosse no modo "error",
                    // tratariamos o erro como algo critico, quando, na verdade,
                    // não basta o fato de uma excecao ter sido lancada...
                }
            }
        }
    }

    /**
     * @param sessionPreProcessorsArg
     *        The sessionPreProcessors to set.
     */
    public void setSessionPreProcessors(final Collection sessionPreProcessorsArg) {
        this.sessionPreProcessors = sessionPreProcessorsArg;
    }

    /**
     * @return Returns the sessionPreProcessors.
     */
    private Collection getSessionPreProcessors() {
        return this.sessionPreProcessors;
    }

    /**
     * @param sessionPostProcessorsArg
     *        The sessionPostProcessors to set.
     */
    public void setSessionPostProcessors(final Collection sessionPostProcessorsArg) {
        this.sessionPostProcessors = sessionPostProcessorsArg;
    }

    /**
     * @return Returns the sessionPostProcessors.
     */
    private Collection getSessionPostProcessors() {
        return this.sessionPostProcessors;
    }

    /**
     * gerador do OperationId.
     * 
     * @return Returns the operationIdGenerator.
     */
    public IOperationIdGenerator getOperationIdGenerator() {
        return this.operationIdGenerator;
    }

    /**
     * Metodo invocado com IoC para injetar o gerador do operationId no sessionManager.
     * @see br.com.elnoza.web.aq.application.session.IOperationIdGenerator
     * @param operationIdGenerator
     *            The operationIdGenerator to set.
     */
    public void setOperationIdGenerator(final IOperationIdGenerator operationIdGenerator) {
        this.operationIdGenerator = operationIdGenerator;
    }

    /**
     * Spring calls this once properties are set. The logger, operationIdGenerator and the
     * processor collections are optional and not checked here.
     */
    public void afterPropertiesSet() throws Exception {
        Assert.notNull(this.objectManager, "atributo 'objectManager'"
                + "precisa ser especificado");

        Assert.notNull(this.sessionFactory, "atributo 'sessionFactory' precisa ser"
                + " especificado");

        Assert.notNull(this.checkIpDecissor, "atributo 'checkIpDecissor' precisa ser"
                + " especificado");

        Assert.notNull(this.sessionManagerStatistics, "atributo 'sessionManagerStatistics'"
                + " precisa ser especificado");
    }

    /**
     * Gera o operationId com o gerador configurado, se houver.
     * 
     * @deprecated
     */
    @Deprecated
    public void generateOperationId() {
        // With no generator set nothing happens. setOperationId writes only when a PDCDataBean
        // already exists in scope.
        if (getOperationIdGenerator() != null) {
            setOperationId(getOperationIdGenerator().generateOperationId());
        }

    }

    /**
     * @return sempre null
     */
    public Date getClientDate() {
        return null;
    }

    public String getLanguageId() {

        try {
            // A missing, non-String or unreadable value falls back to "pt_br", and any exception
            // counts as missing.
            Object languageId = this.objectManager.getApplicationAttribute("LANGUAGE_ID");
            if (!(languageId instanceof String)) {
                return "pt_br";
            }
            return (String)languageId;
        }
        catch (Exception e) {
            this.logger
                    .warn(this.getClass(), "Linguagem não especificado no ObjectManager");
            return "pt_br";
        }
    }

    public String getProductId() {
        try {
            // A missing, non-String or unreadable value falls back to "Web".
            Object productId = this.objectManager.getApplicationAttribute("PRODUCT_ID");
            if (!(productId instanceof String)) {
                return "Web";
            }
            return (String)productId;
        }
        catch (Exception e) {
            this.logger
                    .warn(this.getClass(), "Product not specified in Object Managed");
            return "Web";
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#getPDCDataBean()
     */
    public PDCDataBean getPDCDataBean() {
        // Falls back to the service factory when objectManager was set to null. A manager that is
        // still null gives null, not an exception.
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager == null) {
            return null;
        }

        return (PDCDataBean)this.objectManager.getSessionAttribute("PDC_DATA_BEAN");
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#setPDCDataBean(br.com.elnoza.web.aq.application.session.bean.PDCDataBean)
     */
    public void setPDCDataBean(final PDCDataBean pdcDataBean) {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager != null) {
            this.objectManager.setSessionAttribute("PDC_DATA_BEAN", pdcDataBean);
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#getOperationId()
     */
    public String getOperationId() {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean == null) {
            return null;
        }

        return pdcDataBean.getOperationId();
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#getPDCId()
     */
    public String getPDCId() {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean == null) {
            return null;
        }

        return pdcDataBean.getPdcId();
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#isPDCSessionValid()
     */
    public boolean isPDCSessionValid() {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean == null) {
            return false;
        }

        // A null or empty id both mean there is no valid PDC session.
        if ((pdcDataBean.getPdcId() == null) || (pdcDataBean.getPdcId().equals(""))) {
            return false;
        }

        return true;
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#isPDCMoreData()
     */
    public boolean isPDCMoreData() {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean == null) {
            return false;
        }

        return pdcDataBean.hasMoreData();
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#getPDCTicket()
     */
    public String getPDCTicket() {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean == null) {
            return null;
        }

        return pdcDataBean.getTicket();
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#setOperationId(java.lang.String)
     */
    public void setOperationId(final String operationId) {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean != null) {
            // The changed bean is written back through setSessionAttribute. If no bean exists,
            // none is created and the value is dropped.
            pdcDataBean.setOperationId(operationId);
            setPDCDataBean(pdcDataBean);
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#setPDCId(java.lang.String)
     */
    public void setPDCId(final String pdcId) {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean != null) {
            pdcDataBean.setPdcId(pdcId);
            setPDCDataBean(pdcDataBean);
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#setPDCMoreData(boolean)
     */
    public void setPDCMoreData(final boolean pdcMoreData) {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean != null) {
            pdcDataBean.setMoreData(pdcMoreData);
            setPDCDataBean(pdcDataBean);
        }
    }

    /**
     * @see br.com.elnoza.web.aq.application.session.ISessionManager#setPDCTicket(java.lang.String)
     */
    public void setPDCTicket(final String pdcTicket) {
        PDCDataBean pdcDataBean = getPDCDataBean();

        if (pdcDataBean != null) {
            pdcDataBean.setTicket(pdcTicket);
            setPDCDataBean(pdcDataBean);
        }
    }

    /**
     * Verifica se o escopo de sessão está ativo
     * @return boolean verdadeiro se o escopo de sessão está ativo.
     */
    public boolean isHttpSessionReady() {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager == null) {
            return false;
        }

        return this.objectManager.isSessionScopeReady();
    }

    /**
     * Ativa a sessão HTTP da requisição associada.
     */
    public void enableHttpSession() {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager != null) {
            HttpServletRequest requestAssociada = this.objectManager.getRequestAssociada();

            if (requestAssociada != null) {
                // Called only for its side effect: getSession() creates the container session if
                // none exists, and the returned session is not used.
                requestAssociada.getSession();
            }
        }
    }

    /**
     * Obtem a lista de protocolos da sessão, criando uma lista vazia se ainda não existir.
     * @return um objeto do tipo List contendo os protocolos do usuario.
     */
    public List getProtocols() {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager == null) {
            return null;
        }

        // Creates and stores an empty list on first use, then reads the attribute again so the
        // caller gets what the scope holds. A null manager gives null, not an empty list.
        if (this.objectManager.getSessionAttribute("PROTOCOLS") == null) {
            List<String> protocols = new ArrayList<String>();
            this.objectManager.setSessionAttribute("PROTOCOLS", protocols);
        }

        return (List)this.objectManager.getSessionAttribute("PROTOCOLS");
    }

    /**
     * Seta a lista de protocolos da sessão.
     * @param protocols
     *            lista de protocolos.
     */
    public void setProtocols(final List protocols) {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager != null) {
            this.objectManager.setSessionAttribute("PROTOCOLS", protocols);
        }
    }

    /**
     * Obtem o ID da skin da sessão.
     * @return a string com o identificar da skin.
     */
    public String getSkin() {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager == null) {
            return null;
        }

        return (String)this.objectManager.getSessionAttribute("SKIN");
    }

    /**
     * Seta o ID da skin da sessão.
     * @param skinID
     *            valor to identificador da skin.
     */
    public void setSkin(final String skinID) {
        if (this.objectManager == null) {
            this.objectManager = BradescoCommonServiceFactory.getObjectManager();
        }

        if (this.objectManager != null) {
            this.objectManager.setSessionAttribute("SKIN", skinID);
        }
    }

    /**
     * metodo get para as estatisticas de sessao
     * @return retorna as estatisticas da sessao.
     */
    public ISessionManagerStatistics getSessionManagerStatistics() {
        return this.sessionManagerStatistics;
    }

    /**
     * Método set para as estatisticas de sessão
     * @param pSessionManagerStatistics ISessionManagerStatistics retorna as estatisticas da sessao
     *            IoC para setar as estatisticas
     */
    public void setSessionManagerStatistics(final ISessionManagerStatistics pSessionManagerStatistics) {
        this.sessionManagerStatistics = pSessionManagerStatistics;
    }

    /**
     * Controla o timeout por inatividade na camada web através de um cookie de sessão
     * @param req
     *            - Objeto ServletRequest
     * @param resp
     *            - Objeto ServletResponse
     * @return boolean - True - utiliza sessao ativa False - Cookie esta ativo
     */
    public Boolean handlerTimeoutInactivity(final ServletRequest req, final ServletResponse resp) throws ServletException {

        HttpServletResponse response = null;
        ServletResponseWrapper respWrapper = null;

        HttpServletRequest request = (HttpServletRequest)req;
        // getSession(false) never creates a container session. Null here means the request has no
        // active session, which leads to the cookie check below.
        HttpSession session = request.getSession(false);
        Boolean isValid = Boolean.FALSE;

        // Buscar reponse original
        Object resWrapper = resp;

        // Unwraps nested ServletResponseWrapper layers until the container's HttpServletResponse
        // is reached, so the cookie goes on the real response. A response that is neither an
        // HttpServletResponse nor a ServletResponseWrapper fails the cast here with
        // ClassCastException.
        while (!(resWrapper instanceof HttpServletResponse)) {
            respWrapper = (ServletResponseWrapper)resWrapper;
            resWrapper = respWrapper.getResponse();

        }

        if (request instanceof HttpServletRequest) {
            response = (HttpServletResponse)resWrapper;
        }

        // Verifica se a sessao ja esta ativa
        if (session != null) {
            // An existing container session counts as still active, and the cookie is not looked
            // at.
            isValid = Boolean.TRUE;
        }
        else {
            // With no active container session, the session comes from buildSession. That method
            // reuses the entry cached for the requested id or creates one through the factory, and
            // its id is what the cookie is compared with.
            List<Cookie> cookies = new ArrayList<Cookie>();
            Cookie[] arraycookies = request.getCookies();
            Boolean createCookie = Boolean.TRUE;

            // Obter uma sessao.
            session = this.buildSession(request);

            // Verificar se existe algum cookie na requisicao
            // e se entre eles esta o nosso cookie.
            if (arraycookies != null) {
                cookies = Arrays.asList(arraycookies);

                for (Iterator it = cookies.iterator(); it.hasNext();) {

                    Cookie cookie = (Cookie)it.next();

                    if ((cookie.getName() != null) && cookie.getName().equals("awbSessionCookie")) {
                        // Cookie da mesma sessao ou junto de outros cookies:
                        // nao cria um novo cookie.
                        if (cookie.getValue().equals(session.getId()) || (cookies.size() > 1)) {
                            createCookie = Boolean.FALSE;
                            isValid = Boolean.FALSE;
                            cookie.setMaxAge(0);
                            break;
                        }
                        else {// Invalidar o cookie.
                            // Reached only when awbSessionCookie is the only cookie and its value
                            // differs from the session id. The loop goes on and a new cookie is
                            // created below.
                            cookie.setMaxAge(0);
                        }
                    }
                }
            }

            // Criar um cookie persistente e adiciona-lo na resposta.
            if (createCookie) {

                // The cookie carries the id of the session built above, and the check above
                // compares against that id on later requests.
                Cookie cookie = new Cookie("awbSessionCookie", session.getId());

                cookie.setComment("Cookie de controle de sessao");
                // The cookie lifetime follows the TTL of the current session scope, cut to whole
                // seconds: 1800000 ms gives 1800 s and 1500 ms gives 1 s. A TTL of 0 or under 1000
                // ms gives max age 0, which under the servlet API tells the client to delete the
                // cookie.
                Long ttlInSeconds = this.getTTL() / 1000L;
                cookie.setMaxAge(ttlInSeconds.intValue());
                response.addCookie(cookie);
                isValid = Boolean.TRUE;
            }
        }
        return isValid;
    }

}
