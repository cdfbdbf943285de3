package belvilor.jdbcx;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.Vector;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import belvilor.messages.errors;
import belvilor.utils.ErrorHandlers;
import javax.sql.StatementEventListener;

/**
 *  This is the implementing class of the javax.sql.PooledConnection interface.  This class is responsible for creating one or connection objects to 
 *  physical connection to Belvilor.
 *  
 */

public class RBWPooledConnectionHelper implements PooledConnection {
	
	/**listeners
	 * An vector object which will have all the connectionEventListeners registered using the addConnectionEventListener method.
	 */
	private Vector  listeners        = null;
	
	/**datasourceProps 
	 * properties object where the datasource properties are set up
	 */
    private Properties datasourceProps   = null;
    
    /** conObject
     * Connection object
     */
    private Connection conObject         = null;
    

    /**
     * RBWPooledConnectionHelper reference object of the parent RBWConnectionPoolDateSource
     */
    protected RBWConnectionPoolDataSource connPoolDatasource = null;
    
    /**
     * RBWPooledConnectionHelper Default constructor
     * @throws SQLException
     */
    public RBWPooledConnectionHelper() throws SQLException
    {        
        // No data source is set here, so establishConnection must not run. It reads
        // datasourceProps and connPoolDatasource, and both are unset.
        listeners        = new Vector();
        datasourceProps  = null;
        conObject        = null;
    }

    /**
     * RBWPooledConnectionHelper constructor
     * @param ds : RBWConnectionPoolDataSource object
     * @throws SQLException
     */
    public RBWPooledConnectionHelper(RBWConnectionPoolDataSource ds) throws SQLException
    {
    	
        connPoolDatasource   = ds;
        datasourceProps  = ds.getDatasourceProperties();
        conObject        = null;

        // clone is not called 
        // so assigning from a vector object
        listeners        = new Vector();

        // This must come after datasourceProps and connPoolDatasource are assigned, because
        // establishConnection reads both.
        establishConnection();
    }

    /**
     *  addConnectionEventListener(ConnectionEventListener) 
     *  Registers an event listener for ConnectionEvents fired on the Connection object.
     * 
     *  @see javax.sql.PooledConnection#addConnectionEventListener(javax.sql.ConnectionEventListener)
     */
    public synchronized void addConnectionEventListener(
                                                          ConnectionEventListener listener)
    {
    	listeners.addElement(listener);
    }
    
    
    /**
     * Hard or instant close on a PooledConnection object.  An abrupt close on a pooled connection
     * see javax.sql.PooledConnection#close()
     */
    public void close() throws SQLException
    {

        // This makes close safe to repeat: a second call finds conObject null and does nothing.
        if (conObject == null)
        	return;

        // hardClose closes the physical connection. Plain close on these classes only notifies
        // listeners, so calling close here would leave the connection open.
        if (conObject instanceof RBWReUsableConnection)
            ((RBWReUsableConnection) conObject).hardClose();
        else if (conObject instanceof RBWTraceReUsableConnection)
            ((RBWTraceReUsableConnection) conObject).hardClose();

        // After this, getConnection returns null. Nothing reconnects.
        conObject = null;
       
    }
    
    
    /**
     * establishConnection
     * 
     * establishConnection is called only if the connection is being created for the first time.
     * @see Connection(Properties,String) 
     * 
     */
    protected void establishConnection() throws SQLException
    {
        Properties conProps  = new Properties();
        String     host      = null;
        String     portNo    = null;
        String     dbname    = null;
        String     user      = null;
        String     password  = null;
        String     proxy     = null;
        String     clientLocale = null;
        String     traceFlag = null;
        String     url       = null;

        //
        // Get the connection properties for the datasource object
        //

        host           = datasourceProps.getProperty("Hostname");
        portNo         = datasourceProps.getProperty("portNumber");
        dbname         = datasourceProps.getProperty("databaseName");
        user           = datasourceProps.getProperty("user");
        password       = datasourceProps.getProperty("password");
        proxy          = datasourceProps.getProperty("Proxy");
        clientLocale   = datasourceProps.getProperty("clientLocale");
        traceFlag      = datasourceProps.getProperty("TRACE");

        //
        // start building the url
        //
        
        url = "jdbc:rbw:protocol:";
        
        // Each value found goes into both the URL and conProps. Host and port are used only as a
        // pair, and so are user and password. Example: Hostname "h", portNumber "5050" and
        // databaseName "d" give "jdbc:rbw:protocol:h:5050/d".
        if ((host != null) && (portNo != null))
        {
            url = url + host + ":" + portNo;

            conProps.setProperty("SERVER", host);
            conProps.setProperty("PORT", portNo);
        }
        
        if (dbname != null)
        {
            url = url + "/" +dbname;

            conProps.setProperty("DATABASE", dbname);            
        }
        
        if ((user != null) && (password != null))
        {
            url = url + "/?UID="+user+"&PWD="+password;

            conProps.setProperty("UID", user);
            conProps.setProperty("PWD", password);            
        }
        
        if (proxy != null)
        {
            url = url + (url.indexOf('?') < 0 ? "/?" : "&") + "PROXY="+proxy;

            conProps.setProperty("PROXY", proxy);  
        }
        
        if (clientLocale != null)
        {
            url = url + (url.indexOf('?') < 0 ? "/?" : "&") + "CLIENT_LOCALE="+clientLocale;

            conProps.setProperty("CLIENT_LOCALE", clientLocale);  
        }        
        
        // TRACE goes only into conProps, never into the URL.
        if (traceFlag != null)
        {
            conProps.setProperty("TRACE", traceFlag);            
        }
        
        try
        {   
        	System.getProperty("TRACEFILE");
        }
        catch (Exception ne)
        {
        }
        
        //
        // If the datasource has a trace object,
        // then we will create the trace pooled connection.
        //
        
        if (connPoolDatasource.getTraceObject() == null)
        {

        	// The class is chosen by the data source's trace object, not by traceObj on a
        	// subclass. Both constructors receive this helper, so close on the handed-out
        	// connection reports back here.
        	conObject = new RBWReUsableConnection(this, url, conProps);
        }
        else
        {
            conObject = new RBWTraceReUsableConnection(this, url, conProps);
        }
    }

