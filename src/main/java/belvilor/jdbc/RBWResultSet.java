/*
 * Reads a forward-only, read-only query result from a server cursor over a byte-stream protocol
 * and exposes it through the JDBC ResultSet interface. Construction reads the column description
 * into RBWResultSetMetaData. The first next() sends a single-row fetch request, and each next()
 * joins a chain of framed packets into buffer, parses one result header and, when it carries row
 * data, splits the row into per-column byte arrays in columnData with null flags in ifNull. The
 * typed getters decode those bytes through getObjectX into Java objects, convert them to the
 * requested type, and report range and format failures through errorHandler. close() drains any
 * outstanding fetch reply and sends close- and drop-cursor requests. Public methods other than
 * isClosed and the static flag formatter lock con.syncObject, and the update, scrolling and
 * large-object methods only report that they are not supported.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.Map;

import belvilor.messages.errors;
import belvilor.protocol.CIU;
import belvilor.protocol.SfexInbhdr;
import belvilor.protocol.SfexRequest;
import belvilor.protocol.SfexResult;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.SendReceive;
import belvilor.utils.U4;
import java.net.URL;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

/**
 * Cursor state moves in a fixed order: the metadata is built at construction, next() positions the
 * cursor, the getters read the current row, and close() releases the cursor. Column indexes are
 * 1-based throughout, matching arrays that getColumnDescriptionNFillRSMD sizes one slot larger
 * than the column count. Only the current row's bytes are held, and each next() that finds row
 * data overwrites columnData and ifNull in place.
 */
public class RBWResultSet implements ResultSet {
    /**
     * Reply stream from the server. The send helpers replace it with the stream returned by
     * SendReceive.sendPacket whenever urlString is non-null, so later reads must go through this
     * field rather than through a saved copy.
     */
    private BufferedInputStream in;
    private BufferedOutputStream out;
    /**
     * Head of the warning chain that getWarnings returns. errorHandler and the result parsers
     * append to its end, and clearWarnings drops the whole chain at once.
     */
    private SQLWarning warnings = null;
    /**
     * Set when next() has seen end of data. dataNotOver is false by then, so close() relies on
     * this flag to know that the server cursor still needs closing.
     */
    private boolean closeCur = false;
    /**
     * Raw bytes of each column of the current row, indexed from 1, so slot 0 is never filled. A
     * slot keeps the previous row's bytes when the column is null in the current row, so readers
     * must check ifNull before using it.
     */
    private byte[][] columnData;
    /**
     * Null flag for each column of the current row, indexed the same way as columnData and
     * rewritten for every column by getARow.
     */
    private boolean[] ifNull;
    /**
     * Result of the most recent isNull call. Every getter reaches isNull through doCommonChecking,
     * and wasNull returns this value.
     */
    private boolean lastValueWasNull;
    /**
     * Payload of the last reply chain with the packet headers stripped. dataRead is the parse
     * offset into it, and when dataRead equals buffer.length, next() reads another chain before
     * parsing.
     */
    private byte[] buffer = null;
    private int dataRead = 0;
    /**
     * Starts true and stays true until a result with the end-of-data return code is parsed or
     * close() finishes. Getters and next() refuse to run once it is false.
     */
    boolean dataNotOver = true;
    boolean rsClosed = false;
    /**
     * False until the first next(), which is what triggers the first fetch request. close() clears
     * it again for prepared statements so that a later next() fetches afresh.
     */
    boolean nextCalled = false;
    /**
     * True while a fetch request has been sent whose reply is still unread. close() must drain
     * that reply before it sends its own request, so that the replies are read in the order the
     * requests went out.
     */
    private boolean lookAheadSent = false;
    /**
     * Last stream handed out by getAsciiStream or getUnicodeStream. doCommonChecking closes it at
     * the start of the next getter call.
     */
    private ByteArrayInputStream is = null;
    /**
     * Scratch array of message arguments for errorHandler. It is rebuilt before each report and
     * holds the method name, column index, type name or value that the message needs.
     */
    Object[] errInfo = null;
    private String urlString = null;
    private int connectionId;
    /**
     * Number of row-bearing results parsed since the first next(). getRow returns it, and next()
     * compares it with maxRows.
     */
    private int rowCount = 0;
    /**
     * Row limit, where zero means no limit. With a limit of 3, the fourth next() finds rowCount 3
     * greater than 2, closes the result set and returns false.
     */
    int maxRows = 0;
    /**
     * Error carried by the column description. It is stored here rather than thrown, and getError
     * exposes it.
     */
    private SQLException ex = null;
    /**
     * Update count copied from the metadata at construction and returned unchanged by
     * getUpdateCount.
     */
    private int updateCount = 0;
    /**
     * Name of the server cursor. It is embedded, followed by a zero byte, in every fetch, close
     * and drop request.
     */
    String sql_cursor;
    protected RBWConnection con;
    protected RBWResultSetMetaData rsmd = null;
    /**
     * Fixed at construction. When true, close() keeps the metadata and leaves the result set open
     * for another round of next() calls instead of marking it closed.
     */
    protected boolean prepStmt;
    protected RBWStatement stmt;
    /**
     * 1000 is the value of ResultSet.FETCH_FORWARD, the only direction that setFetchDirection
     * accepts.
     */
    protected int fetchDirection = 1000;

    /**
     * Only stores its arguments and reads nothing from the stream, so rsmd, columnData and ifNull
     * stay null until the metadata is read and getColumnDescriptionNFillRSMD runs, as the
     * nine-argument constructor does.
     */
    RBWResultSet(BufferedInputStream in, BufferedOutputStream out, String urlString, int connectionId, RBWConnection con, String sql_cursor, int maxRows, RBWStatement stmt) throws SQLException {
        this.in = in;
        this.out = out;
        this.connectionId = connectionId;
        this.urlString = urlString;
        this.con = con;
        this.sql_cursor = sql_cursor;
        this.maxRows = maxRows;
        this.stmt = stmt;
    }

    RBWResultSet(BufferedInputStream in, BufferedOutputStream out, String urlString, int connectionId, RBWConnection con, boolean prepStmt, String sql_cursor, int maxRows, RBWStatement stmt) throws SQLException {
        // Chains to the field-only constructor first, so that the streams and the connection are
        // set before the metadata reads from in.
        this(in, out, urlString, connectionId, con, sql_cursor, maxRows, stmt);
        this.prepStmt = prepStmt;
        // The metadata object reads the column description from the stream at this point. The flag
        // passed to it always matches prepStmt.
        if (!prepStmt) {
            this.rsmd = new RBWResultSetMetaData(in, urlString, con, false);
        } else {
            this.rsmd = new RBWResultSetMetaData(in, urlString, con, true);
        }
        // Must follow the metadata read, because it copies the update count, warnings and errors
        // out of rsmd and sizes the column arrays from its column count.
        getColumnDescriptionNFillRSMD();
    }

