package belvilor.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Date;

import belvilor.jdbc.RBWConnection;
import belvilor.messages.errors;

/**
 * Writes the driver trace log. The enabled levels decide what is logged: API entry and exit,
 * nested internal calls, or packet dumps.
 */
public class Trace {
	private PrintWriter logWriter = null;

	/**
	 * Static, so only the first Trace created in the JVM writes the banner; later ones start
	 * without it, even when they write to other destinations.
	 */
	private static boolean logStarted = false;

	private String fnExecuting = null;

	private String traceLevel = null;

	private RBWConnection con = null;

	private static final char[] hexnos = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	private DriverMessages msgs = null;

	/**************************************************************************
	 * PURPOSE : Creates a trace writing to the given destination.
	 * 
	 * @Param : the destination to log to, String -> the trace level which will
	 *        be any combination of ALL, API, NETWORK or INTERNAL_ENTRY_EXIT,
	 *        concatenated using +
	 * @Return : none
	 **************************************************************************/

	public Trace(OutputStream out, String traceLevel, RBWConnection con)
			throws SQLException {
		this.con = con;
		this.msgs = con.driverMessages;
		// this writer does not autoflush its data
		logWriter = new PrintWriter(out, false);

		// Must run before startLogging, which prints the stored traceLevel in the banner.
		checkTraceLevel(traceLevel);
		if (logStarted == false) {
			startLogging();
		}
	}

	public Trace(OutputStream out, String traceLevel, DriverMessages msgs)
			throws SQLException {
		this.msgs = msgs;
		// this writer does not autoflush its data
		logWriter = new PrintWriter(out, false);

		checkTraceLevel(traceLevel);
		if (logStarted == false) {
			startLogging();
		}
	}

	public Trace(PrintWriter logWriter, String traceLevel, RBWConnection con)
			throws SQLException {
		this.con = con;
		this.msgs = con.driverMessages;
		this.logWriter = logWriter;
		checkTraceLevel(traceLevel);
		if (logStarted == false) {
			startLogging();
		}
	}
	public Trace(PrintWriter logWriter, String traceLevel, DriverMessages msgs)
			throws SQLException {
		this.msgs = msgs;
		this.logWriter = logWriter;
		checkTraceLevel(traceLevel);
		if (logStarted == false) {
			startLogging();
		}
	}

	public Trace(String fileName, String traceLevel, RBWConnection con)
			throws SQLException {
		FileWriter fw = null;
		this.con = con;
		this.msgs = con.driverMessages;
		try {
			// Opens the file in append mode, so an existing log keeps its contents.
			fw = new FileWriter(fileName, true);
		} catch (IOException e) {
			ErrorHandlers.errorHandler(msgs, errors.TR_FILE_NOT_OPENED, null);
		}
		logWriter = new PrintWriter(fw, false);
		try {
			checkTraceLevel(traceLevel);
		} catch (SQLException e) {
			logWriter.close();
			throw e;
		}
		if (logStarted == false) {
			startLogging();
		}
	}

	public Trace(String fileName, String traceLevel, DriverMessages msgs)
			throws SQLException {

		FileWriter fw = null;
		try {
			fw = new FileWriter(fileName, true);
		} catch (IOException e) {
			ErrorHandlers.errorHandler(msgs, errors.TR_FILE_NOT_OPENED, null);
		}
		this.msgs = msgs;
		logWriter = new PrintWriter(fw, false);
		try {
			checkTraceLevel(traceLevel);
		} catch (SQLException e) {
			logWriter.close();
			throw e;
		}
		if (logStarted == false) {
			startLogging();
		}
	}

	/**
	 * Splits on '+' and enables each part, so "API+NETWORK" turns on both. Levels only accumulate
	 * and are never cleared. An empty part, as in "API+", matches no level and reports 11951.
	 */
	private void checkTraceLevel(String traceLevel) throws SQLException {
		int index;
		this.traceLevel = traceLevel;
		index = traceLevel.indexOf("+");
		if (index != -1) {
			do {
				enableLevel(traceLevel.substring(0, index));
				traceLevel = traceLevel.substring(index + 1);
				index = traceLevel.indexOf("+");
			} while (index != -1);
			enableLevel(traceLevel);
		} else {
			enableLevel(traceLevel);
		}

	}

