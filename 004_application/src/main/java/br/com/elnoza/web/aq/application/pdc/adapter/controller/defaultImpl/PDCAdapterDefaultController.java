/*
 * Connects the web layer to the PDC through the connector held in PDCAdapterParameters.
 * mappingRequest builds an ExecuteProcessRequest from the stored PDC session id, the father
 * session and the per-state PDCDataBean, and executeProcess sends it. The checking and handle
 * methods then turn error codes and severity-0 messages into adapter exceptions and write the
 * response header's ticket, child session id, protocols and paging flags back into the session
 * managers. State is shared through the PDC session manager (father session, beans per state id,
 * session id, session state), the general session manager (protocols, product, language, client
 * date) and a statistics object that counts connection and internal errors.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.controller.defaultImpl;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequestHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseMessage;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.IPDCAdapterController;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.PDCAdapterParameters;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterSessionException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterTechnicalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionCreateException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.pdc.jmx.AdapterBasePdcStatisticsImplServiceMock;
import br.com.elnoza.web.aq.application.pdc.jmx.IAdapterBasePdcStatistics;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.session.manager.PDCSessionState;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.springframework.util.Assert;

/**
 * All state lives in collaborators fetched from the service factories in the constructor and
 * replaceable through the setters; the logger is static, so it is shared by every instance.
 */
public class PDCAdapterDefaultController implements IPDCAdapterController{
	
	private IPDCSessionManager pdcSessionManager = null;

	private ISessionManager sessionManager = null;

	private IObjectManager objectManager = null;
	
	
	/**
	 * Response error codes that make checkingTechnicalExceptions throw SessionNotFoundException.
	 */
	private String[] codeErrorsLoginRequired = { "2010" };
	/**
	 * Response error codes that make checkingTechnicalExceptions throw SessionCreateException;
	 * this list is checked before the login list.
	 */
	private String[] codeErrorsSessionRecreate = { "4030", "4020", "4010" };

	/**
	 * Static field: each constructor call and each setLogger call replaces the logger for all
	 * instances at once.
	 */
	private static ILogManager logger = null;
	
	/**
	 * Stays null until setAdapterBasePdc is called or getAdapterBasePdc fills it on first use.
	 */
	private IAdapterBasePdcStatistics adapterBasePdc = null;
	
	/**
	 * Besides wiring the three managers, this assigns the static logger, so building any instance
	 * changes logging for the others too.
	 */
	public PDCAdapterDefaultController() {
		
		this.pdcSessionManager = PDCServiceFactory.getPdcSessionManager();
		this.sessionManager = BradescoCommonServiceFactory.getSessionManager();
		this.objectManager = BradescoCommonServiceFactory.getObjectManager();
		this.logger = BradescoCommonServiceFactory.getLogManager();
		
	}
	
	
	/**
	 * Only the PDC session is deleted; nothing in the general session manager is touched, and with
	 * no PDC session manager the call does nothing.
	 */
	public void logOff() {
		
		if (this.getPdcSessionManager() != null) {
			this.getPdcSessionManager().deletePDCSession();
		}
	}
	
	/**
	 * Reauthenticates only when there is no father session or its ticket is blank after trimming,
	 * and only if a security manager exists with PDC reauthentication enabled. Example: a father
	 * session whose ticket is "  " trims to "" and triggers reauthentication; one with any
	 * non-blank ticket is left alone.
	 */
	public void autoLogin() throws PdcAdapterSessionException {
		
		PDCDataBean fatherSession = this.pdcSessionManager.getFatherSession();

		if (
				(fatherSession == null)

				||

				(fatherSession != null
						&& (fatherSession.getTicket() == null || fatherSession.getTicket().trim().equals("")))

		   ) {
			if (
					(BradescoCommonServiceFactory.getSecurityManager() != null
							&& BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled())
			   ) 
			{
				this.getLogger().debug(this, "Autenticando pela primeira vez no PDC.");

				BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();

			}
		}
	}

	/**
	 * Unlike autoLogin, this ignores the father session and asks for reauthentication whenever it
	 * is enabled; the catch rethrows the same exception, so any failure reaches the caller
	 * unchanged.
	 */
	public void reauthenticate() throws Exception {
		
		try {

			if (BradescoCommonServiceFactory.getSecurityManager() != null
					&& BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled()) {

				this.getLogger().debug(this, "Tentando re-autenticar no PDC.");

				BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();

			}
		} catch (Exception e2) {
			throw e2;
		}

	}

