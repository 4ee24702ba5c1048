/*
 * Stand-in for the SQL Server DataSource behind JNDI log/Database (part 048_log): an H2 DataSource
 * whose connections accept T-SQL's "exec procedure ?,?" form (see ExecH2Driver).
 */
package br.com.elnoza.stubs.db;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * H2 DataSource (URL, user, password as H2's JdbcDataSource) translating "exec" statements.
 */
public class ExecH2DataSource implements DataSource {

	private final JdbcDataSource h2 = new JdbcDataSource();

	public void setURL(String url) {
		h2.setURL(url);
	}

	public void setUser(String usuario) {
		h2.setUser(usuario);
	}

	public void setPassword(String senha) {
		h2.setPassword(senha);
	}

	@Override
	public Connection getConnection() throws SQLException {
		return ExecH2Driver.envolver(h2.getConnection());
	}

	@Override
	public Connection getConnection(String usuario, String senha) throws SQLException {
		return ExecH2Driver.envolver(h2.getConnection(usuario, senha));
	}

	@Override
	public PrintWriter getLogWriter() {
		return h2.getLogWriter();
	}

	@Override
	public void setLogWriter(PrintWriter out) {
		h2.setLogWriter(out);
	}

	@Override
	public void setLoginTimeout(int seconds) {
		h2.setLoginTimeout(seconds);
	}

	@Override
	public int getLoginTimeout() {
		return h2.getLoginTimeout();
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		// This throws, whereas SQL Server's DataSource returns its parent logger.
		throw new SQLFeatureNotSupportedException();
	}

	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException {
		return h2.unwrap(iface);
	}

	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		return h2.isWrapperFor(iface);
	}
}
