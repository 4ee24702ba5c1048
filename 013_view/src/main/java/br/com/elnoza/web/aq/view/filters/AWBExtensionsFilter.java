package br.com.elnoza.web.aq.view.filters;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUpload;
import org.apache.myfaces.component.html.util.AddResource;
import org.apache.myfaces.component.html.util.ExtensionsFilter;
import org.apache.myfaces.component.html.util.ExtensionsResponseWrapper;
import org.apache.myfaces.component.html.util.MultipartRequestWrapper;

/**
 * <p>ExtensionsFilter com controle para falhas de upload.</p>
 * 
 
 */
public class AWBExtensionsFilter extends ExtensionsFilter {

	/** The Constant CEM. */
	private static final int CEM = 100;

	/** The Constant MIL_VINTE_QUATRO. */
	private static final int MIL_VINTE_QUATRO = 1024;

	/** The doFilterCalled. */
	private static final String DOFILTER_CALLED = "org.apache.myfaces.component.html.util.ExtensionFilter.doFilterCalled";

	/** The upload repository path. */
	private String uploadRepositoryPath = null;

	/** The upload max file size. */
	private int uploadMaxFileSize = CEM * MIL_VINTE_QUATRO * MIL_VINTE_QUATRO;

	/** The threshold size. */
	private int uploadThresholdSize = MIL_VINTE_QUATRO * MIL_VINTE_QUATRO;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.myfaces.component.html.util.ExtensionsFilter#destroy()
	 */
	@Override
	public void destroy() {
		super.destroy();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.myfaces.component.html.util.ExtensionsFilter#init(javax.servlet.FilterConfig)
	 */
	@Override
	public void init(final FilterConfig filterConfig) {
		super.init(filterConfig);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.myfaces.component.html.util.ExtensionsFilter#doFilter(javax.servlet.ServletRequest ,
	 * javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	@Override
	public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {

		HttpServletResponse httpResponse = null;
		HttpServletRequest httpRequest = null;
		HttpServletRequest extendedRequest = null;
		ExtensionsResponseWrapper extendedResponse = null;
		AWBExtensionsRequestWraper cartoesExtendedRequest = null;
		boolean chainCalled = false;

		try {

			// The request attribute makes this filter run only once per request, even when it is
			// mapped several times or reached again through a forward.
			if (request.getAttribute(DOFILTER_CALLED) != null) {
				// we already have been here, so just shortcut this filter and continue processing the next in the chain .
				chainCalled = true;
				chain.doFilter(request, response);
				return;
			} else {
				// we are here for the first time, so mark this request and don't execute this filter again.
				request.setAttribute(DOFILTER_CALLED, "true");
			}

			// this filter only applies to render process thats part of HTTP
			if (!(response instanceof HttpServletResponse)) {
				chainCalled = true;
				chain.doFilter(request, response);
				return;
			}

			httpResponse = (HttpServletResponse) response;
			httpRequest = (HttpServletRequest) request;

			// call the resource serving if this is an resource call
			if (AddResource.isResourceMappedPath(httpRequest)) {
				// Resource requests are served here and never reach the rest of the chain.
				AddResource.serveResource(httpRequest, httpResponse);
				return;
			}

			// chain.doFilter now will be executed, we could now do our extended chain style
			ServletRequest filteredRequest = httpRequest;

			/*
			 * Wrap request if it is a multipart upload
			 */
			if (FileUpload.isMultipartContent(httpRequest)) {
				// Multipart bodies are parsed here, so the limits above apply before the chain
				// sees any parameters.
				filteredRequest = new MultipartRequestWrapper(httpRequest,
						uploadMaxFileSize, uploadThresholdSize, uploadRepositoryPath
				);
			}

			/*
			 * wrap the response
			 */
			extendedResponse = new ExtensionsResponseWrapper((HttpServletResponse) response);

			/*
			 * Execute the chain
			 */
			chainCalled = true;
			chain.doFilter(filteredRequest, extendedResponse);
			// The buffered output must be completed before its bytes are read below.
			extendedResponse.finishResponse();

			/*
			 * Are there headers to be rendered ? If no, just flush the written HTML to the client
			 */
			if (!AddResource.hasAdditionalHeaderInfoToRender((HttpServletRequest) filteredRequest)) {
				// Buffered bytes are written through getOutputStream. If the response's writer was
				// already obtained, this throws, and the catch below handles it.
				response.getOutputStream().write(extendedResponse.getBytes());
				return;
			}

			/*
			 * flush additional required markup back to the client description into the HTML header section
			 */
			cartoesExtendedRequest = new AWBExtensionsRequestWraper((HttpServletRequest) filteredRequest);
			// AWBExtensionsRequestWraper wraps the possibly multipart request, so the header
			// writing sees the same parameters the chain saw.
			AddResource.writeWithFullHeader(cartoesExtendedRequest, extendedResponse, (HttpServletResponse) response);

		} catch (final Exception e) {
			// When no log manager is available, the exception is swallowed and the chain is not
			// called again, so the client may receive an empty or partial response. The chain is
			// retried only if it has not been called yet.
			if (BradescoCommonServiceFactory.getLogManager() != null) {
				BradescoCommonServiceFactory.getLogManager().warn(this,
						"Erro no método filtro AWBExtensionsFilter. Exeção mensagem: " + e.getLocalizedMessage());
				if (!chainCalled) {
					chain.doFilter(request, response);
				}
				return;
			}
		}

	}
}
