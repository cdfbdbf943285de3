package belvilor.jdbcx;

import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Properties;

import belvilor.messages.errors;
import belvilor.utils.DriverMessages;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.Mapping;
import belvilor.utils.Trace;
import belvilor.utils.TraceClass;

/**
 * This class contains the core logic to implement the javax.sql.DataSource This
 * class could be extended by subclasses to suit their specific custom needs.
 */
public abstract class RBWCoreDataSource implements java.io.Serializable {
	protected transient PrintWriter logWriter = null;
	protected java.util.Properties dataSourceProps = null;
	protected boolean isTraceLogSet = false;
	protected transient String user = null;
	protected transient String password = null;
	protected transient DriverMessages driverMessages = null;
	protected SQLWarning warnings = null;
	protected transient Trace traceObj = null;
	protected boolean traceEnabled = false;

	public RBWCoreDataSource() throws SQLException {
		dataSourceProps = new java.util.Properties();
		setLocale(null); // instantiate the driverMessages object.
	}

	public synchronized void clearWarnings() throws SQLException {
		warnings = null;
	}

	//************ ------------ Getters --------------------*****************
	public String getDataSourceName() {
		return dataSourceProps.getProperty("datasourceName");
	}

	public String getDatabaseName() {
		return dataSourceProps.getProperty("databaseName");
	}

	public Properties getDatasourceProperties() {
		return dataSourceProps;
	}

	public String getDescription() {
		return dataSourceProps.getProperty("description");
	}

	public String getHostName() {
		return dataSourceProps.getProperty("Hostname");
	}

	public String getLdapBaseDistinguishedName() {
		return dataSourceProps.getProperty("ldapBaseDistinguishedName");
	}

	public String getLdapFactory() {
		return dataSourceProps.getProperty("ldapFactory");
	}

	public String getLdapPassword() {
		return dataSourceProps.getProperty("ldapPassword");
	}

	public String getLdapUrl() {
		return dataSourceProps.getProperty("ldapUrl");
	}

	public String getLdapUser() {
		return dataSourceProps.getProperty("ldapUser");
	}

