package br.com.elnoza.web.aq.view.phaselistener;

import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Iterator;

import javax.faces.FactoryFinder;
import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;
import javax.faces.render.Renderer;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Phase listener for the render-response phase that, when the request carries the "saveAsMarked"
 * attribute, renders a component subtree into memory and either sends it as a download or stores
 * it in the session.
 */
public class SaveAsPhaseListener implements PhaseListener {

	private static final long serialVersionUID = -4925908700238844506L;
	
	/**
	 * Response status
	 * "OK"
	 */
	static final int NUMBER_RESPONSE_STATUS = 200;
	/**
	 * tipo da resposta
	 */
	static final String RESPONSE_TYPE = "text/html";

	static final String RESPONSE_TYPE_DESCONHECIDO = "application/x-unknown";
	/**
	 * encoding da resposta
	 */
	static final String RESPONSE_ENCODING = "UTF-8";
	
	/**
	 * nome do parametro utilizado para recuperar o fileName, o "save a"
	 */
	static final String FILENAME_SAVE_REQUEST_PARAMETER = "fileName";
	/**
	 * saveAsMode=attachment para se conectar com a tecnologia de envio
	 * de e-mail
	 */
	static final String SAVE_AS_MODE_REQUEST_PARAMETER = "saveAsMode";
	/**
	 * id do componente raiz a ser renderizado
	 */
	static final String SAVE_AS_INCLUDE_PARAMETER = "root";
	
	/**
	 * inclusao de IDs de UIComponent para ser excluido ao ser renderizado
	 * (saveAs)
	 */
	static final String SAVE_AS_EXCLUDE_PARAMETER = "exclude";

	/**
	 * caso do parametro de modo de atachment
	 */
	static final String SAVE_AS_ATTACHMENT_MODE = "attachment";
	/**
	 * nome do arquivo a ser baixado caso nada seja informado ao
	 * parametro "fileName"
	 */
	static final String DEFAULT_SAVE_FILENAME = "extrato.html";
	
	
	public static final String MAIL_ATTACHMENT_ATTRIBUTE_KEY = "mailAttachment"; 

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#afterPhase(javax.faces.event.PhaseEvent)
	 */
	public void afterPhase(PhaseEvent event) {
		if (event == null)
			return;

		FacesContext context = event.getFacesContext();

		// Only requests with the "saveAsMarked" request attribute are handled; every other request
		// passes through untouched.
		if (!isRequestSaveAs(context))
			return;

		try {

			// Rendering goes into this in-memory buffer, so the HTML can be wrapped with head,
			// style and body tags before any of it reaches the client.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// No charset is given here, so the platform default encoding is used, even though the
			// response writer declares UTF-8.
			OutputStreamWriter writer = new OutputStreamWriter(baos);
			
			UIComponent pageBody = calculateUIComponent(context);

			// The listener's own writer must be installed before encoding; otherwise the renderers
			// would write straight into the live response.
			ResponseWriter rw = buildResponseWriter(context, writer);
			// responde com o writer que construimos
			// para nao gravar ele pro response continuo
			context.setResponseWriter(rw);

			RenderKit renderKit = getRenderKit(context);

			// armazena o HTML acumulado no response em um buffer
			// para apendar o CSS certo
			if (pageBody != null && renderKit != null) {
				// @formatter:off
				Renderer render = renderKit.getRenderer(
						pageBody.getFamily(), pageBody.getRendererType()
				);
				// @formatter:on
				if (render != null) {
					// The three encode calls run in begin, children, end order so that the opening
					// tag, the content and the closing tag come out in sequence.
					render.encodeBegin(context, pageBody);
					render.encodeChildren(context, pageBody);
					render.encodeEnd(context, pageBody);
				}
			}

			// Flushing and closing before reading the buffer pushes any characters still held by
			// the writers into the byte array.
			rw.flush();
			rw.close();

			byte[] content = addCssStyle(baos.toByteArray(), context);

			String mode = getParamFromRequest(context, SaveAsPhaseListener.SAVE_AS_MODE_REQUEST_PARAMETER);
			// In attachment mode nothing is written to the response; the content and file name are
			// left in the session under MAIL_ATTACHMENT_ATTRIBUTE_KEY for a later request to pick
			// up.
			if (mode != null && mode.equals(SaveAsPhaseListener.SAVE_AS_ATTACHMENT_MODE)) {
				String fileName = calculateSaveAsFileName(context);
				//criando um objeto de transporte para retornar o content e o file name
				SaveAsAttachmentBean saveAsAttachmentBean = new SaveAsAttachmentBean(content, fileName);
				//colocando esse objeto na sessao para ser recuperado depois
				setAttributeInSession(context, SaveAsPhaseListener.MAIL_ATTACHMENT_ATTRIBUTE_KEY, saveAsAttachmentBean);
			} else {
				flushInResponse(content);
			}

		} catch (Throwable e) {
			// Any failure, including an Error, is only logged as a warning, so the page render
			// goes on without the save-as output.
			BradescoCommonServiceFactory.getLogManager()
					.warn(
							this,
							"Problemas en afterPhase de saveAsPphaseListener."
									+ e.getCause());
		}
	}

