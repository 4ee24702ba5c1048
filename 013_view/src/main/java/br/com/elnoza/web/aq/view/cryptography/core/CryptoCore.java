package br.com.elnoza.web.aq.view.cryptography.core;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.cryptography.core.config.CryptoConfiguration;
import br.com.elnoza.web.aq.view.cryptography.secure.aes.AesCtr;
import br.com.elnoza.web.aq.view.cryptography.secure.decryption.IDecryptFunction;
import br.com.elnoza.web.aq.view.cryptography.secure.jcryption.JCryption;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyPair;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A classe CryptoCore é a "alma" do plugin de criptografia.
 * Ela coordena o fluxo de criptografia.
 *
 */
public final class CryptoCore {
	
	public static final String CRYPTO_RESPONSE_ERROR = "Erro ao escrever a resposta em 'response'";
	public static final String CRYPTO_ENCRYPT_FUNCTION_ERROR = "Erro ao obter a função de criptografia";
	public static final String CRYPTO_DECRYPT_FUNCTION_ERROR = "Não foi possível instanciar a classe contendo a função de descriptografia";
	
	private static final String CONTENT_TYPE_TEXT = "text/javascript";
	private static final String SYSTEM_LINE_SEPARATOR = "line.separator";
	private static final String CRYPTO_ENCRYPTED_SEPARATOR = " ; ";
	private static final String CRYPTO_PARAMETER_KEY = "key";
	private static final String CRYPTO_KEY_PAIR = "RSAKeyPair";
	private static final String CRYPTO_RSA_EXPONENT = "e";
	private static final String CRYPTO_RSA_MODULUS = "n";
	private static final String CRYPTO_RSA_MAX_DIGITS = "maxdigits";
	private static final String CRYPTO_RSA_CHALLENGE = "challenge";
	private static final String CRYPTO_AES_KEY = "AESKey"; 
	private static final String CRYPTO_ENCRYPTED_DATA = "data";
	
	// Instância singleton da classe
	private static CryptoCore instance = null;
	
	// Objeto para manipular o Log do plugin
	private ILogManager logManager = null;
	
	/**
	 * Construtor da classe. Instancia um novo LogManager.
	 */
	private CryptoCore(){
		logManager = BradescoCommonServiceFactory.getLogManager();
	}
	
	/**
	 * Permite recuperar a instância singleton do objeto CryptoCore.
	 * @return CryptoCore com a instância do objeto de criptografia.
	 */
	public static CryptoCore getInstance(){
		if (instance == null){
			instance = new CryptoCore();
		}
		return instance;
	}
	
	/**
	 * Gera o par de chaves RSA e prepara um arquivo JSON para ser enviado com o "e" e o "n" públicos.
	 * @param request - HttpServletRequest da requisição
	 * @param response - HttpServletResponse contendo a resposta
	 */
	public void generateKeyPair(HttpServletRequest request, HttpServletResponse response) {
		try{
			
			JCryption jc = null;
			
			KeyPair keys = null;
			
			String exponent = null;
			
			String modulus = null;
			
			String maxDigits = null;
			
			JsonObject jsonObj = null;
			
			Gson gson = null;
			
			String json = null;			
			
			if (request.getSession().getAttribute(CRYPTO_KEY_PAIR) != null){
				return;
			}
			jc = new JCryption();
			keys = jc.getKeyPair();
			request.getSession().setAttribute(CRYPTO_KEY_PAIR, keys);
							
			exponent = jc.getPublicKeyExponent();
			modulus = jc.getPublicKeyModulus();
			maxDigits = String.valueOf(jc.getMaxDigits());
			jsonObj = new JsonObject();
			jsonObj.addProperty(CRYPTO_RSA_EXPONENT, exponent);
			jsonObj.addProperty(CRYPTO_RSA_MODULUS, modulus);
			jsonObj.addProperty(CRYPTO_RSA_MAX_DIGITS, maxDigits);
			gson = new Gson();
			json = gson.toJson(jsonObj);
			
			response.reset();
			response.setContentType(CONTENT_TYPE_TEXT);
			response.getOutputStream().print(json);
		}
		catch (IOException ioe){
			logManager.error(CRYPTO_RESPONSE_ERROR, ioe);
		}
	}

