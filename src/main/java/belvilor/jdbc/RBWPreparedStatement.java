package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;

import belvilor.messages.errors;
import belvilor.protocol.CIU;
import belvilor.protocol.SfexCdesc;
import belvilor.protocol.SfexHdesc;
import belvilor.protocol.SfexInbhdr;
import belvilor.protocol.SfexRequest;
import belvilor.protocol.SfexResult;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.OverflowException;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.SendReceive;
import belvilor.utils.TraceClass;
import belvilor.utils.U2;
import belvilor.utils.UInt;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.NClob;
import java.sql.ParameterMetaData;
import java.sql.RowId;
import java.sql.SQLXML;

public class RBWPreparedStatement extends RBWStatement implements PreparedStatement {

	private String stmtString; // hold the prepare statement name
	private ResultSet prepRS = null;
	/**
	 * buffer holds the last reply read, and dataRead is the read position within it.
	 */
	private byte[] buffer = null;
	private int dataRead = 0;
	private RBWResultSetMetaData rsmd = null;
	private int noOfParam = 0;
	/**
	 * Slot i holds parameter i as a two-byte length followed by its value bytes; null means not
	 * set.
	 */
	private byte[][] paramData = null;
	private boolean isQuery = true;
	String query = null;

	// constructor used internally by connection object
	// to create PreparedStatement Object
	//
	// here we get the metadata information of the resultset that we will
	// generate on
	// execution of this PreparedStatement
	//
	// NOTE : Once each PreparedStatement Object is created we have the
	// ResultSetmetaData information
	// attached to it
	//
	RBWPreparedStatement(String str, int stmtId, BufferedInputStream bis, BufferedOutputStream bos, int cId, String urlString, RBWConnection rbCon)
			throws SQLException {
		super(bis, bos, cId, urlString, rbCon);

		try {
			synchronized (rbCon.syncObject) {

				// here we look if there already a result set
				// object open on this statement
				checkIfAnyResultSetIsPending();
				queryExecuting = false;

				// escape processing goes here
				query = performEscapeProcessing(str);
				// in read-only mode, update statements are rejected
				if (rbCon.isReadOnly()) {
					// Checked on the escaped text, before anything is sent to the server.
					checkIfUpdateStatement(query);
				}
				// The names come from stmtId, e.g. 7 gives "SQL_STMT_7_" and "SQL_CUR_7_". Every
				// later execute request refers to them, so they must be set before
				// sendPrepareRequest.
				stmtString = new StringBuffer("SQL_STMT_").append(stmtId).append("_").toString();
				sql_cursor = new StringBuffer("SQL_CUR_").append(stmtId).append("_").toString();
				sendPrepareRequest(query);
				// for tracing purpose
				if (rbCon.traceObj == null) {
					// The prepare reply is read through the result set created here. It is kept in
					// prepRS and handed out again on every executeQuery.
					prepRS = new RBWResultSet(in, bos, urlString, cId, rbCon, true, sql_cursor, 0, this);
				} else {
					prepRS = new RBWTraceResultSet(in, bos, urlString, cId, rbCon, true, sql_cursor, 0, this);
				}
				rsmd = (RBWResultSetMetaData) prepRS.getMetaData();
				Throwable t = rsmd.getErrors();

				// Prepare errors are not thrown by the metadata read but collected in rsmd. An
				// error whose message equals driver message 11101 marks the statement as not a
				// query. In that case prepRS and rsmd are dropped, so getMetaData returns null and
				// execute takes the update path. Any other error aborts construction.
				if (t != null) {
					// for not a query case
					if (t.getMessage().equals(rbCon.driverMessages.getError(errors.RSMD_NO_RS, null))) {
						prepRS = null;
						rsmd = null;
						isQuery = false;
					} else {
						throw t;
					}
				}
				// parameters are 1-based, slot 0 is unused
				paramData = new byte[noOfParam + 1][];

				clearParameters();
			}
		} catch (Throwable _ex) {
			throw rethrow(_ex);
		}
	}

