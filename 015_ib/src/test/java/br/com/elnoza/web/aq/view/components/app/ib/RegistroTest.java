package br.com.elnoza.web.aq.view.components.app.ib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.FactoryFinder;
import javax.faces.component.UIComponent;
import javax.faces.render.RenderKit;
import javax.faces.render.RenderKitFactory;
import javax.faces.webapp.UIComponentTag;

import org.junit.After;
import org.junit.Test;

/**
 * Every tag of META-INF/ib.tld creates, through META-INF/faces-config.xml, a component of its
 * type that finds the renderer the tag names.
 */
public class RegistroTest {

	private final IbFaces f = new IbFaces();

	@After
	public void release() {
		f.release();
	}

	@Test
	public void cadaTagTemComponenteERenderer() throws Exception {
		InputStream in = getClass().getResourceAsStream("/META-INF/ib.tld");
		// Reads every tag-class of the TLD; InputStream.readAllBytes needs Java 9 or later.
		Matcher m = Pattern.compile("<tag-class>([^<]+)</tag-class>").matcher(new String(in.readAllBytes(), "UTF-8"));
		RenderKit kit = ((RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY))
				.getRenderKit(f.context, RenderKitFactory.HTML_BASIC_RENDER_KIT);
		int tags = 0;
		while (m.find()) {
			// Each tag needs a public no-argument constructor. createComponent throws if the tag's
			// component type is not registered.
			UIComponentTag tag = (UIComponentTag) Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
			UIComponent component = f.context.getApplication().createComponent(tag.getComponentType());
			// Tags without a renderer type, and UISkinRenderer, are not looked up in the kit.
			if (tag.getRendererType() != null && !"UISkinRenderer".equals(tag.getRendererType())) {
				assertNotNull(m.group(1), kit.getRenderer(component.getFamily(), tag.getRendererType()));
			}
			tags++;
		}
		// Must change whenever a tag is added to or removed from ib.tld.
		assertEquals(31, tags);
	}

	/**
	 * Every own script and style that META-INF/resources-config.xml names (default and env lists
	 * of each component, read from resource-path + /js/ or /css/; the common ones of this part
	 * from the common resource folder) is shipped in the jar. textarea-maxlength.js is a
	 * third-party plugin, not shipped here.
	 */
	@Test
	public void scriptsEEstilosDoResourcesConfigSaoServidos() throws Exception {
		InputStream in = getClass().getResourceAsStream("/META-INF/resources-config.xml");
		String config = new String(in.readAllBytes(), "UTF-8");
		Matcher component = Pattern.compile("resource-path=\"([^\"]+)\">(.*?)</component>", Pattern.DOTALL).matcher(config);
		int estilos = 0;
		int scripts = 0;
		while (component.find()) {
			// Only .css and .js entries count; the content value minus its extension is the file
			// name.
			Matcher file = Pattern.compile("<resource content=\"([^\"]+)\\.(css|js)\"").matcher(component.group(2));
			while (file.find()) {
				if (file.group(1).equals("textarea-maxlength")) {
					continue;
				}
				// Example: resource-path plus /css/UITabs.css, looked up on the classpath.
				String path = component.group(1) + "/" + file.group(2) + "/" + file.group(1) + "." + file.group(2);
				assertNotNull(path, getClass().getResource(path));
				if (file.group(2).equals("css")) {
					estilos++;
				} else {
					scripts++;
				}
			}
		}
		// The counts catch entries dropped from the config without notice; update them together
		// with it.
		assertEquals(29, estilos);
		assertEquals(25, scripts);
		String common = "/br/com/elnoza/web/aq/view/components/base/UIComponentBaseBradesco/resources";
		assertNotNull(getClass().getResource(common + "/js/brjquery-plugins.js"));
		assertNotNull(getClass().getResource(common + "/css/UITooltip.css"));
	}
}
