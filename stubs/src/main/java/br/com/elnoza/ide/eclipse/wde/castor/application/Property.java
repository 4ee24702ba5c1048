/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

/** A &lt;property&gt; of a bean: its name and either a value or a reference to another bean. */
public class Property {

	private String name;
	private String value;
	private String ref;
	private org.jdom.Element other;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public String getRef() { return ref; }
	public void setRef(String ref) { this.ref = ref; }

	/** Content other than a value or a reference (list, map, inner bean), kept as read. */
	org.jdom.Element getOther() { return other; }
	void setOther(org.jdom.Element other) { this.other = other; }
}