	/**
	 * calcula o uicomponent que sera renderizado no documento
	 * 
	 * @param context
	 * @return
	 */
	private UIComponent calculateUIComponent(FacesContext context) {
		// Picks the subtree to export. The "root" id is tried first; if it is missing or not
		// found, the whole view is wrapped in a panel group.
		UIComponent pageBody = null;

		if (context == null) {
			return pageBody;
		}
		
		UIViewRoot viewRoot = context.getViewRoot();
			
		if (viewRoot == null) {
			return pageBody;
		}
		
		//parte que verifica o componente especificado pelo usuario
		String root = getParamFromRequest(context, SaveAsPhaseListener.SAVE_AS_INCLUDE_PARAMETER);
		if (root != null) {
			pageBody = context.getViewRoot().findComponent(root);
		}
			
		if (pageBody == null) {
			// This moves the view root's children under a new panel group, which changes the live
			// component tree.
			pageBody = this.getViewRootInPanelGroup(viewRoot);
		}
		
		//parte que verifica os componentes a serem excludos
		String exclude = getParamFromRequest(context, SaveAsPhaseListener.SAVE_AS_EXCLUDE_PARAMETER);
		// The ids in "exclude" are separated by ";". For example, "a;b" removes the components a
		// and b. Only direct children of pageBody can actually be removed, since removal is done
		// from pageBody's own child list.
		if (exclude != null) {
			//os ids a serem excluidos vem separados por ";"
			String[] tokens = exclude.split(";");
			int i = 0;
			for (; i < tokens.length; i++) {
				String currentId = tokens[i];

				UIComponent excludeComponent = pageBody.findComponent(currentId);
				
				pageBody.getChildren().remove(excludeComponent);
			}
			return pageBody;
		}

		return pageBody;
	}

	/**
	 * retorna um panel group que recebe os filhos da view root
	 * 
	 * @param viewRoot
	 * @return
	 */
	private UIComponent getViewRootInPanelGroup(UIViewRoot viewRoot) {
		// Each child is reparented to the new group and added to its children list. The view root
		// is used here only as a source of children.
		UIComponent component = new HtmlPanelGroup();
		
		if (viewRoot != null) {
			
			Collection children = viewRoot.getChildren();
			if (children != null) {
				
				Iterator it = children.iterator();
				while (it.hasNext()) {
					UIComponent child = (UIComponent) it.next();
					child.setParent(component);
					component.getChildren().add(child);
				}
				
				return component;
			}
		}
		
		return component;
	}