	/**
	 * Realiza o handshake com o cliente.
	 * @param request - HttpServletRequest da requisição
	 * @param response - HttpServletResponse contendo a resposta
	 */
	public void handshake(HttpServletRequest request, HttpServletResponse response) {
		JCryption jc = null;
		
		String key = null;
		
		String ct = null;
		
		JsonObject jsonObj = null;
		
		Gson gson = null;
		
		String json = null;
		
		if (request.getSession().getAttribute(CRYPTO_KEY_PAIR) == null){
			return;
		}
		jc = new JCryption((KeyPair)request.getSession().getAttribute(CRYPTO_KEY_PAIR));
		key = jc.decrypt(request.getParameter(CRYPTO_PARAMETER_KEY));
		request.getSession().removeAttribute(CRYPTO_KEY_PAIR);
		// Aqui armazenamos a chave AES na sessão do usuário, para criptografar e descriptografar
		// os parâmetros das suas requisições.
		request.getSession().setAttribute(CRYPTO_AES_KEY, key);

		ct = AesCtr.encrypt(key, key, 256);
		jsonObj = new JsonObject();
		jsonObj.addProperty(CRYPTO_RSA_CHALLENGE, ct);
		gson = new Gson();
		json = gson.toJson(jsonObj);
		try {
			response.reset();
			response.setContentType(CONTENT_TYPE_TEXT);
			response.getOutputStream().print(json);
		} catch (IOException ioe) {
			logManager.error(CRYPTO_RESPONSE_ERROR, ioe);
		}
	}

	/**
	 * Método que retorna o arquivo-texto (JavaScript) que contém a função de criptografia da aplicação.
	 * @param request - HttpServletRequest da requisição
	 * @param response - HttpServletResponse contendo a resposta
	 */
	public void getEncryptFunction(HttpServletRequest request, HttpServletResponse response) {
		String encryptFunctionPath = CryptoConfiguration.getInstance().getEncryptFunction();
		
		File encryptFunction = null;
		
		BufferedReader input = null;
		
		StringBuilder contents = new StringBuilder();
		
		String key = (String) request.getSession().getAttribute(CRYPTO_AES_KEY);
		
		String ct = null;
		
		JsonObject jsonObj = null;
		
		Gson gson = null;
		
		String json = null;
		
		try {
			encryptFunction = new File(encryptFunctionPath);
			if (encryptFunction.exists() && encryptFunction.canRead()){
				input = new BufferedReader(new FileReader(encryptFunction));
			} else {
				// Se não achou o arquivo, procura no classpath
				InputStream inputStream = CryptoCore.class.getResourceAsStream(encryptFunctionPath);
				input = new BufferedReader(new InputStreamReader(inputStream));
			}
			
			if (input == null){
				throw new FileNotFoundException(encryptFunctionPath); 
			}
			
			String line = null;
			while ((line = input.readLine()) != null){
				contents.append(line);
				contents.append(System.getProperty(SYSTEM_LINE_SEPARATOR));
			}
		} catch (Exception e) {
			logManager.error(CRYPTO_ENCRYPT_FUNCTION_ERROR, e);
			contents.append("");
		}
		ct = AesCtr.encrypt(contents.toString(), key, 256);
		jsonObj = new JsonObject();
		jsonObj.addProperty(CRYPTO_ENCRYPTED_DATA, ct);
		gson = new Gson();
		json = gson.toJson(jsonObj);
		try {
			response.reset();
			response.setContentType(CONTENT_TYPE_TEXT);
			response.getOutputStream().print(json);
		} catch (IOException ioe) {
			logManager.error(CRYPTO_RESPONSE_ERROR, ioe);
		}
	}
	
	/**
	 * Método para descriptografar os dados do servlet request
	 * @param requestMap
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public Map<String, String[]> decryptRequestParameters(Map requestMap) {
		Map <String, String[]> decryptedParameters = new HashMap<String, String[]>();
		Class<?> decryptFunctionClass = null;
		IDecryptFunction decryptFunction = null;
		try {
			decryptFunctionClass = Class.forName(CryptoConfiguration.getInstance().getDecryptFunction());
			decryptFunction = (IDecryptFunction) decryptFunctionClass.newInstance();
		} catch (Exception e) {
			logManager.error(CRYPTO_DECRYPT_FUNCTION_ERROR, e);
		}
		try{
			// Parâmetro que lista os nomes dos parâmetros criptografados
			String encElemsString =((String[]) requestMap.get("_41b73a8d628be956e18e0f69268a9f5b"))[0];
			List<String> encElems = Arrays.asList(encElemsString.split(CRYPTO_ENCRYPTED_SEPARATOR));
			requestMap.put("_41b73a8d628be956e18e0f69268a9f5b", new String[]{""});
			Iterator<String> keys = requestMap.keySet().iterator();
			while (keys.hasNext()){
				String key = keys.next();
				String [] params = (String[]) requestMap.get(key);
				if (encElems.contains(key)){
					for (int i=0;i<params.length;i++){
						params[i]= new String(decryptFunction.decrypt(params[i].getBytes()));
					}
					decryptedParameters.put(key, params);
				} else {
					decryptedParameters.put(key, params);
				}
			}
			return decryptedParameters;
		} catch (Exception e){
			logManager.error(getClass(), e);
		}
		return decryptedParameters;
	}
	
}
