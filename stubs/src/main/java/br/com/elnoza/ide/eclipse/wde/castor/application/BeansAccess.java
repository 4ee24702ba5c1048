/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Element;

/** Converts between the &lt;beans&gt; element and the Beans model. */
public final class BeansAccess {

	private BeansAccess() {
	}

	public static Beans read(Element root) {
		Beans beans = new Beans();
		for (Iterator it = root.getChildren().iterator(); it.hasNext();) {
			Element child = (Element) it.next();
			BeansChoiceItem item = new BeansChoiceItem();
			if ("bean".equals(child.getName())) {
				item.setBean(Bean.fromElement(child));
			} else {
				item.setOther((Element) child.clone());
			}
			BeansChoice choice = new BeansChoice();
			choice.addBeansChoiceItem(item);
			beans.addBeansChoice(choice);
		}
		return beans;
	}

	public static void write(Beans beans, Element root) {
		root.removeContent();
		List<Element> children = new ArrayList<Element>();
		for (BeansChoice choice : beans.getBeansChoice()) {
			for (BeansChoiceItem item : choice.getBeansChoiceItem()) {
				if (item.getBean() != null) {
					children.add(item.getBean().toElement(root.getNamespace()));
				} else if (item.getOther() != null) {
					children.add((Element) item.getOther().clone());
				}
			}
		}
		root.addContent(children);
	}
}
