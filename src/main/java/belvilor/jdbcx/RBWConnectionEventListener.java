/*
 * Relays pooled-connection events to the pool helper given through setParent. A close returns the
 * event's source to the free list, and an error makes the helper close it and drop it from the
 * active list. Events that arrive before setParent are ignored.
 */
package belvilor.jdbcx;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

import belvilor.utils.Trace;

public class RBWConnectionEventListener
    implements ConnectionEventListener  {

    private Trace traceObj = null;
    protected RBWConnectionPoolManagerHelper connPoolManager = null;

    public RBWConnectionEventListener() {
	connPoolManager = null;
    }

    public void connectionClosed(ConnectionEvent connEvent) {
	RBWPooledConnection pooledConnection;

	// The cast requires every event source to be an RBWPooledConnection.
	pooledConnection = (RBWPooledConnection)connEvent.getSource();
	if (connPoolManager != null) {
	    connPoolManager.moveConnectionToFreeList(pooledConnection);
	}
    }


    public void connectionErrorOccurred(ConnectionEvent connEvent) {

	RBWPooledConnection pooledConnection;

	pooledConnection = (RBWPooledConnection)connEvent.getSource();
	if (connPoolManager != null) {
	    connPoolManager.removeConnectionFromActiveList(pooledConnection);
	}
    }

    public Trace getTraceObject() {
	return traceObj;
    }

    void setParent(RBWConnectionPoolManagerHelper connPoolManager) {
	this.connPoolManager = connPoolManager;
    }

    public void setTraceObject(Trace traceObj) {
	this.traceObj = traceObj;
    }
}