    /**
     * Scrolling is not supported. The method only reports JDBC_FN_NOT_SUPPORTED with its own name
     * as the message argument, and it returns false only if the handler returns instead of
     * throwing.
     */
    public boolean absolute(int row) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "absolute";
            errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
            return false;
        }
    }

    public void afterLast() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "afterLast";
            errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
        }
    }

    /**
     * Like afterLast, this only reports its name as unsupported. The cursor can move forward only,
     * through next().
     */
    public void beforeFirst() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "beforeFirst";
            errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
        }
    }

    /**
     * No update method stores a value, so there is never anything pending to cancel, and the call
     * is only reported as unsupported.
     */
    public void cancelRowUpdates() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "cancelRowUpdates";
            errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
        }
    }

    /**
     * Runs before any cursor-state check in the getters, findColumn, getCursorName and next(). A
     * connection with no statement in executingSt counts as a closed statement.
     */
    private void checkIfConOrStIsClosed() throws SQLException {
        if (this.con.isClosed()) {
            errorHandler(con, errors.CON_CLOSED, null);
        }
        if (this.con.executingSt == null) {
            errorHandler(con, errors.ST_STMT_CLOSED, null);
        }
    }

    /**
     * Range-checks a value that has already been widened to long against the target type. Only
     * TINYINT, SMALLINT and INTEGER are checked, and any other type passes. For TINYINT, 200
     * exceeds Byte.MAX_VALUE (127) and is reported as RS_OVERFLOW with the column index, while
     * -128 passes.
     */
    private void checkOverflow(int type, long result, int columnIndex) throws SQLException {
        switch (type) {
        case Types.TINYINT:
            if (!(result <= Byte.MAX_VALUE && result >= Byte.MIN_VALUE)) {
                this.errInfo = new Object[1];
                this.errInfo[0] = new Integer(columnIndex);
                errorHandler(con, errors.RS_OVERFLOW, this.errInfo);
            }
            break;
        case Types.INTEGER:
            if (!(result <= Integer.MAX_VALUE && result >= Integer.MIN_VALUE)) {
                this.errInfo = new Object[1];
                this.errInfo[0] = new Integer(columnIndex);
                errorHandler(con, errors.RS_OVERFLOW, this.errInfo);
            }
            break;
        case Types.SMALLINT:
            if (!(result <= Short.MAX_VALUE && result >= Short.MIN_VALUE)) {
                this.errInfo = new Object[1];
                this.errInfo[0] = new Integer(columnIndex);
                errorHandler(con, errors.RS_OVERFLOW, this.errInfo);
            }
            break;
        default:
            break;
        }
    }

    /**
     * Drops the whole chain at once, since every later warning hangs off this head.
     */
    public void clearWarnings() throws SQLException {
        synchronized (con.syncObject) {
            this.warnings = null;
        }
    }

    /**
     * Handles three states: rows may still be pending, end of data was reached through next(), or
     * neither holds, in which case nothing is sent. dataNotOver starts true, so even a result set
     * that never saw next() sends the close-cursor request.
     */
    public void close() throws SQLException {
        synchronized (con.syncObject) {
            ByteArrayOutputStream byteErr = null;
            // Resets the parse offset. receivePacketFromServer also resets it before it parses
            // each reply.
            this.dataRead = 0;
            if (this.dataNotOver) {
                byteErr = new ByteArrayOutputStream();
                // A fetch sent ahead by next() has a reply still in the stream. It is read and
                // discarded here; otherwise receivePacketFromServer would read that fetch reply in
                // place of the close reply. The private getCIU used here reports any header that
                // carries the error indicator.
                if (this.lookAheadSent) {
                    // The pending reply is read like any other: packets up to one whose header
                    // carries flag bit 32.
                    long flags;
                    do {
                        CIU ciu = getCIU();
                        int length = ((int) ciu.getLength()) - CIU.CIU_LENGTH;
                        flags = ciu.getFlags();
                        if (length > 0) {
                            SendReceive.receivePacket(this.in, byteErr, length, this.urlString, this.con);
                        }
                    } while ((flags & CIU.CMIS_ENDCHAIN) != CIU.CMIS_ENDCHAIN);
                }
                // Sends the close and drop requests for sql_cursor in one frame, then parses the
                // reply. An error list found in a success or end-of-data result is thrown from
                // examineSfexResultNGetARow.
                sendCloseCursorReq();
                byteErr.reset();
                receivePacketFromServer();
                // Set only after the reply is parsed, so a failure during the exchange leaves
                // dataNotOver true.
                this.dataNotOver = false;
            } else if (this.closeCur) {
                byteErr = new ByteArrayOutputStream();
                sendCloseCursorReq();
                byteErr.reset();
                receivePacketFromServer();
                this.closeCur = false;
            }
            // A prepared statement's result set is reused, so the metadata is kept and only
            // nextCalled is cleared. Otherwise the metadata reference is dropped and the result
            // set is marked closed, so later getters report RS_CLOSED.
            if (this.prepStmt) {
                this.nextCalled = false;
            } else {
                this.rsmd = null;
                this.rsClosed = true;
            }
        }
    }

    /**
     * Builds the conversion error from the column index, the column's value as text and the target
     * type name. The value comes from getObject, so a CHAR value appears with the padding that
     * getObject adds.
     */
    private void conversionException(int columnIndex, String sqlType) throws SQLException {
        this.errInfo = new Object[3];
        this.errInfo[0] = new Integer(columnIndex);
        this.errInfo[1] = getObject(columnIndex).toString();
        this.errInfo[2] = sqlType;
        errorHandler(this.con, errors.RS_CONVERSION_ERR, this.errInfo);
    }

    /**
     * Turns a ResultSet type, concurrency or fetch-direction constant into its name for messages.
     * One switch can cover all three groups only because every one of these constants has a
     * distinct value, since duplicate case labels would not compile. Any other value is shown as
     * its number, so 5 becomes the text 5.
     */
    public static String convertResultSetTypeFlagsToString(int option) {
        switch (option) {
        case ResultSet.TYPE_FORWARD_ONLY:
            return "ResultSet.TYPE_FORWARD_ONLY";
        case ResultSet.TYPE_SCROLL_INSENSITIVE:
            return "ResultSet.TYPE_SCROLL_INSENSITIVE";
        case ResultSet.TYPE_SCROLL_SENSITIVE:
            return "ResultSet.TYPE_SCROLL_SENSITIVE";
        case ResultSet.CONCUR_READ_ONLY:
            return "ResultSet.CONCUR_READ_ONLY";
        case ResultSet.CONCUR_UPDATABLE:
            return "ResultSet.CONCUR_UPDATABLE";
        case ResultSet.FETCH_FORWARD:
            return "ResultSet.FETCH_FORWARD";
        case ResultSet.FETCH_REVERSE:
            return "ResultSet.FETCH_REVERSE";
        case ResultSet.FETCH_UNKNOWN:
            return "ResultSet.FETCH_UNKNOWN";
        default:
            return String.valueOf(option);
        }
    }

    /**
     * Rows cannot be deleted through this result set. Like the other row-changing methods, it only
     * reports its name.
     */
    public void deleteRow() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "deleteRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Shared precondition for every column getter, checked in this order: connection and statement
     * open, result set open, 1 <= columnIndex <= column count, and the cursor on a row, meaning
     * next() was called and data is not over. A columnIndex of 0 is rejected here, which keeps
     * slot 0 of columnData unused.
     */
    private void doCommonChecking(int columnIndex) throws SQLException {
        checkIfConOrStIsClosed();
        if (this.rsClosed) {
            errorHandler(this.con, errors.RS_CLOSED, null);
        }
        if (columnIndex < 1 || columnIndex > this.rsmd.getColumnCount()) {
            this.errInfo = new Object[1];
            this.errInfo[0] = new Integer(columnIndex);
            errorHandler(this.con, errors.RSMD_INV_COL_NO, this.errInfo);
        }
        if (!this.nextCalled || !this.dataNotOver) {
            errorHandler(this.con, errors.RS_INV_CURSOR, null);
        }
        // Closes the stream handed out by the previous getAsciiStream or getUnicodeStream call, so
        // the life of such a stream ends at the next getter call. A failure to close is ignored.
        if (this.is != null) {
            try {
                this.is.close();
            } catch (IOException e) {
            }
        }
        // isNull also records lastValueWasNull here, which is how every getter makes wasNull
        // reflect its own column. A non-null column with no bytes means that getARow never filled
        // the slot.
        if (!isNull(columnIndex) && this.columnData[columnIndex] == null) {
            errorHandler(this.con, errors.RS_NO_DATA, null);
        }
    }

    /**
     * Passes the message number and arguments to ErrorHandlers.errorHandler. A warning it returns
     * becomes the head of the chain or is appended to its end. The code after each call to this
     * method runs only when the handler returns.
     */
    private void errorHandler(RBWConnection con, int MIMNumber, Object[] arguments) throws SQLException {
        SQLWarning warningTmp = ErrorHandlers.errorHandler(con, MIMNumber, arguments);
        if (warningTmp != null) {
            if (this.warnings == null) {
                this.warnings = warningTmp;
            } else {
                this.warnings.setNextWarning(warningTmp);
            }
        }
    }

    /**
     * Parses one result header at dataRead, then its error and warning sections, then a row when
     * the header says that one follows.
     */
    private void examineSfexResultNGetARow() throws SQLException {
        SfexResult result = new SfexResult(this.buffer, this.dataRead);
        this.dataRead += SfexResult.SFEX_RESULT_LENGTH;
        // A success result keeps the cursor open, and an end-of-data result marks it over; either
        // one continues to the error, warning and row sections. Any other return code returns at
        // once with dataRead already past the header, leaving the rest of the buffer unparsed and
        // the current row unchanged.
        switch (result.getReturnCode()) {
        case SfexResult.SFEX_RETC_SUCCESS:
            break;
        case SfexResult.SFEX_RETC_EOD:
            this.dataNotOver = false;
            break;
        default:
            return;
        }
        // Moves dataRead past the error and warning sections. How they are parsed depends on
        // whether the connection supports Unicode.
        this.dataRead = result.getSfexResultErrors(this.buffer, this.dataRead, this.con.supportsUnicodeAndCancel);
        // The first warning is copied into a new head that shares the rest of the original chain.
        // Any later warnings are appended to the chain that already exists.
        if (result.getWarnings() != null) {
            if (this.warnings == null) {
                SQLWarning firstWarning = result.getWarnings();
                this.warnings = new SQLWarning(firstWarning.getMessage(), firstWarning.getSQLState(), firstWarning.getErrorCode());
                if (firstWarning != null) {
                    this.warnings.setNextWarning(firstWarning.getNextWarning());
                }
            } else {
                this.warnings.setNextWarning(result.getWarnings());
            }
        }
        // Errors take precedence over row data: the parsed exception is thrown and no row is read,
        // so columnData keeps the previous row and rowCount does not change.
        if (result.getErrors() != null) {
            throw result.getErrors();
        } else if ((result.getSqlInfo() & SfexResult.SFEX_INFO_ROWDATA) == SfexResult.SFEX_INFO_ROWDATA) {
            getARow();
            this.rowCount++;
        }
    }

    /**
     * Resolves a column label to its 1-based index. The connection, statement and result set must
     * be open, and a null name is rejected through ErrorHandlers.isNull before the search.
     */
    public int findColumn(String columnName) throws SQLException {
        synchronized (this.con.syncObject) {
            checkIfConOrStIsClosed();
            if (this.rsClosed) {
                errorHandler(this.con, errors.RS_CLOSED, null);
            }
            ErrorHandlers.isNull(this.con, columnName, "columnName");
            // Compares case-insensitively against the column labels from left to right, so when
            // two columns are labelled id and ID, the first one is returned for either spelling.
            for (int i = 1; i <= this.rsmd.getColumnCount(); i++) {
                if (columnName.equalsIgnoreCase(this.rsmd.getColumnLabel(i))) {
                    return i;
                }
            }
            // An empty name appears as the text null in the message. 0 is returned only if the
            // handler does not throw, and a getter that receives 0 then fails doCommonChecking's
            // range check.
            String cname = columnName.length() == 0 ? "null" : columnName;
            this.errInfo = new Object[1];
            this.errInfo[0] = new String(cname);
            errorHandler(this.con, errors.RS_INV_COL_NAME, this.errInfo);
            return 0;
        }
    }

    /**
     * Positioning methods such as this one only report themselves as unsupported. No request
     * reaches the server.
     */
    public boolean first() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "first";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            return false;
        }
    }

    /**
     * Splits the row at dataRead into columnData and ifNull, using each column's SQL type from the
     * metadata to know how many bytes to take.
     */
    private void getARow() throws SQLException {
        int columnCount = this.rsmd.getColumnCount();
        // Reads the columns in order 1..n, each as a flag byte and then, when it is not null, a
        // payload whose size depends on the type. dataRead ends just past the last column.
        // Example: a non-null INTEGER followed by a non-null VARCHAR ab without Unicode takes 1+4
        // and 1+4+2 bytes, moving dataRead by 12.
        for (int i = 1; i <= columnCount; i++) {
            // each column starts with a null indicator byte
            if (this.buffer[this.dataRead] == (byte) 1) {
                this.dataRead++;
                // A null column reads no payload and leaves columnData[i] as it was, so ifNull
                // must be checked before those bytes are used.
                this.ifNull[i] = true;
            } else {
                this.ifNull[i] = false;
                this.dataRead++;
                int j;
                byte[] target;
                int pos;
                switch (this.rsmd.getColumnType(i)) {
                // FLOAT and DOUBLE both arrive as eight bytes, which getDoubleObject later unpacks
                // as a double.
                case Types.FLOAT:
                case Types.DOUBLE:
                    this.columnData[i] = new byte[8];
                    for (j = 0; j < 8; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                case Types.NUMERIC:
                case Types.DECIMAL:
                    // A wide decimal (declared size over four bytes) arrives as a four-byte length
                    // followed by that many bytes of text. A narrow one is a fixed integer of
                    // getNoOfBytes bytes, which getDecimalObject scales. Example: a declared size
                    // of 2 reads exactly two bytes, with no length prefix.
                    if (this.rsmd.getNoOfBytes(i) > 4) {
                        j = PackUnpackUtil.unpackInt(this.buffer, this.dataRead, 4);
                        this.dataRead += 4;
                        this.columnData[i] = new byte[j];
                        for (int k = 0; k < j; k++) {
                            target = this.columnData[i];
                            pos = this.dataRead;
                            this.dataRead = pos + 1;
                            target[k] = this.buffer[pos];
                        }
                        break;
                    }
                    this.columnData[i] = new byte[this.rsmd.getNoOfBytes(i)];
                    for (j = 0; j < this.rsmd.getNoOfBytes(i); j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // Four bytes, which getFloatObject unpacks as a float.
                case Types.REAL:
                    this.columnData[i] = new byte[4];
                    for (j = 0; j < 4; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // Four bytes: a two-byte year followed by month and day bytes, which is how
                // getDateObject reads them.
                case Types.DATE:
                    this.columnData[i] = new byte[4];
                    for (j = 0; j < 4; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // Seven bytes: hour, minute and second bytes, then a four-byte fraction that
                // getTimeObject reads only when it builds text for getString.
                case Types.TIME:
                    this.columnData[i] = new byte[7];
                    for (j = 0; j < 7; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // Eleven bytes: the four date bytes, then hour, minute and second bytes, then a
                // four-byte fraction read by getTimestampObject.
                case Types.TIMESTAMP:
                    this.columnData[i] = new byte[11];
                    for (j = 0; j < 11; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // Four bytes, unpacked by getIntegerObject.
                case Types.INTEGER:
                    this.columnData[i] = new byte[4];
                    for (j = 0; j < 4; j++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[j] = this.buffer[pos];
                    }
                    break;
                // SMALLINT takes two bytes and TINYINT one, which getShortObject and getByteObject
                // unpack.
                case Types.SMALLINT:
                    this.columnData[i] = new byte[2];
                    target = this.columnData[i];
                    pos = this.dataRead;
                    this.dataRead = pos + 1;
                    target[0] = this.buffer[pos];
                    target = this.columnData[i];
                    pos = this.dataRead;
                    this.dataRead = pos + 1;
                    target[1] = this.buffer[pos];
                    break;
                case Types.TINYINT:
                    this.columnData[i] = new byte[1];
                    target = this.columnData[i];
                    pos = this.dataRead;
                    this.dataRead = pos + 1;
                    target[0] = this.buffer[pos];
                    break;
                // Character columns carry a four-byte byte count first. With Unicode that count is
                // twice the number of characters, because getStringObject decodes length/2
                // characters.
                case Types.CHAR:
                case Types.VARCHAR:
                    j = PackUnpackUtil.unpackInt(this.buffer, this.dataRead, 4);
                    this.dataRead += 4;
                    this.columnData[i] = new byte[j];
                    for (int k = 0; k < j; k++) {
                        target = this.columnData[i];
                        pos = this.dataRead;
                        this.dataRead = pos + 1;
                        target[k] = this.buffer[pos];
                    }
                    break;
                // Any other column type stops the parsing: the cursor is closed before the
                // unknown-type error is reported, and the remaining columns of the row are not
                // read.
                default:
                    close();
                    errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                    break;
                }
            }
        }
    }

    /**
     * Array columns are not supported. Both overloads only report getArray, and they return null
     * if the handler returns.
     */
    public Array getArray(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getArray";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            return null;
        }
    }

    public Array getArray(String colName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getArray";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            return null;
        }
    }

    /**
     * Only CHAR and VARCHAR columns give a stream, built from getString's text encoded with the
     * platform default charset, so a CHAR value includes the padding that getString adds. A null
     * column returns null with wasNull true, and other types report RS_FUNC_NOT_FOR_DATATYPE.
     */
    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        ByteArrayInputStream byteArrayInputStream;
        synchronized (con.syncObject) {
            doCommonChecking(columnIndex);
            // Cleared before the new stream is built, so that a null column or a rejected type
            // leaves no earlier stream to return or to close.
            this.is = null;
            if (!isNull(columnIndex)) {
                switch (this.rsmd.getColumnType(columnIndex)) {
                case Types.CHAR:
                case Types.VARCHAR:
                    this.is = new ByteArrayInputStream(getString(columnIndex).getBytes());
                    break;
                default:
                    this.errInfo = new Object[2];
                    this.errInfo[0] = "getAsciiStream";
                    this.errInfo[1] = this.rsmd.getColumnTypeName(columnIndex);
                    errorHandler(this.con, errors.RS_FUNC_NOT_FOR_DATATYPE, this.errInfo);
                    break;
                }
            }
            byteArrayInputStream = this.is;
        }
        return byteArrayInputStream;
    }

    /**
     * Resolves the name with findColumn inside the same lock. Java monitors are reentrant, so the
     * nested synchronized blocks in findColumn and the index overload do not deadlock. The other
     * name-based getters follow this pattern.
     */
    public InputStream getAsciiStream(String columnName) throws SQLException {
        InputStream inputStream;
        synchronized (con.syncObject) {
            inputStream = getAsciiStream(findColumn(columnName));
        }
        return inputStream;
    }

    /**
     * Converts the decoded column object by its type. Integer types go through their decimal text,
     * NUMERIC and DECIMAL values are returned as decoded, and CHAR or VARCHAR text is trimmed and
     * parsed. A null column returns null.
     */
    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        BigDecimal bdr;
        synchronized (con.syncObject) {
            BigDecimal decimal = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        Byte byt = (Byte) returnValue;
                        decimal = new BigDecimal(byt.toString());
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        decimal = (BigDecimal) returnValue;
                        break;
                    case Types.INTEGER:
                        Integer intObj = (Integer) returnValue;
                        decimal = new BigDecimal(intObj.toString());
                        break;
                    case Types.SMALLINT:
                        Short sh = (Short) returnValue;
                        decimal = new BigDecimal(sh.toString());
                        break;
                    // new BigDecimal(double) keeps the double's exact binary value, so a stored
                    // 0.1 gives 0.1000000000000000055511151231257827021181583404541015625 rather
                    // than 0.1.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        Double douObj = (Double) returnValue;
                        decimal = new BigDecimal(douObj.doubleValue());
                        break;
                    // The float is widened to a double first, which keeps its binary value: 0.1f
                    // gives 0.100000001490116119384765625.
                    case Types.REAL:
                        Float floatObj = (Float) returnValue;
                        decimal = new BigDecimal(floatObj.doubleValue());
                        break;
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        decimal = new BigDecimal(text);
                        break;
                    // Date and time types cannot become numbers. The conversion error is reported
                    // first, and the unknown-type report follows it if the handler returns.
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "DECIMAL";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "DECIMAL");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "DECIMAL");
                }
            }
            bdr = decimal;
        }
        return bdr;
    }

    /**
     * Delegates to getBigDecimal(int) and only rescales a non-null result. The catch only
     * rethrows, so any exception passes through unchanged.
     */
    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        BigDecimal bdr;
        synchronized (con.syncObject) {
            try {
                bdr = getBigDecimal(columnIndex);
                if (bdr != null) {
                    // Rounding mode 1 is BigDecimal.ROUND_DOWN, which drops extra digits toward
                    // zero: 1.239 at scale 2 becomes 1.23, and -1.239 becomes -1.23. A larger
                    // scale pads the value with zeros.
                    bdr = bdr.setScale(scale, 1);
                }
            } catch (SQLException e) {
                throw e;
            }
        }
        return bdr;
    }

    public BigDecimal getBigDecimal(String columnName) throws SQLException {
        BigDecimal bigDecimal;
        synchronized (con.syncObject) {
            bigDecimal = getBigDecimal(findColumn(columnName));
        }
        return bigDecimal;
    }

    public BigDecimal getBigDecimal(String columnName, int scale) throws SQLException {
        BigDecimal bigDecimal;
        synchronized (con.syncObject) {
            bigDecimal = getBigDecimal(findColumn(columnName), scale);
        }
        return bigDecimal;
    }

    /**
     * Binary data is not supported. Both stream overloads report getBinaryStream and return null
     * if the handler returns.
     */
    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public InputStream getBinaryStream(String columnName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Large objects are not supported. Every Blob and Clob getter reports its name and returns
     * null if the handler returns.
     */
    public Blob getBlob(int i) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public Blob getBlob(String colName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Any non-zero number counts as true, and text is read as a word or as a number. A null column
     * returns false, and wasNull tells it apart from a stored false.
     */
    public boolean getBoolean(int columnIndex) throws SQLException {
        boolean boolResult;
        synchronized (con.syncObject) {
            boolean b = false;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        b = ((Byte) returnValue).byteValue() != (byte) 0;
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        // compareTo ignores scale, so 0.00 counts as zero and gives false, where
                        // equals would treat it as different from 0.
                        b = ((BigDecimal) returnValue).compareTo(new BigDecimal(0.0d)) != 0;
                        break;
                    case Types.INTEGER:
                        b = ((Integer) returnValue).intValue() != 0;
                        break;
                    case Types.SMALLINT:
                        b = ((Short) returnValue).shortValue() != (short) 0;
                        break;
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        b = ((Double) returnValue).doubleValue() != 0.0d;
                        break;
                    case Types.REAL:
                        b = ((Float) returnValue).floatValue() != 0.0f;
                        break;
                    // The text is trimmed and matched against true and false case-insensitively.
                    // Anything else is parsed as a number, so ' 0.0 ' gives false, 2 gives true,
                    // and yes ends in a conversion error.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        if (text.equalsIgnoreCase("false")) {
                            b = false;
                        } else if (text.equalsIgnoreCase("true")) {
                            b = true;
                        } else if (new Double(text).doubleValue() == 0.0d) {
                            b = false;
                        } else {
                            b = true;
                        }
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "BOOLEAN";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "BOOLEAN");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "BOOLEAN");
                }
            }
            boolResult = b;
        }
        return boolResult;
    }

    public boolean getBoolean(String columnName) throws SQLException {
        boolean boolObj;
        synchronized (con.syncObject) {
            boolObj = getBoolean(findColumn(columnName));
        }
        return boolObj;
    }

    /**
     * Returns the column as a byte, checking every wider source against the byte range. A null
     * column returns 0.
     */
    public byte getByte(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            byte b = (byte) 0;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    long result;
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        b = ((Byte) returnValue).byteValue();
                        break;
                    // The decimal is truncated to a long before the range check, so 127.9 passes
                    // as 127 while 128.5 fails.
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        result = ((BigDecimal) returnValue).longValue();
                        checkOverflow(Types.TINYINT, result, columnIndex);
                        b = (byte) ((int) result);
                        break;
                    case Types.INTEGER:
                        result = (long) ((Integer) returnValue).intValue();
                        checkOverflow(Types.TINYINT, result, columnIndex);
                        b = (byte) ((int) result);
                        break;
                    case Types.SMALLINT:
                        result = (long) ((Short) returnValue).shortValue();
                        checkOverflow(Types.TINYINT, result, columnIndex);
                        b = (byte) ((int) result);
                        break;
                    // Doubles are checked after longValue truncates them toward zero, so -128.7
                    // passes and converts to -128.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        checkOverflow(Types.TINYINT, ((Double) returnValue).longValue(), columnIndex);
                        b = ((Double) returnValue).byteValue();
                        break;
                    case Types.REAL:
                        checkOverflow(Types.TINYINT, ((Float) returnValue).longValue(), columnIndex);
                        b = ((Float) returnValue).byteValue();
                        break;
                    // Text is parsed as a double first, so 1e2 reads as 100 and 12.7 as 12.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        Double d = new Double(text);
                        checkOverflow(Types.TINYINT, d.longValue(), columnIndex);
                        b = d.byteValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "BYTE";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "BYTE");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "BYTE");
                }
            }
            return b;
        }
    }

    public byte getByte(String columnName) throws SQLException {
        byte byteObj;
        synchronized (con.syncObject) {
            byteObj = getByte(findColumn(columnName));
        }
        return byteObj;
    }

    /**
     * Wraps the single stored byte. Callers must already have ruled out null through isNull.
     */
    private Object getByteObject(int columnIndex) {
        return new Byte(this.columnData[columnIndex][0]);
    }

    /**
     * Raw column bytes are not exposed. Both overloads report getBytes and return null if the
     * handler returns.
     */
    public byte[] getBytes(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBytes";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public byte[] getBytes(String columnName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getBytes";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Reads exactly one frame header of CIU.CIU_LENGTH bytes. When the header carries the error
     * indicator, the frame must be two bytes long, and those two bytes are read and passed as text
     * to the SSFE_ERR report. The header is returned in every case, to callers that continue if
     * the handler returns.
     */
    private CIU getCIU() throws SQLException {
        ByteArrayOutputStream byteErr = new ByteArrayOutputStream(CIU.CIU_LENGTH);
        SendReceive.receivePacket(this.in, byteErr, CIU.CIU_LENGTH, this.urlString, this.con);
        CIU ciu = new CIU(byteErr.toByteArray());
        long flags = ciu.getFlags();
        long length = ciu.getLength();
        if ((CIU.CMIS_ERROR_INDICATOR & flags) == CIU.CMIS_ERROR_INDICATOR) {
            if (length != 2) {
                errorHandler(this.con, errors.PROTOCOL_ERR, null);
            }
            byteErr.reset();
            int received = SendReceive.receivePacket(this.in, byteErr, 2, this.urlString, this.con);
            if (received != 2) {
                errorHandler(this.con, errors.PROTOCOL_ERR, null);
            }
            this.errInfo = new Object[1];
            // The two bytes are decoded with the platform default charset before being passed as
            // the message argument.
            this.errInfo[0] = new String(byteErr.toByteArray(), 0, 2);
            errorHandler(this.con, errors.SSFE_ERR, this.errInfo);
        }
        return ciu;
    }

    /**
     * Follows the same type rule as getAsciiStream but returns a Reader over getString's text, so
     * no byte encoding takes place and the reader is not recorded in is.
     */
    public Reader getCharacterStream(int columnIndex) throws SQLException {
        StringReader sr;
        synchronized (con.syncObject) {
            sr = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                switch (this.rsmd.getColumnType(columnIndex)) {
                case Types.CHAR:
                case Types.VARCHAR:
                    sr = new StringReader(getString(columnIndex));
                    break;
                default:
                    this.errInfo = new Object[2];
                    this.errInfo[0] = "getCharacterStream";
                    this.errInfo[1] = this.rsmd.getColumnTypeName(columnIndex);
                    errorHandler(this.con, errors.RS_FUNC_NOT_FOR_DATATYPE, this.errInfo);
                    break;
                }
            }
        }
        return sr;
    }

    public Reader getCharacterStream(String columnName) throws SQLException {
        Reader reader;
        synchronized (con.syncObject) {
            reader = getCharacterStream(findColumn(columnName));
        }
        return reader;
    }

    public Clob getClob(int i) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public Clob getClob(String colName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Copies the outcome of the metadata read into this result set and prepares the per-row
     * arrays.
     */
    protected void getColumnDescriptionNFillRSMD() throws SQLException {
        // Copied before the error check, so the update count is kept even when the description
        // carries errors.
        this.updateCount = this.rsmd.getUpdateCount();
        // As in examineSfexResultNGetARow, a fresh head copies the first warning and shares the
        // rest of its chain. Any warnings that were already held are replaced, not appended to.
        if (this.rsmd.getWarnings() != null) {
            SQLWarning firstWarning = this.rsmd.getWarnings();
            this.warnings = new SQLWarning(firstWarning.getMessage(), firstWarning.getSQLState(), firstWarning.getErrorCode());
            if (firstWarning != null) {
                this.warnings.setNextWarning(firstWarning.getNextWarning());
            }
        }
        // Errors are stored in ex, not thrown, and the method returns before it allocates
        // columnData and ifNull, so those stay null.
        if (this.rsmd.getErrors() != null) {
            SQLException rsmdSQLException = this.rsmd.getErrors();
            this.ex = new SQLException(rsmdSQLException.getMessage(), rsmdSQLException.getSQLState(), rsmdSQLException.getErrorCode());
            if (rsmdSQLException != null) {
                this.ex.setNextException(rsmdSQLException.getNextException());
                return;
            }
            return;
        }
        // One extra slot, so that column n is stored at index n.
        this.columnData = new byte[(this.rsmd.noOfCol + 1)][];
        this.ifNull = new boolean[(this.rsmd.noOfCol + 1)];
        this.lastValueWasNull = false;
    }

    /**
     * The empty synchronized block only waits for any thread that holds the connection lock. The
     * answer is always CONCUR_READ_ONLY.
     */
    public int getConcurrency() throws SQLException {
        synchronized (con.syncObject) {
        }
        return ResultSet.CONCUR_READ_ONLY;
    }

    /**
     * Returns the cursor name given at construction, after the connection, statement and closed
     * checks.
     */
    public String getCursorName() throws SQLException {
        String str;
        synchronized (con.syncObject) {
            checkIfConOrStIsClosed();
            if (this.rsClosed) {
                errorHandler(this.con, errors.RS_CLOSED, null);
            }
            str = this.sql_cursor;
        }
        return str;
    }

    /**
     * Converts the column to a java.sql.Date. Text, DATE and TIMESTAMP columns convert, and a null
     * column returns null.
     */
    public Date getDate(int columnIndex) throws SQLException {
        Date date;
        synchronized (con.syncObject) {
            Date dateValue = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    // Numbers and TIME values have no date part here, so they are reported as
                    // invalid conversions.
                    case Types.TINYINT:
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                    case Types.INTEGER:
                    case Types.SMALLINT:
                    case Types.FLOAT:
                    case Types.REAL:
                    case Types.DOUBLE:
                    case Types.TIME:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "DATE";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    // After trimming, the text must be in the form that Date.valueOf accepts;
                    // anything else throws IllegalArgumentException, which becomes a conversion
                    // error.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        dateValue = Date.valueOf(((String) returnValue).trim());
                        break;
                    case Types.DATE:
                        dateValue = (Date) returnValue;
                        break;
                    // Timestamp.toString puts the date before the first space, and that part is
                    // parsed back into a Date, dropping the time of day.
                    case Types.TIMESTAMP:
                        String timestamp = ((Timestamp) returnValue).toString();
                        dateValue = Date.valueOf(timestamp.substring(0, timestamp.indexOf(" ")));
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "DATE");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "DATE");
                }
            }
            date = dateValue;
        }
        return date;
    }

    /**
     * Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET, so the result is moved later by
     * the calendar's zone offset plus its daylight-saving offset, in milliseconds. Example: a zone
     * offset of 3,600,000 and a DST offset of 0 move the value one hour later. A null column
     * returns null.
     */
    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        synchronized (con.syncObject) {
            doCommonChecking(columnIndex);
            java.util.Date date = getDate(columnIndex);
            if (date != null) {
                return new Date((date.getTime() + ((long) cal.get(15))) + ((long) cal.get(16)));
            }
            return null;
        }
    }

    public Date getDate(String columnName) throws SQLException {
        Date date;
        synchronized (con.syncObject) {
            date = getDate(findColumn(columnName));
        }
        return date;
    }

    public Date getDate(String columnName, Calendar cal) throws SQLException {
        Date date;
        synchronized (con.syncObject) {
            date = getDate(findColumn(columnName), cal);
        }
        return date;
    }

    /**
     * Builds year-month-day text from the stored bytes without zero padding and parses it with
     * Date.valueOf, which accepts one- or two-digit month and day fields.
     */
    private Object getDateObject(int columnIndex) {
        int year = PackUnpackUtil.unpackInt(this.columnData[columnIndex], 0, 2);
        byte month = this.columnData[columnIndex][2];
        byte day = this.columnData[columnIndex][3];
        return Date.valueOf(year + "-" + month + "-" + day);
    }

    /**
     * Decodes a NUMERIC or DECIMAL column in one of two stored forms, chosen by the declared size
     * in the metadata.
     */
    private Object getDecimalObject(int columnIndex) throws SQLException {
        String packedDecimalStr = null;
        BigDecimal bigDec = null;
        if (this.rsmd.getNoOfBytes(columnIndex) > 4) {
            // Wide decimals are stored as text. With Unicode each character takes two bytes, so a
            // 10-byte value holds five characters. Without Unicode the bytes are decoded with the
            // platform default charset. The text is trimmed before parsing.
            if (this.con.supportsUnicodeAndCancel) {
                packedDecimalStr = PackUnpackUtil.unpackUnicodeString(this.columnData[columnIndex], 0, this.columnData[columnIndex].length / 2);
            } else {
                packedDecimalStr = new String(this.columnData[columnIndex]);
            }
            bigDec = new BigDecimal(packedDecimalStr.trim());
        } else {
            // Narrow decimals are an integer of getNoOfBytes bytes scaled by the column scale,
            // since BigDecimal.valueOf(long, int) divides by ten to the scale: 12345 with scale 2
            // gives 123.45.
            bigDec = BigDecimal.valueOf((long) PackUnpackUtil.unpackInt(this.columnData[columnIndex], 0, this.rsmd.getNoOfBytes(columnIndex)), this.rsmd.getScale(columnIndex));
        }
        return bigDec;
    }

    /**
     * Returns the column as a double. Any numeric type or numeric text converts, and a null column
     * returns 0.0.
     */
    public double getDouble(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            double num = 0.0d;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        num = (double) ((Byte) returnValue).byteValue();
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        num = ((BigDecimal) returnValue).doubleValue();
                        break;
                    case Types.INTEGER:
                        num = (double) ((Integer) returnValue).intValue();
                        break;
                    case Types.SMALLINT:
                        num = (double) ((Short) returnValue).shortValue();
                        break;
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        num = ((Double) returnValue).doubleValue();
                        break;
                    // REAL goes through Float.toString and is then parsed, so the double matches
                    // the decimal shown for the float: 0.1f gives 0.1 rather than
                    // 0.10000000149011612 from plain widening.
                    case Types.REAL:
                        num = new Double(((Float) returnValue).toString()).doubleValue();
                        break;
                    // Text is trimmed and parsed, so ' 2.5 ' gives 2.5 and abc ends in a
                    // conversion error.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        num = new Double(((String) returnValue).trim()).doubleValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "DOUBLE";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "DOUBLE");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "DOUBLE");
                }
            }
            return num;
        }
    }

    public double getDouble(String columnName) throws SQLException {
        double doubleObj;
        synchronized (con.syncObject) {
            doubleObj = getDouble(findColumn(columnName));
        }
        return doubleObj;
    }

    /**
     * Unpacks the eight stored bytes as a double.
     */
    private Object getDoubleObject(int columnIndex) {
        return new Double(PackUnpackUtil.unpackFloat8(this.columnData[columnIndex], 0));
    }

    /**
     * Returns the exception stored from the column description, or null when there was none.
     */
    SQLException getError() {
        return this.ex;
    }

    /**
     * Returns the stored direction. Only setFetchDirection changes it, and it accepts nothing but
     * FETCH_FORWARD.
     */
    public int getFetchDirection() throws SQLException {
        int direction;
        synchronized (con.syncObject) {
            direction = this.fetchDirection;
        }
        return direction;
    }

    public int getFetchSize() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[2];
            this.errInfo[0] = "getFetchSize";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return 0;
    }

    /**
     * Returns the column as a float. Any numeric type or numeric text converts, and a null column
     * returns 0.0f.
     */
    public float getFloat(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            float num = 0.0f;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        num = (float) ((Byte) returnValue).byteValue();
                        break;
                    // BigDecimal.floatValue rounds to the nearest float, and values beyond the
                    // float range become infinity.
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        num = ((BigDecimal) returnValue).floatValue();
                        break;
                    case Types.INTEGER:
                        num = (float) ((Integer) returnValue).intValue();
                        break;
                    case Types.SMALLINT:
                        num = (float) ((Short) returnValue).shortValue();
                        break;
                    // Doubles are narrowed with floatValue, so values outside the float range
                    // become infinity and fine fractions lose precision. No overflow report is
                    // made for this path.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        Double douObj = (Double) returnValue;
                        new Float(douObj.toString());
                        num = douObj.floatValue();
                        break;
                    case Types.REAL:
                        num = ((Float) returnValue).floatValue();
                        break;
                    // Text is parsed as a double and then narrowed, in the same way as the FLOAT
                    // path.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        num = new Double(text).floatValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "FLOAT";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "FLOAT");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "FLOAT");
                }
            }
            return num;
        }
    }

    public float getFloat(String columnName) throws SQLException {
        float floatObj;
        synchronized (con.syncObject) {
            floatObj = getFloat(findColumn(columnName));
        }
        return floatObj;
    }

    /**
     * Unpacks the four stored bytes as a float.
     */
    private Object getFloatObject(int columnIndex) {
        return new Float(PackUnpackUtil.unpackFloat4(this.columnData[columnIndex], 0));
    }

    /**
     * Returns the column as an int. Wider sources are range-checked after truncation, and a null
     * column returns 0.
     */
    public int getInt(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            int num = 0;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    long result;
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    // TINYINT, SMALLINT and INTEGER values always fit, so only the wider and
                    // textual types go through checkOverflow.
                    case Types.TINYINT:
                        num = ((Byte) returnValue).intValue();
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        result = ((BigDecimal) returnValue).longValue();
                        checkOverflow(Types.INTEGER, result, columnIndex);
                        num = (int) result;
                        break;
                    case Types.INTEGER:
                        num = ((Integer) returnValue).intValue();
                        break;
                    case Types.SMALLINT:
                        num = (int) ((Short) returnValue).shortValue();
                        break;
                    // Truncation happens before the check: 2147483647.9 passes as 2147483647,
                    // while 2147483648.0 fails.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        result = ((Double) returnValue).longValue();
                        checkOverflow(Types.INTEGER, result, columnIndex);
                        num = (int) result;
                        break;
                    case Types.REAL:
                        result = ((Float) returnValue).longValue();
                        checkOverflow(Types.INTEGER, result, columnIndex);
                        num = (int) result;
                        break;
                    // The text 3e9 parses to 3000000000, which is above Integer.MAX_VALUE and is
                    // reported as an overflow.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        Double d = new Double(text);
                        checkOverflow(Types.INTEGER, d.longValue(), columnIndex);
                        num = d.intValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "INTEGER";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "INTEGER");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "INTEGER");
                }
            }
            return num;
        }
    }

    public int getInt(String columnName) throws SQLException {
        int intObj;
        synchronized (con.syncObject) {
            intObj = getInt(findColumn(columnName));
        }
        return intObj;
    }

    /**
     * Unpacks the four stored bytes as an int.
     */
    private Object getIntegerObject(int columnIndex) {
        return new Integer(PackUnpackUtil.unpackInt(this.columnData[columnIndex], 0, 4));
    }

    /**
     * Returns the column as a long. Every integer column type fits directly, and the other numeric
     * sources are compared against the long range before conversion.
     */
    public long getLong(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            long num = 0;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        num = ((Byte) returnValue).longValue();
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        BigDecimal bd = (BigDecimal) returnValue;
                        // Compared exactly, since Long.MAX_VALUE as a double rounds up to 2^63.
                        if (bd.compareTo(BigDecimal.valueOf(Long.MAX_VALUE)) > 0 || bd.compareTo(BigDecimal.valueOf(Long.MIN_VALUE)) < 0) {
                            this.errInfo = new Object[1];
                            this.errInfo[0] = new Integer(columnIndex);
                            errorHandler(this.con, errors.RS_OVERFLOW, this.errInfo);
                        }
                        // An in-range decimal loses its fraction here, so 12.9 gives 12 and -12.9
                        // gives -12.
                        num = bd.longValue();
                        break;
                    case Types.INTEGER:
                        num = (long) ((Integer) returnValue).intValue();
                        break;
                    case Types.SMALLINT:
                        num = (long) ((Short) returnValue).shortValue();
                        break;
                    // Doubles are compared against ±9.223372036854776E18, which is 2^63. Larger
                    // magnitudes are reported, and values in range are truncated toward zero by
                    // longValue.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        Double dou = (Double) returnValue;
                        if (dou > 9.223372036854776E18d || dou < -9.223372036854776E18d) {
                            this.errInfo = new Object[1];
                            this.errInfo[0] = new Integer(columnIndex);
                            errorHandler(this.con, errors.RS_OVERFLOW, this.errInfo);
                        }
                        num = dou.longValue();
                        break;
                    // The float is widened to a double for the same comparison.
                    case Types.REAL:
                        Float fl = (Float) returnValue;
                        if (fl.doubleValue() > 9.223372036854776E18d || fl.doubleValue() < -9.223372036854776E18d) {
                            this.errInfo = new Object[1];
                            this.errInfo[0] = new Integer(columnIndex);
                            errorHandler(this.con, errors.RS_OVERFLOW, this.errInfo);
                        }
                        num = fl.longValue();
                        break;
                    // Text is parsed as a double, so digits beyond a double's precision are
                    // rounded before the comparison: 9007199254740993 reads as 9007199254740992.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        Double d = new Double(text);
                        if (d > 9.223372036854776E18d || d < -9.223372036854776E18d) {
                            this.errInfo = new Object[1];
                            this.errInfo[0] = new Integer(columnIndex);
                            errorHandler(this.con, errors.RS_OVERFLOW, this.errInfo);
                        }
                        num = d.longValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "LONG";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "LONG");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "LONG");
                }
            }
            return num;
        }
    }

    public long getLong(String columnName) throws SQLException {
        long longObj;
        synchronized (con.syncObject) {
            longObj = getLong(findColumn(columnName));
        }
        return longObj;
    }

    /**
     * Checks only dataNotOver, so after next() has returned false this reports RS_CLOSED even when
     * the cursor close has not yet been sent.
     */
    public ResultSetMetaData getMetaData() throws SQLException {
        RBWResultSetMetaData metaData;
        synchronized (con.syncObject) {
            if (!this.dataNotOver) {
                errorHandler(this.con, errors.RS_CLOSED, null);
            }
            metaData = this.rsmd;
        }
        return metaData;
    }

    /**
     * Returns the decoded object from getObjectX. A CHAR value is padded with spaces to the column
     * precision unless the connection disables padding: precision 5 and a stored ab give 'ab   '.
     * A null column returns null.
     */
    public Object getObject(int columnIndex) throws SQLException {
        Object value;
        synchronized (con.syncObject) {
            Object returnValue = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                returnValue = getObjectX(columnIndex);
                if (this.rsmd.getColumnType(columnIndex) == Types.CHAR && this.con != null && !this.con.getDisablePaddingSpaces()) {
                    returnValue = padString((String) returnValue, this.rsmd.getPrecision(columnIndex));
                }
            }
            value = returnValue;
        }
        return value;
    }

    /**
     * Type maps are not supported. Both map overloads report getObject and return null if the
     * handler returns.
     */
    public Object getObject(int i, Map map) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public Object getObject(String columnName) throws SQLException {
        Object object;
        synchronized (con.syncObject) {
            object = getObject(findColumn(columnName));
        }
        return object;
    }

    public Object getObject(String columnName, Map map) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * The decoder that every typed getter uses. It repeats doCommonChecking, so it also works on
     * its own, and it dispatches on the column type to the helper that unpacks columnData. A type
     * not listed here leaves the result null.
     */
    private Object getObjectX(int columnIndex) throws SQLException {
        Object returnValue;
        synchronized (con.syncObject) {
            returnValue = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                switch (this.rsmd.getColumnType(columnIndex)) {
                case Types.TINYINT:
                    returnValue = getByteObject(columnIndex);
                    break;
                case Types.NUMERIC:
                case Types.DECIMAL:
                    returnValue = getDecimalObject(columnIndex);
                    break;
                case Types.INTEGER:
                    returnValue = getIntegerObject(columnIndex);
                    break;
                case Types.SMALLINT:
                    returnValue = getShortObject(columnIndex);
                    break;
                case Types.FLOAT:
                case Types.DOUBLE:
                    returnValue = getDoubleObject(columnIndex);
                    break;
                case Types.REAL:
                    returnValue = getFloatObject(columnIndex);
                    break;
                case Types.CHAR:
                case Types.VARCHAR:
                    returnValue = getStringObject(columnIndex);
                    break;
                case Types.DATE:
                    returnValue = getDateObject(columnIndex);
                    break;
                case Types.TIME:
                    // TIME is decoded to a java.sql.Time here. The fractional digits are produced
                    // only when getString calls getTimeObject with false.
                    returnValue = getTimeObject(columnIndex, true);
                    break;
                case Types.TIMESTAMP:
                    returnValue = getTimestampObject(columnIndex);
                    break;
                }
            }
        }
        return returnValue;
    }

    /**
     * Ref values are not supported. Both overloads report getRef and return null if the handler
     * returns.
     */
    public Ref getRef(int i) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getRef";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public Ref getRef(String colName) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getRef";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Counts rows from 1 as they are read, so after the first successful next() this is 1. It is
     * not reset at end of data, only by the first next() after construction or after a
     * prepared-statement close.
     */
    public int getRow() throws SQLException {
        int row;
        synchronized (con.syncObject) {
            row = this.rowCount;
        }
        return row;
    }

    /**
     * Returns the column as a short. Wider sources are range-checked after truncation, and a null
     * column returns 0.
     */
    public short getShort(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            short num = (short) 0;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    long result;
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        num = ((Byte) returnValue).shortValue();
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        result = ((BigDecimal) returnValue).longValue();
                        checkOverflow(Types.SMALLINT, result, columnIndex);
                        num = (short) ((int) result);
                        break;
                    // An INTEGER of 40000 is outside the short range of -32768..32767 and is
                    // reported as an overflow.
                    case Types.INTEGER:
                        result = (long) ((Integer) returnValue).intValue();
                        checkOverflow(Types.SMALLINT, result, columnIndex);
                        num = (short) ((int) result);
                        break;
                    case Types.SMALLINT:
                        num = ((Short) returnValue).shortValue();
                        break;
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        result = ((Double) returnValue).longValue();
                        checkOverflow(Types.SMALLINT, result, columnIndex);
                        num = (short) ((int) result);
                        break;
                    case Types.REAL:
                        result = ((Float) returnValue).longValue();
                        checkOverflow(Types.SMALLINT, result, columnIndex);
                        num = (short) ((int) result);
                        break;
                    // Text is parsed as a double, checked after truncation to long, and then
                    // narrowed, so 123.9 gives 123.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        String text = ((String) returnValue).trim();
                        Double d = new Double(text);
                        checkOverflow(Types.SMALLINT, d.longValue(), columnIndex);
                        num = d.shortValue();
                        break;
                    case Types.DATE:
                    case Types.TIME:
                    case Types.TIMESTAMP:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "SHORT";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "SHORT");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "SHORT");
                }
            }
            return num;
        }
    }

    public short getShort(String columnName) throws SQLException {
        short shortObj;
        synchronized (con.syncObject) {
            shortObj = getShort(findColumn(columnName));
        }
        return shortObj;
    }

    /**
     * Unpacks the two stored bytes as an int and narrows the result to a short.
     */
    private Object getShortObject(int columnIndex) {
        return new Short((short) PackUnpackUtil.unpackInt(this.columnData[columnIndex], 0, 2));
    }

    /**
     * Returns the statement given at construction, without checking whether the result set is
     * closed.
     */
    public Statement getStatement() throws SQLException {
        RBWStatement statement;
        synchronized (con.syncObject) {
            statement = this.stmt;
        }
        return statement;
    }

    /**
     * Returns any column type as text. A null column returns null.
     */
    public String getString(int columnIndex) throws SQLException {
        String str;
        synchronized (con.syncObject) {
            String text = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                        text = ((Byte) returnValue).toString();
                        break;
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                        text = ((BigDecimal) returnValue).toString();
                        break;
                    case Types.INTEGER:
                        text = ((Integer) returnValue).toString();
                        break;
                    case Types.SMALLINT:
                        text = ((Short) returnValue).toString();
                        break;
                    // Double.toString gives the shortest text that reads back as the same value,
                    // and it switches to exponent form for large values, so ten billion gives
                    // 1.0E10.
                    case Types.FLOAT:
                    case Types.DOUBLE:
                        text = ((Double) returnValue).toString();
                        break;
                    case Types.REAL:
                        text = ((Float) returnValue).toString();
                        break;
                    // CHAR is padded to its precision as in getObject, unless padding is disabled.
                    // VARCHAR below is returned as stored.
                    case Types.CHAR:
                        text = (String) returnValue;
                        if (this.con != null && !this.con.getDisablePaddingSpaces()) {
                            text = padString(text, this.rsmd.getPrecision(columnIndex));
                        }
                        break;
                    case Types.VARCHAR:
                        text = (String) returnValue;
                        break;
                    case Types.DATE:
                        text = ((Date) returnValue).toString();
                        break;
                    // TIME ignores returnValue and rebuilds the text with fractional digits up to
                    // the column scale.
                    case Types.TIME:
                        text = (String) getTimeObject(columnIndex, false);
                        break;
                    case Types.TIMESTAMP:
                        text = ((Timestamp) returnValue).toString();
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "STRING");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "STRING");
                }
            }
            str = text;
        }
        return str;
    }

    public String getString(String columnName) throws SQLException {
        String stringObj;
        synchronized (con.syncObject) {
            stringObj = getString(findColumn(columnName));
        }
        return stringObj;
    }

    /**
     * With Unicode support the bytes hold two-byte characters decoded by PackUnpackUtil, so 6
     * bytes give 3 characters. Otherwise the bytes are decoded with the platform default charset.
     */
    private Object getStringObject(int columnIndex) {
        String str = null;
        if (this.con.supportsUnicodeAndCancel) {
            str = PackUnpackUtil.unpackUnicodeString(this.columnData[columnIndex], 0, this.columnData[columnIndex].length / 2);
        } else {
            str = new String(this.columnData[columnIndex]);
        }
        return str;
    }

    /**
     * Converts the column to a java.sql.Time. Text, TIME and TIMESTAMP columns convert, and a null
     * column returns null.
     */
    public Time getTime(int columnIndex) throws SQLException {
        Time time;
        synchronized (con.syncObject) {
            Time timeValue = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    // DATE is refused just as the numeric types are. Only text, TIME and TIMESTAMP
                    // have a time of day.
                    case Types.TINYINT:
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                    case Types.INTEGER:
                    case Types.SMALLINT:
                    case Types.FLOAT:
                    case Types.REAL:
                    case Types.DOUBLE:
                    case Types.DATE:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "TIME";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    case Types.CHAR:
                    case Types.VARCHAR:
                        timeValue = Time.valueOf(((String) returnValue).trim());
                        break;
                    case Types.TIME:
                        timeValue = (Time) returnValue;
                        break;
                    // Timestamp.toString always has a fractional part after a dot, so the text
                    // between the space and the dot is the hh:mm:ss part. trim removes the leading
                    // space before Time.valueOf parses it.
                    case Types.TIMESTAMP:
                        String timeStampStr = ((Timestamp) returnValue).toString();
                        String timeStr = timeStampStr.substring(timeStampStr.indexOf(" "));
                        timeValue = Time.valueOf(timeStr.substring(0, timeStr.indexOf(".")).trim());
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "TIME");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "TIME");
                }
            }
            time = timeValue;
        }
        return time;
    }

    /**
     * Moved by the calendar's zone and daylight-saving offsets, as in getDate with a Calendar.
     */
    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        synchronized (con.syncObject) {
            doCommonChecking(columnIndex);
            java.util.Date time = getTime(columnIndex);
            if (time != null) {
                return new Time((time.getTime() + ((long) cal.get(15))) + ((long) cal.get(16)));
            }
            return null;
        }
    }

    public Time getTime(String columnName) throws SQLException {
        Time time;
        synchronized (con.syncObject) {
            time = getTime(findColumn(columnName));
        }
        return time;
    }

    public Time getTime(String columnName, Calendar cal) throws SQLException {
        Time time;
        synchronized (con.syncObject) {
            time = getTime(findColumn(columnName), cal);
        }
        return time;
    }

    /**
     * Builds hour:minute:second text from the first three bytes and parses it with Time.valueOf.
     * For getString, the four-byte fraction at offset 3 becomes digits, left-padded with zeros to
     * six, and the first scale digits are appended. Example: a fraction of 500 becomes 000500, so
     * scale 2 appends .00 and scale 0 appends nothing.
     */
    private Object getTimeObject(int columnIndex, boolean fromGetTime) throws SQLException {
        byte hour = this.columnData[columnIndex][0];
        byte minute = this.columnData[columnIndex][1];
        byte seconds = this.columnData[columnIndex][2];
        Object timeObj = Time.valueOf(hour + ":" + minute + ":" + seconds);
        if (!fromGetTime) {
            int i;
            int scale = this.rsmd.getScale(columnIndex);
            String nanoSeconds = String.valueOf((int) new U4(this.columnData[columnIndex], 3).getInt());
            StringBuffer sb = new StringBuffer();
            // Only values shorter than six digits are padded. A longer value keeps all its digits,
            // and the appended part is still cut at scale digits.
            if (nanoSeconds.length() < 6) {
                for (i = 0; i < 6 - nanoSeconds.length(); i++) {
                    sb.append("0");
                }
                nanoSeconds = sb.toString() + nanoSeconds;
            }
            String stringObj = timeObj.toString();
            if (scale > 0) {
                stringObj = stringObj + "." + nanoSeconds.substring(0, scale);
            }
            timeObj = stringObj;
        }
        return timeObj;
    }

    /**
     * Converts the column to a Timestamp. Only text and TIMESTAMP columns convert, and a null
     * column returns null.
     */
    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        Timestamp timestamp;
        synchronized (con.syncObject) {
            Timestamp timestampValue = null;
            doCommonChecking(columnIndex);
            if (!isNull(columnIndex)) {
                Object returnValue = getObjectX(columnIndex);
                try {
                    // A DATE or TIME column is refused rather than completed with a missing time
                    // or date part.
                    switch (this.rsmd.getColumnType(columnIndex)) {
                    case Types.TINYINT:
                    case Types.NUMERIC:
                    case Types.DECIMAL:
                    case Types.INTEGER:
                    case Types.SMALLINT:
                    case Types.FLOAT:
                    case Types.REAL:
                    case Types.DOUBLE:
                    case Types.DATE:
                    case Types.TIME:
                        this.errInfo = new Object[3];
                        this.errInfo[0] = new Integer(columnIndex);
                        this.errInfo[1] = new String(this.rsmd.getColumnTypeName(columnIndex));
                        this.errInfo[2] = "TIMESTAMP";
                        errorHandler(this.con, errors.RS_INV_CONVERSION, this.errInfo);
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    // After trimming, the text must follow Timestamp.valueOf's form of a date, a
                    // space and a time, with an optional fraction after a dot.
                    case Types.CHAR:
                    case Types.VARCHAR:
                        timestampValue = Timestamp.valueOf(((String) returnValue).trim());
                        break;
                    case Types.TIMESTAMP:
                        timestampValue = (Timestamp) returnValue;
                        break;
                    default:
                        errorHandler(this.con, errors.JDBC_TYPE_UNKNOWN, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    conversionException(columnIndex, "TIMESTAMP");
                } catch (IllegalArgumentException e2) {
                    conversionException(columnIndex, "TIMESTAMP");
                }
            }
            timestamp = timestampValue;
        }
        return timestamp;
    }

    /**
     * Moved by the calendar's zone and daylight-saving offsets, as in getDate with a Calendar.
     */
    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        synchronized (con.syncObject) {
            doCommonChecking(columnIndex);
            java.util.Date timeStamp = getTimestamp(columnIndex);
            if (timeStamp != null) {
                return new Timestamp((timeStamp.getTime() + ((long) cal.get(15))) + ((long) cal.get(16)));
            }
            return null;
        }
    }

    public Timestamp getTimestamp(String columnName) throws SQLException {
        Timestamp timestamp;
        synchronized (con.syncObject) {
            timestamp = getTimestamp(findColumn(columnName));
        }
        return timestamp;
    }

    public Timestamp getTimestamp(String columnName, Calendar cal) throws SQLException {
        Timestamp timestamp;
        synchronized (con.syncObject) {
            timestamp = getTimestamp(findColumn(columnName), cal);
        }
        return timestamp;
    }

    /**
     * Uses the Timestamp constructor that takes years since 1900, a zero-based month and
     * nanoseconds, which is why 1900 and 1 are subtracted. The four-byte fraction at offset 7 gets
     * three zeros appended before parsing, which scales it by 1000: a stored 123456 becomes
     * 123456000 nanoseconds, or .123456 seconds.
     */
    private Object getTimestampObject(int columnIndex) throws SQLException {
        Timestamp returnTimeStamp = null;
        if (!isNull(columnIndex)) {
            int year = PackUnpackUtil.unpackInt(this.columnData[columnIndex], 0, 2) - 1900;
            int months = this.columnData[columnIndex][2] - 1;
            byte days = this.columnData[columnIndex][3];
            byte hours = this.columnData[columnIndex][4];
            byte minutes = this.columnData[columnIndex][5];
            byte seconds = this.columnData[columnIndex][6];
            String tmpstr = String.valueOf((int) new U4(this.columnData[columnIndex], 7).getInt());
            Integer milliSec = new Integer(tmpstr + "000");
            returnTimeStamp = new Timestamp(year, months, days, hours, minutes, seconds, milliSec.intValue());
        }
        return returnTimeStamp;
    }

    /**
     * The empty synchronized block only waits for the connection lock. The answer is always
     * TYPE_FORWARD_ONLY.
     */
    public int getType() throws SQLException {
        synchronized (con.syncObject) {
        }
        return ResultSet.TYPE_FORWARD_ONLY;
    }

    /**
     * Returns CHAR or VARCHAR data as two-byte characters. Other types report
     * RS_FUNC_NOT_FOR_DATATYPE, and a null column returns null.
     */
    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        ByteArrayInputStream byteArrayInputStream;
        synchronized (con.syncObject) {
            InputStream isTmp = null;
            int index = 0;
            doCommonChecking(columnIndex);
            this.is = null;
            if (!isNull(columnIndex)) {
                switch (this.rsmd.getColumnType(columnIndex)) {
                case Types.CHAR:
                case Types.VARCHAR:
                    int remaining;
                    // With Unicode support the stored bytes are already two-byte characters and
                    // are returned as they are.
                    if (this.con.supportsUnicodeAndCancel) {
                        this.is = new ByteArrayInputStream(this.columnData[columnIndex]);
                        break;
                    } else {
                        try {
                            // getAsciiStream repeats the checks and stores its own stream in is.
                            // That field is then overwritten with the widened stream, and
                            // available() gives the full length because the source is an in-memory
                            // byte array stream.
                            isTmp = getAsciiStream(columnIndex);
                            int len = isTmp.available();
                            byte[] byteArr = new byte[(len * 2)];
                            remaining = len;
                            // widen each ASCII byte to a two-byte character with a zero high byte
                            while (remaining > 0) {
                                byteArr[index] = (byte) 0;
                                len = index + 1;
                                byteArr[len] = (byte) isTmp.read();
                                remaining--;
                                index = len + 1;
                            }
                            this.is = new ByteArrayInputStream(byteArr);
                            isTmp.close();
                            break;
                        } catch (IOException e) {
                            break;
                        }
                    }
                default:
                    this.errInfo = new Object[2];
                    this.errInfo[0] = "getUnicodeStream";
                    this.errInfo[1] = this.rsmd.getColumnTypeName(columnIndex);
                    errorHandler(this.con, errors.RS_FUNC_NOT_FOR_DATATYPE, this.errInfo);
                    break;
                }
            }
            byteArrayInputStream = this.is;
        }
        return byteArrayInputStream;
    }

    public InputStream getUnicodeStream(String columnName) throws SQLException {
        InputStream inputStream;
        synchronized (con.syncObject) {
            inputStream = getUnicodeStream(findColumn(columnName));
        }
        return inputStream;
    }

    /**
     * Returns the count copied from the metadata at construction.
     */
    int getUpdateCount() {
        return this.updateCount;
    }

    /**
     * Returns the head of the chain. Warnings gathered from the metadata, from parsed results and
     * from handler reports all hang off it.
     */
    public SQLWarning getWarnings() throws SQLException {
        SQLWarning warning;
        synchronized (con.syncObject) {
            warning = this.warnings;
        }
        return warning;
    }

    /**
     * Rows cannot be inserted, and moveToInsertRow below is refused as well, so there is never an
     * insert row to send.
     */
    public void insertRow() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "insertRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Cursor-position queries are not supported and return false if the handler returns. getRow is
     * the only position information available.
     */
    public boolean isAfterLast() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "isAfterLast";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    public boolean isBeforeFirst() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "isBeforeFirst";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    /**
     * Reads rsClosed without taking the connection lock. close() leaves it false for prepared
     * statements.
     */
    public boolean isClosed() {
        return this.rsClosed;
    }

    public boolean isFirst() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "isFirst";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    public boolean isLast() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "isLast";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    /**
     * Records the flag for wasNull as a side effect, so checking one column changes what wasNull
     * reports.
     */
    private boolean isNull(int columnIndex) {
        synchronized (con.syncObject) {
            if (this.ifNull[columnIndex]) {
                this.lastValueWasNull = true;
            } else {
                this.lastValueWasNull = false;
            }
        }
        return this.lastValueWasNull;
    }

    /**
     * Jumping to the last row is refused, like the other positioning methods.
     */
    public boolean last() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "last";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    public void moveToCurrentRow() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "moveToCurrentRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Refused, which also keeps insertRow from ever having a row to work on.
     */
    public void moveToInsertRow() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "moveToInsertRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Moves to the next row. It sends a fetch on the first call, reads reply chains as the buffer
     * runs out, and parses one result per call. It returns true while rows remain.
     */
    public boolean next() throws SQLException {
        synchronized (con.syncObject) {
            ByteArrayOutputStream byteErr = null;
            // The connection and statement checks come first, then the closed checks, then the
            // cancellation check, and only after all of them is a request sent.
            checkIfConOrStIsClosed();
            if (!this.dataNotOver || this.rsClosed) {
                errorHandler(this.con, errors.RS_CLOSED, null);
            }
            // The statement's cancel flag is read while con.cancelObject is held, before any
            // request goes out.
            synchronized (this.con.cancelObject) {
                if (this.con.executingSt.cancelRequest) {
                    errorHandler(this.con, errors.ST_STMT_QUERY_PROC_CANCELLED, null);
                }
            }
            try {
                // On the first call, or the first after a prepared-statement close, the fetch
                // request goes out and the state is reset. The empty buffer makes dataRead equal
                // buffer.length, which forces the read loop below.
                if (!this.nextCalled) {
                    sendFetchRequest();
                    this.lookAheadSent = true;
                    this.dataRead = 0;
                    this.rsClosed = false;
                    this.dataNotOver = true;
                    this.rowCount = 0;
                    this.buffer = new byte[0];
                }
                this.nextCalled = true;
                this.dataNotOver = true;
                // Stops once rowCount reaches maxRows, closing the cursor at that point instead of
                // fetching more.
                if (this.maxRows != 0 && this.rowCount > this.maxRows - 1) {
                    close();
                    return false;
                }
                // Reads reply chains until the buffer has unread bytes. Packet bodies are appended
                // until a header carries CMIS_ENDCHAIN; the length field counts the header itself,
                // so each body is length minus CIU_LENGTH. Each header here comes from
                // SendReceive.getCIU, not from the private getCIU.
                while (this.dataRead == this.buffer.length) {
                    byteErr = new ByteArrayOutputStream();
                    long flags;
                    do {
                        CIU ciu = SendReceive.getCIU(this.in, this.urlString, this.con);
                        int length = ((int) ciu.getLength()) - CIU.CIU_LENGTH;
                        flags = ciu.getFlags();
                        if (length > 0) {
                            SendReceive.receivePacket(this.in, byteErr, length, this.urlString, this.con);
                        }
                    } while ((flags & CIU.CMIS_ENDCHAIN) != CIU.CMIS_ENDCHAIN);
                    this.buffer = byteErr.toByteArray();
                    this.dataRead = 0;
                    this.lookAheadSent = false;
                    // After a full chain, another fetch is sent ahead unless the header flags have
                    // all bits of the mask 40 set, so a later reply can already be on its way
                    // while this one is parsed. lookAheadSent records it for close().
                    if ((flags & 40) != 40 && (flags & CIU.CMIS_ENDCHAIN) == CIU.CMIS_ENDCHAIN) {
                        sendFetchRequest();
                        this.lookAheadSent = true;
                    }
                }
                // Parses one result at dataRead. A buffer may hold more than one result, and later
                // calls continue from dataRead without reading the stream.
                examineSfexResultNGetARow();
            } catch (SQLException ex) {
                // When the statement was cancelled meanwhile, the failure is replaced by a
                // cancellation report. Otherwise the original exception is rethrown unchanged.
                if (this.con.executingSt.cancelRequest) {
                    errorHandler(this.con, errors.ST_STMT_QUERY_PROC_CANCELLED, null);
                } else {
                    throw ex;
                }
            }
            // Returns false only after an end-of-data result, and closeCur then makes close()
            // release the server cursor.
            if (this.dataNotOver) {
                return true;
            }
            this.closeCur = true;
            return false;
        }
    }

    /**
     * Appends spaces until requiredLength. Longer strings are returned unchanged and are never
     * truncated, so ab with 4 gives 'ab  '.
     */
    private String padString(String unpaddedStr, int requiredLength) {
        if (unpaddedStr.length() < requiredLength) {
            StringBuffer sb = new StringBuffer(unpaddedStr);
            while (sb.length() < requiredLength) {
                sb.append(' ');
            }
            unpaddedStr = sb.toString();
        }
        return unpaddedStr;
    }

    /**
     * Backward movement is refused. Rows arrive in fetch order only.
     */
    public boolean previous() throws SQLException {
        boolean result;
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "previous";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
            result = false;
        }
        return result;
    }

    /**
     * Reads one reply chain and parses each non-empty packet on its own as a complete result with
     * examineSfexResultNGetARow, then clears the buffer before the next packet. A packet with row
     * data fills columnData and increments rowCount just as in next(). The private getCIU is used,
     * so a header with the error indicator is reported.
     */
    private void receivePacketFromServer() throws SQLException {
        ByteArrayOutputStream byteErr = null;
        this.dataRead = 0;
        byteErr = new ByteArrayOutputStream();
        long flags;
        do {
            CIU ciu = getCIU();
            int length = ((int) ciu.getLength()) - CIU.CIU_LENGTH;
            flags = ciu.getFlags();
            // A header-only packet has nothing to parse, so only packets with a body reach the
            // parser.
            if (length != 0) {
                SendReceive.receivePacket(this.in, byteErr, length, this.urlString, this.con);
                this.buffer = byteErr.toByteArray();
                examineSfexResultNGetARow();
                this.dataRead = 0;
                byteErr.reset();
            }
        } while ((flags & CIU.CMIS_ENDCHAIN) != CIU.CMIS_ENDCHAIN);
    }

    /**
     * Row refresh is refused, and the current row stays as fetched.
     */
    public void refreshRow() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "refreshRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public boolean relative(int row) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "relative";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return false;
    }

    /**
     * With no updates supported, the row-state queries only report their name and return false if
     * the handler returns.
     */
    public boolean rowDeleted() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "rowDeleted";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return false;
    }

    public boolean rowInserted() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "rowInserted";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return false;
    }

    public boolean rowUpdated() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "rowUpdated";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return false;
    }

    /**
     * Builds one frame with two requests for the same cursor: close, flagged SFEX_RFLG_MORE
     * because another request follows, then drop with no flags. Each request is followed by the
     * cursor name and a zero byte, and that n+1 length goes into the request's specific-data
     * length. The frame header is packed last at offset 0 because its length field is the final
     * pos.
     */
    private void sendCloseCursorReq() throws SQLException {
        byte[] reqBuffer = new byte[14 + this.sql_cursor.length() + 1 + 8 + this.sql_cursor.length() + 1];
        SfexRequest sfexReq = null;
        int pos = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS).packSfexInbhdr(reqBuffer, CIU.CIU_LENGTH);
        sfexReq = new SfexRequest();
        sfexReq.setSqlReqType(SfexRequest.SFEX_REQT_CLOSECUR);
        sfexReq.setSqlReqLevel(0);
        sfexReq.setReqSpecificFlags(SfexRequest.SFEX_RFLG_MORE);
        sfexReq.setLengthOfReqSpecificData(this.sql_cursor.length() + 1);
        pos = sfexReq.packSfexRequest(reqBuffer, pos);
        pos = PackUnpackUtil.packString(reqBuffer, this.sql_cursor, pos);
        reqBuffer[pos] = (byte) 0;
        pos++;
        sfexReq = new SfexRequest();
        sfexReq.setSqlReqType(SfexRequest.SFEX_REQT_DROPCUR);
        sfexReq.setSqlReqLevel(0);
        sfexReq.setReqSpecificFlags(0);
        sfexReq.setLengthOfReqSpecificData(this.sql_cursor.length() + 1);
        pos = sfexReq.packSfexRequest(reqBuffer, pos);
        pos = PackUnpackUtil.packString(reqBuffer, this.sql_cursor, pos);
        reqBuffer[pos] = (byte) 0;
        pos++;
        new CIU(CIU.CMIS_ENDCHAIN, (long) pos).packCIU(reqBuffer, 0);
        // When urlString is set, SendReceive.sendPacket returns the stream the reply will arrive
        // on, and in is rebuilt around it. Otherwise the reply comes on the existing in.
        if (this.urlString != null) {
            this.in = new BufferedInputStream(SendReceive.sendPacket(this.in, this.out, reqBuffer, 0, pos, this.connectionId, this.urlString, this.con));
        } else {
            SendReceive.sendPacket(this.in, this.out, reqBuffer, 0, pos, this.connectionId, this.urlString, this.con);
        }
    }

    /**
     * Builds a single-row fetch frame: the frame header, the process header, a FETCHCUR request
     * flagged SFEX_RFLG_SINGLEROW, the cursor name and a zero byte. The specific-data length n+5
     * counts the name, its terminator and four more bytes, so for a cursor named C1 it is 7.
     */
    private void sendFetchRequest() throws SQLException {
        byte[] reqBuffer = new byte[14 + (this.sql_cursor.length() + 1) + 5];
        SfexRequest sfexReq = null;
        int pos = new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS).packSfexInbhdr(reqBuffer, CIU.CIU_LENGTH);
        sfexReq = new SfexRequest();
        sfexReq.setSqlReqType(SfexRequest.SFEX_REQT_FETCHCUR);
        sfexReq.setSqlReqLevel(0);
        sfexReq.setReqSpecificFlags(SfexRequest.SFEX_RFLG_SINGLEROW);
        sfexReq.setLengthOfReqSpecificData(this.sql_cursor.length() + 5);
        pos = sfexReq.packSfexRequest(reqBuffer, pos);
        pos = PackUnpackUtil.packString(reqBuffer, this.sql_cursor, pos);
        reqBuffer[pos] = (byte) 0;
        pos++;
        // Four zero bytes after the terminator, counted in the specific-data length set above.
        for (int i = 0; i < 4; i++) {
            reqBuffer[pos] = (byte) 0;
            pos++;
        }
        new CIU(CIU.CMIS_ENDCHAIN, (long) pos).packCIU(reqBuffer, 0);
        if (this.urlString != null) {
            this.in = new BufferedInputStream(SendReceive.sendPacket(this.in, this.out, reqBuffer, 0, pos, this.connectionId, this.urlString, this.con));
        } else {
            SendReceive.sendPacket(this.in, this.out, reqBuffer, 0, pos, this.connectionId, this.urlString, this.con);
        }
        // Set here as well as in next(), so any call to this method leaves the pending reply
        // recorded for close().
        this.lookAheadSent = true;
    }

    /**
     * FETCH_FORWARD is stored. Any other value is reported by its constant name, so 1001 appears
     * as ResultSet.FETCH_REVERSE, and fetchDirection keeps its old value.
     */
    public void setFetchDirection(int option) throws SQLException {
        synchronized (this.con.syncObject) {
            if (option == ResultSet.FETCH_FORWARD) {
                this.fetchDirection = option;
            } else {
                this.errInfo = new Object[2];
                this.errInfo[0] = convertResultSetTypeFlagsToString(option);
                this.errInfo[1] = "setFetchDirection";
                errorHandler(this.con, errors.JDBC_ARG_NOT_SUPPORTED, this.errInfo);
            }
        }
    }

    /**
     * Fetches are always requested with the single-row flag, and this hint is reported as
     * unsupported.
     */
    public void setFetchSize(int rows) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "setFetchSize";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Every update method in this class reports JDBC_FN_NOT_SUPPORTED with its own name and
     * changes no column data, which matches getConcurrency's CONCUR_READ_ONLY.
     */
    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateAsciiStream(String columnName, InputStream x, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBigDecimal";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBigDecimal(String columnName, BigDecimal x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBigDecimal";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(String columnName, InputStream x, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBoolean";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBoolean(String columnName, boolean x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBoolean";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateByte";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateByte(String columnName, byte x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateByte";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBytes";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBytes(String columnName, byte[] x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBytes";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(int columnIndex, Reader x, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(String columnName, Reader reader, int length) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateDate";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateDate(String columnName, Date x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateDate";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateDouble";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateDouble(String columnName, double x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateDouble";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateFloat";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateFloat(String columnName, float x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateFloat";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateInt(int columnIndex, int x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateInt";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateInt(String columnName, int x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateInt";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateLong(int columnIndex, long x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateLong";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateLong(String columnName, long x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateLong";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Setting a column to null is refused like any other update. wasNull concerns reads only.
     */
    public void updateNull(int columnIndex) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNull";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNull(String columnName) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNull";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateObject(int columnIndex, Object x, int scale) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateObject(String columnName, Object x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateObject(String columnName, Object x, int scale) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * No row is ever sent back to the server. The only requests this class builds are the fetch in
     * sendFetchRequest and the close and drop in sendCloseCursorReq.
     */
    public void updateRow() throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateRow";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateShort(int columnIndex, short x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateShort";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateShort(String columnName, short x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateShort";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateString(int columnIndex, String x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateString(String columnName, String x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateTime";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateTime(String columnName, Time x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateTime";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateTimeStamp";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateTimestamp(String columnName, Timestamp x) throws SQLException {
        synchronized (this.con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateTimestamp";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Returns the flag left by the last isNull call, which every column getter makes through
     * doCommonChecking, including the stream and Reader getters. The empty block only waits for
     * the lock.
     */
    public boolean wasNull() throws SQLException {
        synchronized (this.con.syncObject) {
        }
        return this.lastValueWasNull;
    }

    /**
     * Holdability is not reported. The 0 returned when the handler returns matches neither
     * ResultSet holdability constant, which are 1 and 2.
     */
    public int getHoldability() throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getHoldability";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return 0;
    }

    /**
     * National-character getters are refused, although getString and getCharacterStream already
     * decode two-byte character data when the connection supports Unicode.
     */
    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public NClob getNClob(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public NClob getNClob(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public String getNString(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public String getNString(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getNString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * The typed getObject overloads are refused. getObject(int) returns the object decoded for the
     * column's own type instead.
     */
    public <T> T getObject(String columnLabel, Class<T> iface) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public <T> T getObject(int columnIndex, Class<T> iface) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getObject";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Row identifiers are not supported. Both overloads report getRowId and return null if the
     * handler returns.
     */
    public RowId getRowId(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getRowId";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public RowId getRowId(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getRowId";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getSQLXML";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getSQLXML";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public URL getURL(int columnIndex) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getURL";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public URL getURL(String columnLabel) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "getURL";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    /**
     * Reports itself as unsupported and returns false, without testing iface against this class.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "isWrapperFor";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return false;
    }

    /**
     * Refused in the same way as isWrapperFor, returning null if the handler returns.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "unwrap";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
        return null;
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateArray";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateArray(String columnLabel, Array x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateArray";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateAsciiStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBinaryStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Large-object updates are refused in the same way as the large-object getters.
     */
    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBlob(String columnLabel, Blob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateBlob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Clob updates are refused for every argument form: Clob, Reader, or Reader with a length.
     */
    public void updateClob(String columnLabel, Clob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNCharacterStream";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * NClob updates are refused, just as getNClob is.
     */
    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNClob(int columnIndex, NClob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNClob(String columnLabel, NClob x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNClob";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNString(String columnLabel, String name) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateNString(int columnIndex, String name) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateNString";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Ref updates are refused, just as getRef is.
     */
    public void updateRef(int columnIndex, Ref x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateRef";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateRef(String columnLabel, Ref x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateRef";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateRowId";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateRowId";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateSQLXML";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }

    /**
     * Last of the refused update overloads. Like the others, it leaves columnData and the cursor
     * untouched, and only a warning returned by the handler is added, through errorHandler's
     * chaining.
     */
    public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
        synchronized (con.syncObject) {
            this.errInfo = new Object[1];
            this.errInfo[0] = "updateSQLXML";
            errorHandler(this.con, errors.JDBC_FN_NOT_SUPPORTED, this.errInfo);
        }
    }
}
