/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

/** One child of a bean: a property, or another element kept as read. */
public class BeanChoiceItem {

	private Property property;
	private org.jdom.Element other;

	public Property getProperty() { return property; }
	public void setProperty(Property property) { this.property = property; }

	org.jdom.Element getOther() { return other; }
	void setOther(org.jdom.Element other) { this.other = other; }
}
