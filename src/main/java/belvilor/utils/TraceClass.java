/*
 * Static, class-locked entry point to driver tracing: factory overloads build a Trace for a
 * stream, writer or file name, and the log helpers forward each event to a Trace only when one was
 * given. A null Trace therefore turns tracing off without checks at call sites. A shared
 * data-source writer, set through setLogWriter, takes precedence in getTraceSource over the
 * DriverManager writer or stream. That source is the kind of object the Object overloads of
 * getTraceObject accept.
 */
package belvilor.utils;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;

import belvilor.jdbc.RBWConnection;

public class TraceClass {
	/*
	 * Synchronisation : All public methods are synchronized.
	 */
	public static PrintWriter dataSourceTraceLogWriter = null;

	public synchronized static PrintWriter getLogWriter() {
		return dataSourceTraceLogWriter;
	}

	/**
	 * A PrintStream passed here reaches Trace's OutputStream constructor, which wraps it in a new
	 * PrintWriter without autoflush.
	 */
	public synchronized static Trace getTraceObject(OutputStream out,
			String traceLevel, RBWConnection con) throws SQLException {
		return new Trace(out, traceLevel, con);
	}

	public synchronized static Trace getTraceObject(OutputStream out,
			String traceLevel, DriverMessages msgs) throws SQLException {
		return new Trace(out, traceLevel, msgs);
	}

	public synchronized static Trace getTraceObject(PrintWriter logWriter,
			String traceLevel, RBWConnection con) throws SQLException {
		return new Trace(logWriter, traceLevel, con);
	}

	public synchronized static Trace getTraceObject(PrintWriter logWriter,
			String traceLevel, DriverMessages msgs) throws SQLException {
		return new Trace(logWriter, traceLevel, msgs);
	}

	/**
	 * An OutputStream must be a PrintStream, and a Writer a PrintWriter, or the cast throws
	 * ClassCastException; any other object, including a null from getTraceSource, yields a null
	 * Trace, which the log helpers treat as tracing off.
	 */
	public synchronized static Trace getTraceObject(Object obj,
			String traceLevel, RBWConnection con) throws SQLException {
		Trace tr = null;
		if (obj instanceof OutputStream) {
			tr = new Trace((PrintStream) obj, traceLevel, con);

		}
		if (obj instanceof Writer) {
			tr = new Trace((PrintWriter) obj, traceLevel, con);
		}
		return tr;
	}

	public synchronized static Trace getTraceObject(Object obj,
			String traceLevel, DriverMessages msgs) throws SQLException {
		Trace tr = null;
		if (obj instanceof OutputStream) {
			tr = new Trace((PrintStream) obj, traceLevel, msgs);

		}
		if (obj instanceof Writer) {
			tr = new Trace((PrintWriter) obj, traceLevel, msgs);
		}
		return tr;
	}

	public synchronized static Trace getTraceObject(String fileName,
			String traceLevel, RBWConnection con) throws SQLException {
		return new Trace(fileName, traceLevel, con);
	}

	public synchronized static Trace getTraceObject(String fileName,
			String traceLevel, DriverMessages msgs) throws SQLException {
		return new Trace(fileName, traceLevel, msgs);
	}
	/**************************************************************************
	 * PURPOSE : To retrieve the datasource trace Log writer, if set. Else
	 * retrieve the DriverManager log writer or log stream.
	 * 
	 * @param : None
	 * @return : PrintWriter object or PrintStream object
	 **************************************************************************/

	public synchronized static Object getTraceSource() throws SQLException {

		if (dataSourceTraceLogWriter == null) {
			Object obj = null;
			try {
				// Catching NoSuchMethodError lets the lookup fall back to getLogStream on a
				// runtime without getLogWriter; when both give null, null is returned.
				obj = DriverManager.getLogWriter();
			} catch (NoSuchMethodError e) {
			}
			if (obj == null) {
				obj = DriverManager.getLogStream();
			}
			return obj;
		} else {
			return dataSourceTraceLogWriter;
		}
	}

	/**
	 * Being static synchronized, this and every other helper lock on the TraceClass object, so
	 * calls made through these helpers from all threads and all Trace instances are serialized,
	 * which also guards the unsynchronized entry and exit flags inside Trace.
	 */
	public synchronized static void logEntryPoint(Trace tr, String fn,
			String[] paramNames, String[] paramValues) throws SQLException {
		if (tr != null) {
			tr.logEntryPoint(fn, paramNames, paramValues);
		}
	}

	public synchronized static void logError(Trace tr, String fn,
			SQLException se) throws SQLException {
		if (tr != null) {
			tr.logError(fn, se);
		}
	}

	public synchronized static void logExitPoint(Trace tr, String fn,
			String params) throws SQLException {
		if (tr != null) {
			tr.logExitPoint(fn, params);
		}
	}

	public synchronized static void logIntEntryPoint(Trace tr, String fn,
			String[] paramNames, String[] paramValues) throws SQLException {
		if (tr != null) {
			tr.logIntEntryPoint(fn, paramNames, paramValues);
		}
	}

	public synchronized static void logIntExitPoint(Trace tr, String fn,
			String params) throws SQLException {
		if (tr != null) {
			tr.logIntExitPoint(fn, params);
		}
	}

	public synchronized static void logReceivePacket(Trace tr, byte[] data,
			int h, int t) throws SQLException {
		if (tr != null) {
			tr.logReceivePacket(data, h, t);
		}
	}

	/**
	 * Trace dumps five bytes starting at h as a header, then continues from h plus five.
	 */
	public synchronized static void logSendPacket(Trace tr, byte[] data, int h,
			int t) throws SQLException {
		if (tr != null) {
			tr.logSendPacket(data, h, t);
		}
	}

	public synchronized static void logWarnings(Trace tr,
			SQLWarning nextWarning) throws SQLException {
		if (tr != null) {
			tr.logWarnings(nextWarning);
		}
	}

	/**************************************************************************
	 * PURPOSE : To set the datasource trace Log writer; a null writer is
	 * ignored.
	 * 
	 * @param : PrintWriter object
	 * @return : none
	 **************************************************************************/

	public synchronized static void setLogWriter(PrintWriter writer) {
		// Ignoring null means this method cannot clear a writer once set, so getTraceSource keeps
		// returning it instead of the DriverManager source.
		if (writer != null) {
			dataSourceTraceLogWriter = writer;
		}
	}
}
