/*
 * Renders the UIAlcada component by rebuilding its JSF child tree in encodeBegin rather than
 * writing its own markup. encodeBegin writes a stylesheet link, removes the old children, and
 * builds a panel with a one-column grid (name row and password row) and a button group. That panel
 * becomes the component's only child. If the wrong-password flag is set, it also queues an error
 * message for the password field. Decoding and encodeEnd do nothing, so all submitted values and
 * visible output come from the child components. addResources registers the stylesheet and bullet
 * image under RESOURCE_PATH.
 */
package br.com.elnoza.web.aq.view.components.app.UIAlcada;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.UIComponentBaseBradescoRenderer;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;
import java.util.HashMap;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlGraphicImage;
import javax.faces.component.html.HtmlInputSecret;
import javax.faces.component.html.HtmlMessage;
import javax.faces.component.html.HtmlOutputLabel;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlPanelGroup;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;

public class UIAlcadaRendererApp extends UIComponentBaseBradescoRenderer {
	public UIAlcadaRendererApp() {
		super(UIAlcada.COMPONENT_NAME, UIAlcada.class.getName());
	}

	public static final String RESOURCE_PATH = "/br/com/elnoza/web/aq/view/components/app/UIAlcada/resources";

	private static final String CSS_VIEW_ID = "defaultStylesUIAlcada.css";

	final static String JPG_VIEW_ID = "bullet.jpg";
	
	private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages";
	/**
	 * Key of the default wrong-password text, looked up in BUNDLE_MESSAGES when the component has
	 * no custom message.
	 */
	private static final String SENHA_INCORRETA_MESSAGE = "UIAgencia_incorrect_password";
	
	private Boolean forceId = false;


	public void encodeBeginBradesco(FacesContext context, UIComponent component)
	throws IOException {

		ResponseWriter writer = context.getResponseWriter();
		UIAlcada alcada = (UIAlcada) component;

		
		// The link is written on every encode, so each instance on a page emits its own stylesheet
		// reference.
		writer.startElement("link", component);
		writer.writeAttribute("type","text/css", null);
		writer.writeAttribute("rel", "stylesheet", null);
		
		HttpServletRequest request =  (HttpServletRequest) context.getExternalContext().getRequest();    		
		// For example, a context path of "/app" gives "/app/faces/defaultStylesUIAlcada.css", and
		// a root context of "" gives "/faces/defaultStylesUIAlcada.css".
		String cssPath = new StringBuilder(String.valueOf(request.getContextPath())).append("/faces/").append(CSS_VIEW_ID ).toString();
		writer.writeAttribute("href", cssPath, null);
		
		writer.endElement("link");
		writer.write("\n");
	

		// Rebuilds the child tree on every render
		while(alcada.getChildren().size() > 0){
			// The component keeps the same child instances across requests, so without this
			// clearing each render would append another copy of the tree.
			alcada.getChildren().remove(0);
		}
		
		
		
		// This builds a detached subtree; the next call attaches it as the component's only child.
		UIComponent loginAutorizador = this.montarLoginAutorizador(alcada, context, component.getClientId(context));
		

		this.ligarComponentes(alcada, loginAutorizador);
		
		if(alcada.getSenhaIncorreta()){
			FacesMessage msg = null;
			
			// A custom message becomes the summary of a new FacesMessage; otherwise the bundle
			// text is used.
			if (alcada.getSenhaIncorretaMessage() == null) {
				msg = Messages.getMessage(BUNDLE_MESSAGES, SENHA_INCORRETA_MESSAGE, null);
			} else {
				msg = new FacesMessage(alcada.getSenhaIncorretaMessage());
			}
			
			// The severity is set in both branches, so messageSenha applies its error style class.
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			// Queued under the password field's client id so the inner HtmlMessage bound to the
			// password shows it.
			context.addMessage(alcada.getIsSenhaAutorizador().getClientId(context), msg);
		}
	}

	/**
	 * The component reads nothing itself; the password field and buttons in the child tree decode
	 * their own submitted values.
	 */
	public void decodeBradesco(FacesContext context, UIComponent component) {
	}
	
