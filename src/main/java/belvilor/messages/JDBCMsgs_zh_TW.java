/*
 * Supplies the zh_TW message table for the driver's numbered errors through the standard
 * ListResourceBundle mechanism. Each key is the decimal string of a constant from errors. Each
 * value is a three-element String array holding a SQLState, a severity word and a message pattern
 * whose {n} placeholders follow java.text.MessageFormat syntax. getContents hands the static table
 * to the ResourceBundle machinery, which then looks entries up by key. The static
 * isConnectionError classifies a numeric code against a range whose bounds are read from errors,
 * so the two files must stay in step.
 */
package belvilor.messages;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _zh_TW suffix when that locale is requested
 * for the JDBCMsgs base name, and otherwise falls back along the usual locale chain. getObject
 * with a key such as "11001" returns an Object that callers must cast to String[]. Severity
 * appears as Error, Warning, Fatal or FATAL, so any code testing it must match each entry's exact
 * spelling. A {0, number, integer} placeholder needs a Number argument, as in 11002, which takes a
 * column number followed by two more arguments.
 */
public class JDBCMsgs_zh_TW extends ListResourceBundle {

    /* each entry maps an error number to { SQLState, severity, message }.
     */
    static final Object[][] contents = {
	{ "11000", 
		new String[]
		{ "SJS00", "Error", "\u6b04\u540d {0} \u4e0d\u6b63\u78ba\u3002" } },

	{ "11001", 
		new String[]
		{ "S1010", "Error", "\u7d50\u679c\u96c6\u5df2\u95dc\u9589\u3002" } },

	{ "11002", 
		new String[]
		{ "22000", "Error", "\u6b04 {0, number, integer}\uff1a\u5f9e {1} \u5230 {2} \u7684\u8f49\u63db\u7121\u6548\u3002" } },

	{ "11003", 
		new String[]
		{ "S1000", "Error", "\u5df2\u8b80\u53d6\u6b04\u8cc7\u6599\u3002" } },
 
	{ "11004", 
		new String[]
		{ "S1010", "Error", "\u6e38\u6a19\u72c0\u614b\u4e0d\u6b63\u78ba\u3002" } },

	{ "11005",
		new String[]
		{ "22003", "Error", "Column {0, number, integer}\uff1a\u5c0d\u65bc\u76ee\u7684\u985e\u578b\u4f86\u8aaa\uff0c\u6578\u503c\u592a\u5927\u3002" } },

	{ "11006", 
		new String[]
		{ "22000", "Error", "\u6b04 {0, number, integer}\uff1a\u5617\u8a66\u5c07 {1} \u8f49\u63db\u6210 {2} \u8cc7\u6599\u6642\u767c\u751f\u932f\u8aa4\u3002" } },

	{ "11007", 
		new String[]
		{ "S1C00", "Error", "\u8cc7\u6599\u578b\u614b {1} \u4e0d\u652f\u63f4\u51fd\u6578 {0}\u3002" } },

	{ "11100", 
		new String[]
		{ "S1002", "Error", "\u6b04\u7de8\u865f {0, number, integer} \u4e0d\u6b63\u78ba\u3002" } },

	{ "11101", 
		new String[]
		{ "24000", "Error", "\u672a\u7522\u751f\u7d50\u679c\u96c6\u3002" } },

	{ "11200", 
		new String[]
		{ "24000", "Error", "\u672a\u7522\u751f\u5217\u8a08\u6578\u3002" } },

	{ "11201", 
		new String[]
		{ "42000", "Error", "SQL \u5b57\u4e32\u89e3\u6790\u932f\u8aa4\u3002" } },

	{ "11202", 
		new String[]
		{ "42000", "Error", "\u4e0d\u652f\u63f4\u9019\u7a2e\u95dc\u9375\u5b57\u3002" } },

	{ "11203", 
		new String[]
		{ "22015", "Error", "SQL \u9593\u9694\u4e0d\u6b63\u78ba\u3002" } },

	{ "11204", 
		new String[]
		{ "07006", "Error", "\u672a\u77e5\u7684 SQL \u985e\u578b\u3002" } },

	{ "11205", 
		new String[]
		{ "S1000", "Error", "\u5617\u8a66\u555f\u59cb\u65b0\u7684 SQL Server \u4f5c\u696d\u6642\uff0c\u5c1a\u6709\u672a\u6c7a\u7684\u7d50\u679c\u3002" } },

	{ "11206", 
		new String[]
		{ "S1C00", "Error", "\u4e0d\u652f\u63f4\u7684\u6578\u91cf\u51fd\u6578\u3002" } },

	{ "11207", 
		new String[]
		{ "S1000", "Fatal", "\u5728\u51fa\u8655\u7406\u7a0b\u5e8f\u4e2d\u7684\u5167\u90e8\u932f\u8aa4\u3002" } },

	{ "11208", 
		new String[]
		{ "S1010", "Error", "\u6558\u8ff0\u5df2\u7d93\u95dc\u9589\u3002" } },

	{ "11209", 
		new String[]
		{ "S1C00", "Error", "\u9a45\u52d5\u7a0b\u5f0f\u4e0d\u652f\u63f4 MAX_FIELD_SIZE\u3002" } },

	{ "11210", 
		new String[]
		{ "01000", "Warning", "\u6558\u8ff0\u5df2\u7d93\u53d6\u6d88\u3002" } },

	{ "11211", 
		new String[]
		{ "HY018", "Error", "\u7121\u6cd5\u53d6\u6d88\u6b64\u6558\u8ff0\u3002" } },

	{ "11212", 
		new String[]
		{ "S1008", "Error", "\u67e5\u8a62\u8655\u7406\u5df2\u7d93\u53d6\u6d88\u8acb\u6c42\u3002" } },

	{ "11213", 
		new String[]
		{ "S1C00", "Error", "Red Brick Warehouse \u7248\u672c {0} \u4e0d\u652f\u63f4\u53d6\u6d88\u3002" } },

	{ "11215", 
		new String[]
		{ "S1009", "Error", "\u6700\u5927\u5217\u6578\u4e0d\u80fd\u6307\u5b9a\u70ba\u8ca0\u503c\u3002" } },

	{ "11216",
		new String[]
		{ "42000", "Error", "\u4e0d\u80fd\u5728\u552f\u8b80\u9023\u63a5\u4e0a\u57f7\u884c\u66f4\u65b0\u3002" } },

	{ "11217", 
		new String[] 
		{ "01S02", "Error", "Query timeout value cannot be negative." } },
	
	{ "11218", 
		new String[] 
		{ "08S01", "FATAL", "Set socket timeout failed." } },
	
	{ "11302",
		new String[]
		{ "08S01", "FATAL", "Could not read from Red Brick server, or server might have timed out." } },
	 
	{ "11303",
		new String[]
		{ "08S01", "FATAL", "Could not write to Red Brick server, or server might have timed out." } },
	
        { "11300", 
		new String[]
		{ "08001", "Fatal", "\u7121\u6cd5\u9023\u63a5\u81f3 {0}\u3002" } },

	{ "11301", 
		new String[]
		{ "08001", "Fatal", "\u7121\u6cd5\u9023\u63a5\u5230 {1} \u7684\u9023\u63a5\u57e0 {0}\u3002" } },

	{ "11304", 
		new String[]
		{ "08006", "Fatal", "\u9023\u5230 {0} \u7684 URL \u9023\u63a5\u5931\u6557\u3002" } },

	{ "11305", 
		new String[]
		{ "08000", "Fatal", "\u672a\u6307\u5b9a\u4f3a\u670d\u5668\u540d\u7a31\u3002" } },

	{ "11306", 
		new String[]
		{ "08000", "Fatal", "\u672a\u6307\u5b9a\u9023\u63a5\u57e0\u7de8\u865f\u3002" } },

	{ "11307", 
		new String[]
		{ "08000", "Fatal", "\u9023\u63a5\u57e0\u7de8\u865f\u4e0d\u6b63\u78ba\u3002" } },

	{ "11308", 
		new String[]
		{ "08000", "Fatal", "\u672a\u6307\u5b9a\u4f7f\u7528\u8005\u540d\u7a31\u3002" } },

	{ "11309", 
		new String[]
		{ "08000", "Fatal", "\u672a\u6307\u5b9a\u5bc6\u78bc\u3002" } },

	{ "11310", 
		new String[]
		{ "08000", "Fatal", "\u672a\u6307\u5b9a\u8cc7\u6599\u5eab\u540d\u7a31\u3002" } },

	{ "11311", 
		new String[]
		{ "08000", "Fatal", "\u5340\u57df\u5316\u74b0\u5883\u4e0d\u6b63\u78ba\u3002" } },

	{ "11312", 
		new String[]
		{ "S1010", "Error", "\u9023\u63a5\u5df2\u7d93\u95dc\u9589\u3002" } },

	{ "11313", 
		new String[]
		{ "08S01", "Fatal", "\u9032\u884c\u9023\u63a5\u6642\u767c\u751f\u8f38\u5165/\u8f38\u51fa\u932f\u8aa4\u3002" } },

	{ "11314", 
		new String[]
		{ "08S01", "Fatal", "\u95dc\u9589\u9023\u63a5\u6642\u767c\u751f\u8f38\u5165/\u8f38\u51fa\u932f\u8aa4\u3002" } },

	{ "11315", 
		new String[]
		{ "S1001", "Fatal", "RBWAPID \u7121\u6cd5\u555f\u52d5\u4f3a\u670d\u5668\uff1a\u4ea4\u8ac7\u671f\u6216\u8655\u7406\u7a0b\u5e8f\u592a\u591a\u3002" } },

	{ "11316", 
		new String[]
		{ "08S01", "Fatal", "\u7121\u6cd5\u8b80\u53d6/\u5beb\u5165 Proxy\u3002" } },

	{ "11319",
		new String[]
		{ "HYT00", "Error", "Query timed out." } },	

	{ "11320", 
		new String[] 
		{ "HYT00", "Error", "Failed to get version number from servlet." } },

	{ "11400", 
		new String[]
		{ "S1092", "Error", "\u8868\u683c\u985e\u578b {0} \u4e0d\u6b63\u78ba\u3002" } },

	{ "11401", 
		new String[]
		{ "S1000", "Error", "The Connection object that created the DatabaseMetaData object has pending results." } },

	{ "11402", 
		new String[]
		{ "S1000", "Error", "The Connection object that created the DatabaseMetaData object has an update statement in process." } },

	{ "11600", 
		new String[]
		{ "HZ090", "Fatal", "\u5354\u5b9a\u932f\u8aa4\uff1a\u8207\u4f3a\u670d\u5668\u7684\u9023\u7e6b\u4e0d\u6b63\u78ba\u3002" } },

	{ "11601", 
		new String[]
		{ "08S01", "Fatal", "SSFE \u5831\u544a comm \u968e\u5c64\u7684\u932f\u8aa4\uff1a{0}\u3002" } },

	{ "11700", 
		new String[]
		{ "S1000", "Error", "Invalid object type." } },

	{ "11701", 
		new String[]
		{ "07001", "Error", "\u672a\u6307\u5b9a\u53c3\u6578 {0, number, integer}\u3002" } },

	{ "11702", 
		new String[]
		{ "S1009", "Error", "\u53c3\u6578\u7d22\u5f15\u4e0d\u6b63\u78ba\u3002" } },

	{ "11703", 
		new String[]
		{ "S1000", "Error", "\u50b3\u9001\u7684\u7269\u4ef6\u4e26\u672a\u5305\u542b {0} \u8cc7\u6599\u985e\u578b\u7684\u6b63\u78ba\u503c\u3002" } },

	{ "11704", 
		new String[]
		{ "S1C00", "Error", "PreparedStatement {0} \u51fd\u6578\u4e26\u6c92\u6709\u4efb\u4f55\u53c3\u6578\u3002" } },

	{ "11705", 
		new String[]
		{ "22000", "Error", "\u50b3\u9001\u7684 {0} \u503c\u5927\u65bc\u7121\u9650\u5927\u6216\u5c0f\u65bc\u8ca0\u7121\u9650\u5927\u3002" } },

	{ "11706", 
		new String[]
		{ "08S01", "Error", "I/O error occurred while reading from stream object." } },

        { "11707", 
		new String[]
		{ "08S01", "Error", "The specified length: {0, number, integer} is greater than what is available in stream object." } },

	{ "11708", 
		new String[]
		{ "08S01", "Warning", "The specified length: {0, number, integer} is less than the number of characters in stream object." } },

	{ "11709", 
		new String[]
		{ "22000", "Error", "Parameter {0} : Value {2} is out of range for {1} type." } },

	{ "11800", 
		new String[]
		{ "08004", "Fatal", "\u627e\u4e0d\u5230\u7a7a\u7684 Socket\u3002\u7a0d\u5f8c\u518d\u8a66\u3002" } },

	{ "11801", 
		new String[]
		{ "08004", "Fatal", "\u6307\u5b9a\u9023\u63a5 ID \u6642\u767c\u751f\u932f\u8aa4\u3002" } },

	{ "11802", 
		new String[]
		{ "08004", "Fatal", "\u9023\u63a5\u7121\u6548\u3002" } },

	{ "11803", 
		new String[]
		{ "HY018", "Error", "\u672a\u6210\u529f\u57f7\u884c\u53d6\u6d88\u8981\u6c42\u3002" } },

	{ "11804", 
		new String[]
		{ "S1010", "Fatal", "\u9023\u63a5\u5df2\u7d93\u95dc\u9589\u3002" } },

	{ "11805", 
		new String[]
		{ "08001", "Fatal", "\u7121\u6cd5\u9023\u63a5\u5230 {1} \u7684\u9023\u63a5\u57e0 {0}\u3002" } },

	{ "11806", 
		new String[]
		{ "08S01", "Fatal", "Proxy \u7121\u6cd5\u8b80\u53d6/\u5beb\u5165 Red Brick \u4f3a\u670d\u5668\u3002" } },

	{ "11807", 
		new String[]
		{ "08S01", "FATAL", "Proxy could not set timeout on socket." } },

	{ "11900", 
		new String[]
		{ "S1000", "Error", "\u53c3\u6578 {0} \u662f Null\u3002" } },

	{ "11901", 
		new String[]
		{ "S1C00", "Error", "\u9a45\u52d5\u7a0b\u5f0f\u4e0d\u652f\u63f4\u51fd\u6578 {0}\u3002" } },

	{ "11902", 
		new String[]
		{ "S1C00", "Error", "\u9a45\u52d5\u7a0b\u5f0f\u4e0d\u652f\u63f4\u8cc7\u6599\u985e\u578b {0}\u3002" } },

	{ "11903", 
		new String[]
		{ "07006", "Error", "\u8cc7\u6599\u578b\u614b\u4e0d\u660e\u3002" } },

	{ "11904", 
		new String[]
		{ "S1000", "Error", "\u53c3\u6578 {0} \u5fc5\u9808\u662f Null\uff1bRed Brick \u4e0d\u652f\u63f4\u6b64\u4e00\u641c\u5c0b\u689d\u4ef6\u3002" } },

	{ "11905", 
		new String[]
		{ "S1000", "Error", "\u53c3\u6578 {0} \u8d85\u51fa\u7bc4\u570d\u3002" } },

	{ "11906", 
		new String[]
		{ "S1000", "Fatal", "\u5167\u90e8\u932f\u8aa4\u3002" } },

	{ "11907",
		new String[]
		{ "S1C00", "Error", "Driver does not support the argument {0, number, integer} passed to {1}." } },

	{ "11950", 
		new String[]
		{ "S1000", "Fatal", "\u7121\u6cd5\u958b\u555f\u8ffd\u8e64\u6a94\u3002" } },

        { "11951", 
		new String[]
		{ "08000", "Fatal", "\u8ffd\u8e64\u5c64\u7d1a\u4e0d\u6b63\u78ba\u3002" } },

	{ "11952", 
		new String[]
		{ "S1000", "Fatal", "\u8ffd\u8e64\u6642\u767c\u751f\u8f38\u5165/\u8f38\u51fa\u932f\u8aa4\u3002" } },

	{ "11960", 
		new String[]
		{ "08001", "Error", "DataSource Property password is not set" } },

	{ "11961", 
		new String[]
		{ "08001", "Error", "DataSource Property user is not set." } },

	{ "11963", 
		new String[]
		{ "IM013", "Error", "IO Exception occured while trying to setLogWriter for DataSource" } },

	{ "11971", 
		new String[]
		{ "08004", "Error", "Number of PooledConnections Exceeds maximum Number of Connections allowed" } },

	{ "11972", 
		new String[]
		{ "08001", "Error", "Failed to get a Pooled Connection {0}." } },

    }; // end contents

