package br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequestHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseHeader;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponseMessage;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.web.aq.application.adapter.controller.SSOImpl.FrwkInfo;
import br.com.elnoza.web.aq.application.adapter.sso.sharedata.AdapterSSOUtils;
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
import br.com.elnoza.web.aq.application.propertyPlaceHolder.AWBPlaceholderConfigurer;
import br.com.elnoza.web.aq.application.session.ISessionManager;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationDataState;
import br.com.elnoza.web.aq.application.session.bean.AWBPaginationSessionState;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.springframework.util.Assert;

import com.google.gson.Gson;

/**
 * The Class PDCAdapterSSOController.
 */
public class PDCAdapterSSOController implements IPDCAdapterController {
	/** The pdc session manager. */
	private IPDCSessionManager pdcSessionManager = null;
	/** Session Manager*/
	private ISessionManager sessionManager = null;
	/** Object manager */
	private IObjectManager objectManager = null;
	/** Indica qual o erro que indica a falta de autenticacao do usuario
	 * */
	private String[] codeErrorsLoginRequired ={"2010"};
	
	/**
	 * Process de login na solucao de SSO
	 */
	private  String loginProcess = null;
	
	/**
	 * Classe utilizada para compatilhar sessao com sistemas externos
	 */
	private String sharePDCDataImpl = null;
	
	/**
	 * Implementacao da interface de compartilhamento de dados da sessao do pdc
	 */
	private ISharePDCData sharePDCData = null;
	
	/**
	 * Tempo de vida do dado compartilhado da sessao PDC (TTL)
	 */
	private Long sharePDCDataTTL = null;
	
	/** Indica quais erros exigem a recriacao da sessao
	 * */
	private String[] codeErrorsSessionRecreate ={"4030", "4020" , "4010"};

	/** The logger. */
	private static ILogManager logger = null;
	
	/** Estatisticas do login ao PDC */
	private IAdapterBasePdcStatistics adapterBasePdc = null ;
	
	/**
	 * Instantiates a new pDC adapter controller.
	 */
	public PDCAdapterSSOController() {
		super();
		this.sessionManager = BradescoCommonServiceFactory.getSessionManager();
		this.objectManager =  BradescoCommonServiceFactory.getObjectManager();
		// The logger is static, so each new controller replaces it for all instances.
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	/** Oculta o valor do ticket nas mensagens de log. */
	private static String maskTicket(String ticket) {
		// A null ticket stays null, so logs still show whether a ticket was present, but never its
		// value or length.
		return ticket == null ? null : "****";
	}

	/**
	 * Resolve os dados de compartilhamento de sessao com sistemas externos
	 *
	 */
	public void resolveSSO() {
		logger.debug(this, "#LOGONPDC# <- resolveSSO: Tentando resolver sessão pai atraves dos dados compartilhados da solução de SSO");
		Object key = AdapterSSOUtils.getShareDataKey();
		// Any failure is only logged at debug level, and the father session then stays as it was.
		// A missing entry makes Gson return null, and the next line throws into the catch. Only
		// the PDC ID, ticket and FWO session ID are overwritten, and existing pagination is kept.
		sharePDCData =  getSharePDCData();
		logger.debug(this, "#LOGONPDC# <- resolveSSO: KEY = " + key );
		
		if (key != null && sharePDCData != null ) {
			try {
				FrwkInfo serialFather = new Gson().fromJson((String) sharePDCData.readPDCData(key), FrwkInfo.class);
				//Resolve a sessão pai
				PDCDataBean father = pdcSessionManager.getFatherSession();
				if (father == null) {
					father = new PDCDataBean();
				}
				father.setPdcId(serialFather.getPdcSessionId());
				father.setTicket(serialFather.getTicket());
				father.setFwoSessionID(serialFather.getFwoSessionId());
				pdcSessionManager.setFatherSession(father);
				
				logger.debug(this, "#LOGONPDC# <- resolveSSO: Dados de SSO Obtidos - KEY = " + key + " - PDC_ID = " +serialFather.getPdcSessionId() + " - TICKET = " + maskTicket(serialFather.getTicket()) );
			} catch (Exception e) {
				logger.debug(this, "#LOGONPDC# <- resolveSSO: Não foi possivel retornar dados de SSO - Ex: " + e.getMessage());
			}	
		}
	}

	/**
	 * Propaga os dados de compartilhamento de sessao com sistemas externos
	 */
	public void propagateSSO() {
		logger.debug(this, "#LOGONPDC# -> propagateSSO: Propagando os dados da sessão pai para a area de dados compartilhados da solução de SSO" );
		sharePDCData =  getSharePDCData();
		Object key = AdapterSSOUtils.getShareDataKey();
		logger.debug(this, "#LOGONPDC# -> propagateSSO: KEY = " + key );
		if (key != null && sharePDCData != null ) {
			try {
				// Armazena dados da sessao pai
				PDCDataBean fatherSession = pdcSessionManager.getFatherSession();	
				FrwkInfo spdb = new FrwkInfo();
				spdb.setPdcSessionId(fatherSession.getPdcId());				
				spdb.setFwoSessionId(fatherSession.getFwoSessionID());
				spdb.setTicket(fatherSession.getTicket());
				
				// This stores the same three fields as JSON, in the FrwkInfo shape that resolveSSO
				// reads back. Failures are only logged.
				sharePDCData.savePDCData(key, new Gson().toJson(spdb));
				
				
				logger.debug(this, "#LOGONPDC# -> propagateSSO: Dados de SSO Propagados - KEY = " + key + " - PDC_ID = " +spdb.getPdcSessionId() + " - TICKET = " + maskTicket(spdb.getTicket()) );
			} catch (Exception e) {
				logger.debug(this, "#LOGONPDC# <- propagateSSO: Não foi possivel retornar dados de SSO - Ex: " + e.getMessage());
			}	
		}
	}

	/**
 	* Deleta os dados armazenados da sessao PDC
 	*/
	public void logOff() {
		logger.debug(this, "#LOGONPDC# * logOff");
		
		//Deleta os dados na sessao WEB
		if(this.getPdcSessionManager() != null)
			this.getPdcSessionManager().deletePDCSession();
		
		//Deleta os dados compartilhados de SSO
		sharePDCData =  getSharePDCData();
		Object key = AdapterSSOUtils.getShareDataKey();
		if (key != null && sharePDCData != null ) {
			logger.debug(this, "#LOGONPDC# * logOff - Deletando dados da KEY = " + key );
			sharePDCData.deletePDCData(key);
		}
		
	}
	
	/**
	 * Realiza o login de forma automatica no PDC usando as credencias salvar na tabela de SSO pela primeira solução
	 */
	public void autoLogin() throws PdcAdapterSessionException{
		//Tenta resolver os dados de SSO 
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();
		// The shared data is read only when the father has no non-blank ticket. The father is then
		// read again, because resolveSSO may have replaced it.
		if (fatherSession == null  || (fatherSession != null && (fatherSession.getTicket() == null || fatherSession.getTicket().trim().equals("")))) {	
			resolveSSO();
		}
				
		fatherSession = pdcSessionManager.getFatherSession();	
		// Reauthentication runs only when there is still no ticket and the security manager allows
		// it. It bypasses the counting helper below, so no login statistic is recorded.
		if (
				( fatherSession == null  
					|| (fatherSession != null && (fatherSession.getTicket() == null || fatherSession.getTicket().trim().equals("")))
					)
				//Sem ticket valido, autentica no pdc se a reautenticacao estiver habilitada
				&& (BradescoCommonServiceFactory.getSecurityManager() != null &&  BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled() )){
			logger.debug(this, "#LOGONPDC# * autoLogin - Falha no login usando dados do SSO");
			logger.debug(this, "#LOGONPDC# * autoLogin - Autenticando pela primeira vez no PDC.");
			
			BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();
		}
	}
	
	/** Método auxiliar que realiza a efetiva autenticação para uso no check de coleta de métrica */
	private void reauthenticateOnPdc(){
		try{
			// Success and failure are counted around the call, and a failure is rethrown
			// unchanged.
			BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();
			getAdapterBasePdc().addAmountLoginFrwkSuccessful();
		}catch( RuntimeException e) {
			getAdapterBasePdc().addAmountLoginFrwkFail();
			throw e;
        }
	}	
	
	
	/**
	 * Realiza a reautenticacao do usuario usando as credenciais atuais 
	 * 
	 * @throws Exception the exception
	 */
	public void reauthenticate() throws Exception {
		try {
			if ( BradescoCommonServiceFactory.getSecurityManager() != null &&  BradescoCommonServiceFactory.getSecurityManager().isReauthenticationOnPdcEnabled() ){
				logger.debug(this, "#LOGONPDC# * reauthenticate - Tentando re-autenticar no PDC.");
				BradescoCommonServiceFactory.getSecurityManager().reauthenticateOnPdc();
			}
		}catch(Exception e) {
			throw e;
		}
	}

	/**
	 * Verifica se ocorrem erros tecnicos no processo.
	 * 
	 * @param param the param
	 * @param processResponse the process response
	 * 
	 * @throws PdcAdapterException the pdc adapter exception
	 */
	public void handleTechnicalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws PdcAdapterException {
		try {
			this.checkingTechnicalExceptions(param, processResponse);
		} catch (PdcAdapterException pdct) {        	
			if(this.getLogger().isDebugEnabled(this)) {
				this.getLogger().debug(this, "TECHNICAL EXCEPTION:" + pdct.getCode() + ";\n" + pdct.getMessage());
			}       		
			// Before rethrowing, pagination is reset with moreData false and zero calls, so a
			// failed page leaves no pending direction. The internal-error counter rises once per
			// failure.
			this.updatePdcPaginationInSessionManager(param, false, 0);
			getAdapterBasePdc().addAmountInternalError();
			throw pdct;
		}
	}

	/**
	 * Verifica erros funcionais nas mensagens de processo.
	 * 
	 * @param param the param
	 * @param processResponse the process response
	 * 
	 * @throws PdcAdapterException the pdc adapter exception
	 */
	public void handleFunctionalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse) throws PdcAdapterException{
		this.checkingFunctionalExceptions(param, processResponse);
	}

