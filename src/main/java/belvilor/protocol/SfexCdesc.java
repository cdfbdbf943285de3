/*
 * Describes one result or parameter column as a ten-byte record: type, column indicator, table
 * indicator, two-byte parameter mode, two-byte length, scale, then the column-name and table-name
 * lengths. A record is either read from a byte array at an offset or built empty and filled by
 * setters, and is then packed back in the same field order. The flag tests mask the indicator
 * bytes with the SFEX_CIND_ and SFEX_TIND_ bits. Every setter catches and ignores
 * OverflowException, so no range error reaches the caller.
 */
package belvilor.protocol;

import belvilor.utils.OverflowException;
import belvilor.utils.U1;
import belvilor.utils.U2;

public class SfexCdesc {
  /**
   * Equals the field widths 1+1+1+2+2+1+1+1, which is the span read by the byte-array constructor
   * and written by packSfexCdesc.
   */
  public static final int SFEX_CDESC_LENGTH = 10;
  // column data types
  public static final int CHAR = 1;
  public static final int NUMERIC = 2;
  public static final int DECIMAL = 3;
  public static final int INTEGER = 4;
  public static final int FLOAT = 5;
  public static final int DATE = 6;
  public static final int TIME = 7;
  public static final int TIMESTAMP = 8;
  public static final int DBCS = 9;
  public static final int VARCHAR = 10;
  public static final int VARDBCS = 11;
  public static final int BLOB = 12;
  public static final int LONGNUM = 14;
  public static final int SCBIN = 15;
  public static final int SERIAL4 = 16;
  //Non- ANSI SQL
  // parameter modes
  public static final int PARAM_NONE = 0;
  public static final int PARAM_IN = 1;
  public static final int PARAM_INOUT = 2;
  public static final int PARAM_OUT = 4;
  // columnInfo flags
  public static final int SFEX_CIND_NULLVAL = 0x80; // nullable
  public static final int SFEX_CIND_BITDATA = 0x40; // bit data
  public static final int SFEX_CIND_COMPUTE = 0x20; // compute
  public static final int SFEX_CIND_AGGR = 0x10; // aggregate
  public static final int SFEX_CIND_UPDABLE = 0x08; // updatable
  public static final int SFEX_CIND_LONG = 0x04; // long data
  //Non-ANSI SQL
  // tableInfo flags
  public static final int SFEX_TIND_VIEW = 0x80; // table is view
  public static final int SFEX_TIND_NESTED = 0x40; // nested table
  // Non-ANSI SQL
  // Variables for describe columns
  private U1 sqlctyp; // 1 byte
  private U1 sqlcind; // 1 byte
  private U1 sqltind; // 1 byte
  private U2 sqlpmod; // 2 bytes
  private U2 length; // 2 bytes
  private U1 scale; // 1 byte
  private U1 sqlcnam; // 1 byte
  private U1 sqltnam; // 1 byte -- TOTAL 10 BYTES WILL BE TAKEN

  public SfexCdesc() {
    // Each field gets a holder here, so packing works even if no setter is called.
    sqlctyp = new U1();
    sqlcind = new U1();
    sqltind = new U1();
    sqlpmod = new U2();
    length = new U2();
    scale = new U1();
    sqlcnam = new U1();
    sqltnam = new U1();
  }

  /**
   * Constructor called by the stream to allocate and set the members
   */
  public SfexCdesc(byte inpBuf[], int indNo) {
    // Reads offsets indNo through indNo+9. For indNo 20, the type is byte 20, the parameter mode
    // is bytes 23-24, the length is bytes 25-26 and the table-name length is byte 29.
    int k = indNo;
    sqlctyp = new U1(inpBuf, k++);
    sqlcind = new U1(inpBuf, k++);
    sqltind = new U1(inpBuf, k++);
    // Constructing a two-byte field does not move k, so k is advanced by 2 by hand after each one.
    sqlpmod = new U2(inpBuf, k);
    k += 2;
    length = new U2(inpBuf, k);
    k += 2;
    scale = new U1(inpBuf, k++);
    sqlcnam = new U1(inpBuf, k++);
    sqltnam = new U1(inpBuf, k);
  }

