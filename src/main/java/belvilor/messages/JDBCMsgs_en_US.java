/*
 * Supplies United States English text for the driver's numbered error and warning messages through
 * Java's resource bundle mechanism, and adds a static range test on integer error codes.
 * ResourceBundle.getBundle picks this class by its _en_US suffix for that locale and reads the
 * table through getContents. Each key is a five-digit string. Each value is a three-element String
 * array: a five-character state code in SQLSTATE form, a severity word, and a
 * java.text.MessageFormat pattern whose {n} slots are filled from caller arguments.
 * isConnectionError does not read the table.
 */
package belvilor.messages;

/**
 * Extending ListResourceBundle means only getContents must be supplied; the base class turns the
 * key/value pairs into lookups for getObject and getStringArray. A key missing here is sought in
 * the parent bundle, if one is set, and otherwise getObject throws MissingResourceException.
 * Callers must cast the value to String[] or call getStringArray, since getString would throw
 * ClassCastException on these array values.
 */
public class JDBCMsgs_en_US extends java.util.ListResourceBundle {
    /**
     * Row order has no effect on lookup, only on reading, and gaps in the numbering, such as no
     * 11214 or 11317, mean those keys go to the parent bundle or fail. Element 1 holds the
     * severity exactly as written, in more than one letter case: both 'Fatal' and 'FATAL' occur. A
     * slot like "{0, number, integer}" formats argument 0 as a whole number, so 3 renders as "3"
     * and 1234 as "1,234" under this locale's grouping. Each key should appear once, since a
     * repeated key would leave only one of its values reachable.
     */
    static final Object[][] contents =
    {
        // Run-time reported SQLExceptions
	{"11000", new String[] {"SJS00","Error","Invalid column name {0}."}},
	{"11001", new String[] {"S1010","Error","Result set is closed."}},
	{"11002", new String[] {"22000","Error","Column {0, number, integer} : Invalid conversion from {1} to {2}."}},
	{"11003", new String[] {"S1000","Error","Column data has already been read."}},
	{"11004", new String[] {"S1010","Error","Invalid cursor state."}},
	{"11005", new String[] {"22003","Error","Column {0, number, integer} : number too large for destination type."}},
	{"11006", new String[] {"22000","Error","Column {0, number, integer} : Error while attempting data conversion from {1} to {2}."}},
	{"11007", new String[] {"S1C00","Error","The function {0} is not supported for datatype {1}."}},

        // Other errors
	{"11100", new String[] {"S1002","Error","Invalid column number {0, number, integer}."}},
	{"11101", new String[] {"24000","Error","No result set produced."}},
	{"11200", new String[] {"24000","Error","No row count produced."}},
	{"11201", new String[] {"42000","Error","Parse error in SQL string."}},
	{"11202", new String[] {"42000","Error","No such keyword supported."}},
	{"11203", new String[] {"22015","Error","SQL Interval not valid."}},
	{"11204", new String[] {"07006","Error","Unknown SQL type."}},
	{"11205", new String[] {"S1000","Error","Attempt to initiate a new SQL Server operation with results pending."}},
	{"11206", new String[] {"S1C00","Error","Unsupported scalar function."}},
	{"11207", new String[] {"S1000","Fatal","Internal error in escape processing."}},
	{"11208", new String[] {"S1010","Error","Statement is already closed."}},
	{"11209", new String[] {"S1C00","Error","Driver does not support MAX_FIELD_SIZE."}},
	{"11210", new String[] {"01000","Warning","Statement is cancelled."}},
	{"11211", new String[] {"HY018","Error","Statement could not be cancelled."}},
	{"11212", new String[] {"S1008","Error","Query processing was canceled."}},
	{"11213", new String[] {"S1C00","Error","Cancel not supported with Red Brick Warehouse version {0}."}},
	{"11215", new String[] {"S1009","Error","Negative value cannot be specified for maximum rows."}},
	{"11216", new String[] {"42000","Error","Update cannot be executed on read-only connection."}},
	{"11217", new String[] {"01S02","Error","Query timeout value cannot be negative."}},
	{"11218", new String[] {"08S01","FATAL","Set socket timeout failed."}},

	{"11300", new String[] {"08001","Fatal","Could not connect to {0}."}},
	{"11301", new String[] {"08001","Fatal","Could not connect to port {0} of {1}."}},
	{"11302", new String[] {"08S01","Fatal","Could not read from Red Brick server, or server might have timed out."}},
	{"11303", new String[] {"08S01","Fatal","Could not write to Red Brick server, or server might have timed out."}},
	{"11304", new String[] {"08006","Fatal","URL connection to {0} failed."}},
	{"11305", new String[] {"08000","Fatal","Server name is not given."}},
	{"11306", new String[] {"08000","Fatal","Port number is not given."}},
	{"11307", new String[] {"08000","Fatal","Invalid port number."}},
	{"11308", new String[] {"08000","Fatal","Username is not given."}},
	{"11309", new String[] {"08000","Fatal","Password is not given."}},
	{"11310", new String[] {"08000","Fatal","Database name is not given."}},
	{"11311", new String[] {"08000","Fatal","Invalid locale."}},
	{"11312", new String[] {"S1010","Error","Connection is already closed."}},
	{"11313", new String[] {"08S01","Fatal","I/O error occurred while making the connection."}},
	{"11314", new String[] {"08S01","Fatal","I/O error occurred while closing the connection."}},
	{"11315", new String[] {"S1001","Fatal","RBWAPID could not start server: too many sessions or processes."}},
	{"11316", new String[] {"08S01","Fatal","Could not read/write from proxy."}},
	{"11319", new String[] {"HYT00","Error","Query timeout ({0, number, integer} seconds) has expired."}},
	{"11320", new String[] {"HYT00","Error","Failed to get version number from servlet."}},

	{"11400", new String[] {"S1092","Error","Invalid table type {0}."}},
	{"11401", new String[] {"S1000","Error","The Connection object that created the DatabaseMetaData object has pending results."}},
	{"11402", new String[] {"S1000","Error","The Connection object that created the DatabaseMetaData object has an update statement in process."}},

	{"11600", new String[] {"HZ090","Fatal","Protocol error : Incorrect handshake with the server."}},
	{"11601", new String[] {"08S01","Fatal","Error reported by SSFE on comm layer : {0}."}},

	{"11700", new String[] {"S1000","Error","Invalid object type."}},
	{"11701", new String[] {"07001","Error","Parameter {0, number, integer} not specified."}},
	{"11702", new String[] {"S1009","Error","Invalid parameter index."}},
	{"11703", new String[] {"S1000","Error","The object passed does not contain a valid value of datatype {0}."}},
	{"11704", new String[] {"S1C00","Error","PreparedStatement {0} function does not take any parameters."}},
	{"11705", new String[] {"22000","Error","{0} value passed is either greater than infinity or less than -infinity."}},
	{"11706", new String[] {"08S01","Error","I/O error occurred while reading from stream object."}},
	{"11707", new String[] {"08S01","Error","The specified length: {0, number, integer} is greater than what is available in stream object."}},
	{"11708", new String[] {"08S01","Warning","The specified length: {0, number, integer} is less than the number of characters in stream object."}},
	{"11709", new String[] {"22000","Error","Parameter {0} : Value {2} is out of range for {1} type."}},


	{"11800", new String[] {"08004","Fatal","No empty socket found. Try later."}},
	{"11801", new String[] {"08004","Fatal","Error in assigning a connection ID."}},
	{"11802", new String[] {"08004","Fatal","Connection not valid."}},
	{"11803", new String[] {"HY018","Error","Cancel request not successful."}},
	{"11804", new String[] {"S1010","Fatal","Connection already closed."}},
	{"11805", new String[] {"08001","Fatal","Could not connect to port {0} of {1}."}},
	{"11806", new String[] {"08S01","Fatal","Proxy could not read/write from the Red Brick server."}},
        {"11807", new String[] {"08S01","FATAL","Proxy could not set timeout on socket."}},

	{"11900", new String[] {"S1000","Error","Parameter {0} is null."}},
	{"11901", new String[] {"S1C00","Error","Driver does not support the function {0}."}},
	{"11902", new String[] {"S1C00","Error","Driver does not support the data type {0}."}},
	{"11903", new String[] {"07006","Error","Datatype unknown."}},
	{"11904", new String[] {"S1000","Error","Parameter {0} must be null; this search criteria is not supported."}},
	{"11905", new String[] {"S1000","Error","Parameter {0} out of range."}},
	{"11906", new String[] {"S1000","Fatal","Internal Error."}},
	{"11907", new String[] {"S1C00","Error","Driver does not support the argument {0} passed to {1}"}},

	{"11950", new String[] {"S1000","Fatal","Trace file cannot be opened."}},
	{"11951", new String[] {"08000","Fatal","Invalid trace level."}},
	{"11952", new String[] {"S1000","Fatal","I/O error occurred while tracing."}},

        // Pool Datasource messages
	
	{"11960", new String[] {"08001","Error","DataSource Property password is not set."}},
	{"11961", new String[] {"08001","Error","DataSource Property user is not set."}},
	{"11963", new String[] {"IM013","Error","I/O exception occurred while trying to setLogWriter for DataSource."}},
	{"11971", new String[] {"08004","Error","Number of PooledConnections exceeds maximum number of connections allowed."}},
	{"11972", new String[] {"08001","Error","Failed to get a PooledConnection {0}."}}

    };

    /** Returns JDBC message table.
     * Returns message table. Overrides getContents.
     * @return array of handles to message data and corresponding bundled keys.
     */
    public Object[][] getContents() {
        // Hands back the static array itself, not a copy, so every instance of this bundle and
        // every call shares one table.
        return contents;
    }
    /**
     * Works on integer codes rather than on the string keys of the table, and needs no bundle
     * instance because it is static.
     */
    public static boolean isConnectionError(int err) {
	// The test is inclusive at both ends: an err equal to errors.CON_UNKNOWN_HOST or to
	// errors.CON_NO_WRITE counts as a connection error, while one below the first or one above the
	// second does not. Any code numbered between them falls in the group, so a new code placed
	// inside the range joins it without a change here.
	if (err >= errors.CON_UNKNOWN_HOST && err <= errors.CON_NO_WRITE )
	    return true;
	// Reached for every err outside the range, including zero and negative values unless the
	// bounds themselves cover them.
	return false;
    }
}
