/*
 * Wraps calls to a PDC connector: it builds an ExecuteProcessRequest with a PDC session id and a
 * header, runs it through the connector, and turns response error codes and messages into adapter
 * exceptions. The header carries an operation id, the client time, a page direction and
 * parent/child session data. After a call, the ticket, child session id, protocol list and
 * more-data flag from the response are written back to the session managers. Shared state lives in
 * the PDC session manager: the father session, one PDCDataBean per state id, and the session state
 * of each state id. The general session manager holds the HTTP session, product, language and
 * protocols. mappingRequest builds the request, executeProcess runs it, and the check and handle
 * methods process the response; retryInvoke repeats the call under a freshly created session.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.controller;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequestHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseMessage;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterSessionException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterTechnicalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionCreateException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCPaginationBean;
import br.com.elnoza.web.aq.application.pagination.util.AWBPaginationState;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.pdc.session.manager.PDCSessionState;
import br.com.elnoza.web.aq.application.pdc.util.PDCServiceFactory;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.springframework.util.Assert;

/**
 * Controla a execução de processos no PDC: sessões, cabeçalhos,
 * paginação e tratamento de erros.
 */
public class PDCAdapterController {
	
	private IPDCSessionManager pdcSessionManager = null;
	private ISessionManager sessionManager = null;
	private IObjectManager objectManager = null;
	/**
	 * Error codes that checkingTechnicalExceptions turns into SessionNotFoundException; matching
	 * is exact and case-sensitive.
	 */
	private String[] codeErrorsLoginRequired = {"2010"};
	/**
	 * Error codes that become SessionCreateException; this list is checked before
	 * codeErrorsLoginRequired, so a code in both lists is treated as a session-recreate error.
	 */
	private String[] codeErrorsSessionRecreate     =  {"4030", "4020", "4010"};
	/**
	 * Static, so every construction replaces the logger used by all instances, and setLogger
	 * changes it for all of them at once.
	 */
	private static ILogManager logger;

