package belvilor.messages;

/**
 * Because the class name ends in _zh_CN, getBundle loads it for that locale. A zh locale with
 * another country, or a key absent from this table, can fall back to a less specific bundle, such
 * as one with no suffix, when that bundle exists and is set as parent. Values are String arrays,
 * so callers need getObject with a cast, or getStringArray, rather than getString.
 */
public class JDBCMsgs_zh_CN extends java.util.ListResourceBundle {
    static final Object[][] contents =
        {
      // Run-time reported SQLExceptions
           {"11000", new String [] {"SJS00", "Error", "\u65E0\u6548\u7684\u5217\u540D {0}\u3002"}},    
           {"11001", new String [] {"S1010", "Error", "\u7ED3\u679C\u96C6\u5DF2\u5173\u95ED\u3002"}},
           {"11002", new String [] {"22000", "Error", "\u5217 {0, number, integer}\uFF1A\u4ECE {1} \u5230 {2} \u7684\u8F6C\u6362\u65E0\u6548\u3002"}},
           {"11003", new String [] {"S1000", "Error", "\u5DF2\u8BFB\u53D6\u5217\u6570\u636E\u3002"}},
           {"11004", new String [] {"S1010", "Error", "\u65E0\u6548\u7684\u6E38\u6807\u72B6\u6001\u3002"}},
           {"11005", new String [] {"22003", "Error", "\u5217 {0, number, integer}\uFF1A\u5217\u53F7\u5BF9\u4E8E\u76EE\u6807\u7C7B\u578B\u8FC7\u5927\u3002"}},
           {"11006", new String [] {"22000", "Error", "\u5217 {0, number, integer}\uFF1A\u8BD5\u56FE\u5C06\u6570\u636E\u4ECE {1} \u8F6C\u6362\u5230 {2} \u65F6\u51FA\u9519\u3002"}},
           {"11007", new String [] {"S1C00", "Error", "\u51FD\u6570 {0} \u4E0D\u652F\u6301\u6570\u636E\u7C7B\u578B {1}\u3002"}},

      // Other errors
            {"11100", new String [] {"S1002", "Error", "\u65E0\u6548\u7684\u5217\u53F7 {0, number, integer}\u3002"}},
            {"11101", new String [] {"24000", "Error", "\u672A\u751F\u6210\u7ED3\u679C\u96C6\u3002"}},             
            {"11200", new String [] {"24000", "Error", "\u672A\u751F\u6210\u884C\u8BA1\u6570\u3002"}},
            {"11201", new String [] {"42000", "Error", "SQL \u5B57\u7B26\u4E32\u4E2D\u8BED\u6CD5\u5206\u6790\u51FA\u9519\u3002"}},
            {"11202", new String [] {"42000", "Error", "\u4E0D\u652F\u6301\u8FD9\u79CD\u5173\u952E\u5B57\u3002"}},
            {"11203", new String [] {"22015", "Error", "SQL \u95F4\u9694\u65E0\u6548\u3002"}},
            {"11204", new String [] {"07006", "Error", "\u672A\u77E5\u7684 SQL \u7C7B\u578B\u3002"}},
            {"11205", new String [] {"S1000", "Error", "\u8BD5\u56FE\u5728\u7ED3\u679C\u672A\u51B3\u7684\u60C5\u51B5\u4E0B\u542F\u52A8\u65B0\u7684 SQL Server \u64CD\u4F5C\u3002"}},
            {"11206", new String [] {"S1C00", "Error", "\u4E0D\u652F\u6301\u7684\u6807\u91CF\u51FD\u6570\u3002"}},
            {"11207", new String [] {"S1000", "Fatal", "\u8F6C\u4E49\u5904\u7406\u65F6\u7684\u5185\u90E8\u9519\u8BEF\u3002"}},
            {"11208", new String [] {"S1010", "Error", "\u8BED\u53E5\u5DF2\u5173\u95ED\u3002"}},
            {"11209", new String [] {"S1C00", "Error", "\u9A71\u52A8\u7A0B\u5E8F\u4E0D\u652F\u6301 MAX_FIELD_SIZE\u3002"}},
            {"11210", new String [] {"01000", "Warning", "\u8BED\u53E5\u5DF2\u53D6\u6D88\u3002"}},
            {"11211", new String [] {"HY018", "Error", "\u4E0D\u80FD\u53D6\u6D88\u8BED\u53E5\u3002"}},
            {"11212", new String [] {"S1008", "Error", "\u67E5\u8BE2\u5904\u7406\u5DF2\u53D6\u6D88\u3002"}},
            {"11213", new String [] {"S1C00", "Error", "Red Brick Warehouse {0} \u7248\u4E0D\u652F\u6301\u53D6\u6D88\u64CD\u4F5C\u3002"}},
            {"11215", new String [] {"S1009", "Error", "\u4E0D\u80FD\u4E3A\u6700\u5927\u884C\u6570\u6307\u5B9A\u8D1F\u503C\u3002"}},
            {"11216", new String [] {"42000", "Error", "\u4E0D\u80FD\u5728\u53EA\u8BFB\u8FDE\u63A5\u65F6\u6267\u884C\u66F4\u65B0\u64CD\u4F5C\u3002"}},
            {"11217", new String [] {"01S02", "Error", "Query timeout value cannot be negative."}},
            {"11218", new String [] {"08S01", "FATAL", "Set socket timeout failed."}},
          
            {"11302", new String [] {"08S01", "FATAL", "Could not read from Red Brick server, or server might have timed out."}},
            {"11303", new String [] {"08S01", "FATAL", "Could not write to Red Brick server, or server might have timed out."}},
            {"11300", new String [] {"08001", "Fatal", "\u65E0\u6CD5\u8FDE\u63A5\u5230 {0}\u3002"}},
            {"11301", new String [] {"08001", "Fatal", "\u65E0\u6CD5\u8FDE\u63A5\u5230 {1} \u7684\u7AEF\u53E3 {0}\u3002"}},
            {"11304", new String [] {"08006", "Fatal", "\u5230 {0} \u7684 URL \u8FDE\u63A5\u5931\u8D25\u3002"}},
            {"11305", new String [] {"08000", "Fatal", "\u672A\u7ED9\u51FA\u670D\u52A1\u5668\u540D\u3002"}},
            {"11306", new String [] {"08000", "Fatal", "\u672A\u7ED9\u51FA\u7AEF\u53E3\u53F7\u3002"}},
            {"11307", new String [] {"08000", "Fatal", "\u65E0\u6548\u7AEF\u53E3\u53F7\u3002"}},
            {"11308", new String [] {"08000", "Fatal", "\u672A\u7ED9\u51FA\u7528\u6237\u540D\u3002"}},
            {"11309", new String [] {"08000", "Fatal", "\u672A\u7ED9\u51FA\u53E3\u4EE4\u3002"}},
            {"11310", new String [] {"08000", "Fatal", "\u672A\u7ED9\u51FA\u6570\u636E\u5E93\u540D\u3002"}},
            {"11311", new String [] {"08000", "Fatal", "\u65E0\u6548\u7684 locale\u3002"}},
            {"11312", new String [] {"S1010", "Error", "\u8FDE\u63A5\u5DF2\u5173\u95ED\u3002"}},
            {"11313", new String [] {"08S01", "Fatal", "\u8FDB\u884C\u8FDE\u63A5\u65F6\u53D1\u751F IO \u9519\u8BEF\u3002"}},
            {"11314", new String [] {"08S01", "Fatal", "\u5173\u95ED\u8FDE\u63A5\u65F6\u53D1\u751F IO \u9519\u8BEF\u3002"}},
			{"11315", new String [] {"S1001", "Fatal", "RBWAPID \u65e0\u6cd5\u542f\u52a8\u670d\u52a1\u5668\uff1a\u4f1a\u8bdd\u6216\u8fdb\u7a0b\u592a\u591a\u3002"}},
            {"11316", new String [] {"08S01", "Fatal", "\u65e0\u6cd5\u4ece\u4ee3\u7406\u8bfb/\u5199\u3002"}},
            {"11319", new String [] {"HYT00", "Error", "Query timed out."}},
            {"11320", new String [] {"HYT00", "Error", "Failed to get version number from servlet."}},

            {"11400", new String [] {"S1092", "Error", "\u65E0\u6548\u8868\u7C7B\u578B {0}\u3002"}},
            {"11401", new String[] {"S1000","Error","The Connection object that created the DatabaseMetaData object has pending results."}},
            {"11402", new String[] {"S1000","Error","The Connection object that created the DatabaseMetaData object has an update statement in process."}},

            {"11600", new String [] {"HZ090", "Fatal", "\u534F\u8BAE\u9519\u8BEF\uFF1A\u670D\u52A1\u5668\u63E1\u624B\u9519\u8BEF\u3002"}},
            {"11601", new String [] {"08S01", "Fatal", "\u7531\u901A\u4FE1\u5C42\u4E0A\u7684 SSFE \u62A5\u544A\u7684\u9519\u8BEF\uFF1A{0}\u3002"}},

            {"11700", new String [] {"S1000", "Error", "\u65E0\u6548\u5BF9\u8C61\u7C7B\u578B\u3002"}},
            {"11701", new String [] {"07001", "Error", "\u672A\u6307\u5B9A\u53C2\u6570 {0, number, integer}\u3002"}},
            {"11702", new String [] {"S1009", "Error", "\u65E0\u6548\u7684\u53C2\u6570\u7D22\u5F15\u3002"}},
            {"11703", new String [] {"S1000", "Error", "\u4F20\u9012\u7684\u5BF9\u8C61\u4E0D\u5305\u542B\u6570\u636E\u7C7B\u578B {0} \u7684\u6709\u6548\u503C\u3002"}},
            {"11704", new String [] {"S1C00", "Error", "PreparedStatement {0} \u51FD\u6570\u4E0D\u5E26\u4EFB\u4F55\u53C2\u6570\u3002"}},
            {"11705", new String [] {"22000", "Error", "\u4F20\u9012\u7684 {0} \u503C\u8981\u4E48\u65E0\u7A77\u5927\u8981\u4E48\u65E0\u7A77\u5C0F\u3002"}},
            {"11706", new String[] {"08S01","Error","I/O error occurred while reading from stream object."}},
           {"11707", new String[] {"08S01","Error","The specified length: {0, number, integer} is greater than what is available in stream object."}},
           {"11708", new String[] {"08S01","Warning","The specified length: {0, number, integer} is less than the number of characters in stream object."}},
           {"11709", new String[] {"22000","Error","Parameter {0} : Value {2} is out of range for {1} type."}},


            {"11800", new String [] {"08004", "Fatal", "\u672A\u53D1\u73B0\u7A7A\u7684\u5957\u63A5\u5B57 (socket)\u3002\u7A0D\u540E\u518D\u8BD5\u3002"}},
            {"11801", new String [] {"08004", "Fatal", "\u6307\u5B9A\u8FDE\u63A5 ID \u65F6\u51FA\u9519\u3002"}},
            {"11802", new String [] {"08004", "Fatal", "\u8FDE\u63A5\u65E0\u6548\u3002"}},
            {"11803", new String [] {"HY018", "Error", "\u53D6\u6D88\u8BF7\u6C42\u5931\u8D25\u3002"}},
            {"11804", new String [] {"S1010", "Fatal", "\u8FDE\u63A5\u5DF2\u5173\u95ED\u3002"}},
            {"11805", new String [] {"08001", "Fatal", "\u65E0\u6CD5\u8FDE\u63A5\u5230 {1} \u7684\u7AEF\u53E3 {0}\u3002"}},
            {"11806", new String [] {"08S01", "Fatal", "\u4EE3\u7406\u65E0\u6CD5\u4ECE Red Brick \u670D\u52A1\u5668\u8FDB\u884C\u8BFB/\u5199\u3002"}},
            {"11807", new String [] {"08S01", "FATAL", "Proxy could not set timeout on socket."}},

            {"11900", new String [] {"S1000", "Error", "\u53C2\u6570 {0} \u4E3A\u7A7A\u3002"}},
            {"11901", new String [] {"S1C00", "Error", "\u9A71\u52A8\u7A0B\u5E8F\u4E0D\u652F\u6301\u51FD\u6570 {0}\u3002"}},
            {"11902", new String [] {"S1C00", "Error", "\u9A71\u52A8\u7A0B\u5E8F\u4E0D\u652F\u6301\u6570\u636E\u7C7B\u578B {0}\u3002"}},
            {"11903", new String [] {"07006", "Error", "\u6570\u636E\u7C7B\u578B\u672A\u77E5\u3002"}},
            {"11904", new String [] {"S1000", "Error", "\u53C2\u6570 {0} \u5FC5\u987B\u4E3A\u7A7A\uFF1BRed Brick \u4E0D\u652F\u6301\u6B64\u641C\u7D22\u6761\u4EF6\u3002"}},
            {"11905", new String [] {"S1000", "Error", "\u53C2\u6570 {0} \u8D85\u51FA\u8303\u56F4\u3002"}},
            {"11906", new String [] {"S1000", "Fatal", "\u5185\u90E8\u9519\u8BEF\u3002"}},
           {"11907", new String [] {"S1C00", "Error", "Driver does not support the argument {0, number, integer} passed to {1}."}},

            {"11950", new String [] {"S1000", "Fatal", "\u65E0\u6CD5\u6253\u5F00\u8DDF\u8E2A\u6587\u4EF6\u3002"}},
            {"11951", new String [] {"08000", "Fatal", "\u65E0\u6548\u7684\u8DDF\u8E2A\u7EA7\u522B\u3002"}},
            {"11952", new String [] {"S1000", "Fatal", "\u8DDF\u8E2A\u65F6\u53D1\u751F I/O \u9519\u8BEF\u3002"}} , 

	    {"11960", new String [] {"08001","Error","DataSource Property password is not set"}},
	    {"11961", new String [] {"08001","Error","DataSource Property user is not set."}},
	    {"11963", new String [] {"IM013","Error","IO Exception occured while trying to setLogWriter for DataSource"}},
	    {"11971", new String [] {"08004","Error","Number of PooledConnections Exceeds maximum Number of Connections allowed"}},
	    {"11972", new String [] {"08001","Error","Failed to get a Pooled Connection {0}."}}
    };

    /** Returns JDBC message table.
     * Returns message table. Overrides getContents.
     * @return array of handles to message data and corresponding bundled keys.
     */
    public Object [][] getContents(){
	// Returns the static array itself, so all instances and all calls see one table.
	// ListResourceBundle reads each row as a pair, taking element 0 as the String key and element
	// 1 as the value associated with it. No per-locale copy or lookup is made here.
	return contents;
    }
    /**
     * Behaves the same as the en_US method of the same name: a static check of an int code against
     * two bounds from errors, independent of locale, so either class gives the same answer for the
     * same err.
     */
    public static  boolean isConnectionError(int err) {
	// Both comparisons must hold, so the range is closed. With bounds L and H, err = L and err = H
	// return true, while err = L - 1 and err = H + 1 return false. If the first constant were
	// above the second, no value could pass both tests and the method would return false for every
	// input.
	if (err >= errors.CON_UNKNOWN_HOST && err <= errors.CON_NO_WRITE )
	    return true;
	// Covers every code outside the closed range, whatever its sign. The method does not check
	// whether err names any message in either table, so an unused number inside the range still
	// returns true and a false result only means the code lies outside it.
	return false;
    }
}
