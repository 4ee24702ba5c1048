package br.com.elnoza.web.aq.view.filters;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Requisição entregue pelo {@link AWBExtensionsFilter} à escrita do cabeçalho de recursos
 * (AddResource): envolve a requisição já tratada pela cadeia (multipart incluso), de modo que
 * parâmetros e atributos lidos ali sejam os mesmos que a cadeia viu.
 */
public class AWBExtensionsRequestWraper extends HttpServletRequestWrapper {

	/**
	 * Adds no behaviour of its own. HttpServletRequestWrapper passes every call on to the wrapped
	 * request, so readers see exactly what the chain saw.
	 */
	public AWBExtensionsRequestWraper(HttpServletRequest request) {
		super(request);
	}
}
