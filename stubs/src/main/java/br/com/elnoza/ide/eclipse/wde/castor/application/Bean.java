/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jdom.Attribute;
import org.jdom.Element;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;

/** A &lt;bean&gt;: id, class, its other attributes and its children (properties first of all). */
public class Bean {

	private String id;
	private String clazz;
	private final Map<String, String> otherAttributes = new LinkedHashMap<String, String>();
	private final List<BeanChoice> choices = new ArrayList<BeanChoice>();

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getClazz() { return clazz; }
	public void setClazz(String clazz) { this.clazz = clazz; }
	public BeanChoice[] getBeanChoice() { return choices.toArray(new BeanChoice[choices.size()]); }
	public void addBeanChoice(BeanChoice choice) { choices.add(choice); }

	/** Reads one &lt;bean&gt; element from its XML text. */
	public static Object unmarshal(Reader reader) throws MarshalException, ValidationException {
		try {
			SAXBuilder builder = new SAXBuilder();
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Element root = builder.build(reader).getRootElement();
			if (!"bean".equals(root.getName())) {
				throw new ValidationException("root element is " + root.getName() + ", not bean");
			}
			return fromElement(root);
		} catch (ValidationException e) {
			throw e;
		} catch (Exception e) {
			throw new MarshalException(e);
		}
	}

	static Bean fromElement(Element element) {
		Bean bean = new Bean();
		for (Iterator it = element.getAttributes().iterator(); it.hasNext();) {
			Attribute a = (Attribute) it.next();
			if ("id".equals(a.getName())) {
				bean.id = a.getValue();
			} else if ("class".equals(a.getName())) {
				bean.clazz = a.getValue();
			} else {
				bean.otherAttributes.put(a.getName(), a.getValue());
			}
		}
		for (Iterator it = element.getChildren().iterator(); it.hasNext();) {
			Element child = (Element) it.next();
			BeanChoiceItem item = new BeanChoiceItem();
			if ("property".equals(child.getName())) {
				Property p = new Property();
				p.setName(child.getAttributeValue("name"));
				p.setValue(child.getAttributeValue("value"));
				p.setRef(child.getAttributeValue("ref"));
				Element valueChild = first(child, "value");
				Element refChild = first(child, "ref");
				if (p.getValue() == null && valueChild != null) {
					p.setValue(valueChild.getText());
				} else if (p.getRef() == null && refChild != null) {
					p.setRef(refChild.getAttributeValue("bean") != null ? refChild.getAttributeValue("bean")
							: refChild.getAttributeValue("local"));
				} else if (p.getValue() == null && p.getRef() == null && !child.getChildren().isEmpty()) {
					p.setOther((Element) ((Element) child.getChildren().get(0)).clone());
				}
				item.setProperty(p);
			} else {
				item.setOther((Element) child.clone());
			}
			BeanChoice choice = new BeanChoice();
			choice.addBeanChoiceItem(item);
			bean.choices.add(choice);
		}
		return bean;
	}

	private static Element first(Element parent, String name) {
		for (Iterator it = parent.getChildren().iterator(); it.hasNext();) {
			Element e = (Element) it.next();
			if (name.equals(e.getName())) {
				return e;
			}
		}
		return null;
	}

	Element toElement(Namespace ns) {
		Element e = new Element("bean", ns);
		if (id != null) {
			e.setAttribute("id", id);
		}
		if (clazz != null) {
			e.setAttribute("class", clazz);
		}
		for (Map.Entry<String, String> a : otherAttributes.entrySet()) {
			e.setAttribute(a.getKey(), a.getValue());
		}
		for (BeanChoice choice : choices) {
			for (BeanChoiceItem item : choice.getBeanChoiceItem()) {
				if (item.getProperty() != null) {
					Property p = item.getProperty();
					Element pe = new Element("property", ns);
					pe.setAttribute("name", p.getName());
					if (p.getValue() != null) {
						pe.setAttribute("value", p.getValue());
					} else if (p.getRef() != null) {
						pe.setAttribute("ref", p.getRef());
					} else if (p.getOther() != null) {
						pe.addContent((Element) p.getOther().clone());
					}
					e.addContent(pe);
				} else if (item.getOther() != null) {
					e.addContent((Element) item.getOther().clone());
				}
			}
		}
		return e;
	}
}
