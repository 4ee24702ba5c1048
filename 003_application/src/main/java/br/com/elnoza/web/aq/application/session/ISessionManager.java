/*
 * Contract for an HTTP session manager: it builds and looks up sessions, holds a SecurityDataBean
 * per session, and tracks a time-to-live (TTL) value. Several checks come in pairs, a boolean test
 * and a validate method that throws a checked exception instead. Methods that take an
 * httpSessionId work on the session with that id; the others have no session argument and so act
 * on a session the implementation selects.
 */
package br.com.elnoza.web.aq.application.session;

import br.com.elnoza.web.aq.application.session.bean.PDCDataBean;
import br.com.elnoza.web.aq.application.session.exception.InvalidRequestIpException;
import br.com.elnoza.web.aq.application.session.exception.SessionNotFoundException;
import br.com.elnoza.web.aq.application.session.exception.SessionTimeOutException;

import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Define o comportamento do gerenciador de sessões.
 */
public interface ISessionManager {

	HttpSession buildSession(HttpServletRequest httpServletRequestArg);

	void invalidate();

	void release(String httpSessionId);

	void initSession(SecurityDataBean securityData,
			HttpServletRequest httpServletRequest);

	/**
	 * Declares SessionNotFoundException as a checked failure, while getSessionById declares no
	 * exception for the same id argument.
	 */
	HttpSession findSessionById(String httpSessionId)
			throws SessionNotFoundException;

	HttpServletRequest buildHttpServletRequestWrapper(
			HttpServletRequest httpServletRequestArg);

	SecurityDataBean getSecurityDataBean();

	/**
	 * Overload of the no-argument getSecurityDataBean that can fail with SessionNotFoundException
	 * when no session has the given id.
	 */
	SecurityDataBean getSecurityDataBean(String httpSessionId)
			throws SessionNotFoundException;

	boolean isTTLValid();

	/**
	 * Throwing counterpart of isTTLValid, reporting an invalid TTL as SessionTimeOutException.
	 */
	void validateTTL() throws SessionTimeOutException;

	long getTTL();

	void incrementTTL(long incrementationArg);

	long getRemindTTL();

	void setTTL(long ttlArg);

	/**
	 * Same as setTTL(long), but for the session that httpSessionId identifies.
	 */
	void setTTL(String httpSessionId, long ttlArg);

	String getWebChannelSessionId();

	HttpSession getSessionById(String httpSessionId);

	boolean isValidRequestIp(HttpServletRequest requestArg);

	/**
	 * Throwing counterpart of isValidRequestIp for the same request.
	 */
	void validateRequestIp(HttpServletRequest requestArg)
			throws InvalidRequestIpException;

	/**
	 * The PDC and operation-id methods from here on are all deprecated.
	 */
	@Deprecated
	PDCDataBean getPDCDataBean();

	@Deprecated
	void setPDCDataBean(PDCDataBean pdcDataBeanArg);

	String getProductId();

	String getLanguageId();

	@Deprecated
	String getPDCId();

	@Deprecated
	void setPDCId(String pdcIdArg);

	@Deprecated
	boolean isPDCSessionValid();

	@Deprecated
	String getPDCTicket();

	@Deprecated
	void setPDCTicket(String pdcTicketArg);

	@Deprecated
	boolean isPDCMoreData();

	@Deprecated
	void setPDCMoreData(boolean pdcMoreDataArg);

	@Deprecated
	String getOperationId();

	@Deprecated
	void setOperationId(String operationIdArg);

	@Deprecated
	void generateOperationId();

	Date getClientDate();

	boolean isHttpSessionReady();

	void enableHttpSession();

	List getProtocols();

	void setProtocols(List protocolsArg);

	String getSkin();

	void setSkin(String skinArg);
	
	/**
	 * Returns a boxed Boolean, so callers must allow for null, and it may throw ServletException.
	 */
	Boolean handlerTimeoutInactivity(final ServletRequest servletRequest, final ServletResponse ServletResponse) throws ServletException;

}
