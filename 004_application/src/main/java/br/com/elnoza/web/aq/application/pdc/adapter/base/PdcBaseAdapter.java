package br.com.elnoza.web.aq.application.pdc.adapter.base;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.web.aq.application.error.BradescoArchitectureException;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.adapter.base.multipages.MultipagePagStateSwitch;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.IPDCAdapterController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.PDCAdapterParameters;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl.PDCAdapterDefaultController;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterSessionException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.connector.IController;
import br.com.elnoza.web.aq.application.pdc.jmx.AdapterBasePdcStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.pdc.jmx.IAdapterBasePdcStatistics;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;

/**
 * Declaracao para Classe PdcBaseAdapter, o qual serve de base para adaptar um
 * processo do Universo PDC para a Arquitetura JEE. Este Base Adapter possui
 * metodos que devem ser implementados pela classe que realiza a adaptacao. Nao
 * deve ser utilizada por classes que simplesmente estendem leb_beans_core mas
 * sim por classes que acessam mainframe
 */
public class PdcBaseAdapter implements IPdcConnector {

    /** ISessionManager para gerenciar Sessao **/
    private ISessionManager sessionManager = null;

    /** ILogManager para realizar implementacoes de Log **/
    private static ILogManager logger = null;

    /** Referencia a uma instancia do IPDCSessionManager */
    private IPDCSessionManager pdcSessionManager = null;

    /** Group do Processo PDC **/
    private String group = null;

    /** Descricao do Servico **/
    private String description = null;

    /** Pacote do Adapter **/
    private String adapterPackage = null;

    /** BaseClassRequestName **/
    private String baseClassRequestName = null;

    /** BaseClassResponseName **/
    private String baseClassResponseName = null;

    /** ProcessName do Processo PDC **/
    private String processName = null;

    /** Processo Version do Processo PDC **/
    private String processVersion = null;

    /** Produto do Processo PDC **/
    private String processProduct = null;

    /** FactoryId **/
    private String factoryId = null;

    /** FactoryPackage **/
    private String factoryPackage = null;

    /** FactoryClassName **/
    private String factoryClassName = null;

    /** LoginRequired **/
    private String isLoginRequired = null;

    /** KeepState do Processo **/
    private boolean keepState = false;

    /** Sufixo para descobrir o FWO do Processo **/
    private String sessionChildFWOSufix = null;

    /** Define se o controle de versao ou nao do AWB **/
    private boolean isNewAwbFrameworkVersion = true;

    /** PDC Connector **/
    private IController pdcConnector = null;

    /** Controller para os PDCs **/
    private IPDCAdapterController pdcController = null;

    /** Nome da Classe que implementa o Controller para o PDC **/
    private String pdcControllerImpl = null;

    /** Variavel para armazenar o nome do Estado **/
    private String _stateID = null;
    
    private IAdapterBasePdcStatistics adapterBasePdc = null;

    /**
     * Obtem o PDCAdapterParam
     * 
     * @return PDCAdapterParameters
     */
    public PDCAdapterParameters getPDCAdapterParam() {
        PDCAdapterParameters param = new PDCAdapterParameters();
        param.setKeepState(isKeepState());
        param.setPdcConnector(getPdcConnector());
        param.setProcessName(getProcessName());
        param.setProcessVersion(getProcessVersion());
        param.setStateID(getStateID());
        return param;
    }

