/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor;

import br.com.elnoza.ide.eclipse.wde.castor.application.Bean;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeanChoice;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeanChoiceItem;
import br.com.elnoza.ide.eclipse.wde.castor.application.Beans;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeansAccess;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeansChoice;
import br.com.elnoza.ide.eclipse.wde.castor.application.BeansChoiceItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A Spring beans XML file held in memory: read from the file, changed through the beans, written
 * back by save. A file that does not exist yet starts as an empty &lt;beans&gt;.
 */
public class BeansWrapper {

	private final Beans beans;
	private final org.jdom.Document document;

	public BeansWrapper(File file) throws Exception {
		if (file.exists()) {
			org.jdom.input.SAXBuilder builder = new org.jdom.input.SAXBuilder();
			builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			document = builder.build(file);
		} else {
			org.jdom.Namespace xsi = org.jdom.Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
			org.jdom.Element root = new org.jdom.Element("beans", "http://www.springframework.org/schema/beans");
			root.setAttribute("schemaLocation", "http://www.springframework.org/schema/beans "
					+ "http://www.springframework.org/schema/beans/spring-beans.xsd", xsi);
			document = new org.jdom.Document(root);
		}
		beans = BeansAccess.read(document.getRootElement());
	}

	public Beans getBeans() {
		return beans;
	}

	public Bean getBeanById(String id) {
		for (BeansChoice choice : beans.getBeansChoice()) {
			for (BeansChoiceItem item : choice.getBeansChoiceItem()) {
				if (item.getBean() != null && id != null && id.equals(item.getBean().getId())) {
					return item.getBean();
				}
			}
		}
		return null;
	}

	public BeanChoiceItem[] getBeanChoiceItems(Bean bean) {
		List<BeanChoiceItem> items = new ArrayList<BeanChoiceItem>();
		for (BeanChoice choice : bean.getBeanChoice()) {
			for (BeanChoiceItem item : choice.getBeanChoiceItem()) {
				items.add(item);
			}
		}
		return items.toArray(new BeanChoiceItem[items.size()]);
	}

	public br.com.elnoza.ide.eclipse.wde.castor.application.Property getPropertyByName(Bean bean, String name) {
		for (BeanChoiceItem item : getBeanChoiceItems(bean)) {
			if (item.getProperty() != null && item.getProperty().getName() != null
					&& item.getProperty().getName().equals(name)) {
				return item.getProperty();
			}
		}
		return null;
	}

	public void addBean(Bean bean) {
		BeansChoiceItem item = new BeansChoiceItem();
		item.setBean(bean);
		BeansChoice choice = new BeansChoice();
		choice.addBeansChoiceItem(item);
		beans.addBeansChoice(choice);
	}

	public void save(File file) throws Exception {
		BeansAccess.write(beans, document.getRootElement());
		org.jdom.output.XMLOutputter out = new org.jdom.output.XMLOutputter(org.jdom.output.Format.getPrettyFormat());
		OutputStream os = new FileOutputStream(file);
		try {
			out.output(document, os);
		} finally {
			os.close();
		}
	}
}