	/**
	 * metodo que adiciona o CSS necessario no root da pagina
	 */
	private byte[] addCssStyle(byte[] content, FacesContext context) {

		String cssResourcesList = getParamFromRequest(context, "css");

		BradescoCommonServiceFactory.getLogManager().debug(this, "Adicionando recursos CSS: " + cssResourcesList);
		String[] cssResources = null;

		if (cssResourcesList != null) {
			cssResources = cssResourcesList.split(";");
		}

		// Builds the output as head, then an optional style block, then body. For example,
		// css="x.css;y.css" inlines both files, in order, into one style element.
		StringBuffer buffer = new StringBuffer("<head>");

		if (cssResources != null) {
			String[] cssContents = CssLoaderHelper.getCssContents(cssResources);

			buffer.append("<style>");
			for (int i = 0; i < cssContents.length; i++) {
				buffer.append(cssContents[i]);
			}
			buffer.append("</style>");
		}

		buffer.append("</head>");

		buffer.append("<body>");
		// Both the decoding of the rendered bytes and the getBytes call below use the platform
		// default charset.
		buffer.append(new String(content));
		buffer.append("</body>");
		
		BradescoCommonServiceFactory.getLogManager().debug(this, "Recursos CSS adicionados: " + buffer);
		
		return buffer.toString().getBytes();
	}

