/*
 * Exposes RBW pooled connections as a ConnectionPoolDataSource that can be bound in JNDI. Pool
 * sizing is kept as decimal strings in the inherited dataSourceProps, which the pool helper reads
 * when it initializes. Each pooled connection is built from this data source after the caller's
 * credentials are stored on it. getReference serializes the same properties for
 * RBWConnectionPoolDataSourceFactory to restore. Tracing happens only when the inherited trace
 * flag is set.
 */
package belvilor.jdbcx;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;

import javax.naming.BinaryRefAddr;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

import belvilor.utils.Trace;
import belvilor.utils.TraceClass;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

public class RBWConnectionPoolDataSource
    extends RBWCoreDataSource
    implements ConnectionPoolDataSource, Referenceable
{
    public RBWConnectionPoolDataSource()
	throws SQLException {
    }


    /**
     * Reads RBW_CPM_INIT_CONNECTIONS and defaults to "1" when it is unset. The exit trace logs the
     * raw string, and a non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public int getConnPoolManagerInitNoOfConnections()
	throws SQLException {

	String initNoOfCons = null;

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj,
		     "RBWConnectionPoolDataSource.getConnPoolManagerInitNoOfConnections()", null, null);
	}

	initNoOfCons = dataSourceProps.getProperty("RBW_CPM_INIT_CONNECTIONS");
	if (initNoOfCons == null)
	    initNoOfCons = "1";

	if (super.isTraceLogSet()) {
	    TraceClass.logExitPoint(traceObj,
		              "RBWConnectionPoolDataSource.getConnPoolManagerInitNoOfConnections()",
			      initNoOfCons);
	}

	return Integer.parseInt(initNoOfCons);
    }


    /**
     * Works like the initial count but reads RBW_CPM_MAX_CONNECTIONS and defaults to "100". The
     * pool helper refuses new physical connections once its count reaches this value.
     */
    public int getConnPoolManagerMaxNoOfConnections()
	throws SQLException {

	String maxNoOfCons = null;

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj,
		      "RBWConnectionPoolDataSource.getConnPoolManagerMaxNoOfConnections()", null, null);
	}

	maxNoOfCons = dataSourceProps.getProperty("RBW_CPM_MAX_CONNECTIONS");
	if (maxNoOfCons == null)
	    maxNoOfCons = "100";

	if (super.isTraceLogSet()) {
	    TraceClass.logExitPoint(traceObj,
		           "RBWConnectionPoolDataSource.getConnPoolManagerMaxNoOfConnections()",
			   maxNoOfCons);
	}

	return Integer.parseInt(maxNoOfCons);
    }


    /**
     * Uses the inherited user and password fields, so it connects with whatever credentials the
     * last two-argument call or setter left there. The trace labels name this method
     * getConnection.
     */
    public PooledConnection getPooledConnection()
	throws SQLException {

	PooledConnection pooledCon = null;

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolDataSource.getConnection", null, null);
	}

	try {
	    pooledCon = (RBWPooledConnection)getPooledConnection(super.getUser(), password);
	    if (super.isTraceLogSet()) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolDataSource.getConnection", "PooledConnnection");
	    }
	    return pooledCon;
	}
	catch (SQLException e) {
	    if (super.isTraceLogSet()) {
		TraceClass.logError(traceObj, "RBWConnectionPoolDataSource.getConnection", e);
	    }
	    throw e;
	}
    }


    public synchronized PooledConnection getPooledConnection(String user, String passwd)
	throws SQLException {

	PooledConnection pooledCon = null;

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolDataSource.getPooledConnection",
		                        new String[] { "userName", "passwd" },
				        new String[] { user, "*****" });
	}

	try {
	    // The credentials are stored on this data source before the pooled connection is built
	    // from it, under this data source's lock so that concurrent callers keep their own. Later
	    // no-argument calls reuse them.
	    super.setUserAndPassword(user, passwd);
	    pooledCon = new RBWPooledConnection(this);

	    // The new pooled connection gets the trace object only when tracing is on.
	    if (super.isTraceLogSet()) {
		((RBWPooledConnection)pooledCon).setTraceObject(traceObj);

		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolDataSource.getPooledConnection", null);
	    }
	    return pooledCon;
	}
	catch (SQLException e) {
	    if (super.isTraceLogSet()) {
		TraceClass.logError(traceObj, "RBWConnectionPoolDataSource.getConnection", e);
	    }
	    throw e;
	}
    }


    /**
     * Writes the properties into a byte array carried as a BinaryRefAddr and names the factory
     * class, so a JNDI lookup can rebuild the object. If writing throws SQLException or
     * IOException, the exception is dropped and null is returned.
     */
    public Reference getReference()
	throws NamingException {

	ByteArrayOutputStream boStream = new ByteArrayOutputStream();
	Reference ref = null;

	try {
	    if (super.isTraceLogSet()) {
		TraceClass.logEntryPoint(traceObj, "RBWConnectionPoolDataSource.getReference()", null, null);
	    }

	    writeProperties(boStream);

	    // The class name and address type here must match what RBWConnectionPoolDataSourceFactory
	    // checks, or the factory returns null.
	    ref = new Reference(RBWConnectionPoolDataSource.class.getName(),
				 new BinaryRefAddr("ConnectionPoolDataSourceProps",
						   boStream.toByteArray()),
				 RBWConnectionPoolDataSourceFactory.class.getName(),
				 null);

	    if (super.isTraceLogSet()) {
		TraceClass.logExitPoint(traceObj, "RBWConnectionPoolDataSource.getReference()", null);
	    }
	}
	catch (SQLException ex) {
	} catch (IOException e) {
	}

	return ref;
    }

    public Trace getTraceObject() {
	return traceObj;
    }


    /**
     * Stores the count as a decimal string without checking its range, so 0 or a negative value is
     * kept as given. The pool helper reads it when it initializes.
     */
    public void setConnPoolManagerInitNoOfConnections(int initNoOfCons)
	throws SQLException {

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj,
		     "RBWConnectionPoolDataSource.setConnPoolManagerInitNoOfConnections()",
		     new String[] { "initNoOfCons" },
		     new String[] { String.valueOf(initNoOfCons) });
	}


	dataSourceProps.setProperty("RBW_CPM_INIT_CONNECTIONS", Integer.toString(initNoOfCons));

	if (super.isTraceLogSet()) {
	    TraceClass.logExitPoint(traceObj,
		               "RBWConnectionPoolDataSource.setConnPoolManagerInitNoOfConnections()",
			       String.valueOf(initNoOfCons));
	}
    }


    /**
     * Stored the same way as the initial count. For example, setting 5 stores "5", which
     * getConnPoolManagerMaxNoOfConnections parses back to 5.
     */
    public void setConnPoolManagerMaxNoOfConnections(int maxNoOfCons)
	throws SQLException {

	if (super.isTraceLogSet()) {
	    TraceClass.logEntryPoint(traceObj,
		     "RBWConnectionPoolDataSource.setConnPoolManagerMaxNoOfConnections()",
		     new String[] { "maxCons" },
		     new String[] { String.valueOf(maxNoOfCons) });
	}


	dataSourceProps.setProperty("RBW_CPM_MAX_CONNECTIONS", Integer.toString(maxNoOfCons));

	if (super.isTraceLogSet()) {
	    TraceClass.logExitPoint(traceObj,
		     "RBWConnectionPoolDataSource.setConnPoolManagerMaxNoOfConnections(maximumNoOfCons)",
		     String.valueOf(maxNoOfCons));
	}
    }


    public void setTraceObject(Trace traceObj) {
	this.traceObj = traceObj;
    }

	/**
	 * Always throws, because no parent logger is provided.
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException("getParentLogger");
	}
}
