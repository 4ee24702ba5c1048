/*
 * Runs the filter manager bean from the three Spring contexts, in which the securityManager bean
 * is a RecordingSecurityManager. Each request is a mock GET under /custodia. Every test reads up
 * to three outcomes. The first is whether the MockFilterChain received the request, which means
 * the chain ran to its end. The second is the redirect URL, and the third is the logoff count. The
 * contexts and the manager are built once for the class and shared by all tests. The logoff
 * counter is reset before each test.
 */
package br.com.elnoza.web.aq.view.filters.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import br.com.elnoza.web.aq.application.session.SecurityDataBean;
import br.com.elnoza.web.aq.application.session.impl.SessionManagerImpl;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The filter manager as 013_view-context.xml wires it, over the framework beans of
 * 003_application-context.xml.
 */
public class BradescoFilterManagerTest {

	/**
	 * Built in start and closed in stop. The manager below comes from it.
	 */
	private static GenericXmlApplicationContext ctx;

	/**
	 * Initialised once, so every test sends its requests through the same manager instance.
	 */
	private static BradescoFilterManager manager;

	/**
	 * Looked up again in reset before each test.
	 */
	private RecordingSecurityManager security;

	@BeforeClass
	public static void start() throws Exception {
		ctx = new GenericXmlApplicationContext("classpath:META-INF/spring/003_application-context.xml",
				"classpath:META-INF/spring/013_view-context.xml", "classpath:013-test-security.xml");
		manager = (BradescoFilterManager) ctx.getBean("bradescoFilterManager");
		// init must run before the first doFilter. The filter name given matches the bean name.
		manager.init(new MockFilterConfig("bradescoFilterManager"));
	}

	@AfterClass
	public static void stop() {
		ctx.close();
	}

	@Before
	public void reset() {
		security = (RecordingSecurityManager) ctx.getBean("securityManager");
		// Zeroed so the logoff counts asserted in a test are that test's alone.
		security.logoffs = 0;
	}

	private static MockHttpServletRequest request(String servletPath) {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/custodia" + servletPath);
		request.setContextPath("/custodia");
		request.setServletPath(servletPath);
		request.setRemoteAddr("127.0.0.1");
		return request;
	}

	@Test
	public void mappedUrlRunsTheChainAndUnmappedUrlGoesStraightThrough() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		manager.doFilter(request("/app/home.jsf"), response, chain);
		// A non-null request on the MockFilterChain means the last filter passed the request on to
		// the container chain.
		assertNotNull("container chain continues", chain.getRequest());
		// the session check of the /app/** chain opened the session and set its control cookie
		assertNotNull(response.getCookie("awbSessionCookie"));

		response = new MockHttpServletResponse();
		chain = new MockFilterChain();
		manager.doFilter(request("/erro.jsf"), response, chain);
		assertNotNull(chain.getRequest());
		assertNull(response.getCookie("awbSessionCookie"));
	}

	@Test
	public void invalidSessionCookieRedirectsAndLaterRequestsStillPass() throws Exception {
		MockHttpServletRequest request = request("/app/home.jsf");
		// The session cookie holds a value that matches no session, and an unrelated cookie is
		// sent alongside it.
		request.setCookies(new Cookie("awbSessionCookie", "old"), new Cookie("other", "x"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		manager.doFilter(request, response, chain);
		// A null request on the MockFilterChain means a filter stopped the request before the
		// container chain.
		assertNull("chain interrupted", chain.getRequest());
		assertEquals("/custodia/erro.jsf?erro=sessao", response.getRedirectedUrl());
		// a stale session cookie is not an expired TTL: no logoff
		assertEquals(0, security.logoffs);

		// A fresh request to the same URL must pass, which shows the earlier redirect left nothing
		// behind in the shared manager.
		chain = new MockFilterChain();
		manager.doFilter(request("/app/home.jsf"), new MockHttpServletResponse(), chain);
		assertNotNull("an interruption does not stick to the URL's chain", chain.getRequest());
	}

	@Test
	public void requestFromAnotherIpThanTheSessionsIsRedirected() throws Exception {
		// initSession opens the session on a login request from 127.0.0.1. The same session is
		// then reused from 127.0.0.2.
		SessionManagerImpl sessionManager = (SessionManagerImpl) ctx.getBean("sessionManager");
		MockHttpServletRequest login = request("/app/login.jsf");
		sessionManager.initSession(new SecurityDataBean(), login);
		HttpSession session = login.getSession();

		MockHttpServletRequest request = request("/app/home.jsf");
		request.setSession(session);
		// Setting both the session and the requested session id makes the mock look like a browser
		// returning with that session.
		request.setRequestedSessionId(session.getId());
		request.setRemoteAddr("127.0.0.2");
		MockHttpServletResponse response = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		manager.doFilter(request, response, chain);
		assertNull(chain.getRequest());
		assertEquals("/custodia/erro.jsf?erro=ip", response.getRedirectedUrl());
		// Unlike the stale cookie case, an IP mismatch leads to exactly one logoff.
		assertEquals(1, security.logoffs);

		request.setRemoteAddr("127.0.0.1");
		chain = new MockFilterChain();
		manager.doFilter(request, new MockHttpServletResponse(), chain);
		assertNotNull(chain.getRequest());
	}
}
