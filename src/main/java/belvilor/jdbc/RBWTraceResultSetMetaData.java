/*
 * Adds call tracing around the inherited result-set metadata lookups. Each public getter takes the
 * lock `con.syncObject` and logs an entry naming the method and its `column` argument. It then
 * asks the parent class for the value and logs the result as a string before returning it. If the
 * parent throws an `SQLException`, the getter logs it and rethrows the same object. The
 * package-private `getWarnings` works without the lock and logs internal entry and exit records,
 * plus the warning chain when one is present.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.sql.SQLException;
import java.sql.SQLWarning;

import belvilor.utils.TraceClass;

/**
 * Inherits all metadata state from `RBWResultSetMetaData`, including `con` and `warnings`; every
 * override delegates to `super`, so it returns exactly what the parent returns.
 */
public class RBWTraceResultSetMetaData extends RBWResultSetMetaData {
	/**
	 * Hands the stream, URL string, connection and prepared-statement flag to the parent
	 * constructor unchanged; nothing is traced while the object is built.
	 */
	RBWTraceResultSetMetaData(
		BufferedInputStream in_,
		String urlString_,
		RBWConnection con_,
		boolean isPrepStmt_)
		throws SQLException
	{
		super(in_, urlString_, con_, isPrepStmt_);
	}

