/*
 * Implements JDBC ResultSetMetaData over a reply buffer read from the server. The constructor
 * reads one reply, then walks it with a byte cursor, parsing a result header and, when the
 * header's info bits call for it, a block of column descriptors and labels. The parsed descriptors
 * sit in 1-based arrays so JDBC column numbers index them directly. Every public getter locks
 * con.syncObject, validates the connection, statement, result set and column number, then answers
 * from those arrays. Server errors and warnings land in ex and warnings, which the package reads
 * back through getErrors and getWarnings.
 */
package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Types;

import belvilor.messages.errors;
import belvilor.protocol.SfexCdesc;
import belvilor.protocol.SfexHdesc;
import belvilor.protocol.SfexResult;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.SendReceive;
import belvilor.utils.U2;

public class RBWResultSetMetaData implements ResultSetMetaData { 

    private BufferedInputStream in;
    /**
     * Raw reply bytes; posInBuffer is the read cursor into them, advanced by each parse step so
     * consecutive results in one reply are read in sequence.
     */
    private byte[] buffer = null;
    private int posInBuffer = 0;
    /**
     * Holds the error from the last parsed result, or the no-result-set error when a result has
     * sqlInfo 0; the constructor parses a second result only while this is null.
     */
    private SQLException ex = null;
    /**
     * Filled for indexes 1..noOfCol with slot 0 left null, so JDBC column numbers index directly;
     * columnLabel and noOfBytes use the same layout.
     */
    private SfexCdesc sfex_cdesc[] = null;
    private SfexResult sfex_result = null;
    private String[] columnLabel = null;
    /**
     * Per-column values read only by the second descriptor pass (sqlInfo bits 0x88).
     */
    private U2[] noOfBytes = null;
    /**
     * Column count from the most recently parsed header descriptor; doCommonChecking bounds column
     * numbers by it, and it is 0 until a descriptor is parsed.
     */
    int noOfCol;
    /**
     * Scratch parameter array handed to the error handler for message substitution.
     */
    private Object errInfo[] = null;
    /**
     * Takes sqlSize when a parsed result has sqlInfo 0; otherwise it keeps its earlier value,
     * initially 0.
     */
    private int updateCount = 0;
    private String urlString = null;
    protected RBWConnection con;
    protected SQLWarning warnings = null;
    /**
     * When true, the statement and result-set checks are skipped and the constructor parses only
     * one result.
     */
    private boolean isPrepStmt;

    /**
     * For a plain statement two results are parsed back to back from the same reply. The second
     * call starts where the first left posInBuffer, and it runs only if the first recorded no
     * error. A prepared statement parses a single result here.
     */
    RBWResultSetMetaData(BufferedInputStream in, String urlString, RBWConnection con, boolean isPrepStmt) throws SQLException {
        this.in = in;
        this.urlString = urlString; 
        ex = null;
        this.con = con;
        this.isPrepStmt = isPrepStmt;
        if (!isPrepStmt) {
            this.buffer = SendReceive.getDataFromServer(in, urlString, con);

            /* now extract the column descriptors inside the buffer */
            examineSfexResult();
            if (ex == null) {
                examineSfexResult();
            }                
        } else {
            this.buffer = SendReceive.getDataFromServer(in, urlString, con);
            /* now extract the column descriptors inside the buffer */
            examineSfexResult();
        }
   }

    /**
     * Performs the same state checks as doCommonChecking but takes no column number;
     * getColumnCount uses it.
     */
    private void checkConStmtResultsState() throws SQLException {
        if (con.isClosed()) errorHandler(con, errors.CON_CLOSED, null);
        if ((!isPrepStmt) && (con.executingSt == null)) errorHandler(con, errors.ST_STMT_CLOSED, null);
        if ((!isPrepStmt) && ((RBWResultSet)((con.executingSt).rs)).isClosed()) errorHandler(con, errors.RS_CLOSED, null);
    }

