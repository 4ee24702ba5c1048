/*
 * Tests component phase listeners. request builds an AppFaces for a view id and runs a listener's
 * afterPhase for RESTORE_VIEW; script paths must complete the response with JavaScript, and page
 * paths must not. ajaxRequest sets up an Ajax link with an action and an optional listener, adds
 * the command parameters and runs CommandLinkAjaxListener.beforePhase. It returns the calls
 * recorded by Ouvinte and Acoes. The last test parses every resources-config.xml on the classpath,
 * keeps the one that declares UIMenu, and requires each js and css file it names to be on the
 * classpath.
 */
package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIAgencia.AgenciaPhaseListener;
import br.com.elnoza.web.aq.view.components.app.UICacheHTML.CacheHTMLListener;
import br.com.elnoza.web.aq.view.components.app.UICommandLinkAjax.CommandLinkAjaxListener;
import br.com.elnoza.web.aq.view.components.app.UIVirtualKey.VirtualKeyPhaseListener;
import br.com.elnoza.web.aq.view.lifecycle.BradescoLifecycleImpl;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.faces.component.UICommand;
import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.faces.event.PhaseListener;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The components' resource phase listeners answer a request for their script after RESTORE_VIEW
 * from the classpath and end the response; other views go on as pages. The Ajax components'
 * listeners run, before RENDER_RESPONSE, the action of the page's component that the request names.
 */
public class ResourceListenersTest {

	/**
	 * The caller owns the returned AppFaces and must release it, as each block of
	 * scriptsAreServedAndPagesAreNot does in finally.
	 */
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
			// The served body is identified by a function signature that the script contains.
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

	/** The bean of the page's actions, with the calls it received. */
	public static class Acoes {
		/**
		 * The list belongs to the instance, so each request's bean starts with no calls.
		 */
		public final List<String> chamadas = new ArrayList<String>();

		public String salvar() {
			chamadas.add("salvar");
			return null;
		}

		public String excluir() {
			chamadas.add("excluir");
			return null;
		}
	}

	/** An action listener class, with the calls any instance received. */
	public static class Ouvinte implements ActionListener {
		/**
		 * The list is static and shared by every instance, subclass included, which is why
		 * ajaxRequest clears it before each listener run.
		 */
		static final List<String> CHAMADAS = new ArrayList<String>();

		public void processAction(ActionEvent event) {
			CHAMADAS.add("ouvinte");
		}
	}

	/** An action listener that fails after it is called. */
	public static class OuvinteQueFalha extends Ouvinte {
		public void processAction(ActionEvent event) {
			super.processAction(event);
			// The call is recorded before the exception, so the result shows the listener ran even
			// though it failed.
			throw new IllegalStateException("falhou");
		}
	}

	/**
	 * A request of a page whose Ajax link has the action #{acoes.salvar} (and, if asked, an Ouvinte, or
	 * an OuvinteQueFalha when the request names that class); the request names the action and the
	 * listener class given. Returns the calls made.
	 */
	private static String ajaxRequest(String action, boolean pageListener, String actionListener) {
		AppFaces faces = new AppFaces();
		try {
			Acoes acoes = new Acoes();
			faces.request.setAttribute("acoes", acoes);
			UICommand link = (UICommand) faces.add("UICommandLinkAjax", "UICommandLinkAjaxRendererApp", "link");
			link.setAction(faces.context.getApplication().createMethodBinding("#{acoes.salvar}", null));
			if (pageListener) {
				// When the request names OuvinteQueFalha, the link gets the failing listener; in
				// every other case it gets a plain Ouvinte.
				link.addActionListener(OuvinteQueFalha.class.getName().equals(actionListener) ? new OuvinteQueFalha() : new Ouvinte());
			}
			// The command parameters come in name-value pairs: the first pair uses COMMAND_ID as
			// both name and value, and the second carries the action expression.
			faces.param(CommandLinkAjaxListener.COMMAND_ID, CommandLinkAjaxListener.COMMAND_ID, "command_action", action);
			if (actionListener != null) {
				faces.param("actionListener", actionListener);
			}
			// Clearing right before the listener runs leaves only this request's calls in the
			// shared list.
			Ouvinte.CHAMADAS.clear();
			new CommandLinkAjaxListener().beforePhase(new PhaseEvent(faces.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));
			// The two lists' toString results are joined; for example, "[ouvinte][salvar]" means
			// the listener and the action both ran.
			return Ouvinte.CHAMADAS.toString() + acoes.chamadas;
		} finally {
			faces.release();
		}
	}