	public String getCatalogName(int column)
		throws SQLException
	{
		// Holding `con.syncObject` for the whole call keeps the entry log, the parent lookup and
		// the exit log of one call from interleaving with any other code that locks the same
		// object.
		synchronized(con.syncObject) {
			String ret = null;
			try {
				// Here the entry log sits inside the try block, while the other getters log entry
				// before it, so a failure during entry logging reaches this catch only in this
				// method.
				TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getCatalogName",
					new String[] {"column"},
					new String[] {"" + column});
				// The parent's `String` is passed to the exit log as is, with no conversion, and
				// may be `null`.
				ret = super.getCatalogName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getCatalogName", ret);
				return ret;
			} catch (  SQLException e) {
				// Logging comes before the rethrow, so the trace records the failure even when the
				// caller swallows the exception.
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getCatalogName", e);
				// Rethrows the same exception object, so callers see the parent's message, SQL
				// state and error code unchanged.
				throw e;
			}
		}
	}

	public String getColumnClassName(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			// The entry log runs before the try, so only the parent call and the exit log are
			// covered by the error logging below.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnClassName",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// A class name of `null` from the parent is returned and logged without a
				// substitute value.
				ret =  super.getColumnClassName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnClassName", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnClassName", e);
				throw e;
			}
		}
	}

	public int getColumnCount()
		throws SQLException
	{
		synchronized(con.syncObject) {
			// Passing `null` for both name and value arrays records a call with no arguments; the
			// two arrays elsewhere always have matching lengths of one.
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnCount", null, null);
			try {
				// The count comes straight from the parent; valid `column` arguments for the other
				// getters are expected to fall within it.
				int ret = super.getColumnCount();
				// An `int` result is turned into text by string concatenation, so a count of 5 is
				// logged as "5".
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnCount", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnCount", e);
				throw e;
			}
		}
	}

	public int getColumnDisplaySize(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			// The `column` index becomes text in the same way, so column 3 is recorded as the
			// value "3" under the name "column".
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnDisplaySize",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// An `SQLException` from this call, such as one the parent raises for an index it
				// rejects, goes to the catch below.
				int ret = super.getColumnDisplaySize(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnDisplaySize", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnDisplaySize", e);
				throw e;
			}
		}
	}

	public String getColumnLabel(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnLabel",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// The label may differ from the name returned by `getColumnName`; each is fetched
				// and traced separately.
				ret =  super.getColumnLabel(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnLabel", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnLabel", e);
				throw e;
			}
		}
	}

	public String getColumnName(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnName",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// The trace tag names the standard interface method rather than this class, so
				// these records look the same as untraced calls would.
				ret =  super.getColumnName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnName", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnName", e);
				throw e;
			}
		}
	}

	public int getColumnType(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnType",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// The type code is logged as its decimal number, for example -5 becomes "-5", not
				// as a type name.
				int ret = super.getColumnType(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnType", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnType", e);
				throw e;
			}
		}
	}

	public String getColumnTypeName(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getColumnTypeName",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// For a readable type in the trace, this method's result can be compared with the
				// number logged by `getColumnType`.
				ret =  super.getColumnTypeName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnTypeName", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getColumnTypeName", e);
				throw e;
			}
		}
	}

	public int getPrecision(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getPrecision",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// Precision and scale in the next method are logged as plain decimal numbers.
				int ret = super.getPrecision(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getPrecision", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getPrecision", e);
				throw e;
			}
		}
	}

	public int getScale(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getScale", new String[] {"column"},
				new String[] {"" + column});
			try {
				// A scale of 0 is logged as "0" like any other value.
				int ret = super.getScale(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getScale", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getScale", e);
				throw e;
			}
		}
	}

	public String getSchemaName(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getSchemaName",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// A `null` or empty schema from the parent is passed through unchanged.
				ret =  super.getSchemaName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getSchemaName", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getSchemaName", e);
				throw e;
			}
		}
	}

	public String getTableName(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.getTableName",
				new String[] {"column"},
				new String[] {"" + column});
			String ret = null;
			try {
				// Same pattern as `getSchemaName`: the parent value is passed through and logged
				// without conversion.
				ret =  super.getTableName(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getTableName", ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.getTableName", e);
				throw e;
			}
		}
	}

	SQLWarning getWarnings()
		throws SQLException
	{
		// Uses the internal entry and exit log calls instead of the public ones and takes no lock,
		// since this method is package-private and reads only the `warnings` field.
		TraceClass.logIntEntryPoint(((RBWConnection)con).traceObj,
			"RBWTraceResultSetMetaData.getWarnings", null, null);
		// With no warnings, the literal text "null" is logged as the exit value.
		if (warnings == null)
			TraceClass.logIntExitPoint(((RBWConnection)con).traceObj,
				"RBWTraceResultSetMetaData.getWarnings", "null");
		else {
			// The warning chain itself is written to the trace here; the exit record that follows
			// holds only its class name, not its message.
			TraceClass.logWarnings(((RBWConnection)con).traceObj, warnings);
			TraceClass.logIntExitPoint(((RBWConnection)con).traceObj,
				"RBWTraceResultSetMetaData.getWarnings", warnings.getClass().getName());
		}
		// Returns the field itself; it is neither cleared nor copied, so repeated calls return the
		// same chain.
		return warnings;
	}

	public boolean isAutoIncrement(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isAutoIncrement",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// A `boolean` result is logged as "true" or "false" through string concatenation.
				boolean ret =  super.isAutoIncrement(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isAutoIncrement", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isAutoIncrement", e);
				throw e;
			}
		}
	}

	public boolean isCaseSensitive(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isCaseSensitive",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				boolean ret =  super.isCaseSensitive(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isCaseSensitive", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isCaseSensitive", e);
				throw e;
			}
		}
	}

	public boolean isCurrency(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isCurrency",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// A flag of `false` means the parent reports the column as not a currency value.
				boolean ret =  super.isCurrency(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isCurrency", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isCurrency", e);
				throw e;
			}
		}
	}

	public boolean isDefinitelyWritable(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isDefinitelyWritable",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// This flag and `isWritable` are separate parent lookups and are traced
				// independently.
				boolean ret =  super.isDefinitelyWritable(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isDefinitelyWritable", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isDefinitelyWritable", e);
				throw e;
			}
		}
	}

	public int isNullable(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isNullable",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// Nullability is an `int` code, not a `boolean`, so the trace shows its number,
				// for example "1".
				int ret =  super.isNullable(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isNullable", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isNullable", e);
				throw e;
			}
		}
	}

	public boolean isReadOnly(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isReadOnly",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// Read-only status is fetched from the parent on each call; nothing is cached in
				// this class.
				boolean ret =  super.isReadOnly(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isReadOnly", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isReadOnly", e);
				throw e;
			}
		}
	}

	public boolean isSearchable(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isSearchable",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// As in every traced getter, a parent exception is logged under this method's tag
				// before being rethrown.
				boolean ret =  super.isSearchable(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isSearchable", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isSearchable", e);
				throw e;
			}
		}
	}

	public boolean isSigned(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isSigned",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// The sign flag is logged as "true" or "false" after the parent returns.
				boolean ret =  super.isSigned(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isSigned", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isSigned", e);
				throw e;
			}
		}
	}

	public boolean isWritable(int column)
		throws SQLException
	{
		synchronized(con.syncObject) {
			TraceClass.logEntryPoint(((RBWConnection)con).traceObj,
				"ResultSetMetaData.isWritable",
				new String[] {"column"},
				new String[] {"" + column});
			try {
				// This is the last traced getter and follows the same order: lock, entry log,
				// parent call, then exit log or error log.
				boolean ret =  super.isWritable(column);
				TraceClass.logExitPoint(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isWritable", "" + ret);
				return ret;
			} catch ( SQLException e) {
				TraceClass.logError(((RBWConnection)con).traceObj,
					"ResultSetMetaData.isWritable", e);
				throw e;
			}
		}
	}
}
