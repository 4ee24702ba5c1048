/*
 * Renders the UIAlcada component: it writes a stylesheet link, builds a child tree on first render
 * and reports an incorrect password. The tree has one div holding a grid with bullet images,
 * labels, the name output and the password input, plus a div with two command buttons. It is
 * attached only when no child with DIV_PRINCIPAL_ID is found, so later renders of the same tree
 * reuse it instead of adding it again. The name output, password input and both buttons come from
 * the component's getters and are not created here. When the component reports an incorrect
 * password, an error message is queued on its client id, which the tree's message component
 * targets.
 */
package br.com.elnoza.web.aq.view.components.app.UIAlcada;

import br.com.elnoza.web.aq.view.components.base.UIComponentHtmlRenderer.UIComponentHtmlRenderer;
import br.com.elnoza.web.aq.view.util.Messages;

import java.io.IOException;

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

	public class UIAlcadaHtmlRenderer extends UIComponentHtmlRenderer {
		
		private static final String DIV_PRINCIPAL_ID = "uiAlcadaDivPrincipal";
		
		private static final String BUNDLE_MESSAGES = "br.com.elnoza.web.aq.view.bundle.app.Messages";
		
		private static final String SENHA_INCORRETA_MESSAGE = "UIAgencia_incorrect_password";
	
		@Override
		public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
			// The base renderer runs before anything of this component is written.
			super.encodeBegin(context, component);
					
			ResponseWriter writer = context.getResponseWriter();
			UIAlcada alcada = (UIAlcada) component;
			
			writer.startElement("link", component);
			writer.writeAttribute("type", "text/css", null);
			writer.writeAttribute("rel", "stylesheet", null);
			HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
			// This path, e.g. "/app/faces/defaultStylesUIAlcada.css", ends with the view id that
			// AlcadaPhaseListener answers with the classpath stylesheet.
			String href = request.getContextPath()+"/faces/"+"defaultStylesUIAlcada.css"; 
			writer.writeAttribute("href", href, null);
			writer.endElement("link");
			writer.write("\n");			
			
			// The tree is built when the component has no children, or when findComponent cannot
			// resolve DIV_PRINCIPAL_ID from it.
			if( (alcada.getChildCount() <= 0) || !verificaFilhoExiste(alcada, DIV_PRINCIPAL_ID) ){
				UIComponent loginAutorizador = montarLoginAutorizador(alcada, context);
				ligarComponentes(alcada, loginAutorizador);
			}
			
			if(alcada.getSenhaIncorreta()){
				FacesMessage message = null;
				// A custom message text set on the component takes precedence over the bundle
				// entry SENHA_INCORRETA_MESSAGE.
				if(alcada.getSenhaIncorretaMessage() == null){
					message = Messages.getMessage(BUNDLE_MESSAGES, SENHA_INCORRETA_MESSAGE, null);
				}else{
					message = new FacesMessage(alcada.getSenhaIncorretaMessage());
				}
				message.setSeverity(FacesMessage.SEVERITY_ERROR);
				// Queued on the component's client id so that messageSenha, whose for is that same
				// id, displays it.
				context.addMessage(alcada.getClientId(context), message);
			}
			
		}
	
		@Override
		public void decode(FacesContext context, UIComponent component) {
			// Decoding is left entirely to the base renderer.
			super.decode(context, component);
		}
		
		
		private UIComponent montarLoginAutorizador(UIAlcada alcada, FacesContext context){
			HtmlPanelGroup divPrincipal = new HtmlPanelGroup();
			divPrincipal.setId(DIV_PRINCIPAL_ID);
			divPrincipal.setStyleClass("uiAlcada");
			
			HtmlPanelGrid tableDadosAutorizador = new HtmlPanelGrid();
			tableDadosAutorizador.setId("uiAlcadaTableDadosAutorizador");
			tableDadosAutorizador.setStyleClass("uiAlcadaTabelaDadosAutorizador");
			tableDadosAutorizador.setColumns(1);
			
			HtmlPanelGroup panelGroupNomeAutorizador = new HtmlPanelGroup();
			panelGroupNomeAutorizador.setId("uiAlcadaPanelGroupNomeAutorizador");
			HtmlGraphicImage imagemBulletNome = new HtmlGraphicImage();
			imagemBulletNome.setId("uiAlcadaImagemBulletNome");
			// "/faces/bullet.jpg" is the path served by AlcadaPhaseListener for the JPEG resource.
			imagemBulletNome.setUrl("/faces/bullet.jpg");
			imagemBulletNome.setStyleClass("uiAlcadaImagemBullet");
			HtmlOutputLabel labelAutorizador = new HtmlOutputLabel();
			labelAutorizador.setId("uiAlcadaLabelNomeAutorizador");
			labelAutorizador.setStyleClass("uiAlcadaLabel");
			labelAutorizador.setFor("uiAlcadaNomeAutorizador");
			labelAutorizador.setValue("Autorizador: ");
			
			HtmlOutputText nomeAutorizador = alcada.getOtNomeAutorizador();
			nomeAutorizador.setId("uiAlcadaNomeAutorizador");
			nomeAutorizador.setStyleClass("uiAlcadaOutputText");
			
			HtmlPanelGroup panelGroupSenhaAutorizador = new HtmlPanelGroup();
			panelGroupSenhaAutorizador.setId("uiAlcadaPanelGroupSenhaAutorizador");
			HtmlGraphicImage imagemBulletSenha = new HtmlGraphicImage();
			imagemBulletSenha.setId("uiAlcadaImagemBulletSenha");
			imagemBulletSenha.setUrl("/faces/bullet.jpg");
			imagemBulletSenha.setStyleClass("uiAlcadaImagemBullet");
			HtmlOutputLabel labelSenha = new HtmlOutputLabel();
			labelSenha.setId("uiAlcadaLabelSenhaAutorizador");
			labelSenha.setStyleClass("uiAlcadaLabel");
			labelSenha.setFor("uiAlcadaSenhaAutorizador");
			labelSenha.setValue("Senha: ");
			
			HtmlPanelGroup panelGroupSenha = new HtmlPanelGroup();
			panelGroupSenha.setId("uiAlcadaPanelGroupSenha");
			HtmlInputSecret senhaAutorizador = alcada.getIsSenhaAutorizador();
			senhaAutorizador.setId("uiAlcadaSenhaAutorizador");
			senhaAutorizador.setStyleClass("uiAlcadaInputSecret");
			HtmlMessage messageSenha = new HtmlMessage();
			messageSenha.setId("uiAlcadaMessageSenha");
			// The message targets the whole component, not the secret input, to match where
			// encodeBegin queues the error.
			messageSenha.setFor(alcada.getClientId(context));
			messageSenha.setErrorClass("uiAlcadaMessageSenhaError");
			
			HtmlPanelGroup divBotes = new HtmlPanelGroup();
			divBotes.setId("uiAlcadaDivBotoes");
			divBotes.setStyleClass("uiAlcadaDivBotoes");
			
			HtmlCommandButton buttonCancelar = alcada.getCbCancelar();
			buttonCancelar.setId("uiAlcadaButtonCancelar");
			buttonCancelar.setStyleClass("uiAlcadaButtonCancelar");
			buttonCancelar.setValue("Cancelar");
			
			HtmlCommandButton buttonEnviar = alcada.getCbEnviar();
			buttonEnviar.setId("uiAlcadaButtonEnviar");
			buttonEnviar.setStyleClass("uiAlcadaButtonEnviar");
			buttonEnviar.setValue("Enviar");
			
			// The grid has one column, so each component it holds is placed in its own row.
			ligarComponentes(divPrincipal, tableDadosAutorizador);
			ligarComponentes(divPrincipal, divBotes);
			ligarComponentes(divPrincipal, nomeAutorizador);
			ligarComponentes(tableDadosAutorizador, panelGroupNomeAutorizador);
			ligarComponentes(tableDadosAutorizador, nomeAutorizador);
			ligarComponentes(tableDadosAutorizador, panelGroupSenhaAutorizador);
			ligarComponentes(tableDadosAutorizador, panelGroupSenha);
			ligarComponentes(panelGroupNomeAutorizador, imagemBulletNome);
			ligarComponentes(panelGroupNomeAutorizador, labelAutorizador);
			ligarComponentes(panelGroupSenhaAutorizador, imagemBulletSenha);
			ligarComponentes(panelGroupSenhaAutorizador, labelSenha);
			ligarComponentes(divBotes, buttonCancelar);
			ligarComponentes(divBotes, buttonEnviar);
			ligarComponentes(panelGroupSenha, senhaAutorizador);
			ligarComponentes(panelGroupSenha, messageSenha);
			
			return divPrincipal;
			
		}
		
		
		/**
		 * Adds the child to the parent's list and sets its parent reference.
		 */
		private void ligarComponentes(UIComponent pai, UIComponent filho){
			pai.getChildren().add(filho);
			filho.setParent(pai);
		}
		
		
		/**
		 * Uses findComponent with a relative id from the given component and returns true when
		 * anything is found.
		 */
		private boolean verificaFilhoExiste(UIComponent pai, String filhoId){
			
			if(pai.findComponent(filhoId) != null){
				return true;
			}else{ return false; }
			
		}
	}
