package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIAgencia.AgenciaPhaseListener;
import br.com.elnoza.web.aq.view.components.app.UIVirtualKey.VirtualKeyPhaseListener;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import org.junit.Test;

/**
 * The components' resource phase listeners answer a request for their script after RESTORE_VIEW
 * from the classpath and end the response; other views go on as pages.
 */
public class ResourceListenersTest {

	private static AppFaces request(PhaseListener listener, String viewId) {
		AppFaces faces = new AppFaces(viewId);
		listener.afterPhase(new PhaseEvent(faces.context, PhaseId.RESTORE_VIEW, new BradescoLifecycleImpl()));
		return faces;
	}

	@Test
	public void scriptsAreServedAndPagesAreNot() throws Exception {
		AppFaces faces = request(new VirtualKeyPhaseListener(), "/faces/js/defaultScriptVK.js");
		try {
			assertTrue(faces.context.getResponseComplete());
			assertEquals("text/javascript", faces.response.getContentType());
			assertTrue(faces.response.getContentAsString().contains("function adicionaNumero(digito, idCampo)"));
		} finally {
			faces.release();
		}
		faces = request(new AgenciaPhaseListener(), "/faces/js/defaultScriptUIAgencia.js");
		try {
			assertTrue(faces.response.getContentAsString().contains("function autotab(keyCode, campo, tamanho)"));
		} finally {
			faces.release();
		}
		faces = request(new AgenciaPhaseListener(), "/app/home.jsp");
		try {
			assertFalse(faces.context.getResponseComplete());
		} finally {
			faces.release();
		}
	}
}
