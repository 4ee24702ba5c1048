package br.com.elnoza.web.aq.application.pdc.connector.base;

import br.com.elnoza.pdc.controller.container.DeleteSessionRequest;
import br.com.elnoza.pdc.controller.container.DeleteSessionResponse;
import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.pdc.controller.container.NewSessionRequest;
import br.com.elnoza.pdc.controller.container.NewSessionResponse;
import br.com.elnoza.pdc.controller.wsdl.container.newSession.NewSessionRequestType;
import br.com.elnoza.pdc.controller.wsdl.container.newSession.NewSessionResponseType;
import br.com.elnoza.web.aq.application.pdc.connector.IController;

/*
 * Classe abstrata para implementar o ConnectorMock. Fornece como recursos básicos
 * algumas implementações básicas como :
 * 	propertiesFile : o nome do arquivo de propriedades para localizar os arquivos de 
 * 	mocks apropriados
 * 
 * 
 */
public abstract class BaseConnectorMockImpl implements IController {
	
	/**
	 * A session id has 15 characters, each a decimal digit from 0 to 9.
	 */
	private static final int SESSION_ID_SIZE = 15;
	private static final int SESSION_FACTOR_SIZE = 10;
	
	/**
	 * The properties file is looked up as a classpath resource, not as a filesystem path.
	 */
	private String propertiesFile = "controllerMock.properties";
	
	protected BaseConnectorMockImpl() {
		super();
	}

	
	public abstract ExecuteProcessResponse executeProcess(ExecuteProcessRequest request);
	
	/**
	 * Getter do Properties File. Atenção: Deve ser colocado no Class Path do sistema
	 * para ser localizado. 
	 * 
	 * @return Nome do properties file
	 */
	public String getPropertiesFile() {
		return propertiesFile;
	}

	public void setPropertiesFile(String pPropertiesFile) {
		this.propertiesFile = pPropertiesFile;
	}
	
	/**
	 * Final, so the mock always makes a random id and the request is ignored. Nothing records the
	 * id, so later calls never check it.
	 */
	public final NewSessionResponse newSession(NewSessionRequest pRequest) {
		
		NewSessionResponse resp = new NewSessionResponse ();
		
		// Gera o Id da Sessão randomicamente - Esse ID só funcionaria 1 vez
		// somente para testes ...
		resp.setSessionId(generateSessionId());
		
		
		return resp;
	}

	/**
	 * WSDL-typed overload with the same random-id behaviour.
	 */
	public final NewSessionResponseType newSession(
			NewSessionRequestType pRequest) {
		
		NewSessionResponseType resp = new NewSessionResponseType ();
		
		// Gera o Id da Sessão randomicamente - Esse ID só funcionaria 1 vez
		// somente para testes ...
		resp.setSessionId(generateSessionId());
		
		
		return resp;
	}

	/**
	 * Deletion is only echoed. The id that came in is returned and no state changes.
	 */
	public final DeleteSessionResponse deleteSession(DeleteSessionRequest pRequest) {
		
		DeleteSessionResponse resp = new DeleteSessionResponse();
		resp.setSessionId(pRequest.getSessionId());
		
		return resp;
	}
	
	
	/**
	 * Gera o Id da Sessão randomicamente
	 */
	protected String generateSessionId () {
		
		// Math.random() is in [0,1), so floor(x*10) is in 0..9. An example id is
		// "048213957730166". Leading zeros are kept, and ids are not guaranteed unique.
		StringBuffer sbf = new StringBuffer ();
		
		for (int i = 0; i < SESSION_ID_SIZE; i++) {
			sbf.append (String.valueOf((int)Math.floor(Math.random() * SESSION_FACTOR_SIZE)));
		}
		
		return sbf.toString();
	}
	
	


}