	/**
	 * Ids of the outer panel, password and buttons are derived from the component's id, so several
	 * instances can share a page. For example, id "alc" gives "alc_component", "alc_senha",
	 * "alc_cancelar" and "alc_enviar". The other parts use fixed ids.
	 */
	private UIComponent montarLoginAutorizador(UIAlcada alcada, 
			FacesContext context, 
			String clientId) {

		HtmlPanelGroup divPrincipal = new org.apache.myfaces.component.html.ext.HtmlPanelGroup();
		// The forceId value from the component is copied onto each element whose id is built from
		// the component's id.
		divPrincipal.getAttributes().put("forceId", alcada.getForceId());
		divPrincipal.setId(alcada.getId() + "_component");
		divPrincipal.setStyleClass("uiAlcada");
		
		HtmlPanelGrid tableDadosAutorizador = new HtmlPanelGrid();
		tableDadosAutorizador.setId("uiAlcadaTableDadosAutorizador");
		tableDadosAutorizador.setStyleClass("uiAlcadaTabelaDadosAutorizador");
		
		// With a single column, each grid child takes its own row, in the order they are attached
		// below.
		tableDadosAutorizador.setColumns(1);
		
		HtmlPanelGroup panelGroupNomeAutorizador = new HtmlPanelGroup();
		panelGroupNomeAutorizador.setId("uiAlcadaPanelGroupNomeAutorizador");
		
		HtmlGraphicImage imagemBulletNome = new HtmlGraphicImage();
		imagemBulletNome.setId("uiAlcadaImagemBulletNome");
		imagemBulletNome.setUrl("/faces/images/bullet.jpg");
		imagemBulletNome.setStyleClass("uiAlcadaImagemBullet");
		
		HtmlOutputLabel labelAutorizador = new HtmlOutputLabel();
		labelAutorizador.setId("uiAlcadaLabelNomeAutorizador");
		labelAutorizador.setStyleClass("uiAlcadaLabel");
		labelAutorizador.setFor("uiAlcadaNomeAutorizador");
		labelAutorizador.setValue("Autorizador: ");
		
		// The component's own instances are reused, so the value set by the tag or restored from
		// saved state is the one displayed.
		HtmlOutputText nomeAutorizador = alcada.getOtNomeAutorizador();
		nomeAutorizador.setId("uiAlcadaNomeAutorizador");
		nomeAutorizador.setStyleClass("uiAlcadaOutputText");
		
		HtmlPanelGroup panelGroupSenhaAutorizador = new HtmlPanelGroup();
		panelGroupSenhaAutorizador.setId("uiAlcadaPanelGroupSenhaAutorizador");
		
		HtmlGraphicImage imagemBulletSenha = new HtmlGraphicImage();
		imagemBulletSenha.setId("uiAlcadaImagemBulletSenha");
		imagemBulletSenha.setUrl("/faces/images/bullet.jpg");
		imagemBulletSenha.setStyleClass("uiAlcadaImagemBullet");
		
		HtmlOutputLabel labelSenha = new HtmlOutputLabel();
		labelSenha.setId("uiAlcadaLabelSenhaAutorizador");
		labelSenha.setStyleClass("uiAlcadaLabel");
		// The label, the input's id and messageSenha's for must all stay "_senha"-suffixed alike;
		// the queued error is found through this id.
		labelSenha.setFor(alcada.getId() + "_senha");
		labelSenha.setValue("Senha: ");

		HtmlPanelGroup panelGroupSenha = new HtmlPanelGroup();
		panelGroupSenha.setId("uiAlcadaPanelGroupSenha");
		
		HtmlInputSecret senhaAutorizador = alcada.getIsSenhaAutorizador();
		senhaAutorizador.getAttributes().put("forceId", alcada.getForceId());
		senhaAutorizador.setId(alcada.getId() + "_senha");
		senhaAutorizador.setStyleClass("uiAlcadaInputSecret");

		HtmlMessage messageSenha = new HtmlMessage();
		messageSenha.setId("uiAlcadaMessageSenha");
		messageSenha.setFor(alcada.getId() + "_senha");
		messageSenha.setErrorClass("uiAlcadaMessageSenhaError");
        
		HtmlPanelGroup divBotes = new HtmlPanelGroup();
		divBotes.setId("uiAlcadaDivBotoes");
		divBotes.setStyleClass("uiAlcadaDivBotoes");
		
		HtmlCommandButton buttonCancelar = alcada.getCbCancelar();
		buttonCancelar.getAttributes().put("forceId", alcada.getForceId());
		buttonCancelar.setId(alcada.getId() + "_cancelar");
		buttonCancelar.setStyleClass("uiAlcadaButtonCancelar");
		buttonCancelar.setValue("Cancelar");
		
		HtmlCommandButton buttonEnviar = alcada.getCbEnviar();
		buttonEnviar.getAttributes().put("forceId", alcada.getForceId());
		buttonEnviar.setId(alcada.getId() + "_enviar");
		buttonEnviar.setStyleClass("uiAlcadaButtonEnviar");
		buttonEnviar.setValue("Enviar");
		
		// Attachment order is render order: the data grid comes before the buttons.
		this.ligarComponentes(divPrincipal, tableDadosAutorizador);
		this.ligarComponentes(divPrincipal, divBotes);
		this.ligarComponentes(divPrincipal, nomeAutorizador);
		
		
		this.ligarComponentes(tableDadosAutorizador, panelGroupNomeAutorizador);
		this.ligarComponentes(tableDadosAutorizador, nomeAutorizador);
		this.ligarComponentes(tableDadosAutorizador, panelGroupSenhaAutorizador);
		this.ligarComponentes(tableDadosAutorizador, panelGroupSenha);
		
		this.ligarComponentes(panelGroupNomeAutorizador, imagemBulletNome);
		this.ligarComponentes(panelGroupNomeAutorizador, labelAutorizador);
		
		this.ligarComponentes(panelGroupSenhaAutorizador, imagemBulletSenha);
		this.ligarComponentes(panelGroupSenhaAutorizador, labelSenha);
		
		this.ligarComponentes(divBotes, buttonCancelar);
		this.ligarComponentes(divBotes, buttonEnviar);
		

		this.ligarComponentes(panelGroupSenha, senhaAutorizador);
		this.ligarComponentes(panelGroupSenha, messageSenha);
		
		return divPrincipal;
	}

	
	/**
	 * The child is both added to the parent's list and given the parent explicitly.
	 */
	private void ligarComponentes(UIComponent componentPai, UIComponent componentFilho) {

		componentPai.getChildren().add(componentFilho);
		componentFilho.setParent(componentPai);

	}	

	/**
	 * The resource path must be set before the files are added, since they are named relative to
	 * it.
	 */
	@Override
	public void addResources() throws Exception {
		this.setResourcePath(RESOURCE_PATH);
		this.addResource(CSS_VIEW_ID);
		this.addResource(JPG_VIEW_ID);
	}


	public void encodeEndBradesco(FacesContext context, UIComponent component)
	throws IOException {
	}


	public Element getVisualPreviewBradesco(HashMap parameters) {
		return null;
	}

}