    /**
     * Este metodo dispara o processo dados os parametros:
     * 
     * @param String
     *            processMessage: Xml com parametros de entrada
     * 
     * @param boolean newIsPDCSessionIdNeeded: nao utilizado
     * 
     * @return String: retorna uma String
     * 
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String invoke(String processMessage, boolean newIsPDCSessionIdNeeded) throws PdcAdapterException, PdcConnectorException {
        // The boolean flag is ignored; only the message is forwarded.
        return invoke(processMessage);
    }

    /**
     * Este metodo dispara o processo dados os parametros:
     * 
     * @param String
     *            processMessage: Xml com parametros de entrada
     * 
     * @param boolean newIsPDCSessionIdNeeded: nao utilizado
     * 
     * @return String: retorna uma String
     * 
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String invoke(String processMessage, boolean newIsPDCSessionIdNeeded, String stateID)
            throws PdcAdapterException, PdcConnectorException {
        return invoke(processMessage, stateID);
    }

    /**
     * Este metodo eh usado para eliminar a configuracao referente ao estado, mantendo somente o
     * nome do processo como parametro do servidor de aplicacoes.
     * 
     * @param processMessage - String
     * 
     * @return String - resultado do processo
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String invoke(String processMessage) throws PdcAdapterException, PdcConnectorException {
        return invoke(processMessage, null);
    }

    /**
     * Este metodo executa a configuracao e chamada do PDC.
     * 
     * @param processMessage
     *            - String
     * @param stateID
     *            (Sufixo do nome do processo, para PDCs diferentes para os mesmos processos) -
     *            String
     * 
     * @return String - Resultado do processo
     * 
     * 
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     * @deprecated
     */
    @Deprecated
    protected String invoke(String processMessage, String stateID) throws PdcAdapterException, PdcConnectorException {
        String returnProcessMessage = null;
        try {
            // The state is cleared before autoLogin, so the controller's login never sees a
            // stateID left over from an earlier call on this shared adapter instance.
            resetStateID();
            getPdcController().autoLogin();
            returnProcessMessage = invokeProcess(processMessage, stateID);
        } catch (PdcAdapterSessionException ex1) {
            // The warning message is built only when a session manager exists, because the ticket
            // is read from it. getSessionManager creates the manager lazily, so this check fails
            // only if the factory returns null.
            if (getSessionManager() != null) {
                getLogger().warn(this, "A sessão do PDC [" + getSessionManager().getPDCTicket() + "] está expirada e será recriada.");
            }
            try {
                getPdcController().reauthenticate();
                returnProcessMessage = invokeProcess(processMessage, stateID);
            } catch (Exception ex2) {
                getLogger().error(this, ex2);
                getLogger().error(this, "Lançando a exceção original: " + ex1.getMessage(), ex1);
                
                // Verificar o tipo de exception recebida
                if (ex2 instanceof PdcAdapterException) {
                    throw (PdcAdapterException) ex2;
                } else if (ex2 instanceof PdcConnectorException) {
                    throw (PdcConnectorException) ex2;
                }

                throw new BradescoArchitectureException(ex2.getMessage());
            }
        }

        return returnProcessMessage;
    }

