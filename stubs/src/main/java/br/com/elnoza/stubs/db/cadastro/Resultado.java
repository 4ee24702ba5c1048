/*
 * Stand-in helper for the custody SQL Server procedures played by H2 aliases (BaseDadosH2): the
 * rows a procedure returns, with SQL Server's column types as the JDBC driver of that base hands
 * them to the DAOs (a smallint column is read as Short there; H2 reads it as Integer), and the
 * named parameters of procedures that take many of them.
 */
package br.com.elnoza.stubs.db.cadastro;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.h2.tools.SimpleResultSet;

/**
 * Rows and parameters of the stand-in procedures.
 */
public final class Resultado {

	private Resultado() {
	}

	/**
	 * Runs the query and returns its rows, smallint columns as Short values.
	 *
	 * @param ps the query, its parameters set; closed here
	 * @return the rows
	 */
	public static ResultSet de(PreparedStatement ps) throws SQLException {
		try {
			ResultSet rs = ps.executeQuery();
			ResultSetMetaData md = rs.getMetaData();
			int colunas = md.getColumnCount();
			SimpleResultSet linhas = new SimpleResultSet();
			for (int i = 1; i <= colunas; i++) {
				int tipo = md.getColumnType(i);
				if (tipo == Types.SMALLINT || tipo == Types.TINYINT) {
					linhas.addColumn(md.getColumnLabel(i), Types.JAVA_OBJECT, 0, 0);
				} else {
					linhas.addColumn(md.getColumnLabel(i), tipo, md.getPrecision(i), md.getScale(i));
				}
			}
			while (rs.next()) {
				Object[] linha = new Object[colunas];
				for (int i = 1; i <= colunas; i++) {
					int tipo = md.getColumnType(i);
					if (tipo == Types.SMALLINT || tipo == Types.TINYINT) {
						short valor = rs.getShort(i);
						linha[i - 1] = rs.wasNull() ? null : Short.valueOf(valor);
					} else {
						linha[i - 1] = rs.getObject(i);
					}
				}
				linhas.addRow(linha);
			}
			return linhas;
		} finally {
			ps.close();
		}
	}

	/**
	 * The RETORNO / MSG row the registration procedures answer with.
	 */
	public static ResultSet retorno(int retorno, String mensagem) {
		SimpleResultSet linhas = new SimpleResultSet();
		linhas.addColumn("RETORNO", Types.INTEGER, 10, 0);
		linhas.addColumn("MSG", Types.VARCHAR, 255, 0);
		linhas.addRow(Integer.valueOf(retorno), mensagem);
		return linhas;
	}

	/**
	 * Names the values of a procedure that takes many parameters. H2 reports no parameter names, so
	 * SpringJDBCBase passes them in alphabetical order (ignoring case) of the names the DAO gives.
	 *
	 * @param nomes the names the DAO passes, in any order
	 * @param valores the values as H2 passes them, as text
	 * @return name (upper case) -> value
	 */
	public static Map<String, String> parametros(String[] nomes, String[] valores) throws SQLException {
		String[] ordem = nomes.clone();
		Arrays.sort(ordem, String.CASE_INSENSITIVE_ORDER);
		if (valores == null || valores.length != ordem.length) {
			throw new SQLException("Esperados " + ordem.length + " parametros, recebidos "
					+ (valores == null ? 0 : valores.length));
		}
		Map<String, String> mapa = new HashMap<String, String>();
		for (int i = 0; i < ordem.length; i++) {
			mapa.put(ordem[i].toUpperCase(), valores[i]);
		}
		return mapa;
	}
}