    /**
     * Runs before every per-column getter. Valid numbers are 1..noOfCol; with 3 columns, both 0
     * and 4 are reported as RSMD_INV_COL_NO, with the bad number as the message parameter.
     */
    private void doCommonChecking(int columnIndex) throws SQLException {
      if(con.isClosed()) errorHandler(con, errors.CON_CLOSED, null); 
      if ((!isPrepStmt) && (con.executingSt == null)) //no underlying statement
          errorHandler(con, errors.ST_STMT_CLOSED, null);
      //See if there is an executing statement but no active resultset.
      if ((!isPrepStmt) && (((RBWResultSet)((con.executingSt).rs)).isClosed())){
          errorHandler(con, errors.RS_CLOSED, null);
      }
      if((columnIndex<1) || (columnIndex>noOfCol)) {
         errInfo = new Object[1];
         errInfo[0] = new Integer(columnIndex);
         errorHandler(con, errors.RSMD_INV_COL_NO, errInfo);
      }
    }

    /**
     * A non-null SQLWarning from ErrorHandlers is put at the head of warnings or appended to the
     * end of its chain, and the caller carries on after this call returns.
     */
    private void errorHandler(RBWConnection con, int errorNum, Object params[]) throws SQLException {
        SQLWarning w = ErrorHandlers.errorHandler(con, errorNum, params);
        if (w != null) {
            if( warnings == null) warnings = w;
            else
                warnings.setNextWarning(w);
        }
    }

    /**
     * Parses one result at posInBuffer: the fixed header, then the error and warning section,
     * whose reader returns the new cursor. A server error is copied into ex and stops parsing
     * before any descriptors. Otherwise sqlInfo chooses between the two descriptor passes and the
     * no-result-set case.
     */
    private void examineSfexResult() throws SQLException{
        this.sfex_result = new SfexResult(buffer, posInBuffer);
        posInBuffer += SfexResult.SFEX_RESULT_LENGTH; // size of the result header
        posInBuffer = sfex_result.getSfexResultErrors(buffer, posInBuffer, con.supportsUnicodeAndCancel);
        if (this.sfex_result.getWarnings() != null) {
            SQLWarning w1 = this.sfex_result.getWarnings();
            // Rebuilds the head warning as a new SQLWarning and links the server's remaining chain
            // behind it, replacing any warnings gathered earlier.
            warnings = new SQLWarning(w1.getMessage(), w1.getSQLState(), w1.getErrorCode());
            if (w1 != null) {
                SQLWarning next1 = w1.getNextWarning();
                warnings.setNextWarning(next1);
            }

        }
        if (this.sfex_result.getErrors() != null) {
            SQLException e1 = this.sfex_result.getErrors();
            // Copies the head error into a new SQLException and chains the server's remaining
            // errors behind it.
            ex = new SQLException(e1.getMessage(), e1.getSQLState(),
                                  e1.getErrorCode());
            if (e1 != null) {
                SQLException next1 = e1.getNextException();
                ex.setNextException(next1);
            }
            return;
        }

        // 0x88 must be tested before 0x80, because any value with both bits also passes the 0x80
        // test: 0x88 goes to pass 2, while 0x80 or 0x81 goes to pass 1.
        if ((this.sfex_result.getSqlInfo() & 0x88) == 0x88) {
            getColumnDescription(2);
        } else if ((this.sfex_result.getSqlInfo() & 0x80) == 0x80) {
              getColumnDescription(1);
        } 
        else if (this.sfex_result.getSqlInfo() == 0) {
            // With no descriptors, sqlSize becomes the update count and RSMD_NO_RS is recorded,
            // chained behind any existing error. Nonzero values lacking 0x80 are left unparsed.
            updateCount = this.sfex_result.getSqlSize();
            if (this.ex == null)
                this.ex = new SQLException(this.con.driverMessages. getError(errors.RSMD_NO_RS, null));
            else
                this.ex.setNextException(new SQLException(this.con.driverMessages. getError(errors.RSMD_NO_RS, null)));
        }
    }

    /**
     * Catalog, schema and table names are not read from the reply; after the checks, an empty
     * string is returned.
     */
    public String getCatalogName(int column) throws SQLException {
     // Locking the connection's syncObject serializes metadata reads with other work guarded by
     // the same object; nested calls re-enter the monitor, which Java allows.
     synchronized(con.syncObject){
      doCommonChecking(column);
      return "";
     }
    }