	/**
	 * Utiliza Session Manager para criar uma nova chamada para o
	 * PDC.
	 * 
	 * @param param the param
	 * @param processRequest the process request
	 * 
	 * @return the execute process response
	 */
	public ExecuteProcessResponse retryInvoke(PDCAdapterParameters param, ExecuteProcessRequest processRequest){
		ExecuteProcessResponse processResponse = null;
		// A fresh session is always created here. It is set only on this request and is not stored
		// in the PDC session manager. Only technical errors are checked on the retried response,
		// not functional ones.
		String sessionId = createNewPdcSessionIdFromSessionManager(param);
		
		//muda o pdcSessionId do request
		processRequest.setSessionId(sessionId);
		
		if (param.getPdcConnector() != null) {
			//Chamada efetiva do serviço no common.
			processResponse = param.getPdcConnector().executeProcess(processRequest);
			
			if(null == processResponse){
				getAdapterBasePdc().addAmountErrorByConnection();
				throw new PdcAdapterTechnicalException(param.getProcessName(),
						"adapter.PdcA0003",
						"Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			} 
			//Analisa se tem erros técnicos na resposta do PDC.
			this.checkingTechnicalExceptions(param, processResponse);
			
			//retorna o processResponse
			return processResponse;
			
		} else{
			getAdapterBasePdc().addAmountErrorByConnection();
			throw new PdcConnectorException(
					param.getProcessName(),
					"adapter.PdcA0010",
					"Erro ao tentar conectar com o PDC. Conector não está definido.");
		}
	}


	/**
	 * Verifica se o id da sessão do PDC existe 
	 * 
	 * @param param the param
	 * @param newIsPDCSessionIdNeeded indica se a sessão do PDC é obrigatória
	 */
	public void checkSession(PDCAdapterParameters param, boolean newIsPDCSessionIdNeeded) {
		
		// The session ID is created when missing, so this exception occurs only when creation
		// returned null and a session is required.
		String sessionID = this.getPdcSessionIdFromSessionManager(param);
	
		/* A situação de ter o SessionID como nulo só vai ser válida quando for informado no parâmetro 'newIsPDCSessionIdNeeded'
		 * igual a true*/
		if (sessionID == null && newIsPDCSessionIdNeeded && newIsPDCSessionIdNeeded){
			//Processo não executado corretamente, pois é necessária a sessão PDC.
			throw new SessionNotFoundException(
					param.getProcessName(),
					"adapter.PdcA0001",
					"Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
		}
	}

	/**
	 * Responsável por verificar se ocorreram exceções funcionais ( a partir 
	 * de alguma mensagem de erro de processo do PDC ).
	 * 
	 * @param param the param
	 * @param processResponse Interface responsavel pela resposta do PDC.
	 * 
	 * @throws PdcAdapterSessionException
	 */
	protected void checkingFunctionalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse)
			throws PdcAdapterSessionException{		
		
		PdcAdapterFunctionalException exceptionBase;
		// Only severity 0 messages count, and entries that are not ExecuteProcessResponseMessage
		// are skipped. A severity 0 "FRWK0003" throws the session exception at once, and errors
		// gathered before it are dropped.
		if (processResponse.getProcessMessages() != null && processResponse.getProcessMessages().size() > 0) {
			exceptionBase = null;
			PdcAdapterFunctionalException previousExceptionBase = null;
			for (int i = 0; i < processResponse.getProcessMessages().size(); i++) {
				if ( processResponse.getProcessMessages().get(i) instanceof ExecuteProcessResponseMessage) {
					ExecuteProcessResponseMessage prMessage = (ExecuteProcessResponseMessage) processResponse.getProcessMessages().get(i);
					// Severidade 0 indica erro.
					if (prMessage.getSeverity() == 0) {
						if(isSessionExpiredError(prMessage.getCode())) {
							throw new PdcAdapterSessionException(prMessage.getCode(), prMessage.getMessage());
						}
						
						// Each error wraps the previous one, so the exception thrown is the last
						// error and the earlier ones are its causes. For errors A then B, B is
						// thrown with A as its cause. The counter rises once per error message.
						exceptionBase = new PdcAdapterFunctionalException(param.getProcessName(),
										prMessage.getCode(),
										prMessage.getMessage(),
										previousExceptionBase);
						previousExceptionBase = exceptionBase;
						getAdapterBasePdc().addAmountInternalError();
					}
				}
			}
			//Lança exceção funcional.
			if (exceptionBase != null){
                throw exceptionBase;								
			}
		}
		
	}
	
	
	/** Método auxiliar que verifica se é um erro de sessão expirada. */
	private boolean isSessionExpiredError(String errorCode) {
		// Only the exact code "FRWK0003" is treated as an expired session.
		return "FRWK0003".equals(errorCode);
	}


	/**
	 * Responsável por atualizar estado da Sessão do PDC em relação ao uso 
	 * correto do flag
	 * 
	 * @param param the param
	 * @param pdcMoreData Indica se ainda possui mais dados.
	 * @param nCalls Numero de chamadas executadas.
	 */
	protected void updatePdcPaginationInSessionManager(PDCAdapterParameters param, boolean pdcMoreData, int nCalls) {		

		PDCDataBean pdcDataBean;
		
		//Configura boolean de mais dados da paginação: "PdcMoreData".
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
				
		AWBPaginationState lastPage = null;
		pdcDataBean = pdcSessionManager.getPDCDataBean(stateID, keepState);
		PDCPaginationBean pagBean = pdcDataBean.getPdcPaginationBean();
		
		pagBean.setMoreData(pdcMoreData);
		
		pdcDataBean.setGenerateOperationId(true);
		pdcDataBean.setProcessWithPagination(false);
		
		// The direction just requested becomes the last direction, and the next direction is
		// cleared. A later header sends no direction unless one is set again.
		lastPage = pagBean.getNextPageDirection();//anterior
		
		pagBean.setLastPageDirection(lastPage);
		pagBean.setNextPageDirection(null);//zero
		// This derives the left and right more-data flags, which are copied into the web state
		// below.
		pagBean.configureHasMoreData(nCalls);
		
		pdcDataBean.setPdcPaginationBean(pagBean);
		pdcSessionManager.setPDCDataBean(stateID, pdcDataBean);
		
		//se for a sessao simulada do pai atualiza a sessao pai atual
		if (stateID != null && stateID.equals("simulationFatherSession")) {
			PDCDataBean father = pdcSessionManager.getFatherSession();
			if (father != null) {
				PDCPaginationBean cpySimFatherSessionPagBean = new PDCPaginationBean();
				cpySimFatherSessionPagBean = pagBean.clone(cpySimFatherSessionPagBean);
				father.setPdcPaginationBean(cpySimFatherSessionPagBean);
				pdcSessionManager.setFatherSession(father);
			}
		}
		
		//Atualiza o estado de paginacao AWB com o stateID original da requisicao.
		stateID = null;
		if(param.isKeepState()){
			stateID = param.getStateID();
		}
		AWBPaginationDataState awbPaginationDataState = 
			AWBPaginationSessionState.getAWBPaginationDataState("pdc", stateID);
 		if(!pdcDataBean.isProcessWithPagination()) {
 			awbPaginationDataState = new AWBPaginationDataState();
 			awbPaginationDataState.setNextPageDirection(
 					AWBPaginationState.INITIALIZED_OPERATION);
 			awbPaginationDataState.setLastPageDirection(null);
 		} else {
 			awbPaginationDataState.setLastPageDirection(lastPage);
 			awbPaginationDataState.setNextPageDirection(null);
 		}
		awbPaginationDataState.setHasMoreDataLeft(
				pagBean.isHasMoreDataLeft());
		
		awbPaginationDataState.setHasMoreDataRight(
				pagBean.isHasMoreDataRight());
		
		AWBPaginationSessionState.setAWBPaginationDataState(
				"pdc", stateID, awbPaginationDataState);
	}

	/**
	 * Responsável por verificar se ocorreram exceções tecnicas a partir 
	 * de uma resposta tecnica do PDC e lançar a exceção correspondente.
	 * 
	 * @param param the param
	 * @param processResponse Interface responsavel pela resposta do PDC.
	 * 
	 * @throws SessionCreateException
	 * @throws PdcAdapterTechnicalException
	 */
	public void checkingTechnicalExceptions(PDCAdapterParameters param, ExecuteProcessResponse processResponse)
			throws SessionCreateException, PdcAdapterTechnicalException {	
		if (processResponse.isError()) {			
			
			String causesMessage = "";			
			
			if (processResponse.getErrorCauses() != null){
				// Only String causes are appended, but the index still counts skipped entries. For
				// causes ["x", 5, "y"] the text is " Cause 0:x Cause 2:y".
				for (int i = 0; i < processResponse.getErrorCauses().size(); i++) {
					if (processResponse.getErrorCauses().get(i) instanceof String){
						causesMessage += " Cause " + i + ":" + (String) processResponse.getErrorCauses().get(i);
					}
				}
			}
        	
			// Lança exceção apropriada a partir da resposta do PDC
			if (isSessionRecreateError(processResponse.getErrorCode())){
				throw new SessionCreateException(
						param.getProcessName(), "adapter.PdcA0011",
						processResponse.getErrorMessage());
			}
			else if (isLoginRequiredError(processResponse.getErrorCode())){
        		throw new SessionNotFoundException(param.getProcessName(),
                        "adapter.PdcA0001",
                        "Sessão do PDC não existente no Gestor de Sessão ... " +
                        "redirecionando para o Login." +
                        processResponse.getErrorMessage());
			} else {
        		throw new PdcAdapterTechnicalException(
                        param.getProcessName(),
                        processResponse.getErrorCode(),
                        processResponse.getErrorMessage(),
                        new Exception(causesMessage));
        	}
		}		
	}



	/**
	 * Responsável por tratar o ProcessResponseHeader salvando os atributos necessários na sessão do PDC.
	 * 
	 * @param param the param
	 * @param responseHeader the response header
	 * @param nCalls the n calls
	 */
	public void handleReponseHeader(PDCAdapterParameters param, ExecuteProcessResponseHeader responseHeader, int nCalls) {
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
		PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(stateID, keepState);
		PDCSessionState state = pdcSessionManager.querySessionState(stateID);
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();
		

		// Tratamento das informação que vem no Header...
		if (responseHeader != null){
			Properties properties = responseHeader.getProperties();
			
			String fwoChildSessionID = null;
			String sessionID = null;

                        
			//a propriedade FWO.LIST.PROTOCOLS indica a lista de protocolos/bases disponíveis para o error
			// deve ser gravado no session manager.. 
			
			if(properties != null) {
				//Atualiza lista de protocolos
				setProtocolsInSessionManager(getProtocolsFromHeader(properties));
				
				fwoChildSessionID = properties.getProperty("FWO.SESSION.CHILD.ID");
				
				sessionID = properties.getProperty("FWO.SESSION.ID");
				
			}
			
			
			
			// The state must not be null for this switch. While opening, the child ID is stored
			// and the state moves to CHILD_SESSION_STABLE. When stable, a different child ID is
			// only logged and the stored one is kept. A non-empty ticket replaces the stored
			// ticket in both states.
			if (fwoChildSessionID != null && !fwoChildSessionID.trim().equals("")){
				switch (state) {
					
					case OPENING_CHILD_SESSION:				
						pdcDatabean.setPdcChildSessionID(fwoChildSessionID);
						if(responseHeader.getTicket()!= null && !responseHeader.getTicket().equals("")){
							pdcDatabean.setTicket(responseHeader.getTicket());
						}
						pdcSessionManager.setPDCDataBean(stateID, pdcDatabean);
						pdcSessionManager.changeSessionState(stateID, PDCSessionState.CHILD_SESSION_STABLE);
						break;
					case CHILD_SESSION_STABLE:
						if (!fwoChildSessionID.equals(pdcDatabean.getPdcChildSessionID())){
							this.getLogger().debug(this, "Sessão filha nao confere");
						}
						if(responseHeader.getTicket()!= null && !responseHeader.getTicket().equals("")){
							pdcDatabean.setTicket(responseHeader.getTicket());
						}					
							
						pdcSessionManager.setPDCDataBean(stateID, pdcDatabean);					
						break;
					default:
						break;
				}
			} else if(responseHeader.getTicket() != null && ! responseHeader.getTicket().equals("")){
				// não existe id da sessao filha
				//armazena o ticket resolvido na sessao filha na sessao pai
				fatherSession.setTicket(responseHeader.getTicket());
				fatherSession.setFwoSessionID(sessionID);
				pdcSessionManager.setFatherSession(fatherSession);
				propagateSSO();
			}
			
			//Chama rotina auxiliar para atualização da PDCDataBean
			//no pdcSessionManager.
			this.updatePdcPaginationInSessionManager(param, responseHeader.isMoreData(), nCalls);
		}
	}
	
	/**
	 * Mapeia o PDCInputStream do ExecuteProcessResponse para o bean de dados do PDC.
	 * 
	 * @param param the param
	 * @param response the response
	 */
	public void handleInputStream(PDCAdapterParameters param, ExecuteProcessResponse response) {
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
		PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(stateID, keepState);
		
		// The response's input streams are stored on the bean of the resolved state, under the key
		// "inputStreams".
		pdcDatabean.setParamMap("inputStreams", response.getInputStreams());
		pdcSessionManager.setPDCDataBean(stateID, pdcDatabean);
	}
	
	/**
	 * Grava informações adicionais do ExecuteProcessRequest
	 * e ExecuteProcessResponse.
	 * 
	 * Observação: Somente para o serviço de execução de processos
	 * 
	 * @param processRequest the process request
	 * @param processResponse the process response
	 */
	public void logResult(ExecuteProcessRequest processRequest, ExecuteProcessResponse processResponse) {
		
		StringBuffer debugInfoMessage = null;
		
		if(this.getLogger().isDebugEnabled(this)) {
			
			debugInfoMessage = new StringBuffer();
			
			debugInfoMessage.append("A execução do processo: " + 
					processRequest.getProcessName()+ " foi realizado corretamente. \n ");
			debugInfoMessage.append("SessionPDC: " + processResponse.getSessionId() + "\n ");

			debugInfoMessage.append("SessionFWO: " + processResponse.getHeader().getProperties().getProperty("FWO.SESSION.ID") + 
									"\n ");

			debugInfoMessage.append("MoreData: " + processResponse.getHeader().isMoreData() + "\n ");
			debugInfoMessage.append("Ticket: " + maskTicket(processResponse.getHeader().getTicket()) + "\n ");
			
			String fwoChildSessionID = "";
			if (processResponse.getHeader().getProperties() != null){
				fwoChildSessionID = processResponse.getHeader().getProperties().getProperty("FWO.SESSION.CHILD.ID");
			}			
			debugInfoMessage.append("ID Sessão Filha: " + fwoChildSessionID + "\n ");

			debugInfoMessage.append("Resultado: " + processResponse.getProcessResponse());
			
			this.getLogger().debug(this, debugInfoMessage.toString());
		}
	}
		
	/**
	 * Metodo responsavel por atualizar a lista de protocolos na sessao
	 * 
	 * @param protocols
	 */
	protected void setProtocolsInSessionManager(List protocols) {
		this.getSessionManager().setProtocols(protocols);
	}
	
	/**
	 * Metodo que converte os protocolos String em uma lista
	 * 
	 * @param properties
	 * @return lista de protocolos
	 */
	protected List getProtocolsFromHeader(Properties properties) {
		// Each comma-separated entry keeps only the text before its first "-", and nothing is
		// trimmed. "A-1,B-2,C" gives [A, B, C] and "A, B" gives [A, " B"]. The result is null when
		// the key is missing or blank.
		List protocols = null;
		
		if (properties != null && properties.containsKey("FWO.LIST.PROTOCOLS")) {
			String strProtocols = properties.getProperty("FWO.LIST.PROTOCOLS");
			
			if(strProtocols != null && !strProtocols.trim().equals("")) {
				String arrProtocols[] = strProtocols.split(",");
				protocols = new ArrayList();
				String protocol, array[];				
				
				for (int i = 0; i < arrProtocols.length; i++) {
					protocol = arrProtocols[i];
					
					if (protocol != null) {
						array = protocol.split("-");
						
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
	
	/** Indica qual o erro que indica a falta de autenticacao do usuario
	 * */
	private boolean isLoginRequiredError(String errorCode){
		// Matching is exact and case-sensitive against the configured codes.
		for (int i = 0; i < codeErrorsLoginRequired.length; i++) {
			if (errorCode.equals(codeErrorsLoginRequired[i])){
				return true;
			}
		}
		return false;
		
	}
	
	/** Indica se o erro exige a recriacao da sessao
	 * */
	private boolean isSessionRecreateError(String errorCode){
		for (int i = 0; i < codeErrorsSessionRecreate.length; i++) {
			if (errorCode.equals(codeErrorsSessionRecreate[i])){
				return true;
			}
		}
		return false;
		
	}
	
	/**
	 * Chama a execucao do processo.
	 * 
	 * @param param the param
	 * @param processRequest the process request
	 * 
	 * @return the execute process response
	 * 
	 * @throws PdcConnectorException the pdc connector exception
	 */	
	public ExecuteProcessResponse executeProcess(PDCAdapterParameters param, ExecuteProcessRequest processRequest) throws PdcConnectorException {
		
		ExecuteProcessResponse processResponse = null;
		
		long tempo = 0;
		
		if (param.getPdcConnector() != null) {
			//Efetua a execução do processo.
			if(this.getLogger().isDebugEnabled(this)){
			//Se o log estiver no nível de DEBUG, então o tempo de execução do
			//serviço é armazenado utilizando também a partir das classes:
			//java.util.Date
				this.getLogger().debug(this, "Início da execução do processo...");
				// Elapsed time in milliseconds is measured only when debug logging is on.
				tempo = (new Date()).getTime();
				
				processResponse = param.getPdcConnector().executeProcess(processRequest);
				
				tempo = (new Date()).getTime()-tempo;
				this.getLogger().debug(this, "Fim da execução do processo.");
				this.getLogger().debug(this, "Tempo de execução do processo: " + tempo);
			}else{
				processResponse = param.getPdcConnector().executeProcess(processRequest);
			}
			
			// A null response counts as a connection error and is raised as a technical exception
			// with code adapter.PdcA0003.
			if(null == processResponse){
				this.getLogger().debug(this, "PROCESS RESPONSE is null");
				getAdapterBasePdc().addAmountErrorByConnection();
				throw new PdcAdapterTechnicalException(param.getProcessName(),
						"adapter.PdcA0003",
						"Erro no processResponse do PDC. Não pode ser encontrado o processResponse.");
			}
        	
        	return processResponse;
		} else{
			// A missing connector is also counted as a connection error.
			getAdapterBasePdc().addAmountErrorByConnection();
			throw new PdcConnectorException(
					param.getProcessName(),
					"adapter.PdcA0010",
					"Erro ao tentar conectar com o PDC. Conector não está definido.");
		}				
	}

	/**
	 * Monta os parametros para o request
	 * trata se necessario a operação de uma sessao filha
	 * 
	 * @param param the param
	 * @param message the message
	 * 
	 * @return the execute process request
	 * 
	 * @throws SessionNotFoundException the session not found exception
	 */
	public ExecuteProcessRequest mappingRequest(PDCAdapterParameters param, String message) throws SessionNotFoundException {
		
		ExecuteProcessRequestHeader header = null;
		
		ExecuteProcessRequest processRequest = new ExecuteProcessRequest();
		String session = this.getPdcSessionIdFromSessionManager(param);
		
		if (session != null) {
			processRequest.setSessionId(session);
		}

		// The session ID above is resolved first, so a PDC session may already have been created
		// when this check fails for lack of a father session.
		if (pdcSessionManager.getFatherSession() == null){
			//não existe autenticacao de login na solucao para ser utilizada
			//Processo não executado corretamente, pois é necessária a sessão PDC.
			throw new SessionNotFoundException(param.getProcessName(),
					"adapter.PdcA0001",
					"Não existe sessão do PDC no Gestor de Sessão ... redirecionando para o Login");
		}
				
		
		//prepara o header do processo
		header = createHeader(param);
		
		processRequest.setProcessName(param.getProcessName());
		processRequest.setProcessVersion(param.getProcessVersion());
		processRequest.setHeader(header);
		processRequest.setProcessRequest(message);

		debugMappingRequest(param, processRequest);
		
		return processRequest;
	}

	/**
	 * Mapeia as configurações para o debug de uma request 
	 * 
	 * @param param the param
	 * @param processRequest the process request
	 */
	public void debugMappingRequest(PDCAdapterParameters param, ExecuteProcessRequest processRequest) {
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
		
		StringBuffer  debugInfoMessage = new StringBuffer();
				
		if(this.getLogger().isDebugEnabled(this)) { //Escreve log em debug.
			
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append("    Invocando o processo: " + param.getProcessName());
			debugInfoMessage.append("\n*************************************************************\n ");
			debugInfoMessage.append("Versão: " + processRequest.getProcessVersion() + "\n ");
			debugInfoMessage.append("SessionPDC: " + processRequest.getSessionId() + "\n ");
			
			// This logs the FWO session ID that createHeader placed in the header.
			debugInfoMessage.append("SessionFWO: " + processRequest.getHeader().getProperties().getProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-CIDTFD-SESS") + 
									"\n ");
			
			
			debugInfoMessage.append("OperationId: " + processRequest.getHeader().getOperationId() + "\n ");
			debugInfoMessage.append("Ticket: " + maskTicket(processRequest.getHeader().getTicket()) + "\n ");
			
			if (processRequest.getHeader().getProperties() != null){
				debugInfoMessage.append("Flag página: " + processRequest.getHeader().getProperties().getProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", "") + "\n ");
			}
			
			debugInfoMessage.append("Connector: " + param.getPdcConnector().toString() + "\n ");
			debugInfoMessage.append("Mensagem: " + processRequest.getProcessRequest() + "\n ");
			
			debugInfoMessage.append("KeepState: " + (keepState.booleanValue() ? "Sim" : "Não") + "\n ");
			debugInfoMessage.append("StateID: " + (keepState.booleanValue() ? stateID : "Somente Valido se KeepState = true") + "\n ");
			
			String idChildSession = "";
			if (processRequest.getHeader().getProperties() != null){
				idChildSession = processRequest.getHeader().getProperties().getProperty("FWO.SESSION.CHILD.ID");
			}
			
			String useParallelFlow = "";
			if (processRequest.getHeader().getProperties() != null){
				useParallelFlow = processRequest.getHeader().getProperties().getProperty("FWO.FLUXO.PARALLEL.ID");
			}
			debugInfoMessage.append("ID Sessão Filha: " + idChildSession + "\n ");
			debugInfoMessage.append("PDC use solução fluxo paralelo: " + useParallelFlow + "\n ");
			
			debugInfoMessage.append("\n++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++\n ");
			
			this.getLogger().debug(this, debugInfoMessage.toString());
		}
	}
	
	/**
	 * Define qual o stateID que deve ser utilizado para a operacao
	 * no pdc WA
	 * 
	 * @param param
	 * @return stateID e keepState resolvidos
	 */
	public Object[] resolveStateID(PDCAdapterParameters param){
		// The result is a two-slot array: [0] is the String stateID and [1] is the Boolean
		// keepState. Every caller casts by position, so the order must not change.
		Object retVal[] = new Object[2]; 
		String stateID = param.getStateID();
		Boolean keepState = param.isKeepState();
		
		boolean isLoginProcess = false;
		// The process name must not be null. If loginProcess was never set, no process counts as
		// the login process and every call without keepState goes to the simulated session.
		if (param.getProcessName().equals(this.loginProcess)){
			isLoginProcess = true;
			logger.debug(this, "#LOGONPDC# [ ] resolveStateID - é o processo de login. será executado na sessão pai");
		}
		//Sessão simulada
		if (!isLoginProcess && !param.isKeepState()){
			// se nao for o processo de login, o processo é executado na sessao filha que simula a sessao pai
			stateID = "simulationFatherSession";
			keepState = true;
			logger.debug(this, "#LOGONPDC# [X] resolveStateID - o processo vai ser executado na filha que simula o pai");
		}
		
		retVal[0] = stateID;
		retVal[1] = keepState;
		return retVal;
	}
	
	/**
	 * Monta o header para ser enviado para o pdc de acordo com 
	 * dados da sessao atual
	 * 
	 * @param param the param
	 * 
	 * @return the execute process request header
	 */
	protected ExecuteProcessRequestHeader createHeader(PDCAdapterParameters param) {
		
		ExecuteProcessRequestHeader header = new ExecuteProcessRequestHeader();
				
		String operationId = null;
		Date localTime = null;
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
		PDCDataBean pdcDatabean = pdcSessionManager.getPDCDataBean(stateID, keepState);
		
		//desconsidera a paginacao da sessao pai e carrega para a  sessao filha
		if (stateID != null && stateID.equals("simulationFatherSession")) {
			PDCDataBean father = pdcSessionManager.getFatherSession();
			if (father != null && father.isProcessWithPagination()) {
				//copia os dados de paginacao da sessao pai para a sessao de simulacao e reseta os dados da sessao pai
				father.setProcessWithPagination(false); // como o processo nao vai ser executado na sessao pai é efetuado o controle da propria sessao
				
				PDCPaginationBean fatherPagBean = father.getPdcPaginationBean();	
				if (fatherPagBean != null) {
					// informa a sessao de simulacao que devem ser geradas operacoes para efetuar a paginacao
					pdcDatabean.setProcessWithPagination(true);
					// Copia os dados da paginacao para a sessao de simulacao
					PDCPaginationBean simFatherSessionPagBean = new PDCPaginationBean();
					simFatherSessionPagBean = fatherPagBean.clone(simFatherSessionPagBean);
					simFatherSessionPagBean.setParent(pdcDatabean);
					pdcDatabean.setPdcPaginationBean(simFatherSessionPagBean);
					
					// Reseta os dados da paginacao da sessao pai
					father.setPdcPaginationBean(new PDCPaginationBean());
					pdcSessionManager.setFatherSession(father);
				}					
			}
		}
		
		
		PDCPaginationBean pagBean = null; 
		
		if(pdcDatabean != null) {
			//Seta operationId corrente na sessão.
			operationId = pdcDatabean.getOperationId();
			if(operationId == null){
				// A session without an operation ID sends "0".
				operationId = "0";
			}
			header.setOperationId(operationId);
		
			//Configura horario local do cliente.
			localTime = getSessionManager().getClientDate();
			// The server's current time is used when the session manager has no client date.
			if(localTime == null){
				header.setLocalTime(new java.util.Date());
			} else {
				header.setLocalTime(localTime);
			}
			
			//Configura Cidtfd do Correio, caso haja.
			String sID = null;				
			header.setProperty("FWO.SHARED.SESSION", "S");
			// The father session must exist here. mappingRequest checks for it before calling
			// createHeader.
			sID = pdcSessionManager.getFatherSession().getFwoSessionID();
			// The framework fields are sent only when the father has a non-blank FWO session ID.
			// Missing configuration falls back to "AUTOATENDIMENTO" and "E". The user ID is
			// written under two keys.
			if(sID != null && !"".equals(sID.trim())){
				AWBPlaceholderConfigurer dadosFrwk = (AWBPlaceholderConfigurer)  BradescoSpringUtils.getBeanById("applicationPropertyConfigurer");
				String  cidtfdPerif = dadosFrwk.getSwitchedProperties().getProperty("frwk.cidtfd.perif");
				String  tusuarSegrc = dadosFrwk.getSwitchedProperties().getProperty("frwk.tusuar.segrc");
				header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-CIDTFD-SESS" , sID);
				if(cidtfdPerif != null){
					header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-CIDTFD-PERIF" , cidtfdPerif);
				}else{
					header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-CIDTFD-PERIF" , "AUTOATENDIMENTO");
				}
				if(tusuarSegrc != null){
					header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-TUSUAR-SEGRC" , tusuarSegrc);
				}else{
					header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-TUSUAR-SEGRC" , "E");
				}
				String userId = BradescoCommonServiceFactory.getSecurityManager().getUserId();
				header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-CAUTEN-SEGRC" , userId);
				header.setProperty("ID-USUARIO", userId);
			}
				
			//Configura a versao da aplicacao e as quantidades de itens por pagina.
			if(param.getNumItensMF() != null && param.getNumItensWeb() != null){
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-VERSAO-APLIC", "001");
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-QTDE-REG-MAIN", param.getNumItensWeb().toString());
				header.setProperty("FRWKW090-BLOCO-ENTRADA.FRWKW090-QTDE-REG-PAG", param.getNumItensMF().toString());
			}	
			
			
			pagBean = pdcDatabean.getPdcPaginationBean();
			// A page direction is sent only while paginating with a pending direction. Otherwise
			// the bean's pagination is reset, so the call starts from a clean state.
			if(pdcDatabean.isProcessWithPagination() && (pagBean != null) && 
					pagBean.getNextPageDirection() != null) {
				//Configura direção da próxima página a ser consultada.
				header.setProperty("FRWKGL01-REGISTRO.FRWKGL01-BLOCO-ENTR-SAID.FRWKGL01-IFLUXO-DADOS", 
						pdcDatabean.getPdcPaginationBean().getNextPageDirection().getCode());
			}	
			else {
				pdcDatabean.resetPdcPaginationBean();
				pdcDatabean.getPdcPaginationBean().setNextPageDirection(null);
			}	
			
			// monta os dados relativos ao uso de fluxo paralelo atravez da solucao
			montaRequestToSessionParallel(param, header);				

		}			
		return header;
	}

	/**
	 * Monta o request de acordo com o tipo de sessao que ir ser utilizada
	 * 
	 * @param param the param
	 * @param header the header
	 */
	private void montaRequestToSessionParallel(PDCAdapterParameters param, ExecuteProcessRequestHeader header) {
		String stateID = null;
		Boolean keepState = null;
		Object[] logonPDCWA = resolveStateID(param);
		stateID = (String) logonPDCWA[0];
		keepState = (Boolean) logonPDCWA[1];
		// Assert.notNull throws IllegalArgumentException with this message when the header is
		// null.
		Assert.notNull(header, "O valor da variável 'header' não pode ser nulo.");
		
		String ticket = null;
		PDCSessionState state = pdcSessionManager.querySessionState(stateID);
    	PDCDataBean fatherSession = pdcSessionManager.getFatherSession();
    	
		// The state must not be null, since a switch on a null enum throws. Opening: parallel flag
		// plus the father's ticket. Stable child: the child's own ticket and child ID. Father: the
		// father's ticket only. A null father ticket is sent as "". Other states set no ticket.
		switch (state){
			case OPENING_CHILD_SESSION:
				header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
				ticket = fatherSession.getTicket();
				if (ticket == null){
					ticket = "";
				}
				header.setTicket(ticket);
				break;
			case CHILD_SESSION_STABLE:
				PDCDataBean bean = pdcSessionManager.getPDCDataBean(stateID, keepState);
				header.setProperty("FWO.FLUXO.PARALLEL.ID", "S");
				header.setTicket(bean.getTicket());
				header.setProperty("FWO.SESSION.CHILD.ID", bean.getPdcChildSessionID());
				break;
			case EXEC_ON_FATHER_SESSION:
				ticket = fatherSession.getTicket();
				if (ticket == null){
					ticket = "";
				}
				header.setTicket(ticket);
				break;
			default:
				break;
		}	
	}
	
	/**
	 * Pega o id da sessão do gestor de Sessão.
	 * 
	 * @param param the param
	 * 
	 * @return the pdc session id from session manager
	 */
	protected String getPdcSessionIdFromSessionManager(PDCAdapterParameters param){
		
			// The session ID is created on demand, and blank or whitespace-only IDs count as
			// missing. Callers such as checkSession and mappingRequest may open a new PDC session
			// as a side effect.
			String pdcId = pdcSessionManager.getPDCSessionID();
			
			// se a sessao ainda nao foi criada entao cria a mesma utilizando o common
			if(pdcId == null || pdcId.trim().equalsIgnoreCase("")){
				// The new ID is stored so later calls reuse it. A null result is stored too, and
				// the next call will try to create a session again.
				pdcId = this.createNewPdcSessionIdFromSessionManager(param);
				//seta o id retornado no gestor de sessão
				pdcSessionManager.setPDCSessionID(pdcId);
			}
			
			return pdcId;
	}
	
	/**
	 * Cria uma nova sessão via PDC Common Gateway, habilitando antes a sessão HTTP
	 * caso ainda não esteja pronta.
	 *
	 * @param param the param
	 * @return the string
	 */
	protected String createNewPdcSessionIdFromSessionManager(PDCAdapterParameters param){
		
		try{
			String pdcId = null;
			String productId = null;
			String languageId = null;
			
			// *****  Parâmetros default para criação da sessão com o PDC. **** //
			if(!getSessionManager().isHttpSessionReady()) {
				getSessionManager().enableHttpSession();
			}			
			productId = getSessionManager().getProductId();
			languageId = getSessionManager().getLanguageId();
			
			//prepara os dados e pede a sessão do pdc
			pdcId = this.createNewPDCSession(param, productId, languageId);	
			
			return pdcId;
		}catch(RuntimeException e){
			getAdapterBasePdc().addAmountErrorByConnection();
			throw e;
		}
	}
	
	/**
	 * Cria sessão do PDC por meio do conector.
	 *
	 * @param param the param
	 * @param productoId the producto id
	 * @param lang the lang
	 * @return the string
	 */
	public String createNewPDCSession(PDCAdapterParameters param, String productoId, String lang){
		NewSessionRequest newSessionRequest = new NewSessionRequest();
		newSessionRequest.setLanguage(lang);
		newSessionRequest.setProduct(productoId);
		newSessionRequest.setSessionId("");
		NewSessionResponse newSessionResponse = param.getPdcConnector().newSession(newSessionRequest);
		// An error code or message in the response is only logged at warn level. The session ID
		// from the same response is still returned.
		if (newSessionResponse != null && (newSessionResponse.getErrorCode() != null || newSessionResponse.getErrorMessage() != null) ) {     
			this.getLogger().warn(this, new StringBuilder("Erro ao criar uma sessão para o Produto: \"")
					.append(productoId).append("\" e ")
					.append("Linguagem: \"").append(lang).append("\" - Código de Erro: ")
					.append(newSessionResponse.getErrorCode()).append(", Descrição: ")
					.append(newSessionResponse.getErrorMessage()).toString());
		}
		
		return newSessionResponse.getSessionId();
	}

	/**
	 * @return the pdcSessionManager
	 */
	public IPDCSessionManager getPdcSessionManager() {
		return pdcSessionManager;
	}

	/**
	 * @param pdcSessionManager the pdcSessionManager to set
	 */
	public void setPdcSessionManager(IPDCSessionManager pdcSessionManager) {
		this.pdcSessionManager = pdcSessionManager;
	}

	

	/**
	 * Gets the logger.
	 * 
	 * @return the logger
	 */
	public static ILogManager getLogger() {
		return logger;
	}

	/**
	 * Sets the logger.
	 * 
	 * @param logger the logger to set
	 */
	public static void setLogger(ILogManager logger) {
		PDCAdapterSSOController.logger = logger;
	}

	/**
	 * @return the sessionManager
	 */
	public ISessionManager getSessionManager() {
		return sessionManager;
	}

	/**
	 * @param sessionManager the sessionManager to set
	 */
	public void setSessionManager(ISessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	/**
	 * @return the objectManager
	 */
	public IObjectManager getObjectManager() {
		return objectManager;
	}

	/**
	 * @param objectManager the objectManager to set
	 */
	public void setObjectManager(IObjectManager objectManager) {
		this.objectManager = objectManager;
	}

	public String getLoginProcess() {
		return loginProcess;
	}

	public void setLoginProcess(String loginProcess) {
		this.loginProcess = loginProcess;
	}

	/**
	 * @return the sharePDCDataImpl
	 */
	public String getSharePDCDataImpl() {
		return sharePDCDataImpl;
	}

	/**
	 * @param sharePDCDataImpl the sharePDCDataImpl to set
	 */
	public void setSharePDCDataImpl(String sharePDCDataImpl) {
		this.sharePDCDataImpl = sharePDCDataImpl;
	}

	/**
	 * @return the sharePDCData
	 */
	public ISharePDCData getSharePDCData() {
		
		// The implementation is created by reflection on first use, and the TTL is applied only at
		// that point. If creation fails, null is returned and logged at debug level, so the SSO
		// methods skip the shared store. The next call tries again.
		if (this.sharePDCData == null && this.sharePDCDataImpl != null) {
			Class cls;
			try {
				cls = Class.forName(this.sharePDCDataImpl);
				sharePDCData = (ISharePDCData) cls.newInstance();
				
				if (getSharePDCDataTTL() != null) {
					sharePDCData.setTTL(getSharePDCDataTTL());
				}
			} catch (ClassNotFoundException e) {
				logger.debug(this, "Não conseguiu instanciar a implementação do compartilhador de dados PDC. ");
			} catch (InstantiationException e) {
				logger.debug(this, "Não conseguiu instanciar a implementação do compartilhador de dados PDC. ");
			} catch (IllegalAccessException e) {
				logger.debug(this, "Não conseguiu instanciar a implementação do compartilhador de dados PDC. ");
			}
			
		}
		return sharePDCData;
	}

	/**
	 * @param sharePDCData the sharePDCData to set
	 */
	public void setSharePDCData(ISharePDCData sharePDCData) {
		this.sharePDCData = sharePDCData;
	}



	/**
	 * @return the sharePDCDataTTL
	 */
	public Long getSharePDCDataTTL() {
		return sharePDCDataTTL;
	}



	/**
	 * @param sharePDCDataTTL the sharePDCDataTTL to set
	 */
	public void setSharePDCDataTTL(Long sharePDCDataTTL) {
		this.sharePDCDataTTL = sharePDCDataTTL;
	}
	
	public IAdapterBasePdcStatistics getAdapterBasePdc() {
		// The mock statistics are used by default, so the counter calls never meet a null.
		if( adapterBasePdc == null ) {
			adapterBasePdc = new AdapterBasePdcStatisticsImplServiceMock();
		}
		return adapterBasePdc;
	}

	public void setAdapterBasePdc( IAdapterBasePdcStatistics adapterBasePdc ) {
		this.adapterBasePdc = adapterBasePdc;
	}
	
	public void setPaginationBean( PDCAdapterParameters param, PDCPaginationBean pb ) {
		String stateID = null;
		// With keepState true, resolveStateID returns the caller's stateID unchanged. Without
		// keepState, null is passed, so the simulation ID is never used here.
		if(param.isKeepState()){
			stateID = (String) resolveStateID(param)[0];
		}
		
		this.getPdcSessionManager().setPDCPaginationBean(pb, stateID);
	}

	public PDCPaginationBean getPaginationBean( PDCAdapterParameters param ) {
		String stateID = null;
		// This resolves the state ID the same way as setPaginationBean, so both read and write the
		// same pagination entry.
		if(param.isKeepState()){
			stateID = (String) resolveStateID(param)[0];
		}
		return this.getPdcSessionManager().getPDCPaginationBean(stateID);
	}
}