	/**************************************************************************
	 * PURPOSE : This method converts a byte value to hex characters
	 * 
	 * @Param : int [data in decimal format]
	 * @Return : char[2] [containing hex values]
	 **************************************************************************/

	private static char[] convert2Hex(int bData) {
		char cData[] = new char[2];
		// Maps a signed byte into 0..255 first, so -1 becomes 255 and is written "ff", while 10 is
		// written "0a". Values above 255 keep only their low two hex digits.
		if (bData < 0) {
			bData = 256 + bData;
		}
		cData[1] = hexnos[bData % 16];
		bData = bData / 16;
		cData[0] = hexnos[bData % 16];
		return cData;

	}

	private boolean network = false;

	private boolean api = false;

	private boolean internal = false;

	/**************************************************************************
	 * PURPOSE : This function enables the probe points named by the mask.
	 * 
	 * @Param : the mask to be enabled
	 * @Return : none
	 **************************************************************************/
	public void enableLevel(String mask) throws SQLException {
		if (mask.equalsIgnoreCase("ALL")) {
			api = true;
			network = true;
			internal = true;
		} else if (mask.equalsIgnoreCase("API")) {
			api = true;
		} else if (mask.equalsIgnoreCase("NETWORK")) {
			network = true;
		} else if (mask
				.equalsIgnoreCase("INTERNAL_ENTRY_EXIT")) {
			// Also sets api because logEntryPoint and logExitPoint check api before passing nested
			// calls on to the internal loggers.
			internal = true;
			api = true;
		} else {
			ErrorHandlers.errorHandler(msgs, errors.TR_LEVEL_INV, null);
		}
	}

	public PrintWriter getLogWriter() {
		return logWriter;
	}

	/**************************************************************************
	 * PURPOSE : This function logs the entry of a function with its
	 * parameters.
	 * 
	 * @Param : function name, parameter names and parameter values
	 * @Return : none
	 **************************************************************************/
	private void logEntry(String fnName, String[] paramSignatures,
			String[] paramValues) throws SQLException {
		printTimeNIds();
		logWriter.println("ENTER " + fnName);
		// paramValues must hold at least as many entries as paramSignatures.
		if (paramSignatures != null) {
			for (int i = 0; i < paramSignatures.length; i++) {
				logWriter.println("\t" + paramSignatures[i] + "\t"
						+ paramValues[i]);
			}
		}
		// On a PrintWriter, checkError also flushes, so each record reaches the destination even
		// though the writer does not autoflush.
		if (logWriter.checkError()) {
			ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
		}
	}

	private boolean intFnExecuting = false;

	private boolean apiFnExecuting = false;

	/****************************************************************
	 * PURPOSE : This function is used to log the entry point. A call made
	 * while an API function is executing is logged as an internal entry.
	 * 
	 * @Param : function name, parameter names and parameter values
	 * @Return : none
	 **************************************************************************/
	public void logEntryPoint(String fnName, String[] paramSignatures,
			String[] paramValues) throws SQLException {
		if (api) {
			// The first API entry becomes the outermost call. Entries made while it runs are
			// logged only at the internal level.
			if (apiFnExecuting) {
				logIntEntryPoint(fnName, paramSignatures, paramValues);
			} else {
				apiFnExecuting = true;
				fnExecuting = fnName;
				// The separator has no line break; the record written by logEntry begins with one.
				logWriter
						.print("==============================================================");
				logEntry(fnName, paramSignatures, paramValues);
			}
		}
	}

