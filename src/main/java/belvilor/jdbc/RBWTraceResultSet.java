/*
 * Adds call tracing to every result-set operation inherited from RBWResultSet by overriding each
 * one with the same wrapper. The wrapper takes the connection's syncObject monitor, logs an entry
 * record with parameter names and printable values to the connection's traceObj, and delegates to
 * the superclass. It then logs an exit record with a printable form of the result. When the
 * superclass throws SQLException, the wrapper logs an error record and rethrows that same
 * exception, so callers see the inherited behaviour plus a trace. The constructor also installs a
 * tracing metadata object before the column descriptions are read.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import belvilor.utils.TraceClass;

/**
 * Apart from the metadata object chosen in the constructor, every override here adds only logging
 * around the inherited call. Results, cursor movement and row updates all come from RBWResultSet,
 * so changes to data handling belong there rather than here. A new override should follow the same
 * lock, entry, delegate, exit and error order, or its records will not pair up in the trace.
 */
public class RBWTraceResultSet extends RBWResultSet {
	/**
	 * Package-private, so instances are created only from code in belvilor.jdbc. The base
	 * constructor receives every argument except prepStmt, which is stored on this object
	 * afterwards.
	 */
	RBWTraceResultSet(
		BufferedInputStream bfi,
		BufferedOutputStream bfo,
		String urlString,
		int connectionId,
		RBWConnection con,
		boolean prepStmt,
		String sql_cursor,
		int maxRows,
		RBWStatement stmt)
		throws SQLException {
		//call base class constructor

		super(bfi, bfo, urlString, connectionId, con, sql_cursor, maxRows, stmt);
		// Stored before the metadata object is built, so later code reading this.prepStmt sees the
		// same flag that is passed to that object.
		this.prepStmt = prepStmt;
		// Both branches build the same tracing metadata class and differ only in the last boolean,
		// which always equals prepStmt. For example, prepStmt false gives
		// RBWTraceResultSetMetaData(bfi, urlString, this.con, false). this.con is the connection
		// the base constructor stored, not necessarily the con argument itself.
		if (!prepStmt)
			this.rsmd =
				new RBWTraceResultSetMetaData(bfi, urlString, this.con, false);
		else
			this.rsmd =
				new RBWTraceResultSetMetaData(bfi, urlString, this.con, true);
		// Runs last, after rsmd refers to the tracing metadata object, so it sees that object
		// rather than whatever the base constructor left in the field.
		getColumnDescriptionNFillRSMD();
	}