    /**
     * Derives the class name from getColumnType. A column for which that yields 0, such as FLOAT
     * with precision 6, falls to default, is reported as JDBC_TYPE_UNKNOWN, and returns null if
     * the handler returns.
     */
    public String getColumnClassName(int column) throws SQLException {
     synchronized(con.syncObject){
      doCommonChecking(column);
      String className = null;

      switch (getColumnType(column)) {
      case Types.TINYINT:
          className = "java.lang.Byte";
          break;
      case Types.SMALLINT:
          className = "java.lang.Short";
          break;
      case Types.INTEGER:
          className = "java.lang.Integer";
          break;
      case Types.FLOAT:
          className = "java.lang.Double"; // Not sure which is correct
          break;
      case Types.REAL:
          className = "java.lang.Float";
          break;
      case Types.TIME:
          className = "java.sql.Time";
          break;
      case Types.TIMESTAMP:
          className = "java.sql.Timestamp";
          break;
      case Types.NUMERIC:
      case Types.DECIMAL:
          className = "java.math.BigDecimal";
          break;
      case Types.CHAR:
          className = "java.lang.String";
          break;
      case Types.VARCHAR:
          className = "java.lang.String";
          break;
      case Types.DATE:
          className = "java.sql.Date";
          break;
      case Types.DOUBLE:
          className = "java.lang.Double";
          break;
      default:
          errorHandler(con, errors.JDBC_TYPE_UNKNOWN, null);
      }

      return className;
     }
    }

    public int getColumnCount() throws SQLException {
     synchronized(con.syncObject){
      checkConStmtResultsState();
      return noOfCol; 
    }
   }

    /**
     * Reads a 6-byte header descriptor at posInBuffer, then noOfCol 10-byte column descriptors,
     * then, in pass 1 only, the labels packed back to back after the descriptors. Pass 1 allocates
     * the arrays and builds descriptors and labels. Pass 2 only fills noOfBytes, so it relies on
     * pass 1 having allocated arrays at least noOfCol+1 long.
     */
    private void getColumnDescription(int numTimesCalled) {
     SfexHdesc hdrDescriptor = null;
     long descLength;
     int noOfBuffers = 0;

     hdrDescriptor = new SfexHdesc(buffer, posInBuffer);
     descLength = hdrDescriptor.getDescLength();
 
     // Sized noOfCol+1 below so that index 0 stays unused.
     noOfCol = (int)hdrDescriptor.getNoOfColumns();
     if(numTimesCalled == 1) {
        sfex_cdesc = new SfexCdesc[noOfCol+1]; 
        columnLabel  = new String[noOfCol+1];
        noOfBytes = new U2[noOfCol+1];
     } 
     // the header descriptor is 6 bytes, each column descriptor 10 bytes
     descLength  -= 6; 
     // Skip the header; call the cursor after this step P.
     posInBuffer += 6; 
     sfex_cdesc[0] = null; // just for safety
     for(int i=1; i<=noOfCol; i++) {
   if(numTimesCalled == 1) {
   sfex_cdesc[i] = new SfexCdesc(buffer, posInBuffer+(i-1)*10);
      /* Add the column label..get the column label length and figure out the offset at which column
          name is located in the descriptor. Then extract the substring according to the offset and 
          the length of the column label(name)      */
   long labelLength =  this.sfex_cdesc[i].getColumnNameLength();
   // Labels start after all the descriptors, and noOfBuffers is the sum of label byte lengths read
   // so far. With 3 columns and byte lengths 4 and 6, label 1 is at P+30, label 2 at P+34 and
   // label 3 at P+40.
   int columnLabelOffset = posInBuffer + (noOfCol * 10) + noOfBuffers;
   if(con.supportsUnicodeAndCancel == true) {
       // Computed column names may be sent with a length of zero
       if(labelLength == 0) {
           // The length is in bytes and is halved when passed on, so the substituted 256 becomes
           // 128 and a 10-byte label becomes 5.
           labelLength = 256;
       }
       columnLabel[i] = PackUnpackUtil.unpackUnicodeString(buffer, columnLabelOffset, (int)labelLength/2);
   } else {
        // Without Unicode, the label bytes are decoded with the platform default charset.
        columnLabel[i] = new String(buffer, columnLabelOffset, (int)labelLength);
   }
      // The next label's offset advances by the full byte length, including a substituted 256.
      noOfBuffers += labelLength; 
      }
      else {
    // Pass 2 reads from byte offset 5 of descriptor i; labels are not read, so noOfBuffers stays
    // 0.
    noOfBytes[i] = new U2(buffer, posInBuffer+(i-1)*10 + 5);
       }
     }
   // Leaves the cursor past the descriptors and labels, ready for the next result in the same
   // buffer; in the example it ends at P+30 plus the three label lengths.
   posInBuffer = posInBuffer + (noOfCol * 10); 
   posInBuffer = posInBuffer + noOfBuffers;
    }
    
