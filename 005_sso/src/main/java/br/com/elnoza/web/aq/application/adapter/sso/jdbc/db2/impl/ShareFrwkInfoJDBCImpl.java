package br.com.elnoza.web.aq.application.adapter.sso.jdbc.db2.impl;

import br.com.elnoza.web.aq.application.adapter.sso.jdbc.db2.entities.Ctrl;
import br.com.elnoza.web.aq.application.adapter.sso.jdbc.manager.IStoreFrwkInfo;
import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.codec.binary.Base64;

/**
 * This utility class is used to share data between applications by extracting
 * and inserting data within the database.
 * 
 */
public class ShareFrwkInfoJDBCImpl implements IStoreFrwkInfo {

	/** The log manager. */
	private ILogManager logManager = null;

	/** The ds jndi. */
	private String dsJndi = null;

	/** The conn by datasource. */
	private Boolean connByDatasource = true;

	/** The db url. */
	private String dbUrl = null;

	/** The db user. */
	private String dbUser = null;

	/** The db pass. */
	private String dbPass = null;

	/** The db driver class. */
	private String dbDriverClass = null;

	/** The datasource. */
	private DataSource datasource = null;

	/**
	 * Instantiates a new share frwk info store.
	 */
	public ShareFrwkInfoJDBCImpl() {
		// Every catch block logs through this manager, so it is fetched once per instance, before
		// any read or write.
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Retrieves the data stored in the database under the key received as
	 * parameter.
	 * 
	 * @param key
	 *            - A persisted key which maps to the retrieved data
	 * @return The data mapped to the persisted key
	 */
	public synchronized Object readData(final Object key) {
		String readData = null;
		// A key that is not a String skips the database and reads as null.
		if (key instanceof String) {
			readData = this.loadData(new Ctrl((String) key, null, null, null));
		}
		return readData;
	}

	/**
	 * Persists the data under the key received as parameter.
	 * 
	 * @param key
	 *            - A search key
	 * @param datatowrite
	 *            - The data you desire to persist
	 */
	public void writeData(final Object key, final Object datatowrite) {
		// If either key or data is not a String, the write is skipped and nothing is thrown.
		if (key instanceof String && datatowrite instanceof String) {
			// One Date feeds both timestamps, so a new row's creation and update dates are equal.
			final Date date = new Date();
			this.saveData(new Ctrl((String) key, (String) datatowrite,
					new Timestamp(date.getTime()), new Timestamp(date
							.getTime())));
		}
	}

	/**
	 * This method performs the retrieving of the data using the database as
	 * a storage.
	 * 
	 * @param ctrl
	 *            the ctrl
	 * @return the data mapped to the key passed as parameter
	 */
	public String loadData(final Ctrl ctrl) {
		String data = null;
		Connection conn = null;
		ResultSet rs = null;
		CallableStatement cs = null;
		String sql = null;
		if (ctrl != null) {
			try {
				conn = this.getConnection();
				if (conn == null) {
					throw new Exception("Database Connection Error");
				}
				sql = "call pSeltAwbCtrl01(?,?)";
				cs = conn.prepareCall(sql);
				cs.setString(1, ctrl.getKey());
				cs.setInt(2, new Integer(0));
				// When the call returns no result set, data stays null, the same as for an unknown
				// key.
				if (cs.execute()) {
					rs = cs.getResultSet();
					if (rs != null) {
						while (rs.next()) {
							// The data is in the third column. If several rows come back, the last
							// one wins.
							data = rs.getString(3);
						}
						rs.close();
					} else {
						throw new Exception("Can't Load Data");
					}
				}
				if (data != null) {
					// Decoding uses the platform default charset, matching the encoding in
					// saveData, so both sides must share that default. Example: stored "YWJj"
					// reads back as "abc".
					data = new String(Base64.decodeBase64(data.getBytes()));
				}
			} catch (final ClassNotFoundException e) {
				this.logManager.error(this.getClass(), e);
			} catch (final SQLException e) {
				this.logManager.error(this.getClass(), e);
			} catch (final Exception e) {
				this.logManager.error(this.getClass(), e);
			} finally {
				if (conn != null) {
					try {
						conn.close();
					} catch (final SQLException e) {
						this.logManager.error(this.getClass(), e);
					}
				}
			}
		}
		return data;
	}

	/**
	 * This method performs the saving of the data using the database as a
	 * storage.
	 * 
	 * @param ctrl
	 *            the ctrl
	 */
	public void saveData(final Ctrl ctrl) {
		// Key, data and creation date are required; the update date may be null.
		if (ctrl == null || ctrl.getKey() == null || ctrl.getData() == null
				|| ctrl.getCreationDate() == null) {
			throw new NullPointerException(
					"You need to specify a valid key, data and creation date to persist.");

		}

		Connection conn = null;
		CallableStatement cs = null;
		String sql = null;
		String data = null;
		try {
			conn = this.getConnection();
			if (conn == null) {
				throw new Exception("Database Connection Error");
			}
			sql = "CALL pInsAwbCtrl02(?,?,?,?,?,?)";
			cs = conn.prepareCall(sql);
			data = ctrl.getData();
			// Stored as Base64 of the default-charset bytes: "abc" becomes "YWJj".
			data = new String(Base64.encodeBase64(data.getBytes()));
			cs.setString(1, ctrl.getKey());
			cs.setString(2, data);
			cs.setTimestamp(3, ctrl.getCreationDate());
			cs.setTimestamp(4, ctrl.getUpdateDate());
			cs.setInt(5, new Integer(0));
			cs.setInt(6, new Integer(0));
			cs.execute();
			// JDBC lets commit() throw when the connection is in auto-commit mode; that error
			// surfaces below as a RuntimeException.
			conn.commit();
		} catch (final ClassNotFoundException e) {
			this.logManager.error(this.getClass(), e);
			throw new RuntimeException(e);
		} catch (final SQLException e) {
			this.logManager.error(this.getClass(), e);
			throw new RuntimeException(e);
		} catch (final Exception e) {
			this.logManager.error(this.getClass(), e);
			throw new RuntimeException(e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (final SQLException e) {
					this.logManager.error(this.getClass(), e);
				}
			}
		}
	}

	/**
	 * This method gets the database connection needed to perform read and
	 * write.
	 * 
	 * @return the database connection
	 */
	protected Connection getConnection() throws SQLException,
			ClassNotFoundException, Exception {
		Connection conn = null;
		// connByDatasource is a Boolean; if it is set to null, unboxing it here throws
		// NullPointerException.
		if (this.connByDatasource) {
			try {
				// On this path every failure, including a missing JNDI name, is only logged and
				// null is returned. Callers then raise "Database Connection Error".
				if (this.getDsJndi() == null) {
					throw new Exception(
							"N\u00e3o h\u00e1 dados suficientes para criar o Datasource do banco de dados");
				}
				// The lookup runs once and the DataSource is reused, so a later setDsJndi has no
				// effect on it.
				if (this.datasource == null) {
					this.datasource = this.resolveDataSource();
				}
				conn = this.datasource.getConnection();
			} catch (final Exception exception) {
				this.logManager.error(this.getClass(), exception);
			}
		} else {
			// The DriverManager path needs all four settings. Class.forName loads the driver class
			// so DriverManager can find it.
			if (this.getDbDriverClass() == null || this.getDbPass() == null
					|| this.getDbUrl() == null || this.getDbUser() == null) {
				throw new Exception(
						"N\u00e3o h\u00e1 dados suficientes para criar o Datasource do banco de dados");
			} else {
				Class.forName(this.getDbDriverClass());
				conn = DriverManager.getConnection(this.getDbUrl(),
						this.getDbUser(), this.getDbPass());
			}
		}
		return conn;
	}

	/**
	 * Method to resolve the datasource when connByDatasource is true.
	 * 
	 * @return the datasource to be used
	 * @throws Exception
	 *             the if errors occur.
	 */
	private DataSource resolveDataSource() throws Exception {
		DataSource datasource = null;
		// A new InitialContext is built per lookup, and a lookup only happens until the first one
		// succeeds.
		final InitialContext initialcontext = new InitialContext();
		datasource = (DataSource) initialcontext
				.lookup(this.getDsJndi());
		return datasource;
	}

	/**
	 * Deletion is not supported; this method does nothing.
	 * 
	 * @param key
	 *            A key used to retrieve the data you desire
	 */
	public void deletePDCData(final Object key) {
	}

	/**
	 * Time to live is not supported; this method does nothing.
	 * 
	 * @param timemilis
	 *            the Time To Live in ms
	 */
	public void setTTL(final Long timemilis) {
	}

	/**
	 * Gets the db url.
	 * 
	 * @return the db url
	 */
	public String getDbUrl() {
		return this.dbUrl;
	}

	/**
	 * Gets the ds jndi.
	 * 
	 * @return the ds jndi
	 */
	public String getDsJndi() {
		return this.dsJndi;
	}

	/**
	 * Sets the ds jndi.
	 * 
	 * @param dsJndi
	 *            the new ds jndi
	 */
	public void setDsJndi(final String dsJndi) {
		this.dsJndi = dsJndi;
	}

	/**
	 * Gets the conn by datasource.
	 * 
	 * @return the conn by datasource
	 */
	public Boolean getConnByDatasource() {
		return this.connByDatasource;
	}

	/**
	 * Sets the conn by datasource.
	 * 
	 * @param connByDatasource
	 *            the new conn by datasource
	 */
	public void setConnByDatasource(final Boolean connByDatasource) {
		this.connByDatasource = connByDatasource;
	}

	public void setDbUrl(String dbUrl) {
		this.dbUrl = dbUrl;
	}

	public String getDbUser() {
		return dbUser;
	}

	public void setDbUser(String dbUser) {
		this.dbUser = dbUser;
	}

	public String getDbPass() {
		return dbPass;
	}

	public void setDbPass(String dbPass) {
		this.dbPass = dbPass;
	}

	public String getDbDriverClass() {
		return dbDriverClass;
	}

	public void setDbDriverClass(String dbDriverClass) {
		this.dbDriverClass = dbDriverClass;
	}
}
