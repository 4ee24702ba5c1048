/*
 * Stand-in helper for the procedures of the legacy fund back-office (schema "webproprietaria") that
 * take lists as XML (Fundos, Cotistas, Empresas): reads the ids of the items.
 */
package br.com.elnoza.stubs.db.relatorio;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An XML list names each item in an id attribute (e.g. &lt;fundo id="F1"/&gt;); a value without
 * markup is one code. No list (null or empty): every item.
 */
public final class ListaXml {

	private static final Pattern ID = Pattern.compile("\\bid\\s*=\\s*[\"']([^\"']*)[\"']");

	private ListaXml() {
	}

	/** The ids of the list; null when there is no list. */
	public static List<String> ids(String xml) {
		if (xml == null || xml.trim().isEmpty()) {
			return null;
		}
		List<String> ids = new ArrayList<String>();
		if (xml.indexOf('<') < 0) {
			ids.add(xml.trim());
			return ids;
		}
		Matcher m = ID.matcher(xml);
		while (m.find()) {
			ids.add(m.group(1).trim());
		}
		return ids;
	}

	/** SQL condition: the column is one of the ids (always true for no list). */
	public static String filtro(String coluna, List<String> ids) {
		if (ids == null) {
			return "1 = 1";
		}
		if (ids.isEmpty()) {
			return "1 = 0";
		}
		StringBuilder sql = new StringBuilder(coluna).append(" IN (");
		for (int i = 0; i < ids.size(); i++) {
			sql.append(i == 0 ? "?" : ", ?");
		}
		return sql.append(')').toString();
	}

	/** Binds the ids from this position; returns the next position. */
	public static int ligar(PreparedStatement ps, int posicao, List<String> ids) throws SQLException {
		if (ids != null) {
			for (String id : ids) {
				ps.setString(posicao++, id);
			}
		}
		return posicao;
	}
}
