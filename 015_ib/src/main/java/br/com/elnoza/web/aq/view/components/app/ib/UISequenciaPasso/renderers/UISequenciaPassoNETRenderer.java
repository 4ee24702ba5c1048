/*
 * Renders a step indicator as an HTML ordered list. encodeBeginBradesco reads the component's
 * passo and servico attributes, builds a Sequencia from them and a configuration bundle, and calls
 * createPasso once per Grupo to write one list item. The configuration bundle's name comes from
 * the key UISequenciaPasso_externalBundle in the renderer's message bundle. A per-step action key
 * in that bundle decides whether a step becomes a command link. Those links are created as child
 * components while encoding and are written inline by createPasso, never through encodeChildren.
 */
package br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.renderers;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.Grupo;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.Sequencia;
import br.com.elnoza.web.aq.view.components.app.ib.UISequenciaPasso.UISequenciaPasso;
import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIComponentBase;
import javax.faces.component.UIForm;
import javax.faces.component.html.HtmlCommandLink;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

import org.apache.myfaces.renderkit.RendererUtils;
import org.apache.myfaces.taglib.UIComponentTagUtils;
import org.w3c.dom.Element;

public class UISequenciaPassoNETRenderer extends
		UIComponentBaseBradescoRenderer {

	/** Default Constructor */
	public UISequenciaPassoNETRenderer() {
		super(COMPONENT_NAME, UISequenciaPasso.class
				.getName());
	}

	/** Adds the necessary <code>IResource</code> implementations */
	public void addResources() throws Exception {
		// Both resources are looked up under RESOURCE_PATH, and the stylesheet is also registered
		// as a skinned resource under the skin name NET.
		setResourcePath(RESOURCE_PATH);
		addResource(RESOURCE_1);
		addResource(RESOURCE_2);
		addSkinnedResource("NET", RESOURCE_1);
	}

	public void encodeBeginBradesco(final FacesContext context,
			final UIComponent component) throws IOException {

		final String clientid = component.getClientId(context);

		ILogManager logger = BradescoCommonServiceFactory.getLogManager();
		ResponseWriter writer = context.getResponseWriter();

		ResourceBundle messagesBundle = this.getBundle();
		// The configuration bundle's name is itself read from the message bundle, so a missing
		// UISequenciaPasso_externalBundle key throws here, outside the try below.
		ResourceBundle configBundle = this.getBundle(messagesBundle
				.getString("UISequenciaPasso_externalBundle"));

		FacesMessage errorMsg = this.getMessageFromBundleDefault(
				"UISequenciaPasso_attValueError",
				new Object[] { "servico" });
		FacesMessage resourceNotFound = this.getMessageFromBundleDefault(
				"UISequenciaPasso_resourceNotFound",
				new Object[] { "action" });

		UISequenciaPasso seqPasso = (UISequenciaPasso) component;

		String paramPasso = "";
		String paramServico = "";

		List<Grupo> grupos = null;

		try {
			// A null or empty passo becomes null, and parseInt then throws NumberFormatException
			// for it, as it does for any non-numeric value. Being a RuntimeException, it lands in
			// the catch below and no list items are written.
			paramPasso = ((seqPasso.getPasso() != null) && !seqPasso.getPasso().equals("")) ? seqPasso.getPasso() : null;
			Integer.parseInt(paramPasso);
			paramServico = ((seqPasso.getServico() != null) && !seqPasso.getServico().equals("")) ? seqPasso.getServico() : null;
			// A missing servico queues the servico error message for this client id and then
			// throws, leaving the try by the same path.
			if ((paramServico == null) || paramServico.equals("")) {
				context.addMessage(clientid, errorMsg);
				throw new NullPointerException();
			}

			Sequencia sequencia = new Sequencia(paramServico, paramPasso, configBundle);

			errorMsg.setSeverity(FacesMessage.SEVERITY_ERROR);
			resourceNotFound.setSeverity(FacesMessage.SEVERITY_ERROR);

			String clazzBase = getBaseStyleClass();
			String stepsClazz = clazzBase + "-steps";

			// createPasso adds one command link child per linked step on every render, so clearing
			// first keeps links from earlier renders from accumulating.
			component.getChildren().clear();
			
			// A grouped sequence writes no markup in this method.
			if (!sequencia.isAgrupado()){
				writer.startElement("ol", component);
				writer.writeAttribute("id", clientid, null);
				writer.writeAttribute("class", formatClass(stepsClazz), null);
	
				grupos = sequencia.getGrupos();
	
				int grupoSize = grupos.size();
	
				for (int j = 0; j < grupoSize; j++) {
					Grupo grupo = grupos.get(j);
	
					String passo = Integer.toString(grupo.getNumero());
					String servico = paramServico + ".";
					// Builds the bundle key prefix from servico and the group number. For example,
					// servico "abc" and group 2 give "abc.2", so the action is read from
					// "abc.2.action".
					String familia = servico.concat(passo);
					int passoInfo = Integer.parseInt(paramPasso);
					int ultimoPasso = 0;
	
					ultimoPasso = grupos.size();
	
					String actionBundle = null;
	
					try {
						// ResourceBundle.getString throws when the key is absent, so the step
						// keeps a null action and is written as plain text.
						actionBundle = configBundle.getString(familia.concat(".action"));
					} catch (Exception e) {
						if (logger != null) {
							logger.debug(UISequenciaPassoNETRenderer.class,e.getMessage());
						}
					}
	
					// ultimoPasso is the group count, and the last flag is true only for the final
					// index. For example, with 4 groups and passo 3, groups 1 and 2 become links
					// when they have actions, while groups 3 and 4 are plain text.
					createPasso(writer, passoInfo, grupo.getNumero(), ultimoPasso, grupo.getTexto(),
							grupo.isAtual(), (j + 1) == (grupos.size()),
							actionBundle, context, component);
				}
				writer.endElement("ol");
			}
			
		} catch (RuntimeException e) {
			logger.debug(UISequenciaPasso.class, e.getLocalizedMessage());
			// Closes the list element on any runtime failure, including the passo and servico
			// checks above.
			writer.endElement("ol");
		}
		writer.flush();
	}

	/**
	 * Writes one li for a step. On the final step the li gets the base-last class, or
	 * base-last-active if that step is also current. The inner div gets base-active when the step
	 * is current, with base-last-active added when it is also final.
	 */
	private void createPasso(ResponseWriter writer, int passo, int numero,
			int ultimoPasso, String texto, boolean atual, boolean ultimo,
			String action, FacesContext context, UIComponent component)
			throws IOException {

		String clientid = component.getClientId(context);
		String id = component.getId();

		String clazzBase = getBaseStyleClass();
		String aClazz = clazzBase + "-a";
		String lastClazz = clazzBase + "-last";
		String activeClazz = clazzBase + "-active";
		String lastActiveClazz = clazzBase + "-active" + " " + clazzBase + "-last-active";

		writer.startElement("li", component);

		if (ultimo && atual) {
			writer.writeAttribute("class", formatClass(clazzBase 
					+ "-last-active"), null);
		} else if (ultimo) {
			writer.writeAttribute("class", formatClass(lastClazz), null);
		}

		writer.startElement("div", null);

		if (ultimo && atual) {
			writer.writeAttribute("class", formatClass(lastActiveClazz), null);
		} else if (atual) {
			writer.writeAttribute("class", formatClass(activeClazz), null);
		}

		writer.startElement("strong", null);
		writer.startElement("span", null);
		writer.write(" " + numero);
		// write, unlike writeText, sends its text unescaped, so the entity reaches the page as a
		// non-breaking space.
		writer.write(".&#160;");
		writer.endElement("span");

		// A step becomes a link only if it is not current, has a non-blank action, is not the
		// final item, and passo differs from the final step number. Step 1 links when passo is
		// above 1; other steps link only when they come before a passo above 2.
		if (!atual) {
			if ((numero == 1) || (passo == 1)) { // primeiro passo ou passo atual inicial
				if ((numero == 1) && (passo > 1) && !ultimo && (passo != ultimoPasso)) {
					if (action == null || (action != null && action.trim().equals(""))) {
						writer.writeText(texto, null);
					} else {
						// The link is parented to the enclosing form when one exists, then added
						// to this component's children and rendered at once. Its id suffix "-a-"
						// plus the step number keeps each step's link distinct.
						UIForm form = RendererUtils
								.findParentForm((UIComponentBase) component);
						HtmlCommandLink cl = new HtmlCommandLink();
						cl.setId(id + "-a-" + numero);
						if (form != null) {
							cl.setParent(form);
						}
						cl.setTitle(texto);
						cl.setValue(texto);
						cl.setStyleClass(aClazz + " tabindex");
		
						String tabindex = ((UISequenciaPasso) component).getTabindex();
						if (tabindex != null && !tabindex.trim().equals("")) {
							try{
								// A non-numeric tabindex is dropped with an info message for this
								// client id, and the link is still rendered without it.
								Integer.parseInt(tabindex);
								cl.setTabindex(tabindex);
							} catch (NumberFormatException nfEx){
								FacesMessage message = this.getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { COMPONENT_NAME });
								message.setSeverity(FacesMessage.SEVERITY_INFO);
								context.addMessage(clientid, message);
							}
						}
						cl.setRendered(true);
						cl.setTransient(false);
						UIComponentTagUtils.setActionProperty(context, cl, action);
						component.getChildren().add(cl);
						RendererUtils.renderChild(context, cl);
					}
				} else if ((numero == 1) && (passo == 1)) {
					writer.writeText(texto, null);
				} else {
					writer.writeText(texto, null);
				}
			} else if ((passo > 2) && (numero < passo)) { // passo anterior ao atual
				if (ultimo) {
					writer.writeText(texto, null);
				} else if (passo == ultimoPasso) {
					writer.writeText(texto, null);
				} else {
					if (action == null || (action != null && action.trim().equals(""))) {
						writer.writeText(texto, null);
					} else {
						UIForm form = RendererUtils.findParentForm((UIComponentBase) component);
						HtmlCommandLink cl = new HtmlCommandLink();
						cl.setId(id + "-a-" + numero);
						if (form != null) {
							cl.setParent(form);
						}
						cl.setTitle(texto);
						cl.setValue(texto);
						cl.setStyleClass(aClazz + " tabindex");
		
						String tabindex = ((UISequenciaPasso) component).getTabindex();
						if (tabindex != null && !tabindex.trim().equals("")) {
							try{
								Integer.parseInt(tabindex);
								cl.setTabindex(tabindex);
							} catch (NumberFormatException nfEx){
								FacesMessage message = this.getMessageFromBundleDefault(TABINDEX_ERROR, new Object[] { COMPONENT_NAME });
								message.setSeverity(FacesMessage.SEVERITY_INFO);
								context.addMessage(clientid, message);
							}
						}
						cl.setRendered(true);
						cl.setTransient(false);
						UIComponentTagUtils.setActionProperty(context, cl, action);
						component.getChildren().add(cl);
						RendererUtils.renderChild(context, cl);
					}
				}
			} else {
				writer.writeText(texto, null);
			}
		} else {
			writer.writeText(texto, null);
		}
		writer.endElement("strong");
		writer.endElement("div");
		writer.endElement("li");
	}

	/**
	 * Returning true, together with the empty encodeChildren below, keeps the framework from
	 * rendering the command links a second time after createPasso has already written them.
	 */
	public boolean getRendersChildren() {
		return true;
	}

	public void encodeChildren(FacesContext context, UIComponent component)
			throws IOException {

	}

	public void decodeBradesco(FacesContext context, UIComponent component) {

	}

	public void encodeEndBradesco(FacesContext context, UIComponent component)
			throws IOException {

	}

	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

	public static final String COMPONENT_NAME = "UISequenciaPasso";
	public static final String RTYPE = "UISequenciaPassoNETRenderer";
	public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/ib/UISequenciaPasso/resources";
	public static final String RESOURCE_1 = "defaultStylesUISequenciaPasso.css";
	public static final String RESOURCE_2 = "bgr_steps.jpg";
	/**
	 * Message key used when the tabindex attribute does not parse as an integer.
	 */
	public static final String TABINDEX_ERROR = "tabindexError";
}
