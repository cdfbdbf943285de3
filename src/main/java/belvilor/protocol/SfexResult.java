package belvilor.protocol;

import java.sql.SQLException;
import java.sql.SQLWarning;

import belvilor.utils.PackUnpackUtil;
import belvilor.utils.U1;
import belvilor.utils.U2;
import belvilor.utils.U4;

//-------------------------------Class Definition--------------------------------------------------//

/**
 * Class is describes the result structure send by the
 * BelviLor server.
 *
 */
public class SfexResult {
  // sqlretc:
  public static final int SFEX_RETC_SUCCESS = 0x00; //[0] worked
  public static final int SFEX_RETC_EOD = 100; //[64] end-of-data

  // sqlwarn bits:
  private static final long SFEX_SQLW_TRUNC = 0x80000000L; //[31] char data truncated(MSB)
  private static final long SFEX_SQLW_NULLELIM = 0x40000000L; //[30] null prev elimd by aggregate f
  private static final long SFEX_SQLW_NOWHERE = 0x20000000L; //[29] wh-clause not on search cond
  private static final long SFEX_SQLW_UNSUPSQL = 0x10000000L; //[28] features unsupported
  private static final long SFEX_SQLW_DATEADJ = 0x08000000L; //[27] date adjusted on lo/hi ovflow
  private static final long SFEX_SQLW_POSIT = 0x04000000L; //[26] positioning 1 or more cols
  private static final long SFEX_SQLW_INVDATA = 0x02000000L; //[25] invalid data on insert
  private static final long SFEX_SQLW_BADPERF = 0x01000000L; //[24] amlitude many badpertfs
  private static final long SFEX_SQLW_BIGNEG = 0x00800000L; //[23] negatives formatted to be EBCDI
  private static final long SFEX_SQLW_ROWLOST = 0x00400000L; //[22] row true in orig db lost
  private static final long SFEX_SQLW_ = 0x003FFFFFL; // reserved -- whole word

  // sqlinfo bits
  public static final int SFEX_INFO_ROWDESC = 0x80;
  public static final int SFEX_INFO_ROWDATA = 0x40;
  public static final int SFEX_INFO_PARMDESC = 0x20;
  public static final int SFEX_INFO_SYSDESC = 0x08;
  public static final int SFEX_INFO_EXTRA = 0x04;
  public static final int SFEX_INFO_PARMDATA = 0x02;
  public static final int SFEX_INFO_INITDATA = 0x01;

  /**
   * The fields parsed below take 26 of the 32 bytes, ending at offset 0x1A; the remaining bytes
   * are not read.
   */
  public static final int SFEX_RESULT_LENGTH = 32;
  private U1 sqlretc; // BYTE 0X00 8 BITS
  private U2 sqlmsgl; // BYTES 0X01 16 BITS
  private U1 loginlen; // BYTE  0X03 8 BITS
  /**
   * Read as signed ints, unlike the U-typed fields, so negative codes and the -1 size marker stay
   * negative.
   */
  private int sqlcode; // BYTES 0X04 32 BITS
  private U4 sqlwarn; // BYTES 0X08 32 BITS
  private int sqlsize; // BYTES 0X0C 32 BITS
  private U2 sqlsytx; // BYTES 0X10 16 BITS
  private U1 sqlpver; // BYTE  0X12 8 BITS
  private U1 sqlecho; // BYTE  0X13 8 BITS - ECHO BACK
  private U1 sqlinfo; // BYTE  0X14 8 BITS - MARKING FROM SERVER
  private U1 sqlreqt; // BYTE  0X15 8 BITS - TYPE OF REQ BINGED
  private U4 sqlfips; // BYTES 0X16 32 BITS

  SQLWarning warnings = null;
  SQLException ex = null;

  //--------------------------------Constructors------------------------------------------------//
  public SfexResult() {}

  /**
   * parses the result packet from the server
   */
  public SfexResult(byte inpBuf[], int inpInd) {
    int i = inpInd;
    sqlretc = new U1(inpBuf, i++);
    sqlmsgl = new U2(inpBuf, i);
    i += 2;
    loginlen = new U1(inpBuf, i++);
    sqlcode = PackUnpackUtil.unpackInt(inpBuf, i, 4);
    i += 4;
    sqlwarn = new U4(inpBuf, i);
    i += 4;
    sqlsize = PackUnpackUtil.unpackInt(inpBuf, i, 4);
    i += 4;
    sqlsytx = new U2(inpBuf, i);
    i += 2;
    sqlpver = new U1(inpBuf, i++);
    sqlecho = new U1(inpBuf, i++);
    sqlinfo = new U1(inpBuf, i++);
    sqlreqt = new U1(inpBuf, i++);
    sqlfips = new U4(inpBuf, i);
    i += 4;
  }

