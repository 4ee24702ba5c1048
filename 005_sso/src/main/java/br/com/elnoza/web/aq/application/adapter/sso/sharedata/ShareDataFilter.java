package br.com.elnoza.web.aq.application.adapter.sso.sharedata;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * This filter is used to capture the shareDataKey from request parameters and
 * store it in the session.
 * 
 */
public class ShareDataFilter implements Filter {
	/* Name of the request parameter carrying the share data key */
	private String parameterName = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
		this.toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest,
	 * javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		// If the "parameterName" init parameter is not set, the filter only passes the request on.
		if (this.parameterName != null) {
			// The cast assumes an HTTP request; any other request type throws ClassCastException.
			final HttpServletRequest req = (HttpServletRequest) request;
			final String parameterValue = req.getParameter(this.parameterName);
			// If the parameter is absent, the key already in the session is kept. An empty value
			// still replaces it.
			if (parameterValue != null) {
				AdapterSSOUtils.setShareDataKey(parameterValue);
			}
		}
		// The chain always continues, whether or not a key was captured.
		chain.doFilter(request, response);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(final FilterConfig filterConfig) throws ServletException {
		this.parameterName = filterConfig.getInitParameter("parameterName");
	}

}