	/**
	 * On any PdcAdapterException from the check, it logs the code, resets session pagination with
	 * moreData false and zero calls, counts one internal error and rethrows the same exception; a
	 * response without error passes through with no side effects.
	 */
	public void handleTechnicalExceptions(final PDCAdapterParameters param, final ExecuteProcessResponse processResponse) throws PdcAdapterException {
		try {
			checkingTechnicalExceptions(param, processResponse);
		} catch (final PdcAdapterException pdct) {

			if (this.getLogger().isDebugEnabled(this)) {
				this.getLogger().debug(
						this,
						"TECHNICAL EXCEPTION:" + pdct.getCode() + ";\n" + pdct.getMessage());
			}

			// Clearing moreData keeps the stored pagination state from offering further pages
			// after a failed call.
			this.updatePdcPaginationInSessionManager(param, false, 0);
			this.getAdapterBasePdc().addAmountInternalError();
			throw pdct;
		}

	}
	
	public void handleFunctionalExceptions(final PDCAdapterParameters param, final ExecuteProcessResponse processResponse) throws PdcAdapterException{
		
		checkingFunctionalExceptions(param, processResponse);
	}
	
	
	/**
	 * Realiza uma retentativa de invocar o método executeProcess do conector com o PDC.
	 * Para isto, reaproveita a solicitação já existente, criando antes um novo id de sessão para o
	 * PDC.
	 */
	public ExecuteProcessResponse retryInvoke(
											final PDCAdapterParameters param,
											final ExecuteProcessRequest processRequest) {
		
		// The new session id is only placed on this request; it is not saved through
		// setPDCSessionID, so later calls that read the stored id still get the previous one.
		ExecuteProcessResponse processResponse = null;

		//Criar uma nova sessão para o PDC
		final String sessionId = this.createNewPdcSessionIdFromSessionManager(param);

		
		//Passar a nova sessão ID para o processo a ser invocado
		processRequest.setSessionId(sessionId);

		//Invocar o conector com o PDC
		if(param.getPdcConnector() != null){
			// Unlike executeProcess, the response goes through checkingTechnicalExceptions before
			// it is returned, so a retry that fails again throws; functional messages are not
			// checked here.
			processResponse = param.getPdcConnector().executeProcess(processRequest);
			
			if (processResponse == null) {
				this.getAdapterBasePdc().addAmountErrorByConnection();
				throw new PdcAdapterTechnicalException(
													   param.getProcessName(),
													   "adapter.PdcA0003",
													   "Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			}
			
			//Checar Erro
			this.checkingTechnicalExceptions(param, processResponse);
			
			return processResponse;
			
		}
		else{
			this.getAdapterBasePdc().addAmountErrorByConnection();
			throw new PdcConnectorException(param.getProcessName(), "adapter.PdcA0010", "Erro ao tentar conectar com o PDC. Conector não está definido.");
		}
		
	}
	
	
	
	/**
	 * @param param
	 *            parâmetros obtidos da Controller 
	 * 
	 * Checa se já existe uma sessão do pdc no gestor de sessão
	 * 
	 */
	
	public void checkSession(final PDCAdapterParameters param, final boolean newIsPDCSessionIdNeeded) {

		// getPdcSessionIdFromSessionManager creates and stores an id when none exists, so this is
		// null only when the connector hands back a null session id; even then the exception is
		// raised only if the flag asks for a session.
		final String sessionID = this.getPdcSessionIdFromSessionManager(param);
		
		if( sessionID == null && newIsPDCSessionIdNeeded) {

			if (newIsPDCSessionIdNeeded) {
				throw new SessionNotFoundException(
											   param.getProcessName(),
											   "adapter.PdcA0001",
											   "Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
			}
			
		}
		
	}

	
		
	/**
	 * Verifica se existe erro de PDC ou funcional
	 * 
	 * 
	 * @throws PdcAdapterSessionException
	 */
	protected void checkingFunctionalExceptions(
			final PDCAdapterParameters param,
			final ExecuteProcessResponse processResponse)
			throws PdcAdapterSessionException {
		
		//Erro funcional
		if (processResponse.getProcessMessages() != null && processResponse.getProcessMessages().size() > 0) {
			
			//Negócio
			PdcAdapterFunctionalException exceptionBase = null;
			// Each new functional exception is built with the previous one, so the exception
			// thrown at the end belongs to the last severity-0 message and holds a reference to
			// the one before it.
			PdcAdapterFunctionalException previousExceptionBase = null;
			
			ExecuteProcessResponseMessage prMessage;
			
			for (int i = 0; i < processResponse.getProcessMessages().size(); i++) {
				
				// Elements of any other type in the message list are skipped.
				if (processResponse.getProcessMessages().get(i) instanceof ExecuteProcessResponseMessage) {

					prMessage = (ExecuteProcessResponseMessage) processResponse.getProcessMessages().get(i);
					
					// Only severity-0 messages produce exceptions; messages with any other
					// severity are ignored.
					if (prMessage.getSeverity() == 0) {
						
						// The session-expired code throws at once and drops any functional
						// exceptions gathered earlier. Example: messages [A sev 0, expired sev 0]
						// give only the session exception, though A was already counted as an
						// internal error.
						if (isSessionExpiredError(prMessage.getCode())) {
							
							throw new PdcAdapterSessionException(prMessage.getCode(), prMessage.getMessage());
							
						} else {
						
							exceptionBase = new PdcAdapterFunctionalException(
														  param.getProcessName(),
														  prMessage.getCode(),
														  prMessage.getMessage(),
														  previousExceptionBase);
							
							previousExceptionBase = exceptionBase;
	
							// One internal error is counted per functional message, not one per
							// response.
							this.getAdapterBasePdc().addAmountInternalError();
						}
						
					}
					
				}

			}
			
			// Throwing after the loop lets every message be counted and linked before the last one
			// is raised.
			if (exceptionBase != null) {
				throw exceptionBase;
			}
		}
	}
	
	
	
	
	/**
	 * @param errorCode
	 * @return true se o código indica sessão expirada
	 */

	private boolean isSessionExpiredError(String errorCode) {
		// equals is called on the literal, so a null code gives false.
		return "FRWK0003".equals(errorCode);
	}

	/**
	 * encapsula o fluxo de atualizacao de paginação.
	 * 
	 * @param pdcMoreData
	 *            já convertida
	 * @param nCalls
	 *            1 primeira chamada, n situações de retentativa por sucesssiv
	 * 
	 * updatePdcPaginationInSessionManager
	 */

	protected void updatePdcPaginationInSessionManager(
			final PDCAdapterParameters param,
			final boolean pdcMoreData,
			final int ncalls) {
		
		AWBPaginationState lastPage = null;

		// The bean is read with the keep-state flag and written back under the state id once its
		// pagination fields change.
		final PDCDataBean pdcDataBean = this.pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		
		final PDCPaginationBean pagBean = pdcDataBean.getPdcPaginationBean();
		
		pagBean.setMoreData(pdcMoreData);
		
		// The bean is flagged so that a new operation id is generated for the next call.
		pdcDataBean.setGenerateOperationId(true);
		
		//Seta que o processo, agora , não usa Paginação
		pdcDataBean.setProcessWithPagination(false);
		
		// The pending direction becomes the last direction and the next direction is cleared, so
		// each requested direction is used by exactly one call.
		lastPage = pagBean.getNextPageDirection();
		
		pagBean.setLastPageDirection(lastPage);
		
		pagBean.setNextPageDirection(null);
		
		// The left and right flags copied into the session state below come from this call with
		// the call count.
		pagBean.configureHasMoreData(ncalls);
		
		pdcDataBean.setPdcPaginationBean(pagBean);
		
		this.pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDataBean);

		//Atualizar dados escopo session
		String stateID = null;
		
		// Without keep-state, the session-scope pagination entry is read and written with a null
		// state id, so all such calls share one entry.
		if (param.isKeepState()) {
			stateID = param.getStateID();
		}

		AWBPaginationDataState awbPaginationDataState = AWBPaginationSessionState.getAWBPaginationDataState("pdc", stateID);
		
		// verifica no PDCDataBean, pois se operacão foi disparada por detalhes
		// mantém última paginação
		if (!pdcDataBean.isProcessWithPagination()) {
			// Rebuilt state marks the operation as freshly initialized and has no last direction.
			awbPaginationDataState = new AWBPaginationDataState();
			awbPaginationDataState
					.setNextPageDirection(AWBPaginationState.INITIALIZED_OPERATION);
			awbPaginationDataState.setLastPageDirection(null);
		} else {
			// The existing entry keeps its other data and only records the direction just used.
			awbPaginationDataState.setLastPageDirection(lastPage);
			awbPaginationDataState.setNextPageDirection(null);
		}

		// Both branches take the left and right flags from the pagination bean that
		// configureHasMoreData just updated.
		awbPaginationDataState.setHasMoreDataLeft(pagBean.isHasMoreDataLeft());
		awbPaginationDataState.setHasMoreDataRight(pagBean.isHasMoreDataRight());
		AWBPaginationSessionState.setAWBPaginationDataState("pdc", stateID, awbPaginationDataState);

	}
	
	
	/**
	 * Verifica as exceções técnicas retornadas pelo PDC.
	 * 
	 * @param processResponse
	 * @throws SessionCreateException
	 * @throws PdcAdapterTechnicalException
	 */
	public void checkingTechnicalExceptions(
			final PDCAdapterParameters param,
			final ExecuteProcessResponse processResponse)
			throws SessionCreateException, PdcAdapterTechnicalException {

		if (processResponse.isError()) {
			// Only String causes are added, but the index keeps counting. Example: causes ["a", 5,
			// "c"] give " Cause 0:a Cause 2:c".
			String causesMessage = "";
			if (processResponse.getErrorCauses() != null) {
				for (int i = 0; i < processResponse.getErrorCauses().size(); i++) {
					if (processResponse.getErrorCauses().get(i) instanceof String) {
						causesMessage += " Cause " + i + ":"
								+ (String) processResponse.getErrorCauses().get(i);
					}
				}
			}

			// The recreate list is tested before the login list, and both expect a non-null error
			// code, since equals is called on it.
			if (isSessionRecreateError(processResponse.getErrorCode())) {
				//Erro de recriação de sessão
				throw new SessionCreateException(param.getProcessName(),
						"adapter.PdcA0011", processResponse.getErrorMessage());

			} 
			else if (isLoginRequiredError(processResponse.getErrorCode())) {

				throw new SessionNotFoundException(param.getProcessName(),
						"adapter.PdcA0001",
						"Sessão do PDC não existente no Gestor de Sessão ... redirecionando para o Login."
								+ processResponse.getErrorMessage());

			} 
			else {
				//Erro técnico genérico
				throw new PdcAdapterTechnicalException(
										 param.getProcessName(),
										 processResponse.getErrorCode(),
										 processResponse.getErrorMessage(),
										 new Exception(causesMessage));
			}

		}


	}
	
	
	
	/**
	 * @param responseHeader
	 * 
	 * Método responsavel pelas mensagens de resposta do header do PDC
	 */
	public void handleReponseHeader(
			final PDCAdapterParameters param,
			final ExecuteProcessResponseHeader responseHeader,
			final int nCalls) {

		// The bean, session state and father session are read before the header is checked, so a
		// null header does nothing beyond these reads.
		final PDCDataBean pdcDatabean = this.pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		
		final PDCSessionState state = this.pdcSessionManager.querySessionState(param.getStateID());
		final PDCDataBean fatherSession = this.pdcSessionManager.getFatherSession();
		
		if (responseHeader != null) {

			String fwoChildSessionID = null;
			final Properties properties = responseHeader.getProperties();
			if (properties != null) {
				//Setar protocolos de retorno do PDC
				this.setProtocolsInSessionManager(this.getProtocolsFromHeader(properties));
				fwoChildSessionID = properties.getProperty("FWO.SESSION.CHILD.ID");
			}
			
			// A non-blank child session id means the process ran in a child session and is handled
			// by session state; otherwise the returned ticket goes to the father session.
			if (fwoChildSessionID != null && !fwoChildSessionID.trim().equals("")) {
				switch (state) {
					case OPENING_CHILD_SESSION:
						// The child id is recorded and a non-empty ticket adopted, then the state
						// moves to CHILD_SESSION_STABLE, so the next createHeader sends this child
						// id and ticket.
						pdcDatabean.setPdcChildSessionID(fwoChildSessionID);
						// como eu estou trocando os beans na sessao, eu preciso
						// do ticket novo
						if (responseHeader.getTicket() != null && !responseHeader.getTicket().equals(""))
							pdcDatabean.setTicket(responseHeader.getTicket());
						this.pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
						// apos abrir , mudar o estado para CHILD_SESSION_STABLE
						this.pdcSessionManager.changeSessionState(param.getStateID(), PDCSessionState.CHILD_SESSION_STABLE);
						break;
					case CHILD_SESSION_STABLE:
						// ja deve existir tudo
						if (!fwoChildSessionID.equals(pdcDatabean.getPdcChildSessionID())) {
							this.getLogger().debug(this, "Sessão filha nao confere");
						}
						if (responseHeader.getTicket() != null && !responseHeader.getTicket().equals(""))
							pdcDatabean.setTicket(responseHeader.getTicket());
						this.pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
						break;
					// In any other state a returned child id and ticket are ignored.
					default:
						break;
				}
			} else { 
				// processo executou na sessao pai
				if (responseHeader.getTicket() != null && !responseHeader.getTicket().equals("")) {
					// The father ticket is replaced only when the header carries a non-empty
					// ticket.
					fatherSession.setTicket(responseHeader.getTicket());
					this.pdcSessionManager.setFatherSession(fatherSession);
				}
			}
			// Pagination is updated after every non-null header, using its moreData flag and the
			// caller's call count.
			this.updatePdcPaginationInSessionManager(param, responseHeader.isMoreData(), nCalls);
		}
	}

	
	public void handleInputStream(PDCAdapterParameters param, ExecuteProcessResponse response) {
		// The response's input streams are stored in the bean's parameter map under "inputStreams"
		// and the bean is saved again so later readers see them.
		final PDCDataBean pdcDatabean = this.pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		pdcDatabean.setParamMap("inputStreams", response.getInputStreams());
		this.pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
	}


	/**
	 * @param processRequest
	 * @param processResponse
	 */
	public void logResult(ExecuteProcessRequest processRequest, ExecuteProcessResponse processResponse) {
		
		StringBuffer debugInfoMessage = null;
		
		// The message is built only with debug enabled; the child id shows as empty when the
		// header has no properties and as null when the property is absent.
		if(this.getLogger().isDebugEnabled(this)){
			
			debugInfoMessage = new StringBuffer();
			
			debugInfoMessage.append("A execução do processo: " + processRequest.getProcessName() + " foi realizado corretamente. \n ");
			debugInfoMessage.append("SessionPDC: "  + processResponse.getSessionId() + "\n ");
			debugInfoMessage.append("MoreData: "  + processResponse.getHeader().isMoreData() + "\n ");
			// o ticket é credencial e não é gravado em log
			debugInfoMessage.append("Ticket: "  + (processResponse.getHeader().getTicket() == null ? "null" : "****") + "\n ");
			
			String fwoChildSessionID = "";
			
			if (processResponse.getHeader().getProperties() != null){
				fwoChildSessionID = processResponse.getHeader().getProperties().getProperty("FWO.SESSION.CHILD.ID");
			}
			
			debugInfoMessage.append("ID Sessão Filha: "  + fwoChildSessionID + "\n ");
			debugInfoMessage.append("Resultado: "  + processResponse.getProcessResponse());
			
			this.getLogger().debug(this, debugInfoMessage.toString());
		}
	}

	/**
	 * guardar a <List> de protocolos no sessionmanager
	 */

	protected void setProtocolsInSessionManager(final List protocols) {
		this.getSessionManager().setProtocols(protocols);
	}

	
	/**
	 * obtem a <List> de protocolos a partir da propriedade do header
	 */
	
	protected List getProtocolsFromHeader(Properties properties) {

		// Returns null when the key is missing or blank; otherwise each comma-separated item is
		// cut at its first '-'. Example: "AB-1,CD,EF-2-3" gives [AB, CD, EF]; items are not
		// trimmed, so "AB, CD" gives ["AB", " CD"].
		List protocols = null;

		if (properties != null && properties.containsKey("FWO.LIST.PROTOCOLS")) {

			String strProtocols = properties.getProperty("FWO.LIST.PROTOCOLS");
			if (strProtocols != null && !strProtocols.trim().equals("")) {
				String[] arrProtocols = strProtocols.split(",");
				protocols = new ArrayList();
				for (int i = 0; i < arrProtocols.length; i++) {
					String protocol = arrProtocols[i];
					
					if (protocol != null) {
						String[] array = protocol.split("-");
						if (array.length > 0) {
							protocol = array[0];
						}
					}
					
					protocols.add(protocol);
				}
			}
		}
		return protocols;

	}
	
	

	/**
	 * @param errorCode
	 * @return true se o código exige novo login
	 */

	private boolean isLoginRequiredError(String errorCode) {
		// Linear scan of the login-required list; errorCode must be non-null because equals is
		// called on it.
		for (int i = 0; i < codeErrorsLoginRequired.length; i++) {
			if (errorCode.equals(codeErrorsLoginRequired[i]))
				return true;
		}

		return false;
	}

	private boolean isSessionRecreateError(String errorCode) {
		// Same scan over the session-recreate list, with the same non-null requirement.
		for (int i = 0; i < codeErrorsSessionRecreate.length; i++) {
			if (errorCode.equals(codeErrorsSessionRecreate[i]))
				return true;
		}

		return false;
	}


	/**
	 * Executa o conector
	 */
	
	public ExecuteProcessResponse executeProcess(final PDCAdapterParameters param, final ExecuteProcessRequest processRequest)
	throws PdcConnectorException {
		
		ExecuteProcessResponse processResponse = null;
		// Elapsed time in milliseconds, measured only when debug logging is on.
		long tempo = 0;
		
		//Invocar o conector com o PDC
		if(param.getPdcConnector() != null){
			if (this.getLogger().isDebugEnabled(this)) {
				
				this.getLogger().debug(this, "Início da execução do processo...");
				
				tempo = (new Date()).getTime();
				processResponse = param.getPdcConnector().executeProcess(processRequest);
				
				tempo = (new Date()).getTime() - tempo;
				
				this.getLogger().debug(this, "Fim da execução do processo.");
				this.getLogger().debug(this, "Tempo de execução do processo: " + tempo);
				
			} else {
				processResponse = param.getPdcConnector().executeProcess(processRequest);
			}
			
			// Only a null response counts as a failure here; error flags and process messages are
			// left to the checking methods.
			if (processResponse == null) {
				this.getLogger().debug(this, "PROCESS RESPONSE is null");
				
				this.getAdapterBasePdc().addAmountErrorByConnection();
				throw new PdcAdapterTechnicalException(
													   param.getProcessName(),
													   "adapter.PdcA0003",
													   "Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			}
			
			
			return processResponse;
		}
		else{
			// A missing connector is counted as a connection error before the exception is thrown.
			this.getAdapterBasePdc().addAmountErrorByConnection();
			throw new PdcConnectorException(param.getProcessName(), "adapter.PdcA0010", "Erro ao tentar conectar com o PDC. Conector não está definido.");		
		}
		
	}

	
	public ExecuteProcessRequest mappingRequest(PDCAdapterParameters param, String message) throws SessionNotFoundException {
		
		ExecuteProcessRequestHeader header = null;
		final ExecuteProcessRequest processRequest = new ExecuteProcessRequest();
		// This runs before the father session check, so it may already create and store a new PDC
		// session through the connector.
		String session = this.getPdcSessionIdFromSessionManager(param);

		//Seta a session id no request do PDC
		if (session != null) {
			processRequest.setSessionId(session);
		}
		
		// A father session is required even when a PDC session id exists.
		if (this.pdcSessionManager.getFatherSession() == null) {
			
			throw new SessionNotFoundException(param.getProcessName(), "adapter.PdcA0001", "Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
		}
		
		//Criando Header da transacao
		header	= this.createHeader(param);
		
		//Adiciona no Request a mensagem a ser enviada.
		processRequest.setProcessName(param.getProcessName());
		processRequest.setProcessVersion(param.getProcessVersion());
		processRequest.setHeader(header);
		processRequest.setProcessRequest(message);
		
	    //Debug Mapeamento
		
		this.debugMappingRequest(param, processRequest);
		
		
		return processRequest;
		
	}

	
	public void debugMappingRequest(PDCAdapterParameters param, ExecuteProcessRequest processRequest){
		
		// Child id and parallel flag print as empty without header properties and as null when a
		// property is absent.
		StringBuffer debugInfoMessage = new StringBuffer();
		
		if(this.getLogger().isDebugEnabled(this)){
			
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append("    Invocando o processo: " + param.getProcessName());
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append("Versão: "  + processRequest.getProcessVersion() + "\n ");
			debugInfoMessage.append("SessionPDC: "  + processRequest.getSessionId() + "\n ");
			debugInfoMessage.append("OperationId: "  + processRequest.getHeader().getOperationId() + "\n ");
			
			// o ticket é credencial e não é gravado em log
			debugInfoMessage.append("Ticket: "  + (processRequest.getHeader().getTicket() == null ? "null" : "****") + "\n ");
			
			if ( processRequest.getHeader().getProperties() != null){
				debugInfoMessage.append("Flag página: "  + processRequest.getHeader().getProperties().getProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", "") + "\n ");
			}
			
			debugInfoMessage.append("Connector: "  + param.getPdcConnector().toString() + "\n ");
			
			debugInfoMessage.append("Mensagem: "  + processRequest.getProcessRequest() + "\n ");
			debugInfoMessage.append("KeepState: "  + (param.isKeepState()?"Sim":"Não") + "\n ");
			debugInfoMessage.append("StateID: "  + (param.isKeepState()?param.getStateID():"Somente Valido se KeepState = true") + "\n ");
			
			
			String idChildSession = "";
						
				if (processRequest.getHeader().getProperties() != null){
					idChildSession = processRequest.getHeader().getProperties().getProperty("FWO.SESSION.CHILD.ID");
				}
				
				String useParallelFlow = "";
				if (processRequest.getHeader().getProperties() != null){
					useParallelFlow = processRequest.getHeader().getProperties().getProperty("FWO.FLUXO.PARALLEL.ID");
				}
				
				
 
			debugInfoMessage.append("ID Sessão Filha: "  + idChildSession + "\n ");
			debugInfoMessage.append("PDC use solução fluxo paralelo: "  + useParallelFlow + "\n ");
			
			debugInfoMessage.append("\n++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++\n ");
			
			this.getLogger().debug(this, debugInfoMessage.toString());
			
		}
		
	}

	protected ExecuteProcessRequestHeader createHeader(final PDCAdapterParameters param){
		final ExecuteProcessRequestHeader header = new ExecuteProcessRequestHeader();
		String operationId = null;
		Date localTime = null;

		// With no data bean the header is returned empty: no operation id, local time, ticket or
		// paging properties.
		final PDCDataBean pdcDatabean = this.pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		PDCPaginationBean pagBean = null;

		if (pdcDatabean != null) {

			//Define o operationID
			operationId = pdcDatabean.getOperationId();
			// A missing operation id is sent as "0".
			if (operationId == null) {
				operationId = "0";
			}
			header.setOperationId(operationId);

			
			//Define o localtime
			localTime = this.getSessionManager().getClientDate();

			// The client's date is preferred; the server's current time is used only when the
			// session has none.
			if (localTime == null) {
				header.setLocalTime(new Date());
			} else {
				header.setLocalTime(localTime);
			}
			
			// se for próximo ou anterior para session
			pagBean = pdcDatabean.getPdcPaginationBean();
			
			// Item counts are sent only when both are present: the web count and the MF count go
			// under their own keys with a fixed application version value.
			if (param.getNumItensMF() != null && param.getNumItensWeb() != null) {
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-VERSAO-APLIC", "001");
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-QTDE-REG-MAIN", param.getNumItensWeb().toString());
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-QTDE-REG-PAG", param.getNumItensMF().toString());
			}
			
			// Paginação
			if (pdcDatabean.isProcessWithPagination() && pagBean != null && pagBean.getNextPageDirection() != null) {
				header
				.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", pdcDatabean.getPdcPaginationBean().getNextPageDirection().getCode());
			} else {
				pdcDatabean.resetPdcPaginationBean();
				pdcDatabean.getPdcPaginationBean().setNextPageDirection(null);

			}

			// Ticket and parallel-flow properties are added last, based on the session state.
			montaRequestToSessionParallel(param, header);
		}

		//Retorna o Header criado
		return header;
	}
	
	
	
	
	/**
	 * @param header
	 */
	private void montaRequestToSessionParallel(PDCAdapterParameters param, final ExecuteProcessRequestHeader header) {
		// Assert.notNull throws IllegalArgumentException with this message when the header is
		// null.
		Assert.notNull(header, "O valor da variável 'header' não pode ser nulo.");
		
		String ticket = null;
		final PDCSessionState state = this.pdcSessionManager.querySessionState(param.getStateID());
		final PDCDataBean fatherSession = this.pdcSessionManager.getFatherSession();
		
		switch (state) {
		
		// While a child session is opening, the request is marked as parallel and uses the
		// father's ticket (null becomes ""); no child id is sent yet, because handleReponseHeader
		// records the one the PDC returns.
		case OPENING_CHILD_SESSION:
			
			//use o parâmetro que indica que é fluxo paralelo
			header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
			ticket = fatherSession.getTicket();
			if (ticket == null) {
				ticket = "";
			}
			header.setTicket(ticket);
			break;
		
		// A stable child session sends its own ticket and child id from the per-state bean; its
		// ticket is not defaulted to "".
		case CHILD_SESSION_STABLE:
			final PDCDataBean bean = this.pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
			// use o parametro que indica que é fluxo paralelo
			header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
			header.setTicket(bean.getTicket());
			header.setProperty("FWO.SESSION.CHILD.ID", bean.getPdcChildSessionID());
			break;
		
		// Running on the father session sends only the father's ticket, without the parallel flag.
		case EXEC_ON_FATHER_SESSION:
			ticket = fatherSession.getTicket();
			if (ticket == null) {
				ticket = "";
			}
			header.setTicket(ticket);
			break;
		
		// Any other state leaves the header without a ticket.
		default:
			break;
		}
	}


	
	/**
	 * Obtem o PdcId a partir do gestor de sessoes. Se ele não existe, ele criará um no PDC
	 */
	protected String getPdcSessionIdFromSessionManager(final PDCAdapterParameters param) {
		
		String pdcId = this.pdcSessionManager.getPDCSessionID();
		
		// A null, empty or whitespace-only id counts as missing; the newly created id is stored so
		// later calls reuse it.
		if( pdcId == null || pdcId.trim().equalsIgnoreCase("") ) {
			pdcId = this.createNewPdcSessionIdFromSessionManager(param);
			this.pdcSessionManager.setPDCSessionID(pdcId);
		}
		
		return pdcId;
	}
	
	
	/**
	 * Cria um novo PDCId a partir do gestor de sessoes. 
	 */
	
	protected String createNewPdcSessionIdFromSessionManager(final PDCAdapterParameters param) {
		
		String pdcId = null;
		String productId = null;
		String languageId = null;
		
		// The HTTP session is enabled before the product and language ids are read from the
		// session manager.
		if( !this.getSessionManager().isHttpSessionReady() ) {
			this.getSessionManager().enableHttpSession();
		}
		
		productId = this.getSessionManager().getProductId();
		languageId = this.getSessionManager().getLanguageId();
		
		pdcId = this.createNewPDCSession(param, productId, languageId);
		
		return pdcId;
	}

	
	/*
	 * Cria um novo pdc sessionID.
	 */
	public String createNewPDCSession(final PDCAdapterParameters param, final String productoId, final String lang) {

		try {
			
			NewSessionResponse newSessionResponse;

			final NewSessionRequest newSessionRequest = new NewSessionRequest();
	
			newSessionRequest.setLanguage(lang);
			newSessionRequest.setProduct(productoId);
			// An empty session id in the request asks the connector for a new session.
			newSessionRequest.setSessionId("");
	
			newSessionResponse = param.getPdcConnector().newSession(newSessionRequest);
	
			// An error code or message in the response is only logged as a warning; the session id
			// in the response is still returned.
			if (((newSessionResponse != null) && ((newSessionResponse.getErrorCode() != null) || (newSessionResponse.getErrorMessage() != null)))) {
	
				this.getLogger().warn(this, 
						"Erro ao criar uma sessão para o Produto: \"" + productoId + "\" e "
								+ "Linguagem: \"" + lang
								+ "\" - Código de Erro: " + newSessionResponse.getErrorCode()
								+ ", Descrição: " + newSessionResponse.getErrorMessage());
			}
	
			return newSessionResponse.getSessionId();
			
		} catch (final RuntimeException e) {
			this.getAdapterBasePdc().addAmountErrorByConnection();
			throw e;
		}

	}
	
	
	
	public IPDCSessionManager getPdcSessionManager() {
		return this.pdcSessionManager;
	}

	public void setPdcSessionManager(final IPDCSessionManager pdcSessionManager) {
		this.pdcSessionManager = pdcSessionManager;
	}
	
	public static ILogManager getLogger() {
		return logger;
	}

	public static void setLogger(final ILogManager logger) {
		PDCAdapterDefaultController.logger = logger;
	}
	
	public void setSessionManager(final ISessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
	
	public ISessionManager getSessionManager() {
		return this.sessionManager;
	
	}
	
	public IObjectManager getObjectManager() {
		return this.objectManager;
	}
	
	public void setObjectManager(final IObjectManager objectManager) {
		this.objectManager = objectManager;
	}
	
	/**
	 * Creates an AdapterBasePdcStatisticsImplServiceMock on first use when none was set; a later
	 * setAdapterBasePdc replaces it.
	 */
	public IAdapterBasePdcStatistics getAdapterBasePdc() {
		
		if(adapterBasePdc == null){
			adapterBasePdc = new AdapterBasePdcStatisticsImplServiceMock();
		}
		
		return adapterBasePdc;
	}
	
	
	public void setAdapterBasePdc(IAdapterBasePdcStatistics adapterBasePdc) {
		this.adapterBasePdc = adapterBasePdc;
	}

	
	
	public void setPaginationBean(final PDCAdapterParameters param, final PDCPaginationBean pb) {

		// As in updatePdcPaginationInSessionManager, a null state id is used unless keep-state is
		// on, and getPaginationBean reads with the same rule, so both reach the same entry.
		String stateID = null;
		
		if (param.isKeepState()) {
			stateID = param.getStateID();
		}
		
		this.getPdcSessionManager().setPDCPaginationBean(pb, stateID);
	}
	
	public PDCPaginationBean getPaginationBean(final PDCAdapterParameters param) {
		String stateId = null;
		if (param.isKeepState())
			stateId = param.getStateID();

		return this.getPdcSessionManager().getPDCPaginationBean(stateId);
	}
}
