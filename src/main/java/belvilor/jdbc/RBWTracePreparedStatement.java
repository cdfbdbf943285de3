/*
 * Adds call tracing to a prepared statement. Each overridden method writes an entry record through
 * TraceClass to the connection's traceObj, then calls the same method in RBWPreparedStatement. On
 * success it writes an exit record; on a SQLException it writes an error record and rethrows that
 * same exception. Argument values become text for the entry record, mostly through String.valueOf,
 * while arrays, blobs, clobs, readers and calendars are logged as fixed placeholder words. Most
 * methods do all three steps inside a synchronized block on con.syncObject, so the records of one
 * call are not split by another call that holds that lock.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.sql.SQLException;

import belvilor.utils.TraceClass;

/**
 * Every override keeps the same order: entry record, superclass call, then an exit record on
 * success or an error record on SQLException. Only SQLException is caught, so a runtime exception
 * from the superclass leaves an entry record with neither an exit nor an error record. All method
 * names are written as PreparedStatement.<name>, so overloads share one name in the trace and
 * differ only by the argument names and count in the entry record.
 */
public class RBWTracePreparedStatement extends RBWPreparedStatement
{

	/**
	 * Package-private, so only code in belvilor.jdbc can create one. All arguments go unchanged to
	 * the superclass constructor.
	 */
	RBWTracePreparedStatement(String query, int statementId,
			BufferedInputStream in, BufferedOutputStream out, int connId, String urlString,
			RBWConnection conn) throws SQLException
	{
		// Construction writes no trace record; tracing starts with the first overridden call.
		super(query, statementId, in, out, connId, urlString, conn);
	}

