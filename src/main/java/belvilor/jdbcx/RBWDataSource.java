package belvilor.jdbcx;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.BinaryRefAddr;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

import belvilor.jdbc.RBWConnection;
import belvilor.jdbc.RBWTraceConnection;
import belvilor.messages.errors;
import belvilor.utils.TraceClass;
import belvilor.utils.ErrorHandlers;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

/**
 *
 * RBWDataSource is a basic data source implementation.
 * The RBWDataSource class can be used to make a JNDI lookup
 * by using JNDI API.
 *
 */
public class RBWDataSource
	extends RBWCoreDataSource
	implements DataSource, Referenceable {
	protected RBWConnectionPoolManager connPoolManager;
	private RBWConnection conn = null;
	protected String connPoolDatasourceName;

	public RBWDataSource() throws SQLException {
		super();
		connPoolManager = null; // This is the default value.
		connPoolDatasourceName = null;
	}

	/**
	 * Returns a connection to the database using default name and password
	 * @return A Connection to the database
	 * @exception SQLException Attempted connection failed
	 */
	public Connection getConnection() throws SQLException {
		Connection conn = null;
		if (super.isTraceLogSet()) {
			TraceClass.logEntryPoint(traceObj, "RBWDataSource.getConnection", null, null);
		}
		try {
			if (connPoolManager == null) {
				// No connection pool manager: connect directly.
				setUserAndPassword(user, password);
				conn = (RBWConnection) getRBWConnection();
			} else {
				// The connection pool manager was set up by
				// initConnPoolManager() because a datasource name was given.
				if (isTraceLogSet()) {
					// Tracing has been set. 
					connPoolManager.setTraceObject(traceObj);
				}
				conn = (RBWConnection) connPoolManager.getConnection();
			}
			if (super.isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.getConnection", null);
			}
		} catch (SQLException fse) {
			if (super.isTraceLogSet()) {
				TraceClass.logError(traceObj, "RBWDataSource.getConnection", fse);
			}
			throw fse;
		}
		return conn;
	}

	/**
	 * Returns a connection to the database using given name and password
	 * @param userName a user name for accessing the database
	 * @param passwd a password for accessing the database
	 * @return A Connection to the database
	 * @exception SQLException Attempted connection failed
	 */
	public Connection getConnection(String userName, String passwd) throws SQLException {
		Connection conn = null;

		if (super.isTraceLogSet()) {
			String[] name = { "userName", "passwd" };
			String[] value = { userName, "*****" };
			TraceClass.logEntryPoint(traceObj, "RBWDataSource.getConnection", name, value);
		}
		try {
			setUserAndPassword(userName, passwd);
			if (connPoolManager == null) {
				// No connection pool manager: connect directly.
				conn = getRBWConnection();
			} else {
				// The connection pool manager was set up by
				// initConnPoolManager() because a datasource name was given.
				if (super.isTraceLogSet()) {
					connPoolManager.setTraceObject(traceObj);
				}
				conn = connPoolManager.getConnection(userName, passwd);
			}
			if (super.isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.getConnection", "con");
			}
		} catch (SQLException fse) {
			if (super.isTraceLogSet()) {
				TraceClass.logError(traceObj, "RBWDataSource.getConnection", fse);
			}
			throw fse;
		}
		return conn;
	}

	/**
	 * A helper method to create an RBWConnection, or an RBWTraceConnection
	 * when tracing is on, from the datasource properties.
	 */
	protected Connection getRBWConnection() throws SQLException {
		String url = null;
		java.util.Properties props = new java.util.Properties();
		RBWConnection conn = null;
		String hostName = null;
		String portNumber = null;
		String databaseName = null;
		String userName = null;
		String password = null;
		String proxies = null;
		String clientLocale = null;
		String traceOptions = null;
		String traceFile = null;
		try {
			if (super.isTraceLogSet()) {
				TraceClass.logEntryPoint(traceObj, "RBWDataSource.getRBWConnection", null, null);
			}
			//Get the properties and create the JDBC URL string
			java.util.Properties dsPros = this.getDatasourceProperties();
			hostName = dsPros.getProperty("Hostname");
			portNumber = dsPros.getProperty("portNumber");
			databaseName = dsPros.getProperty("databaseName");
			userName = dsPros.getProperty("user");
			password = dsPros.getProperty("password");
			proxies = dsPros.getProperty("Proxy");
			clientLocale = dsPros.getProperty("clientLocale");
			traceOptions = dsPros.getProperty("TRACE");
			url = "jdbc:rbw:protocol:";

			// format is like jdbc:rbw:protocol:<hostname>:<portnumber>/<databasename>/?UID=<name>&PWD=<pwd>&PROXY=<proxy>&CLIENT_LOCALE=<locale>
			if (hostName != null && portNumber != null) {
				url += hostName + ":" + portNumber;
				props.setProperty("SERVER", hostName);
				props.setProperty("PORT", portNumber);
			}
			if (databaseName != null) {
				url += "/" + databaseName;
				props.setProperty("DATABASE", databaseName);
			}
			if (userName != null && password != null) {
				url += "/?UID=" + userName + "&PWD=" + password;
				props.setProperty("UID", userName);
				props.setProperty("PWD", password);
			}
			if (proxies != null) {
				url += (url.indexOf('?') < 0 ? "/?" : "&") + "PROXY=" + proxies;
				props.setProperty("PROXY", proxies);
			}
			if (clientLocale != null) {
				url += (url.indexOf('?') < 0 ? "/?" : "&") + "CLIENT_LOCALE=" + clientLocale;
				props.setProperty("CLIENT_LOCALE", clientLocale);
			}
			if (traceOptions != null) {
				props.setProperty("TRACE", traceOptions);
			}
			//Get the trace file
			try {
				traceFile = System.getProperty("TRACEFILE");
			} catch (Exception e) {
			}

			// If this source is in debug mode need to return a tracing connection
			if (super.isTraceLogSet() || traceFile != null) {
				conn = new RBWTraceConnection(props, url);
			} else {
				conn = new RBWConnection(props, url);
			}
			if (super.isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.getRBWConnection", null);
			}
		} catch (SQLException sqle) {
			if (isTraceLogSet()) {
				TraceClass.logError(traceObj, "RBWDataSource.getRBWConnection", sqle);
			}
			throw sqle;
		}
		return conn;
	}

	/**
	 * Retrieves the Reference of this object.
	 * @return The Reference of this object, or null if it could not be built.
	 */
	public Reference getReference() throws NamingException {
		Reference ref = null;
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		try {
			if (super.isTraceLogSet()) {
				TraceClass.logEntryPoint(traceObj, "RBWDataSource.getReference", null, null);
			}
			this.writeProperties(byteStream);
			byte[] myBytes = byteStream.toByteArray();
			BinaryRefAddr refAddr = new BinaryRefAddr("DSProperties", myBytes);
			ref =
				new Reference(
					RBWDataSource.class.getName(),
					refAddr,
					RBWDataSourceFactory.class.getName(),
					null);
			if (super.isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.getReference", null);
			}
		} catch (Exception e) {
		}
		return ref;
	}

	/**
	 * Initialise and instantiate the ConnectionPoolManager object.
	 * This is a helper method called by the DataSource factory class.
	 * If the datasource has some value for the datasourceName property
	 * then the ConnectionPoolManager object is instantiated.
	 * @exception SQLException if the connection pool manager 
	 * can't be initialised.
	 */
	void initConnPoolManager() throws SQLException {
		if (super.isTraceLogSet()) {
			TraceClass.logEntryPoint(traceObj, "RBWDataSource.initCPM", null, null);
		}
		try {
			// Initialise the connection pool manager
			connPoolDatasourceName = super.getDataSourceName();
			if (connPoolDatasourceName != null) {
				connPoolManager = new RBWConnectionPoolManager(connPoolDatasourceName);
			} else {
				connPoolManager = null;
			}
			if (isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.initCPM", null);
			}
		} catch (SQLException sq) {
			if (super.isTraceLogSet()) {
				TraceClass.logError(traceObj, "RBWDataSource.initCPM", new SQLException(sq.getMessage()));
			}
			throw sq;
		}
	}

	void initLocals() {
		// Outside the try, so a failed trace call cannot leave the locals unset.
		super.initLocals();
		try {
			if (super.isTraceLogSet()) {
				TraceClass.logEntryPoint(traceObj, "RBWDataSource.initLocals", null, null);
			}
			if (isTraceLogSet()) {
				TraceClass.logExitPoint(traceObj, "RBWDataSource.initLocals", null);
			}
		} catch (java.sql.SQLException e) {
		}
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		Object messageParam[] = {"isWrapperFor"};
		ErrorHandlers.errorHandler(driverMessages, errors.JDBC_FN_NOT_SUPPORTED, messageParam);
		return false;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException {
		Object messageParam[] = {"unwrap"};
		ErrorHandlers.errorHandler(driverMessages, errors.JDBC_FN_NOT_SUPPORTED, messageParam);
		return null;
	}
}
