package br.com.elnoza.web.aq.application.security.intranet.mock;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.security.ApplicationType;
import br.com.elnoza.web.aq.application.security.bean.SecurityToken;
import br.com.elnoza.web.aq.application.security.encryption.IBradescoCipher;
import br.com.elnoza.web.aq.application.security.intranet.ISecurityManager;
import br.com.elnoza.web.aq.application.security.intranet.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.AuthenticationException;

/**
 * Mock do gerenciador de segurança.
 * 
 */
public class SecurityManagerMockImpl implements ISecurityManager {

	/** logger */
	private ILogManager logger = null;
	/**
	 * Stays null until setCipher is called; this class never creates a cipher, so getCipher
	 * returns null until then.
	 */
	private IBradescoCipher cipher = null;

	/**
	 * Seta o valor de logger.
	 * 
	 * @param newLogger
	 *            Valor a ser setado
	 */
	public void setLogger(ILogManager newLogger) {
		logger = newLogger;
	}

	/**
	 * Cria o mock, obtendo o logger da fábrica de serviços comuns.
	 */
	public SecurityManagerMockImpl() {
		// The constructor sets the logger from the common factory; setLogger can replace it later,
		// and a null logger makes every logging method throw.
		logger = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Realiza o logon.
	 * 
	 * @param request
	 *            Objeto que representa a requisição feita ao servidor.
	 */
	public void logon(HttpServletRequest request) {
		// The request is not read and no authentication is made; only a log line is written.
		logger.info(this, "Realizando mock logon...");

	}

	/**
	 * Realiza o logoff.
	 * 
	 */
	public void logoff() {
		logger.info(this, "Realizando mock logoff...");
	}

	/**
	 * Retorna o ID da sessão do PDC criada para o usuário autenticado.
	 * 
	 * @return String - ID da sessão do PDC criada para o usuário autenticado.
	 */
	public String createNewPDCSession(SecurityToken securityToken, String productoId, String lang) {
		logger.info(this, "Criando uma nova sessão no PDC...");
		// Always the same literal, whatever the token, product or language; getPDCId returns this
		// same value.
		return "pdc_id";
	}

	/**
	 * Retorna o nome de usuário autenticado
	 * 
	 * @return String - nome do usuário.
	 */
	public String getUsername() {
		return "usuario_name";
	}

	/**
	 * Retorna os papéis do usuário autenticado
	 * 
	 * @return String - papéis do usuário.
	 */
	public String getUserRoles() {
		return "role_administrador";
	}

	/**
	 * Recupera os detalhes do usuário.
	 * 
	 * @return UserDetails - Detalhes do usuário.
	 */
	public BradescoUserDetails getUserDetails() {
		// Callers get null here, not an empty details object, so they must check for null.
		return null;
	}

	/**
	 * Recupera o valor relativo ao detalhe de usuário com o ID especificado.
	 * 
	 * @param detailId
	 *            ID do detalhe de usuário desejado.
	 * @return String - valor contido no detalhe de usuário com o ID fornecido.
	 */
	public String getPrincipalDetail(String detailId) {
		// Returns null for every detailId, unlike IntranetSecurityUtils.getPrincipalDetail, which
		// returns an empty string when nothing is found.
		return null;
	}

	/**
	 * Retorna o ID do usuário autenticado
	 * 
	 * @return String - Retorna o ID do usuário autenticado
	 */
	public String getUserId() {
		return "usuario_id";
	}

	/**
	 * Retorna o ID utilizado pelo funcionário na autenticação no PDC
	 * 
	 * @return String - Retorna o ID utilizado pelo funcionário na autenticação
	 *         no PDC
	 */
	public String getPDCId() {
		return "pdc_id";
	}

	/**
	 * Retorna o ID tech.
	 * 
	 * @return String ID tech
	 */
	public String getTechAqId() {
		return "techAq_id";
	}

	/**
	 * Indica se a reautenticação no PDC está habilitada.
	 * 
	 * @return boolean - true se a reautenticação está habilitada, false
	 *         contrário.
	 */
	public boolean isReauthenticationOnPdcEnabled() {
		// Em principio, para o MOCK, nunca vamos reautenticar no PDC.
		return false;
	}

	/**
	 * Reautentica o usuário no PDC.
	 */
	public void reauthenticateOnPdc() {
		// N.tr.
	}

	/**
	 * Executa ações caso a autenticação falhe.
	 * 
	 * @param request
	 *            servlet request
	 * @param ae
	 *            authentication exception
	 */
	public void loginFailed(HttpServletRequest request, AuthenticationException ae) {
		// The exception is not rethrown or logged; only the call itself is written to the log.
		logger.info(this, "Executando metodo loginFailed do mock...");

	}

	/**
	 * Retorna o tipo de aplicação: intranet, internet ou aberta.
	 * 
	 * @return ApplicationType.INTRANET
	 */
	public ApplicationType getApplicationType() {
		return ApplicationType.INTRANET;
	}

	/**
	 * Recupera o criptografador.
	 * @return criptografador
	 */
	public IBradescoCipher getCipher() {
		return cipher;
	}

	/**
	 * Seta o criptografador.
	 * @param cipher - criptografador
	 */
	public void setCipher(IBradescoCipher cipher) {
		this.cipher = cipher;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo Agencia.
	 * @return agencia
	 */
	public String getAgencia() {
		// The PDC attribute getters return null and the time getters return 0; callers must handle
		// these as values with no data.
		return null;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo Conta.
	 * @return conta
	 */
	public String getConta() {
		return null;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo LastLogin.
	 */
	public String getLastLogin() {
		return null;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo NumAcceso.
	 * @return númeroAcceso
	 */
	public String getNumAcceso() {
		return null;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo NumMessages.
	 */
	public String getNumMessages() {
		return null;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo TempoRestante.
	 * @return tempoRestante
	 */
	public long getTempoRestante() {
		return 0;
	}

	/**
	 * Chama o método do PDC para recuperar o atributo TiempoRestante.
	 * @return tiempoRestante
	 */
	public long getTiempoRestante() {
		return 0;
	}

}
