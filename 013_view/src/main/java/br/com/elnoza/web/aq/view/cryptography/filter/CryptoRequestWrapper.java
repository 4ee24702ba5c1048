package br.com.elnoza.web.aq.view.cryptography.filter;

import br.com.elnoza.web.aq.view.cryptography.core.CryptoCore;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <p>Request wrapper, extendido para execução do processo de descriptografia.</p>
 *
 */
public class CryptoRequestWrapper extends HttpServletRequestWrapper {

	/** The decrypted parameters. */
	private Map decryptedParameters = null;

	/**
	 * Construtor padrão.
	 *
	 * @param request the request
	 * @param parameters the parameters
	 */
	public CryptoRequestWrapper(final HttpServletRequest request, final Map parameters) {
		super(request);

		// Descriptografa mapeamento de campos, com a requisição ligada à thread para que a função de
		// descriptografia leia a chave AES da sessão.
		RequestAttributes previous = RequestContextHolder.getRequestAttributes();
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			decryptedParameters = CryptoCore.getInstance().decryptRequestParameters(parameters);
		} finally {
			RequestContextHolder.setRequestAttributes(previous);
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameter(java.lang.String)
	 */
	public String getParameter(final String name) {
		String value = null;

		// A missing name gives null. When several values exist, only the first one is returned, as
		// the servlet API does.
		if(decryptedParameters.get(name) != null){
			value = ((String[])decryptedParameters.get(name))[0];
		}

		return value;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterMap()
	 */
	public Map getParameterMap()
	{
		// The read-only view stops downstream code from changing the decrypted parameters.
		return Collections.unmodifiableMap(decryptedParameters);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterNames()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Enumeration<String> getParameterNames() {
		return Collections.enumeration(getParameterMap().keySet());
	}

	/* (non-Javadoc)
	 * @see javax.servlet.ServletRequestWrapper#getParameterValues(java.lang.String)
	 */
	@Override
	public String[] getParameterValues(String name) {

		String[] values = null;

		values = (String[]) getParameterMap().get(name);

		return values;

	}
}