    /**
     * Invoca o processo no PDC propriamente dito
     * 
     * @param processMessage
     * @return
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    String invokeProcess(String processMessage) throws PdcAdapterException, PdcConnectorException {
        return invokeProcess(processMessage, null);
    }

    /**
     * Invoca o processo no PDC propriamente dito
     * 
     * @param processMessage
     * @param stateID
     * @return
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    String invokeProcess(String processMessage, String stateID) throws PdcAdapterException, PdcConnectorException {

        // Atribuindo valor da variavel que sera retornada.
        ExecuteProcessResponse processResponse = null;
        ExecuteProcessRequest processRequest = null;

        // The reset is immediately followed by a set, so the stateID given here, or the process
        // name when it is null, is what getPDCAdapterParam captures.
        resetStateID();

        setStateID(stateID);

        PDCAdapterParameters param = getPDCAdapterParam();

        try {

            // Atribuindo e usado no Log

            long millis = System.currentTimeMillis();
            long processTotalTime = 0l;
            if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                getLogger().debug("Processo %s versão %s INÍCIO", new Object[] { getProcessName(), getProcessVersion() });
            }

            processRequest = getPdcController().mappingRequest(param, processMessage);
            
            // The active-connection count is decremented only when executeProcess returns
            // normally. If it throws, the counter stays raised, because neither the catch nor the
            // finally block decrements it.
            getAdapterBasePdc().addAmountActiveConnections();
            processResponse = getPdcController().executeProcess(param, processRequest);
            getAdapterBasePdc().decAmountActiveConnections();
            
            // Technical errors are checked before functional ones, and both are checked before the
            // header and stream are handled, so a failed response is never consumed as data.
            getPdcController().handleTechnicalExceptions(param, processResponse);

            getPdcController().handleFunctionalExceptions(param, processResponse);

            // A single call always passes page index 0. The paged version passes the loop counter
            // instead.
            getPdcController().handleReponseHeader(param, processResponse.getHeader(), 0);

            getPdcController().handleInputStream(param, processResponse);

            getPdcController().logResult(processRequest, processResponse);

            processTotalTime = System.currentTimeMillis() - millis;
            if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                getLogger().debug("Processo %s Versão %s FINAL: levou %s ms.",
                        new Object[] { getProcessName(), getProcessVersion(), processTotalTime });
            }
            
            //informaçoes do pdc
            getAdapterBasePdc().addAmountTransactionSuccessful();
            getAdapterBasePdc().setAmountSuccessfulByTransactionName(getProcessName());

        	//colocando as transacoes mais rapidas e mais lentas
        	checkFasterSlowerProcess(processTotalTime);

            // getProcessResponse is returned only after every check has passed. Because the catch
            // block only handles RuntimeException, checked exceptions leave without being counted
            // as failures.
            return processResponse.getProcessResponse();
        } catch (RuntimeException t) {
        	//informaçoes do pdc falha
        	getAdapterBasePdc().addAmountTransactionFail();
        	getAdapterBasePdc().setAmountFailByTransactionName(getProcessName());
            // REPASSA EXCECAO JA TRATADA
            throw t;
        } finally {
            if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                getLogger().debug(this, "*************************************************************");
            }
        }
    }

    /**
     * Este metodo eh usado para eliminar a configuracao referente ao estado, mantendo somente o
     * nome do processo como parametro do servidor de aplicacoes.
     * 
     * @param processMessage - String
     * 
     * @return String[] - resultados do processo
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String[] invoke(String processMessage, boolean newIsPDCSessionIdNeeded, int numItensWeb, int numItensMF) throws PdcAdapterException,
            PdcConnectorException {
        // The boolean flag is ignored; the call is forwarded with a null stateID.
        return invoke(processMessage, numItensWeb, numItensMF);
    }

    /**
     * Este metodo executa a configuracao e chamada do PDC.
     * 
     * @param processMessage
     *            - String
     * @param stateID
     *            (Sufixo do nome do processo, para PDCs diferentes para os mesmos processos) -
     *            String
     * 
     * @return String[] - Resultados do processo
     * 
     * 
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String[] invoke(String processMessage, boolean newIsPDCSessionIdNeeded, String stateID, int numItensWeb, int numItensMF)
            throws PdcAdapterException, PdcConnectorException {
        return invoke(processMessage, stateID, numItensWeb, numItensMF);
    }

    /**
     * Este metodo executa a configuracao e chamada do PDC.
     * 
     * @param processMessage - String
     * 
     * @return String[] - Resultados do processo
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     * 
     * @see PdcBaseAdapter#invoke(java.lang.String, java.lang.String, int, int)
     */
    protected String[] invoke(String processMessage, int numItensWeb, int numItensMF) throws PdcAdapterException, PdcConnectorException {
        return invoke(processMessage, null, numItensWeb, numItensMF);
    }

