/*
 * Adds call tracing to each public Statement operation inherited from RBWStatement. Each override
 * logs an entry with its parameter names and values, delegates to super, and then logs an exit
 * carrying the result (if any) as text. If super throws, it logs the SQLException and rethrows the
 * same object. The trace target is always the traceObj of con, reached by casting con to
 * RBWConnection. Most methods hold con.syncObject for the whole sequence, so one thread's trace
 * lines and delegated call are not interleaved with those of another thread holding the same lock;
 * cancel locks con.cancelObject instead, and finalize takes no lock itself.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;

import belvilor.utils.TraceClass;

/**
 * Keeps no fields of its own; every traced method reads the inherited con and casts it to
 * RBWConnection, so a con of another type fails with ClassCastException before any delegation
 * happens.
 */
public class RBWTraceStatement extends RBWStatement
{

	/**
	 * Does nothing beyond the implicit super() call, so con must be set by other code before any
	 * traced method runs, since each one dereferences con first.
	 */
	RBWTraceStatement()
	{

	}

	/**
	 * Passes every argument to RBWStatement unchanged; no tracing happens during construction.
	 */
	RBWTraceStatement(BufferedInputStream in, BufferedOutputStream out,
		int connectionId, String urlString, RBWConnection con)
	{
		super(in, out, connectionId, urlString, con);
	}

	public void addBatch( String sql)
		throws SQLException
	{
		// Holding syncObject across the entry log, the delegation and the exit log keeps this
		// call's trace lines adjacent relative to other callers of the same lock.
		synchronized( con.syncObject)
		{ 
			// Names and values are paired by index; sql is logged verbatim, and a null sql is
			// passed through as a null element.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.addBatch", new String[] {"sql"}, new String[] {sql});
			try 
			{
				super.addBatch( sql);

				// A null result marks a void call; this line runs only if super returned normally.
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.addBatch", null);
			}
        	catch (SQLException e)
			{
				// Only SQLException is caught, so a runtime exception from super leaves an entry
				// line with neither an exit nor an error line; the rethrow hands the caller the
				// original exception object.
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.addBatch", e);
				throw e;    
			}    
		}
	}

