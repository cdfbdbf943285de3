package belvilor.protocol;

import belvilor.utils.OverflowException;
import belvilor.utils.U1;
import belvilor.utils.U2;
import belvilor.utils.U4;

//=========================Begin Class========================================================//

/**
 * class to handle the client request for the server.
 * A client request consists of the requestHeader and
 * the rest of client request block.
 */
public class SfexRequest {

  // SQL Request Types:
  public static final int SFEX_REQT_INIT = 1; // [0x0001] send client data
  public static final int SFEX_REQT_EXECIMM = 2; // [0x0002] execute immediate
  public static final int SFEX_REQT_PREPARE = 3; // [0x0003] prepare statement
  public static final int SFEX_REQT_DESCRIBE = 4; // [0x0004] describe query result
  public static final int SFEX_REQT_EXECUTE = 5; // [0x0005] execute statement
  public static final int SFEX_REQT_DECLCUR = 6; // [0x0006] declare cursor
  public static final int SFEX_REQT_OPENCUR = 7; // [0x0007] open cursor
  public static final int SFEX_REQT_FETCHCUR = 8; // [0x0008] fetch from cursor
  public static final int SFEX_REQT_CLOSECUR = 9; // [0x0009] close cursor
  public static final int SFEX_REQT_COMMIT = 10; // [0x000A] commit
  public static final int SFEX_REQT_ROLLBACK = 11; // [0x000B] rollback
  public static final int SFEX_REQT_DROPSTMT = 12; // [0x000C] drop prepared statement
  public static final int SFEX_REQT_DROPCUR = 13; // [0x000D] drop cursor
  public static final int SFEX_REQT_TERM = 14; // [0x000E] terminate (good-bye)

  public static final int SFEX_REQT_OPENIMM = 20; // [0x0014] prepare and open immediate
  public static final int SFEX_REQT_SKIP = 51; // [0x0033]CLIENT MORE TO SEND CMD

  /**
   * Bits in sqlRequestFlags, highest bit first
   */

  public static final int SFEX_RFLG_PRESERVE = 0x8000; // preserve cursor
  public static final int SFEX_RFLG_DESCROWS = 0x4000; // want row description
  public static final int SFEX_RFLG_DESCPARM = 0x2000; // want param description
  public static final int SFEX_RFLG_AUTOCLOSE = 0x1000; // auto close cur on EOD
  public static final int SFEX_RFLG_MORE = 0x0800; // more requests follow
  public static final int SFEX_RFLG_SQLFAILOK = 0x0400; // don't set req ENG flg on err
  public static final int SFEX_RFLG_POSIT = 0x0200; // return posit flag values
  public static final int SFEX_RFLG_PARMS = 0x0100; // return out-parm describe/data
  public static final int SFEX_RFLG_READONLY = 0x0080;
  public static final int SFEX_RFLG_SINGLEROW = 0x0040;
  // remaining low-order bits

  public static final int SFEX_RFLG_ = 0x003F;

  /**
   * 1 + 1 + 2 + 4 bytes: request type, level, flags and length of the specific data.
   */
  public static final int SFEX_REQUEST_LENGTH = 8;
  // The body of the client request
  private U1 sqlreqt; //  request type
  private U1 sqlqlvl; //  Debug log level
  private U2 sqlrflg; //  request specific flags
  private U4 sqlreql; //  length of request specific data

  /**
   * Default constructor
   */
  public SfexRequest() {
    sqlreqt = new U1();
    sqlqlvl = new U1();
    sqlrflg = new U2();
    sqlreql = new U4();
  }

  /**
   * pack the members into a byte array
   */
  public int packSfexRequest(byte buffer[], int indNo) {
    int i = indNo;
    i = sqlreqt.packIntInBuffer(buffer, i);
    i = sqlqlvl.packIntInBuffer(buffer, i);
    i = sqlrflg.packIntInBuffer(buffer, i);
    i = sqlreql.packIntInBuffer(buffer, i);

    return i;
  }

  /**
   * Only the length goes in this header; the request-specific data is packed separately after it.
   */
  public void setLengthOfReqSpecificData(long nw) {
    try {
      sqlreql.setValue(nw);
    } catch (OverflowException e) {
      // exception
    }
  }

  /**
   * Flags are 16 bits wide, so only the SFEX_RFLG_ masks above 0xFFFF fit.
   */
  public void setReqSpecificFlags(int nw) {
    try {
      sqlrflg.setValue(nw);
    } catch (OverflowException e) {
      // exception
    }
  }

  public void setSqlReqLevel(int nw) {
    try {
      sqlqlvl.setValue(nw);
    } catch (OverflowException e) {
      // exception
    }
  }

  public void setSqlReqType(int nw) {
    try {
      sqlreqt.setValue(nw);
    } catch (OverflowException e) {
      // exception
    }
  }
}
