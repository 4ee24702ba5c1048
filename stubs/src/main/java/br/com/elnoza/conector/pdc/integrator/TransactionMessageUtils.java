/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.pdc.integrator;

/**
 * Formats a value to its commarea field: numeric fields (type "N", or a pic starting with 9 or S9)
 * are right aligned and filled with zeros, other fields are left aligned and filled with spaces;
 * both are cut to the field size.
 */
public final class TransactionMessageUtils {

	private TransactionMessageUtils() {
	}

	public static String formatField(String value, int size, String type, String pic) {
		String v = value == null ? "" : value;
		boolean numeric = "N".equalsIgnoreCase(type) || "numeric".equalsIgnoreCase(type)
				|| (pic != null && (pic.startsWith("9") || pic.toUpperCase().startsWith("S9")));
		StringBuilder sb = new StringBuilder();
		if (numeric) {
			v = v.trim();
			if (v.length() > size) {
				v = v.substring(v.length() - size);
			}
			for (int i = v.length(); i < size; i++) {
				sb.append('0');
			}
			sb.append(v);
		} else {
			if (v.length() > size) {
				v = v.substring(0, size);
			}
			sb.append(v);
			for (int i = v.length(); i < size; i++) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}
}