    /**
     * Este metodo executa a configuracao e chamada do PDC.
     * 
     * @param processMessage - String
     * @param stateID - String
     * 
     * @return String[] - Resultados do processo
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    protected String[] invoke(String processMessage, String stateID, int numItensWeb, int numItensMF) throws PdcAdapterException, PdcConnectorException {
        String[] returnProcessMessage = null;
        try {
            resetStateID();
            getPdcController().autoLogin();
            // This is the same expired-session recovery as in the single-call invoke, applied to
            // the paged call; all pages are repeated after reauthentication.
            returnProcessMessage = invokeProcess(processMessage, stateID, numItensWeb, numItensMF);
        } catch (PdcAdapterSessionException ex1) {
            if (getSessionManager() != null) {
                getLogger().warn(this, "A sessão do PDC [" + getSessionManager().getPDCTicket() + "] está expirada e será recriada.");
            }
            
            try {
                getPdcController().reauthenticate();
                returnProcessMessage = invokeProcess(processMessage, stateID, numItensWeb, numItensMF);
            } catch (Exception ex2) {
                getLogger().error(this, ex2);
                getLogger().error(this, "Lançando a exceção original: " + ex1.getMessage(), ex1);
                
                // Verificar o tipo de exception recebida
                if (ex2 instanceof PdcAdapterException) {
                    throw (PdcAdapterException) ex2;
                } else if (ex2 instanceof PdcConnectorException) {
                    throw (PdcConnectorException) ex2;
                } else {
                    throw new BradescoArchitectureException(ex2.getMessage());
                }
            }
        }

        return returnProcessMessage;
    }

    /**
     * Este metodo chama o processo uma vez por pagina, de acordo com o estado de paginacao.
     * 
     * @param processMessage - String
     * @param stateID (Sufixo do nome do processo, para PDCs diferentes para os mesmos processos) -
     *            String
     * 
     * @return String[] - Resultados do processo, um por chamada
     * @throws PdcAdapterException
     * @throws PdcConnectorException
     */
    public String[] invokeProcess(String processMessage, String stateID, int numItensWeb, int numItensMF)
            throws PdcAdapterException, PdcConnectorException {

        // Atribuindo valor da variavel que sera retornada.
        ExecuteProcessResponse processResponse = null;
        ExecuteProcessRequest processRequest = null;
        AWBPaginationState next;
        AWBPaginationState last;
        boolean goForward = true;
        AWBPaginationState pstate;

        // Usado para chamar o processo em relacao a numero de páginas.
        int nCalls = 0;

        // Definindo o ponteiro da pagina.
        boolean hasMoreData = true;

        PDCPaginationBean pagBean = null;

        resetStateID();

        setStateID(stateID);

        PDCAdapterParameters param = getPDCAdapterParam();

        // Inicializando PaginationState
        param.setNumItensMF(numItensMF);
        param.setNumItensWeb(numItensWeb);
        pagBean = getPdcController().getPaginationBean(param);

        // These are the defaults when the controller has no pagination bean for these parameters,
        // which makes the call behave as a first request.
        next = AWBPaginationState.INITIALIZED_OPERATION;
        last = AWBPaginationState.INITIALIZED_OPERATION;

        if (pagBean != null) {
            next = pagBean.getNextPageDirection();
            last = pagBean.getLastPageDirection();
        }

        // goForward starts out true, so any state not listed in these two checks, including null
        // from the bean, is treated as forward and the results are not reversed.
        if (next == AWBPaginationState.FIRST_OPERATION || next == AWBPaginationState.NEXT_OPERATION
                || next == AWBPaginationState.INITIALIZED_OPERATION) {
            goForward = true;
        }

        if (next == AWBPaginationState.LAST_OPERATION || next == AWBPaginationState.PREVIOUS_OPERATION) {
            goForward = false;
        }

        // The list of page states to run comes from the previous and next directions and from the
        // web and mainframe item counts. Its size fixes both the maximum number of calls and the
        // length of the returned array; an empty list yields an empty array and no call is made.
        ArrayList<AWBPaginationState> states = MultipagePagStateSwitch.defineProcess(last, next, numItensWeb, numItensMF);
        String[] retorno = new String[states.size()];

        try {
            // Stops either when the controller reports no more data or when every planned state
            // has been run. Slots of retorno past the stopping point stay null, so callers must
            // handle trailing nulls when hasMoreData ends the loop early.
            while ((hasMoreData == true) && (nCalls < states.size())) {
                pstate = states.get(nCalls);

                // The pagination bean is fetched fresh on every page and its directions are
                // overwritten with the planned state. It is written back before mappingRequest
                // runs, so the request is built from this page's state.
                pagBean = getPdcController().getPaginationBean(param);
                if (pagBean != null) {
                    pagBean.setNextPageDirection(pstate);
                    pagBean.setLastPageDirection(last);
                    // Pagination is switched on for every planned state except
                    // INITIALIZED_OPERATION. A first-time call therefore goes out as a plain
                    // request.
                    if (pstate != AWBPaginationState.INITIALIZED_OPERATION) {
                        pagBean.enablePagination(true);
                    }
                }
                getPdcController().setPaginationBean(param, pagBean);

                // Atribuindo e usado no Log

                long millis = System.currentTimeMillis();
                long processTotalTime = 0l;
                if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                    getLogger().debug("Processo %s versão %s INÍCIO", new Object[] { getProcessName(), getProcessVersion() });
                }

                processRequest = getPdcController().mappingRequest(param, processMessage);
                
                getAdapterBasePdc().addAmountActiveConnections();
                processResponse = getPdcController().executeProcess(param, processRequest);
                getAdapterBasePdc().decAmountActiveConnections();

                // The response is stored before the technical and functional checks run. If one of
                // those checks throws, the exception escapes and the partial array is lost along
                // with it.
                retorno[nCalls] = processResponse.getProcessResponse();

                getPdcController().handleTechnicalExceptions(param, processResponse);

                getPdcController().handleFunctionalExceptions(param, processResponse);
                
                getPdcController().handleReponseHeader(param, processResponse.getHeader(), nCalls);

                getPdcController().handleInputStream(param, processResponse);

                getPdcController().logResult(processRequest, processResponse);

                processTotalTime = System.currentTimeMillis() - millis;
                if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                    getLogger().debug("Processo %s Versão %s FINAL: levou %s ms.",
                            new Object[] { getProcessName(), getProcessVersion(), processTotalTime });
                }

                //informaçoes do pdc
                getAdapterBasePdc().addAmountTransactionSuccessful();
                getAdapterBasePdc().setAmountSuccessfulByTransactionName(getProcessName());
                
            	//colocando as transacoes mais rapidas e mais lentas
            	checkFasterSlowerProcess(processTotalTime);
                
                // The state just executed becomes the previous direction for the next page, so
                // each iteration tells the controller where it came from.
                last = pstate;
                nCalls++;
                pagBean = getPdcController().getPaginationBean(param);

                
                // pagBean is read again right after the call and dereferenced without a null
                // check, unlike the earlier reads. The controller must therefore return a non-null
                // bean here, or a NullPointerException escapes through the RuntimeException
                // handler and is counted as a failure.
                hasMoreData = pagBean.hasMoreData();

            }
            
        } catch (RuntimeException t) {
        	//informaçoes do pdc falha
        	getAdapterBasePdc().addAmountTransactionFail();
        	getAdapterBasePdc().setAmountFailByTransactionName(getProcessName());
            // REPASSA EXCECAO JA TRATADA
            throw t;
        } finally {
            if ((getLogger() != null) && (getLogger().isDebugEnabled(this))) {
                getLogger().debug(this, "*************************************************************");
            }
        }

        // finalizando a paginacao
        pagBean = getPdcController().getPaginationBean(param);
        if (pagBean != null) {
            pagBean.setLastPageDirection(last);
            pagBean.setNextPageDirection(null);
        }

        // Inverter o vetor caso seja para traz
        if (!goForward) {
            // Reverses the results in place when paging backward, so the array always comes out in
            // forward order. The bound is length*0.5 - length%2 as a double: for length 4 it is
            // 2.0 and swaps 0<->3 and 1<->2; for length 5 it is 1.5 and swaps 0<->4 and 1<->3,
            // leaving the middle alone; for length 1 it is -0.5 and nothing moves.
            for (int i = 0; i < (retorno.length * 0.5 - retorno.length % 2); i++) {
                String temp = retorno[i];
                retorno[i] = retorno[retorno.length - 1 - i];
                retorno[retorno.length - 1 - i] = temp;
            }
        }

        return retorno;
    }

    /**
     * Checa a sessao do usuario
     * 
     * @param newIsPDCSessionIdNeeded
     * @deprecated
     */
    @Deprecated
    protected void checkSession(boolean newIsPDCSessionIdNeeded) {
        PDCAdapterParameters param = getPDCAdapterParam();

        getPdcController().checkSession(param, newIsPDCSessionIdNeeded);
    }

    /**
     * Mapeia Request
     * 
     * @param message
     * @return
     * @deprecated usar mappingRequest(String)
     */
    @Deprecated
    protected ExecuteProcessRequest mappingRequest(String message, boolean newIsPDCSessionIdNeeded) {
        return mappingRequest(message);
    }

    /**
     * Mapeia Request
     * 
     * @param message
     * @return
     */
    protected ExecuteProcessRequest mappingRequest(String message) {
        PDCAdapterParameters param = getPDCAdapterParam();

        return getPdcController().mappingRequest(param, message);
    }

    /**
     * Tenta executar de novo
     * 
     * @param processRequest
     * @return
     */
    private ExecuteProcessResponse retryInvoke(ExecuteProcessRequest processRequest) {
        PDCAdapterParameters param = getPDCAdapterParam();
        return getPdcController().retryInvoke(param, processRequest);
    }

    /**
     * Reinicia o StateID
     */
    public void resetStateID() {
        // A null stateID makes getStateID fall back to the process name.
        setStateID(null);
    }

    /**
     * Recupera o StateID
     * 
     * @return
     */
    public String getStateID() {
        // When no explicit state is set, the process name acts as the state ID. Setting null
        // therefore falls back to the name instead of leaving the ID empty.
        if (_stateID != null) {
            return _stateID;
        } else {
            return getProcessName();
        }

    }

    /**
     * Determinando StateID
     * 
     * @param stateID
     */
    public void setStateID(String stateID) {
        _stateID = stateID;
    }

    /**
     * Propriedade Process Product
     * 
     * @return
     */
    public String getProcessProduct() {
        return processProduct;
    }

    /**
     * Propriedade ProcessProduct
     * 
     * @param processProductArg
     */
    public void setProcessProduct(String processProductArg) {
        this.processProduct = processProductArg;
    }

    /**
     * Propriedade logger
     * 
     * @return
     */
    public ILogManager getLogger() {
        // The logger is a static field that is created lazily and shared by all adapters.
        // setLogger on one instance changes it for every instance.
        if (logger == null) {
            logger = BradescoCommonServiceFactory.getLogManager();
        }

        return logger;
    }

    /**
     * Determina o valor do logger
     * 
     * @param newLogger
     */
    public void setLogger(ILogManager newLogger) {
        logger = newLogger;
    }

    /**
     * Get do gerenciador de sessao
     * 
     * @return
     */
    public ISessionManager getSessionManager() {
        if (sessionManager == null) {
            sessionManager = BradescoCommonServiceFactory.getSessionManager();
        }

        return sessionManager;
    }

    /**
     * Determina o gerenciador de sessao
     * 
     * @param newSessionManager
     */
    public void setSessionManager(ISessionManager newSessionManager) {
        sessionManager = newSessionManager;
    }

    /**
     * Retorna o PDC Connector
     * 
     * @return
     */
    public IController getPdcConnector() {
        return pdcConnector;
    }

    /**
     * Seta o PDC Connector
     * 
     * @param newPdcConnector
     */
    public void setPdcConnector(IController newPdcConnector) {
        pdcConnector = newPdcConnector;
    }

    /**
     * Retorna o nome do Processo
     * 
     * @return
     */
    public String getProcessName() {
        return processName;
    }

    /**
     * Determina o nome do Processo
     * 
     * @param newProcessName
     */
    public void setProcessName(String newProcessName) {
        processName = newProcessName;
    }

    /**
     * Retorna a versao do processo
     * 
     * @return
     */
    public String getProcessVersion() {
        return processVersion;
    }

    /**
     * Seta a versao do Processo
     * 
     * @param newProcessVersion
     */
    public void setProcessVersion(String newProcessVersion) {
        processVersion = newProcessVersion;
    }

    /**
     * Retorna a descricao
     * 
     * @return
     */
    public String getDescription() {
        return description;
    }

    /**
     * Seta a descricao do Processo
     * 
     * @param newDescription
     */
    public void setDescription(String newDescription) {
        description = newDescription;
    }

    /**
     * Retorna o Group
     * 
     * @return
     */
    public String getGroup() {
        return group;
    }

    /**
     * Determina o valor do GRoup
     * 
     * @param newGroup
     */
    public void setGroup(String newGroup) {
        group = newGroup;
    }

    /**
     * Retorna o Nome da Classe Request base
     * 
     * @return String
     */
    public String getBaseClassRequestName() {
        return baseClassRequestName;
    }

    /**
     * Seta o Nome da Classe Request base
     * 
     * @param newBaseClassRequestName
     */
    public void setBaseClassRequestName(String newBaseClassRequestName) {
        baseClassRequestName = newBaseClassRequestName;
    }

    /**
     * Retorna o nome da classe Response base
     * 
     * @return String
     */
    public String getBaseClassResponseName() {
        return baseClassResponseName;
    }

    /**
     * Seta o nome da classe de Response
     * 
     * @param newBaseClassResponseName
     */
    public void setBaseClassResponseName(String newBaseClassResponseName) {
        baseClassResponseName = newBaseClassResponseName;
    }

    /**
     * Retorna o nome da classe Factory
     * 
     * @return String
     */
    public String getFactoryClassName() {
        return factoryClassName;
    }

    /**
     * Determina o nome da classe da Factory
     * 
     * @param factoryClassNameArg
     */
    public void setFactoryClassName(String factoryClassNameArg) {
        this.factoryClassName = factoryClassNameArg;
    }

    /**
     * Retorna o Id da Factory
     * 
     * @return String
     */
    public String getFactoryId() {
        return factoryId;
    }

    /**
     * Seta o valore do Id da Factory
     * 
     * @param factoryIdArg
     */
    public void setFactoryId(String factoryIdArg) {
        this.factoryId = factoryIdArg;
    }

    /**
     * Retorna o nome do pacote da Factory
     * 
     * @return String
     */
    public String getFactoryPackage() {
        return factoryPackage;
    }

    /**
     * Seta o vnome do pacote da Factory
     * 
     * @param factoryPackageArg
     */
    public void setFactoryPackage(String factoryPackageArg) {
        this.factoryPackage = factoryPackageArg;
    }

    /**
     * Retorna o valor se precisa ou nao fazer login
     * 
     * @return String
     */
    public String getIsLoginRequired() {
        return isLoginRequired;
    }

    /**
     * Determina o valor para ver se precisa ou nao fazer login
     * 
     * @param isLoginRequiredArg
     */
    public void setIsLoginRequired(String isLoginRequiredArg) {
        this.isLoginRequired = isLoginRequiredArg;
    }

    /**
     * Retorna o pacote do Adapter
     * 
     * @return String
     */
    public String getAdapterPackage() {
        return this.adapterPackage;
    }

    /**
     * Seta o pacote do Adapter
     * 
     * @param adapterPackage
     */
    public void setAdapterPackage(String adapterPackage) {
        this.adapterPackage = adapterPackage;
    }

    /**
     * Retorna se usa a nova versao do framework AWB
     * 
     * @return boolean
     */
    public boolean getIsNewAwbFrameworkVersion() {
        return this.isNewAwbFrameworkVersion;
    }

    /**
     * Determina se usa a nova versao do framework AWB
     * 
     * @param isNewAwbFrameworkVersion
     */
    public void setIsNewAwbFrameworkVersion(boolean isNewAwbFrameworkVersion) {
        this.isNewAwbFrameworkVersion = isNewAwbFrameworkVersion;
    }

    public String getSessionChildFWOSufix() {
        return this.sessionChildFWOSufix;
    }

    /**
     * Determinando sessionChildFWOSufix
     * 
     * @param sessionChildFWOSufix
     */
    public void setSessionChildFWOSufix(String sessionChildFWOSufix) {
        this.sessionChildFWOSufix = sessionChildFWOSufix;
    }

    /**
     * Verifica se o processo mantem o estado
     * 
     * @return
     */
    public boolean isKeepState() {
        return this.keepState;
    }

    /**
     * Seta o valor para o KeepState
     * 
     * @param keepState
     */
    public void setKeepState(boolean keepState) {
        this.keepState = keepState;
    }

    /**
     * Get do PdcSessionManager
     * 
     * @return IPDCSessionManager
     */
    public IPDCSessionManager getPdcSessionManager() {
        // The session manager is taken from the controller on first access and cached. If the
        // controller returns null, the lookup is repeated on the next call.
        if (this.pdcSessionManager == null) {
            IPDCAdapterController controller = getPdcController();
            if (controller != null) {
                this.pdcSessionManager = controller.getPdcSessionManager();
            }
        }
        return this.pdcSessionManager;
    }

    /**
     * Set IPDCSessionManager
     * 
     * @param pdcSessionManager
     */
    public void setPdcSessionManager(IPDCSessionManager pdcSessionManager) {
        this.pdcSessionManager = pdcSessionManager;
    }

    /**
     * Get pdcController
     * 
     * @return
     */
    public IPDCAdapterController getPdcController() {
        // The controller is resolved once from the class name in pdcControllerImpl. If the class
        // cannot be loaded or instantiated, the failure is logged at debug level only and
        // PDCAdapterDefaultController is used. A ClassCastException from a class that is not a
        // controller is not caught.
        if (this.pdcController == null) {
            // Verificar se eh uma implementacao concreta de controller
            if (pdcControllerImpl != null) {
                try {
                    Class classe = Class.forName(pdcControllerImpl);
                    pdcController = (IPDCAdapterController) classe.newInstance();
                    // The statistics object is handed to the controller when the controller is
                    // created. Setting a different one later through setAdapterBasePdc does not
                    // reach a controller that already exists.
                    pdcController.setAdapterBasePdc(getAdapterBasePdc());
                } catch (ClassNotFoundException cnf) {
                    getLogger().debug(this, "Não conseguiu instanciar a implementação do controle PDC. Irá usar a implementação padrão");
                } catch (InstantiationException ie) {
                    getLogger().debug(this, "Não conseguiu instanciar a implementação do controle PDC. Irá usar a implementação padrão");
                } catch (IllegalAccessException iae) {
                    getLogger().debug(this, "Não conseguiu instanciar a implementação do controle PDC. Irá usar a implementação padrão");
                }
            }

            if (this.pdcController == null) {
                this.pdcController = new PDCAdapterDefaultController();
                pdcController.setAdapterBasePdc(getAdapterBasePdc());
            }
        }
        return this.pdcController;
    }

    /**
     * Set do PDCController
     * 
     * @param pdcController
     */
    public void setPdcController(IPDCAdapterController pdcController) {
        this.pdcController = pdcController;
    }

    /**
     * Get pdcControllerImpl
     * 
     * @return String
     */
    public String getPdcControllerImpl() {
        return this.pdcControllerImpl;
    }

    /**
     * Set pdcControllerImpl
     * 
     * @param pdcControllerImpl
     */
    public void setPdcControllerImpl(String pdcControllerImpl) {
        this.pdcControllerImpl = pdcControllerImpl;
    }
    

    public IAdapterBasePdcStatistics getAdapterBasePdc() {
    	// Without an injected statistics object, the adapter lazily uses the mock statistics
    	// implementation.
    	if (adapterBasePdc == null) {
    		adapterBasePdc = new AdapterBasePdcStatisticsImplServiceMock();
    	}
		return adapterBasePdc;
	}

	public void setAdapterBasePdc(IAdapterBasePdcStatistics adapterBasePdc) {
		this.adapterBasePdc = adapterBasePdc;
	}

    private void checkFasterSlowerProcess(long processTotalTime) {
    	long faster = 0l;
        long slower = 0l;
        
    	faster = getAdapterBasePdc().getTimeFasterTransaction();
        slower = getAdapterBasePdc().getTimeSlowerTransaction();
        
        // A fastest time of zero means nothing has been recorded yet, so the first duration is
        // stored as the fastest. The same call can then also become the slowest, since slower also
        // starts at zero.
        if (faster == 0l)
        {
        	getAdapterBasePdc().setTimeFasterTransaction(processTotalTime);
        	getAdapterBasePdc().setFasterTransactionName(getProcessName());
        }
        
        // The fastest time is updated only when the call is not a new slowest, because this is an
        // else-if. A duration of exactly 0 ms resets fastest to zero, which makes the next call
        // look like the first one again.
        if ((processTotalTime) > slower)
        {
        	getAdapterBasePdc().setTimeSlowerTransaction(processTotalTime);
        	getAdapterBasePdc().setSlowerTransactionName(getProcessName());
        }else if ((processTotalTime) < faster)
        {
        	getAdapterBasePdc().setTimeFasterTransaction(processTotalTime);
        	getAdapterBasePdc().setFasterTransactionName(getProcessName());
        }
    }
}
