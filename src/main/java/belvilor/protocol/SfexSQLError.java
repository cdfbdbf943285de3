package belvilor.protocol;

import belvilor.utils.PackUnpackUtil;
import belvilor.utils.U2;

/**
 *
 * variable info for the error part of the
 * SQL result.
 */
public class SfexSQLError {
  // sqlSeverity:
  public static final byte SFEX_SEV_ERROR = 'E';
  public static final byte SFEX_SEV_FATAL = 'F';
  public static final byte SFEX_SEV_WARN = 'W';
  public static final byte SFEX_SEV_INFO = 'I';
  public static final byte SFEX_SEV_STAT = 'S';

  /**
   * 4 + 2 + 1 + 5 bytes: code, message length, severity and SQLSTATE, then one byte after the
   * SQLSTATE that is not read.
   */
  public static final int SFEX_SQLERROR_LENGTH = 13;
  private int sqlCode; // four bytes
  private byte sqlState[]; // five bytes
  private U2 msgLen; // two bytes
  private byte severity; // A byte
  //---------------------------Constructors-------------------------------------------------//

  /**
   * Default Constructor
   */
  public SfexSQLError() {}

  /**
   *
   * Creates the class from the byte[] given
   */
  public SfexSQLError(byte inpBuf[], int inpInd) {
    this.sqlCode = PackUnpackUtil.unpackInt(inpBuf, inpInd, 4);
    inpInd += 4;
    this.msgLen = new U2(inpBuf, inpInd);
    inpInd += 2;
    this.severity = inpBuf[inpInd++];
    this.sqlState = new byte[5];
    for (int i = 0; i < 5; i++)
      sqlState[i] = inpBuf[inpInd++];

  }
  //--------------------------------------------------------------------------------------//

  /**
   * Accesor methods, get* Functions
   */
  public int getMsgLen() {
    return (int) msgLen.getInt();
  }

  public byte getSeverity() {
    return severity;
  }

  public int getSqlCode() {
    return sqlCode;
  }

  /**
   * Returns the internal array itself, so changes made by the caller show up in this record.
   */
  public byte[] getSqlState() {
    return sqlState;
  }
}
