/*
 * Wraps each JDBC Connection operation of the base connection in trace logging. Every public
 * method takes the inherited syncObject lock and records an entry point with its argument names
 * and values. It then delegates to the superclass, or builds a tracing statement, metadata or
 * prepared statement itself, and records an exit point with the result text once the work
 * completes. A caught SQLException is logged under the method's trace name and rethrown unchanged.
 * The statement-creating variants accept only forward-only, read-only result sets and send any
 * other pair of flags to the inherited error handler, while nativeSQL turns an escape-parsing
 * ParseException into an SQLException built from the driver messages.
 */
package belvilor.jdbc;

import java.sql.CallableStatement;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;

import belvilor.messages.errors;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.TraceClass;

/**
 * Tracing variant of RBWConnection: every call is logged on entry,
 * on exit and on error.
 */
public class RBWTraceConnection extends RBWConnection{

    /**
     * Constructor for tracing connection.
     */
    public RBWTraceConnection(Properties info, String url)
                             throws SQLException {

        // All connection setup is done by the base constructor, and nothing is traced here, so
        // construction itself leaves no entry in the trace.
        super(info, url);
    }

    public void clearWarnings() throws SQLException {
      // Holding syncObject across the entry log, the delegated call and the exit or error log
      // keeps one call's trace lines together and serialises this method with the other traced
      // methods of the same connection.
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
    	    		      "Connection.clearWarnings",
          	    	      null,
            		      null);
        try {
            // The exit point is logged only after the superclass returns, so an entry with no
            // matching exit means the call failed or has not yet returned.
            super.clearWarnings();
            TraceClass.logExitPoint(traceObj, "Connection.clearWarnings",
  					                null);

        } catch(SQLException e) {
            // The same exception object is rethrown after logging, so its message, SQLState and
            // vendor code reach the caller untouched; the other traced methods follow this
            // pattern.
            TraceClass.logError(traceObj, "Connection.clearWarnings",e);
            throw e;
        }
      }
    }

    public void close() throws SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
    			      "Connection.close",
          			      null,
            		      null);
        try {
            // The exit is logged after the base close returns, which relies on traceObj still
            // being usable once the connection is closed.
            super.close();
            TraceClass.logExitPoint(traceObj, "Connection.close",
  					                null);

        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.close",e);
            throw e;
        }
      }
    }

    public void commit() throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
    			      "Connection.commit",
          			      null,
            		      null);
        try {
            super.commit();
            TraceClass.logExitPoint(traceObj, "Connection.commit",
                                    null);
        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.commit",e);
            throw e;
        }
      }
    }

    /**
     * We create an instance of the Statement interface using
     * the implemented class.
     */
    public Statement createStatement() throws  SQLException {
      synchronized(syncObject) {
        Statement stmt = null;

        TraceClass.logEntryPoint(traceObj,
    			      "Connection.createStatement",
          			      null,
            		      null);
        try {
            // Any SQLException from the closed-connection check is logged by the catch below and
            // rethrown before a statement is built.
            super.checkIfConnectionClosed();

            /*
             * Create an instance of the Statemennt object and
             * return a reference to it.
             */
            stmt = new RBWTraceStatement(in, out, connectionId,
                                         urlString, this);
            // The tracing statement was given this connection's in and out streams, connectionId
            // and urlString, with this connection as its parent; its String.valueOf text is the
            // logged result.
            TraceClass.logExitPoint(traceObj, "Connection.createStatement",
            						String.valueOf(stmt));
            return stmt;

       } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.createStatement",e);
            throw e;
         }
      }
    }

    /*
     * Create a Statemennt that will produce ResultSet objects
     * that have the given properties.  The resultSetType is one
     * of TYPE_FORWARD_ONLY, TYPE_SCROLL_INSENSITIVE,
     * TYPE_SCROLL_SENSITIVE defined in ResultSet.
     * The concurrency is one of CONCUR_READ_ONLY or
     * CONCUR_UPDATABLE, defined in ResultSet.
     */
    public Statement createStatement(int resultSetType,
    					int resultSetConcurrency)
    							throws SQLException{
    	
    	/*
    	 * Only TYPE_FORWARD_ONLY with CONCUR_READ_ONLY is
    	 * supported; any other combination is reported
    	 * through the error handler.
    	 */
		synchronized(syncObject) {
			Statement stmt = null;

			// Both flags are logged as decimal text before they are validated, so rejected
			// combinations still appear in the trace with their raw values.
			TraceClass.logEntryPoint(traceObj,
					"Connection.createStatement",
					new String[]{"resultSetType", "resultSetConccurency"},
	  					new String[]{String.valueOf(resultSetType), 
									String.valueOf(resultSetConcurrency)});
			try {
				super.checkIfConnectionClosed();
				// Only TYPE_FORWARD_ONLY together with CONCUR_READ_ONLY builds a statement; for
				// example TYPE_SCROLL_INSENSITIVE with CONCUR_READ_ONLY fails this test, reaches
				// the second else-if and reports only the type flag.
				if(resultSetType == ResultSet.TYPE_FORWARD_ONLY &&
				    	resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
				    stmt = new RBWTraceStatement(in, out, connectionId,
				                             urlString, this);
				    TraceClass.logExitPoint(traceObj,
				    		"Connection.createStatement",
				    		String.valueOf(stmt));
				     return stmt;
				}
				else {					    	
					// params[0] names only the flag or flags that are not supported, and params[1]
					// names the calling method; both are arguments to error 11907.
					Object params[] = new Object[2];
					// The branch is chosen by which flag is acceptable: a supported type means the
					// concurrency is the offending flag, and a supported concurrency means the
					// type is.
					if(resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
						params[0] = RBWResultSet.convertResultSetTypeFlagsToString(
						        		resultSetConcurrency);
					}
					else if(resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
						params[0] = RBWResultSet.convertResultSetTypeFlagsToString(
										resultSetType);
					}
					else {
						// Both flags are unsupported, so both are reported, joined by a comma:
						// type text "A" and concurrency text "B" give "A,B".
						String resultSetTypeStr = RBWResultSet
								.convertResultSetTypeFlagsToString(resultSetType);
						String resultSetConcurrencyStr = RBWResultSet
								.convertResultSetTypeFlagsToString(resultSetConcurrency);
						params[0] = resultSetTypeStr + "," + resultSetConcurrencyStr;
					}
					params[1] = "createStatement";
					// An SQLException raised by the handler is logged and rethrown by the catch
					// below; if the handler returns normally, control falls through to the final
					// return with stmt still null.
					super.errorHandler(this,
							errors.JDBC_ARG_NOT_SUPPORTED, params);			     
			     }
			} catch(SQLException e) {
				TraceClass.logError(traceObj,
						"Connection.createStatement",
						e);
				throw e;
			}
			// Reached only on the unsupported path, because the supported path returns from inside
			// the try.
			return stmt;
		}
    }
 
    /*
     * This method overrides the default implementation of 
     * method in the
     * Object class.
     */
    protected void finalize() {
    	
		// No lock is taken here, unlike the public methods, and any Exception or Throwable from
		// the trace calls or the base finalizer is caught and dropped, so nothing propagates out
		// of finalization.
		try {
			TraceClass.logEntryPoint(traceObj,
	  			      "finalize()",
								      null,
								      null);
			// The exit point is logged only if the base finalizer completes normally.
			super.finalize();
			TraceClass.logExitPoint(traceObj, "Connection.finalize",
			                        null);
		} catch(Exception e) {
		} catch(Throwable e) {
		}
    }

    public boolean getAutoCommit()throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
    			      "Connection.getAutoCommit",
          			      null,
            		      null);
        try {
            // The value is captured first so the same boolean is both traced as true or false and
            // returned.
            boolean bRet = super.getAutoCommit();
            TraceClass.logExitPoint(traceObj, "Connection.getAutoCommit",
            						String.valueOf(bRet));
            return bRet;
        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.getAutoCommit",e);
            throw e;
        }
      }
    }

    public String getCatalog()throws  SQLException {
      synchronized(syncObject) {
        String catName = null;

        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.getCatalog",
	 			      null,
		   		      null);

        try {
        	// The catalog name is passed to logExitPoint as is; unlike the boolean and int
        	// getters, no String.valueOf conversion is applied.
        	catName = super.getCatalog();
            TraceClass.logExitPoint(traceObj, "Connection.getCatalog",
            						catName);
            return catName;
        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.getCatalog",e);
            throw e;
        }
      }
    }

    /**
     * This method creates an instance of the DatabaseMetaData interface
     * called RBWTraceDatabaseMetaData object and returns a reference to it.
     */
    public DatabaseMetaData getMetaData() throws  SQLException {
    
		synchronized(syncObject) {
			TraceClass.logEntryPoint(traceObj,
					"Connection.getMetaData",
					null,
					null);
			// metaData stays null until the closed check passes; the return sits after the try
			// because every failure path rethrows.
			DatabaseMetaData metaData =(DatabaseMetaData)null;
			try {
				super.checkIfConnectionClosed();
				// Each call builds a new tracing metadata object tied to this connection, and
				// nothing is cached, so two calls return different objects.
				metaData = new RBWTraceDatabaseMetaData(this);
				TraceClass.logExitPoint(traceObj, "Connection.getMetaData",
						String.valueOf(metaData));
				
			} catch(SQLException e) {
				TraceClass.logError(traceObj,
						"Connection.getMetaData",e);
				throw e;
			}
			return metaData; 
		}
    }

    public int getTransactionIsolation()throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.getTransactionIsolation",
		   			      null,
      	   		      null);
        try {
            // The level is traced as its int value, so TRANSACTION_READ_COMMITTED, for example,
            // appears as 2.
            int nIso = super.getTransactionIsolation();

            TraceClass.logExitPoint(traceObj,
						    "Connection.getTransactionIsolation",
						    String.valueOf(nIso));
            return nIso;
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
						"Connection.getTransactionIsolation",
						e);
            throw e;

        }
      }
    }

    public Map getTypeMap() throws  SQLException  {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.getTypeMap()",
		   			      null,
		   		      null);
        try {

            Map map = super.getTypeMap();
            // Only the fixed text map is logged, so the trace shows that a map was returned but
            // not what it holds.
            TraceClass.logExitPoint(traceObj, "Connection.getTypeMap",
            			                  "map");
            return map;
        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.setTypeMap",e);
            throw e;
        }
      }

    }

    public SQLWarning getWarnings() throws  SQLException{
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.getWarnings",
			      	      null,
	      	      	      null);

        SQLWarning warn = (SQLWarning)null;
        try {
            /*
             * Returns a SQLWarning object containing the
             * field warning of the class RBWConnection.
             */
            warn = super.getWarnings();
            // A null result, meaning no warnings are pending, is traced as a null exit value;
            // otherwise the warning chain is logged in detail first and its String.valueOf text
            // becomes the exit value.
            if(warn == null) {
                TraceClass.logExitPoint(traceObj, "Connection.getWarnings",
		   		                        (String)null);
            }
            else {
		        TraceClass.logWarnings(traceObj, warn);
                TraceClass.logExitPoint(traceObj, "Connection.getWarnings",
		   					            String.valueOf(warn));
            }
  	        return warn; 
        } catch(SQLException e) {
            TraceClass.logError(traceObj, "Connection.getWarnings",e);
            throw e;
        }
      }
    }

    public boolean isClosed() throws SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.isClosed",
					          null,
					          null);
        try {
            boolean close = super.isClosed();
            TraceClass.logExitPoint(traceObj,
						    "Connection.isClosed",
						    String.valueOf(close));
            return close;
        } catch(SQLException e) {
			TraceClass.logError(traceObj,
					   "Connection.isClosed",
					   e);
            throw e;
       }
      }
	}

	public boolean isReadOnly() throws SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.isReadOnly",
					          null,
		   		      null);
        try {
            boolean readOnly = super.isReadOnly();
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.isReadOnly",
		   				    String.valueOf(readOnly));
            return readOnly;
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   				"Connection.isReadOnly",
						e);
            throw e;
        }
      }
	}

    /*
     * Returns the SQL statement with its escape sequences replaced
     * by the EscProcessor.
     */
    public String nativeSQL(String sql) throws SQLException {
        // escProcessor is declared outside the try so the ParseException handler can tell whether
        // the processor was created and read its error code.
        synchronized(syncObject) {
            String retSQL = null;
            EscProcessor escProcessor = null;
            TraceClass.logEntryPoint(traceObj,
	    		       "Connection.nativeSQL",
	    		       new String[]{"sql"},
	    		       new String[]{sql});

            try {
                // The sql null check comes before the closed-connection check, so a null argument
                // is tested ahead of the connection state.
                ErrorHandlers.isNull(this, sql, "sql string");
                super.checkIfConnectionClosed();
		escProcessor = new EscProcessor(this);
		// The escape rewrite gets its own internal entry and exit trace nested inside the
		// nativeSQL entry, so its input and output appear apart from the public call.
		TraceClass.logIntEntryPoint(traceObj,
			"EscProcessor.replaceEscString",
			new String[]{"sql"},
			new String[]{sql});

		// The rewritten text is kept in retSQL; the exit log and return after the try are reached
		// only when this succeeds, since both catch blocks throw.
		retSQL = escProcessor.replaceEscString(sql);

		TraceClass.logIntExitPoint(traceObj,
		        		"EscProcessor.replaceEscString",

			        retSQL);
           } catch(ParseException e) {

	        int errCode;

                // If the processor was created, its errorCode field supplies the code; otherwise
                // the generic escape-processing error ST_ESC_PR_INT_ERR is used.
                if(escProcessor != null) {
		    errCode = escProcessor.errorCode;
		}
		else {
		    errCode = errors.ST_ESC_PR_INT_ERR;
		}

		// The message, SQLState and vendor code all derive from the same errCode through
		// driverMessages; the ParseException is not attached as a cause.
		SQLException ex = new SQLException(
					  driverMessages.getError(errCode, null),
					  driverMessages.getSQLState(errCode),
					  errCode);
		// The error is logged twice, first under the escape-processor name to close its nested
		// trace, then under nativeSQL for the public call.
		TraceClass.logError(traceObj,
				    "EscProcessor.replaceEscString",
				    ex);

		TraceClass.logError(traceObj, "Connection.nativeSQL",ex);
		throw ex;

           } catch(SQLException e) {
                 TraceClass.logError(traceObj, "Connection.nativeSQL",e);
		 throw e;
	   }

	   // Only reached after a successful rewrite, and whatever replaceEscString returned is traced
	   // and returned without further checks.
	   TraceClass.logExitPoint(traceObj,
				   "Connection.nativeSQL",
				   retSQL);
	   /*
	    * Return the reformatted SQL
	    * statement. 
	    */
	   return retSQL;
      } 
    }
 
    public CallableStatement prepareCall(String sql) throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.prepareCall",
		   			      new String[]{"sql"},
		   		      new String[]{sql});
        CallableStatement callst = (CallableStatement)null;
        try {
            // No null or closed check is made in this class before delegating, so argument and
            // state checks for this form are left to the base prepareCall.
            callst = super.prepareCall(sql);
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.prepareCall",
		   				    String.valueOf(callst));
            return callst; 
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.prepareCall",e);
            throw e;

        }
      }
    }

    /*
     * This variant of the prepareCall method delegates to the
     * superclass only for TYPE_FORWARD_ONLY with CONCUR_READ_ONLY;
     * any other combination is reported through the error handler.
     */
    public CallableStatement prepareCall(String sql,
    					int resultSetType,
    				        int resultSetConcurrency)
    					throws SQLException  {
        synchronized(syncObject) {
          TraceClass.logEntryPoint(traceObj,
        			       "Connection.prepareCall",
        			       new String[]{"sql",
        			    		        "resultSetType",
        			                    "resultSetConcurrency"},
        			       new String[]{sql,
        			                String.valueOf(resultSetType),
        			                String.valueOf(resultSetConcurrency)});

      	  CallableStatement callst = (CallableStatement)null; 

          try {
              // Only the forward-only, read-only pair is passed on to the base prepareCall; any
              // other pair is reported as an unsupported function rather than an unsupported
              // argument, with the full signature text as the single parameter.
              if(resultSetType == ResultSet.TYPE_FORWARD_ONLY &&
                      resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
				    callst = super.prepareCall(sql, resultSetType, resultSetConcurrency);
                  TraceClass.logExitPoint(traceObj, "Connection.prepareCall","NULL");
              }
			  else {
			      Object[] params = new Object[1];
                  params[0] = "prepareCall(String sql,  int resultSetType, int resultSetConcurrency)";
                  // If the handler returns normally, callst stays null and is returned below with
                  // no exit point logged.
                  super.errorHandler(this,
                                errors.JDBC_FN_NOT_SUPPORTED,
                                params); 
		      }
         } catch(SQLException e) {
              TraceClass.logError(traceObj,
                  "Connection.prepareCall",
                  e);
              throw e;
         } 
      return callst;
      }
    }

    public PreparedStatement prepareStatement(String sql)
    					throws  SQLException  {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.prepareStatement",
		   			      new String[]{"sql"},
		   		      new String[]{sql});
        PreparedStatement pst = (PreparedStatement)null;
        try {
            // If either check throws, the statement number below is never taken, so a failed call
            // leaves stmtNo unchanged.
            ErrorHandlers.isNull(this, sql, "sql string");
            super.checkIfConnectionClosed();
            // stmtNo++ hands the current counter to the statement and then advances it; with
            // stmtNo at 3 this statement gets 3 and the next gets 4. Incrementing under syncObject
            // keeps the two prepareStatement variants here from handing out the same number at
            // once.
            pst = new RBWTracePreparedStatement(sql, stmtNo++, in, out,
                                                connectionId, urlString,
                                                this);
            // The exit is traced with the class name only, not the statement's String.valueOf text
            // as in createStatement.
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.prepareStatement",
		   				    	      pst.getClass().getName());
		    return pst;
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.prepareStatement",e);
            throw e;
        }
	  }
    }

    /*
     * This method returns a PreparedStatement object that
     * is capable of producing ResultSets with the given
     * properties.
     */
    public PreparedStatement prepareStatement( String sql,
    						int resultSetType,
    				                int resultSetConcurrency)
    				throws SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
        		"Connection.prepareStatement",
        		new String[]{"sql", "resultSetType", "resultSetConcurrency"},
        		new String[]{sql, String.valueOf(resultSetType),String.valueOf(resultSetConcurrency)});

        PreparedStatement pst = (PreparedStatement)null;
        try {
            ErrorHandlers.isNull(this, sql, "sql string");
            super.checkIfConnectionClosed();
            // The same flag rule as createStatement applies, and the statement number is consumed
            // only on the supported path, so rejected calls leave stmtNo unchanged.
            if(resultSetType == ResultSet.TYPE_FORWARD_ONLY &&
                resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
                pst = new RBWTracePreparedStatement(sql, stmtNo++, in, out,
                                                    connectionId, urlString,
                                                    this);
                TraceClass.logExitPoint(traceObj,
                                        "Connection.prepareStatement",
                                        pst.getClass().getName());

			}
			else {
                Object[] params = new Object[2];
                if(resultSetType == ResultSet.TYPE_FORWARD_ONLY) {
                    params[0] = RBWResultSet.convertResultSetTypeFlagsToString(
                    		                resultSetConcurrency);
                }
                else if(resultSetConcurrency == ResultSet.CONCUR_READ_ONLY) {
                    params[0] = RBWResultSet.convertResultSetTypeFlagsToString(
                   		                resultSetType);
                }
                else {
                	String resultSetTypeStr = RBWResultSet.convertResultSetTypeFlagsToString(
							                 resultSetType);
                    String resultSetConcurrencyStr = RBWResultSet.
                		convertResultSetTypeFlagsToString(resultSetConcurrency);
                    params[0] = resultSetTypeStr + "," + resultSetConcurrencyStr;
                }
                // The second parameter names prepareStatement, so the shared not-supported message
                // points at this method rather than createStatement.
                params[1] = "prepareStatement";
                super.errorHandler(this,
                    errors.JDBC_ARG_NOT_SUPPORTED,
                    params); 
            }
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
                                "Connection.prepareStatement",
                                e);
            throw e;
        }
		// Returns the new statement on the supported path; on the error-handler path it returns
		// null if the handler does not throw.
		return pst;
	  }
    }

    /**
     * Like commit, rollback adds nothing but tracing; any rule about when it is allowed is left to
     * the base class.
     */
    public void rollback()throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.rollback",
			      	      null,
			      	      null);
        try {
            super.rollback();
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.rollback",
		   				    (String)null);
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.rollback",e);
            throw e;
       }
      }
    }

    /**
     * The requested value is traced before it is applied, so a change the base class rejects still
     * shows what was asked for.
     */
    public void setAutoCommit(boolean val)throws  SQLException {
      synchronized(syncObject){
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.setAutoCommit",
					          new String[]{"autoCommit"},
		   		      new String[]{String.valueOf(val)});
        try {
            super.setAutoCommit(val);
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.setAutoCommit",
		   				    (String)null);
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.setAutoCommit",e);
            throw e;
       }
      }
    }

    public void setCatalog(String catalog)throws  SQLException {
      synchronized(syncObject) {
	    // The catalog name is logged raw, and a null catalog goes to the trace and then to the
	    // base setCatalog without a check here.
	    TraceClass.logEntryPoint(traceObj,
        		      "Connection.setCatalog",
        		      new String[]{"catalog"},
        		      new String[]{catalog});
  	    try {
	        super.setCatalog(catalog);
	        TraceClass.logExitPoint(traceObj,
						        "Connection.setCatalog",
						        	 (String)null);
	    } catch(SQLException e) {
	        TraceClass.logError(traceObj,
			            "Connection.setCatalog",
			            e);
	        throw e;
	    }
      }
    }

    public void setReadOnly(boolean readOnly) throws  SQLException {
      synchronized(syncObject) {
	    TraceClass.logEntryPoint(traceObj,
	        		   "Connection.setReadOnly",
	        		   new String[]{"readOnly"},
	        		   new String[]{String.valueOf(readOnly)});
	    try {
	        super.setReadOnly(readOnly);
            TraceClass.logExitPoint(traceObj,
	        				"Connection.setReadOnly",
	        				(String)null);
	    } catch(SQLException e) {
	        TraceClass.logError(traceObj,
	            		"Connection.setReadOnly",
	            		e);
	        throw e;
	    }
      }
	}

    /**
     * level is traced as its int value before the base class validates or applies it.
     */
    public void setTransactionIsolation(int level) throws  SQLException {
      synchronized(syncObject) {
        TraceClass.logEntryPoint(traceObj,
		   		      "Connection.setTransactionIsolation",
		   			      new String[]{"level"},
		   		      new String[]{String.valueOf(level)});
        try {
            super.setTransactionIsolation(level);
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.setTransactionIsolation",
		   				    	     (String)null);
        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.setTransactionIsolation",
		   			e );
            throw e;

       }
      }
    }

    public void setTypeMap(Map map)throws  SQLException {
      synchronized(syncObject) {
        // Only the literal map is logged as the argument value, so the trace records that
        // setTypeMap was called but not the mappings passed.
        TraceClass.logEntryPoint(traceObj,
		   		    "Connection.setTypeMap",
		   		    new String[]{"map"},
		   		    new String[]{"map"});

        try {
            super.setTypeMap(map);
            TraceClass.logExitPoint(traceObj,
		   				    "Connection.setTypeMap",
		   				    (String)null);

        } catch(SQLException e) {
            TraceClass.logError(traceObj,
		   			"Connection.setTypeMap",e);
            throw e;
      }
     }
   }

}
