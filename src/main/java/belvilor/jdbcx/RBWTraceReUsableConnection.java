package belvilor.jdbcx;

import java.sql.SQLException;
import java.util.Properties;

import belvilor.jdbc.RBWTraceConnection;
import belvilor.utils.Trace;
import belvilor.utils.TraceClass;

/**
 * RBWTraceReUsableConnection class extends the RBWTraceConnection class.  RBWTraceReUsableConnection is the trace enabled connection handed out by a pooled connection;
 * closing it notifies the pooled connection instead of closing the physical connection.
 * 
 * @see belvilor.jdbc.RBWTraceConnection
 * @see RBWPooledConnection
 */

public class RBWTraceReUsableConnection extends RBWTraceConnection
{
    RBWPooledConnectionHelper parentPoolConn;
    /**
     * This stays null until setTraceObject is called; the constructor never sets it.
     */
    private  Trace traceObj = null;
    Properties       conProps;

    /**
     * RBWTraceReUsableConnection constructor 
     * @param parent : PooledConnection object
     * @param url : jdbc url
     * @param props : properties
     * @throws SQLException
     */
    
	public RBWTraceReUsableConnection(RBWPooledConnectionHelper parent, String url, Properties props)
			throws SQLException
	{
	    // The same props object is passed to the superclass and also kept in conProps.
	    super(props, url);

	    parentPoolConn = parent;
	    conProps = props;
	}

	/**
	 * close() will the connectionClosed() or connectionErrorOccured() of connectionEventListener objects when a Connection obeject is closed. 
     * Since RBWReUsableConnection is wrapped over RBWPooledConnection.  this method will fire connectionClosed or connectionErrorOccured event.
     */
    
    public void close() throws SQLException
    {
    	TraceClass.logEntryPoint(traceObj, "RBWTracePooledConnection.close", 
    			null, 
                null);
    	// Unlike RBWReUsableConnection, a failure to notify listeners is logged and not thrown to
    	// the caller.
    	try {
	        parentPoolConn.notifyListeners();
	    	TraceClass.logExitPoint(traceObj, "RBWTraceReUsableConnection.close", null);
    	} catch (SQLException se) {
    		TraceClass.logError(traceObj, "RBWTraceReUsableConnection.close", se); 	
    	}
        
    }

    /**
     * finalize
     * destroys this object in the event of garbarge collection
     */
    
    protected void finalize()
    {
        try
        {
            // If hardClose throws, super.finalize is skipped. Every throwable is dropped here.
            hardClose();
            super.finalize();
        }
        catch (java.lang.Exception ne)
        {
        }
        catch (java.lang.Throwable e)
        {
        }
    }

    /**
     * getTraceObject : trace object for this component and class
     */
    
    public Trace getTraceObject() {
    	return traceObj;
    }
    /** hardClose()
     * closes this connection on the specified physical connection obtained via PooledConnection, which is built upon ConnectionPool.
     * 
     */
    
    void hardClose() throws SQLException
    {
    	TraceClass.logEntryPoint(traceObj, "RBWTraceReUsableConnection.hardClose", null, null);
    	// A failure closing the physical connection is logged and swallowed, so
    	// RBWPooledConnectionHelper.close still clears its reference.
    	try {
    		super.close();
	    	TraceClass.logExitPoint(traceObj, "RBWTraceReUsableConnection.hardClose", null);
    	} catch (SQLException se) {
    		TraceClass.logError(traceObj, "RBWTraceReUsableConnection.hardClose", se); 	
    	}
    		
    }
    
    
    /** 
     * setTraceObject(Trace tobj) : set the trace Obejct for this component.
     */
    
    public void setTraceObject(Trace tObj) {
    	// This affects only trace calls made after it.
    	traceObj = tObj;
    }    
}
