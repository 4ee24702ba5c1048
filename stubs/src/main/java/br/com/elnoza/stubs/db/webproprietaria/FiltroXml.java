/*
 * Stand-in helper for the procedures of the legacy fund back-office base (schema "webproprietaria")
 * that take their filters as XML in ParametrosAdicionais: reads the codes the XML names per kind
 * (e.g. <empresa id="E10"/><fundo id="F1"/><cotista id="TS0001"/><distribuidor id="D1"/>).
 */
package br.com.elnoza.stubs.db.webproprietaria;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The codes an XML filter names, by element (lower case). A kind the XML does not name is not
 * filtered.
 */
final class FiltroXml {

	private static final Pattern ITEM = Pattern.compile("<\\s*([A-Za-z_]+)[^>]*?\\bid\\s*=\\s*[\"']([^\"']*)[\"']");

	private final Map<String, List<String>> codigos = new HashMap<String, List<String>>();

	private final List<String> valores = new ArrayList<String>();

	FiltroXml(String xml) {
		if (xml != null) {
			Matcher m = ITEM.matcher(xml);
			while (m.find()) {
				String tipo = m.group(1).toLowerCase(Locale.ROOT);
				List<String> lista = codigos.get(tipo);
				if (lista == null) {
					lista = new ArrayList<String>();
					codigos.put(tipo, lista);
				}
				lista.add(m.group(2).trim());
			}
		}
	}

	/** SQL condition: the column is one of the codes of this kind (true when the XML names none). */
	String condicao(String tipo, String coluna) {
		List<String> lista = codigos.get(tipo);
		if (lista == null) {
			return "1 = 1";
		}
		StringBuilder sql = new StringBuilder(coluna).append(" IN (");
		for (int i = 0; i < lista.size(); i++) {
			sql.append(i == 0 ? "?" : ", ?");
			valores.add(lista.get(i));
		}
		return sql.append(')').toString();
	}

	/** Binds the codes of the conditions made so far, from this position; returns the next one. */
	int ligar(PreparedStatement ps, int posicao) throws SQLException {
		for (String valor : valores) {
			ps.setString(posicao++, valor);
		}
		return posicao;
	}
}
