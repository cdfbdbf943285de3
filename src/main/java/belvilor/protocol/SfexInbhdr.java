package belvilor.protocol;

import belvilor.utils.OverflowException;
import belvilor.utils.U1;

/**
 * Class to handle the Network transformation of the
 * client request header.
 */
public class SfexInbhdr {
  // comm_types:
  public static final int SFEX_COMM_DEBUG = 0;
  public static final int SFEX_COMM_LOGIN = 1;
  public static final int SFEX_COMM_PROCESS = 2;
  public static final int SFEX_COMM_LOGOUT = 3;

  /**
   * The inbound header is the single comm-type byte.
   */
  public static final int SFEX_INBHDR_LENGTH = 1;
  // comm_types -- 1 byte
  private U1 commType;
  //--------------------------------Constructors------------------------------------------------//

  /**
   * Constructor
   */
  public SfexInbhdr() {
    commType = null;
    try {
      commType = new U1(SFEX_COMM_DEBUG);
    } catch (OverflowException e) {
      // exception for a comm_type
    }
  }

  public SfexInbhdr(long nw) {
    // Allocated first so commType is already set before setCommType replaces it.
    commType = new U1();
    setCommType(nw);
  }

  /**
   * Accesor methods, get* and set* for the private fields
   */
  public U1 getCommType() {
    return commType;
  }

  /**
   * Writes the low 8 bits of commType and returns indNo + 1.
   */
  public int packSfexInbhdr(byte buffer[], int indNo) {
    buffer[indNo++] = (byte) commType.getInt();

    return indNo;
  }

  public void setCommType(long nw) {
    try {
      commType = new U1(nw);
    } catch (OverflowException e) {
      // exception
    }
  }
}
