/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

import java.util.ArrayList;
import java.util.List;

/** The &lt;beans&gt; root: its children in document order. */
public class Beans {

	private final List<BeansChoice> choices = new ArrayList<BeansChoice>();

	public BeansChoice[] getBeansChoice() { return choices.toArray(new BeansChoice[choices.size()]); }
	public void addBeansChoice(BeansChoice choice) { choices.add(choice); }
}
