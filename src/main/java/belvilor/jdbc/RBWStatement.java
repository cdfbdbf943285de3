package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import belvilor.messages.errors;
import belvilor.protocol.CIU;
import belvilor.protocol.SfexInbhdr;
import belvilor.protocol.SfexRequest;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.SendReceive;
import belvilor.utils.TraceClass;

/**
 * Runs SQL over the connection's streams. Two locks are used: con.syncObject serializes ordinary
 * calls, and con.cancelObject guards the state cancel() reads. cancel() takes only cancelObject,
 * so another thread can call it while execute() holds syncObject and waits on the server.
 */
public class RBWStatement implements Statement 
{
	/**
	 * True only between claiming the connection for a request and building its result set.
	 * cancel() sends a cancel packet only while this is true or while the result set still has
	 * data.
	 */
	boolean queryExecuting = false;
	boolean cancelRequest = false;	// indicates a cancel break has been
							// genuinely called

	ResultSet rs = null;			// current ResultSet
	boolean stClosed = false;		// "true" if statement is closed
	/**
	 * Set when a request starts and cleared once its result is classified. Another statement with
	 * no result set checks it to refuse a new execute with 11205.
	 */
	boolean updateGoingOn = false;
	protected BufferedInputStream in = null;
		// input stream for communication from server
	protected BufferedOutputStream out;		// output stream 
	
	protected SQLWarning warnings = null;
	protected Object errInfo[] = null; 
	/**
	 * -1 when the last result was rows or nothing has run yet. execute() resets it before every
	 * request.
	 */
	protected int updateCount = -1;
	
	/**
	 * Sent in every query packet. Its length enters the packet size computed in sendQueryRequest.
	 */
	protected String sql_cursor = "SQL_CUR_1_";
	protected String urlString;
	protected int connectionId;
	protected RBWConnection con;	// all Connection-related info
	protected int maxRows = 0;	// maximum number of rows to return by 
													// a resultset, set to user value
	protected int fetchDirection = ResultSet.FETCH_FORWARD;

	private boolean cancelProcessing = false; 
	
	private boolean isEscProcessingOn = true; // escape processing is ON 
	
	// This is the user-set query timeout. If the user has not set it, 
	// its default value is zero meaning unlimited timeout.
	protected int userQueryTimeout = UNLIMITED_TIMEOUT;
	
	/**
	 * Zero means no timeout. Any other value is applied around each request and set back to zero
	 * afterwards.
	 */
	protected static final int UNLIMITED_TIMEOUT = 0;
	
	RBWStatement()
	{}
	