    /**
     * DECIMAL and NUMERIC add 2 to the precision, so precision 10 gives 12. TIME is 8, plus one
     * for the point and the scale digits when scale > 0: scale 3 gives 12. TIMESTAMP with scale 6
     * gives 19+1+6=26. Unmapped types return 0.
     */
    public int getColumnDisplaySize(int column) throws SQLException {
     synchronized(con.syncObject){
       int columnWidth = 0;
       doCommonChecking(column);
       switch( getColumnType(column)) {
       case (java.sql.Types.TINYINT)   : columnWidth = 4;
         break;
       case (java.sql.Types.CHAR)      : columnWidth = this.getPrecision(column);
         break;
       case (java.sql.Types.VARCHAR)    : columnWidth = this.getPrecision(column);
         break;
       case (java.sql.Types.DECIMAL)   :  /* room for the sign and the "." */
       case (java.sql.Types.NUMERIC)   : columnWidth =  this.getPrecision(column) + 2;
         break;
       case (java.sql.Types.INTEGER)   : columnWidth = 11;
         break;
       case (java.sql.Types.SMALLINT)  : columnWidth = 6;
         break;
       case (java.sql.Types.FLOAT)     :
       case (java.sql.Types.DOUBLE)    : columnWidth = 22;
         break;        
       case (java.sql.Types.REAL)      : columnWidth = 14;
         break;
       case (java.sql.Types.DATE)      : columnWidth = 10;
         break;
       case (java.sql.Types.TIME)      : columnWidth = 8+(this.getScale(column)>0?1:0)+this.getScale(column);
         break;
       case (java.sql.Types.TIMESTAMP) : columnWidth = 19+(this.getScale(column)>0?1:0)+this.getScale(column);
         break;
       default                         :
         break;
       } 
       return columnWidth;
     }
    }

    /**
     * Label and name both return the text decoded in pass 1.
     */
    public String getColumnLabel(int column) throws SQLException {
     synchronized(con.syncObject){
      doCommonChecking(column);
      return columnLabel[column]; 
     }
    }

    public String getColumnName(int column) throws SQLException {
     synchronized(con.syncObject){
      doCommonChecking(column);
      return columnLabel[column]; 
     }
    }

    /**
     * FLOAT and INTEGER are split by byte precision: 4→REAL and 8→DOUBLE; 1, 2 and 4 → TINYINT,
     * SMALLINT and INTEGER. Any other precision leaves 0 and reports nothing. NUMERIC and DECIMAL
     * both map to DECIMAL, and SERIAL4 maps to INTEGER.
     */
    public int  getColumnType(int column) throws SQLException {
      synchronized(con.syncObject){
       int columnType = 0;     
       doCommonChecking(column);
       //Take care of serial column....it should be a SQL Integer of size 4
       switch(sfex_cdesc[column].getSqlColumnType()) {
         case SfexCdesc.CHAR: columnType = java.sql.Types.CHAR;      // char
             break;
         case SfexCdesc.VARCHAR: columnType = java.sql.Types.VARCHAR;   // varchar
             break;
         case SfexCdesc.FLOAT: if(sfex_cdesc[column].getPrecision() == 4)
             columnType = java.sql.Types.REAL;
           else if(sfex_cdesc[column].getPrecision()== 8)
             columnType = java.sql.Types.DOUBLE;
             break;
         case SfexCdesc.INTEGER: if(sfex_cdesc[column].getPrecision()== 1)
             columnType = java.sql.Types.TINYINT;
           else if(sfex_cdesc[column].getPrecision()== 2)
             columnType = java.sql.Types.SMALLINT;
           else if(sfex_cdesc[column].getPrecision()== 4)
             columnType = java.sql.Types.INTEGER;
              break;
         case SfexCdesc.SERIAL4: columnType = java.sql.Types.INTEGER;   // serial
             break;
         case SfexCdesc.NUMERIC:
         case SfexCdesc.DECIMAL: columnType = java.sql.Types.DECIMAL;
             break;
         case SfexCdesc.DATE: columnType = java.sql.Types.DATE;
             break;
         case SfexCdesc.TIME: columnType = java.sql.Types.TIME;
             break;   
         case SfexCdesc.TIMESTAMP: columnType = java.sql.Types.TIMESTAMP;
             break;
         // An unknown server type code is reported, and 0 is returned if the handler returns.
         default   :  errorHandler(con, errors.JDBC_TYPE_UNKNOWN, null);
             break;
       }
       return columnType;  
      } 
    }