    /**
     * ListResourceBundle calls this to build its key-to-value lookup, so every key and value in
     * the table must be non-null and keys should be unique strings. Example: errors.RS_CLOSED is
     * 11001, so a lookup for key "11001" yields { "S1010", "Error", ... }, where index 0 is the
     * SQLState, index 1 the severity and index 2 the pattern. In entry 11709 the pattern places
     * {2} before {1}, which works because MessageFormat substitutes arguments by index, not by
     * position in the text.
     */
    public Object[][] getContents() {
	// The same static array is returned on every call rather than a copy, so a change made through
	// this reference is seen by every later caller of getContents.
	return contents;
    }

    /* this routine checks if the error is a connection error.  
     */
    public static boolean isConnectionError(int err) {
	// The test compares numeric values, not the order of declaration in errors, and is inclusive
	// at both ends. CON_UNKNOWN_HOST is 11300 and CON_NO_WRITE is 11303, so 11300, 11301, 11302
	// (CON_NO_READ) and 11303 return true. For 11304 (CON_URL_CON_FAILED), 11312 (CON_CLOSED) or
	// 11319 (CON_TIMEOUT) it returns false. Renumbering either bound in errors widens or narrows
	// this set without any change here.
	if (err >= errors.CON_UNKNOWN_HOST
	    && err <= errors.CON_NO_WRITE)
	    return true;
	else
	    return false;
    }


} // end class


/* end of file JDBCMsgs_zh_TW.java */
