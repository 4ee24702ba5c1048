/*
 * Checks that each tag class listed in META-INF/app.tld builds a component that renders through
 * its renderer, using AppFaces to create, render and release components. pageAttributes supplies,
 * by component family, the attributes some components need before rendering. Every test creates
 * its own AppFaces and releases it in a finally block. The remaining tests render editable and
 * detail tables and check balanced tags, merged class attributes and the scroll div's style, with
 * count tallying literal substrings.
 */
package br.com.elnoza.web.aq.view.components.app;

import static org.junit.Assert.assertTrue;

import br.com.elnoza.web.aq.view.components.app.UIEditableDataTable.UIEditableDataTable;

import java.io.InputStream;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Every tag of META-INF/app.tld names a component type and a renderer type that the faces-config
 * registers, and the component renders through that renderer, given the attributes a page gives it.
 */
public class AllTagsRenderTest {

	@Test
	public void everyTagRendersThroughItsRegisteredRenderer() throws Exception {
		InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/app.tld");
		Document tld = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		NodeList tags = tld.getElementsByTagName("tag-class");
		// Failures are collected instead of asserted per tag, so one run reports every broken tag,
		// joined by newlines in the final assertion message.
		List<String> failures = new ArrayList<String>();
		for (int i = 0; i < tags.getLength(); i++) {
			UIComponentTag tag = (UIComponentTag) Class.forName(tags.item(i).getTextContent().trim()).newInstance();
			// A tag without a renderer type is skipped, because its component is rendered only by
			// the table that contains it.
			if (tag.getRendererType() == null) {
				continue; // columns and rows: rendered by their tables
			}
			// Each tag gets a fresh AppFaces, released in finally, so state left by one component
			// cannot reach the next one.
			AppFaces faces = new AppFaces();
			try {
				// The id comes from the tag's position in the tld; the fourth tag-class element,
				// for example, gets "c3".
				UIComponent c = faces.add(tag.getComponentType(), tag.getRendererType(), "c" + i);
				pageAttributes(faces, c);
				String html = faces.render(c);
				// A tag fails here only when the output has neither its id nor any '<'. An empty
				// string fails, and markup without the id still passes.
				if (!html.contains("c" + i) && !html.contains("<")) {
					failures.add(tag.getComponentType() + ": " + html);
				}
			} catch (Throwable e) {
				failures.add(tag.getComponentType() + ": " + e);
			} finally {
				faces.release();
			}
		}
		assertTrue(String.join("\n", failures), failures.isEmpty());
	}

	/** The attributes these components cannot render without (as their tags set them on a page). */
	private static void pageAttributes(AppFaces faces, UIComponent c) {
		// Attributes are chosen by component family rather than tag name. Families not listed here
		// render with no extra attributes.
		String type = c.getFamily();
		if ("UICalendar".equals(type)) {
			c.getAttributes().put("styleClass", "data");
		} else if ("UIDetailDataTable".equals(type)) {
			((javax.faces.component.ActionSource) c).setActionListener(
					faces.context.getApplication().createMethodBinding("#{detalhe.abrir}", new Class[] {javax.faces.event.ActionEvent.class}));
			c.getAttributes().put("cacheDetail", Boolean.TRUE);
		} else if ("UIDualList".equals(type)) {
			// Both lists hold SimpleEntry items, and idItem "key" and valueItem "value" match that
			// class's getKey and getValue accessors.
			c.getAttributes().put("leftList", new ArrayList<Object>(Arrays.asList(new SimpleEntry<String, String>("1", "Um"))));
			c.getAttributes().put("rightList", new ArrayList<Object>(Arrays.asList(new SimpleEntry<String, String>("2", "Dois"))));
			c.getAttributes().put("valueItem", "value");
			c.getAttributes().put("idItem", "key");
		} else if ("UICommandLinkAjax".equals(type)) {
			((javax.faces.component.UICommand) c).setAction(
					faces.context.getApplication().createMethodBinding("#{bean.salvar}", null));
		} else if ("UIScrollAnchor".equals(type)) {
			c.getAttributes().put("rememberScroll", Boolean.TRUE);
		} else if ("UIMenu".equals(type)) {
			// The bean is put in the request before the binding is set, so that
			// #{themeBean.menuItems} resolves to it when the menu renders.
			faces.request.setAttribute("themeBean", AppFaces.spring().getBean("themeBean"));
			c.setValueBinding("list", faces.context.getApplication().createValueBinding("#{themeBean.menuItems}"));
		}
	}