	public String getLocale() {
		return dataSourceProps.getProperty("clientLocale");
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	public int getLoginTimeout() {
		return 0;
	}

	public String getPassword() {
		return dataSourceProps.getProperty("password");
	}

	public int getPortNumber() {
		String portNumberStr = dataSourceProps.getProperty("portNumber");
		return portNumberStr == null ? 0 : Integer.parseInt(portNumberStr);
	}

	public String getProxy() {
		return dataSourceProps.getProperty("Proxy");
	}

	public String getTraceFile() {
		return dataSourceProps.getProperty("traceFile");
	}

	public String getTraceLevel() {
		return dataSourceProps.getProperty("TRACE");
	}

	public Trace getTraceObject() {
		return traceObj;
	}

	public String getUser() {
		return dataSourceProps.getProperty("user");
	}

	public synchronized SQLWarning getWarnings() throws SQLException {
		return warnings;
	}

	// Set the instance vars from the datasourceProps hashtable.
	void initLocals() {
		user = getUser();
		password = getPassword();
	}

	/**
	 * Initialise the trace related variables. This method is called from
	 * setLogWriter(). When a trace file is given as a system property or a
	 * log writer is present, the trace log flag is set and the trace object
	 * is created.
	 * @exception SQLException An error occured in the data source
	 */
	private void initTrace() throws SQLException {
		String traceFile = null;
		String level = null;
		String defaultLevel = dataSourceProps.getProperty("TRACE");
		//Start with High level API tracing by default.
		if (defaultLevel == null) {
			setTraceLevel("API");
			defaultLevel = "API";
		}
		// If the trace file or trace level is provided as system properties then
		//construct the trace object using these properties
		try {
			traceFile = System.getProperty("TRACEFILE");
			level = System.getProperty("TRACE");
			if (level == null) {
				level = "API";
			}
		} catch (Exception e) { // ignore security exceptions
		}
		if (traceFile != null) {
			// This will cause the internal trace to be enabled.
			setTraceLogFlag(true);
			traceObj = TraceClass.getTraceObject(traceFile, level, driverMessages);
		}
		else {
			// Now look at 'logWriter' to set the flag for tracing.
			if (logWriter != null) {
				// The 'logWriter' variable is set through the setLogWriter() method.
				// Set "isTraceLogSet" to true. 
				setTraceLogFlag(true);
				TraceClass.setLogWriter(logWriter);
				traceObj = TraceClass.getTraceObject(logWriter, defaultLevel, driverMessages);
			}
		}
	}

	public boolean isTraceEnabled() {
		String enabled = dataSourceProps.getProperty("traceEnabled");
		return Boolean.parseBoolean(enabled);
	}

	public boolean isTraceLogSet() {
		return isTraceLogSet;
	}

	//************ ------------- Setters ---------------------*****************
	/**
	 * Reads a datasource object from the specified InputStream.
	 * @param in The input stream from this the datasource object is read
	 * @exception IOException Exception occured in reading stream
	 * @ see writeProperties
	 */
	public void readProperties(java.io.InputStream in) throws java.io.IOException {
		//Delegate the task of reading the properties to the Properties Class.
		dataSourceProps.load(in);
	}

	/**
	 * Sets the datasource name To be used in conjunction with
	 * ldap-based lookups of datasources
	 * @param datasourceName The datasource's name
	 * @exception SQLException a database error occured
	 */
	public void setDataSourceName(String datasourceName) throws SQLException {
		if (datasourceName == null) {
			Object messageParam[] = {"datasourceName"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("datasourceName", datasourceName);
		}
	}

	public void setDatabaseName(String databaseName) throws SQLException {
		if (databaseName == null) {
			Object messageParam[] = {"databaseName"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("databaseName", databaseName);
		}
	}

	/**
	 * Sets description of the datasource when registered
	 * with naming service
	 * @param description The datasource description
	 * @exception SQLException a database error occured
	 */
	public void setDescription(String description) throws SQLException {
		if (description == null) {
			Object messageParam[] = {"description"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("description", description);
		}
	}

	/**
	 * Sets machine name of the RBWSM server
	 */
	public void setHostName(String hostName) throws SQLException {
		if (hostName == null) {
			Object messageParam[] = {"hostName"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("Hostname", hostName);
		}
	}

	public void setLdapBaseDistinguishedName(String dn) throws SQLException {
		if (dn == null) {
			Object messageParam[] = {"ldapBaseDistinguishedName"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("ldapBaseDistinguishedName", dn);
		}
	}

	public void setLdapFactory(String factory) throws SQLException {
		if (factory == null) {
			Object messageParam[] = {"ldapFactory"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("ldapFactory", factory);
		}
	}

	public void setLdapPassword(String password) throws SQLException {
		if (password == null) {
			Object messageParam[] = {"ldapPassword"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("ldapPassword", password);
		}
	}

	public void setLdapUrl(String url) throws SQLException {
		if (url == null) {
			Object messageParam[] = {"ldapUrl"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("ldapUrl", url);
		}
	}

	public void setLdapUser(String user) throws SQLException {
		if (user == null) {
			Object messageParam[] = {"ldapUser"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("ldapUser", user);
		}
	}

	/**
	 * Sets the client locale for this datasource
	 * @param localeStr Client locale.
	 * @exception SQLException Invalid locale specified
	 */
	public void setLocale(String localeStr) throws SQLException {
		String localeLang = null;
		String localeCountry = null;
		if (localeStr != null) {
			// Setting globalization info for error messages.
			// Get the language and country/territory from locale property.
			dataSourceProps.setProperty("clientLocale", localeStr);
			int delIndex = localeStr.indexOf("_");
			if (delIndex == -1) {
				throw new SQLException("Invalid locale specified " + localeStr, "08000", errors.CON_INV_LOCALE);
			}
			localeLang = localeStr.substring(0, delIndex);
			localeCountry = localeStr.substring(delIndex + 1);
			driverMessages = new DriverMessages(localeLang, localeCountry);
		}
		else {
			//If local name not set get it from local of the system
			java.util.Locale local = java.util.Locale.getDefault();
			String localeName = local.toString();
			Mapping mapObj = new Mapping();
			String globalCName = mapObj.getGlobalCEquivalent(localeName);
			int delIndex = localeName.indexOf("_");
			if (delIndex == -1) {
				// No country part: use the Java equivalent of the GlobalC name.
				localeName = mapObj.getJavaEquivalent(globalCName);
				delIndex = localeName.indexOf("_");
			}
			localeLang = localeName.substring(0, delIndex);
			localeCountry = localeName.substring(delIndex + 1);
			driverMessages = new DriverMessages(localeLang, localeCountry);
		}
	}

	/**
	 * Sets Log Writer for this datasource
	 * @param out Data stream for where messages should be sent from java.io
	 * @exception SQLException a database error occured
	 */
	public void setLogWriter(PrintWriter out) throws SQLException {
		if (out != null) {
			logWriter = out;
			// Also init the trace related variables.
			initTrace();
		}
	}

	public void setLoginTimeout(int seconds) throws SQLException {
		Object messageParam[] = {"setLoginTimeout"};
		// This method is not supported.
		ErrorHandlers.errorHandler(driverMessages, errors.JDBC_FN_NOT_SUPPORTED, messageParam);
	}

	/**
	 * Set the password for this Datasource. 
	 * @param password Database user's password
	 * @exception SQLException a database error occured
	 */
	public void setPassword(String password) throws SQLException {
		if (password == null) {
			Object messageParam[] = {"password"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			this.password = password;
			// The password is also kept in the properties list, which is
			// what gets stored and read back by the datasource factory.
			dataSourceProps.setProperty("password", password);
		}
	}

	/**
	 * Sets port number of the RBWSM server
	 * @param portNumber RBWSM port number
	 * @exception SQLException a database error occured
	 */
	public void setPortNumber(int portNumber) throws SQLException {
		dataSourceProps.setProperty("portNumber", Integer.toString(portNumber));
	}

	/**
	 * Sets proxy server for this datasource
	 * @param proxy Proxy host server name
	 * @exception SQLException a database error occured
	 */
	public void setProxy(String proxy) throws SQLException {
		if (proxy == null || proxy.equals("")) {
			Object messageParam[] = {"proxy"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("Proxy", proxy);
		}
	}

	/**
	 * Enable tracing for this datasource
	 * @param traceEnabled True if tracing is on
	 */
	public void setTraceEnabled(boolean traceEnabled) {
		String strFlag = null;
		if (traceEnabled == true) {
			strFlag = "true";
		} else {
			strFlag = "false";
		}
		dataSourceProps.setProperty("traceEnabled", strFlag);
	}

	/**
	 * Sets trace file used to write trace messages from java
	 * classes
	 * @param traceFile The name of file to write trace messages
	 * @exception SQLException a database error occured
	 */
	public void setTraceFile(String traceFile) throws SQLException {
		if (traceFile == null || traceFile.equals("")) {
			Object messageParam[] = {"traceFile"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("traceFile", traceFile);
			PrintWriter fileWriter = null;
			try {
				fileWriter = new PrintWriter(new java.io.FileWriter(traceFile));
				// The setLogWriter will result into initTrace() being called,
				// which inturn will look at "TRACEFILE" property to set
				// the trace.
				setLogWriter(fileWriter);
			} catch (java.io.IOException ioe) {
				ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, null);
			}
		}
	}

	/**
	 * Sets the trace level
	 * @param traceLevel The trace level
	 * @exception SQLException a database error occured
	 */
	public void setTraceLevel(String traceLevel) throws SQLException {
		if (traceLevel == null || traceLevel.equals("")) {
			Object messageParam[] = {"traceLevel"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			dataSourceProps.setProperty("TRACE", traceLevel);
		}
		if (traceObj != null) {
			// Now make the necessary changes to the TraceObject.
			traceObj.enableLevel(traceLevel);
		}
	}

	/**
	 * Sets the trace log flag.
	 * @param flag Flag to indicate if the trace log needs to be set or not.
	 */
	public void setTraceLogFlag(boolean flag) {
		isTraceLogSet = flag;
	}

	/**
	 * Sets the user name for this datasource
	 * @param userName Database user name
	 * @exception SQLException a database error occured
	 */
	public void setUser(String userName) throws SQLException {
		if (userName == null) {
			Object messageParam[] = {"userName"};
			ErrorHandlers.errorHandler(driverMessages, errors.JDBC_PARAM_NULL, messageParam);
		} else {
			this.user = userName;
			// The user name is also kept in the properties list, which is
			// what gets stored and read back by the datasource factory.
			dataSourceProps.setProperty("user", userName);
		}
	}

	/**
	 * Sets the values for user and password.
	 * This method is used by getConnection(user,passwd)  
	 */
	void setUserAndPassword(String user, String passwd) throws SQLException {
		setUser(user);
		setPassword(passwd);
	}

	/**
	 * Writes the datasource object to the specified OutputStream.
	 * @param out The output stream to which the datasource object is written
	 * @exception IOException Exception occured while writing stream
	 * @ see readProperties
	 */
	public void writeProperties(java.io.OutputStream out) throws java.io.IOException {
		//Delegate the task of storing the properties to the Properties Class.
		dataSourceProps.store(out, "Datasource properties");
	}
}
