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
		Matcher m = Pattern.compile("<tag-class>([^<]+)</tag-class>").matcher(new String(in.readAllBytes(), "UTF-8"));
		RenderKit kit = ((RenderKitFactory) FactoryFinder.getFactory(FactoryFinder.RENDER_KIT_FACTORY))
				.getRenderKit(f.context, RenderKitFactory.HTML_BASIC_RENDER_KIT);
		int tags = 0;
		while (m.find()) {
			UIComponentTag tag = (UIComponentTag) Class.forName(m.group(1)).getDeclaredConstructor().newInstance();
			UIComponent component = f.context.getApplication().createComponent(tag.getComponentType());
			if (tag.getRendererType() != null && !"UISkinRenderer".equals(tag.getRendererType())) {
				assertNotNull(m.group(1), kit.getRenderer(component.getFamily(), tag.getRendererType()));
			}
			tags++;
		}
		assertEquals(31, tags);
	}

	@Test
	public void estilosDoResourcesConfigSaoServidos() throws Exception {
		InputStream in = getClass().getResourceAsStream("/META-INF/resources-config.xml");
		String config = new String(in.readAllBytes(), "UTF-8");
		Matcher component = Pattern.compile("resource-path=\"([^\"]+)\">\\s*<default-resource-list>(.*?)</default-resource-list>", Pattern.DOTALL).matcher(config);
		int estilos = 0;
		while (component.find()) {
			Matcher css = Pattern.compile("<resource content=\"([^\"]+\\.css)\"").matcher(component.group(2));
			while (css.find()) {
				assertNotNull(css.group(1), getClass().getResource(component.group(1) + "/css/" + css.group(1)));
				estilos++;
			}
		}
		assertEquals(23, estilos);
	}
}
