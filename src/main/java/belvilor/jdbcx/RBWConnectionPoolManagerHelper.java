package belvilor.jdbcx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.naming.CompoundName;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import belvilor.messages.errors;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.Trace;

/**
 * Every pooled connection sits in exactly one of the free list or the active list.
 * totalNoOfConnections counts both.
 */
public class RBWConnectionPoolManagerHelper {

    private RBWConnectionPoolDataSource connPoolDatasource;
    private Vector pooledConnsFreeList;    // List of free physical connection
    private Vector pooledConnsActiveList;  // List of physical connection used

    private Context initCtx = null;
    private RBWConnectionEventListener connEventListener = null;

    private String user;
    private String password;
    private String connPoolDatasourceName = null;

    protected int totalNoOfConnections = 0;
    private int initialNoOfConnections;
    private int maximumNoOfConnections;

    private boolean initConnPoolManagerFlag = false;

    private Trace traceObj = null;

    public RBWConnectionPoolManagerHelper(String connPoolDatasourceJNDIName) throws SQLException {

	connPoolDatasourceName = connPoolDatasourceJNDIName;
	connPoolDatasource     = new RBWConnectionPoolDataSource();
	initConnPoolManagerFlag = false;
    }


    /**
     * Returns the number of active phyical connections.
     *
     * @return the number of database connections (physical connections).
     */

    public int getActiveListSize() {
	int activeListSize = 0;

	// The lists stay null until initialisation, so 0 is reported before then.
	if (initConnPoolManagerFlag)
	    activeListSize = pooledConnsActiveList.size();

	return activeListSize;
    }


    RBWConnectionPoolDataSource getConnPoolDatasource() {
	return connPoolDatasource;
    }


    /**
     * Gets a connection from the connection pool.
     *
     * @return connection retrieves the connection from the connection pool
     *
     * @exception SQLException if Database access error occurs.
     */

    public Connection getConnection() throws SQLException {

	// Initialisation failures are reported through ErrorHandlers instead of being thrown directly.
	if (!initConnPoolManagerFlag) {
	    try {
		initConnPoolManager();
	    }
	    catch (SQLException ex) {
		Object[] args = new Object[1];
		args[0] = new String(ex.getMessage());
		ErrorHandlers.errorHandler(connPoolDatasource.driverMessages, errors.CPM_INIT, args);
	    }
	}
	return getConnection(user, password);
    }


    /**
     * Gets a connection from the connection pool.
     *
     * @param user The name of the user to be used for creating
     * the physical connection.
     * @param password The password of the user to be used for creating
     * the physical connection.
     *
     * @return connection retrieves the connection from the connection pool
     *
     * @exception SQLException if Database access error occurs.
     */

    public synchronized Connection getConnection(String user, String password) throws SQLException {
	RBWPooledConnection pooledConnection;
	Connection          connection;

	connection = null;

	if (!initConnPoolManagerFlag) {
	    try {
		initConnPoolManager();
	    }
	    catch (SQLException ex) {
		Object[] args = new Object[1];
		args[0] = new String(ex.getMessage());
		ErrorHandlers.errorHandler(connPoolDatasource.driverMessages, errors.CPM_INIT, args);
	    }
	}

	// A free connection is reused first. The limit is checked only when none is free. Both run
	// under this pool's lock, so concurrent callers cannot pass the limit together.
	pooledConnection = getFromFreeList(user, password);
	if (pooledConnection != null) {
	    connection = pooledConnection.getConnection();
	}
	else if (totalNoOfConnections >= maximumNoOfConnections) {

	    Object[] args = new Object[2];
	    args[0] = new Integer(totalNoOfConnections);
	    args[1] = new Integer(maximumNoOfConnections);
	    ErrorHandlers.errorHandler(connPoolDatasource.driverMessages, errors.CPM_MAX_CONNECTION, args);
	}
	else {
	    pooledConnection = getNewPooledConnection(user, password);
	    connection = pooledConnection.getConnection();
	}
	return connection;
    }


    /**
     * Returns the number of free phyical connections.
     *
     * @return the number of database connections (physical connections) available
     */

    public int getFreeListSize() {
	int freeListSize = 0;

	if (initConnPoolManagerFlag)
	    freeListSize = pooledConnsFreeList.size();

	return freeListSize;
    }


    private synchronized RBWPooledConnection getFromFreeList(String user, String password) throws SQLException {
	RBWPooledConnection pooledCon;

	// Returning null on an empty list, or when no free connection was opened with this user and
	// password, makes the caller fall through to the limit check.
	if (pooledConnsFreeList.isEmpty()) {
	    return null;
	}
	connPoolDatasource.setUserAndPassword(user, password);
	pooledCon = null;
	for (int i = 0; i < pooledConnsFreeList.size() && pooledCon == null; i++) {
	    Connection con = ((RBWPooledConnection)pooledConnsFreeList.elementAt(i)).getConnection();
	    Properties conProps = (con instanceof RBWReUsableConnection) ? ((RBWReUsableConnection)con).conProps : ((RBWTraceReUsableConnection)con).conProps;
	    if (java.util.Objects.equals(user, conProps.getProperty("UID")) && java.util.Objects.equals(password, conProps.getProperty("PWD")))
		pooledCon = (RBWPooledConnection)pooledConnsFreeList.elementAt(i);
	}
	if (pooledCon == null) {
	    return null;
	}
	pooledConnsFreeList.remove(pooledCon);
	pooledConnsActiveList.addElement(pooledCon);
	return pooledCon;
    }