    /**
     * Follows the same branches as getColumnType but yields the server-side name; SERIAL4 is named
     * SERIAL although its JDBC type is INTEGER, and unmatched FLOAT or INTEGER precisions return
     * null.
     */
    public String getColumnTypeName(int column) throws SQLException {
     synchronized(con.syncObject){
       String columnTypeName = null;
       doCommonChecking(column);
       switch(sfex_cdesc[column].getSqlColumnType()) {
          case SfexCdesc.CHAR: columnTypeName  = "CHAR";    
            break;   
          case SfexCdesc.VARCHAR: columnTypeName  = "VARCHAR"; 
            break;
          case SfexCdesc.FLOAT: if(sfex_cdesc[column].getPrecision() == 4)
                                columnTypeName = "REAL";  
                             else  if(sfex_cdesc[column].getPrecision() == 8)
                                columnTypeName = "DOUBLE";
            break;
          case SfexCdesc.INTEGER: if(sfex_cdesc[column].getPrecision()== 1)
                               columnTypeName = "TINYINT";
                             else if(sfex_cdesc[column].getPrecision()== 2)
                               columnTypeName = "SMALLINT";
                             else if(sfex_cdesc[column].getPrecision()== 4)
                               columnTypeName = "INTEGER";
            break;
          case SfexCdesc.SERIAL4: columnTypeName = "SERIAL";
            break;
          case SfexCdesc.NUMERIC:
          case SfexCdesc.DECIMAL: columnTypeName = "DECIMAL";
            break;
          case SfexCdesc.DATE: columnTypeName = "DATE";
            break; 
          case SfexCdesc.TIME: columnTypeName = "TIME";
            break;   
          case SfexCdesc.TIMESTAMP: columnTypeName = "TIMESTAMP";
            break;
          default          : errorHandler(con, errors.JDBC_TYPE_UNKNOWN, null);
            break;
       }
       return columnTypeName;
     }
    }

    SQLException getErrors()throws SQLException {
      return ex;
    } 

    /**
     * Does no column-number check; noOfBytes is filled only by a pass-2 descriptor block, so such
     * a block must have been parsed first.
     */
    int getNoOfBytes(int column) {
      return (int)noOfBytes[column].getInt();
    }

    /**
     * CHAR, VARCHAR and DECIMAL take the descriptor precision, and the other numeric types use
     * fixed digit counts (INTEGER 10, SMALLINT 5, REAL 7, DOUBLE 15). TIME and TIMESTAMP use the
     * same width formula as getColumnDisplaySize.
     */
    public int getPrecision(int column) throws SQLException {
     synchronized(con.syncObject){
       doCommonChecking(column);
       int precision = 0;
       switch( getColumnType(column)) {
         case (java.sql.Types.TINYINT)   : precision = 3;
           break;
         case (java.sql.Types.CHAR)      : precision =  sfex_cdesc[column].getPrecision();
           break;
         case (java.sql.Types.VARCHAR)   : precision =  sfex_cdesc[column].getPrecision();
           break;  
         case (java.sql.Types.NUMERIC)   :
         case (java.sql.Types.DECIMAL)   : precision =  sfex_cdesc[column].getPrecision();
           break;
         case (java.sql.Types.INTEGER)   : precision = 10;
           break;
         case (java.sql.Types.SMALLINT)  : precision = 5;
           break;
         case (java.sql.Types.DOUBLE)       :
         case (java.sql.Types.FLOAT) :    precision = 15;
           break;
        case (java.sql.Types.REAL)       :  precision = 7;
          break;
         case (java.sql.Types.DATE)      : precision = 10;
           break;        
         case (java.sql.Types.TIME)      : precision = 8+(this.getScale(column)>0?1:0)+this.getScale(column);
           break;  
         case (java.sql.Types.TIMESTAMP) : precision = 19+(this.getScale(column)>0?1:0)+this.getScale(column);
            break;
         default                         : 
           break;
        }
         return precision;
      }
    }

