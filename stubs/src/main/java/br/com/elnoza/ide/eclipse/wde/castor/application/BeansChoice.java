/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

import java.util.ArrayList;
import java.util.List;

public class BeansChoice {

	private final List<BeansChoiceItem> items = new ArrayList<BeansChoiceItem>();

	public BeansChoiceItem[] getBeansChoiceItem() { return items.toArray(new BeansChoiceItem[items.size()]); }
	public void addBeansChoiceItem(BeansChoiceItem item) { items.add(item); }
	public boolean removeBeansChoiceItem(BeansChoiceItem item) { return items.remove(item); }
}
