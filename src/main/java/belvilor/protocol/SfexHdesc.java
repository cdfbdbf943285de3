package belvilor.protocol;

import belvilor.utils.OverflowException;
import belvilor.utils.U2;
import belvilor.utils.U4;

/**
 * Header of an SQL descriptor: the descriptor length
 * and the number of columns.
 */
public class SfexHdesc {
  /**
   * A four-byte descriptor length plus a two-byte column count gives 6 bytes.
   */
  public static final int SFEX_HDESC_LENGTH = 6;
  private U4 sqldlen; //  SQL descriptor length
  private U2 sqlncol; //  number of columns

  public SfexHdesc() {
    sqldlen = new U4();
    sqlncol = new U2();
  }

  /**
   * The column count begins 4 bytes after index, right after sqldlen.
   */
  public SfexHdesc(byte buffer[], int index) {
    sqldlen = new U4(buffer, index);
    sqlncol = new U2(buffer, index + 4);
  }

  /**
   * accesor methods, get* and set*
   */
  public long getDescLength() {
    return sqldlen.getInt();
  }

  public long getNoOfColumns() {
    return sqlncol.getInt();
  }

  /**
   * Same order as the buffer constructor: length first, then column count.
   */
  public int packSfexHdesc(byte buffer[], int indNo) {
    int newInd = indNo;
    newInd = sqldlen.packIntInBuffer(buffer, newInd);
    newInd = sqlncol.packIntInBuffer(buffer, newInd);
    return newInd;
  }

  public void setDescLength(int nw) {
    try {
      sqldlen.setValue(nw);
    } catch (OverflowException e) {
    }
  }

  public void setNumberOfColumns(int nw) {
    try {
      sqlncol.setValue(nw);
    } catch (OverflowException e) {
    }
  }
}