	/**
	 * Collaborators come from the factories at construction; the public setters can swap them
	 * afterwards.
	 */
	public PDCAdapterController() {
		super();
		this.pdcSessionManager = PDCServiceFactory.getPdcSessionManager();
		this.sessionManager = BradescoCommonServiceFactory.getSessionManager();
		this.objectManager = BradescoCommonServiceFactory.getObjectManager();
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Responsavel por efetuar o login automaticamente no Pdc.
	 * @throws PdcAdapterSessionException
	 */
	public void autoLogin() throws PdcAdapterSessionException {
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();
		// A login is attempted only when there is no father session or its ticket is null or
		// blank; a father session that already holds a ticket makes this a no-op.
		if (fatherSession == null || (fatherSession != null && (fatherSession.getTicket() == null || fatherSession.getTicket().trim().equals("")))) {
			// If the security manager is missing or PDC reauthentication is disabled, the method
			// returns without logging in and without any error.
			if (BradescoCommonServiceFactory.getSecurityManager() != null &&
			        BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled()) {
				getLogger().debug(this, "Autenticando pela primeira vez no PDC.");
				BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();
			}
		}
	}
	
	/**
	 * Unlike autoLogin, this skips the ticket check and reauthenticates whenever the feature is
	 * enabled; any exception propagates to the caller unchanged.
	 */
	public void reauthenticate() throws Exception {
	    try {
	        if (BradescoCommonServiceFactory.getSecurityManager() != null) {
	            if (BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled()) {
	                getLogger().debug(this, "Tentando re-autenticar no PDC.");
	                BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();
	            }
	        }
	    } catch (Exception e) {
	        throw e;
	    }

	}
	
	/**
	 * Before rethrowing, pagination is reset with moreData false. That clears the pending page
	 * direction and disables pagination, so the next createHeader sends no page flag after a
	 * technical failure.
	 */
	public void handleTechnicalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws PdcAdapterException {
		try {
			this.checkingTechnicalExceptions(param, processResponse);
		} catch (PdcAdapterException pdct) {
			if (getLogger().isDebugEnabled(this)) {
				getLogger().debug(this, new StringBuilder().append("TECHNICAL EXCEPTION:").append(pdct.getCode()).append(";\n").append(pdct.getMessage()).toString());
			}
			updatePdcPaginationInSessionManager(param, false);
			throw pdct;
		}
	} 
	
	public void handleFunctionalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws PdcAdapterException {
		// Throws PdcAdapterSessionException for the session-expired code, or a chained
		// PdcAdapterFunctionalException for the other severity-0 messages.
		checkingFunctionalExceptions(param, processResponse);
	}

	/**
	 * Always asks the connector for a brand-new session id instead of the cached one, and does not
	 * store it back in the PDC session manager. Only technical errors are checked here; functional
	 * messages are left to the caller.
	 */
	public ExecuteProcessResponse retryInvoke(PDCAdapterParameters param, ExecuteProcessRequest processRequest) {

		ExecuteProcessResponse processResponse = null;
		String sessionId;
		
		sessionId = this.createNewPdcSessionIdFromSessionManager(param);
		
		processRequest.setSessionId(sessionId);
		
		//Invoca o processo
		if (param.getPdcConnector() != null) {
			
			processResponse = param.getPdcConnector().executeProcess(processRequest);
			
			if (processResponse == null) {
				throw new PdcAdapterTechnicalException(param.getProcessName(), "adapter.PdcA0003", "Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			}
			
			this.checkingTechnicalExceptions(param, processResponse);
			
		} else {
			throw new PdcConnectorException(param.getProcessName(), "adapter.PdcA0010", "Erro ao tentar conectar com o PDC. Conector não está definido.");
		}
		return processResponse;

	}

	public void checkSession(PDCAdapterParameters param, boolean newIsPDCSessionIdNeeded) {
	  	// getPdcSessionIdFromSessionManager creates and caches an id when none exists, so the
	  	// check below fires only when that creation itself returned null.
	  	String sessionID = getPdcSessionIdFromSessionManager(param) ;

		if (sessionID == null && newIsPDCSessionIdNeeded && newIsPDCSessionIdNeeded) {
			throw new SessionNotFoundException(param.getProcessName(), "adapter.PdcA0001", "Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
		}
	}


	/**
	 * Only messages whose severity is 0 count. The first one carrying the session-expired code
	 * throws at once and discards any functional exceptions already built. Each other message
	 * becomes an exception that wraps the previous one, so the exception thrown is the last such
	 * message. Its cause chain runs back to the first. Example: A(severity 0), B(severity 1),
	 * C(severity 0) throws C with cause A. List entries that are not ExecuteProcessResponseMessage
	 * are skipped.
	 */
	protected void checkingFunctionalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws PdcAdapterSessionException {
		if (processResponse.getProcessMessages() != null && processResponse.getProcessMessages().size() > 0) {
		    PdcAdapterFunctionalException exceptionBase = null;
			PdcAdapterFunctionalException previousExceptionBase = null;
			for (int i = 0; i < processResponse.getProcessMessages().size(); i++) {
				if (processResponse.getProcessMessages().get(i) instanceof ExecuteProcessResponseMessage) {
					ExecuteProcessResponseMessage prMessage = (ExecuteProcessResponseMessage)processResponse.getProcessMessages().get(i);
					if (prMessage.getSeverity() == 0) {
					    if (isSessionExpiredError(prMessage.getCode())) {
					        throw new PdcAdapterSessionException(prMessage.getCode(), prMessage.getMessage());
					    } else {
					        exceptionBase = new PdcAdapterFunctionalException(param.getProcessName(), prMessage.getCode(), prMessage.getMessage(), previousExceptionBase);
		                    previousExceptionBase = exceptionBase;
					    }
					}
				}
			}
			if (exceptionBase != null) {
				throw exceptionBase;
			}
		}
	}
	
	private boolean isSessionExpiredError(String errorCode) {
	    // Exact match on a single code; a null code is never a match.
	    return "FRWK0003".equals(errorCode);
	}
	
    /**
     * Records whether the server has more data, and marks the bean to generate a new operation id.
     * Pagination is turned off, so createHeader resets the pagination bean on the next request
     * unless pagination is enabled again. The pending next direction is moved into the last
     * direction before being cleared; reversing those two steps would lose it.
     * configureHasMoreData then works from the updated fields, and the bean is written back under
     * the same state id.
     */
    protected void updatePdcPaginationInSessionManager(PDCAdapterParameters param, boolean pdcMoreData) {
        AWBPaginationState lastPage = null;
        PDCDataBean pdcDataBean = this.getPdcSessionManager().getPDCDataBean(param.getStateID(), param.isKeepState());
        PDCPaginationBean pagBean = pdcDataBean.getPdcPaginationBean();
        pagBean.setMoreData(pdcMoreData);
        pdcDataBean.setGenerateOperationId(true);
        pdcDataBean.setProcessWithPagination(false);
        lastPage = pagBean.getNextPageDirection();
        pagBean.setLastPageDirection(lastPage);
        pagBean.setNextPageDirection(null);

        pagBean.configureHasMoreData();

        pdcDataBean.setPdcPaginationBean(pagBean);
        this.getPdcSessionManager().setPDCDataBean(param.getStateID(), pdcDataBean);
    }

	/**
	 * Only responses flagged as errors are inspected. Cause text keeps each String cause with its
	 * position in the list, counting non-String entries too. Example: causes ["a", 5, "b"] give "
	 * Cause 0:a Cause 2:b".
	 */
	public void checkingTechnicalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws SessionCreateException, PdcAdapterTechnicalException  {
		if (processResponse.isError()) {
			String causesMessage = "";

			if (processResponse.getErrorCauses() != null) {
				for (int i = 0; i < processResponse.getErrorCauses().size(); i++) {
					if (processResponse.getErrorCauses().get(i) instanceof String)
						causesMessage = new StringBuilder(causesMessage).append(" Cause ").append(i).append(":").append((String)processResponse.getErrorCauses().get(i)).toString();
				}
			}
			
			// The session-recreate and login-required exceptions carry only the server message.
			// Every other error code becomes a PdcAdapterTechnicalException that keeps the server
			// code and wraps the gathered cause text in a plain Exception.
			if (isSessionRecreateError(processResponse.getErrorCode())) {
				throw new SessionCreateException(param.getProcessName(), "adapter.PdcA0011", processResponse.getErrorMessage());
			} else if (isLoginRequiredError(processResponse.getErrorCode())) {
				throw new SessionNotFoundException(param.getProcessName(), "adapter.PdcA0001", new StringBuilder("Sessão do PDC não existente no Gestor de Sessão ... redirecionando para o Login.").append(processResponse.getErrorMessage()).toString());
			}

			throw new PdcAdapterTechnicalException(param.getProcessName(), processResponse.getErrorCode(), processResponse.getErrorMessage(), new Exception(causesMessage));

		}

	}

	/**
	 * A null header changes nothing, not even pagination.
	 */
	public void handleReponseHeader(PDCAdapterParameters param, ExecuteProcessResponseHeader responseHeader) {
		PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		PDCSessionState state = pdcSessionManager.querySessionState(param.getStateID());
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();

		if (responseHeader != null) {

			Properties properties = responseHeader.getProperties();
			String fwoChildSessionID = null;
			if (properties != null) {
				// When the FWO.LIST.PROTOCOLS key is absent or blank, getProtocolsFromHeader
				// returns null and null is stored as the protocol list.
				setProtocolsInSessionManager(getProtocolsFromHeader(properties));
				fwoChildSessionID = properties.getProperty("FWO.SESSION.CHILD.ID");
			}
			// With no child session id, the response belongs to the father session, so a non-empty
			// ticket replaces the father's ticket.
			if (fwoChildSessionID == null || fwoChildSessionID.trim().equals("")) {
				if (responseHeader.getTicket() != null && !responseHeader.getTicket().equals("")) {
					fatherSession.setTicket(responseHeader.getTicket());
					pdcSessionManager.setFatherSession(fatherSession);
				}
			} else {
				// The first child response records the child id and ticket and moves the state to
				// CHILD_SESSION_STABLE. From then on createHeader sends that child id and ticket.
				// In any other state the child id is ignored.
				switch (state) {
					case  OPENING_CHILD_SESSION: {
						//primeira resposta de uma sessão filha
						pdcDatabean.setPdcChildSessionID(fwoChildSessionID);
						if ( responseHeader.getTicket() != null && !responseHeader.getTicket().equals("")) { 
							pdcDatabean.setTicket(responseHeader.getTicket());
						}
						pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
						pdcSessionManager.changeSessionState(param.getStateID(), PDCSessionState.CHILD_SESSION_STABLE);
						break;
					}
					case  CHILD_SESSION_STABLE: {
						//respostas seguintes de uma sessão filha
						
						if (!fwoChildSessionID.equals(pdcDatabean.getPdcChildSessionID())) {
							// A mismatched child id is only logged; the bean is still updated with
							// the new ticket.
							getLogger().debug(this, "Sessão filha nao confere"); 
						}
						if ( responseHeader.getTicket() != null && !responseHeader.getTicket().equals("")) {
							//passar o ticket para a sessão filha
							pdcDatabean.setTicket(responseHeader.getTicket());
						}
						pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
						break;
					}
					default:
						break;
				}
			}
			
			// Runs for every non-null header, whichever session branch was taken.
			updatePdcPaginationInSessionManager(param, responseHeader.isMoreData());
			
		}

	}
	
    public void handleInputStream(PDCAdapterParameters param, ExecuteProcessResponse response) {
        PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
        // Overwrites any streams stored earlier for this state id under the "inputStreams" key.
        pdcDatabean.setParamMap("inputStreams", response.getInputStreams());
        pdcSessionManager.setPDCDataBean(param.getStateID(), pdcDatabean);
    }		
	

	public void logResult(ExecuteProcessRequest processRequest, ExecuteProcessResponse processResponse) {
		StringBuffer debugInfoMessage = null;

		// The message is built only when debug is enabled; the ticket goes through maskTicket.
		if (getLogger().isDebugEnabled(this)) {
			debugInfoMessage = new StringBuffer();
			debugInfoMessage.append(new StringBuilder().append("A execução do processo: ").append(processRequest.getProcessName()).append(" foi realizado corretamente. \n ").toString());
			debugInfoMessage.append(new StringBuilder().append("SessionPDC: ").append(processResponse.getSessionId()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("MoreData: ").append(processResponse.getHeader().isMoreData()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Ticket: ").append(maskTicket(processResponse.getHeader().getTicket())).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Resultado: ").append(processResponse.getProcessResponse()).toString());

			getLogger().debug(this, debugInfoMessage.toString());
		}

	}

	// O ticket de autenticação não deve aparecer no log.
	private static String maskTicket(String ticket) {
		// Any non-null ticket, even an empty one, is logged as "****". Null stays null, so the log
		// still shows whether a ticket was present.
		return ticket == null ? null : "****";
	}

	protected void setProtocolsInSessionManager(List protocols) {
		this.getSessionManager().setProtocols(protocols);
	}

	/**
	 * Splits the comma list and keeps each entry up to its first '-'. Example: "AB-1,CD,EF-2-3"
	 * gives [AB, CD, EF]. Entries are not trimmed, so " CD" keeps its space. An entry starting
	 * with '-' becomes "". The method returns null, not an empty list, when the key is missing or
	 * its value is blank.
	 */
	protected List getProtocolsFromHeader(Properties properties) {
		List protocols = null;
		if (properties != null) {
			if (properties.containsKey("FWO.LIST.PROTOCOLS")) {
				String strProtocols = properties.getProperty("FWO.LIST.PROTOCOLS");
				if (strProtocols != null && !strProtocols.trim().equals("")) {
					String[] arrProtocols = strProtocols.split(",");
					protocols = new ArrayList();
					for (int i=0; i < arrProtocols.length; i++) {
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
		}
		return protocols;
	}

	private boolean isLoginRequiredError(String errorCode) {
		// Linear scan with case-sensitive equality against the configured codes.
		for(int i = 0, n = codeErrorsLoginRequired.length; i < n; i++) {
			if (errorCode.equals(codeErrorsLoginRequired[i])) {
				return true;
			}
		}
		return false;
	}

	private boolean isSessionRecreateError(String errorCode) {
		for(int i = 0, n = codeErrorsSessionRecreate.length; i < n; i++) {
			if (errorCode.equals(codeErrorsSessionRecreate[i])) {
				return true;
			}
		}
		return false;
	}

	
	
	
	/**
	 * Only runs the call and rejects a null response or a missing connector; error flags and
	 * messages are not examined here, so the check methods must follow.
	 */
	public ExecuteProcessResponse executeProcess(PDCAdapterParameters param, ExecuteProcessRequest processRequest) throws PdcConnectorException {
		ExecuteProcessResponse processResponse = null;
		long tempo = 0;
		if (param.getPdcConnector() != null) {
			if (getLogger().isDebugEnabled(this)) {
				getLogger().debug(this, "Início da execução do processo...");
				// Timing is taken only when debug is on, as the difference of two wall-clock
				// readings in milliseconds.
				tempo = new Date().getTime();
				processResponse = param.getPdcConnector().executeProcess(processRequest);
				tempo = new Date().getTime() - tempo;
				
				getLogger().debug(this, "Fim da execução do processo.");
				getLogger().debug(this, new StringBuilder("Tempo de execução do processo: ").append(tempo).toString());
			} else {
				processResponse = param.getPdcConnector().executeProcess(processRequest);
			}
			if (processResponse == null) {
				getLogger().debug(this, "PROCESS RESPONSE is null");
				throw new PdcAdapterTechnicalException(param.getProcessName(), "adapter.PdcA0003", "Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			}
		} else {
			throw new PdcConnectorException(param.getProcessName(), "adapter.PdcA0010", "Erro ao tentar conectar com o PDC. Conector não está definido.");
		}
		return processResponse;
	}
	
	public ExecuteProcessRequest mappingRequest(PDCAdapterParameters param, String message) throws SessionNotFoundException {
		ExecuteProcessRequestHeader header = null;
		ExecuteProcessRequest processRequest = new ExecuteProcessRequest();
	    // Fetching the id may create and cache a new PDC session through the connector, even when
	    // the father-session check below then throws.
	    String session = this.getPdcSessionIdFromSessionManager(param);
	    if (session != null) {
	    	processRequest.setSessionId(session);
	    }
	    if (pdcSessionManager.getFatherSession() == null) {
			throw new SessionNotFoundException(param.getProcessName(), "adapter.PdcA0001", "Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
		}
	    
		// The header depends on this state id's PDCDataBean and session state, read from the PDC
		// session manager.
		header = createHeader(param);
		
		processRequest.setProcessName(param.getProcessName());
		processRequest.setProcessVersion(param.getProcessVersion());
		processRequest.setHeader(header);
		processRequest.setProcessRequest(message);
	    
		debugMappingRequest(param, processRequest);
		return processRequest;
	}

	/**
	 * Responsavel pelo trabalho de debug.
	 * 
	 * @param param
	 * @param processRequest
	 */
	public void debugMappingRequest(PDCAdapterParameters param, ExecuteProcessRequest processRequest) {
		// Reads the header's operation id, ticket and properties and the connector's toString, so
		// it expects a request built by mappingRequest.
		StringBuffer debugInfoMessage = new StringBuffer();
	
		// Debugando
		if (this.getLogger().isDebugEnabled(this)) {
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append(new StringBuilder().append("    Invocando o processo: ").append(param.getProcessName()).toString());
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append(new StringBuilder().append("Versão: ").append(processRequest.getProcessVersion()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("SessionPDC: ").append(processRequest.getSessionId()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("OperationId: ").append(processRequest.getHeader().getOperationId()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Ticket: ").append(maskTicket(processRequest.getHeader().getTicket())).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Flag página: ").append(processRequest.getHeader().getProperties().getProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", "")).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Connector: ").append(param.getPdcConnector().toString()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("Mensagem: ").append(processRequest.getProcessRequest()).append("\n ").toString());
			debugInfoMessage.append(new StringBuilder().append("KeepState: ").append((param.isKeepState() ? "Sim" : "Não")).toString());
			debugInfoMessage.append(new StringBuilder().append("StateID: ").append(param.isKeepState() ? param.getStateID() : "Somente Valido se KeepState = true").toString());
			debugInfoMessage.append("\n++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++\n ");					
			
			this.getLogger().debug(this, debugInfoMessage.toString());
		}
	
	}
	
	protected ExecuteProcessRequestHeader createHeader(PDCAdapterParameters param) {
		ExecuteProcessRequestHeader header = new ExecuteProcessRequestHeader();
		String operationId = null;
		Date localTime = null;
		PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
		PDCPaginationBean pagBean = null;

		// Without a PDCDataBean the header goes out empty: no operation id, no local time, no
		// ticket.
		if (pdcDatabean != null) {
		
			operationId = pdcDatabean.getOperationId();
			
			if (operationId == null) {
				// A bean with no operation id yet sends "0".
				operationId = "0";
			}
			
			header.setOperationId(operationId);
			
			localTime =  this.getSessionManager().getClientDate();
			// Prefers the client date kept by the session manager and falls back to the server's
			// current time.
			if (localTime == null) {
				header.setLocalTime(new Date());
			} else {
				header.setLocalTime(localTime);
			}

			pagBean = pdcDatabean.getPdcPaginationBean();
			
			// The page flag is sent only when pagination is enabled and a next direction is set.
			// Otherwise the pagination bean is reset and its next direction cleared, so a stale
			// direction cannot leak into a later request.
			if ( pdcDatabean.isProcessWithPagination() && pagBean != null && pagBean.getNextPageDirection() != null) {
				header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", pdcDatabean.getPdcPaginationBean().getNextPageDirection().getCode());
			} else {
				pdcDatabean.resetPdcPaginationBean();
				pdcDatabean.getPdcPaginationBean().setNextPageDirection(null);
			}
					
			montaRequestToSessionParallel(param, header);				
			
		}

		return header;
	}
	
	/**
	 * Fills the ticket and parallel-flow data from the state of this state id.
	 */
	private void montaRequestToSessionParallel(PDCAdapterParameters param, ExecuteProcessRequestHeader header) {
		String ticket = null;
		Assert.notNull(header, "O valor da variável 'header' não pode ser nulo.");
		PDCSessionState state = pdcSessionManager.querySessionState(param.getStateID());
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();

		switch (state) {
			// Opening a child session sends the parallel flag with the father's ticket (null
			// becomes empty) and no child id, since none has been received yet.
			case OPENING_CHILD_SESSION:
				header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
				ticket = fatherSession.getTicket();
				if (ticket == null) { ticket = ""; }
				header.setTicket(ticket);
				break;
			// A stable child session sends its own ticket and the child id that
			// handleReponseHeader stored in the bean.
			case CHILD_SESSION_STABLE:
				PDCDataBean bean = pdcSessionManager.getPDCDataBean(param.getStateID(), param.isKeepState());
				header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
				header.setTicket(bean.getTicket());
				header.setProperty("FWO.SESSION.CHILD.ID", bean.getPdcChildSessionID());
				break;
			// Work on the father session sends only the father's ticket, without the parallel
			// flag.
			case EXEC_ON_FATHER_SESSION:
				ticket = fatherSession.getTicket();
				if (ticket == null) { ticket = ""; }
				header.setTicket(ticket);
				break;
			// In any other state the header gets no ticket and no session properties.
			default:
				break;
		}
	}
	
	protected String getPdcSessionIdFromSessionManager(PDCAdapterParameters param) {
		String pdcId = pdcSessionManager.getPDCSessionID();
		// A blank id counts as missing. The new id is cached, so only the first call reaches the
		// connector until the id is cleared.
		if (pdcId == null || pdcId.trim().equalsIgnoreCase("")) {
			pdcId = createNewPdcSessionIdFromSessionManager(param);
			pdcSessionManager.setPDCSessionID(pdcId);
		}
		return pdcId;
	}

	protected String createNewPdcSessionIdFromSessionManager(PDCAdapterParameters param) {
		String pdcId = null;
		String productId = null;
		String languageId = null;

		// The HTTP session is enabled first because the product and language ids are read from it.
		if (!this.getSessionManager().isHttpSessionReady()) {
			this.getSessionManager().enableHttpSession();
		}
		productId = this.getSessionManager().getProductId();
		languageId = this.getSessionManager().getLanguageId();

		pdcId = createNewPDCSession(param, productId, languageId);
		return pdcId;
	}

	public String createNewPDCSession(PDCAdapterParameters param, String productoId, String lang) {

		NewSessionRequest newSessionRequest = new NewSessionRequest();
		newSessionRequest.setLanguage(lang);
		newSessionRequest.setProduct(productoId);
	
		// The request goes out with an empty session id.
		newSessionRequest.setSessionId("");
		NewSessionResponse newSessionResponse = param.getPdcConnector().newSession(newSessionRequest);
	
		//Logando um erro...
		if (newSessionResponse != null && ((newSessionResponse.getErrorCode() != null) || (newSessionResponse.getErrorMessage() != null))) {
			getLogger().warn(this, new StringBuilder().append("Erro ao criar uma sessão para o Produto: \"")
			                                       .append(productoId).append("\" e ")
			                                       .append("Linguagem: \"").append(lang)
			                                       .append("\" - Código de Erro: ").append(newSessionResponse.getErrorCode())
			                                       .append(", Descrição: ").append(newSessionResponse.getErrorMessage()).toString());
	
		}
	
		return newSessionResponse.getSessionId();
	
	}	

	public IPDCSessionManager getPdcSessionManager() {
		return pdcSessionManager;
	}

	public void setPdcSessionManager(IPDCSessionManager pdcSessionManager) {
		this.pdcSessionManager = pdcSessionManager;
	}

	public static ILogManager getLogger() {
		return logger;
	}

	public static void setLogger(ILogManager logger) {
		PDCAdapterController.logger = logger;
	}

	public ISessionManager getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(ISessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	public IObjectManager getObjectManager() {
		return objectManager;
	}

	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}

}