	/****************************************************************
	 * PURPOSE : This function logs the error exit of an fn (by throwing an
	 * exception)
	 * 
	 * @Param : function name and the exception thrown
	 * @Return : none
	 **************************************************************************/
	public void logError(String fnName, SQLException se) throws SQLException {
		// Logs when fnName is the outermost API call, or any function when internal tracing is on.
		// A null fnExecuting makes equals return false.
		if (fnName.equals(fnExecuting) | internal) {
			printTimeNIds();
			logWriter.println("EXIT  " + fnName + " by throwing SQLException");
			logWriter.println("\tSQLState = " + se.getSQLState());
			logWriter.println("\tSQLCode = " + se.getErrorCode());
			logWriter.println("\tMessage = " + se.getMessage());
			if (logWriter.checkError()) {
				ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
			}
			// Only an error in the outermost call ends it, so the next logEntryPoint starts a new
			// API call.
			if (fnName.equals(fnExecuting)) {
				apiFnExecuting = false;
				fnExecuting = null;
			}
		}

	}

	/*************************************************************************
	 * PURPOSE : This function logs the normal exit of a function
	 * 
	 * @Param : String fnName
	 *        String ret containing the return value, may be null
	 * @Return : none
	 **************************************************************************/

	private void logExit(String fnName, String ret) throws SQLException {
		printTimeNIds();
		if (ret != null) {
			logWriter.println("EXIT  " + fnName + " with return value " + ret);
		} else {
			logWriter.println("EXIT  " + fnName);
		}
		if (logWriter.checkError()) {
			ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
		}
	}

	public void logExitPoint(String fnName, String ret) throws SQLException {
		if (api) {
			// Calls are matched by name. Only an exit with the outermost entry's name closes it;
			// any other exit goes to the internal logger.
			if (fnName.equals(fnExecuting)) {
				apiFnExecuting = false;
				fnExecuting = null;
				logExit(fnName, ret);
			} else {
				logIntExitPoint(fnName, ret);
			}
		}
	}

	/****************************************************************
	 * PURPOSE : This fn is used to log internal trace points
	 * 
	 * @Param : String FN name
	 *        String[] containing parameter names
	 *        String[] containing parameter values
	 * @Return : none
	 **************************************************************************/
	public void logIntEntryPoint(String fnName, String[] paramSignatures,
			String[] paramValues) throws SQLException {
		// log only when trace_level == INTERNAL_ENTRY EXIT OR ALL
		if (internal) {
			// This is a single flag, not a count; logWarnings reads it.
			intFnExecuting = true;
			logEntry(fnName, paramSignatures, paramValues);
		}
	}

	/****************************************************************
	 * PURPOSE : this function is used to log internal exit points
	 * 
	 * @Param : String containing internal function name
	 *        String containing the return value
	 * @Return : none
	 **************************************************************************/
	public void logIntExitPoint(String fnName, String ret) throws SQLException {
		// log only when trace_level == INTERNAL_ENTRY EXIT OR ALL
		if (internal) {
			logExit(fnName, ret);
			intFnExecuting = false;
		}
	}

	/****************************************************************
	 * PURPOSE : This function dumps packet data as hex and printable
	 * characters, 16 bytes per line
	 * 
	 * @Param : cBody byte array containing the packet, begin and end index
	 * @Return : none
	 **************************************************************************/

	private void logPacket(byte cBody[], int begin, int end)
			throws SQLException {
		int lineIndex = 0;
		byte line[] = new byte[16];
		// end is an exclusive index, not a length. A full line is printed only when the 17th byte
		// arrives, so the last line, full or not, is printed after the loop.
		for (int bodyIndex = begin; bodyIndex < end; bodyIndex++) {
			if (lineIndex == 16) {
				logWriter.println(new String(line));
				lineIndex = 0;
			}
			logWriter.print(convert2Hex(cBody[bodyIndex]));
			// Bytes 32 to 126 show as themselves and every other byte as '.' (46).
			if (cBody[bodyIndex] >= 32 && cBody[bodyIndex] < 127) {
				line[lineIndex++] = cBody[bodyIndex];
			} else {
				line[lineIndex++] = 46;
			}
			// A space after every fourth byte groups the hex into blocks of four.
			if (lineIndex % 4 == 0) {
				logWriter.print(" ");
			}
		}
		if (lineIndex <= 16) {
			// Pads each missing byte with two spaces, plus the group spaces, so the character
			// column lines up. With 20 bytes, a full line is followed by 4 hex pairs and 12 padded
			// slots. An empty range prints one padded blank line.
			for (int bodyIndex = lineIndex; bodyIndex < 16; bodyIndex++) {
				logWriter.print("  ");
				if (bodyIndex % 4 == 3) {
					logWriter.print(" ");
				}
			}
			logWriter.println(new String(line, 0, lineIndex));
		}
		if (logWriter.checkError()) {
			ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
		}
	}

