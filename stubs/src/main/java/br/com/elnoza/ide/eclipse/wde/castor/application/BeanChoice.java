/* Stand-in for the Spring-beans XML binding of the PDC adapter IDE plugin (br.com.elnoza.ide.eclipse.wde.castor, not on
 * Maven Central), read and written by the adapter generator: only the members the project calls. */
package br.com.elnoza.ide.eclipse.wde.castor.application;

import java.util.ArrayList;
import java.util.List;

public class BeanChoice {

	private final List<BeanChoiceItem> items = new ArrayList<BeanChoiceItem>();

	public BeanChoiceItem[] getBeanChoiceItem() { return items.toArray(new BeanChoiceItem[items.size()]); }
	public BeanChoiceItem getBeanChoiceItem(int index) { return items.get(index); }
	public void addBeanChoiceItem(BeanChoiceItem item) { items.add(item); }
	public boolean removeBeanChoiceItem(BeanChoiceItem item) { return items.remove(item); }
}
