/*
 * Stand-in helpers for the Java methods behind the H2 aliases that play the custody SQL Server
 * stored procedures (see BaseDadosH2).
 */
package br.com.elnoza.stubs.db;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Helpers for procedure methods.
 */
public final class Procedimentos {

	private Procedimentos() {
	}

	/**
	 * H2 may call a method that returns a ResultSet once only to learn its columns, on a connection
	 * with this URL; a procedure that writes must not write then.
	 *
	 * @param conexao the connection H2 passes to the method
	 * @return whether this call only asks for the columns
	 */
	public static boolean somenteColunas(Connection conexao) throws SQLException {
		return "jdbc:columnlist:connection".equals(conexao.getMetaData().getURL());
	}
}
