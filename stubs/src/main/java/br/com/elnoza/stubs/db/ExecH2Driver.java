/*
 * Stand-in for the SQL Server JDBC driver as the log API of part 048_log uses it: statements in
 * T-SQL's "exec procedure ?,?" form. H2 runs that form only for procedures that return no rows, so
 * connections of this driver (URL "jdbc:h2exec:" + the rest of an H2 URL) and of ExecH2DataSource
 * rewrite it into H2's "CALL procedure(?,?)" before handing it to H2.
 */
package br.com.elnoza.stubs.db;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JDBC driver for URLs jdbc:h2exec:..., an H2 connection that accepts "exec procedure args".
 */
public class ExecH2Driver implements Driver {

	/** Prefix of this driver's URLs. */
	public static final String PREFIXO = "jdbc:h2exec:";

	private static final Pattern EXEC = Pattern.compile("^\\s*exec(?:ute)?\\s+([\\w.\\[\\]]+)\\s*(.*?)\\s*;?\\s*$",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	static {
		try {
			DriverManager.registerDriver(new ExecH2Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * "exec p a,b" as "CALL p(a,b)"; any other statement unchanged.
	 */
	public static String traduzir(String sql) {
		Matcher m = EXEC.matcher(sql);
		if (!m.matches()) {
			return sql;
		}
		return "CALL " + m.group(1).replace("[", "").replace("]", "") + "(" + m.group(2) + ")";
	}

	/**
	 * The connection with its statements translated by {@link #traduzir(String)}.
	 */
	public static Connection envolver(final Connection conexao) {
		return (Connection) Proxy.newProxyInstance(ExecH2Driver.class.getClassLoader(), new Class<?>[] {Connection.class},
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method metodo, Object[] args) throws Throwable {
						String nome = metodo.getName();
						if (args != null && args.length > 0 && args[0] instanceof String
								&& (nome.equals("prepareStatement") || nome.equals("prepareCall") || nome.equals("nativeSQL"))) {
							// Only SQL given to prepareStatement, prepareCall or nativeSQL is
							// rewritten; an exec sent through createStatement reaches H2
							// unchanged, though SQL Server runs it there too.
							args[0] = traduzir((String) args[0]);
						}
						try {
							return metodo.invoke(conexao, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				});
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		return envolver(new org.h2.Driver().connect("jdbc:h2:" + url.substring(PREFIXO.length()), info));
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIXO);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		// SQL Server's driver reports true here.
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