    /**
     * getConnection
     * 
     * Gets a new logical connection object on a physical connection to Belvilor.
     * 
     * 
     * @see RBWReUsableConnection
     *  
     * javax.sql.PooledConnection#getConnection()
     */
    public Connection getConnection() throws SQLException
    {
        // The same instance is returned on every call; no new logical wrapper is made.
        return conObject;
    }

    /**
     * notifyListeners()
     * fires the connectionClosed() or connectionErrorOccured() of connectionEventListener objects when a Connection object is closed.  
     * 
     */
    void notifyListeners() throws SQLException
    {
        notifyListenersOfErrors(null);
    }

   /**
    *  notifyListenersOfErrors(SQLException)
    *  fires the connectionClosed() or connectionErrorOccured() of connectionEventListener objects when a Connection object is closed.  
    * 
    */
    void notifyListenersOfErrors(SQLException error) throws SQLException {
        int      i           = 0;
        int      count       = 0;
        Vector   clonedLisVec = null;

        synchronized (listeners) {
            // The vector is copied under its own lock, so a callback can add or remove listeners
            // without disturbing this loop. Such changes apply from the next notification.
            clonedLisVec = (Vector) listeners.clone();
        }

        count = clonedLisVec.size();

        // Listeners are called in registration order.
        for (i=0; i<count; i++) {

    		ConnectionEventListener listener = null;
    		
            listener = (ConnectionEventListener) clonedLisVec.elementAt(i);
            
            if (error != null) {                
            	listener.connectionErrorOccurred(
						                   new ConnectionEvent(this, error));
            } else {
            	listener.connectionClosed(new ConnectionEvent(this));
            }
            
        }
        // Thrown once every listener has been told.
        if (error != null)
            throw error;
    }

    /**
     * removeConnectionEventListener(ConnectionEventListener)
     * removes an EventListener object to the list of ConnectionEventListeners using the Object.remove method on the Vecotr object.
     * 
     */
    public synchronized void 
    removeConnectionEventListener(ConnectionEventListener listener) {
    			listeners.removeElement(listener);
    }

    public void addStatementEventListener(StatementEventListener listener) {
        try {
            ErrorHandlers.errorHandler((belvilor.utils.DriverMessages) null, errors.JDBC_FN_NOT_SUPPORTED, new Object[] {"addStatementEventListener"});
        } catch (SQLException e) {
            throw new UnsupportedOperationException(e.getMessage());
        }
    }

    public void removeStatementEventListener(StatementEventListener listener) {
        try {
            ErrorHandlers.errorHandler((belvilor.utils.DriverMessages) null, errors.JDBC_FN_NOT_SUPPORTED, new Object[] {"removeStatementEventListener"});
        } catch (SQLException e) {
            throw new UnsupportedOperationException(e.getMessage());
        }
    }
}