  //------------------------------------Other Methods---------------------------------------//

  /**
   * Accesor methods, get* and set*
   */
  public int getEcho() {
    return (int) sqlecho.getInt();
  }

  public SQLException getErrors() {
    return ex;
  }

  public int getLoginLength() {
    return (int) loginlen.getInt();
  }

  public int getMessageLength() {
    return (int) sqlmsgl.getInt();
  }

  public int getProtocolVersion() {
    return (int) sqlpver.getInt();
  }

  public int getReturnCode() {
    return (int) sqlretc.getInt();
  }

  /**
   * This function extracts the SqlState and SqlCode out of the message sent by the server.
   * It also chains the messages as SQLExceptions (errors) or SQLWarnings (warnings).
   */
  public int getSfexResultErrors(byte[] buffer, int index, boolean isBytesSwapped) {
    // initiaize variables.
    int messageLen = getMessageLength();
    SfexSQLError sfexError = null;
    int tempIndex = index;
    int msgLen;
    byte severity;
    // Warnings start fresh on every call, but ex is not cleared, so new errors join any chain
    // already held.
    warnings = null;
    String errorMsg = null;
    // Clamped to the buffer so a declared message length longer than the data cannot run past the
    // end.
    int endIndex = Math.min(index + messageLen, buffer.length);

    while (tempIndex + SfexSQLError.SFEX_SQLERROR_LENGTH <= endIndex) {
      sfexError = new SfexSQLError(buffer, tempIndex);
      tempIndex += SfexSQLError.SFEX_SQLERROR_LENGTH;
      // Clamped to the bytes actually left in the buffer.
      msgLen = Math.min(sfexError.getMsgLen(), buffer.length - tempIndex);
      if (isBytesSwapped) {
        for (int t = tempIndex; t < tempIndex + msgLen; t++)
          if (buffer[t] == -32) // for unicode '\0'
          buffer[t] = 0;

        // Two bytes per character, so msgLen / 2 characters; an odd final byte is dropped.
        errorMsg = PackUnpackUtil.unpackUnicodeString(buffer, tempIndex, msgLen / 2);
      } else {
        // Drops the last byte of the message; Math.max keeps a zero-length message from going
        // negative. The bytes are decoded with the platform default charset.
        errorMsg = new String(buffer, tempIndex, Math.max(msgLen - 1, 0));
      }

      tempIndex += msgLen;
      severity = sfexError.getSeverity();

      // Only 'W', 'I' and 'S' become warnings; 'E', 'F' and any other severity byte become
      // exceptions.
      if (severity == SfexSQLError.SFEX_SEV_WARN || severity == SfexSQLError.SFEX_SEV_INFO || severity == SfexSQLError.SFEX_SEV_STAT) {
        //-------------------------- Warnings ---------------------------------------------------//
        if (warnings == null) {
          warnings =
              new SQLWarning(
                  errorMsg,
                  (new String(sfexError.getSqlState())),
                  sfexError.getSqlCode());
        } else {
          warnings.setNextWarning(
              new SQLWarning(
                  errorMsg,
                  (new String(sfexError.getSqlState())),
                  sfexError.getSqlCode()));
        }
      } else {
        // ------------------------ Errors ---------------------------------------------------//
        if (ex == null) {
          ex =
              new SQLException(
                  errorMsg,
                  (new String(sfexError.getSqlState())),
                  sfexError.getSqlCode());
        } else {
          ex.setNextException(
              new SQLException(
                  errorMsg,
                  (new String(sfexError.getSqlState())),
                  sfexError.getSqlCode()));
        }
      }
    } // while message length ends;

    return tempIndex;
  }

  public int getSqlCode() {
    return sqlcode;
  }

  public U4 getSqlFips() {
    return sqlfips;
  }

  public int getSqlInfo() {
    return (int) sqlinfo.getInt();
  }

  public int getSqlRequestType() {
    return (int) sqlreqt.getInt();
  }

  public int getSqlSize() {
    // -1 means no data, which callers see as size 0.
    if (sqlsize == -1) { // if sqlsize == -1,no data
      return 0;
    } else {
      return sqlsize;
    }
  }

  public int getSqlSytx() {
    return (int) sqlsytx.getInt();
  }

  public long getSqlWarning() {
    return sqlwarn.getInt();
  }

  public SQLWarning getWarnings() {
    return warnings;
  }
}
