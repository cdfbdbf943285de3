package belvilor.jdbcx;

import java.sql.SQLException;

import javax.sql.ConnectionEvent;

import belvilor.utils.Trace;
import belvilor.utils.TraceClass;

/**
 * Trace-enabled class responsible for firing connectionClosed or ConnectionErrorOccured events for the registered listeners
 * of connection
 * 
 */

public class RBWTraceConnectionEventListener extends RBWConnectionEventListener
{
	/**
	 * traceObj
	 * trace object
	 */
	private Trace traceObj = null;
	
	/**
	 * RBWTraceConnectionEventListener constructor
	 */
    public RBWTraceConnectionEventListener ()
    {
    	// The trace object is fetched once here; a later change in the superclass is not seen by
    	// this listener.
    	traceObj = super.getTraceObject ();
    }
    
    /**
     * connectionClosed()
     * fires the event connectionClosed to the connection event listeners of a connection object that has been closed.
     * @see javax.sql.ConnectionEventListener#connectionClosed(javax.sql.ConnectionEvent)
     */
    
	public void connectionClosed(ConnectionEvent event)
	{
        // ConnectionEventListener methods declare no checked exceptions, so any SQLException from
        // tracing or from the superclass is dropped. If the entry trace fails, the superclass call
        // is skipped.
        try
        {
            TraceClass.logEntryPoint(traceObj, "RBWConnectionEventListener.connectionClosed",
                                   new String[] { "event" },
                                   new String[] { "event" });
            super.connectionClosed(event);
        	TraceClass.logExitPoint(traceObj, "RBWTraceConnectionEventListener.connectionClosed",
                              null);
        }
        catch (SQLException se)
        {
        }
	}

    /**
     * connectionErrorOccurred()
     * fires the event ConnectionErrorOccured to the connection event listeners of a connection object that has been closed. 
     * @see javax.sql.ConnectionEventListener#connectionErrorOccurred(javax.sql.ConnectionEvent)
     */
	
	public void connectionErrorOccurred(ConnectionEvent event)
	{
        // This follows the same rule as connectionClosed: exceptions are dropped, and an
        // entry-trace failure skips the superclass call.
        try
        {
            TraceClass.logEntryPoint(traceObj, "RBWTraceConnectionEventListener.connectionClosed",
                                   new String[] { "ConnectionEvent" },
                                   new String[] { "ConnectionEvent" });
            super.connectionErrorOccurred(event);
        	TraceClass.logExitPoint(traceObj, "RBWTraceConnectionEventListener.connectionClosed",
                              null);
        }
        catch (SQLException se)
        {
        }
	}
    
    /**
     * setParent()
     */
    void setParent(RBWConnectionPoolManager parent)
    {
        try
        {
            // The entry trace runs before the assignment, so if it fails, connPoolManager keeps
            // its old value.
            TraceClass.logEntryPoint(traceObj, "RBWTraceConnectionEventListener.setParent",
                                   new String[] { "RBWConnectionPoolManager" },
                                   new String[] { "RBWConnectionPoolManager" });
            connPoolManager = parent;
            TraceClass.logExitPoint(traceObj, "RBWTraceConnectionEventListener.setParent",
                              null);
        }
        catch (SQLException se)
        {
        }
    }    
}