	/**
	 * metodo que grava os bytes no response
	 * 
	 * @param content
	 */
	private void flushInResponse(byte[] content) {
		InputStream stream = null;
		BufferedReader bufReader = null;

		if (content != null) {
			FacesContext context = FacesContext.getCurrentInstance();

			if (context != null) {

				HttpServletResponse response = (HttpServletResponse) context
						.getExternalContext().getResponse();
				OutputStreamWriter outWriter = null;

				String curLine = null;

				try {

					// remove quebras de linha para nao permitir injecao de cabecalhos
					String fileName = calculateSaveAsFileName(context).replaceAll("[\\r\\n]", "");
					
					// The headers, content type and status are set before any of the body is
					// written, while the response is not yet committed.
					response.setHeader("Content-disposition", new StringBuilder("Attachment;filename=")
							.append(fileName).toString());
					response.setContentType(RESPONSE_TYPE_DESCONHECIDO);
					response.setStatus(NUMBER_RESPONSE_STATUS);

					// The response is written in the response's own character encoding. Each line
					// is re-emitted ending in '\n', so any CR LF line endings become LF only.
					outWriter = new OutputStreamWriter(
							response.getOutputStream(), response
									.getCharacterEncoding());

					stream = new ByteArrayInputStream(content);
					bufReader = new BufferedReader(new InputStreamReader(
							stream));

					while ((curLine = bufReader.readLine()) != null) {

						outWriter.write(new StringBuilder(curLine).append('\n').toString());
					}

					outWriter.flush();

					// responseComplete stops the JSF lifecycle, so the normal page render does not
					// append to the download.
					context.responseComplete();

				} catch (Exception e) {
					BradescoCommonServiceFactory.getLogManager().error(this, e.getCause());
				} finally {
					// The content type and the 200 status are set in finally, so they are applied
					// even when writing fails.
					response.setContentType(RESPONSE_TYPE_DESCONHECIDO);
					response.setStatus(NUMBER_RESPONSE_STATUS);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#beforePhase(javax.faces.event.PhaseEvent)
	 */
	public void beforePhase(PhaseEvent event) {
		try {
			if (event == null)
				return;
	
			FacesContext context = event.getFacesContext();
	
			if (isRequestSaveAs(context)) {
				// montando outro response com o writer que eu escolho
				
				String mode = getParamFromRequest(context, SaveAsPhaseListener.SAVE_AS_MODE_REQUEST_PARAMETER);
				//caso seja attachment nao alterar o response writer
				if (mode != null && mode.equals(SaveAsPhaseListener.SAVE_AS_ATTACHMENT_MODE)) {
					// In attachment mode the normal response writer is kept, so the regular page
					// still renders to the client.
					return;
				}
				
				// Swaps in a buffer-backed writer so the normal page render is discarded and only
				// the save-as content written in afterPhase reaches the client.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				OutputStreamWriter writer = new OutputStreamWriter(baos);
	
				ResponseWriter rw = buildResponseWriter(event
								.getFacesContext(), writer);
				// responde com o writer que construimos
				// para nao gravar ele pro response continuo
				context.setResponseWriter(rw);
			}
		} catch (Exception e) {
			BradescoCommonServiceFactory.getLogManager()
					.warn(this,
							"Problemas en beforePhase del SaveAsPhaseListener." + e.getMessage());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.faces.event.PhaseListener#getPhaseId()
	 */
	public PhaseId getPhaseId() {
		// Both callbacks run around RENDER_RESPONSE only.
		return PhaseId.RENDER_RESPONSE;
	}

	/**
	 * metodo que retorna o parametro do request
	 * 
	 * @param context
	 * @param paramName
	 * @return
	 */
	private String getParamFromRequest(FacesContext context, String paramName) {
		String paramValue = null;

		HttpServletRequest request = getRequestFromContext(context);
		if (request != null) {
			paramValue = request.getParameter(paramName);
		}
		return paramValue;
	}

	public HttpServletRequest getRequestFromContext(FacesContext context) {
		HttpServletRequest request = null;
		if (context != null) {
			ExternalContext externalContext = context.getExternalContext();
			
			if (externalContext != null) {
				Object requestAsObject = externalContext.getRequest();
				if (requestAsObject instanceof HttpServletRequest) {
					request = (HttpServletRequest) requestAsObject;
				}
			}
		}
		
		return request;
	}
	
	/**
	 * setando o valor na sessao
	 * @param context
	 * @param attributeName
	 * @param attributeValue
	 */
	private void setAttributeInSession(FacesContext context, String attributeName, Object attributeValue) {
		HttpServletRequest request = getRequestFromContext(context);
		if (request != null) {
			
			// getSession(false) never creates a session. With no existing session, the attachment
			// is silently dropped.
			HttpSession session = request.getSession(false);
			if (session != null) {
				session.setAttribute(attributeName, attributeValue);
			}
		}
	}

	/**
	 * Retorna o RenderKit
	 * 
	 * @param context
	 * @return
	 */
	private RenderKit getRenderKit(FacesContext context) {
		RenderKitFactory factory = (RenderKitFactory) FactoryFinder
				.getFactory(FactoryFinder.RENDER_KIT_FACTORY);
		RenderKit renderKit = factory.getRenderKit(context,
				RenderKitFactory.HTML_BASIC_RENDER_KIT);

		return renderKit;
	}

	/**
	 * Constroi um ResponseWriter
	 * 
	 * @param context
	 * @param writer
	 * @return ResponseWriter
	 */
	private ResponseWriter buildResponseWriter(FacesContext context, Writer writer) {
		
		ResponseWriter responseWriter = null;
		
		RenderKit renderKit = getRenderKit(context);
		if (renderKit != null) {
			responseWriter = 
				renderKit.createResponseWriter(
						writer, RESPONSE_TYPE, RESPONSE_ENCODING);
		}

		return responseWriter;
	}

	/**
	 * metodo que calcula o nome do arquivo saveAs
	 * 
	 * @param context
	 * @return
	 */
	private String calculateSaveAsFileName(FacesContext context) {
		String fileName = this.getParamFromRequest(context, SaveAsPhaseListener.FILENAME_SAVE_REQUEST_PARAMETER);

		// Both a missing and an empty fileName fall back to DEFAULT_SAVE_FILENAME.
		if (fileName == null || fileName.equals("")) {
			fileName = SaveAsPhaseListener.DEFAULT_SAVE_FILENAME;
		}

		return fileName;
	}

	/**
	 * Verifica se a requisicao é do tipo saveAs
	 * 
	 * @param context
	 * @return
	 */
	private boolean isRequestSaveAs(FacesContext context) {
		boolean isRequestSaveAs = false;
		
		HttpServletRequest request = getRequestFromContext(context);
		
		if (request != null) {
			Object value = request.getAttribute("saveAsMarked");

			isRequestSaveAs = value != null;
		}
		
		return isRequestSaveAs;
	}
}
