/*
 * Stores and reads string values by string key through two stored procedures, Base64-encoding each
 * value on write and decoding it on read. The synchronized readPDCData and savePDCData wrap the
 * arguments in a Ctrl and delegate to loadData and saveData. Each of those opens its own
 * connection through getConnection and closes it in finally. A connection comes either from a JNDI
 * DataSource, looked up once and cached, or from DriverManager using the driver, URL, user and
 * password settings, so configure these before the first call. Database failures are logged, not
 * thrown, so a failed read returns null.
 */
package br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.pdc.adapter.controller.SSOImpl.ISharePDCData;
import br.com.elnoza.web.aq.application.pdc.adapter.sso.jdbc.db2.entities.Ctrl;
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

public class SharePDCDataJDBCImpl implements ISharePDCData {
	
	private ILogManager logManager = null;
	
	private String dsJndi = null;
	
	/**
	 * Defaults to true, so the JNDI path is used unless this is set to false.
	 */
	private Boolean connByDatasource = true;
	
	private String dbUrl = null;
	private String dbUser = null;
	private String dbPass = null;
	private String dbDriverClass = null;
	
	/**
	 * Filled on the first JNDI connection and reused afterwards; changing dsJndi after that has no
	 * effect while this stays set.
	 */
	private DataSource datasource = null;
	
	public SharePDCDataJDBCImpl() {
		this.logManager = BradescoCommonServiceFactory.getLogManager();
	}

	/**
	 * Synchronized on the instance, so reads and saves made through these two methods do not
	 * overlap; a non-String key returns null without touching the database.
	 */
	public synchronized Object readPDCData(Object key) {
		String readData = null;
		if (key instanceof String) {
			readData = loadData(new Ctrl((String)key, null, null, null));
		}
		return readData;
	}
	
	public String loadData(Ctrl ctrl) {
		String data = null;
		if (ctrl != null) {
			Connection conn = null;
			try {
				conn = getConnection();
				if (conn == null) {
					throw new Exception("Database Connection Error");
				}
				
				CallableStatement cs = null;
		        String sql = "call pSeltAwbCtrl01(?,?)";        
		        cs = conn.prepareCall(sql);
		        
		        cs.setString(1, ctrl.getKey());
		        cs.setInt(2, new Integer(0));
		        boolean hasrs = cs.execute();
		        // If the call produces no result set, data stays null and null is returned.
		        if (hasrs) {
		            ResultSet rs = cs.getResultSet();
		            if (rs == null) {
		                throw new Exception("Can't Load Data");
		            }
		            
		            // the stored data is in the third column; the last row wins
		            while(rs.next()) {
		            	data = rs.getString(3);
		            }
		            rs.close();
		        }
				
		        if (data != null) {
		        	// Reverses the encoding done in saveData, for example "YWJj" becomes "abc",
		        	// using the platform default charset for both bytes and string.
		        	data = new String(Base64.decodeBase64(data.getBytes()));
		        }
		        
			} catch(ClassNotFoundException cnfe) {
				logManager.error(getClass(), cnfe);
			} catch(SQLException sqle) {
				logManager.error(getClass(), sqle);
			} catch(Exception e) {
				logManager.error(getClass(), e);
			} finally {
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (SQLException sqle1) {
                }
			}
		}
		return data;
	}

	/**
	 * Anything other than a String key and a String value is ignored; creation and update
	 * timestamps are both set to the same instant.
	 */
	public synchronized void savePDCData(Object key, Object data) {
		if (key instanceof String && data instanceof String) {
			java.util.Date date = new java.util.Date();
			saveData(new Ctrl((String)key, (String)data, new Timestamp(date.getTime()), new Timestamp(date.getTime())));
		}
	}
	
	public void saveData(Ctrl ctrl) {
		// Thrown before any connection is opened and outside the try, so it reaches the caller
		// instead of the log; the update date is not checked.
		if (ctrl == null || ctrl.getKey() == null || ctrl.getData() == null || ctrl.getCreationDate() == null) {
			throw new NullPointerException("You need to specify a valid key, data and creation date to persist.");
		}
		Connection conn = null;
		try {
			conn = getConnection();
			if (conn == null) {
				throw new Exception("Database Connection Error");
			}
			
			CallableStatement cs = null;
	        String sql = "CALL pInsAwbCtrl02(?,?,?,?,?,?)";        
	        cs = conn.prepareCall(sql);
	        
	        String data = ctrl.getData();
	        data = new String(Base64.encodeBase64(data.getBytes()));
	        
	        cs.setString(1, ctrl.getKey());
	        cs.setString(2, data);
	        cs.setTimestamp(3, ctrl.getCreationDate());
	        cs.setTimestamp(4, ctrl.getUpdateDate());
	        cs.setInt(5, new Integer(0));
	        cs.setInt(6, new Integer(0));
	        cs.execute();
	        // Commits explicitly because the insert runs on a connection the method owns and
	        // closes in finally.
	        conn.commit();
		} catch(ClassNotFoundException cnfe) {
			logManager.error(getClass(), cnfe);
		} catch(SQLException sqle) {
			logManager.error(getClass(), sqle);
		} catch(Exception e) {
			logManager.error(getClass(), e);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException sqle1) {
			}
		}
	}
	
	/**
	 * Returns a connection from the JNDI datasource, or null if it can't be obtained,
	 * or opens one through DriverManager when not configured for a datasource.
	 */
	protected Connection getConnection() throws SQLException, ClassNotFoundException, Exception {
		Connection conn = null;
		
		// In JNDI mode every failure, including a missing JNDI name, is logged here and turns into
		// a null connection; the callers then report it as a connection error.
		if (connByDatasource) {
			try {
				if (getDsJndi() == null) {
					throw new Exception("Não há dados suficientes para criar o Datasource do banco de dados");
				}
				
				if (datasource == null) {
					datasource = resolveDatasource();
				}
				conn = datasource.getConnection();
			} catch (Exception e) {
				logManager.error(getClass(), e);
				conn = null;
			}
		} else {
			// In DriverManager mode all four settings are required and failures propagate to the
			// caller's catch blocks.
			if (getDbDriverClass() == null || getDbPass() == null || getDbUrl() == null || getDbUser() == null) {
				throw new Exception("Não há dados suficientes para criar o Datasource do banco de dados");				
			}
			// Loads the driver class so it can register with DriverManager; an unknown class
			// raises ClassNotFoundException.
			Class.forName(getDbDriverClass());
			conn = DriverManager.getConnection(getDbUrl(), getDbUser(), getDbPass());
		}
		
		return conn;
	}
	
	/**
	 * Creates a new InitialContext for each lookup, but getConnection calls it only while no
	 * DataSource is cached.
	 */
	private DataSource resolveDatasource() throws Exception {
		DataSource datasource = null;
        InitialContext initialcontext = new InitialContext();
        datasource = (DataSource) initialcontext.lookup(getDsJndi());
		return datasource;
	}

	public void deletePDCData(Object key) {
	}

	public void setTTL(Long timemilis) {
	}

	public String getDbUrl() {
		return dbUrl;
	}

	public String getDsJndi() {
		return dsJndi;
	}

	public void setDsJndi(String dsJndi) {
		this.dsJndi = dsJndi;
	}

	public Boolean getConnByDatasource() {
		return connByDatasource;
	}

	public void setConnByDatasource(Boolean connByDatasource) {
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
