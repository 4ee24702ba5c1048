package br.com.elnoza.web.aq.application.pdc.adapter.controller;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseHeader;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterSessionException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterTechnicalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionCreateException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.pdc.jmx.IAdapterBasePdcStatistics;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.session.ISessionManager;

/**
 * Interface App Proxy PDC Controller
 *
 */
public interface IPDCAdapterController {

    /**
     * Injeta uma instancia da implementacao de IAdapterBasePdcStatics
     *
     * @param adapterBasePdc
     *            - Implementacao da classe IAdapterBasePdcStatics
     */
    public void setAdapterBasePdc(IAdapterBasePdcStatistics adapterBasePdc);

    /**
     * Recupera uma instancia da implementacao de IAdapterBasePdcStatics
     *
     * @return instance - Implementacao da classe IAdapterBasePdcStatics
     */
    public IAdapterBasePdcStatistics getAdapterBasePdc();

    /**
     * Injeta uma instancia de IPDCSessionManager no Controller
     *
     * @param pdcSessionManager
     *            - IPDCSessionManager instance
     */
    public void setPdcSessionManager(IPDCSessionManager pdcSessionManager);

    /**
     * Metodo que recupera uma instancia de IPDCSessionManager
     *
     * @return IPDCSessionManager instance
     */
    public IPDCSessionManager getPdcSessionManager();

    /**
     * Injeta instancia da implementacao de ISessionManager no Controller
     *
     * @param sessionManager
     *            - ISessionManager instance
     */
    public void setSessionManager(ISessionManager sessionManager);

    /**
     * Metodo que recupera uma instancia de ISessionManager
     *
     * @return ISessionManager instance
     */
    public ISessionManager getSessionManager();

    /**
     * Injeta uma instancia de IObjectManager no Controller
     *
     * @param objectManager
     *            - IObjectMager instance
     */
    public void setObjectManager(IObjectManager objectManager);

    /**
     * Metodo que recupera uma instancia de IObjectManager
     *
     * @return IObjectManager instance
     */
    public IObjectManager getObjectManager();

    /**
     * Reauthenticates a connector.
     *
     * @throws Exception
     *             if reauthenticate fails.
     *
     */
    public void reauthenticate() throws Exception;

    /**
     * Performs auto-login if the user is not currently logged in.
     *
     * @throws PdcAdapterSessionException
     *             if log-in fails.
     */
    public void autoLogin() throws PdcAdapterSessionException;

    /**
     * Logout com implementacao especifica do conector.
     *
     */
    public void logOff();

    /**
     * Builds the ExecuteProcessRequest for this call.
     *
     * @param params
     *            The parameters.
     * @param message
     *            The process message (XML) to send.
     * @return ExecuteProcessRequest The request.
     * @throws SessionNotFoundException
     *             if session not found.
     */
    public ExecuteProcessRequest mappingRequest(PDCAdapterParameters params, String message) throws SessionNotFoundException;

    /**
     * Creates a new PDCSession.
     *
     * @param params
     *            The parameters.
     * @param productoId
     *            The product id.
     * @param lang
     *            The language.
     * @return sessionId
     */
    public String createNewPDCSession(PDCAdapterParameters params, String productoId, String lang);

    /**
     * Call processes exception 'EnumPDCErrorCode' exceptions.
     *
     * @param params
     *            The parameters.
     * @param response
     *            The response object.
     * @throws PdcAdapterFunctionalException
     *             if a functional error exists.
     */
    public void handleFunctionalExceptions(PDCAdapterParameters params, ExecuteProcessResponse response) throws PdcAdapterException;

    /**
     * Call processes exception 'EnumPDCErrorCode' exceptions.
     *
     * @param params
     *            The parameters.
     * @param response
     *            The response object.
     * @throws PdcAdapterException
     *             if a technical error exists.
     */
    public void handleTechnicalExceptions(PDCAdapterParameters params, ExecuteProcessResponse response) throws PdcAdapterException;

    /**
     * Invokes an arbitrary method.
     *
     * @param params
     *            The parameters.
     * @param request
     *            Request Object.
     * @return ExecuteProcessResponse The response.
     */
    public ExecuteProcessResponse retryInvoke(PDCAdapterParameters params, ExecuteProcessRequest request);

    /**
     * Checks to ensure there are no open sessions.
     *
     * @param params
     *            The parameters.
     * @param newIsPDCSessionIdNeeded
     *            Whether a PDC session id is required.
     */
    public void checkSession(PDCAdapterParameters params, boolean newIsPDCSessionIdNeeded);

    /**
     * Checks the response for technical exceptions.
     *
     * @param params
     *            The parameters.
     * @param response
     *            The response.
     */
    public void checkingTechnicalExceptions(PDCAdapterParameters params, ExecuteProcessResponse response) throws SessionCreateException,
            PdcAdapterTechnicalException;

    /**
     * Handles all the header data in the response.
     *
     * @param params
     *            The parameters.
     * @param header
     *            The ExecuteProcessResponse header.
     * @param nCalls
     */
    public void handleReponseHeader(PDCAdapterParameters params, ExecuteProcessResponseHeader header, int nCalls);

    /**
     * Handles all the incoming InputStreams in ExecuteProcessResponse.
     *
     * @param params
     *            The parameters.
     * @param response
     *            The ExecuteProcessResponse.
     */
    public void handleInputStream(PDCAdapterParameters params, ExecuteProcessResponse response);

    /**
     * Executes the process.
     *
     * @param params
     *            PDCAdapterParameters
     * @param request
     * @return ExecuteProcessResponse The response.
     * @throws PdcConnectorException
     */
    public ExecuteProcessResponse executeProcess(PDCAdapterParameters params, ExecuteProcessRequest request) throws PdcConnectorException;

    /**
     * Log the Request and Response message between the FW e MF.
     *
     * @param request
     *            ExecuteProcessRequest.
     * @param response
     *            ExecuteProcessResponse.
     */
    public void logResult(ExecuteProcessRequest request, ExecuteProcessResponse response);

    /**
     * Define o PDCPaginationBean.
     *
     * @param params
     *            PDCAdapterParameters.
     * @param pagination
     *            PDCPaginationBean.
     */
    public void setPaginationBean(PDCAdapterParameters params, PDCPaginationBean pagination);

    /**
     * Returns a PDCPagination Bean.
     *
     * @param params
     *            PDCAdapterParameters.
     * @return PDCPaginationBean.
     */
    public PDCPaginationBean getPaginationBean(PDCAdapterParameters params);

}
