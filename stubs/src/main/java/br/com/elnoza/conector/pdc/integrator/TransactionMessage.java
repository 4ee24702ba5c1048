/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.pdc.integrator;

import br.com.elnoza.conector.pdc.xml.data.DataContainer;
import br.com.elnoza.conector.pdc.xml.data.IDataContainer;

import java.util.List;

/**
 * A commarea message laid out by its copy: registers holding fields.
 */
public class TransactionMessage {

	private final DataContainer message;

	public TransactionMessage(DataContainer message) {
		this.message = message;
	}

	public IDataContainer getMessage() {
		return message;
	}

	/**
	 * Writes value into field of register group. A null occurrence writes the first register of that
	 * name; occurrence "n" writes the n-th one (from 1), adding copies of the first register up to n.
	 */
	public void setData(String group, String field, String value, String occurrence) {
		int occur = occurrence == null ? 1 : Integer.parseInt(occurrence.trim());
		DataContainer register = findRegister(message, group, new int[] { occur });
		if (register == null) {
			DataContainer first = findRegister(message, group, new int[] { 1 });
			if (first == null) {
				throw new IllegalArgumentException("register " + group + " is not in the copy");
			}
			DataContainer owner = (DataContainer) first.getParent();
			int count = 0;
			for (Object child : owner.getChildren()) {
				if (group.equals(((DataContainer) child).getAttribute("name"))) {
					count++;
				}
			}
			while (count < occur) {
				register = first.copy();
				owner.addChild(register);
				count++;
			}
		}
		DataContainer target = (DataContainer) register.getDataContainerByName(field);
		if (target == null) {
			throw new IllegalArgumentException("field " + field + " is not in register " + group);
		}
		target.setAttribute("value", value);
	}

	private static DataContainer findRegister(DataContainer node, String group, int[] remaining) {
		for (Object o : node.getChildren()) {
			DataContainer child = (DataContainer) o;
			if ("register".equals(child.getName()) && group.equals(child.getAttribute("name"))) {
				remaining[0]--;
				if (remaining[0] == 0) {
					return child;
				}
			}
			DataContainer found = findRegister(child, group, remaining);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The message as a flat commarea: the values of the fields in copy order, each at its size. */
	public String toCommarea() {
		StringBuilder sb = new StringBuilder();
		appendFields(message, sb);
		return sb.toString();
	}

	private static void appendFields(DataContainer node, StringBuilder sb) {
		List children = node.getChildren();
		for (Object o : children) {
			DataContainer child = (DataContainer) o;
			if ("field".equals(child.getName())) {
				int size = Integer.parseInt(child.getAttribute("size"));
				sb.append(TransactionMessageUtils.formatField(child.getAttribute("value"), size,
						child.getAttribute("type"), child.getAttribute("pic")));
			} else {
				appendFields(child, sb);
			}
		}
	}
}