    private synchronized RBWPooledConnection getNewPooledConnection(String user, String password) throws SQLException {

	RBWPooledConnection pooledConnection = null;

	pooledConnection = (RBWPooledConnection) connPoolDatasource.getPooledConnection(user, password);
	// The listener is attached so that close and error events come back to this pool.
	pooledConnection.addConnectionEventListener(connEventListener);
	pooledConnsActiveList.addElement(pooledConnection);
	totalNoOfConnections++;
	return pooledConnection;
    }


    /**
     * Returns the number of physical connections opened.
     *
     * @return the number of database connections (physical connections) opened
     */

    public int getNumberOfCons() {
	return totalNoOfConnections;
    }


    public Trace getTraceObject() {
	return traceObj;
    }

    private synchronized void initConnPoolManager() throws SQLException {

	Properties prop;
	CompoundName name;
	int i;
	RBWPooledConnection pooledCon;

	// The flag is set only at the end, so a failed initialisation is retried on the next call.
	if (initConnPoolManagerFlag)
	    return;

	try {
	    initCtx = new InitialContext();
	}
	catch (NamingException e) {
	    throw new SQLException(e.getMessage());
	}


	//Get the Connection pool manager datasource object
	// from the Naming Context.
	try {
	    prop = new Properties();
	    // With "/" as separator, a name like "jdbc/pool" is looked up as two components.
	    prop.put("jndi.syntax.separator", "/");
	    prop.put("jndi.syntax.direction", "left_to_right");
	    name = new CompoundName(connPoolDatasourceName, prop);

	    // The looked-up instance replaces the one created in the constructor.
	    connPoolDatasource = (RBWConnectionPoolDataSource)initCtx.lookup(name);
	}
	catch (NamingException ne) {
	    throw new SQLException(ne.toString(true));
	}

	if (traceObj != null) {
	    connPoolDatasource.setTraceObject(traceObj);
	    connPoolDatasource.setTraceLogFlag(true);
	}

	initialNoOfConnections = connPoolDatasource.getConnPoolManagerInitNoOfConnections();
	maximumNoOfConnections = connPoolDatasource.getConnPoolManagerMaxNoOfConnections();
	user = connPoolDatasource.getUser();
	password = connPoolDatasource.getPassword();

	pooledConnsFreeList = new Vector();
	pooledConnsActiveList = new Vector();

	// The tracing listener is chosen only when a trace object was set before initialisation.
	if (traceObj != null) {
	    connEventListener = new RBWTraceConnectionEventListener();
	    connEventListener.setTraceObject(traceObj);
	    connEventListener.setParent(this);
	}
	else {
	    connEventListener = new RBWConnectionEventListener();
	    connEventListener.setParent(this);
	}

	totalNoOfConnections = 0;

	// Connections are opened in advance only when both user and password are configured. Otherwise
	// the free list starts empty.
	if ((user != null) && (password != null)) {
	    for (i=0; i<initialNoOfConnections; i++) {
		try {
		    pooledCon = (RBWPooledConnection)connPoolDatasource.getPooledConnection(user, password);
		}
		catch (SQLException e) {
		    // The connections opened so far are closed, so a retry does not lose them.
		    for (int j = 0; j < pooledConnsFreeList.size(); j++)
			((RBWPooledConnection)pooledConnsFreeList.elementAt(j)).close();
		    throw e;
		}
		pooledConnsFreeList.addElement(pooledCon);
		pooledCon.addConnectionEventListener(connEventListener);
		totalNoOfConnections++;
	    }
	}
	initConnPoolManagerFlag = true;
    }

    synchronized void moveConnectionToFreeList(RBWPooledConnection pooledConnection) {

	// The connection stays counted in totalNoOfConnections, because it is only moved between
	// lists.
	pooledConnsActiveList.remove(pooledConnection);
	pooledConnsFreeList.addElement(pooledConnection);
    }


    synchronized void removeConnectionFromActiveList(RBWPooledConnection pooledConnection) {

	// Whether or not close throws, the connection leaves the active list. totalNoOfConnections
	// drops exactly once, because finally checks contains.
	try {
	    pooledConnection.close();
	}
	catch (SQLException se) {

	    pooledConnsActiveList.remove(pooledConnection);
	    totalNoOfConnections--;
	}
	finally {
	    if (pooledConnsActiveList.contains(pooledConnection)) {

		pooledConnsActiveList.remove(pooledConnection);
		totalNoOfConnections--;
	    }
	}
    }

    public void setTraceObject(Trace traceObj) {
	this.traceObj = traceObj;
    }
}