	/**
	 * Traces moving the cursor to an absolute row. The row number is logged on entry and the
	 * boolean result on exit; for example, absolute(5) logs row=5 and then "true" or "false".
	 */
	public boolean absolute(int row) throws SQLException {
		// Declared outside the lock so the value can be returned after the monitor is released.
		// The compiler treats it as definitely assigned because the catch block always rethrows.
		boolean returnValue;
		// Locks the connection's shared syncObject rather than this result set. Traced calls from
		// any object using that monitor are therefore serialized, and one call's entry and exit
		// records are not split by another thread's traced call.
		synchronized (this.con.syncObject) {
			// Names and values are parallel arrays: element i of the second array is the printed
			// value of the parameter named by element i of the first.
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.absolute",
				new String[] { "row" },
				new String[] { String.valueOf(row)});
			// Only SQLException is caught. A runtime exception from the superclass leaves the
			// method with neither an exit nor an error record, so the trace shows just the entry.
			try {
				returnValue = super.absolute(row);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.absolute",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				// The error is recorded before the same exception object is rethrown, so the
				// caller still gets the original message, SQL state and stack trace.
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.absolute",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Void operations pass null as the exit value, so the trace records completion without a
	 * result.
	 */
	public void afterLast() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.afterLast",
				null,
				null);
			try {
				// Java monitors are reentrant. If the base implementation calls back into another
				// overridden method of this object, the nested call takes the lock again without
				// blocking and writes its own entry and exit inside this one.
				super.afterLast();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.afterLast",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.afterLast",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Entry and exit carry no values. A failure to reposition shows up only as an error record
	 * followed by the rethrown exception.
	 */
	public void beforeFirst() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.beforeFirst",
				null,
				null);
			try {
				super.beforeFirst();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.beforeFirst",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.beforeFirst",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Traced like the other void operations. The exit record appears only if the superclass
	 * returns normally, so an entry without an exit marks a failed cancel.
	 */
	public void cancelRowUpdates() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.cancelRowUpdates",
				null,
				null);
			try {
				super.cancelRowUpdates();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.cancelRowUpdates",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.cancelRowUpdates",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Unlike most methods here, this one has no try/catch. If the superclass throws, the
	 * SQLException propagates with no error record and no exit record, leaving only the entry in
	 * the trace.
	 */
	public void clearWarnings() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.clearWarnings",
				null,
				null);
			super.clearWarnings();
			TraceClass.logExitPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.clearWarnings",
				null);
		}
	}

	/**
	 * The monitor is held for the whole close, including both trace writes, so no other traced
	 * call synchronizing on the same object runs while the close is in progress.
	 */
	public void close() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.close",
				null,
				null);
			try {
				super.close();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.close",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.close",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * A deletion that the superclass rejects is logged through logError and rethrown unchanged. A
	 * successful one writes an exit record with a null value.
	 */
	public void deleteRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.deleteRow",
				null,
				null);
			try {
				super.deleteRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.deleteRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.deleteRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The column name is logged exactly as given, and the resolved index on exit. For example, a
	 * name found in the first column logs "1", following the 1-based column numbering of JDBC.
	 */
	public int findColumn(String columnName) throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.findColumn",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.findColumn(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.findColumn",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.findColumn",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The boolean result goes to the exit record through String.valueOf, so the trace shows "true"
	 * when the cursor landed on a row.
	 */
	public boolean first() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.first",
				null,
				null);
			try {
				returnValue = super.first();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.first",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.first",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * On success the exit record holds the fixed text "Array" whatever was returned, even null.
	 * The named-column overload logs the runtime class name instead.
	 */
	public Array getArray(int columnIndex) throws SQLException {
		Array returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getArray",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getArray(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getArray",
					"Array");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getArray",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the runtime class name of the returned Array, or "null". The conditional
	 * keeps getClass from being called on a null reference inside the try, where the resulting
	 * NullPointerException would not be caught.
	 */
	public Array getArray(String colName) throws SQLException {
		Array returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getArray",
				new String[] { "columnName" },
				new String[] { colName });
			try {
				returnValue = super.getArray(colName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getArray",
					returnValue == null ? "null" : returnValue.getClass().getName());
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getArray",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * String.valueOf on the stream uses its toString and reads no bytes, so the caller receives
	 * the stream with nothing consumed by the trace. A null stream is logged as "null".
	 */
	public InputStream getAsciiStream(int columnIndex) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getAsciiStream",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getAsciiStream(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getAsciiStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getAsciiStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same as the index overload, except that the entry record names the column. The name is
	 * logged as passed, including null.
	 */
	public InputStream getAsciiStream(String column) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getAsciiStream",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getAsciiStream(column);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getAsciiStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getAsciiStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record shows intValue() of the result, so any fraction is dropped: 12.75 logs "12"
	 * and -3.9 logs "-3". A value beyond int range keeps only its low 32 bits, so 4294967297 logs
	 * "1". The caller still receives the full BigDecimal.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
		BigDecimal returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBigDecimal",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getBigDecimal(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					returnValue == null ? "null" : String.valueOf(returnValue.intValue()));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Both index and scale are logged on entry. The exit record uses the full string form of the
	 * result, so 12.75 appears as "12.75", unlike in the one-argument overload.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
		throws SQLException {
		BigDecimal returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBigDecimal",
				new String[] { "columnIndex", "scale" },
				new String[] {
					String.valueOf(columnIndex),
					String.valueOf(scale)});
			try {
				returnValue = super.getBigDecimal(columnIndex, scale);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Mirrors the index-and-scale overload, with the column name logged in place of the index.
	 * String.valueOf turns a null result into "null".
	 */
	public BigDecimal getBigDecimal(String column, int scale)
		throws SQLException {
		BigDecimal returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBigDecimal",
				new String[] { "columnName", "scale" },
				new String[] { column, String.valueOf(scale)});
			try {
				returnValue = super.getBigDecimal(column, scale);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBigDecimal",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * As with the ASCII stream, only the stream object's toString reaches the trace. No binary
	 * content is read or copied here.
	 */
	public InputStream getBinaryStream(int columnIndex) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBinaryStream",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getBinaryStream(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBinaryStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBinaryStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The column name is logged as given. The returned stream passes to the caller untouched after
	 * its toString is logged.
	 */
	public InputStream getBinaryStream(String columnName) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBinaryStream",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getBinaryStream(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBinaryStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBinaryStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is always the literal "Blob", even when the superclass returns null. Use the
	 * named-column overload's trace to see the actual class.
	 */
	public Blob getBlob(int columnIndex) throws SQLException {
		Blob returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBlob",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getBlob(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBlob",
					"Blob");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBlob",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Logs the returned Blob's class name, or "null" when there is none, without reading any of
	 * its content.
	 */
	public Blob getBlob(String columnName) throws SQLException {
		Blob returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBlob",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getBlob(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBlob",
					returnValue == null ? "null" : returnValue.getClass().getName());
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBlob",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Because the result is a primitive, the exit record cannot show "null". A SQL NULL can be
	 * told apart only through wasNull, which is traced as a separate call.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBoolean",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getBoolean(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBoolean",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBoolean",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The name-based form behaves like the index form. The logged result is "true" or "false".
	 */
	public boolean getBoolean(String column) throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBoolean",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getBoolean(column);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getBoolean",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBoolean",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Byte results are logged as signed decimals through String.valueOf. For example, a byte with
	 * all bits set logs as "-1".
	 */
	public byte getByte(int columnIndex) throws SQLException {
		byte returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getByte",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getByte(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getByte",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getByte",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same signed-decimal logging as the index overload, with the column name on entry.
	 */
	public byte getByte(String columnName) throws SQLException {
		byte returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getByte",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getByte(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getByte",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getByte",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the class name of the array ("[B" for byte[]) or "null", never its
	 * contents, so binary column data does not reach the trace.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException {
		byte[] returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBytes",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getBytes(columnIndex);
				// The null check comes first because calling getClass on a null array would throw
				// a NullPointerException inside the try, which the SQLException handler does not
				// catch.
				if (returnValue != null)
					TraceClass.logExitPoint(
						((RBWConnection) con).traceObj,
						"ResultSet.getBytes",
						returnValue.getClass().getName());
				else
					TraceClass.logExitPoint(
						((RBWConnection) con).traceObj,
						"ResultSet.getBytes",
						"null");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBytes",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same null-guarded class-name logging as the index overload, with the column name logged on
	 * entry.
	 */
	public byte[] getBytes(String column) throws SQLException {
		byte[] returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getBytes",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getBytes(column);
				if (returnValue != null)
					TraceClass.logExitPoint(
						((RBWConnection) con).traceObj,
						"ResultSet.getBytes",
						returnValue.getClass().getName());
				else
					TraceClass.logExitPoint(
						((RBWConnection) con).traceObj,
						"ResultSet.getBytes",
						"null");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getBytes",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the fixed text "java.io.reader" regardless of the result, including null.
	 * Nothing is read from the Reader.
	 */
	public Reader getCharacterStream(int columnIndex) throws SQLException {
		Reader returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getCharacterStream",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getCharacterStream(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getCharacterStream",
					"java.io.reader");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getCharacterStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the fixed text "reader object", a different label from the index
	 * overload. The Reader itself is returned unread.
	 */
	public Reader getCharacterStream(String columnName) throws SQLException {
		Reader returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getCharacterStream",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getCharacterStream(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getCharacterStream",
					"reader object");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getCharacterStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the fixed text "Clob" whether or not a Clob was returned.
	 */
	public Clob getClob(int columnIndex) throws SQLException {
		Clob returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getClob",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getClob(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getClob",
					"Clob");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getClob",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Logs the returned Clob's class name, or "null", through the same null guard used for the
	 * other large-object getters.
	 */
	public Clob getClob(String columnName) throws SQLException {
		Clob returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getClob",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getClob(columnName);
				TraceClass
					.logExitPoint(
						((RBWConnection) con).traceObj,
						"ResultSet.getClob",
						returnValue == null ? "null" : returnValue.getClass().getName());
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getClob",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The concurrency mode is logged as its int constant from java.sql.ResultSet. For example,
	 * CONCUR_READ_ONLY appears as "1007".
	 */
	public int getConcurrency() throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getConcurrency",
				null,
				null);
			try {
				returnValue = super.getConcurrency();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getConcurrency",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getConcurrency",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The cursor name goes to the exit record as-is, including null. No String.valueOf conversion
	 * is applied here, unlike most getters.
	 */
	public String getCursorName() throws SQLException {
		String returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getCursorName",
				null,
				null);
			try {
				returnValue = super.getCursorName();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getCursorName",
					returnValue);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getCursorName",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Date's toString gives the exit text, for example "2020-01-31"; a SQL NULL gives "null".
	 */
	public Date getDate(int columnIndex) throws SQLException {
		Date returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDate",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getDate(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Calendar is never printed: the entry record carries the placeholder "calendarObject" in
	 * its value slot, so the time zone used is not visible in the trace.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException {
		Date returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDate",
				new String[] { "columnIndex", "cal" },
				new String[] {
					String.valueOf(columnIndex),
					"calendarObject" });
			try {
				returnValue = super.getDate(columnIndex, cal);
				// The result goes through String.valueOf, so a NULL value is logged as "null".
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Name-based form of the one-argument date getter. Both the column name and the resulting date
	 * text are logged.
	 */
	public Date getDate(String column) throws SQLException {
		Date returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDate",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getDate(column);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Calendar appears only as the placeholder "calendarObject". The column name and the
	 * resulting date are logged in full.
	 */
	public Date getDate(String column, Calendar cal) throws SQLException {
		Date returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDate",
				new String[] { "columnName", "cal" },
				new String[] { column, "calendarObject" });
			try {
				returnValue = super.getDate(column, cal);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDate",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * A primitive double cannot carry null, so the exit record always holds a number, for example
	 * "3.5" or "NaN". A SQL NULL is distinguished only through wasNull.
	 */
	public double getDouble(int columnIndex) throws SQLException {
		double returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDouble",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getDouble(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDouble",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDouble",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same numeric logging as the index form, with the column name on entry.
	 */
	public double getDouble(String columnName) throws SQLException {
		double returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getDouble",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getDouble(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getDouble",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getDouble",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The direction is logged as its int constant from java.sql.ResultSet. For example,
	 * FETCH_FORWARD appears as "1000".
	 */
	public int getFetchDirection() throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getFetchDirection",
				null,
				null);
			try {
				returnValue = super.getFetchDirection();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getFetchDirection",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getFetchDirection",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The fetch size reported by the superclass is logged as a plain number.
	 */
	public int getFetchSize() throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getFetchSize",
				null,
				null);
			try {
				returnValue = super.getFetchSize();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getFetchSize",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getFetchSize",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Float results are logged with Float's shortest decimal form, so 0.1f appears as "0.1" rather
	 * than its widened double digits.
	 */
	public float getFloat(int columnIndex) throws SQLException {
		float returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getFloat",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getFloat(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getFloat",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getFloat",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same as the index overload, keyed by column name.
	 */
	public float getFloat(String column) throws SQLException {
		float returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getFloat",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getFloat(column);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getFloat",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getFloat",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The int result goes to the trace unchanged. A zero here may be a real zero or a SQL NULL, so
	 * wasNull is needed to tell them apart.
	 */
	public int getInt(int columnIndex) throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getInt",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getInt(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getInt",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getInt",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Name-based int getter with the same logging as the index form.
	 */
	public int getInt(String columnName) throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getInt",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getInt(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getInt",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getInt",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Long results are logged in full, for example "9223372036854775807", since
	 * String.valueOf(long) does no truncation.
	 */
	public long getLong(int columnIndex) throws SQLException {
		long returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getLong",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getLong(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getLong",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getLong",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same as the index overload, with the column name on entry.
	 */
	public long getLong(String columnName) throws SQLException {
		long returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getLong",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getLong(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getLong",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getLong",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Only the metadata object's toString text reaches the trace. The object returned is whatever
	 * the superclass supplies.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		ResultSetMetaData returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getMetaData",
				null,
				null);
			try {
				returnValue = super.getMetaData();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getMetaData",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getMetaData",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * String.valueOf calls toString on the returned value, so the trace shows the column value
	 * itself; for example, an Integer 42 logs "42".
	 */
	public Object getObject(int columnIndex) throws SQLException {
		Object returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getObject",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getObject(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The type map is logged only as the word "map" and the result only as the fixed text
	 * "Object", so neither the mappings nor the value appear in the trace.
	 */
	public Object getObject(int columnIndex, Map map) throws SQLException {
		Object returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getObject",
				new String[] { "columnIndex", "map" },
				new String[] { String.valueOf(columnIndex), "map" });
			try {
				returnValue = super.getObject(columnIndex, map);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					"Object");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Unlike the map-taking overload, this form logs the value's toString, so column contents
	 * appear in the trace.
	 */
	public Object getObject(String columnName) throws SQLException {
		Object returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getObject",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getObject(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The map is logged as the word "map" and the result by its runtime class name, or "null" when
	 * the value is absent.
	 */
	public Object getObject(String columnName, Map map) throws SQLException {
		Object returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getObject",
				new String[] { "columnName", "map" },
				new String[] { columnName, "map" });
			try {
				returnValue = super.getObject(columnName, map);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					returnValue == null ? "null" : returnValue.getClass().getName());
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getObject",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is always the fixed text "Ref", whatever the superclass returns.
	 */
	public Ref getRef(int columnIndex) throws SQLException {
		Ref returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getRef",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getRef(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getRef",
					"Ref");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getRef",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Logs the returned Ref's class name, or "null", using the same guard as the other class-name
	 * exits.
	 */
	public Ref getRef(String columnName) throws SQLException {
		Ref returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getRef",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getRef(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getRef",
					returnValue == null ? "null" : returnValue.getClass().getName());
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getRef",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The current row number is logged exactly as the superclass returns it.
	 */
	public int getRow() throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getRow",
				null,
				null);
			try {
				returnValue = super.getRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getRow",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getRow",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Short results are logged as signed decimals through String.valueOf.
	 */
	public short getShort(int columnIndex) throws SQLException {
		short returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getShort",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getShort(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getShort",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getShort",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same as the index overload, keyed by column name.
	 */
	public short getShort(String columnName) throws SQLException {
		short returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getShort",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getShort(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getShort",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getShort",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The exit record is the fixed text "Statement", so the trace does not show which statement
	 * object produced this result set.
	 */
	public Statement getStatement() throws SQLException {
		Statement returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getStatement",
				null,
				null);
			try {
				returnValue = super.getStatement();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getStatement",
					"Statement");
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getStatement",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The string is passed to the exit record directly, so a SQL NULL reaches logExitPoint as a
	 * null reference rather than as the text "null".
	 */
	public String getString(int columnIndex) throws SQLException {
		String returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getString",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getString(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getString",
					returnValue);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getString",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The column name goes into the entry record's value slot unchanged. As in the index form, the
	 * result string is passed on directly, null included.
	 */
	public String getString(String columnName) throws SQLException {
		String returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getString",
				new String[] { "columnIndex" },
				new String[] { columnName });
			try {
				returnValue = super.getString(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getString",
					returnValue);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getString",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Time's toString gives the exit text, for example "13:45:00"; a SQL NULL gives "null".
	 */
	public Time getTime(int columnIndex) throws SQLException {
		Time returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTime",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getTime(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Calendar appears only as the placeholder "calendarObject". Index and result are logged
	 * in full.
	 */
	public Time getTime(int columnIndex, Calendar cal) throws SQLException {
		Time returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTime",
				new String[] { "columnIndex", "cal" },
				new String[] {
					String.valueOf(columnIndex),
					"calendarObject" });
			try {
				returnValue = super.getTime(columnIndex, cal);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Name-based form of the one-argument time getter, with both the name and the resulting time
	 * text logged.
	 */
	public Time getTime(String column) throws SQLException {
		Time returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTime",
				new String[] { "columnName" },
				new String[] { column });
			try {
				returnValue = super.getTime(column);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Here the Calendar's placeholder in the entry record is the word "cal", not "calendarObject"
	 * as in the index overload.
	 */
	public Time getTime(String column, Calendar cal) throws SQLException {
		Time returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTime",
				new String[] { "columnName", "cal" },
				new String[] { column, "cal" });
			try {
				returnValue = super.getTime(column, cal);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTime",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The Timestamp's toString includes fractional seconds, for example "2020-01-31 13:45:00.0".
	 */
	public Timestamp getTimestamp(int columnIndex) throws SQLException {
		Timestamp returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTimestamp",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getTimestamp(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The entry record is written under "ResultSet.getTimeStamp", while the exit and error records
	 * use "ResultSet.getTimestamp". Anything matching trace lines by method name must allow for
	 * both spellings.
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
		throws SQLException {
		Timestamp returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTimeStamp",
				new String[] { "columnIndex", "cal" },
				new String[] {
					String.valueOf(columnIndex),
					"calendarObject" });
			try {
				returnValue = super.getTimestamp(columnIndex, cal);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Name-based timestamp getter. The result is logged with the same toString format as the index
	 * form.
	 */
	public Timestamp getTimestamp(String columnName) throws SQLException {
		Timestamp returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTimestamp",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getTimestamp(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * As with the index-and-Calendar overload, the entry is written under
	 * "ResultSet.getTimeStamp". The Calendar is logged as the word "cal".
	 */
	public Timestamp getTimestamp(String columnName, Calendar cal)
		throws SQLException {
		Timestamp returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getTimeStamp",
				new String[] { "columnName", "cal" },
				new String[] { columnName, "cal" });
			try {
				returnValue = super.getTimestamp(columnName, cal);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getTimestamp",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The result-set type is logged as its int constant. For example, TYPE_FORWARD_ONLY appears as
	 * "1003".
	 */
	public int getType() throws SQLException {
		int returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getType",
				null,
				null);
			try {
				returnValue = super.getType();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getType",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getType",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Only the stream's toString is logged; nothing is read from it before the caller receives it.
	 */
	public InputStream getUnicodeStream(int columnIndex) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getUnicodeStream",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				returnValue = super.getUnicodeStream(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getUnicodeStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getUnicodeStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Same as the index overload, with the column name on entry.
	 */
	public InputStream getUnicodeStream(String columnName) throws SQLException {
		InputStream returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getUnicodeStream",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				returnValue = super.getUnicodeStream(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.getUnicodeStream",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.getUnicodeStream",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * There is no try/catch here: an SQLException from the superclass escapes with only the entry
	 * recorded. When warnings exist, the whole chain goes to logWarnings before the exit record,
	 * whose text is the first warning's toString.
	 */
	public SQLWarning getWarnings() throws SQLException {
		SQLWarning returnValue = null;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getWarnings",
				null,
				null);
			returnValue = super.getWarnings();
			// The check skips logWarnings when there are no warnings, so the trace then shows just
			// the exit value "null".
			if (returnValue != null)
				TraceClass.logWarnings(
					((RBWConnection) con).traceObj,
					returnValue);
			TraceClass.logExitPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.getWarnings",
				String.valueOf(returnValue));
		}
		return returnValue;
	}

	/**
	 * The row is inserted by the superclass. A rejection is traced through logError and rethrown.
	 */
	public void insertRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.insertRow",
				null,
				null);
			try {
				super.insertRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.insertRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.insertRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The exit value is "true" only when the superclass reports the cursor past the last row.
	 */
	public boolean isAfterLast() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.isAfterLast",
				null,
				null);
			try {
				returnValue = super.isAfterLast();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.isAfterLast",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.isAfterLast",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * The boolean from the superclass is logged unchanged, so the trace shows the cursor state as
	 * the caller sees it.
	 */
	public boolean isBeforeFirst() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.isBeforeFirst",
				null,
				null);
			try {
				returnValue = super.isBeforeFirst();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.isBeforeFirst",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.isBeforeFirst",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Uses retval-style logging identical to the other boolean position checks: String.valueOf of
	 * the result on exit.
	 */
	public boolean isFirst() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.isFirst",
				null,
				null);
			try {
				returnValue = super.isFirst();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.isFirst",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.isFirst",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Named retval rather than returnValue, but handled the same way: assigned in the try and
	 * returned after the lock is released.
	 */
	public boolean isLast() throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.isLast",
				null,
				null);
			try {
				retval = super.isLast();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.isLast",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.isLast",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * A "false" exit record here means the superclass found no row to move to.
	 */
	public boolean last() throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.last",
				null,
				null);
			try {
				retval = super.last();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.last",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.last",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * Void cursor move with no parameters, so both the entry and exit records carry no values.
	 */
	public void moveToCurrentRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.moveToCurrentRow",
				null,
				null);
			try {
				super.moveToCurrentRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.moveToCurrentRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.moveToCurrentRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The exit record appears only if the superclass accepts the move; otherwise an error record
	 * follows the entry.
	 */
	public void moveToInsertRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.moveToInsertRow",
				null,
				null);
			try {
				super.moveToInsertRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.moveToInsertRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.moveToInsertRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Each call writes an entry and an exit record, so iterating over n rows yields n+1 pairs, the
	 * last of them ending in "false".
	 */
	public boolean next() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.next",
				null,
				null);
			try {
				returnValue = super.next();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.next",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.next",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Logged like next, with the boolean result telling whether the cursor landed on a row.
	 */
	public boolean previous() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.previous",
				null,
				null);
			try {
				returnValue = super.previous();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.previous",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.previous",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}

	/**
	 * Re-reading the row is entirely the superclass's work; this override only brackets it with
	 * trace records.
	 */
	public void refreshRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.refreshRow",
				null,
				null);
			try {
				super.refreshRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.refreshRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.refreshRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The offset is logged under the name "rows". For example, relative(-2) logs rows=-2 followed
	 * by the boolean result.
	 */
	public boolean relative(int row) throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.relative",
				new String[] { "rows" },
				new String[] { String.valueOf(row)});
			try {
				retval = super.relative(row);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.relative",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.relative",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * The boolean result is logged as returned by the superclass.
	 */
	public boolean rowDeleted() throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.rowDeleted",
				null,
				null);
			try {
				retval = super.rowDeleted();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.rowDeleted",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.rowDeleted",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * Same boolean logging as rowDeleted, for inserted rows.
	 */
	public boolean rowInserted() throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.rowInserted",
				null,
				null);
			try {
				retval = super.rowInserted();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.rowInserted",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.rowInserted",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * Same boolean logging as rowDeleted, for updated rows.
	 */
	public boolean rowUpdated() throws SQLException {
		boolean retval;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.rowUpdated",
				null,
				null);
			try {
				retval = super.rowUpdated();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.rowUpdated",
					String.valueOf(retval));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.rowUpdated",
					sqle);
				throw sqle;
			}
		}
		return retval;
	}

	/**
	 * The entry record carries no parameters. The requested direction appears only in the exit
	 * record, and only when the superclass accepts it, because a thrown SQLException skips the
	 * exit.
	 */
	public void setFetchDirection(int directionn) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.setFetchDirection",
				null,
				null);
			try {
				super.setFetchDirection(directionn);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.setFetchDirection",
					String.valueOf(directionn));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.setFetchDirection",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Neither the entry nor the exit record includes the requested size, so the trace shows only
	 * that the call happened and whether it failed.
	 */
	public void setFetchSize(int row) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.setFetchSize",
				null,
				null);
			try {
				super.setFetchSize(row);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.setFetchSize",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.setFetchSize",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The stream is logged only as the word "InputStream" and the length as a number. The tracing
	 * code reads nothing, so the superclass receives the stream at its starting position.
	 */
	public void updateAsciiStream(
		int columnIndex,
		InputStream x,
		int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateAsciiStream",
				new String[] { "columnIndex", "x", "length" },
				new String[] {
					String.valueOf(columnIndex),
					"InputStream",
					String.valueOf(length)});
			try {
				super.updateAsciiStream(columnIndex, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateAsciiStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateAsciiStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Name-based form. The column name is logged as given alongside the same stream placeholder
	 * and length.
	 */
	public void updateAsciiStream(String column, InputStream x, int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateAsciiStream",
				new String[] { "columnName", "x", "length" },
				new String[] { column, "InputStream", String.valueOf(length)});
			try {
				super.updateAsciiStream(column, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateAsciiStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateAsciiStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The full string form of x is logged, so 12.75 appears as "12.75" and a null value as "null",
	 * unlike the intValue form used on the getBigDecimal exit.
	 */
	public void updateBigDecimal(int columnIndex, BigDecimal x)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateBigDecimal",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateBigDecimal(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBigDecimal",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBigDecimal",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The binary stream is represented by the word "InputStream", and no bytes are consumed for
	 * the trace.
	 */
	public void updateBinaryStream(
		int columnIndex,
		InputStream x,
		int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateBinaryStream",
				new String[] { "columnIndex", "x", "length" },
				new String[] {
					String.valueOf(columnIndex),
					"InputStream",
					String.valueOf(length)});
			try {
				super.updateBinaryStream(columnIndex, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBinaryStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBinaryStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Same placeholder logging as the index overload, with the column name instead of the index.
	 */
	public void updateBinaryStream(String column, InputStream x, int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateBinaryStream",
				new String[] { "columnName", "x", "length" },
				new String[] { column, "InputStream", String.valueOf(length)});
			try {
				super.updateBinaryStream(column, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBinaryStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBinaryStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The boolean argument is logged as "true" or "false" before the superclass applies it.
	 */
	public void updateBoolean(int columnIndex, boolean x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateBoolean",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateBoolean(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBoolean",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBoolean",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The byte is logged as a signed decimal, so a byte with all bits set appears as "-1".
	 */
	public void updateByte(int columnIndex, byte x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateByte",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateByte(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateByte",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateByte",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The bytes are decoded with the platform default charset for the entry record; for example,
	 * {72, 105} logs as "Hi". Arbitrary binary data may show up as replacement characters in the
	 * trace.
	 */
	public void updateBytes(int columnIndex, byte[] x) throws SQLException {
		synchronized (this.con.syncObject) {
			// new String(x) builds a separate string only for the trace, and x itself is what the
			// superclass receives. A null array is logged as "null" instead of reaching the String
			// constructor, which would throw a NullPointerException.
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateBytes",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), x == null ? "null" : new String(x)});
			try {
				super.updateBytes(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBytes",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateBytes",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The Reader is logged as the placeholder "readerObj"; it is passed on without being read.
	 */
	public void updateCharacterStream(
		int columnIndex,
		Reader x,
		int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateCharacterStream",
				new String[] { "columnIndex", "x", "length" },
				new String[] {
					String.valueOf(columnIndex),
					"readerObj",
					String.valueOf(length)});
			try {
				super.updateCharacterStream(columnIndex, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateCharacterStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateCharacterStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Name-based form with the same "readerObj" placeholder and the length logged as a number.
	 */
	public void updateCharacterStream(String column, Reader x, int length)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateCharacterStream",
				new String[] { "columnName", "x", "length" },
				new String[] { column, "readerObj", String.valueOf(length)});
			try {
				super.updateCharacterStream(column, x, length);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateCharacterStream",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateCharacterStream",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The date is logged through String.valueOf, so a null argument appears as "null".
	 */
	public void updateDate(int columnIndex, Date x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateDate",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateDate(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateDate",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateDate",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The double is logged with Double's shortest decimal form, for example "2.5".
	 */
	public void updateDouble(int columnIndex, double x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateDouble",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateDouble(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateDouble",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateDouble",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Float values are logged through String.valueOf(float) before being handed to the superclass.
	 */
	public void updateFloat(int columnIndex, float x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateFloat",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateFloat(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateFloat",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateFloat",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Both the index and the new int value appear in the entry record.
	 */
	public void updateInt(int columnIndex, int x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateInt",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateInt(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateInt",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateInt",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The column name passes through String.valueOf, so a null name is logged as "null" rather
	 * than as a null reference.
	 */
	public void updateInt(String column, int x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateInt",
				new String[] { "columnName", "x" },
				new String[] { String.valueOf(column), String.valueOf(x)});
			try {
				super.updateInt(column, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateInt",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateInt",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The long value is logged in full before delegation.
	 */
	public void updateLong(int columnIndex, long x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateLong",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateLong(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateLong",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateLong",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Only the column index is logged, since the value being set is implied by the method name.
	 */
	public void updateNull(int columnIndex) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateNull",
				new String[] { "columnIndex" },
				new String[] { String.valueOf(columnIndex)});
			try {
				super.updateNull(columnIndex);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateNull",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateNull",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The column name is logged as given, including null.
	 */
	public void updateNull(String columnName) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateNull",
				new String[] { "columnName" },
				new String[] { columnName });
			try {
				super.updateNull(columnName);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateNull",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateNull",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The object is logged as the literal "x", so its value never reaches the trace.
	 */
	public void updateObject(int columnIndex, Object x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateObject",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), "x" });
			try {
				super.updateObject(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The scale is logged as a number, but the object again appears only as the literal "x".
	 */
	public void updateObject(int columnIndex, Object x, int scale)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateObject",
				new String[] { "columnIndex", "x", "scale" },
				new String[] {
					String.valueOf(columnIndex),
					"x",
					String.valueOf(scale)});
			try {
				super.updateObject(columnIndex, x, scale);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Name-based form. The column name is logged, and the value is hidden behind the literal "x".
	 */
	public void updateObject(String columnName, Object x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateObject",
				new String[] { "columnName", "x" },
				new String[] { columnName, "x" });
			try {
				super.updateObject(columnName, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Logs the column name and scale. The value stays hidden as "x", like in the other
	 * updateObject overloads.
	 */
	public void updateObject(String columnName, Object x, int scale)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateObject",
				new String[] { "columnName", "x", "scale" },
				new String[] { columnName, "x", String.valueOf(scale)});
			try {
				super.updateObject(columnName, x, scale);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateObject",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Pushing the changed row is done by the superclass. A failure is recorded through logError
	 * and rethrown.
	 */
	public void updateRow() throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateRow",
				null,
				null);
			try {
				super.updateRow();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateRow",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateRow",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The short value is logged as a signed decimal.
	 */
	public void updateShort(int columnIndex, short x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateShort",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateShort(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateShort",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateShort",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The new string is put into the entry record directly, so a null value reaches logEntryPoint
	 * as a null reference.
	 */
	public void updateString(int columnIndex, String x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateString",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), x });
			try {
				super.updateString(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateString",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateString",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The time is logged with its toString, or as "null" for a null argument.
	 */
	public void updateTime(int columnIndex, Time x) throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateTime",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateTime(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTime",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTime",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The timestamp's toString, including fractional seconds, is logged before delegation.
	 */
	public void updateTimestamp(int columnIndex, Timestamp x)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateTimestamp",
				new String[] { "columnIndex", "x" },
				new String[] { String.valueOf(columnIndex), String.valueOf(x)});
			try {
				super.updateTimestamp(columnIndex, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTimestamp",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTimestamp",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Name-based form. Both the column name and the timestamp text appear in the entry record.
	 */
	public void updateTimestamp(String columnName, Timestamp x)
		throws SQLException {
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.updateTimestamp",
				new String[] { "columnName", "x" },
				new String[] { columnName, String.valueOf(x)});
			try {
				super.updateTimestamp(columnName, x);
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTimestamp",
					null);
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.updateTimestamp",
					sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The lock is released between a getter and this call, so another thread using this same
	 * result set could run a traced call in between. Callers that need the pair to match must
	 * synchronize around both calls themselves.
	 */
	public boolean wasNull() throws SQLException {
		boolean returnValue;
		synchronized (this.con.syncObject) {
			TraceClass.logEntryPoint(
				((RBWConnection) con).traceObj,
				"ResultSet.wasNull",
				null,
				null);
			try {
				returnValue = super.wasNull();
				TraceClass.logExitPoint(
					((RBWConnection) con).traceObj,
					"ResultSet.wasNull",
					String.valueOf(returnValue));
			} catch (SQLException sqle) {
				TraceClass.logError(
					((RBWConnection) con).traceObj,
					"ResultSet.wasNull",
					sqle);
				throw sqle;
			}
		}
		return returnValue;
	}
}
