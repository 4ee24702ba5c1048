package br.com.elnoza.web.aq.application.security.internet.service.impl;

import br.com.elnoza.web.aq.application.pdc.adapter.base.InternetLoginPdcBaseAdapter;
import br.com.elnoza.web.aq.application.pdc.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.pdc.session.manager.IPDCSessionManager;
import br.com.elnoza.web.aq.application.security.authentication.userdetails.BradescoUserDetails;
import br.com.elnoza.web.aq.application.security.bean.Principal;
import br.com.elnoza.web.aq.application.security.internet.service.ILogonPDCService;
import br.com.elnoza.web.aq.application.security.internet.service.exception.LogonPDCServiceException;
import br.com.elnoza.web.aq.application.security.utils.BradescoSecurityUtils;
import br.com.elnoza.web.aq.application.security.utils.SecurityUtils;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.security.Authentication;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Logon do usuário autenticado (Internet) no PDC, através do adapter de login (que não faz o
 * auto-login do controller). O processo de logon recebe agência, conta, dígito e titular do
 * principal autenticado e devolve o ticket da sessão PDC, que fica na sessão pai. Sem usuário
 * autenticado nada é feito.
 */
public class LogonPDCServiceImpl extends InternetLoginPdcBaseAdapter implements ILogonPDCService {

	/** Código de erro: o PDC recusou o logon ou não devolveu o ticket. */
	public static final String LOGON_FAILED_CODE = "security.internet.LogonPDC0001";

	public LogonPDCServiceImpl() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	public void logonPDC() throws LogonPDCServiceException {
		Principal principal = getAuthenticatedPrincipal();
		if (principal == null) {
			// Sem usuário autenticado não há logon a fazer; o processo segue na sessão PDC anônima.
			getLogger().debug(this, "Nenhum usuário autenticado: logon no PDC não efetuado");
			return;
		}

		String response;
		// createLogonMessage also runs inside this try, so a null principal detail, which throws
		// NullPointerException in appendElement, also ends as LOGON_FAILED_CODE.
		try {
			// Abre a sessão PDC (sessão pai) e executa o processo de logon.
			response = invoke(createLogonMessage(principal));
		} catch (RuntimeException re) {
			throw new LogonPDCServiceException(LOGON_FAILED_CODE, "Erro no logon no PDC: " + re.getMessage(), re);
		}

		String ticket = findTicket(response);
		// A ticket made only of whitespace counts as absent.
		if (ticket == null || ticket.trim().length() == 0) {
			throw new LogonPDCServiceException(LOGON_FAILED_CODE, "O PDC não devolveu o ticket do logon");
		}

		// The father session is written back with setFatherSession so the manager keeps the ticket
		// whether or not it handed out its stored bean.
		IPDCSessionManager pdcSessionManager = getPdcSessionManager();
		PDCDataBean fatherSession = pdcSessionManager.getFatherSession();
		fatherSession.setTicket(ticket);
		pdcSessionManager.setFatherSession(fatherSession);
		getLogger().debug(this, "Logon no PDC efetuado. Sessão PDC: " + fatherSession.getPdcId());
	}

	/**
	 * Principal do usuário autenticado, ou null se não houver.
	 */
	protected Principal getAuthenticatedPrincipal() {
		Authentication authentication = BradescoSecurityUtils.getAuthentication();
		// Any other principal type, or no authentication at all, yields null, so logonPDC does
		// nothing.
		if (authentication != null && authentication.getPrincipal() instanceof BradescoUserDetails) {
			return ((BradescoUserDetails) authentication.getPrincipal()).getPrincipal();
		}
		return null;
	}

	/**
	 * Mensagem do processo de logon, por exemplo
	 * &lt;LOGONPDCRequest&gt;&lt;agencia&gt;1234&lt;/agencia&gt;...&lt;/LOGONPDCRequest&gt;.
	 */
	protected String createLogonMessage(Principal principal) {
		// The root element is the process name after its last dot plus Request: a.b.LOGONPDC gives
		// LOGONPDCRequest. A name without a dot is used whole.
		String root = getProcessName().substring(getProcessName().lastIndexOf('.') + 1) + "Request";
		StringBuilder message = new StringBuilder();
		message.append('<').append(root).append('>');
		appendElement(message, "agencia", SecurityUtils.getPrincipalDetail(SecurityUtils.PRINCIPAL_DETAIL_AGENCIA_ID, principal));
		appendElement(message, "conta", SecurityUtils.getPrincipalDetail(SecurityUtils.PRINCIPAL_DETAIL_CONTA_ID, principal));
		appendElement(message, "dc", SecurityUtils.getPrincipalDetail(SecurityUtils.PRINCIPAL_DETAIL_DC_ID, principal));
		appendElement(message, "titular", SecurityUtils.getPrincipalDetail(SecurityUtils.PRINCIPAL_DETAIL_TITULAR_ID, principal));
		message.append("</").append(root).append('>');
		return message.toString();
	}

	private void appendElement(StringBuilder message, String name, String value) {
		message.append('<').append(name).append('>');
		// & must be replaced first; replacing it after < and > would turn &lt; into &amp;lt;.
		message.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		message.append("</").append(name).append('>');
	}

	/**
	 * Conteúdo do elemento ticket da resposta, ou null se não houver.
	 */
	private String findTicket(String response) throws LogonPDCServiceException {
		if (response == null) {
			return null;
		}
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Entity references in the response are kept as reference nodes instead of being
			// replaced by their text.
			factory.setExpandEntityReferences(false);
			Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(response.getBytes("UTF-8")));
			// Only the first ticket element, at any depth, is used; parse or encoding errors
			// become LOGON_FAILED_CODE.
			NodeList tickets = document.getElementsByTagName("ticket");
			return tickets.getLength() == 0 ? null : tickets.item(0).getTextContent();
		} catch (Exception e) {
			throw new LogonPDCServiceException(LOGON_FAILED_CODE, "Resposta do logon no PDC inválida: " + e.getMessage(), e);
		}
	}
}
