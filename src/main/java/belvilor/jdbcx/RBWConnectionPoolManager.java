package belvilor.jdbcx;

import java.sql.Connection;
import java.sql.SQLException;

import belvilor.utils.Trace;
import belvilor.utils.TraceClass;

/**
 * Adds entry and exit tracing around the helper's pool operations.
 */
public class RBWConnectionPoolManager
    extends RBWConnectionPoolManagerHelper {

    private Trace traceObj = null;
    public RBWConnectionPoolManager(String connPoolDatasourceJNDIName)
	throws SQLException {

	super(connPoolDatasourceJNDIName);
	// The trace object is copied once here. Calling setTraceObject on the helper later does not
	// change this copy.
	traceObj = super.getTraceObject();
    }


    /**
     * Returns the number of active phyical connections.
     *
     * @return the number of database connections (physical connections).
     */

    public int getActiveListSize() {
	int activeListSize = 0;

	// Only the trace calls sit in the try, and a failure there is swallowed; the size is still
	// returned.
	activeListSize = super.getActiveListSize();
	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getActiveListSize",
					 null, null);
	    }

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getActiveListSize",
					 null);
	    }
	}
	catch (SQLException ex) {}

	return activeListSize;
    }


    RBWConnectionPoolDataSource getConnPoolDataSource() {

	RBWConnectionPoolDataSource cpDatasource = null;

	// Only the trace calls sit in the try, and a failure there is swallowed; the data source is
	// still returned.
	cpDatasource = super.getConnPoolDatasource();
	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getConnPoolDataSource",
					 null, null);
	    }

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getConnPoolDataSource",
					 null);
	    }
	}
	catch (SQLException ex) {}

	return cpDatasource;
    }


    /**
     * Gets a connection from the connection pool.
     *
     * @return connection retrieves the connection from the connection pool
     *
     * @exception SQLException if Database access error occurs.
     */

    public Connection getConnection() throws SQLException {
	Connection connection = null;

	if (traceObj != null) {
	    TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getConnection()",
				     null, null);
	}
	// Exceptions pass through unchanged. No exit trace is written when the call fails.
	try {
	    connection = super.getConnection();

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getConnection",
					 null);
	    }
	}
	catch (SQLException sqe) { throw sqe; }

	return connection;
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

    public Connection getConnection(String user, String password) throws SQLException {
	Connection connection = null;

	// Exceptions pass through unchanged. No exit trace is written when the call fails.
	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getConnection",
					 new String[] { "userName", "passwd" },
					 new String[] { user, "*****" });
	    }

	    connection = super.getConnection(user, password);

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getConnection",
					 null);
	    }
	}
	catch (SQLException sqe) { throw sqe; }

	return connection;
    }


    /**
     * Returns the number of free phyical connections.
     *
     * @return the number of database connections (physical connections) available
     */

    public int getFreeListSize() {
	int freeListSize = 0;

	// Any SQLException is swallowed, and 0 is returned.
	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getFreeListSize",
					 null, null);
	    }

	    freeListSize = super.getFreeListSize();

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getFreeListSize",
					 null);
	    }
	}
	catch (SQLException ex) {}

	return freeListSize;
    }


    /**
     * Returns the number of physical connections opened.
     *
     * @return the number of database connections (physical connections) opened
     */

    public int getNumberOfCons() {
	int noOfCons = 0;

	// Any SQLException is swallowed, and 0 is returned.
	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.getNumberOfCons",
					 null, null);
	    }

	    noOfCons = super.getNumberOfCons();

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.getNumberOfCons",
					 null);
	    }
	}
	catch (SQLException ex) {}

	return noOfCons;
    }


    /**
     * This synchronizes on the same object as the helper's synchronized methods, so list changes
     * are serialised with getFromFreeList and initConnPoolManager.
     */
    synchronized void moveConnectionToFreeList(RBWPooledConnection pooledConnection) {

	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.moveConnectionToFreeList",
					 new String[] { "RBWPooledConnection" },
					 new String[] { "pooledConnection" } );
	    }

	    super.moveConnectionToFreeList(pooledConnection);

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.moveConnectionToFreeList",
					 null);
	    }
	}
	catch (SQLException ex) {}
    }


    /**
     * Runs under the same monitor as the helper's list operations.
     */
    synchronized void removeConnectionFromActiveList(RBWPooledConnection pooledConnection) {

	try {
	    if (traceObj != null) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolManager.removeConnectionFromActiveList",
					 new String[] { "RBWPooledConnection" },
					 new String[] { "RBWPooledConnection" } );
	    }

	    super.removeConnectionFromActiveList(pooledConnection);

	    if (traceObj != null) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolManager.removeConnectionFromActiveList",
					 null);
	    }
	}
	catch (SQLException ex) {}
    }
}
