package belvilor.utils;

import java.sql.SQLException;
import java.sql.SQLWarning;

import belvilor.jdbc.RBWConnection;
import belvilor.messages.errors;

/**
 * Turns a driver message code into an SQLWarning, returned for the caller to chain, when its
 * severity is "Warning", and into a thrown SQLException otherwise.
 */
public class ErrorHandlers
{
	public static SQLWarning errorHandler(RBWConnection con, int code, Object[] args) throws SQLException
	{
		return errorHandler(con.driverMessages, code, args);
	}

	public static SQLWarning errorHandler(DriverMessages msgs, int code, Object[] args) throws SQLException
	{
		if (msgs == null)
			msgs = new DriverMessages("en", "US");
		String message = msgs.getError(code, args);
		if (msgs.getSeverity(code).equalsIgnoreCase("Warning"))
			return new SQLWarning(message, msgs.getSQLState(code), code);
		throw new SQLException(message, msgs.getSQLState(code), code);
	}

	/**
	 * Reports 11900 with name when value is null.
	 */
	public static void isNull(RBWConnection con, Object value, String name) throws SQLException
	{
		if (value == null)
			errorHandler(con, errors.JDBC_PARAM_NULL, new Object[] { name });
	}

	/**
	 * Reports 11904 with name when value is not null.
	 */
	public static void isNotNull(RBWConnection con, Object value, String name) throws SQLException
	{
		if (value != null)
			errorHandler(con, errors.JDBC_PARAM_NOTNULL, new Object[] { name });
	}
}
