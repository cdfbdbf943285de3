package belvilor.jdbcx;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionEventListener;

import belvilor.utils.Trace;
import belvilor.utils.TraceClass;

/**
 *  This is the implementing class of the javax.sql.PooledConnection.  This class is responsible for creating one or connection objects to 
 *  physical connection to Belvilor.  This class inherits everything from the helper class and has extended to handle the trace functionality
 *  as well. 
 *  
 */

public class RBWPooledConnection extends RBWPooledConnectionHelper {
    
    /**traceObj
     * trace object
    */
    private  Trace traceObj = null;
    
    /**
     * RBWPooledConnection default constructor
     * @throws SQLException
     */
    public RBWPooledConnection() throws SQLException {
        // This form sets no data source and never calls establishConnection, so getConnection
        // returns null.
        super();
    }
    
    /**
     * RBWPooledConnection constructor
     * @param ds RBWConnectionPoolDataSource object
     * @throws SQLException
     */
    public RBWPooledConnection(RBWConnectionPoolDataSource ds) 
          throws SQLException {
        // The helper constructor calls establishConnection, which dispatches to the override
        // below. That call runs before this class's fields are initialised, so traceObj is still
        // null and the first connect is never traced.
        super(ds);
    }
    
    /**
     * addConnectionEventListener
  	 * @param listener ConnectionEventListener object. 
     * Registers an event listener for ConnectionEvents fired on the Connection object.
     * @see belvilor.jdbcx.RBWPooledConnectionHelper#addConnectionEventListener(javax.sql.ConnectionEventListener)
     */

    public synchronized void addConnectionEventListener(
    		ConnectionEventListener listener) {
    	// The helper method declares no checked exception, so this catch can only come from the
    	// trace calls. A trace failure is dropped; the listener is registered before them.
    	super.addConnectionEventListener(listener);
    	try {
    		if (traceObj != null)
    			TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.addConnectionEventListener",
                new String[] {"ConnectionEventlistener"},
                new String[] {"ConnectionEventlistener"});
	    	if (traceObj != null)
	    		TraceClass.logExitPoint(traceObj, "RBWPooledConnection.addConnectionEventListener", null);
    	} catch (SQLException e) {}
    }

    /**
     * close of RBWPooledConnection object. closes the physical connection to the database.
     * @see belvilor.jdbcx.RBWPooledConnectionHelper#close()
     */
    
    public void close() throws SQLException {
    	// A trace failure here is thrown to the caller, because it sits outside the try.
    	if (traceObj != null)
    		TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.close", null, null);
		try {
	        super.close();
	    	if (traceObj != null)
	    		TraceClass.logExitPoint(traceObj, "RBWPooledConnection.close", null);
    	} catch (SQLException se) {
    		// The error is logged and rethrown unchanged, so callers see the same exception as
    		// without tracing.
    		if (traceObj != null)
    		TraceClass.logError(traceObj, "RBWPooledConnection.close", se);
    		throw se;
    	}

    }
    
    /**
     * establishConnection method is called from the constructor and it will establish a physical connection to the database
     * The properties for establinshing connection are stored in a property collection object.
     * @throws SQLException
     */
    protected void establishConnection() throws SQLException {
    	
    	try {
    		if (traceObj != null)
    			TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.establishConnection", 
                             null, 
                             null);

	    	super.establishConnection();

	    	if (traceObj != null)
			TraceClass.logExitPoint(traceObj, "RBWPooledConnection.establishConnection", null);
	    	
    	} catch (SQLException se) {

    		if (traceObj != null)
			TraceClass.logError(traceObj, "RBWPooledConnection.establishConnection", se);
    		
    		throw se;
    	}
    }
        
	/**
	 *  getConnection()
	 * Gets a new logical connection object on a physical connection to Belvilor.
	 * @see belvilor.jdbcx.RBWPooledConnectionHelper#getConnection()
	 */
    
    public Connection getConnection() throws SQLException {
    	
    	Connection conObject = null;

    	if (traceObj != null)
    		TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.getConnection",  
                null, null);

    	try {
	    	// The helper returns its single connection on every call, or null once closed.
	    	conObject = super.getConnection();

	        if (traceObj != null) {
	    		TraceClass.logExitPoint(traceObj, "RBWPooledConnection.getConnection", null);
	        }

	        return conObject;
	        
    	} catch (SQLException se) {
        	if (traceObj != null)
        		TraceClass.logError(traceObj, "RBWPooledConnection.getConnection", se);
        	throw se;
    	}

    }

    /**
     * getTraceObject()
     * @return Trace object
     */
    public Trace getTraceObject() {
    	return traceObj;
    }
    
    /**
     * notifyListeners() will fire the connectionClosed() or connectionErrorOccured() of connectionEventListener objects when a Connection obeject is closed.
     * @see belvilor.jdbcx.RBWPooledConnectionHelper#notifyListeners()
     */
    
    void notifyListeners() throws SQLException {
    	
    	try {
	    	if (traceObj != null)
	    		TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.notifyListeners", null, null);
	    	// Passing null makes every listener receive connectionClosed rather than an error
	    	// event.
	    	super.notifyListenersOfErrors(null);
	    	if (traceObj != null)
	    		TraceClass.logExitPoint(traceObj, "RBWPooledConnection.notifyListeners", null);
    	
    	} catch (SQLException se) {
    		if (traceObj != null)
			TraceClass.logError(traceObj, "RBWPooledConnection.notifyListeners", se);
    		throw se;    		
    	}

    }
    
    /**
     *  removeConnectionEventListener(ConnectionEventListener)
     * unRegisters an event listener for ConnectionEvents fired on the Connection object.
     *  
     * @see belvilor.jdbcx.RBWPooledConnectionHelper#removeConnectionEventListener(javax.sql.ConnectionEventListener)
     */
    
    public synchronized void removeConnectionEventListener(
    						ConnectionEventListener listener) {
    	// Same as add: a trace failure is swallowed, and the listener is removed before it.
    	super.removeConnectionEventListener(listener);
    	try {
	    	if (traceObj != null)
	    		TraceClass.logEntryPoint(traceObj, "RBWPooledConnection.removeConnectionEventListener", 
	                             null, null);	
	    	if (traceObj != null)
	    		TraceClass.logExitPoint(traceObj, "RBWPooledConnection.removeConnectionEventListener", null);    		
    	} catch (SQLException se) {}
    }

    /** setTraceObject(Trace)
     * setting the trace object
     */
    
    public void setTraceObject(Trace tObj) {
    	// This affects only later calls; construction has already run untraced.
    	traceObj = tObj;
    }
    
}
