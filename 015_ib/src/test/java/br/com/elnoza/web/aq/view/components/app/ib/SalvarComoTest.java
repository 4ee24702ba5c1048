/*
 * Builds a page in IbFaces with a panel group holding a save-as button and a CPF field, and gives
 * the button one html item. It marks the request for save-as and runs the save-as listener after
 * RENDER_RESPONSE. It then checks that the response body holds the rendered components and that it
 * is sent as an attachment.
 */
package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;
import br.com.elnoza.web.aq.view.phaselistener.CatchSaveAsActionListener;
import br.com.elnoza.web.aq.view.phaselistener.SaveAsPhaseListener;

import javax.faces.component.UIComponent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;

import org.junit.After;
import org.junit.Test;

/**
 * Save-as: a request marked by 013's CatchSaveAsActionListener ("saveAsMarked") is answered by
 * SaveAsPhaseListener with the page rendered through the ib renderers, as a file.
 */
public class SalvarComoTest {

	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	@Test
	public void paginaComComponentesIbESalvaPeloPhaseListener() throws Exception {
		UIComponent conteudo = f.add("javax.faces.HtmlPanelGroup", null, "conteudo");
		UIComponent salvar = f.add("UISaveAs", "UISaveAsRenderer", "salvar", "btnIDs", "btnSalvar");
		conteudo.getChildren().add(salvar);
		UIComponent item = f.context.getApplication().createComponent("UISaveAsItem");
		item.setId("html");
		item.getAttributes().put("type", "html");
		item.getAttributes().put("url", "/exemplos/ib.jsf?fileName=exemplo.html");
		salvar.getChildren().add(item);
		conteudo.getChildren().add(f.add("UICpf", "UICpfRenderer", "cpf", "labelCpf", "CPF do cliente"));
		// the page's "save" link: its action listener marks the request; root names the part saved
		new CatchSaveAsActionListener().processAction(null);
		// "f:conteudo" is the client id the panel group gets under the f naming container, the
		// same prefix that appears in the cpf field's name checked below.
		f.param("fileName", "exemplo.html", "root", "f:conteudo");

		SaveAsPhaseListener listener = new SaveAsPhaseListener();
		// The listener acts after the render phase, so afterPhase is called directly with an event
		// for RENDER_RESPONSE.
		PhaseEvent event = new PhaseEvent(f.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl());
		listener.afterPhase(event);

		String arquivo = f.response.getContentAsString();
		assertTrue(arquivo, arquivo.contains("CPF do cliente"));
		// The input's name is the cpf component's client id plus a suffix its renderer adds for
		// the first field.
		assertTrue(arquivo, arquivo.contains("name=\"f:cpf_cpfCampo1\""));
		assertTrue(arquivo, arquivo.contains("Salvar como HTML"));
		// The header is compared exactly, including the capital A and no space after the
		// semicolon.
		assertEquals("Attachment;filename=exemplo.html", f.response.getHeader("Content-disposition"));
	}
}