	public void addBatch() throws SQLException
	{
		// Unlike the other methods here, the entry record is written inside the try, so the catch
		// covers the entry logging as well as the superclass call.
		synchronized (con.syncObject)
		{
			try
			{
				TraceClass
						.logEntryPoint(((RBWConnection) con).traceObj,
								"PreparedStatement.addBatch", null, null);
				super.addBatch();
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.addBatch", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.addBatch", sqle);
				// The same exception object is rethrown, so the caller sees exactly what the
				// superclass raised, and the error record is the only difference from the untraced
				// path.
				throw sqle;
			}
		}
	}

	public void clearParameters() throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.clearParameters", null, null);
			try
			{
				super.clearParameters();
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.clearParameters", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.clearParameters", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The exit record carries the boolean result as the text "true" or "false", which in JDBC
	 * tells a result set (true) from an update count or no result (false).
	 */
	public boolean execute() throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.execute", null, null);
			try
			{
				boolean result = super.execute();
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.execute", String.valueOf(result));
				return result;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.execute", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Same trace pattern as the no-argument execute, but the SQL text is logged in full under the
	 * argument name "sql", so the entry record grows with the statement.
	 */
	public boolean execute(String sql) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.execute",
					new String[] { "sql" }, new String[] { sql });
			try
			{
				// passes sql on, as the untraced statement takes it
				boolean result = super.execute(sql);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.execute", String.valueOf(result));
				return result;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.execute", sqle);
				throw sqle;
			}
		}
	}

	public java.sql.ResultSet executeQuery() throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.executeQuery", null, null);
			java.sql.ResultSet rs = null;
			try
			{
				rs = super.executeQuery();
				// The exit record holds the runtime class name of the returned result set, not its
				// rows or a row count.
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.executeQuery", rs.getClass()
								.getName());
				return rs;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.executeQuery", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The entry record has the SQL text and the exit record has the result set's class name, as in
	 * the no-argument form.
	 */
	public java.sql.ResultSet executeQuery(String sql) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.executeQuery",
					new String[] { "sql" }, new String[] { sql });
			java.sql.ResultSet rs = null;
			try
			{
				// passes sql on, as the untraced statement takes it
				rs = super.executeQuery(sql);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.executeQuery", rs.getClass()
								.getName());
				return rs;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.executeQuery", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The row count is logged as a decimal string, so an update touching 3 rows leaves "3" in the
	 * exit record and a statement that reports 0 leaves "0".
	 */
	public int executeUpdate() throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.executeUpdate", null, null);
			try
			{
				int nofRecords = super.executeUpdate();
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.executeUpdate", String
								.valueOf(nofRecords));
				return nofRecords;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.executeUpdate", sqle);
				throw sqle;
			}
		}
	}

	public int executeUpdate(String query) throws SQLException
	{
		synchronized (con.syncObject)
		{
			// The parameter is named query but is traced under the name "sql", so this overload
			// reads the same in the trace as the execute and executeQuery overloads.
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.executeUpdate",
					new String[] { "sql" }, new String[] { query });
			try
			{
				int nofRecords = super.executeUpdate(query);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.executeUpdate", String
								.valueOf(nofRecords));
				return nofRecords;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.executeUpdate", sqle);
				throw sqle;
			}
		}
	}

	public java.sql.ResultSetMetaData getMetaData() throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.getMetaData", null, null);
			java.sql.ResultSetMetaData rsmd = null;
			try
			{
				rsmd = super.getMetaData();
				// The exit record passes null as its result text, so the trace shows only that the
				// call finished and does not describe the metadata returned.
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.getMetaData", null);
				return rsmd;
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.getMetaData", sqle);
				throw sqle;
			}
		}
	}

	public void setArray(int i, java.sql.Array x) throws SQLException
	{
		// This method does not take con.syncObject. The array is logged as the fixed word
		// "ArrayObject", so neither its contents nor whether x was null shows in the trace.
		TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
				"PreparedStatement.setArray", new String[] { "parameterIndex",
						"x" }, new String[] { String.valueOf(i), "ArrayObject" });
		try
		{
			super.setArray(i, x);
			TraceClass.logExitPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setArray", null);
		}
		catch (SQLException sqle)
		{
			TraceClass.logError(((RBWConnection) con).traceObj,
					"PreparedStatement.setArray", sqle);
			throw sqle;
		}
	}

	public void setAsciiStream(int parameterIndex, java.io.InputStream x,
			int length) throws SQLException
	{
		synchronized (con.syncObject)
		{
			// String.valueOf on the stream gives the stream object's toString, usually its class
			// name and hash, not any of its bytes. Nothing is read from the stream here, so the
			// superclass gets it at its current position.
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setAsciiStream", new String[] {
							"parameterIndex", "x", "length" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x),
							String.valueOf(length) });
			try
			{
				super.setAsciiStream(parameterIndex, x, length);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setAsciiStream", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setAsciiStream", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * String.valueOf uses BigDecimal.toString, which can switch to exponent form: a value built
	 * from "1E+3" is traced as "1E+3", not "1000".
	 */
	public void setBigDecimal(int parameterIndex, java.math.BigDecimal x)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setBigDecimal", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setBigDecimal(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setBigDecimal", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setBigDecimal", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * As with setAsciiStream, only the stream's toString and the declared length are traced. The
	 * length is passed on without any check here, so a negative value reaches both the trace and
	 * the superclass as given.
	 */
	public void setBinaryStream(int parameterIndex, java.io.InputStream x,
			int length) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setBinaryStream", new String[] {
							"parameterIndex", "x", "length" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x),
							String.valueOf(length) });
			try
			{
				super.setBinaryStream(parameterIndex, x, length);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setBinaryStream", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setBinaryStream", sqle);
				throw sqle;
			}
		}
	}

	public void setBlob(int i, java.sql.Blob x) throws SQLException
	{
		// This method does not take con.syncObject. The blob is traced as the fixed word
		// "BlobObject" whatever x is, null included.
		TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
				"PreparedStatement.setBlob", new String[] { "parameterIndex",
						"x" }, new String[] { String.valueOf(i), "BlobObject" });
		try
		{
			super.setBlob(i, x);
			TraceClass.logExitPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setBlob", null);
		}
		catch (SQLException sqle)
		{
			TraceClass.logError(((RBWConnection) con).traceObj,
					"PreparedStatement.setBlob", sqle);
			throw sqle;
		}
	}

	/**
	 * String.valueOf(boolean) puts "true" or "false" in the entry record.
	 */
	public void setBoolean(int parameterIndex, boolean x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setBoolean", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setBoolean(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setBoolean", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setBoolean", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * There is no String.valueOf(byte), so the byte widens to int and is traced as a signed
	 * decimal: the byte 0xFF appears as "-1", not "255".
	 */
	public void setByte(int parameterIndex, byte x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setByte", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setByte(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setByte", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setByte", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * String.valueOf on a byte array gives its identity text, starting with "[B@" and followed by
	 * a hash, not the bytes or the length; a null array gives "null".
	 */
	public void setBytes(int parameterIndex, byte x[]) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setBytes", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setBytes(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setBytes", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setBytes", sqle);
				throw sqle;
			}
		}
	}

	public void setCharacterStream(int parameterIndex, java.io.Reader reader,
			int length) throws SQLException
	{
		// This method does not take con.syncObject. The reader is traced as the fixed word
		// "reader" and only the length as a number, so nothing is read from the reader before the
		// superclass gets it.
		TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
				"PreparedStatement.setCharacterStream", new String[] {
						"parameterIndex", "reader", "length" }, new String[] {
						String.valueOf(parameterIndex), "reader",
						String.valueOf(length) });
		try
		{
			super.setCharacterStream(parameterIndex, reader, length);
			TraceClass.logExitPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setCharacterStream", null);
		}
		catch (SQLException sqle)
		{
			TraceClass.logError(((RBWConnection) con).traceObj,
					"PreparedStatement.setCharacterStream", sqle);
			throw sqle;
		}
	}

	public void setClob(int i, java.sql.Clob x) throws SQLException
	{
		// This method does not take con.syncObject. Both the second argument name and its value
		// are the word "Clob", where the other setters use "x" as the name.
		TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
				"PreparedStatement.setClob", new String[] { "parameterIndex",
						"Clob" }, new String[] { String.valueOf(i), "Clob" });
		try
		{
			super.setClob(i, x);
			TraceClass.logExitPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setClob", null);
		}
		catch (SQLException sqle)
		{
			TraceClass.logError(((RBWConnection) con).traceObj,
					"PreparedStatement.setClob", sqle);
			throw sqle;
		}
	}

	/**
	 * java.sql.Date.toString gives the yyyy-mm-dd form in the JVM's default time zone, so the
	 * traced date is how this JVM reads x.
	 */
	public void setDate(int parameterIndex, java.sql.Date x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setDate", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setDate(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setDate", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setDate", sqle);
				throw sqle;
			}
		}
	}

	public void setDate(int parameterIndex, java.sql.Date x, java.util.Calendar cal)
			throws SQLException
	{
		// There is no lock on syncObject here. The calendar is traced only as the literal "cal",
		// so its time zone does not appear in the trace. The date is rendered with String.valueOf.
		TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
				"PreparedStatement.setDate", new String[]{"parameterIndex","x", "cal"}, 
				new String[]{String.valueOf(parameterIndex), String.valueOf(x), "cal"});
		try
		{
			super.setDate(parameterIndex, x, cal);
			TraceClass.logExitPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setDate", null);
		}
		catch (SQLException sqle)
		{
			TraceClass.logError(((RBWConnection) con).traceObj,
					"PreparedStatement.setDate", sqle);
			throw sqle;
		}
	}

	/**
	 * String.valueOf(double) uses Double.toString, so 0.1 is traced as "0.1", 1e10 as "1.0E10" and
	 * NaN as "NaN".
	 */
	public void setDouble(int parameterIndex, double x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setDouble", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setDouble(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setDouble", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setDouble", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The float goes through Float.toString, so 0.1f is traced as "0.1" even though its widened
	 * double value differs.
	 */
	public void setFloat(int parameterIndex, float x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setFloat", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setFloat(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setFloat", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setFloat", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * parameterIndex is traced as given, before the superclass sees it. An index such as 0
	 * therefore still leaves an entry record, followed by an error record if the superclass
	 * rejects it with a SQLException.
	 */
	public void setInt(int parameterIndex, int x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setInt", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setInt(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setInt", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setInt", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * String.valueOf(long) keeps every digit, so Long.MAX_VALUE is traced as 9223372036854775807
	 * with no rounding.
	 */
	public void setLong(int parameterIndex, long x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setLong", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setLong(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setLong", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setLong", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * sqlType is logged as its number, so Types.VARCHAR shows as "12" and Types.INTEGER as "4";
	 * the trace does not name the type.
	 */
	public void setNull(int parameterIndex, int sqlType) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setNull", new String[] {
							"parameterIndex", "sqlType" }, new String[] {
							String.valueOf(parameterIndex),
							String.valueOf(sqlType) });
			try
			{
				super.setNull(parameterIndex, sqlType);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setNull", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setNull", sqle);
				throw sqle;
			}
		}
	}

	public void setNull(int paramIndex, int sqlType, String typeName)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			// This overload traces the type code under "jdbcType" rather than "sqlType". typeName
			// goes in as is rather than through String.valueOf, so a null typeName is a null
			// element in the value array.
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setNull", new String[] {
							"parameterIndex", "jdbcType", "typeName" },
					new String[] { String.valueOf(paramIndex),
							String.valueOf(sqlType), typeName });
			try
			{
				// The untraced form gets typeName too. For the types it accepts it calls the
				// two-argument setNull, which is this class's, so one call writes two nested entry
				// and exit pairs. Java monitors are reentrant, so taking syncObject again inside
				// does not block.
				super.setNull(paramIndex, sqlType, typeName);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setNull", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setNull", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * String.valueOf(x) calls x.toString(), so that method runs before the superclass sees x, and
	 * the trace shows its text rather than the value as sent.
	 */
	public void setObject(int parameterIndex, Object x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setObject", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setObject(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * targetSqlType is traced as its numeric java.sql.Types code, the same way setNull logs
	 * sqlType.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setObject", new String[] {
							"parameterIndex", "x", "targetSqlType" },
					new String[] { String.valueOf(parameterIndex),
							String.valueOf(x), String.valueOf(targetSqlType) });
			try
			{
				super.setObject(parameterIndex, x, targetSqlType);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * The entry record has four name-value pairs, the most of any setObject overload, and that
	 * count is how this form is told apart in the trace.
	 */
	public void setObject(int parameterIndex, Object x, int targetSqlType,
			int scale) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass
					.logEntryPoint(((RBWConnection) con).traceObj,
							"PreparedStatement.setObject", new String[] {
									"parameterIndex", "x", "targetSqlType",
									"scale" }, new String[] {
									String.valueOf(parameterIndex),
									String.valueOf(x),
									String.valueOf(targetSqlType),
									String.valueOf(scale) });
			try
			{
				super.setObject(parameterIndex, x, targetSqlType, scale);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setObject", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * String.valueOf uses the Ref's own toString, so the text depends on the Ref implementation
	 * passed in; a null x is traced as "null".
	 */
	public void setRef(int parameterIndex, java.sql.Ref x)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setRef", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setRef(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setRef", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setRef", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * A short literal such as (short)40000 has already wrapped to -25536 before this method runs,
	 * and that is what the trace shows after widening to int.
	 */
	public void setShort(int parameterIndex, short x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setShort", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setShort(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setShort", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setShort", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * A null x and the four-character string "null" both trace as "null", so the entry record
	 * alone cannot tell them apart.
	 */
	public void setString(int parameterIndex, String x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setString", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setString(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setString", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setString", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Time.toString gives hh:mm:ss in the JVM's default time zone, so fractions of a second do not
	 * appear in the trace.
	 */
	public void setTime(int parameterIndex, java.sql.Time x) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setTime", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setTime(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setTime", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setTime", sqle);
				throw sqle;
			}
		}
	}

	public void setTime(int parameterIndex, java.sql.Time x, java.util.Calendar cal)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			// The calendar is traced only as the literal "cal". The time is rendered with
			// String.valueOf.
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setTime", new String[] {
							"parameterIndex", "x", "cal" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x), "cal" });
			try
			{
				super.setTime(parameterIndex, x, cal);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setTime", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setTime", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Timestamp.toString appends the fractional seconds after the seconds, so, unlike setTime, the
	 * sub-second part does appear in the trace.
	 */
	public void setTimestamp(int parameterIndex, java.sql.Timestamp x)
			throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setTimestamp", new String[] {
							"parameterIndex", "x" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x) });
			try
			{
				super.setTimestamp(parameterIndex, x);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setTimestamp", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setTimestamp", sqle);
				throw sqle;
			}
		}
	}

	public void setTimestamp(int parameterIndex, java.sql.Timestamp x,
			java.util.Calendar cal) throws SQLException
	{
		synchronized (con.syncObject)
		{
			// The calendar is traced only as the literal "cal". The timestamp is rendered with
			// String.valueOf.
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setTimestamp", new String[] {
							"parameterIndex", "x", "cal" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x),
							"cal" });
			try
			{
				super.setTimestamp(parameterIndex, x, cal);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setTimestamp", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setTimestamp", sqle);
				throw sqle;
			}
		}
	}

	/**
	 * Traced the same way as setAsciiStream and setBinaryStream: the stream's toString and the
	 * length as given, with the lock held for the whole sequence.
	 */
	public void setUnicodeStream(int parameterIndex,
			java.io.InputStream x, int length) throws SQLException
	{
		synchronized (con.syncObject)
		{
			TraceClass.logEntryPoint(((RBWConnection) con).traceObj,
					"PreparedStatement.setUnicodeStream", new String[] {
							"parameterIndex", "x", "length" }, new String[] {
							String.valueOf(parameterIndex), String.valueOf(x),
							String.valueOf(length) });
			try
			{
				super.setUnicodeStream(parameterIndex, x, length);
				TraceClass.logExitPoint(((RBWConnection) con).traceObj,
						"PreparedStatement.setUnicodeStream", null);
			}
			catch (SQLException sqle)
			{
				TraceClass.logError(((RBWConnection) con).traceObj,
						"PreparedStatement.setUnicodeStream", sqle);
				throw sqle;
			}
		}
	}

}
