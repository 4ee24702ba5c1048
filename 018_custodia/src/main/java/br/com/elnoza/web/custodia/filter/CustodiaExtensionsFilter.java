/*
 * A servlet filter that runs its logic once per request. It serves MyFaces extension resources
 * directly and wraps multipart requests for upload with size limits. It buffers the rest of the
 * chain's output through ExtensionsResponseWrapper, then writes that output either as-is or with
 * the extra header content collected by AddResource. The propConfig bean is looked up once, when
 * the class loads. init turns its properties into the upload fields that doFilter passes to
 * MultipartRequestWrapper.
 */
package br.com.elnoza.web.custodia.filter;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.view.bean.PropConfig;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUpload;
import org.apache.myfaces.component.html.util.AddResource;
import org.apache.myfaces.component.html.util.ExtensionsResponseWrapper;
import org.apache.myfaces.component.html.util.MultipartRequestWrapper;

/**
 * The Class CustodiaExtensionsFilter.
 */
public class CustodiaExtensionsFilter implements Filter {
	
	/** The upload max file size. */
	private int uploadMaxFileSize = 100 * 1024 * 1024;
	
	/** The upload threshold size. */
	private int uploadThresholdSize = 1024 * 1024;
	
	/** The upload repository path. */
	private String uploadRepositoryPath = null;
	
	/** The Constant DOFILTER_CALLED. */
	private static final String DOFILTER_CALLED = "org.apache.myfaces.component.html.util.ExtensionFilter.doFilterCalled";
	
	/** The prop geral. */
	private static PropConfig propGeral = (PropConfig) BradescoSpringUtils.getBeanById("propConfig");

	/* (sem Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(FilterConfig filterConfig){
		if(propGeral != null){
			BradescoCommonServiceFactory.getLogManager().info("PropGeral carregado, lendo informa\u00e7\u00f5es do properties.");
			// A missing key yields null, so resolveSize keeps the field's initial value: 100 MB
			// for the maximum and 1 MB for the threshold. A malformed value throws
			// NumberFormatException out of init.
			uploadMaxFileSize = resolveSize((String) propGeral.getProperties().get("upload.file.max.file.size"), uploadMaxFileSize);
			uploadThresholdSize = resolveSize((String) propGeral.getProperties().get("upload.file.upload.threshold.size"), uploadThresholdSize);
			uploadRepositoryPath = (String) propGeral.getProperties().get("upload.file.repository.path");
		}else{
			BradescoCommonServiceFactory.getLogManager().info("PropGeral nulo, carregando configura\u00e7\u00f5es default.");
			// Without properties, both limits become "1m" = 1048576 bytes, replacing the 100 MB
			// initial maximum.
			uploadMaxFileSize = resolveSize("1m", uploadMaxFileSize);
			uploadThresholdSize = resolveSize("1m", uploadThresholdSize);
			uploadRepositoryPath = "/suportedbdc_resource/cali/calimovimentacao/upload";
		}
	}

	/**
	 * Converte um tamanho com sufixo opcional (k, m ou g) em bytes.
	 *
	 * @param param the param
	 * @param defaultValue the default value
	 * @return the int
	 */
	public static int resolveSize(String param, int defaultValue) {
		// A null param returns defaultValue unchanged.
		int numberParam = defaultValue;
		if (param != null) {
			param = param.toLowerCase();
			int factor = 1;
			String number = param;
			// The suffix is matched case-insensitively and only that last character is removed:
			// "10M" gives 10 * 1048576 = 10485760, while "2048" with no suffix stays 2048 bytes.
			if (param.endsWith("g")) {
				factor = 1024 * 1024 * 1024;
				number = param.substring(0, param.length() - 1);
			} else if (param.endsWith("m")) {
				factor = 1024 * 1024;
				number = param.substring(0, param.length() - 1);
			} else if (param.endsWith("k")) {
				factor = 1024;
				number = param.substring(0, param.length() - 1);
			}
			// This is int arithmetic, so "2g" is 2 * 1073741824, which wraps to -2147483648; an
			// input such as "m" or " 5k" throws NumberFormatException.
			numberParam = Integer.parseInt(number) * factor;
		}
		return numberParam;
	}

	/* (sem Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// If the marker attribute is already set, the request has passed through here before, for
		// example on a re-dispatch, so the chain simply continues.
		if (request.getAttribute(DOFILTER_CALLED) != null) {
			chain.doFilter(request, response);
			return;
		}
		// The marker is set before the HTTP check, so non-HTTP requests are also handled only
		// once.
		request.setAttribute(DOFILTER_CALLED, "true");

		if (!(response instanceof HttpServletResponse)) {
			chain.doFilter(request, response);
			return;
		}

		HttpServletResponse httpResponse = (HttpServletResponse) response;
		HttpServletRequest httpRequest = (HttpServletRequest) request;
		
		// Resource paths are answered here and the chain is never invoked.
		if (AddResource.isResourceMappedPath(httpRequest)) {
			AddResource.serveResource(httpRequest, httpResponse);
			return;
		} 
		
		final Object requestToUse;
		// A multipart body is parsed through the wrapper using the limits and repository path set
		// in init.
		if (FileUpload.isMultipartContent(httpRequest)){
			requestToUse = new MultipartRequestWrapper(httpRequest, uploadMaxFileSize, uploadThresholdSize, uploadRepositoryPath);	
		}else{
			requestToUse = httpRequest;
		}

		// Downstream output is buffered so AddResource can add header content after the page has
		// rendered.
		ExtensionsResponseWrapper extendedResponse = new ExtensionsResponseWrapper(
				(HttpServletResponse) response);
		
		chain.doFilter((ServletRequest) requestToUse, extendedResponse);

		// The wrapper is finished before its bytes are read.
		extendedResponse.finishResponse();
		
		// If there is nothing to add to the header, the buffered bytes are copied unchanged to the
		// real output stream.
		if (!AddResource.hasAdditionalHeaderInfoToRender((HttpServletRequest) requestToUse)) {
			response.getOutputStream().write(extendedResponse.getBytes());
			return;
		}
		// Otherwise AddResource writes the buffered page together with its header additions.
		AddResource.writeWithFullHeader((HttpServletRequest) requestToUse, 
				extendedResponse, (HttpServletResponse) response);
	}

	/* (sem Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	@Override
	public void destroy() {
		
	}

}
