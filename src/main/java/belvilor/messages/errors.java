/*
 * Defines the numeric error codes the driver raises, as public int constants grouped by the
 * component that reports them. Each value, written as a decimal string, is the key of an entry in
 * the message bundles, and JDBCMsgs_zh_TW holds exactly one entry for every constant here.
 * JDBCMsgs_zh_TW.isConnectionError reads CON_UNKNOWN_HOST and CON_NO_WRITE as its range bounds.
 * Values are distinct across all groups, so a new code needs an unused number and a matching
 * bundle entry.
 */
package belvilor.messages;

/** This class defines the error numbers used by the driver.  These values
 *  map to the keys of the entries in the message bundles.
 */

public class errors {

    // errors in resultset
	
    public final static int RS_INV_COL_NAME = 11000;
    public final static int RS_CLOSED	= 11001;
    /**
     * Result-set codes run from 11000 to 11007. This code's message takes the column number as an
     * integer argument, followed by two further arguments.
     */
    public final static int RS_INV_CONVERSION = 11002;
    public final static int RS_NO_DATA	= 11003;
    public final static int RS_INV_CURSOR = 11004;
    public final static int RS_OVERFLOW = 11005;
    public final static int RS_CONVERSION_ERR = 11006;
    public final static int RS_FUNC_NOT_FOR_DATATYPE = 11007;

    // errors in result set meta data

    public final static int RSMD_INV_COL_NO = 11100;
    public final static int RSMD_NO_RS	= 11101;

    // errors in statement

    public final static int ST_NO_RC	= 11200;
    public final static int ST_PARSE_ERR = 11201;
    public final static int ST_NO_KWD	= 11202;
    public final static int ST_NO_SQL_INTVL = 11203;
    public final static int ST_SQL_UNKWN = 11204;
    public final static int ST_PENDING_RESULTS = 11205;
    public final static int ST_NO_SC_FN = 11206;
    public final static int ST_ESC_PR_INT_ERR = 11207;
    public final static int ST_STMT_CLOSED = 11208;
    public final static int ST_MAXFIELDSIZE_NOT_SUPP = 11209;
    /**
     * Unlike its neighbours, its bundle entry has severity Warning and SQLState 01000.
     */
    public final static int ST_STMT_CANCELLED = 11210;
    public final static int ST_STMT_NOT_CANCELLED = 11211;
    public final static int ST_STMT_QUERY_PROC_CANCELLED = 11212;
    public final static int ST_STMT_CANCEL_NOT_SUPPORTED = 11213;
    public final static int ST_PARAM_NEG = 11215;
    public final static int ST_UPDATE_INV = 11216;
    /**
     * QUERY_TIMEOUT_INV and FAIL_SET_SOCKET_TIMEOUT fall in the statement block by number. Their
     * bundle entries carry SQLStates 01S02 and 08S01.
     */
    public final static int QUERY_TIMEOUT_INV = 11217;
    public final static int FAIL_SET_SOCKET_TIMEOUT = 11218;

    // errors in I/O to Connection 

    public final static int CON_NO_READ = 11302;
    /**
     * CON_NO_READ and CON_NO_WRITE are declared before the connection group but fall numerically
     * inside it. CON_NO_WRITE, 11303, is the upper bound of isConnectionError's range.
     */
    public final static int CON_NO_WRITE = 11303;

    // errors in connections.

    public final static int CON_UNKNOWN_HOST= 11300;
    public final static int CON_NO_IO	= 11301;
    /**
     * From here on, connection codes are above 11303, so isConnectionError returns false for them,
     * for example CON_CLOSED at 11312 or CON_TIMEOUT at 11319.
     */
    public final static int CON_URL_CON_FAILED = 11304;
    public final static int CON_SERVER_NOT_GIVEN = 11305;
    public final static int CON_PORT_NOT_GIVEN = 11306;
    public final static int CON_INV_PORT_NO = 11307;
    public final static int CON_USER_NOT_GIVEN = 11308;
    public final static int CON_PASSWD_NOT_GIVEN = 11309;
    public final static int CON_DBNAME_NOT_GIVEN = 11310;
    public final static int CON_INV_LOCALE = 11311;
    public final static int CON_CLOSED	= 11312;
    public final static int CON_IO_IN = 11313;
    public final static int CON_IO_OUT = 11314;
    public final static int CON_CANT_START_SERVER = 11315;
    public final static int CON_PROXY_RDWR = 11316;
    public final static int CON_TIMEOUT	= 11319;
    public final static int CON_SRVLT_VERSION_FAIL = 11320;

    // errors in database meta data

    public final static int DBMD_BAD_TTYPE = 11400;
    public final static int DBMD_DATANOTOVER = 11401;
    public final static int DBMD_UPDATEGOINGON = 11402;
    
    // protocol errors

    public final static int PROTOCOL_ERR	= 11600;
    public final static int SSFE_ERR		= 11601;

    // errors in prepared statement.

    public final static int PS_INV_OBJECT = 11700;
    public final static int PS_PARAM_NOT_GIVEN = 11701;
    public final static int PS_INV_PARAM_INDEX = 11702;
    public final static int PS_INV_ARG = 11703;
    public final static int PS_INV_PARAM_TO_FUNC = 11704;
    public final static int PS_NUMERIC_OVERFLOW = 11705;
    public final static int PS_FAIL_READ_CHARSTREAM = 11706;
    public final static int PS_LEN_INVALID = 11707;
    /**
     * PS_LEN_INVALID is an Error when the requested length, its integer argument, exceeds what the
     * stream holds. PS_LEN_IMPROPER is only a Warning, for a length below the stream's character
     * count.
     */
    public final static int PS_LEN_IMPROPER = 11708;
    /**
     * Its message uses three arguments and places {2} before {1}, so callers pass the parameter,
     * then the type, then the value.
     */
    public final static int PS_DATA_OUT_OF_RANGE = 11709;


    // errors in proxy.
    
    public final static int PX_NO_SOC	= 11800;
    public final static int PX_NOT_ASSIGNED = 11801;
    public final static int PX_CON_INV = 11802;
    public final static int PX_CAN_NOT_SUCCESSFUL = 11803;
    public final static int PX_CON_CLOSED = 11804;
    public final static int PX_NO_IO = 11805;
    public final static int PX_RW_FAIL = 11806;
    public final static int PX_TIMEOUT_FAIL = 11807;


    // JDBC spec errors

    public final static int JDBC_PARAM_NULL	= 11900;
    public final static int JDBC_FN_NOT_SUPPORTED = 11901;
    public final static int JDBC_DATA_TYPE_NOT_SUPPORTED = 11902;
    public final static int JDBC_TYPE_UNKNOWN = 11903;
    public final static int JDBC_PARAM_NOTNULL = 11904;
    public final static int JDBC_PARAM_OUTOFRANGE = 11905;
    public final static int JDBC_INTERNAL	= 11906;
    public final static int JDBC_ARG_NOT_SUPPORTED = 11907;
    

    // errors in tracing.

    public final static int TR_FILE_NOT_OPENED = 11950;
    public final static int TR_LEVEL_INV = 11951;
    public final static int TR_INT_ERROR = 11952;

    // DataSource and connection pool errors

    public final static int DS_PASSWD_NOT_GIVEN = 11960;
    public final static int DS_USER_NOT_GIVEN= 11961;
    public final static int DS_IO=11963;
    public final static int CPM_MAX_CONNECTION=11971;
    /**
     * CPM_INIT's message takes one argument {0}. The pool codes 11971 and 11972 carry SQLStates
     * 08004 and 08001.
     */
    public final static int CPM_INIT=11972;

}
/* end of file errors.java */