  /**
   * accesor methods, get* and set*
   */
  public int getColumnNameLength() {
    return (int) sqlcnam.getInt();
  }

  public int getParameterMode() {
    return (int) sqlpmod.getInt();
  }

  public int getPrecision() {
    // Precision is the two-byte length field, the same value that setLength writes.
    return (int) length.getInt();
  }

  public int getScale() {
    return (int) scale.getInt();
  }

  public int getSqlColIndicator() {
    return (int) sqlcind.getInt();
  }

  public int getSqlColumnType() {
    return (int) sqlctyp.getInt();
  }

  public int getSqlTableIndicator() {
    return (int) sqltind.getInt();
  }

  public int getTableNameLength() {
    return (int) sqltnam.getInt();
  }

  public boolean isNullable() {
    // For an indicator of 0x88, 0x88 & 0x80 is 0x80, so the column is nullable. The same byte also
    // passes isUpdatable, because 0x88 & 0x08 is 0x08.
    if (((int) sqlcind.getInt() & SFEX_CIND_NULLVAL) == SFEX_CIND_NULLVAL) return true;
    else return false;
  }

  public boolean isTableNested() {
    // With a table indicator of 0x80, only isTableView is true, since 0x80 & 0x40 is 0.
    if ((((int) sqltind.getInt()) & SFEX_TIND_NESTED) == SFEX_TIND_NESTED) return true;
    else return false;
  }

  public boolean isTableView() {
    if ((((int) sqltind.getInt()) & SFEX_TIND_VIEW) == SFEX_TIND_VIEW) return true;
    else return false;
  }

  public boolean isUpdatable() {
    if ((((int) sqlcind.getInt()) & SFEX_CIND_UPDABLE) == SFEX_CIND_UPDABLE) return true;
    else return false;
  }

  /**
   *  pack the members into a byte array
   */
  public int packSfexCdesc(byte[] buffer, int index) {
    // Writes the fields in the same order the byte-array constructor reads them. Each call returns
    // the index after what it wrote, so the result is where the next item in buffer goes.
    int newIndex = index;
    newIndex = sqlctyp.packIntInBuffer(buffer, newIndex);
    newIndex = sqlcind.packIntInBuffer(buffer, newIndex);
    newIndex = sqltind.packIntInBuffer(buffer, newIndex);
    newIndex = sqlpmod.packIntInBuffer(buffer, newIndex);
    newIndex = length.packIntInBuffer(buffer, newIndex);
    newIndex = scale.packIntInBuffer(buffer, newIndex);
    newIndex = sqlcnam.packIntInBuffer(buffer, newIndex);
    newIndex = sqltnam.packIntInBuffer(buffer, newIndex);
    return newIndex;
  }

  public void setColumnDataType(int nw) {
    try {
      sqlctyp.setValue(nw);
    } catch (OverflowException e) {
    }
  }

  public void setColumnIndicator(int value) {
    try {
      sqlcind.setValue(value);
    } catch (OverflowException e) {
    }
  }

  public void setColumnNameLength(int nw) {
    try {
      sqlcnam.setValue(nw);
    } catch (OverflowException e) {
    }
  }

  public void setLength(int value) {
    try {
      length.setValue(value);
    } catch (OverflowException e) {
    }
  }

  public void setParameterMode(int nw) {
    try {
      sqlpmod.setValue(nw);
    } catch (OverflowException e) {
    }
  }

  public void setScale(int value) {
    try {
      scale.setValue(value);
    } catch (OverflowException e) {
    }
  }

  /**
   * set various flags
   */
  public void setTableIndicator(int nw) {
    // The table indicator holds the bits tested by isTableView and isTableNested.
    try {
      sqltind.setValue(nw);
    } catch (OverflowException e) {
    }
  }

  public void setTableNameLength(int nw) {
    try {
      sqltnam.setValue(nw);
    } catch (OverflowException e) {
    }
  }
}
