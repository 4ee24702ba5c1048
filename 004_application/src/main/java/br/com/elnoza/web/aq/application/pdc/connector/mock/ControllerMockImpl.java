package br.com.elnoza.web.aq.application.pdc.connector.mock;

import br.com.elnoza.pdc.controller.container.ExecuteProcessRequest;
import br.com.elnoza.pdc.controller.container.ExecuteProcessResponse;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterTechnicalException;
import br.com.elnoza.web.aq.application.pdc.adapter.utils.IOUtils;
import br.com.elnoza.web.aq.application.pdc.adapter.utils.StringUtils;
import br.com.elnoza.web.aq.application.pdc.connector.base.BaseConnectorMockImpl;

import java.io.InputStreamReader;
import java.util.Properties;

public class ControllerMockImpl extends BaseConnectorMockImpl {
	
	private MockComparator comparator = null;

	
	protected ControllerMockImpl() {
		super();
		comparator = new MockComparator() ;

	}

	
	/*
	 * (non-Javadoc)
	 * @see br.com.elnoza.web.aq.application.pdc.connector.IController#executeProcess(br.com.elnoza.pdc.controller.container.ExecuteProcessRequest)
	 */
	public ExecuteProcessResponse executeProcess(ExecuteProcessRequest request) {
		
		ExecuteProcessResponse response = new ExecuteProcessResponse();
		
		// Parameters are checked in the public method. After an error is set, execution still goes
		// on, and a later step may overwrite the error code.
		String processName = request.getProcessName();
		String processVersion = request.getProcessVersion();
		String processMessage = request.getProcessRequest();
		
		
		// Verificando se há erro de parametros passados incorretamente
		if (StringUtils.isEmpty(processName) || StringUtils.isEmpty(processVersion) || StringUtils.isEmpty(processMessage)) {
			response.setErrorCode ("PDC_EN003");
			response.setErrorMessage ("Parâmetros de entrada inválidos.");
		}
		
		// Coloca a sessionId - esse campo geralmente é ignorado
		response.setSessionId(request.getSessionId());

		// Executa o mock e seta a resposta (Pode ocorrer um erro de Adapter)
		response.setProcessResponse (executeProcess(request, response));
		
		return response;
		
	}


	/*
	 * Lê o XML de mock configurado para o processo e extrai a resposta correspondente
	 */
	private String executeProcess(ExecuteProcessRequest request, ExecuteProcessResponse response) {
		
		String processName = request.getProcessName();
		
		String result = null;
		Properties props = new Properties ();
		
		try {
			// Everything in this try, including the empty-path check, is caught below and rethrown
			// with the "properties file not found" message.
			props.load (getClass().getClassLoader().getResourceAsStream(getPropertiesFile()));
			if (StringUtils.isEmpty(getXMLPath(request, props))) {
	            throw new PdcAdapterTechnicalException (processName, "adapter.PdcA0003", "Erro ao conectar com o PDC.");
			}
		} catch (Throwable error) {
			throw new PdcAdapterTechnicalException (processName, "adapter.PdcA0003", "Erro ao conectar com o PDC. Não é possível encontrar o arquivo de propriedades para este conector.");
		}
		
		try {
			// A missing resource gives a null stream. The exception that follows is reported as
			// PDC_RP004.
			InputStreamReader reader = new InputStreamReader (getClass().getClassLoader().getResourceAsStream(getXMLPath(request, props)));
			result = IOUtils.toString(reader);
			
			if (reader != null){
				try{
					reader.close();
				}
				catch(Exception e){
					reader = null;
				}
			}
			
			// New-format mock files hold several transactions, and the one that matches is picked
			// out. Old-format files are returned whole as the response.
			if (comparator.isNewMockProcessXML (result)) {
				result = comparator.extractResponse (request, result);
			} 
			
			// An empty result after extraction, for example when nothing matched and the default
			// is missing, is reported as PDC_EN003.
			if (StringUtils.isEmpty(result)) {
				response.setErrorCode ("PDC_EN003");
				response.setErrorMessage ("Parâmetros de entrada inválidos.");
			} 
			
		} catch (Throwable e) {
			response.setErrorCode ("PDC_RP004");
			response.setErrorMessage ("Versão de processo inválido.");
		}
		
		return result;
	}
	
	/**
	 * Localiza no properties o caminho do XML de mock do processo
	 * 
	 * @param request
	 * @param properties
	 * @return caminho do XML de mock
	 */
	private String getXMLPath(ExecuteProcessRequest request, Properties properties) {
		
		String processName = request.getProcessName();
		String processVersion = request.getProcessVersion();
		
		// For process "a.B" version "1", the key is "a.B_1". Only the name is trimmed. A null name
		// or version throws, and the caller reports that as the properties error.
		String key = processName.trim().concat(MockConstants.PROPERTIES_KEY_SEPARATOR).concat(processVersion);
			
		// Tentando encontrar a chave com a versão. Formato : <processName>_<processVersion>
		if (properties.containsKey(key)) {
			return properties.getProperty (key);
		}
		
		// Não encontrando localiza a chave padrão. Formato: <processName>
		return properties.getProperty(processName);
	
	}

}