	@Test
	public void ajaxLinkRunsOnlyTheActionAndListenerOfThePageLink() {
		// Cases: a matching action runs alone; a page listener named by the request runs before
		// the action; a different action (excluir) runs nothing; a listener class the page lacks
		// blocks even the matching action.
		assertEquals("[][salvar]", ajaxRequest("#{acoes.salvar}", false, null));
		assertEquals("[ouvinte][salvar]", ajaxRequest("#{acoes.salvar}", true, Ouvinte.class.getName()));
		assertEquals("[][]", ajaxRequest("#{acoes.excluir}", false, null));
		assertEquals("[][]", ajaxRequest("#{acoes.salvar}", false, Ouvinte.class.getName()));
	}

	@Test
	public void ajaxLinkRunsNoActionWhenItsListenerFails() {
		// The failing listener is recorded, but salvar is never called after it throws.
		assertEquals("[ouvinte][]", ajaxRequest("#{acoes.salvar}", true, OuvinteQueFalha.class.getName()));
	}

	@Test
	public void cacheRunsOnlyTheActionItsPageComponentWasRenderedWith() throws Exception {
		for (String action : new String[] {"#{acoes.salvar}", "#{acoes.excluir}"}) {
			AppFaces faces = new AppFaces();
			try {
				Acoes acoes = new Acoes();
				faces.request.setAttribute("acoes", acoes);
				UIComponent cache = faces.add("UICacheHTML", "UICacheHTMLRendererApp", "cache");
				// The cache renders with salvar as its action, so a request naming excluir must
				// not call anything.
				cache.getAttributes().put("action", "#{acoes.salvar}");
				faces.render(cache);
				faces.param(CacheHTMLListener.CACHE_ID, CacheHTMLListener.CACHE_ID, "cache_action", action);
				new CacheHTMLListener().beforePhase(new PhaseEvent(faces.context, PhaseId.RENDER_RESPONSE, new BradescoLifecycleImpl()));
				assertEquals(action, action.contains("salvar") ? "[salvar]" : "[]", acoes.chamadas.toString());
			} finally {
				faces.release();
			}
		}
	}

	/** Third-party scripts the config names that the part does not ship (RSA library of the virtual key). */
	private static final List<String> NOT_SHIPPED = Arrays.asList("scpscrpt.js");

	@Test
	public void everyScriptAndStyleTheConfigNamesIsShipped() throws Exception {
		Document config = null;
		// Several jars may ship a file with this name, so all of them are parsed. The last one
		// that isAppConfig accepts is the one checked.
		Enumeration<URL> configs = getClass().getClassLoader().getResources("META-INF/resources-config.xml");
		while (configs.hasMoreElements()) {
			InputStream in = configs.nextElement().openStream();
			try {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				if (isAppConfig(doc)) {
					config = doc;
				}
			} finally {
				in.close();
			}
		}
		assertTrue("014_app resources-config.xml on the classpath", config != null);
		List<String> missing = new ArrayList<String>();
		NodeList components = config.getElementsByTagName("component");
		for (int i = 0; i < components.getLength(); i++) {
			Element component = (Element) components.item(i);
			NodeList resources = component.getElementsByTagName("resource");
			for (int j = 0; j < resources.getLength(); j++) {
				String content = ((Element) resources.item(j)).getAttribute("content");
				// 013's resource server reads resource-path + /js/ or /css/; some of 014's own
				// listeners read resource-path directly.
				String path = component.getAttribute("resource-path") + "/" + content;
				// A resource may sit at either location. For resource-path "p" and content "a.js",
				// that is "p/a.js" or "p/js/a.js", and it counts as missing only when both are
				// absent. Only .js and .css contents are checked.
				String served = component.getAttribute("resource-path") + (content.endsWith(".js") ? "/js/" : "/css/") + content;
				if ((content.endsWith(".js") || content.endsWith(".css")) && !NOT_SHIPPED.contains(content)
						&& getClass().getResource(path) == null && getClass().getResource(served) == null) {
					missing.add(path);
				}
			}
		}
		assertEquals(Collections.emptyList(), missing);
	}

	/**
	 * The app's config is recognized as the one with a component whose component-type is UIMenu. A
	 * document without one returns false.
	 */
	private static boolean isAppConfig(Document doc) {
		NodeList components = doc.getElementsByTagName("component");
		for (int i = 0; i < components.getLength(); i++) {
			if ("UIMenu".equals(((Element) components.item(i)).getAttribute("component-type"))) {
				return true;
			}
		}
		return false;
	}
}