	RBWStatement(BufferedInputStream in,BufferedOutputStream out, 
			int connectionId,String urlString,RBWConnection con) 
	{
		this.in = in;
		this.out = out;
		this.con = con;
		this.urlString = urlString;
		this.connectionId = connectionId;
	}
	/**
	 * Not supported; reports error 11901.
	 *
	 */
	public void addBatch(String sql) 
		throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			errInfo = new Object[1];
			errInfo[0] = "addBatch(String sql)";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
		}
	}
	
	/**
	 * Cancel can be used by one thread to cancel a statement that is 
	 * being executed by another thread.         
	 * @exception SQLException If cancel statement fails due to a 
	 *  cause defined in driver_messages
	 */
	public void cancel() 
	throws SQLException 
	{
		synchronized(con.cancelObject)
		{
			doCommonChecking();

			// A second cancel is ignored while one is in progress or after one has already been
			// sent for the current execution. execute() resets cancelRequest.
			if(cancelProcessing || cancelRequest)
				return;

			cancelProcessing = true;
		
			if(con.supportsUnicodeAndCancel == false) 
			{ 
				cancelProcessing = false;
				errInfo = new Object[1];
				errInfo[0] = new String(con.dbProductVersion);
				errorHandler(con,errors.ST_STMT_CANCEL_NOT_SUPPORTED,errInfo);
			}
			
			// Drops the per-query timeout back to unlimited. execute() would only do this after
			// its reply arrives.
			if(userQueryTimeout != 0)
			{
				if(urlString == null)
					// application/sockets
					setSocketTimeout(0);
				else
					// servlet
					setServletTimeout(0);

			}
			// if there is no active resultset for this statement, or it 
			// has finished fetching data, and no query is executing, 
			// we will not send cancel packet to the server.
			if((rs != null && ((RBWResultSet)rs).dataNotOver) ||
				queryExecuting)
			{
				try
				{ 
					// The cancel goes to portNo+1 and names the server pid. It is not written on
					// the query streams, which the executing thread is reading.
					SendReceive.sendCancelPacket(urlString, con.server, 
						con.portNo+1, con.pid,con);

					// Set only after a successful send. execute() checks it after the reply and
					// turns the outcome into 11212.
					cancelRequest = true;

				}
				catch (Exception e)
				{
					cancelProcessing = false;
					throw new SQLException(e.getMessage());	
				}			

				queryExecuting = false;
				errorHandler(con,errors.ST_STMT_CANCELLED,null);
			}
	
			cancelProcessing = false;

		}
	}
	
	/**
	 * Only the text before the first space is examined, so a statement with no space is not
	 * checked. The listed words return at once. insert, delete and update report 11216. Any other
	 * word passes.
	 */
	private void checkFirstWord(String sql) throws SQLException
    {
        int spaceIndex = sql.indexOf(" "); 
        if(spaceIndex != -1)
        {
            String firstWord = sql.substring(0,spaceIndex);

            if(firstWord.equalsIgnoreCase("select")    ||
               firstWord.equalsIgnoreCase("describe")  ||
               firstWord.equalsIgnoreCase("prepare")   ||
               firstWord.equalsIgnoreCase("explain")   ||
               firstWord.equalsIgnoreCase("create")    ||
               firstWord.equalsIgnoreCase("set")       ||
               firstWord.equalsIgnoreCase("alter")     ||
               firstWord.equalsIgnoreCase("drop"))
             return;
 
        if(firstWord.equalsIgnoreCase("insert") ||
           firstWord.equalsIgnoreCase("delete") ||
           firstWord.equalsIgnoreCase("update"))
             errorHandler(con,errors.ST_UPDATE_INV,null);            
        }
    }

	/**
	 * The first word is checked twice: on the text as given, and on the server's expansion of it.
	 * The request "expand <sql>" returns rows whose column 1 holds the expanded text, and the last
	 * row read wins. With no rows, the original text is checked again.
	 */
	protected void checkIfUpdateStatement(String sql) throws SQLException
    {
		checkFirstWord(sql);

		// Claims the connection for the expansion request. The claim is released below, before the
		// real query is sent.
		con.executingSt = this;
        sendQueryRequest("expand "+sql);

        if(con.traceObj == null)
            rs = new RBWResultSet(in,out,urlString,connectionId,con,false,
                        sql_cursor,maxRows,this);  
        else
            rs = new RBWTraceResultSet(in,out,urlString,connectionId,con,false,
                        sql_cursor,maxRows,this);  

        while(rs.next())
            sql = rs.getString(1);
 
        con.executingSt = null;

		rs.close();
        rs = null;
        
		checkFirstWord(sql);
	}

	/**
	 * Not supported; reports error 11901.
	 *
	 */
	public void clearBatch() 
		throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			errInfo = new Object[1];
			errInfo[0] = "clearBatch()";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
		}
	}
	       
	/**
	 * Clear the warnings associated with this statement.
	 **/
	public void clearWarnings() 
    throws SQLException 
	{    
    	synchronized(con.syncObject)
    	{
       		warnings = null;
        }
	}
	
	/**
	 * Close a Statement. This also closes an associated ResultSet if 
	 * any for data fetching.
	 **/
	public void close() 
	throws SQLException 
	{			
		// A repeated close does no harm: an already closed result set is not closed again. The
		// connection's executing slot is released only if this statement holds it, so another
		// statement's claim stays in place.
		synchronized(con.syncObject)
		{
			if(rs != null)
			{
				// if the result set is already closed, don't close it again
				if(!((RBWResultSet)rs).rsClosed)
						rs.close();

				rs = null;
			}
						
			stClosed = true;
			
			if(con.executingSt == this)
				con.executingSt = null;
		}
	}

	// private method for common checks to be done before accepting 
    // any function call
	private void doCommonChecking() throws SQLException 
	{
		if(stClosed)	
			errorHandler(con,errors.ST_STMT_CLOSED,null); 
		
		if(con.conClosed) 
			errorHandler(con,errors.CON_CLOSED,null); 
	
 	}

  	/**
  	 * A warning returned for the code is appended to the end of this statement's chain, because
  	 * setNextWarning appends to the last link. It does not replace the chain.
  	 */
  	private void errorHandler(RBWConnection con,int errorCode,Object[] args)
	throws SQLException
	{
		SQLWarning w;

		w = ErrorHandlers.errorHandler(con,errorCode,args);

		if(w != null)
		{
			if(warnings == null)
				this.warnings = w;
			else
				this.warnings.setNextWarning(w);

		}
	}
	
	// rethrows any Throwable without wrapping it
  	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    	// The cast is unchecked and T is erased, so the Throwable leaves with its own type and
    	// stack even when it is checked. The RuntimeException return type only lets callers write
    	// throw rethrow(ex); nothing is ever returned.
    	throw (T)thrown;
  	}
  	private String performEscapeProcessing(String sql) 
  		throws SQLException 
	{
		EscProcessor ep = null ;
		String sqlString = null;

		try
		{	
        	ep = new EscProcessor(con);
			
			if(con.traceObj == null)
		        sqlString = ep.replaceEscString(sql);
			else
			{
				// With tracing on, a ParseException is logged and turned here into an SQLException
				// built from ep.errorCode, so the outer catch sees only the untraced path.
				try 
				{
        			TraceClass.logIntEntryPoint(con.traceObj,
						"EscProcessor.replaceEscString",
						new String[]
						{
							"sql"
						},
						new String[]
						{
							sql
						});
					sqlString = ep.replaceEscString(sql);
					TraceClass.logIntExitPoint(con.traceObj,
						"EscProcessor.replaceEscString",
						sqlString);
				}
				catch (ParseException pe) 
							{
				int errCode = ep.errorCode; 
				        String msg = con.driverMessages.getError(errCode,null);
      				    String SQLState =  con.driverMessages.getSQLState(errCode);
        				SQLException SQLExp = new SQLException(msg, SQLState,errCode);
        				TraceClass.logError(con.traceObj,
							"EscProcessor.replaceEscString",
							SQLExp);
						throw SQLExp;
					}
					
			}
		}
		catch(ParseException pe)
		{
			// ep is still null when the EscProcessor constructor itself threw.
			if( ep !=null )
				errorHandler(con,ep.errorCode,null);
			else 
				errorHandler(con,errors.ST_ESC_PR_INT_ERR,null);
		}
		return(sqlString);
	}

	/**
	 * Execute an SQL statement that may return multiple results. The 
	 * execute method executes a SQL statement and indicates the form 
	 * of the first result. You must then use the methods getResultSet 
	 * or getUpdateCount to retrieve the result. 
	 * @param sql	Command used to create the ResultSet
	 * @return true if the next result is a ResultSet
	 *  false if it is an update count or there are no more results
	 * @exception SQLException Two cases: 
	 *  (i)If there is an SQL error 
	 *  (ii)If the statement has been cancelled. 
	 **/
	public boolean execute(String sql) throws SQLException
	{
		// Order matters. The busy checks, escape processing and the read-only check run under
		// cancelObject before this statement claims the connection. The send and the reply run
		// outside it so cancel() can get in. The outcome is classified under cancelObject again.
		String sqlString;
			
		// common checking to be done while accepting any function call
		synchronized(con.syncObject)
		{
			ErrorHandlers.isNull(con,sql,"sql string");

			sqlString = null;

			synchronized(con.cancelObject)
			{
 				// A cancel left over from an earlier execution must not affect this one.
 				cancelRequest = false;

    	        	doCommonChecking();
		
				// close resultset if any
        	    	if(con.executingSt == this)
		        	{
					// if this executing statement object is the same as 
						// the statement object in Connection, then we do not 
						// throw SQLException.
        		        	if(rs != null) rs.close();
			        }
        	    	else if(con.executingSt != null)
        	    	{
                		// Another statement still holds the connection. It blocks this call with
                		// 11205 while its result set has rows left, or, when it has no result set,
                		// while its update is going on.
                		if(con.executingSt.rs != null)
					{
						if(((RBWResultSet)con.executingSt.rs).dataNotOver)
							errorHandler(con,errors.ST_PENDING_RESULTS,null);		
					}    
					else 
					{
						if(con.executingSt.updateGoingOn)
							errorHandler(con,errors.ST_PENDING_RESULTS,null);
					}
        	    	}
		
				if(isEscProcessingOn)
				{
	    				sqlString = performEscapeProcessing(sql);
        		}
				else
					sqlString = sql; 

				// Runs after escape processing so the check sees the SQL that is actually sent.
				if(con.isReadOnly())
				{
					checkIfUpdateStatement(sqlString);
				}
				// clear any previous warnings
    			this.warnings = null; 
	
				con.executingSt = this;
			
				// Both flags are set before cancelObject is released, so a cancel() during the
				// send sees a running query.
				updateGoingOn = true;
				queryExecuting = true;
				updateCount = -1;
			}

			// set timeout
			if(userQueryTimeout != 0)
			{
				if(urlString == null)
					// application/sockets
					setSocketTimeout(userQueryTimeout);
				else
					// servlet
					setServletTimeout(userQueryTimeout);
			}

			// send request 
			try
			{
				sendQueryRequest(sqlString);

				// create resultset object based on whether trace_level is on
				// or not
				if(con.traceObj == null)
					rs = new RBWResultSet(in,out,urlString,connectionId,
						con,false,sql_cursor,maxRows,this);
				else
					rs = new RBWTraceResultSet(in,out,urlString,connectionId,
						con,false,sql_cursor,maxRows,this);
			}
			catch(SQLException e)
			{
				// A failed send, or a failed read of the reply, releases the connection. A socket
				// read that timed out (11319) keeps it claimed with no result set, so others get
				// 11205 while the late reply is still to come.
				if(urlString == null && e.getErrorCode() == errors.CON_TIMEOUT)
				{
					rs = null;
					throw e;
				}
				synchronized(con.cancelObject)
				{
					queryExecuting = false;
					updateGoingOn = false;
					con.executingSt = null;
				}
				throw e;
			}

			// reset timeout, but first see if it is unlimited
			if(userQueryTimeout != UNLIMITED_TIMEOUT)
			{
				if(urlString == null)
					// application/sockets
					setSocketTimeout(UNLIMITED_TIMEOUT);
				else
					// servlet
					setServletTimeout(UNLIMITED_TIMEOUT);
			}

			synchronized(con.cancelObject)
			{
				queryExecuting = false;

				// the user has cancelled the statement while it was executing
				if(cancelRequest) 
				{
					// A cancelled execution keeps the result set's warnings, releases the
					// connection and reports 11212.
					SQLWarning w = rs.getWarnings(); 
				
					if(warnings == null)
						warnings = w;
					else
						warnings.setNextWarning(w);
					rs = null;
					con.executingSt = null;
					updateGoingOn = false;
					errorHandler(con,errors.ST_STMT_QUERY_PROC_CANCELLED,null);
				}

				// A null error means rows came back. The result set stays open and the connection
				// stays claimed by this statement.
				Throwable  ex = ((RBWResultSet)rs).getError(); 
				if(ex == null)
				{
					updateGoingOn = false;
					con.executingSt = this; 
					return true;
				}
				else if( ex.getMessage().equals(con.driverMessages.getError(
								errors.RSMD_NO_RS,null)) )
				{
					// An error whose message equals driver message 11101 marks a result without
					// rows. Its count becomes the update count and the result set is dropped.
					this.updateCount = 
						((RBWResultSet)rs).getUpdateCount(); 
					
					if (rs.getWarnings() != null)
					{
						SQLWarning w = rs.getWarnings();
						if(warnings == null) 
						{
							// The first warning is copied into a new SQLWarning and the rest of
							// its chain is linked after the copy.
							warnings = new SQLWarning(w.getMessage(),
								w.getSQLState(),w.getErrorCode());
 						if(w!=null) w = w.getNextWarning();
 						warnings.setNextWarning(w);  
	 					}
     					else
        					warnings.setNextWarning(rs.getWarnings());
					}
					else
						this.warnings = null; 

					rs = null;
					updateGoingOn = false;
					con.executingSt = null;
					return false;
				}			
				else
				{
					// Any other error is rethrown unwrapped after the warnings are kept and the
					// connection is released.
					if (rs.getWarnings() != null) 
					{
						SQLWarning w = rs.getWarnings();
						if(warnings == null) 
						{
							warnings = new SQLWarning(w.getMessage(),
								w.getSQLState(),w.getErrorCode());
							if(w!=null) w = w.getNextWarning();	
							warnings.setNextWarning(w);  
						}
						else
							warnings.setNextWarning(rs.getWarnings());
					} 
					else
						this.warnings = null; 

					rs = null;
					con.executingSt = null;
					updateGoingOn = false;
					throw rethrow(ex);
				}
			}
		}

	}
	
		/**
	 * Submits a batch of commands to the database for execution.
	 *
         * Not supported; reports error 11901.
	 *
	 */
	public int[] executeBatch() 
		throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();
			
			errInfo = new Object[1];
			errInfo[0] = "executeBatch()";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return null;
		}
	}

	/**
	 * Execute a SQL statement and return the ResultSet
	 * @param sql	Command used to create the ResultSet
	 * @return ResultSet object containing the result
	 * @exception SQLException if something fails
	 **/
	public ResultSet executeQuery(String sql) 
    	throws SQLException 
	{
		boolean b;

		synchronized(con.syncObject)
		{
		b = execute(sql);
		
		// After a false return rs is already null, so 11101 is reported for SQL that produced no
		// rows.
		if (!b) 
			errorHandler(con,errors.RSMD_NO_RS,null);
		
		return rs;
		}
	}
	/**
	 * Execute a SQL INSERT, UPDATE or DELETE statement. In addition, 
	 * SQL statements that do not return results can also be executed.
	 *
	 *
	 * @param s A SQL DDL statement
	 * @return either a row count; or 0 for SQL commands
	 * @exception SQLException if a database-access error occurs.
	 */
	public int executeUpdate(String s)
	throws SQLException
	{
		synchronized(con.syncObject)
		{
			// SQL that returns rows reports 11200. Otherwise the count stored by execute() is
			// returned.
			if(execute(s)) {
				errorHandler(con,errors.ST_NO_RC,null);
			}

			return updateCount;
		}	
	}
	
	/**
	 * Any failure while closing at collection time is swallowed.
	 */
	protected void finalize()
    {
		try 
		{
			close();
			super.finalize();
		}
		catch(Exception e) { } 
		catch(Throwable t){}
	}
	
	/** 
	 * What connection is this statement from ? 
	 **/
	public Connection getConnection() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			return con;
		}
	}
	
	/**
	 * determine the fetch direction
	 */
	public int getFetchDirection() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			return fetchDirection;
		}
	}

	/**
	 * Not supported; reports error 11901.
	 *
	 */
	public int getFetchSize() 
		throws SQLException 
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "getFetchSize";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);

			return 0;
		}
	}
	/** 
	 *  Always 0, meaning no limit on the column value size. **/
	public int getMaxFieldSize() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			return 0;
		}
	
	}
	public int getMaxRows() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			return maxRows; 
		}
	}
	                        
	/**
	 * Always returns false since multiple ResultSets are not supported.
	 * @exception SQLException if the statement or connection is closed
	 */
	public boolean getMoreResults() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();
		
			return false;
		}
	}
	
	/**
	 * @returns the Query timeout or zero if there is no timeout
	 */
	public int getQueryTimeout() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			return userQueryTimeout;
		}
	}

	/**
	 * This handles only one result set since multiple resultsets are not 
	 * supported.
	 * @exception SQLException if the statement or connection is closed
	 */
	public ResultSet getResultSet() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			return rs; 
		}
	}
	public int getResultSetConcurrency() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			return ResultSet.CONCUR_READ_ONLY;
		}
	}
	/**
 	 * Determine the result set type.
 	 */
	public int getResultSetType() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			return ResultSet.TYPE_FORWARD_ONLY;
		}
	}

	/**
	 * Returns the update count of the last executed statement, or -1 
	 * if the result was a ResultSet.
	 */
	public int getUpdateCount() 
	throws SQLException
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			return updateCount;
		}
	}

	/**
	 * The first warning reported
	 *
	 */
	public SQLWarning getWarnings() 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			return warnings;
		}
	}


  	/**
  	 * Layout after offset 5: inbound header, request, SQL text, 0, one space, 0, cursor name, 0.
  	 * With the default 10-char cursor the fixed part is 14+1+1+10+1+1 = 28 bytes. A 20-char query
  	 * in Unicode with a length prefix adds 4+2*20 = 44, for 72 in all.
  	 */
  	private void sendQueryRequest(String sql)
	throws SQLException
	{
		
		boolean packUnicodeAndRequest =
			con.isServerSupportsUnicodeWithLength();
		
		int bufLen = 0;
		String space = " ";
	
		if(packUnicodeAndRequest)
		{
			// Four extra bytes when the server takes Unicode with a length. packUnicodeString is
			// passed the same flag.
			bufLen = 4;
		}
  		// Build packet
  		// When transmitting the string in Unicode format,
  		// we need two bytes to represent each character in sql
 		int 		qryPacketSize = 14 + space.length() + 1 + 
			sql_cursor.length() + 1 + 1;

 		byte		qryPkt[] = null;
	 	if (con.supportsUnicodeAndCancel)
  		 	qryPkt = new byte[qryPacketSize+bufLen+2*sql.length()];
 		else qryPkt = new byte[qryPacketSize+sql.getBytes().length];
		 
		int		index = CIU.CIU_LENGTH;

		int space_len = space.length();
		int sql_len = sql.length(); 

    	SfexInbhdr	hdr;	// Inbound Header
		SfexRequest	sfexReq; 

  		// Form SQL request header
    	hdr = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS);
		index = hdr.packSfexInbhdr(qryPkt, index);

		sfexReq = new SfexRequest();
		sfexReq.setSqlReqType(SfexRequest.SFEX_REQT_OPENIMM);
		sfexReq.setSqlReqLevel(0);
		sfexReq.setReqSpecificFlags(SfexRequest.SFEX_RFLG_DESCROWS);
        // Counts text, space, cursor and the three 0 terminators. For the example above:
        // 4+40+1+10+3 = 58.
        if (con.supportsUnicodeAndCancel) 
		    sfexReq.setLengthOfReqSpecificData(bufLen + 2*sql_len+
				space_len+sql_cursor.length()+3);
        else
			sfexReq.setLengthOfReqSpecificData(sql.getBytes().length+space_len+
				sql_cursor.length()+3);

		index = sfexReq.packSfexRequest(qryPkt, index);
	                                                                                
		if(con.supportsUnicodeAndCancel)
        	index = PackUnpackUtil.packUnicodeString(qryPkt, sql, index,
			con.isServerSupportsUnicodeWithLength());
		else		
			index = PackUnpackUtil.packString(qryPkt, sql, index);

  		// terminate the SQL string
        qryPkt[index++] = 0;

		index = PackUnpackUtil.packString(qryPkt,space,index);
                                                                                
		// terminate the space string
        qryPkt[index++] = 0;

		index = PackUnpackUtil.packString(qryPkt,sql_cursor,index);
 
		// terminate the cursor name
        qryPkt[index++] = 0;

  		// Bytes 0 to 4 were left free for this header. It is written last because only now does
  		// index hold the number of bytes used.
  		new CIU(CIU.CMIS_ENDCHAIN, index).packCIU(qryPkt, 0);

  		// Over the servlet the reply arrives on a new stream, which replaces in for the result set
  		// to read.
  		if (urlString != null)
		{
			in = new BufferedInputStream(SendReceive.sendPacket(in,
				out,qryPkt,0,index,
				connectionId,urlString,con));
		}
  		else
		{
			SendReceive.sendPacket(in,out,qryPkt,0,index,
				connectionId,urlString,con);
		}				
 	}

	public void setCursorName(String cursor_name)
		throws SQLException 
	{
		synchronized(con.syncObject)
		{
			ErrorHandlers.isNull(con,cursor_name,"cursor name");

			doCommonChecking();
			sql_cursor = new String(cursor_name);

		}
	}
		
	public void setEscapeProcessing(boolean enable) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();
			
			isEscProcessingOn = enable;
		}
	}
	
	public void setFetchDirection(int direction) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();  
		
			if( direction == ResultSet.FETCH_FORWARD )
				fetchDirection = direction;
			else 
			{
				errInfo = new Object[2];
				errInfo[0] = RBWResultSet.convertResultSetTypeFlagsToString(
								direction);
				errInfo[1] = "setFetchDirection";
				errorHandler(con,errors.JDBC_ARG_NOT_SUPPORTED,errInfo);
			}
		}
	}

	public void setFetchSize(int rows) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "setFetchSize";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
		}
	}

	/**
	 * Only a size of zero is accepted; any other value reports error 11209.
	 */ 
	public void setMaxFieldSize(int max) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			if(max != 0)
				errorHandler(con,errors.ST_MAXFIELDSIZE_NOT_SUPP,null);
		}
	}

	public void setMaxRows(int max) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			doCommonChecking();

			if(max < 0)
				errorHandler(con,errors.ST_PARAM_NEG,null);

			maxRows = max;
		}
	}

	public void setQueryTimeout(int seconds) 
	throws SQLException 
	{
		synchronized(con.syncObject)
		{
			// The range check comes before the closed check, so a negative value reports 11217
			// even on a closed statement.
			if(seconds < 0)
				errorHandler(con,errors.QUERY_TIMEOUT_INV,null);

			doCommonChecking();
			userQueryTimeout = seconds;
		}
	}

 	/**
 	 * Sends the timeout as a separate servlet request carrying message_id=Q, connection_id and
 	 * timeout. A first reply byte of 1 means a driver error code follows as a string, which is
 	 * then reported. An empty reply reports 11316.
 	 */
 	protected void setServletTimeout(int timeout)	
		throws SQLException 
	{	
		// Not syncObject: cancel() calls this while execute() holds syncObject for the reply.
		synchronized(con.cancelObject)
		{
			BufferedInputStream   httpIn = null;
			Object servletConn = null;
			byte ret[] = new byte[1];
			String errCode = null;
			int errCodeInt = 0;
		
			try 
			{
				URL cancelURL = new URL(urlString + "?message_id=" + "Q" + 
					"&connection_id=" + connectionId + "&timeout=" + timeout );
				servletConn = cancelURL.openConnection();
				httpIn = new BufferedInputStream((InputStream)(
					SendReceive.openConnection((URLConnection)(servletConn),
					true)));
			}
			catch( UnknownHostException e) 
			{
				errInfo = new Object[1];
				errInfo[0] = new String(urlString);
				errorHandler(con,errors.CON_URL_CON_FAILED,errInfo); 
			}
			catch( IOException e) 
			{
				errInfo = new Object[1];
				errInfo[0] = new String(urlString);
				errorHandler(con,errors.CON_URL_CON_FAILED,errInfo); 
			}
		
			try 
			{
				if( httpIn.read(ret,0,1) == -1 ) 
					errorHandler(con,errors.CON_PROXY_RDWR,null);
			} 
			catch( IOException e ) 
			{
				errorHandler(con,errors.CON_PROXY_RDWR,null);
			}
	
			if(ret[0] == (byte)1) 
			{ 
				// Error clause
				// read the string
				try 
				{
					errCode = SendReceive.readString(httpIn,con);
				} 
				catch( IOException e ) 
				{
					errorHandler(con,errors.CON_PROXY_RDWR,null);
				}
				// errCode must be decimal digits. Any other string, or null, throws
				// NumberFormatException.
				errCodeInt = new Integer(errCode);
				errorHandler(con,errCodeInt,null); 
			}		
			try 
			{
				httpIn.close();	
			}
			catch(IOException e)
			{
				throw new SQLException(e.getMessage());
			}
		}
	}

    	/**
    	 * timeout is in seconds. 0 reaches setSoTimeout as 0, which waits without limit. A failure
    	 * to set it reports 11218.
    	 */
    	protected void setSocketTimeout(int timeout)
    		throws SQLException
    	{
			// Not syncObject: cancel() calls this while execute() holds syncObject for the reply.
			synchronized(con.cancelObject)
			{
            	try
            	{
                	// ms vs s --> so multiply by 1000
                	con.getSocket().setSoTimeout(timeout*1000);
            	}
            	catch(SocketException e)
            	{
                	errorHandler(con,errors.FAIL_SET_SOCKET_TIMEOUT,null);
            	}
			}
    	}

	public void closeOnCompletion() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "closeOnCompletion";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
		}
	}

	public boolean execute(String name, String[] names) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "execute";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public boolean execute(String name, int[] indexes) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "execute";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public boolean execute(String name, int value) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "execute";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public int executeUpdate(String name, String[] names) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "executeUpdate";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return 0;
		}
	}

	public int executeUpdate(String name, int value) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "executeUpdate";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return 0;
		}
	}

	public int executeUpdate(String name, int[] indexes) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "executeUpdate";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return 0;
		}
	}

	public ResultSet getGeneratedKeys() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "getGeneratedKeys";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return null;
		}
	}

	public boolean getMoreResults(int value) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "getMoreResults";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public int getResultSetHoldability() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "getResultSetHoldability";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return 0;
		}
	}

	public boolean isCloseOnCompletion() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "isCloseOnCompletion";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public boolean isClosed() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "isClosed";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public boolean isPoolable() throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "isPoolable";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "isWrapperFor";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return false;
		}
	}

	public void setPoolable(boolean value) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "setPoolable";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
		}
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		synchronized(con.syncObject)
		{
			errInfo = new Object[1];
			errInfo[0] = "unwrap";
			errorHandler(con,errors.JDBC_FN_NOT_SUPPORTED,errInfo);
			return null;
		}
	}
}