	@Test
	public void editableTableClosesWhatItOpensAndEveryDetailTableStarts() throws Exception {
		AppFaces faces = new AppFaces();
		try {
			javax.faces.component.UIData tabela = (javax.faces.component.UIData) faces.add("UIEditableDataTable", "UIEditableDataTableRendererApp", "editavel");
			tabela.setValue(Arrays.asList("a", "b"));
			tabela.setVar("linha");
			String html = faces.render(tabela);
			// An unbalanced count fails with the whole HTML as the message. "<td" counts each
			// opening cell tag, whatever attributes follow it.
			org.junit.Assert.assertEquals(html, count(html, "<td"), count(html, "</td>"));
			org.junit.Assert.assertEquals(html, count(html, "<div"), count(html, "</div>"));
			// Two detail tables on one page: the script file is included once, each table is started.
			for (String id : new String[] {"d1", "d2"}) {
				// Both detail tables render in the same AppFaces, so the second render follows the
				// first, and each must still emit its own init call.
				UIComponent detalhe = faces.add("UIDetailDataTable", "UIDetailDataTableRendererApp", id);
				pageAttributes(faces, detalhe);
				assertTrue(id, faces.render(detalhe).contains("detailDataTablef_" + id + ".init()"));
			}
		} finally {
			faces.release();
		}
	}

	@Test
	public void levelRowsKeepTheirRowClassAndGroupInOneClassAttribute() throws Exception {
		AppFaces faces = new AppFaces();
		try {
			for (String renderer : new String[] {"UIEditableDataTableRendererApp", "UIEditableDataTableRenderer"}) {
				// The id comes from the renderer name's length, "t30" for the App renderer and
				// "t27" for the other, so the two tables never share an id.
				UIEditableDataTable tabela = (UIEditableDataTable) faces.add("UIEditableDataTable", renderer, "t" + renderer.length());
				tabela.setValue(Arrays.asList(new SimpleEntry<String, String>("1", "Pai"), new SimpleEntry<String, String>("2", "Filho")));
				tabela.setVar("linha");
				// With the level taken from each entry's key, the first row is expected as the
				// father row with class "par". The second row is expected as child 0 with class
				// "impar" in the same attribute, e.g. "impar t30-child-0".
				tabela.setLevelAttribute("key");
				tabela.setRowClasses("par,impar");
				String html = faces.render(tabela);
				assertTrue(html, html.contains("class=\"par UIEditableDataTable-father-row\""));
				assertTrue(html, html.contains("class=\"impar " + tabela.getId() + "-child-0\""));
			}
		} finally {
			faces.release();
		}
	}

	@Test
	public void scrollDivKeepsItsHeightWhenTheTableHasNoWidth() throws Exception {
		AppFaces faces = new AppFaces();
		try {
			for (String renderer : new String[] {"UIEditableDataTableRendererApp", "UIEditableDataTableRenderer"}) {
				UIEditableDataTable tabela = (UIEditableDataTable) faces.add("UIEditableDataTable", renderer, "h" + renderer.length());
				tabela.setValue(Arrays.asList("linha"));
				// No width is set, so this checks that the scroll div's style still carries the
				// height and overflow.
				tabela.setHeight("120px");
				String html = faces.render(tabela);
				assertTrue(html, html.contains("style=\"height: 120px; overflow: hidden; \""));
			}
		} finally {
			faces.release();
		}
	}

	private static int count(String text, String part) {
		// Pattern.quote makes the part literal, and the limit -1 keeps trailing empty strings. For
		// example, "a<td<td" splits on "<td" into ["a","",""], giving 3 - 1 = 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
