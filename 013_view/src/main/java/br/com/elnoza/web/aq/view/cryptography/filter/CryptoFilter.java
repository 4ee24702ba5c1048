package br.com.elnoza.web.aq.view.cryptography.filter;

import br.com.elnoza.web.aq.view.cryptography.core.CryptoCore;
import br.com.elnoza.web.aq.view.cryptography.utils.CryptoConstants;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Filtro de criptografia..
 *

 */
public class CryptoFilter implements Filter {

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {

		HttpServletRequest request = null;
		HttpServletResponse response = null;
		CryptoResponseWrapper wrappedResponse = null;
		Map<String, String> newRequestMap = null;

		request = (HttpServletRequest) req;
		response = (HttpServletResponse) res;
		wrappedResponse = new CryptoResponseWrapper(response);

		// Inclui valor do filtro, para que a classe listener possa identificá-lo pela presença (ou não).
		if (request.getSession().getServletContext().getAttribute(CryptoConstants.FILTER_ID) == null) {
			request.getSession().getServletContext().setAttribute(CryptoConstants.FILTER_ID, true);
		}

		// Flag para geração do par de chaves.
		if (req.getParameter(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR) != null &&
				req.getParameter(CryptoConstants.CRYPTO_GENERATE_KEY_PAIR).equals(CryptoConstants.TRUE) ) {

			// Marks the request so that CryptoListener ends the JSF lifecycle in RESTORE_VIEW. The
			// page output goes to the wrapper and CryptoCore writes the response afterwards.
			setToEnd(request, true);
			chain.doFilter(req, wrappedResponse);
			CryptoCore.getInstance().generateKeyPair(request, wrappedResponse);
			return;
		}

		// Flag para realização do handshake.
		if (req.getParameter(CryptoConstants.CRYPTO_HANDSHAKE) != null &&
				req.getParameter(CryptoConstants.CRYPTO_HANDSHAKE).equals(CryptoConstants.TRUE) ) {

			setToEnd(request, true);
			chain.doFilter(req, wrappedResponse);
			CryptoCore.getInstance().handshake(request, wrappedResponse);	
			return;
		}
		
		// Flag para obter a função de encrypt.
		if (req.getParameter(CryptoConstants.CRYPTO_GET_FUNCTION) != null &&
				req.getParameter(CryptoConstants.CRYPTO_GET_FUNCTION).equals(CryptoConstants.TRUE) ) {

			setToEnd(request, true);
			chain.doFilter(req, wrappedResponse);
			CryptoCore.getInstance().getEncryptFunction(request, wrappedResponse);
			return;
		}

		// Flag para descriptografar dados submetidos.
		if (req.getParameter(CryptoConstants.CRYPTO_SUBMIT) != null && !"".equals(CryptoConstants.CRYPTO_SUBMIT)) {

			// Clears the end flag so the submitted page is rendered normally.
			setToEnd(request, false);

			// The TreeMap copy keeps the container's parameter map untouched and orders the keys
			// by name before decryption.
			newRequestMap = new TreeMap<String, String>();
			newRequestMap.putAll(request.getParameterMap());

			chain.doFilter(new CryptoRequestWrapper(request, newRequestMap), res);		
			return;

		}

		// Retorno padrão.
		chain.doFilter(req, res);
		return;

	}
	
	/**
	 * Prepara encerramento sem efetivação das mudanças na página.
	 *
	 * @param request the request
	 * @param toSet the to set
	 */
	private void setToEnd(final HttpServletRequest request, final boolean toSet) {

		// The flag lives in the request, so the listener ends this request's lifecycle only.
		if (toSet) {
			if (request.getAttribute(CryptoConstants.FILTER_END) == null) {
				request.setAttribute(CryptoConstants.FILTER_END, true);
			}
		}
		else {
			if (request.getAttribute(CryptoConstants.FILTER_END) != null) {
				request.removeAttribute(CryptoConstants.FILTER_END);
			}
		}

	}
	
	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
	}

}
