/*
 * Collects the settings a client sends to start a session and writes them into an outgoing buffer
 * in one fixed order. Protocol version and isolation level come first as single bytes. Database
 * name, client tool, user name, password, client machine and locale follow, each ended by a zero
 * byte, and one flags byte comes last. Only the user name can be written as Unicode, with its byte
 * order set by isSwapped.
 */
package belvilor.protocol;

import belvilor.utils.PackUnpackUtil;

public class ClientData {
  private byte protoVer;
  private byte isolationLevel;
  private String dbName;
  private String clientTool;
  private String userName;
  private String passwd;
  private String clientMachine;
  private String locale;
  private byte flags;

  public ClientData() {
    super();
  }

  public int packClientData(byte[] msgBuf, int clientDataIndex, boolean isUnicodeEnabled,
    boolean isSwapped) {
    int index = clientDataIndex;
    msgBuf[index++] = protoVer;
    msgBuf[index++] = isolationLevel;
    index = PackUnpackUtil.packString(msgBuf, dbName, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    index = PackUnpackUtil.packString(msgBuf, clientTool, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    // Unicode packing is chosen per call and applies only to the user name; every other string
    // goes through packString.
    if (isUnicodeEnabled)
      index = PackUnpackUtil.packUnicodeString(msgBuf, userName, index, isSwapped);
    else
      index = PackUnpackUtil.packString(msgBuf, userName, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    index = PackUnpackUtil.packString(msgBuf, passwd, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    index = PackUnpackUtil.packString(msgBuf, clientMachine, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    index = PackUnpackUtil.packString(msgBuf, locale, index);
    msgBuf[index++] = 0; // set next byte to 0 (delimitation)
    // The returned index points at the flags byte itself, so a caller writing after this block
    // must start one byte later.
    msgBuf[index] = flags;
    return index;
  }

  /**
   * Accesor methods, get* and set*
   */
  public void setClientMachine(String nm) {
    // Copying with new String throws NullPointerException on null, so each string setter needs a
    // non-null argument.
    clientMachine = new String(nm);
  }

  public void setClientTool(String nm) {
    clientTool = new String(nm);
  }

  public void setFlags(int value) {
    flags = (byte) value;
  }

  public void setIsolationLevel(int value) {
    isolationLevel = (byte) value;
  }

  public void setLocale(String nm) {
    locale = new String(nm);
  }

  public void setPasswd(String pwd) {
    passwd = new String(pwd);
  }

  public void setProtocolVersion(int value) {
    protoVer = ((byte) value);
  }

  public void setUserName(String nm) {
    userName = new String(nm);
  }

  public void setdbName(String dbnm) {
    dbName = new String(dbnm);
  }
}