	/**
	 * Batch updates are not supported for prepared statements.
	 * 
	 * @exception SQLException
	 *                reports the unsupported feature
	 **/
	public void addBatch() throws SQLException {
		synchronized (con.syncObject) {
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "addBatch";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	/**
	 * Checks if there is any ResultSet object open on this Statement. Not
	 * committing or closing a ResultSet, might result in this situation.
	 * 
	 * @exception SQLException
	 *                if committing or closing of the ResultSet failed if the
	 *                ResultSet if some other statement Object, then that is
	 *                still executing.
	 */
	private void checkIfAnyResultSetIsPending() throws SQLException {
		// here we are making sure if some other statement is executing
		// or that some other result is pending
		if (con.executingSt == this) {
			// When this statement is the executing one, its own open result set is closed so it
			// can run again; rs is expected to be set here.
			if (!((RBWResultSet) rs).rsClosed) {
				rs.close();
			}
		} else {
			// Another executing statement blocks this one only while it still has unread rows or
			// an update running.
			if (con.executingSt != null) {
				if (con.executingSt.rs != null) {
					if (((RBWResultSet) con.executingSt.rs).dataNotOver) {
						errorHandler(con, errors.ST_PENDING_RESULTS, null);
					}
				} else {
					if (con.executingSt.updateGoingOn) {
						errorHandler(con, errors.ST_PENDING_RESULTS, null);
					}
				}
			}
		}
	}

	/**
	 * Checks if JDBC type is valid as per the driver specification. The
	 * following types are reported as invalid:
	 * <p>
	 * BIGINT BINARY BIT LONGVARBINARY LONGVARCHAR OTHER VARBINARY
	 * <p>
	 * These are valid as per the driver:
	 * <p>
	 * CHAR DATE DECIMAL DOUBLE FLOAT INTEGER NULL NUMERIC REAL SMALLINT TIME
	 * TIMESTAMP TINYINT VARCHAR
	 * <p>
	 * Any other value is reported as an unknown type.
	 * 
	 * @param jdbcType
	 *            the JDBC type value that will be checked
	 * @exception SQLException
	 *                if the value contained in this parameter is invalid. Types
	 *                which are invalid are thrown an exception.
	 */
	private void checkIfJDBCTypeIsValid(int jdbcType) throws SQLException {
		String type = null;

		// Supported types leave type null and pass, and so does NULL (0). The listed unsupported
		// ones set type and are reported as 11902 with their name. Unknown values go to 11903 with
		// type still null, so 11902 is not raised as well.
		switch (jdbcType) {
		case Types.BIT:
			type = "BIT";
			break;
		case Types.TINYINT:
			break;
		case Types.BIGINT:
			type = "BIGINT";
			break;
		case Types.LONGVARBINARY:
			type = "LONGVARBINARY";
			break;
		case Types.VARBINARY:
			type = "VARBINARY";
			break;
		case Types.BINARY:
			type = "BINARY";
			break;
		case Types.LONGVARCHAR:
			type = "LONGVARCHAR";
			break;
		case Types.NULL:
			type = null;
			break;
		case Types.CHAR:
			break;
		case Types.NUMERIC:
			break;
		case Types.DECIMAL:
			break;
		case Types.INTEGER:
			break;
		case Types.SMALLINT:
			break;
		case Types.FLOAT:
			break;
		case Types.REAL:
			break;
		case Types.DOUBLE:
			break;
		case Types.VARCHAR:
			break;
		case Types.DATE:
			break;
		case Types.TIME:
			break;
		case Types.TIMESTAMP:
			break;
		case Types.OTHER:
			type = "OTHER";
			break;
		default:
			// for UI.
			errorHandler(con, errors.JDBC_TYPE_UNKNOWN, null);
		}

		if (type != null) {
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = new String(type);
			errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, errInfo);
		}
	}

	/**
	 * Checks if the Statement or it's parent Connection Object is open.
	 * 
	 * @exception SQLException
	 *                thrown if the Statement of it's parent Connection Object is
	 *                not in open state.
	 */
	private void checkIfStNConIsOpen() throws SQLException {
		// here we are checking all cases if this statement is closed:
		// if the connection to which the prepared statement belongs
		// is closed
		// if the prepared statement itself is closed
		if (con.isClosed()) {
			errorHandler(con, errors.CON_CLOSED, null);
		}

		if (stClosed) {
			errorHandler(con, errors.ST_STMT_CLOSED, null);
		}
	}

	/**
	 * Checks if all the parameters have been set for the prepared Statement.
	 * This method is called internally for checking purpose. All the parameters
	 * have to be definitely set, before execute, executeQuery, executeUpdate
	 * statements. If this is not done an exception is thrown.
	 * 
	 * @exception SQLException:
	 *                if any of the parameters are left unset
	 */
	private void checkSetParameters() throws SQLException {
		for (int i = 1; i <= noOfParam; i++) {
			if (paramData[i] == null) {
				errInfo = new Object[1];
				errInfo[0] = new Integer(i);
				errorHandler(con, errors.PS_PARAM_NOT_GIVEN, errInfo);
			}
		}
	}

	/**
	 * Clear the parameters. <BR>
	 * 
	 * @exception SQLException
	 *                thrown if the Statement of it's parent Connection Object is
	 *                not in open state.
	 **/
	public void clearParameters() throws SQLException {
		synchronized (con.syncObject) {
			checkIfStNConIsOpen();

			// if allocated then deallocate.
			for (int i = 1; i <= noOfParam; i++) {
				paramData[i] = null;
			}
		}
	}

	/**
	 * Shared precondition of the setters: statement and connection open, and index in
	 * 1..noOfParam.
	 */
	private void doCommonChecking(int index) throws SQLException {
		checkIfStNConIsOpen();
		if ((index <= 0) || (index > noOfParam)) {
			errorHandler(con, errors.PS_INV_PARAM_INDEX, null);
		}
	}

	/**
	 * For all driver error messages.
	 */
	void errorHandler(RBWConnection con, int eid, Object[] info) throws SQLException {
		// A warning returned by ErrorHandlers is added to this statement's chain; nothing else is
		// recorded here.
		SQLWarning w = null;

		w = ErrorHandlers.errorHandler(con, eid, info);
		if (w != null) {
			if (warnings == null) {
				warnings = w;
			} else {
				// Appended at the end of the chain.
				warnings.setNextWarning(w);
			}
		}
	}

	/**
	 * Examines the SFEX result.
	 */
	private void examineSfexResult() throws SQLException {
		int retCode = -1;
		SfexResult sfexResult = null;

		// The fixed result header is 32 bytes at dataRead. The error and warning entries after it,
		// and the update count, are read only for return codes 0 and 100.
		sfexResult = new SfexResult(buffer, dataRead);
		dataRead += SfexResult.SFEX_RESULT_LENGTH;

		retCode = sfexResult.getReturnCode();
		if ((retCode == SfexResult.SFEX_RETC_SUCCESS) || (retCode == SfexResult.SFEX_RETC_EOD)) {
			dataRead = sfexResult.getSfexResultErrors(buffer, dataRead, con.supportsUnicodeAndCancel);

			// if warnings are not null, then attach them to the warnings chain.
			if (sfexResult.getWarnings() != null) {
				if (warnings == null) {
					SQLWarning w = sfexResult.getWarnings();

					// The first warning is copied into a new SQLWarning and its successors are
					// attached after it.
					warnings = new SQLWarning(w.getMessage(), w.getSQLState(), w.getErrorCode());

					if (w != null) {
						SQLWarning nextWarning = w.getNextWarning(); // if any
																		// nextWarning
						warnings.setNextWarning(nextWarning);
					}
				} else {
					// setNextWarning appends at the end of the existing chain, not after its head.
					warnings.setNextWarning(sfexResult.getWarnings());
				}
			}

			// IF ERROR, THEN THROW THE SAME
			if (sfexResult.getErrors() != null) {
				throw sfexResult.getErrors();
			}

			updateCount = sfexResult.getSqlSize();
		}
	}

	/**
	 * Executes the prepared statement, that can be a query or an update
	 * statement. The check is for a query statement or update is already done
	 * during creation of this prepared statement object
	 * 
	 * @return <code>true</code> if the result is a ResultSet <code>false</code>
	 *         if it is an update count or there are no results
	 */
	public boolean execute() throws SQLException {
		synchronized (con.syncObject) {
			// this is to set the cancel flag to default
			cancelRequest = false;
			// The timeout goes to the socket for direct connections and to the servlet when
			// urlString is set, and is put back to 0 after the call.
			if (userQueryTimeout != 0) {
				if (urlString == null) {
					setSocketTimeout(userQueryTimeout);
				} else {
					setServletTimeout(userQueryTimeout);
				}
			}
			if (isQuery) {
				sendExecuteQueryNGetResult();
			} else {
				sendExecuteNGetResult();
			}
			// setting it to default value
			if (userQueryTimeout != 0) {
				if (urlString == null) {
					setSocketTimeout(0);
				} else {
					setServletTimeout(0);
				}
			}
			// The result kind was fixed at prepare time; isQuery is returned without looking at
			// the reply.
			return isQuery;
		}
	}

	/**
	 * Executes the SQL statement. This method should not be called for
	 * prepareStatements !!!
	 * 
	 * @return <code>true</code> if the result is a ResultSet <code>false</code>
	 *         if it is an update count or there are no results
	 * @exception SQLException
	 *                if a database access error occurs
	 **/
	public boolean execute(String str) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "execute";
			errorHandler(con, errors.PS_INV_PARAM_TO_FUNC, errInfo);
			return false;

		}
	}

	/**
	 * Executes the SQL query in this <code>PreparedStatement</code> object and
	 * returns the result set generated by the query.
	 * 
	 * @return a <code>ResultSet</code> object that contains the data produced
	 *         by the query
	 * @exception SQLException
	 *                if a database access error occurs
	 **/
	public ResultSet executeQuery() throws SQLException {
		synchronized (con.syncObject) {
			// this is to set the cancel flag to default
			cancelRequest = false;
			if (userQueryTimeout != 0) {
				if (urlString == null) {
					setSocketTimeout(userQueryTimeout);
				} else {
					setServletTimeout(userQueryTimeout);
				}
			}
			if (!isQuery) {
				// A non-query statement is still executed before 11101 is reported.
				sendExecuteNGetResult();
				errorHandler(con, errors.RSMD_NO_RS, null);
				// setting it to default value
				if (userQueryTimeout != 0) {
					if (urlString == null) {
						setSocketTimeout(0);
					} else {
						setServletTimeout(0);
					}
				}
				return null;
			}
			sendExecuteQueryNGetResult();
			// to set the user setable query to default.
			super.setQueryTimeout(0);
			return rs;
		}
	}

	/**
	 * Executes the SQL statement ( BUT not for prepared statement and callable
	 * statement ).
	 * 
	 * @exception SQLException
	 *                if a database error occurs
	 */
	public ResultSet executeQuery(String s) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "executeQuery";
			errorHandler(con, errors.PS_INV_PARAM_TO_FUNC, errInfo);
			return null;
		}
	}

	/**
	 * Executes the SQL insert, update or delete statement contained in this
	 * <code>PreparedStatement</code> object.
	 * 
	 * @return either the row count for <code>INSERT</code>,
	 *         <code>UPDATE</code> or <code>DELETE</code>; or <code>0</code> for
	 *         SQL Statements that return nothing
	 * @exception SQLException
	 *                if a database access error occurs
	 **/
	public int executeUpdate() throws SQLException {
		synchronized (con.syncObject) {
			// this is to set the cancel flag to default
			cancelRequest = false;
			if (userQueryTimeout != 0) {
				if (urlString == null) {
					setSocketTimeout(userQueryTimeout);
				} else {
					setServletTimeout(userQueryTimeout);
				}
			}
			if (isQuery) {
				// The query is still executed before 11200 is reported.
				sendExecuteQueryNGetResult();
				errorHandler(con, errors.ST_NO_RC, null);
				// setting it to default value
				if (userQueryTimeout != 0) {
					if (urlString == null) {
						setSocketTimeout(0);
					} else {
						setServletTimeout(0);
					}
				}
				return 0;
			}
			sendExecuteNGetResult();
			// to set the user setable query to default.
			super.setQueryTimeout(0);
			return updateCount;
		}
	}

	/**
	 * Executes an SQL update statement given as a string. Not valid for
	 * PreparedStatements.
	 * 
	 * @exception SQLException
	 *                if a database access error occurs or it is called
	 */
	public int executeUpdate(String str) throws SQLException {
		synchronized (con.syncObject) {
			// for UI
			errInfo = new Object[1];
			errInfo[0] = "executeUpdate";
			errorHandler(con, errors.PS_INV_PARAM_TO_FUNC, errInfo);
			return 0;
		}
	}

	/**
	 * * Allocate the memory for the paramData field of the object to hold the
	 * data. Allocate memory equal to 2 bytes (for storing value length in) +
	 * actual value length. This method is used to set String value types
	 * (including Date, Timestamp, Time etc.) to the PreparedStatement.
	 * 
	 * @param index
	 * @param value
	 * @exception SQLException
	 */
	private void formNSetParamLengthNValue(int index, String value) throws SQLException {
		doCommonChecking(index);
		// getBytes uses the platform default charset, so the stored length counts bytes, not
		// characters.
		byte[] valArray = value.getBytes();
		paramData[index] = new byte[valArray.length + 2];
		setParamLengthNValue(index, valArray.length, valArray);
	}

	/**
	 * For setting UniCode values for Strings.
	 */
	private void formNSetParamLengthNValueForI18N(int index, String value) throws SQLException {
		if (!con.isServerSupportsUnicodeWithLength()) {
			// the first character is sent as a single byte, the rest as Unicode
			int temp = value.length();
			temp--;
			temp *= 2;
			byte[] valArray = new byte[temp];
			byte[] valArray1 = new byte[valArray.length + 1];

			String strForBytes = value.substring(0, 1);
			byte[] trialArray = strForBytes.getBytes();
			doCommonChecking(index);
			PackUnpackUtil.packUnicodeStringNL(valArray, value.substring(1), 0, con.isServerSupportsUnicodeWithLength());
			valArray1[0] = trialArray[0];
			for (int i = 0; i < valArray.length; i++) {
				valArray1[i + 1] = valArray[i];
			}
			paramData[index] = new byte[valArray1.length + 2];
			setParamLengthNValue(index, valArray1.length, valArray1);
		} else {
			doCommonChecking(index);
			// Here every character takes 2 bytes, e.g. "'ab'" gives an 8-byte value in a 10-byte
			// slot.
			byte[] temp = new byte[value.length() * 2];
			PackUnpackUtil.packUnicodeStringNL(temp, value, 0, con.isServerSupportsUnicodeWithLength());
			paramData[index] = new byte[2 + temp.length];
			setParamLengthNValue(index, temp.length, temp);
		}
	}

	/**
	 * * Returns the metadata of the ResultSet that this statement produces, or
	 * null if the statement is not a query.
	 * 
	 * @return a <code>ResultSetMetaData</code> object describing the
	 *         ResultSet's columns or <code>null</code> if no information is
	 *         available
	 * @exception SQLException
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		synchronized (con.syncObject) {
			// null for a non-query statement, since the constructor drops rsmd.
			return rsmd;
		}
	}

	private void getUpdateResult() throws SQLException {
		buffer = SendReceive.getDataFromServer(in, urlString, con);
		examineSfexResult();
	}

	private byte[] packParamDesc() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// Concatenates each parameter's length prefix and value in index order. Every slot must be
		// set; the callers ensure this through checkSetParameters before sending.
		for (int i = 1; i < paramData.length; i++) {
			baos.write(paramData[i], 0, paramData[i].length);
		}
		return baos.toByteArray();
	}

	/**
	 * * The actual escape processing of the string passed by the user is done
	 * by calling the <code>replaceEscString()</code> method of the Escape
	 * processor class.
	 * 
	 * @param str
	 * @exception SQLException
	 */
	private String performEscapeProcessing(String str) throws SQLException {
		String newStr = null;
		EscProcessor escProcessor = null;

		try {
			escProcessor = new EscProcessor(con);
			if (con.traceObj == null) {
				newStr = escProcessor.replaceEscString(str);
			} else {
				TraceClass.logIntEntryPoint(con.traceObj, "EscProcessor.replaceEscString",
						new String[] { "sql" }, new String[] { str });
				try {
					newStr = escProcessor.replaceEscString(str);
					TraceClass.logIntExitPoint(con.traceObj, "EscProcessor.replaceEscString", newStr);
				} catch (ParseException pe) {
					// With tracing on, the parse error becomes an SQLException carrying the
					// processor's error code and is logged before being thrown. That exception is
					// not a ParseException, so the outer catch does not see it.
					int errId = escProcessor.errorCode;
					SQLException se = new SQLException(con.driverMessages.getError(errId, null), con.driverMessages.getSQLState(errId), errId);

					TraceClass.logError(con.traceObj, "EscProcessor.replaceEscString", se);
					throw se;
				}
			}
			// set the noOfParam
			noOfParam = escProcessor.numberOfPrepareParameters;
		} catch (ParseException pe) {
			if (escProcessor != null) {
				errorHandler(con, escProcessor.errorCode, null);
			} else {
				errorHandler(con, errors.ST_ESC_PR_INT_ERR, null);
			}
		}
		return newStr;
	}

	/**
	 * * Sends the execute SfexRequest and gets the SfexResult and
	 * SfexResultErrors.
	 */
	private void sendExecuteNGetResult() throws SQLException {
		// guarded against asynchronous cancel
		synchronized (con.cancelObject) {

			// checks if the statement and its connection are open
			checkIfStNConIsOpen();

			// checks if all parameters are set
			checkSetParameters();

			// here we look if there already a result set
			// object open on this statement, or if another
			// statement is still executing.
			checkIfAnyResultSetIsPending();

			// Only these state changes hold cancelObject. The send and the wait for the reply run
			// outside it, and cancelRequest is checked once the reply has arrived.
			queryExecuting = true;
			updateGoingOn = true;

			dataRead = 0;
			warnings = null; // need to clear this

			// here we are setting the connection object
			// with the executing statement object
			con.executingSt = this;
		}

		try {
			// does the sending part
			this.sendExecuteRequest();

			// gets the update result
			this.getUpdateResult();

			synchronized (con.cancelObject) {
				if (cancelRequest) {
					rs = null;
					con.executingSt = null;
					updateGoingOn = false;
					errorHandler(con, errors.ST_STMT_QUERY_PROC_CANCELLED, null);
				}
			} // synchronized(con.cancelObject) end
		} catch (SQLException se) {
			// A socket read that timed out (11319) keeps the connection claimed, so others are
			// refused until the late reply is gone.
			if (urlString == null && se.getErrorCode() == errors.CON_TIMEOUT)
				throw se;
			synchronized (con.cancelObject) {
				// Every other exit clears executingSt and the flags, otherwise this statement would
				// keep blocking others in checkIfAnyResultSetIsPending.
				updateGoingOn = false;
				queryExecuting = false;
				con.executingSt = null;
				throw se;
			}
		}

		synchronized (con.cancelObject) {
			updateGoingOn = false;
			queryExecuting = false;
			con.executingSt = null;
		}
	}

	// PRIVATE METHODS FOR EXECUTING QUERY FOR PreparedStatement Class.
	private void sendExecuteQueryNGetResult() throws SQLException {
		// guarded against asynchronous cancel
		synchronized (con.cancelObject) {

			// checks if the statement and its connection are open
			checkIfStNConIsOpen();

			// checks if all parameters are set
			checkSetParameters();

			// here we look if there already a result set
			// object open on this statement, or if another
			// statement is still executing.
			checkIfAnyResultSetIsPending();

			queryExecuting = true;
			dataRead = 0;
			warnings = null; // need to clear this

			// here we are setting the connection object
			// with the executing statement object
			con.executingSt = this;
		}

		try {
			sendExecuteQueryRequest();
			// The same prepRS object is returned on every execution, so its cursor name, maxRows
			// and read state are reset below. A ResultSet from an earlier executeQuery is this same
			// object.
			rs = prepRS;

			// here we need some thing for maxRows, nextCalled to reset
			// if max rows is set and then some statement is executed.
			((RBWResultSet) rs).sql_cursor = sql_cursor;
			((RBWResultSet) rs).maxRows = maxRows;
			((RBWResultSet) rs).nextCalled = false;
			((RBWResultSet) rs).dataNotOver = true;

			// here we need to get the msg id (second column desc)
			rsmd.getSecondColumnDesc(in);
		} catch (SQLException se) {
			if (urlString == null && se.getErrorCode() == errors.CON_TIMEOUT)
				throw se;
			synchronized (con.cancelObject) {
				// Any other failed send or read releases the connection, as sendExecuteNGetResult does.
				queryExecuting = false;
				con.executingSt = null;
				throw se;
			}
		}

		synchronized (con.cancelObject) {
			if (cancelRequest) {
				rs = null;
				con.executingSt = null;
				queryExecuting = false;
				updateGoingOn = false;
				// On a cancel the pending reply is still read and examined before 11212 is
				// reported. Over the servlet transport an empty packet is sent first to fetch that
				// reply.
				if (urlString != null) {
					in = new BufferedInputStream(SendReceive.sendPacket(in, out, null, 0, -1, connectionId, urlString, con));
				}
				buffer = SendReceive.getDataFromServer(in, urlString, con);
				examineSfexResult();
				errorHandler(con, errors.ST_STMT_QUERY_PROC_CANCELLED, null);
			}

			rsmd.getSecondColumnSfexResult(in);

			// if warnings are not null, then add them to the statement warning.

			if (rsmd.getWarnings() != null) {
				SQLWarning w = rsmd.getWarnings();
				warnings = new SQLWarning(w.getMessage(), w.getSQLState(), w.getErrorCode());
				if (w != null) {
					SQLWarning nextWarning = w.getNextWarning();
					warnings.setNextWarning(nextWarning);
				}
			}

			// On success con.executingSt still points at this statement; only queryExecuting is
			// cleared. Other statements are therefore refused by checkIfAnyResultSetIsPending
			// until the rows are read or the result set is closed.
			queryExecuting = false;

			// Errors of the execution come back through rsmd rather than as exceptions from the
			// reads above.
			SQLException t = rsmd.getErrors();

			if (t != null) {
				con.executingSt = null;
				throw t;
			}
		} // cancel block
	}

	private void sendExecuteQueryRequest() throws SQLException {
		// finalLen budgets 10 bytes per parameter descriptor. With stmtId 7 (names of 11 and 10
		// characters) and 2 parameters: 14+11+1+10+1+8+10+1+6+20+2 = 84 bytes, plus the packed
		// parameter values.
		int finalLen = noOfParam * 10;
		int totalLengthOfPacket = 14 + stmtString.length() + 1 + sql_cursor.length() + 1 + 8 + sql_cursor.length() + 1 + 6 + finalLen + 2;

		byte[] paramDescArray = this.packParamDesc();
		byte[] buffer = new byte[totalLengthOfPacket + paramDescArray.length];
		int offset = 0;

		SfexInbhdr sfexInbhdr = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS);
		offset = sfexInbhdr.packSfexInbhdr(buffer, CIU.CIU_LENGTH);

		// This packet carries two requests in one send: type 6 names the statement and the cursor,
		// then type 7 names the cursor and carries the parameter row.
		SfexRequest sfexRequest = new SfexRequest();
		sfexRequest.setSqlReqType(SfexRequest.SFEX_REQT_DECLCUR);
		sfexRequest.setSqlReqLevel(0);
		sfexRequest.setReqSpecificFlags(SfexRequest.SFEX_RFLG_MORE);
		sfexRequest.setLengthOfReqSpecificData(stmtString.length() + sql_cursor.length() + 2);
		offset = sfexRequest.packSfexRequest(buffer, offset);
		offset = PackUnpackUtil.packString(buffer, stmtString, offset);
		buffer[offset++] = 0;
		offset = PackUnpackUtil.packString(buffer, sql_cursor, offset);
		buffer[offset++] = 0;

		// 2nd header
		SfexRequest prepsfexRequest = new SfexRequest();
		prepsfexRequest.setSqlReqType(SfexRequest.SFEX_REQT_OPENCUR);
		prepsfexRequest.setSqlReqLevel(0);
		prepsfexRequest.setReqSpecificFlags(SfexRequest.SFEX_RFLG_PARMS);
		prepsfexRequest.setLengthOfReqSpecificData(sql_cursor.length() + 6 + finalLen + 2 + paramDescArray.length);
		offset = prepsfexRequest.packSfexRequest(buffer, offset);
		offset = PackUnpackUtil.packString(buffer, sql_cursor, offset);
		buffer[offset++] = 0;

		// SfexHdesc
		SfexHdesc sfexHdesc = new SfexHdesc();
		sfexHdesc.setDescLength(6 + finalLen);
		sfexHdesc.setNumberOfColumns(noOfParam);
		offset = sfexHdesc.packSfexHdesc(buffer, offset);

		// SfexCdesc for each field in out row
		for (int i = 1; i <= noOfParam; i++) {
			// Every parameter gets the same descriptor (type 0, length 4, scale 0) whatever its
			// Java type, since all setters store text; only the indicator differs.
			SfexCdesc sfexCdesc = new SfexCdesc();
			sfexCdesc.setColumnDataType(0);
			// Only setNull stores a zero-length value. Every other setter writes at least one byte
			// (strings are quoted, so even an empty string is the two bytes ''), so a zero length
			// marks NULL.
			if ((paramData[i].length - 2) != 0) {
				sfexCdesc.setColumnIndicator(0);
			} else { // here, the case is NULL.
				sfexCdesc.setColumnIndicator(SfexCdesc.SFEX_CIND_NULLVAL); // bit # 8
			}
			sfexCdesc.setTableIndicator(0);
			sfexCdesc.setParameterMode(1);
			sfexCdesc.setLength(4);
			sfexCdesc.setScale(0);
			sfexCdesc.setColumnNameLength(0);
			sfexCdesc.setTableNameLength(0);
			offset = sfexCdesc.packSfexCdesc(buffer, offset);
		}

		// packing the column_values lengthS ie the number of columns
		try {
			UInt columns = new U2(noOfParam);
			offset = columns.packIntInBuffer(buffer, offset);
		} catch (OverflowException nfe) {
			// ignored
		}

		for (int i = 0; i < paramDescArray.length; i++) {
			buffer[offset++] = paramDescArray[i];
		}

		// packing the CIU
		CIU ciu = new CIU(CIU.CMIS_ENDCHAIN, offset);
		// The CIU is packed last, at position 0, because it takes the final offset, which is the
		// total number of bytes written.
		ciu.packCIU(buffer, 0);

		// sending the request
		if (urlString != null) {
			in = new BufferedInputStream(SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con));
		} else {
			SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con);
		}
	}

	// PRIVATE METHODS FOR EXECUTING STATEMENT FOR PreparedStatement Class.
	private void sendExecuteRequest() throws SQLException {
		int finalLen = noOfParam * 10;
		// With stmtId 7 and 2 parameters: 14+11+1+6+20+2 = 54 bytes, plus the packed parameter
		// values.
		int totalLengthOfPacket = 14 + stmtString.length() + 1 + 6 + finalLen + 2;

		byte[] paramDescArray = this.packParamDesc();
		byte[] buffer = new byte[totalLengthOfPacket + paramDescArray.length];

		int offset = 0;

		SfexInbhdr sfexInbhdr = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS);
		offset = sfexInbhdr.packSfexInbhdr(buffer, CIU.CIU_LENGTH);

		SfexRequest sfexRequest = new SfexRequest();
		sfexRequest.setSqlReqType(SfexRequest.SFEX_REQT_EXECUTE);
		sfexRequest.setSqlReqLevel(0);
		sfexRequest.setReqSpecificFlags(SfexRequest.SFEX_RFLG_PARMS);
		sfexRequest.setLengthOfReqSpecificData(stmtString.length() + 1 + 6 + finalLen + 2 + paramDescArray.length);
		offset = sfexRequest.packSfexRequest(buffer, offset);
		offset = PackUnpackUtil.packString(buffer, stmtString, offset);
		buffer[offset++] = 0;

		// SfexHdesc
		SfexHdesc sfexHdesc = new SfexHdesc();
		sfexHdesc.setDescLength(6 + finalLen);
		sfexHdesc.setNumberOfColumns(noOfParam);
		offset = sfexHdesc.packSfexHdesc(buffer, offset);

		// SfexCdesc for each field in out row
		for (int i = 1; i <= noOfParam; i++) {
			SfexCdesc sfexCdesc = new SfexCdesc();
			sfexCdesc.setColumnDataType(0);
			// Same NULL marking as in sendExecuteQueryRequest.
			if ((paramData[i].length - 2) != 0) {
				sfexCdesc.setColumnIndicator(0);
			} else { // here it's null case.
				sfexCdesc.setColumnIndicator(SfexCdesc.SFEX_CIND_NULLVAL);
			}
			sfexCdesc.setTableIndicator(0);
			sfexCdesc.setParameterMode(1);
			sfexCdesc.setLength(4);
			sfexCdesc.setScale(0);
			sfexCdesc.setColumnNameLength(0);
			sfexCdesc.setTableNameLength(0);
			offset = sfexCdesc.packSfexCdesc(buffer, offset);
		}

		// packing the column_values lengthS ie the number of columns
		try {
			UInt columns = new U2(noOfParam);
			offset = columns.packIntInBuffer(buffer, offset);
		} catch (OverflowException nfe) {
		}

		// packing the column values in paramData array
		for (int i = 0; i < paramDescArray.length; i++) {
			buffer[offset++] = paramDescArray[i];
		}

		// Packed last at position 0 for the same reason as in sendExecuteQueryRequest.
		CIU ciu = new CIU(CIU.CMIS_ENDCHAIN, offset);
		ciu.packCIU(buffer, 0);

		// sending the request
		if (urlString != null) {
			in = new BufferedInputStream(SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con));
		} else {
			SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con);
		}
	}

	private void sendPrepareRequest(String query) throws SQLException {
		int initialLen = 0;
		if (con.isServerSupportsUnicodeWithLength()) {
			initialLen = 4;
		}
		int totalLengthOfPacket = 14 + stmtString.length() + 1 + 1;
		byte[] buffer = null;

		if (this.con.supportsUnicodeAndCancel) {
			// In Unicode mode each character takes 2 bytes, plus 4 more when the server takes
			// Unicode with a length. Otherwise the size is the query's byte count in the platform
			// default charset. With stmtId 7 and a 15-character query the fixed part is 14+11+1+1
			// = 27, so 61 bytes with length, 57 without, and 42 for a single-byte charset.
			buffer = new byte[totalLengthOfPacket + initialLen + 2 * query.length()];
		} else {
			buffer = new byte[totalLengthOfPacket + query.getBytes().length];
		}

		int offset = 0;

		SfexInbhdr sfexInbhdr = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS);
		offset = sfexInbhdr.packSfexInbhdr(buffer, CIU.CIU_LENGTH);

		SfexRequest sfexRequest = new SfexRequest();
		sfexRequest.setSqlReqType(SfexRequest.SFEX_REQT_PREPARE);
		sfexRequest.setSqlReqLevel(0);
		sfexRequest.setReqSpecificFlags(SfexRequest.SFEX_RFLG_DESCROWS);
		if (this.con.supportsUnicodeAndCancel) {
			// The +2 counts the zero bytes written after the query and after the statement name.
			sfexRequest.setLengthOfReqSpecificData(2 * query.length() + stmtString.length() + 2);
		} else {
			sfexRequest.setLengthOfReqSpecificData(query.getBytes().length + stmtString.length() + 2);
		}
		offset = sfexRequest.packSfexRequest(buffer, offset);

		if (this.con.supportsUnicodeAndCancel) {
			offset = PackUnpackUtil.packUnicodeString(buffer, query, offset, this.con.isServerSupportsUnicodeWithLength());
		} else {
			offset = PackUnpackUtil.packString(buffer, query, offset);
		}
		buffer[offset++] = 0;

		offset = PackUnpackUtil.packString(buffer, stmtString, offset);
		buffer[offset++] = 0;

		CIU ciu = new CIU(CIU.CMIS_ENDCHAIN, offset);
		// Packed last, at position 0, since it needs the final offset.
		ciu.packCIU(buffer, 0);

		// sending the request
		if (urlString != null) {
			in = new BufferedInputStream(SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con));
		} else {
			SendReceive.sendPacket(in, out, buffer, 0, offset, connectionId, urlString, con);
		}
	}

	/************ setters ****************/
	public void setArray(int i, Array x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(i);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setArray";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		synchronized (con.syncObject) {
			// the following set of code is same as for CharacterStreams.
			byte[] buffer = new byte[length];
			int pos = 0;

			try {
				// Exactly length bytes must be read. An early end of stream reports 11707, and a
				// further byte after length reports 11708. The bytes are decoded with the platform
				// default charset and then quoted like any string; length 0 gives the literal ''.
				while (pos < length) {
					int bytesRead = x.read(buffer, pos, buffer.length - pos);
					if (bytesRead == -1) {
						errInfo = new Object[1];
						errInfo[0] = new Integer(length);
						errorHandler(con, errors.PS_LEN_INVALID, errInfo);
					}
					pos += bytesRead;
				}
				if (x.read(new byte[1], 0, 1) != -1) {
					errInfo = new Object[1];
					errInfo[0] = new Integer(length);
					errorHandler(con, errors.PS_LEN_IMPROPER, errInfo);
				}
				setString(parameterIndex, new String(buffer));
			} catch (IOException ioe) {
				errorHandler(con, errors.PS_FAIL_READ_CHARSTREAM, null);
			}
		}
	}

	public void setBigDecimal(int parameterIndex, java.math.BigDecimal x) throws SQLException {
		synchronized (con.syncObject) {
			// there is a null BigDecimal
			if (x == null) {
				setNull(parameterIndex, Types.DECIMAL);
			} else {
				if ((con.supportsUnicodeAndCancel)) {
					// BigDecimal.toString may use exponent notation, e.g. 1E+3, and that text is
					// sent as is.
					formNSetParamLengthNValueForI18N(parameterIndex, String.valueOf(x.toString()));
				} else {
					formNSetParamLengthNValue(parameterIndex, String.valueOf(x.toString()));
				}
			}
		}
	}

	public void setBinaryStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setBinaryStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBlob(int i, Blob x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(i);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setBlob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBoolean(int parameterIndex, boolean x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// Booleans are sent as the integers 1 and 0.
			if (x == true) {
				setInt(parameterIndex, 1);
			} else {
				setInt(parameterIndex, 0);
			}
		}
	}

	public void setByte(int parameterIndex, byte x) throws SQLException {
		synchronized (con.syncObject) {
			setInt(parameterIndex, (int) x);
		}
	}

	public void setBytes(int parameterIndex, byte[] x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setBytes";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader, int length) throws SQLException {
		synchronized (con.syncObject) {
			char[] buffer = new char[length];
			int pos = 0;

			try {
				while (pos < length) {
					// Same exact-length rule as setAsciiStream, counted in characters.
					int charsRead = reader.read(buffer, pos, buffer.length - pos);
					if (charsRead == -1) {
						errInfo = new Object[1];
						errInfo[0] = new Integer(length);
						errorHandler(con, errors.PS_LEN_INVALID, errInfo);
					}
					pos += charsRead;
				}
				if (reader.read(new char[1], 0, 1) != -1) {
					errInfo = new Object[1];
					errInfo[0] = new Integer(length);
					errorHandler(con, errors.PS_LEN_IMPROPER, errInfo);
				}
				setString(parameterIndex, new String(buffer));
			} catch (IOException ioe) {
				errorHandler(con, errors.PS_FAIL_READ_CHARSTREAM, null);
			}
		}
	}

	public void setClob(int i, Clob x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(i);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException {
		synchronized (con.syncObject) {
			// First check for x = null!
			if (x == null) {
				setNull(parameterIndex, Types.DATE);
			} else {
				if ((con.supportsUnicodeAndCancel)) {
					// Dates are sent as literal text: DATE' followed by the yyyy-mm-dd form of
					// Date.toString and a closing quote.
					formNSetParamLengthNValueForI18N(parameterIndex, (new StringBuffer("DATE'")).append(x.toString()).append("'").toString());
				} else {
					formNSetParamLengthNValue(parameterIndex, (new StringBuffer("DATE'")).append(x.toString()).append("'").toString());
				}
			}
		}
	}

	public void setDate(int parameterIndex, java.sql.Date x, Calendar cal) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);

			// 	Take the local time - the time in the local TimeZone and subtract the zone offset + daylight savings.
			long Time = x.getTime();
			// cal's own zone and DST offsets are subtracted, taken at cal's current time rather
			// than at x. Offsets of 1 h each move x back by 7,200,000 ms before it is formatted. x
			// and cal must not be null.
			int localOffset = cal.get(Calendar.ZONE_OFFSET);
			int daylight = cal.get(Calendar.DST_OFFSET);
			setDate(parameterIndex, new Date(Time - localOffset - daylight));
		}
	}

	public void setDouble(int parameterIndex, double x) throws SQLException {
		synchronized (con.syncObject) {
			// Infinities are refused. Other values are sent as String.valueOf text, e.g. 1.0E10.
			if (x == Double.POSITIVE_INFINITY || x == Double.NEGATIVE_INFINITY) {
				errInfo = new Object[1];
				errInfo[0] = "Double";
				errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
			}
			if ((con.supportsUnicodeAndCancel)) {
				formNSetParamLengthNValueForI18N(parameterIndex, String.valueOf(x));
			} else {
				formNSetParamLengthNValue(parameterIndex, String.valueOf(x));
			}
		}
	}

	public void setFloat(int parameterIndex, float x) throws SQLException {
		synchronized (con.syncObject) {
			if (x == Float.POSITIVE_INFINITY || x == Float.NEGATIVE_INFINITY) {
				errInfo = new Object[1];
				errInfo[0] = "Float";
				errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
			}
			if ((con.supportsUnicodeAndCancel)) {
				formNSetParamLengthNValueForI18N(parameterIndex, String.valueOf(x));
			} else {
				formNSetParamLengthNValue(parameterIndex, String.valueOf(x));
			}
		}
	}

	/**
	 * Numeric values are sent as their string representation.
	 */
	public void setInt(int parameterIndex, int x) throws SQLException {
		synchronized (con.syncObject) {
			if ((con.supportsUnicodeAndCancel)) {
				formNSetParamLengthNValueForI18N(parameterIndex, String.valueOf(x));
			} else {
				formNSetParamLengthNValue(parameterIndex, String.valueOf(x));
			}
		}
	}

	public void setLong(int parameterIndex, long x) throws SQLException {
		synchronized (con.syncObject) {
			if ((con.supportsUnicodeAndCancel)) {
				formNSetParamLengthNValueForI18N(parameterIndex, String.valueOf(x));
			} else {
				formNSetParamLengthNValue(parameterIndex, String.valueOf(x));
			}
		}
	}

	/*
	 * A NULL parameter is stored as a zero length value.
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			checkIfJDBCTypeIsValid(sqlType);
			// The send methods test for exactly this two-byte, zero-length slot.
			paramData[parameterIndex] = new byte[2];
			paramData[parameterIndex][0] = 0;
			paramData[parameterIndex][1] = 0;
		}
	}

	public void setNull(int paramIndex, int sqlType, String typeName) throws SQLException {
		synchronized (con.syncObject) {
			// Object-like SQL types are refused with 11902. Other types go to the two-argument
			// form, which validates them.
			if (sqlType == Types.JAVA_OBJECT || sqlType == Types.DISTINCT || sqlType == Types.STRUCT || sqlType == Types.REF) {
				// for UI.
				errInfo = new Object[1];
				errInfo[0] = "setNull";
				errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, errInfo);
			} else {
				setNull(paramIndex, sqlType);
			}
		}
	}

	public void setObject(int parameterIndex, Object x) throws SQLException {
		synchronized (con.syncObject) {
			ErrorHandlers.isNull(con, x, "2, Object");
			// Only the simple class name is compared, so dispatch below does not look at the
			// package.
			String applyToString = x.getClass().getName();
			applyToString = applyToString.substring(applyToString.lastIndexOf(".") + 1);
			// check for overflow of Float and Double.
			if (applyToString.equals("Float")) {
				if (((Float) x).floatValue() == Float.POSITIVE_INFINITY || ((Float) x).floatValue() == Float.NEGATIVE_INFINITY) {
					errInfo = new Object[1];
					errInfo[0] = "Float";
					errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
				}
			} else if (applyToString.equals("Double")) {
				if (((Double) x).doubleValue() == Double.POSITIVE_INFINITY || ((Double) x).doubleValue() == Double.NEGATIVE_INFINITY) {
					errInfo = new Object[1];
					errInfo[0] = "Double";
					errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
				}
			}
			if (x instanceof Date) {
				setDate(parameterIndex, (Date) x);
			} else if (applyToString.equals("Time")) {
				setTime(parameterIndex, (Time) x);
			} else if (applyToString.equals("Timestamp")) {
				setTimestamp(parameterIndex, (Timestamp) x);
			} else if (applyToString.equals("String")) {
				setString(parameterIndex, (String) x);
			} else if (applyToString.equals("BigDecimal")) {
				setBigDecimal(parameterIndex, (BigDecimal) x);
			} else if (applyToString.equals("Double") || applyToString.equals("Float") || applyToString.equals("Integer")
					|| applyToString.equals("Short") || applyToString.equals("Byte")) {
				// Integer, Short and Byte also go through setDouble, so 5 is sent as "5.0". Long,
				// Boolean and any other class reach 11700.
				setDouble(parameterIndex, (new Double(x.toString())).doubleValue());
			} else {
				errorHandler(con, errors.PS_INV_OBJECT, null);
			}
		}
	}

	/**
	 * Sets the parameter from an object converted to the given JDBC type.
	 * TINYINT, SMALLINT and INTEGER values are range checked; CHAR and VARCHAR
	 * take any value; NUMERIC and DECIMAL are sent as BigDecimal; FLOAT, REAL
	 * and DOUBLE as double; DATE, TIME and TIMESTAMP are parsed from the
	 * string form of the object.
	 */
	public void setObject(int parameterIndex, Object x, int sqlType) throws SQLException {
		synchronized (con.syncObject) {
			setObject(parameterIndex, x, sqlType, 0);
		}
	}

	public void setObject(int parameterIndex, Object x, int sqlType, int scale) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// A null object becomes NULL whatever sqlType is, after setNull's own type check.
			if (x == null) {
				setNull(parameterIndex, sqlType);
			} else {
				checkIfJDBCTypeIsValid(sqlType);

				// check for overflow of Float and Double.
				String applyToString = x.getClass().getName();
				applyToString = applyToString.substring(applyToString.lastIndexOf(".") + 1);
				if (applyToString.equals("Float")) {
					if (((Float) x).floatValue() == Float.POSITIVE_INFINITY || ((Float) x).floatValue() == Float.NEGATIVE_INFINITY) {
						errInfo = new Object[1];
						errInfo[0] = "Float";
						errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
					}
				} else if (applyToString.equals("Double")) {
					if (((Double) x).doubleValue() == Double.POSITIVE_INFINITY || ((Double) x).doubleValue() == Double.NEGATIVE_INFINITY) {
						errInfo = new Object[1];
						errInfo[0] = "Double";
						errorHandler(con, errors.PS_NUMERIC_OVERFLOW, errInfo);
					}
				}

				try {
					// Every type that passes checkIfJDBCTypeIsValid has a case here.
					switch (sqlType) {
					case Types.TINYINT:
					case Types.INTEGER:
					case Types.SMALLINT: {
						// The value is parsed as a double from its string form and range-checked
						// before intValue truncates it. So 3.9 is accepted as INTEGER and sent as
						// 3, while 128 is rejected for TINYINT. A non-numeric string throws
						// NumberFormatException, an IllegalArgumentException, which the catch
						// below reports as 11703.
						Double doubleValue = new Double(x.toString());
						int intValue = doubleValue.intValue();

						double maxVal = 0;
						double minVal = 0;

						String s = null;

						switch (sqlType) {
						case Types.TINYINT:
							minVal = Byte.MIN_VALUE;
							maxVal = Byte.MAX_VALUE;
							s = "TinyInt";
							break;
						case Types.SMALLINT:
							minVal = Short.MIN_VALUE;
							maxVal = Short.MAX_VALUE;
							s = "SmallInt";
							break;
						case Types.INTEGER:
							minVal = Integer.MIN_VALUE;
							maxVal = Integer.MAX_VALUE;
							s = "Integer";
							break;
						}

						// These conditions check if the x is between maxVal
						// and minVal.
						if ((doubleValue < minVal) || (doubleValue > maxVal)) {
							// for UI.
							errInfo = new Object[3];
							errInfo[0] = new Integer(parameterIndex);
							errInfo[1] = new String(s);
							errInfo[2] = new String(x.toString());
							errorHandler(con, errors.PS_DATA_OUT_OF_RANGE, errInfo);
						} else {
							setInt(parameterIndex, intValue);
						}
						break;
					}
					case Types.NUMERIC:
					case Types.DECIMAL:
						// The value's text is read exactly and then scaled with ROUND_DOWN: 7.89
						// with scale 0 becomes 7, and -7.89 becomes -7.
						setBigDecimal(parameterIndex, (new BigDecimal(x.toString()).setScale(scale, BigDecimal.ROUND_DOWN)));
						break;
					case Types.CHAR:
					case Types.VARCHAR:
						setString(parameterIndex, x.toString());
						break;
					case Types.DATE:
						// The valueOf methods need the JDBC escape forms and throw
						// IllegalArgumentException otherwise, which is reported as 11703 below.
						setDate(parameterIndex, Date.valueOf(x.toString()));
						break;
					case Types.TIME:
						setTime(parameterIndex, Time.valueOf(x.toString()));
						break;
					case Types.TIMESTAMP:
						setTimestamp(parameterIndex, Timestamp.valueOf(x.toString()));
						break;
					case Types.DOUBLE:
					case Types.FLOAT:
					case Types.REAL:
						setDouble(parameterIndex, new Double(x.toString()));
						break;
					case Types.NULL:
						setNull(parameterIndex, sqlType);
						break;
					}
				} catch (IllegalArgumentException iae) {
					String ts = null; // ts = typeString
					switch (sqlType) {
					case Types.NULL:
						ts = "NULL";
						break;
					case Types.CHAR:
						ts = "CHAR";
						break;
					case Types.VARCHAR:
						ts = "VARCHAR";
						break;
					case Types.NUMERIC:
						ts = "NUMERIC";
						break;
					case Types.DECIMAL:
						ts = "DECIMAL";
						break;
					case Types.TINYINT:
						ts = "TINYINT";
						break;
					case Types.SMALLINT:
						ts = "SMALLINT";
						break;
					case Types.INTEGER:
						ts = "INTEGER";
						break;
					case Types.FLOAT:
						ts = "FLOAT";
						break;
					case Types.REAL:
						ts = "REAL";
						break;
					case Types.DOUBLE:
						ts = "DOUBLE";
						break;
					case Types.DATE:
						ts = "DATE";
						break;
					case Types.TIME:
						ts = "TIME";
						break;
					case Types.TIMESTAMP:
						ts = "TIMESTAMP";
						break;
					}
					// for UI.
					errInfo = new Object[1];
					errInfo[0] = ts;
					errorHandler(con, errors.PS_INV_ARG, errInfo);
				}
			}
		}
	}

	private void setParamLengthNValue(int index, int lenOfByteArray, byte[] valArray) {
		UInt longint = null;
		int offset = 2;

		try {
			longint = new U2(lenOfByteArray);
		} catch (OverflowException nse) {
		}

		// Writes the value length as a U2 into the first two bytes of the slot, and the value is
		// copied from byte 2 on. The slot must already hold lenOfByteArray + 2 bytes.
		longint.packIntInBuffer(paramData[index], 0);

		for (int i = 0; i < valArray.length; i++) {
			paramData[index][offset++] = valArray[i];
		}
	}

	public void setRef(int i, Ref x) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(i);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setRef";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setShort(int parameterIndex, short x) throws SQLException {
		synchronized (con.syncObject) {
			setInt(parameterIndex, (int) x);
		}
	}

	/**
	 * It is used to replace "'" with "''".
	 */
	public void setString(int parameterIndex, String str) throws SQLException {

		synchronized (con.syncObject) {
			// there is a null string
			if (str != null) {
				// first convert a' to a''
				// get the indices at which this substring ' occurs
				String newstr = new String();
				int last = 0;
				while (true) {
					// Each quote is doubled and the whole value is wrapped in quotes, so it is
					// sent as an SQL string literal: O'Neil becomes 'O''Neil'. When no quote
					// occurs, last stays 0 and str is used as is.
					int indx = str.indexOf("'", last);
					if (indx == -1) {
						break;
					}
					newstr = newstr + str.substring(last, indx) + "''";
					last = indx + 1;
				}

				if (last > 0) {
					newstr += str.substring(last);
					str = newstr;
				}
				if ((con.supportsUnicodeAndCancel)) {
					formNSetParamLengthNValueForI18N(parameterIndex, "'" + str + "'");
				} else {
					formNSetParamLengthNValue(parameterIndex, "'" + str + "'");
				}
			} else {
				setNull(parameterIndex, Types.CHAR);
			}
		}
	}

	public void setTime(int parameterIndex, Time x) throws SQLException {
		synchronized (con.syncObject) {
			if (x == null) {
				setNull(parameterIndex, Types.TIME);
			} else {
				if ((con.supportsUnicodeAndCancel)) {
					formNSetParamLengthNValueForI18N(parameterIndex, (new StringBuffer("TIME'")).append(x.toString()).append("'").toString());
				} else {
					formNSetParamLengthNValue(parameterIndex, (new StringBuffer("TIME'")).append(x.toString()).append("'").toString());
				}
			}
		}
	}

	/**
	 * Take the local time - the time in the local TimeZone and
	 * subtract the zone offset + daylight savings.
	 */
	public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			long Time = x.getTime();
			// Same shift as setDate with a Calendar; x and cal must not be null.
			int localOffset = cal.get(Calendar.ZONE_OFFSET);
			int daylight = cal.get(Calendar.DST_OFFSET);
			setTime(parameterIndex, new Time(Time - localOffset - daylight));
		}
	}

	public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException {
		synchronized (con.syncObject) {
			// there is a null timestamp
			if (x == null) {
				setNull(parameterIndex, Types.TIMESTAMP);
			} else {
				if ((con.supportsUnicodeAndCancel)) {
					formNSetParamLengthNValueForI18N(parameterIndex, (new StringBuffer("TIMESTAMP'")).append(x.toString()).append("'").toString());
				} else {
					formNSetParamLengthNValue(parameterIndex, (new StringBuffer("TIMESTAMP'")).append(x.toString()).append("'").toString());
				}
			}
		}
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x, Calendar cal) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// 	Take the local time - the time in the local TimeZone and subtract the zone offset + daylight savings.
			long Time = x.getTime();
			// Same shift as setDate with a Calendar; x and cal must not be null.
			int localOffset = cal.get(Calendar.ZONE_OFFSET);
			int daylight = cal.get(Calendar.DST_OFFSET);

			setTimestamp(parameterIndex, new Timestamp(Time - localOffset - daylight));
		}
	}

	public void setUnicodeStream(int parameterIndex, java.io.InputStream x, int length) throws SQLException {
		synchronized (con.syncObject) {
			doCommonChecking(parameterIndex);
			// for UI.
			errInfo = new Object[1];
			errInfo[0] = "setUnicodeStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	/**
	 * Lets the constructor rethrow any caught Throwable unchanged. The unchecked cast to the
	 * inferred T makes the compiler accept a checked type. The RuntimeException return type only
	 * lets callers write "throw rethrow(...)"; the method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable exc) throws T {
		throw (T) exc;
	}

	public ParameterMetaData getParameterMetaData() throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "getParameterMetaData";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
			return null;
		}
	}

	public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setAsciiStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setAsciiStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setBinaryStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setBinaryStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBlob(int parameterIndex, InputStream x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setBlob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setBlob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setCharacterStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setCharacterStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setClob(int parameterIndex, Reader reader) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNCharacterStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNCharacterStream";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNClob(int parameterIndex, Reader reader) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNClob(int parameterIndex, NClob x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNClob";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setNString(int parameterIndex, String name) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setNString";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setRowId(int parameterIndex, RowId x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setRowId";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setSQLXML";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}

	public void setURL(int parameterIndex, URL x) throws SQLException {
		synchronized (con.syncObject) {
			errInfo = new Object[1];
			errInfo[0] = "setURL";
			errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
		}
	}
}