	public void cancel()
		throws SQLException
	{
		// Locks the connection's cancel object instead of syncObject.

		synchronized( con.cancelObject)
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.cancel", null, null);
			try 
			{
				// Because this path takes cancelObject rather than syncObject, it does not wait
				// for a thread that holds syncObject inside execute or another traced call;
				// concurrent cancel calls still run one at a time.
				super.cancel();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.cancel", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.cancel", e);
				throw e;    
			}    
		}
	}

	public void clearBatch()
		throws SQLException
	{
		synchronized( con.syncObject)
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.clearBatch", null, null);
			try 
			{
				super.clearBatch();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.clearBatch", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.clearBatch", e);
				throw e;    
			}    
		}
	}

	public void clearWarnings()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.clearWarnings", null, null);
		
			try 
			{
				super.clearWarnings();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.clearWarnings", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.clearWarnings", e);
				throw e;    
			}    
		}
	}

	public void close()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.close", null, null);
			try 
			{
				// finalize also reaches here through close(), so a close from the garbage
				// collector is traced as both Statement.finalize and Statement.close.
				super.close();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.close", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.close", e);
				throw e;    
			}    
		}
	}

	public boolean execute(String sql)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.execute", new String[] {"sql"}, new String[]{sql});
			try 
			{
				boolean b = super.execute(sql);

				// The boolean from super is logged as "true" or "false" and returned unchanged.
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					 "Statement.execute", String.valueOf(b));
				return b;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.execute", e);
				throw e;    
			}    
		}
	}

	public int[] executeBatch()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.executeBatch", null, null);
			try 
			{
				int[] iArr = super.executeBatch();
				
				// Counts are appended with no separator: {1, 0, 12} is logged as "1012", so
				// entries cannot be told apart in the trace; a null array gives an empty string.
				StringBuffer sb = new StringBuffer();
				if( iArr != null)
					for( int i = 0; i < iArr.length; i++)
						sb.append(String.valueOf(iArr[i]));
		 
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.executeBatch", sb.toString());
				return iArr;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.executeBatch", e);
				throw e;    
			}  
		}
	}

	public ResultSet executeQuery(String sql)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
					"Statement.executeQuery", new String[] {"sql"}, new String[]{sql});
			ResultSet rs = null;
			try 
			{
				rs = super.executeQuery(sql);

				// Only the runtime class name of the result set is logged, not its rows.
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.executeQuery", rs.getClass().getName());
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.executeQuery", e);
				throw e;    
			}  
		
			// rs is declared before try so it can be returned here; the catch always rethrows, so
			// this line is reached only on success.
			return rs;
		}
	}
		
	public int executeUpdate(String sql)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.executeUpdate", new String[] {"sql"}, new String[]{sql});
			
			try 
			{
				int iRet = super.executeUpdate(sql);

				// The update count goes to the trace as decimal text.
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.executeUpdate", String.valueOf(iRet));
					
				return iRet;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.executeUpdate", e);
				throw e;    
			}  
		}
	}

	protected void finalize()
	{
		// No lock is taken here directly; close() below acquires syncObject itself. close runs
		// before super.finalize. Any Exception or Throwable, including a NullPointerException when
		// con is null, is swallowed, and the exit line is then skipped.
		try 
		{
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
					"Statement.finalize", null, null);
			
			close();
			super.finalize();

			TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.finalize", null);
		}
		catch (Exception ignore) {}
		catch (Throwable ignore) {}
	}

    public Connection getConnection() throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getConnection", null, null);
			Connection retCon = null;
			try 
			{
				retCon = super.getConnection();

				// The exit line names a fixed type string rather than retCon's actual class.
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getConnection", "RBWConnection");
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getConnection", e);
				throw e;    
			}
		
			return retCon;
		}
	}  

	public   int getFetchDirection()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getFetchDirection", null, null);
			try 
			{
				// As in the other int getters below, the value is logged with String.valueOf and
				// returned unchanged.
				int ret = super.getFetchDirection();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getFetchDirection", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getFetchDirection", e);
				throw e;    
			}    
		}
	}

	public   int getFetchSize()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getFetchSize", null, null);
			try 
			{
				int ret = super.getFetchSize();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getFetchSize", String.valueOf(ret));
				return 	ret;		
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getFetchSize", e);
				throw e;    
			}    
		}
	}

	public   int getMaxFieldSize()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getMaxFieldSize", null, null);
			try 
			{
				int ret = super.getMaxFieldSize();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getMaxFieldSize", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getMaxFieldSize", e);
				throw e;    
			}  
		}
	}

	public   int getMaxRows()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getMaxRows", null, null);
			try 
			{
				int ret = super.getMaxRows();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getMaxRows", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getMaxRows", e);
				throw e;    
			}   
		}
	}

	public   boolean getMoreResults()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getMoreResults", null, null);
			try 
			{
				boolean ret = super.getMoreResults();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getMoreResults", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getMoreResults", e);
				throw e;    
			}    
		}    
	}

	public   int getQueryTimeout()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getQueryTimeout", null, null);
			try 
			{
				int ret = super.getQueryTimeout();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getQueryTimeout", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getQueryTimeout", e);
				throw e;    
			}   
		}
	}

	public   ResultSet getResultSet()
		throws SQLException
	{
	
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getResultSet", null, null);
			ResultSet tempRS = null;
			try 
			{
				tempRS=super.getResultSet();

				// A null result is logged as the text "null", because calling tempRS.getClass() on
				// a null result set would throw a NullPointerException.
				if(tempRS == null)
					TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
						"Statement.getResultSet", "null");
				else
					TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getResultSet", tempRS.getClass().getName());
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getResultSet", e);
				throw e;    
			}
    	
			return tempRS;
		}
	}

	public   int getResultSetConcurrency()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
					"Statement.getResultSetConcurrency", null, null);
			try 
			{
				int ret = super.getResultSetConcurrency();
				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getResultSetConcurrency", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getResultSetConcurrency", e);
				throw e;    
			}    
		}
	}

	public   int getResultSetType()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getResultSetType", null, null);
			try 
			{
				int ret = super.getResultSetType();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.getResultSetType", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getResultSetType", e);
				throw e;    
			}    
		}
	}

	public   int getUpdateCount()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getUpdateCount", null, null);
			try 
			{
				int ret = super.getUpdateCount();

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
				"Statement.getUpdateCount", String.valueOf(ret));
				return ret;
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getUpdateCount", e);
				throw e;    
			}
		}
	}

	public   SQLWarning getWarnings()
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.getWarnings", null, null);
			SQLWarning warning = null;
			try 
			{
				warning = super.getWarnings();

				if(warning == null)
					TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
						"Statement.getWarnings", "null");
				else
				{
					// When a warning exists, it is passed to logWarnings first, so its details
					// precede the exit line, which carries only the class name.
					TraceClass.logWarnings(((RBWConnection)con).traceObj, warning);
					TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
						"Statement.getWarnings", warning.getClass().getName());
				}
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.getWarnings", e);
				throw e;    
			}
		
			return warning;
		}
	}

	public   void setCursorName(String name)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setCursorName", new String[] {"name"}, new String[]{name});
			try 
			{
				super.setCursorName(name);

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.setCursorName", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setCursorName", e);
				throw e;    
			}
		}
	}

	public   void setEscapeProcessing(boolean enable)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			// The boolean is turned into "true" or "false" because the value array holds only
			// strings.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setEscapeProcessing", new String[] {"enable"}, 
				new String[]{String.valueOf(enable)});
			try 
			{
				super.setEscapeProcessing(enable);

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.setEscapeProcessing", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setEscapeProcessing", e);
				throw e;    
			}
		}
	}

	public   void setFetchDirection(int direction)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			// Unlike the setters that record their argument, this entry passes no names or values,
			// so the chosen direction does not appear in the trace.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setFetchDirection", null, null);
			try 
			{
				super.setFetchDirection(direction);

			TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
				"Statement.setFetchDirection", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setFetchDirection", e);
				throw e;    
			}
		}
	}

	public   void setFetchSize(int rows)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			// As with setFetchDirection, rows is not recorded; only the call and its outcome are.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setFetchSize", null, null);
			try 
			{
				super.setFetchSize(rows);

			TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
				"Statement.setFetchSize", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setFetchSize", e);
				throw e;    
			}
		}
	}

	public   void setMaxFieldSize(int max)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			// max is logged as decimal text before delegation, so a value super rejects still
			// appears in the entry line, followed by an error line.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setMaxFieldSize", new String[] {"max"}, 
				new String[]{String.valueOf(max)});
			try 
			{
				super.setMaxFieldSize(max);

			TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
				"Statement.setMaxFieldSize", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setMaxFieldSize", e);
				throw e;    
			}
		}
	}

	public   void setMaxRows(int max)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setMaxRows", new String[] {"max"}, 
				new String[]{String.valueOf(max)});
			try 
			{
				super.setMaxRows(max);

			TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
				"Statement.setMaxRows", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
					"Statement.setMaxRows", e);
				throw e;    
			}
		}
	}

	public   void setQueryTimeout(int seconds)
		throws SQLException
	{
		synchronized( con.syncObject) 
		{ 
		
			// seconds is recorded in the entry line; a failure from super appears as a
			// Statement.setQueryTimeout error right after it.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj, 
				"Statement.setQueryTimeout", new String[] {"seconds"}, 
				new String[]{String.valueOf(seconds)});
			try 
			{
				super.setQueryTimeout(seconds);

				TraceClass.logExitPoint(((RBWConnection)con).traceObj, 
					"Statement.setQueryTimeout", null);
			}
			catch (SQLException e)
			{
				TraceClass.logError(((RBWConnection)con).traceObj, 
                "Statement.setQueryTimeout", e);
				throw e;    
			}
		}
	}
}