	/****************************************************************
	 * PURPOSE : These functions log sent and received packets
	 * 
	 * @Param : cBody byte array containing the values to be logged,
	 *        index of the first byte, packet length
	 * @Return : none
	 **************************************************************************/

	public void logReceivePacket(byte cBody[], int index, int pckLen)
			throws SQLException {
		if (network) {
			printTimeNIds();
			logWriter.println("-----Dumping received data, " + pckLen
					+ " bytes-----");
			// pckLen is passed as the end index, so this dumps cBody[index] through cBody[pckLen -
			// 1].
			logPacket(cBody, index, pckLen);
		}
	}

	public void logSendPacket(byte cBody[], int index, int pckLen)
			throws SQLException {
		if (network) {
			printTimeNIds();
			logWriter.println("-----Dumping sent data, 5 bytes-----");
			// With index 0, the first dump covers header bytes 0 to 4 and the second covers bytes
			// 5 to pckLen - 1.
			logPacket(cBody, index, 5);
			index += 5;
			printTimeNIds();
			logWriter.println("-----Dumping sent data, " + pckLen + " bytes-----");
			logPacket(cBody, index, pckLen);
		}
	}

	/*************************************************************************
	 * PURPOSE : This fn is used to log warnings
	 * 
	 * @Param : the chain of warnings to be logged
	 * @Return : none
	 **************************************************************************/

	public void logWarnings(SQLWarning warning) throws SQLException {
		// Logs only while an API or internal call runs at an enabled level. warning must be
		// non-null, because the first warning is read before any check.
		if ((apiFnExecuting && api) | (intFnExecuting && internal)) {
			printTimeNIds();
			do {
				logWriter.println("SQLState = " + warning.getSQLState());
				logWriter.println("Message = " + warning.getMessage());
				warning = warning.getNextWarning();
			} while (warning != null);
			if (logWriter.checkError()) {
				ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
			}
		}

	}

	/*************************************************************************
	 * PURPOSE : This method prints the thread id and time along with con id
	 * 
	 * @Param : none
	 * @Return : none
	 **************************************************************************/

	private void printTimeNIds() {
		Date date = new Date();
		if (con != null) {
			// Characters 11 to 18 of Date.toString() are the HH:mm:ss time. The leading line break
			// puts a blank line before each record.
			logWriter.println("\n" + (Thread.currentThread()) + " "
					+ date.toString().substring(11, 19) + " " + con);
		} else {
			logWriter.println("\n" + (Thread.currentThread()) + " "
					+ date.toString().substring(11, 19) + " ");
		}
	}

	/*************************************************************************
	 * PURPOSE : This method prints the header for the driver log
	 * 
	 * @Param : none
	 * @Return : none
	 **************************************************************************/
	private void startLogging() throws SQLException {
		// Set before writing, so later Trace objects skip the banner even if this write fails.
		logStarted = true;
		logWriter
				.println("\n*****************************************************************");
		logWriter.println("\t\tRed Brick JDBC Driver Log");
		logWriter.println("\tTrace level : " + traceLevel);
		Date date = new Date();
		logWriter.println("\tLogging started on " + date.toString());
		logWriter.println("Thread ID\t\tTime\tConnection Id");
		logWriter.println("Message");
		logWriter
				.println("*****************************************************************");
		if (logWriter.checkError()) {
			ErrorHandlers.errorHandler(msgs, errors.TR_INT_ERROR, null);
		}
	}
}
