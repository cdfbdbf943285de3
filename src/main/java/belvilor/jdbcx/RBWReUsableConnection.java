package belvilor.jdbcx;

import java.sql.SQLException;
import java.util.Properties;

import belvilor.jdbc.RBWConnection;

/**
 * This class extends the RBWConnection class.  RBWReUsableConnection is a connection handed out by a pooled connection;
 * closing it notifies the pooled connection instead of closing the physical connection.
 * 
 * 
 * @see RBWPooledConnection
 * @see belvilor.jdbcx.RBWPooledConnectionHelper
 */
public class RBWReUsableConnection extends RBWConnection {
    /**
     * parentPoolConn
     */
    RBWPooledConnectionHelper parentPoolConn;

    /**
     * conProps
     */
    Properties       conProps;

    /**
     * RBWReUsableConnection 
     * @param parent : PooledConnection object
     * @param url    : JDBC URL
     * @param props  : properties
     * @throws SQLException
     */
    public RBWReUsableConnection(RBWPooledConnectionHelper parent, String url, Properties props)
            throws SQLException
    {
        // The same props object is passed to the superclass and also kept in conProps.
        super(props, url);

        parentPoolConn = parent;
        conProps       = props;
    }

    /**
     * close() will the connectionClosed() or connectionErrorOccured() of connectionEventListener objects when a Connection obeject is closed.
     * Since RBWReUsableConnection is wrapped over RBWPooledConnection.  this method will fire connectionClosed or connectionErrorOccured event.
     */
    public void close() throws SQLException
    {
        // This does not close the physical connection; the pooled connection keeps it for reuse.
        // Each call fires connectionClosed again.
        parentPoolConn.notifyListeners();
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
     * hardClose()
     * closes this connection on the specified physical connection obtained via PooledConnection, which is built upon ConnectionPool.
     * 
     */
    
    void hardClose() throws SQLException
    {
        // This is the only path in this class that closes the physical connection.
        super.close();
    }
}
