/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

/** One child of &lt;beans&gt;: a bean, or another element (import, alias, ...) kept as read. */
public class BeansChoiceItem {

	private Bean bean;
	private org.jdom.Element other;

	public Bean getBean() { return bean; }
	public void setBean(Bean bean) { this.bean = bean; }

	org.jdom.Element getOther() { return other; }
	void setOther(org.jdom.Element other) { this.other = other; }
}
