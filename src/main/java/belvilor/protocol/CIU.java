package belvilor.protocol;

import belvilor.utils.OverflowException;
import belvilor.utils.U1;

//-----------------------------------Class Definitions--------------------------------------------//
public class CIU {
  // flag byte can contain one or more of the following flags:
  public static final int CMIS_CANCEL_ACK = 0x02; //	sent by client if the server sold a
  // cancel request
  public static final int CMIS_CANCEL_ADMIN = 0x04; //	admin tasks are pending to save dbase
  // consistency i.e. if last CIU has
  // this flag set then server cancelled
  // the current operation
  public static final int CMIS_LAST_BUFFER = 0x08; //	set if client specified end of last
  // buffer of data for this request
  public static final int CMIS_ENDCHAIN = 0x20; //	indicates last req in a set of reqs issues
  // w/no interleaving CIUs
  public static final int CMIS_DISCONNECT_START = 0x40; //	client gives notification of intent to
  // disconnect in a moment
  public static final int CMIS_ERROR_INDICATOR = 0x80;

  /**
   * A CIU is one flag byte followed by a four-byte length, so 1 + 4 = 5 bytes.
   */
  public static final int CIU_LENGTH = 5;
  public static final int SENSE_CODE_LENGTH = 2;

  // sense codes
  public static final int CM_OUT_OF_MEM = 0x02;
  public static final int USER_ERROR = 0x01;
  public static final int CANCEL_SENSE_CODE = 0x01;

  private U1 flagByte;
  /**
   * The four length bytes are held most significant first, as they appear on the wire.
   */
  private U1 length[] = new U1[4];
  //--------------------------------Constructors------------------------------------------------//
  public CIU(long fBNew, long lNew) {
    setFlags(fBNew);
    setLength(lNew);
  }

  /**
   * Allocate bytes and set members from bytes
   */
  public CIU(byte inpBuf[]) {
    try {
      flagByte = new U1(inpBuf[0] & 0xff);
    } catch (OverflowException e) {
    }

    length[0] = new U1(inpBuf, 1);
    length[1] = new U1(inpBuf, 2);
    length[2] = new U1(inpBuf, 3);
    length[3] = new U1(inpBuf, 4);
  }

  /**
   * Accesor methods, get* and set*
   */
  public long getFlags() {
    return (flagByte.getInt());
  }

  /**
   * Combines the four length bytes big-endian; for example, bytes 00 00 01 2C give 0x12C = 300.
   */
  public long getLength() {
    long retVal = 0;
    int i = 0;
    for (i = 0; i < 3; i++) {
      retVal = retVal | length[i].getInt();
      retVal <<= 8;
    }
    retVal = retVal | length[i].getInt();
    return retVal;
  }

  //------------------------------------Other Methods---------------------------------------//
  public int packCIU(byte[] buffer, int index) {
    int lengIndex = index;

    // Copy the flagByte
    buffer[lengIndex++] = (byte) flagByte.getInt();

    // Copy the length
    buffer[lengIndex++] = (byte) length[0].getInt();
    buffer[lengIndex++] = (byte) length[1].getInt();
    buffer[lengIndex++] = (byte) length[2].getInt();
    buffer[lengIndex++] = (byte) length[3].getInt();

    return lengIndex;
  }

  public void setFlags(long fNew) {
    try {
      flagByte = new U1(fNew);
    } catch (OverflowException e) {
    }
  }

  /**
   * Only the low 32 bits of lNew survive, because anything left after four divisions by 256 is
   * dropped. For example, 300 stores 0x2C in length[3] and 1 in length[2], and zero in the other
   * two.
   */
  public void setLength(long lNew) {
    long temp;
    int byteNo = 3;
    // store the length big-endian, lowest byte last
    do {
      try {
        temp = (lNew) % (256);
        length[byteNo--] = new U1(temp);
      } catch (OverflowException e) {
      }
      lNew = lNew / 256;
    }
    while (byteNo >= 0);
  }
}
