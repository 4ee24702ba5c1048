/*
 * Stand-in helper for the custody SQL Server procedures (see BaseDadosH2): the SQL Server driver
 * hands smallint columns over as java.lang.Short, H2 as Integer; the custody DAOs cast them to
 * Short.
 */
package br.com.elnoza.stubs.db.usuario;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.h2.tools.SimpleResultSet;

/**
 * Copies of procedure results whose smallint columns come out as Short.
 */
public final class ResultadoSqlServer {

	private ResultadoSqlServer() {
	}

	/**
	 * The rows of a query, the named columns as Short (H2 passes a JAVA_OBJECT column's value as
	 * it is).
	 *
	 * @param linhas the query's rows (closed here)
	 * @param colunasSmallint the smallint columns' labels
	 * @return the copy
	 */
	public static ResultSet comSmallint(ResultSet linhas, String... colunasSmallint) throws SQLException {
		Set<String> curtas = new HashSet<String>();
		for (String coluna : Arrays.asList(colunasSmallint)) {
			curtas.add(coluna.toUpperCase());
		}
		ResultSetMetaData meta = linhas.getMetaData();
		int total = meta.getColumnCount();
		boolean[] curta = new boolean[total];
		SimpleResultSet copia = new SimpleResultSet();
		for (int i = 1; i <= total; i++) {
			curta[i - 1] = curtas.contains(meta.getColumnLabel(i).toUpperCase());
			if (curta[i - 1]) {
				copia.addColumn(meta.getColumnLabel(i), Types.JAVA_OBJECT, 0, 0);
			} else {
				copia.addColumn(meta.getColumnLabel(i), meta.getColumnType(i), meta.getPrecision(i), meta.getScale(i));
			}
		}
		try {
			while (linhas.next()) {
				Object[] linha = new Object[total];
				for (int i = 1; i <= total; i++) {
					Object valor = linhas.getObject(i);
					if (curta[i - 1] && valor != null) {
						valor = Short.valueOf(((Number) valor).shortValue());
					}
					linha[i - 1] = valor;
				}
				copia.addRow(linha);
			}
		} finally {
			linhas.close();
		}
		return copia;
	}
}
