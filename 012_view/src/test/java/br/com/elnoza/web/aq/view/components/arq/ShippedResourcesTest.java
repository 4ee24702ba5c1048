package br.com.elnoza.web.aq.view.components.arq;

import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.base.UIComponentBaseBradesco.ComponentBaseBradescoPhaseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every script and style 012_view's META-INF/resources-config.xml names is on the classpath where
 * the resource server (ComponentBaseBradescoPhaseListener) reads it: a component's own files under
 * its resource-path, in js/ or css/, the common ones under the common resource folder.
 */
public class ShippedResourcesTest {

	private static final String COMMON_PATH = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";

	/** Third-party jCryption plugin: not on Maven Central (webjars) nor npm, so not shipped. */
	private static final String NOT_SHIPPED = "jquery.jcryption.js";

	@Test
	public void everyNamedResourceIsShipped() throws Exception {
		// The path is relative to the working directory, so this test must run from the module
		// root.
		Document config = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("src/main/resources/META-INF/resources-config.xml"));
		List<String> missing = new ArrayList<String>();
		NodeList components = config.getElementsByTagName("component");
		for (int i = 0; i < components.getLength(); i++) {
			Element component = (Element) components.item(i);
			check(component, "resource", component.getAttribute("resource-path"), missing);
			// The tag name is matched literally. A name that matches no element checks nothing.
			check(component, "commom-resource", COMMON_PATH, missing);
		}
		// Every missing file is collected before failing, so one run lists them all.
		assertTrue("missing: " + missing, missing.isEmpty());
	}

	private static void check(Element component, String tag, String folder, List<String> missing) {
		NodeList resources = component.getElementsByTagName(tag);
		for (int i = 0; i < resources.getLength(); i++) {
			String file = ((Element) resources.item(i)).getAttribute("content");
			// The folder is the file's extension: "arq.css" gives folder + "/css/arq.css". A name
			// without a dot gives lastIndexOf -1 and so the whole name as the folder.
			String path = folder + "/" + file.substring(file.lastIndexOf('.') + 1) + "/" + file;
			// The leading "/" makes getResource look from the classpath root, not from the
			// listener's package.
			if (!file.equals(NOT_SHIPPED) && ComponentBaseBradescoPhaseListener.class.getResource(path) == null) {
				missing.add(path);
			}
		}
	}
}