    /**
     * Taken straight from the descriptor; the TIME and TIMESTAMP widths above depend on it.
     */
    public int getScale(int column) throws SQLException {
      synchronized(con.syncObject){
        doCommonChecking(column);
        return sfex_cdesc[column].getScale(); 
      }
    }

    public String getSchemaName(int column) throws SQLException {
      synchronized(con.syncObject){
        doCommonChecking(column);
        return ""; 
      }
    }

    /**
     * Reads a fresh reply from the stream and parses it from offset 0, replacing the old buffer
     * and cursor; ex keeps its previous value unless this parse sets it.
     */
    void getSecondColumnDesc(BufferedInputStream in) throws SQLException {
        this.in = in;
        this.buffer = SendReceive.getDataFromServer(in, urlString, con);
        posInBuffer = 0;
        examineSfexResult();
    }

    /**
     * Clears ex and parses the next result from the current cursor in the existing buffer, without
     * reading the stream.
     */
    void getSecondColumnSfexResult(BufferedInputStream in) throws SQLException {
        ex = null;        
        examineSfexResult();
    } 

    public String getTableName(int column) throws SQLException {
     synchronized(con.syncObject){
      doCommonChecking(column);
      return "";
     }
    }

    int getUpdateCount() {
       return updateCount;
    }

    SQLWarning getWarnings() throws SQLException {
     return warnings;
    } 

    /**
     * Only SERIAL4 columns count as auto-increment.
     */
    public boolean isAutoIncrement(int column) throws SQLException{
    synchronized(con.syncObject){
      doCommonChecking(column);
      return sfex_cdesc[column].getSqlColumnType()==SfexCdesc.SERIAL4; // serial
     }
    }

    /**
     * Only CHAR and VARCHAR columns are treated as case sensitive.
     */
    public boolean isCaseSensitive(int column) throws SQLException {
     synchronized(con.syncObject){ 
      doCommonChecking(column);
      return (((sfex_cdesc[column].getSqlColumnType()==SfexCdesc.CHAR) 
                   || (sfex_cdesc[column].getSqlColumnType()==SfexCdesc.VARCHAR)));
      }
    }

    public boolean isCurrency(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
      return false;
     }
    }

    /**
     * Comes from the descriptor's updatable flag, while isWritable answers true and isReadOnly
     * false for every column.
     */
    public boolean isDefinitelyWritable(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
      return  sfex_cdesc[column].isUpdatable();
     }
    }

    /**
     * Every column is reported nullable, whatever the descriptor holds.
     */
    public int isNullable(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
      return ResultSetMetaData.columnNullable;
      /*
     This part may need to be re-written if the server supports not null */
     }
    }

    public boolean isReadOnly(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
       return false;
    }
    }

    public boolean isSearchable(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
      return true;
      }
    }

    /**
     * Each comparison calls getColumnType again, which re-runs doCommonChecking inside the same
     * reentrant lock.
     */
    public boolean isSigned(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
      return  ((getColumnType(column)== java.sql.Types.INTEGER) 
                || (getColumnType(column)== java.sql.Types.SMALLINT)
                || (getColumnType(column)== java.sql.Types.TINYINT)
                || (getColumnType(column)== java.sql.Types.FLOAT)
                || (getColumnType(column)== java.sql.Types.DOUBLE)
                || (getColumnType(column)== java.sql.Types.DECIMAL)
                || (getColumnType(column)== java.sql.Types.NUMERIC)
                || (getColumnType(column)== java.sql.Types.REAL));
     }
    }

    public boolean isWritable(int column) throws SQLException {
    synchronized(con.syncObject){ 
      doCommonChecking(column);
       //Javadoc -Indicates whether it is possible for a write on the designated column to succeed 
       return true;
      }
    }

    /**
     * Reports JDBC_FN_NOT_SUPPORTED with the method name as parameter, and returns false if the
     * handler returns.
     */
    public boolean isWrapperFor(Class<?> iface) throws SQLException {
     synchronized(con.syncObject){
      errInfo = new Object[1];
      errInfo[0] = "isWrapperFor";
      errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
     }
    }

    /**
     * Reports JDBC_FN_NOT_SUPPORTED with the method name as parameter, and returns null if the
     * handler returns.
     */
    public <T> T unwrap(Class<T> iface) throws SQLException {
     synchronized(con.syncObject){
      errInfo = new Object[1];
      errInfo[0] = "unwrap";
      errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
     }
    }
}
