package belvilor.jdbc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.Locale;
import java.util.Properties;

import belvilor.messages.errors;
import belvilor.protocol.CIU;
import belvilor.protocol.ClientData;
import belvilor.protocol.SfexInbhdr;
import belvilor.protocol.SfexRequest;
import belvilor.protocol.SfexResult;
import belvilor.utils.DriverMessages;
import belvilor.utils.ErrorHandlers;
import belvilor.utils.Mapping;
import belvilor.utils.OrgSendReceive;
import belvilor.utils.PackUnpackUtil;
import belvilor.utils.SendReceive;
import belvilor.utils.Trace;
import belvilor.utils.TraceClass;
import belvilor.utils.TraceSendReceive;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLXML;
import java.sql.Savepoint;
import java.sql.Struct;
import java.util.concurrent.Executor;

/*******************************************************************************
Name            : RBWConnection
Description     :(Interface:java.sql.Connection)
                 Connection represents a session with a specific database. Within the context of a Connection,
                 SQL statements are executed and results are returned.
                 This Class and its methods communicate with Informix server and
                 enable appropriate resources to perform its job...
*******************************************************************************/
public class RBWConnection implements Connection {
    RBWStatement executingSt = null ;
    boolean conClosed = false;
    int pid;
    byte preUnicodeWithLengthProtocolVersion = 3;
    byte unicodeWithLengthProtocolVersion = 4;
    byte myProtocolVersion = preUnicodeWithLengthProtocolVersion;
    String dbProductVersion;
    boolean supportsUnicodeAndCancel = false;
    boolean supportsUnicodeWithLength = false;
    boolean  supportsModifiedCancel = false;
    boolean supportsServerRight = false;
    public DriverMessages driverMessages = null;
    private String dbCancelUnicodeVersion = "5.1.6";
    private String dbModifiedCancelVersion = "6.10";
    private String clientTool = "RBWJDBCDriver";
    private SQLWarning warnings = null ;
    private java.net.Socket clientSocket = null;
    private Object[] errInfo = null;
    private String srvltVersion;
    protected int stmtNo = 2;
    protected BufferedInputStream in = null ;
    protected BufferedOutputStream out = null ;
    /**
        urlString holds the servlet url string
    */
    protected String urlString;
    /**
        connectionId holds the connection id assigned to this connection
        by the servlet
    */
    protected int connectionId;
    private boolean isReadOnly = false ;
    String url = null ;
    public Trace traceObj = null;
    public OrgSendReceive sr = null;
    String server;
    private String dbName;
    private String user;
    private String password;
    private String proxy;

    /**
     #  LOCALIZATION CHANGES
     #
     #  clientLocale : client locale in the form language_territory, taken from the
     #                 CLIENT_LOCALE connection property or the default Java locale
     #  charSet : client character set
     #  sortOrder : client side sort order
     #  disablePaddingSpaces: yes or no (disable padding of spaces on fixed length char fields .
     #  language : language of the client
     #  country : country of the client
     #  langCode : langauge code of the client
     #  countryCode : country code of the client
     */
    private String clientLocale = null;
    private String charSet = null;
    private String sortOrder = null;
    private boolean disablePaddingSpaces = false;
    private String language = null;
    private String country = null;
    private String langCode = null;
    private String countryCode = null;

    int portNo;
    String GCLocale = null;
    Locale javaLocale = null;
    Object syncObject;
    Object cancelObject;
    int errCode = 0;

/*******************************************************************************
 * Name          : public RBWConnection (Properties prop, String url)
 *
 * Parameters    : prop - connection properties
 *                 url  - connection url
 *
 * Description   : Constructor - This constructor takes care of creating an connection
 *                 that communicates with a specific informix database. Connection properties
 *                 are taken as parameters.
 *
 ********************************************************************************/
public RBWConnection (Properties prop,String url) throws SQLException{
    this.url = url ;

    getConnectionProperties(prop);
    if (urlString != null) {
        checkServletVersion();
    }
    makeConnection();
    if (errCode != 0) {
        conClosed = true;
        syncObject = new Object();
        cancelObject = new Object();
        return;
    }
    getInitialDataFromServer();
    addGCEncodingToGCLocale();
    if (errCode != 0) {
        conClosed = true;
        syncObject = new Object();
        cancelObject = new Object();
        return;
    }
    if (urlString != null) {
        getConnectionId();
    }
    sendLoginRequest();
    SendReceive.getCIU(in, urlString, this);
    sendLoginData();
    getServerResponse ();
    conClosed = false;
    syncObject = new Object();	
    cancelObject = new Object();
}

private void addGCEncodingToGCLocale() throws SQLException {
    String javaEncoding = System.getProperty("file.encoding");
    if (javaEncoding == null) {
        errInfo = new Object[1];
        errInfo[0] = "CLIENT_ENCODING";
        errorHandler (this, errors.JDBC_PARAM_NULL, errInfo);
    } else {
        Mapping m = new Mapping();
        if (javaEncoding != null) {
            String  gcEncoding = m.getGCEncodingEquivalent(javaEncoding);
            if (gcEncoding != null) {
                GCLocale = GCLocale +  ".";
                GCLocale = GCLocale + gcEncoding;
            }
        }
    }
}

/*******************************************************************************
  * Name          : private void checkDatabaseVersion()

  * Description   : checkDatabaseVersion ()checks wether Unicode and Cancel is
  *               : supported by infx db or not.
  *               : If Unicode is supported,this method sets flag
  *               : supportsUnicodeAndCancel .Unicode optimization will work
  *               : it this flag is true.
 ********************************************************************************/
private void checkDatabaseVersion(){
    String prodVersion=new String(dbProductVersion);
    String unicodeVersion=new String(dbCancelUnicodeVersion);
    int index1=0;
    int index2=0;
    int unicodeIndex=unicodeVersion.indexOf(".");
    int prodIndex1=prodVersion.indexOf(".");
    int unicodeMajorVersion=new Integer(unicodeVersion.substring(0,unicodeIndex)).intValue();
    int prodMajorVersion=new Integer(prodVersion.substring(0,prodIndex1)).intValue();
    if(unicodeMajorVersion>prodMajorVersion){
        supportsUnicodeAndCancel=false;
        return;
    }else if(unicodeMajorVersion<prodMajorVersion){
        supportsUnicodeAndCancel=true;
        return;
    }else{
        prodVersion=prodVersion.substring(prodIndex1+1);
        unicodeVersion=unicodeVersion.substring(unicodeIndex+1);
        int unicodeIndex1=unicodeVersion.indexOf(".");
        int prodIndex=prodVersion.indexOf(".");

        int unicodeMinorVersion=new Integer(unicodeVersion.substring(0,unicodeIndex1)).intValue();
        int prodMinorVersion;
        if (prodIndex==-1){
            prodMinorVersion=new Integer(prodVersion.substring(0)).intValue();
        }else {
            prodMinorVersion=new Integer(prodVersion.substring(0,prodIndex)).intValue();
        }

        if(unicodeMinorVersion>prodMinorVersion){
            supportsUnicodeAndCancel=false;
            return;
        }else if(unicodeMinorVersion<prodMinorVersion){
            supportsUnicodeAndCancel=true;
            return;
        }else{
            String dotNotazero="";
            String dotNotazero2="";
            index1=prodVersion.indexOf("(");
            if(index1!=-1)
                dotNotazero=prodVersion.substring(prodIndex+1,prodVersion.indexOf("("));
            else
                dotNotazero=prodVersion.substring(prodIndex+1);
            index2=unicodeVersion.indexOf("(");
            if(index2!=-1)
                dotNotazero2=unicodeVersion.substring(unicodeIndex1+1,unicodeVersion.indexOf("("));
            else
                dotNotazero2=unicodeVersion.substring(unicodeIndex1+1);
            int unicodeSubVersion=new Integer(dotNotazero2).intValue();
            int prodSubVersion=new Integer(dotNotazero).intValue();
            if(unicodeSubVersion>prodSubVersion){
                supportsUnicodeAndCancel=false;
                return;
            }else if(unicodeSubVersion<prodSubVersion){
                supportsUnicodeAndCancel=true;
                return;
            }else
                supportsUnicodeAndCancel=true;
        }
    }
}

 /*******************************************************************************
  * Name          :  protected void checkIfConnectionClosed()
  *               :		throws SQLException
 
  * Description   :   Checks whether the connection is closed or not
  *                :  Errorcode 11312 - Connection is closed
  *               :   If not closed then connection is ok to be used further
 ********************************************************************************/
protected void checkIfConnectionClosed() throws SQLException{
    if (errCode != 0) {
        errorHandler(this, errCode, null);
    }
	if(conClosed)
		errorHandler (this, errors.CON_CLOSED,null);
}

 /*******************************************************************************
  * Name          :  private void checkModifiedCancelVersion()
 
  * Description   :   Checks whether the modified cancel is supported by informix
  *               :   server or not.
  *               : If modified cancel is supported,this method sets supportsModifiedCancel flag.
 ********************************************************************************/
private void checkModifiedCancelVersion(){
    String prodVersion=new String(dbProductVersion);
    String unicodeVersion=new String(dbModifiedCancelVersion);
    int unicodeIndex=unicodeVersion.indexOf(".");
    int prodIndex1=prodVersion.indexOf(".");
    int unicodeMajorVersion=new Integer(unicodeVersion.substring(0,unicodeIndex)).intValue();
    int prodMajorVersion=new Integer(prodVersion.substring(0,prodIndex1)).intValue();
    if(unicodeMajorVersion>prodMajorVersion){
        supportsModifiedCancel=false;
        return;
    }else if(unicodeMajorVersion<prodMajorVersion){
        supportsModifiedCancel=true;
        return;
    }else{
        prodVersion=prodVersion.substring(prodIndex1+1);
        unicodeVersion=unicodeVersion.substring(unicodeIndex+1);
        int unicodeMinorVersion=new Integer(unicodeVersion.substring(0,unicodeVersion.length())).intValue();
        int prodIndex=prodVersion.indexOf(".");
        int prodMinorVersion;
        if (prodIndex==-1){
            prodMinorVersion=new Integer(prodVersion.substring(0)).intValue();
        }
        else{
            prodMinorVersion=new Integer(prodVersion.substring(0,prodIndex)).intValue();
        }
        if(unicodeMinorVersion>prodMinorVersion)
            supportsModifiedCancel=false;
        else
            supportsModifiedCancel=true;
    }
}

private void checkServerRightVersion() {
    supportsServerRight=supportsModifiedCancel;
}

/*******************************************************************************
 * Name          :  private void checkServletVersion()
                 throws SQLException
 * Description   :  checks if the servlet being used can be used with this driver
 *                               or not.
 ******************************************************************************/
 
private void checkServletVersion() throws SQLException {
    byte []flag = new byte[1];
    byte lenInBytes[] = new byte[4];
    try {
        URLConnection newConnection;
        URL belvilorUrl = new URL( (String) (urlString +
                                             "?message_id=V"));
        newConnection = belvilorUrl.openConnection();
        in = new BufferedInputStream( (InputStream)SendReceive.openConnection(newConnection, true));
    } catch (UnknownHostException unke) {
        errInfo = new Object[1];
        errInfo[0] = (String) new String(proxy);
        errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);
    } catch (IOException e) {
        errInfo = new Object[1];
        errInfo[0] = (String) new String(urlString);
        errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);
    }
	try {
        // Read if the operation was Successful or not.
        int numOfBytesRead = 0;
        int totalBytesRead = 0;
        numOfBytesRead = in.read(flag, totalBytesRead, 1 - totalBytesRead);
        if (numOfBytesRead == -1) {
            errorHandler(this, errors.CON_PROXY_RDWR, null); //connection dropped unexpectedly
        }
        totalBytesRead += numOfBytesRead;
        if (flag[0] == 1) {
            errorHandler(this, errors.CON_SRVLT_VERSION_FAIL, null); //unsupported servlet	
        }
        totalBytesRead = 0;
        int len = 0;
        while (len < 4) {
            totalBytesRead = in.read(lenInBytes, len, 4 - len);
            if (totalBytesRead == -1) {
                errorHandler(this, errors.CON_PROXY_RDWR, null);
            }
            len += totalBytesRead;
        }
        len = PackUnpackUtil.unpackInt(lenInBytes, 0, 4); //length of VERSION string
        if (len <= 0) {
            errorHandler(this, errors.CON_SRVLT_VERSION_FAIL, null);
        }
        byte verArray[] = new byte[len];
        totalBytesRead = 0;
        while (totalBytesRead < len) {
            numOfBytesRead = in.read(verArray, totalBytesRead, len - totalBytesRead);
            if (numOfBytesRead == -1) {
                errorHandler(this, errors.CON_PROXY_RDWR, null);
            }
            totalBytesRead += numOfBytesRead;
        }
        srvltVersion = new String(verArray);
        in.close();
    } catch (IOException ee) {
        errorHandler(this, errors.CON_PROXY_RDWR, null);
    }
}

/*******************************************************************************
 * Name		  : public void clearWarnings()
                 throws SQLException
 * Description   : clears the warnings reported for this connection.
 ********************************************************************************/
public void clearWarnings() throws SQLException{
    synchronized(syncObject){
       warnings = null;
    }
}

/*******************************************************************************
 * Name		  : public void close()
                 throws SQLException
 * Description   : Closes the connection.It also closes the sockets and streams opened for this conection
 ********************************************************************************/
public void close() throws SQLException{
synchronized(syncObject) {
    if (isClosed()) {
        return;
    }else{
        if (urlString == null) {
            try {
                sendLogoutRequest(); //send sqlcommand asking the server to close thr connection
                getServerResponse(); //get the logout response from server
                out.close(); // closing sockets ans streams
                in.close();
                clientSocket = null;
                out = null;
                in = null;
            } catch (IOException ce) {
                errorHandler(this, errors.CON_IO_OUT, null);
            }
        } else {
            sendLogoutRequest(); // proxy logout
            getServerResponse();
            closeProxy();
        }
        conClosed = true;
    }
}
}

/**
 * Name          : private void closeProxy()
                 throws SQLException
 * Description   : Closes connection to proxy
 *
 * Exceptions    : SQLException
 */
 
 
private void closeProxy() throws SQLException {
	ByteArrayOutputStream buffer = new ByteArrayOutputStream();
	try {
    	URLConnection newConnection;
        URL belvilorUrl = new URL(urlString + "?message_id=D" +
                                "&connection_id=" + connectionId);
        newConnection = belvilorUrl.openConnection();
        in = new BufferedInputStream((InputStream) SendReceive.openConnection(newConnection, true));
        SendReceive.receivePacket(in, buffer, 0, urlString,this);
        in.close();
		out = null;
	} catch (UnknownHostException unke) {
		errInfo = new Object[1];
		errInfo[0] = new String(proxy);
		errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);        	
	} catch (IOException e) {
		errInfo = new Object[1];
		errInfo[0] = new String(urlString);
		errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);        	
    }
}

 /*******************************************************************************
  * Name          :  public void commit()
                throws SQLException
  * Description   :   only checks that the connection is open; the driver always
                 works in auto-commit mode.
 ********************************************************************************/
public void commit() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
    }
}

 /*******************************************************************************
  * Name          :  public Statement createStatement()
                 throws SQLException
 * Description   :   creates RBWStatement Object.This object is used to create
                 result sets from there onward for this connection.
 ********************************************************************************/
public Statement createStatement() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
    	return new RBWStatement(in,out,connectionId,urlString,this);
    }	
}

 /*******************************************************************************
  * Name          :  public Statement createStatement(int resultSetType,int resultSetConcurrency)
                throws SQLException
 * Description   :  creates a Statement object that will generate ResultSet objects with the
 *               :  given type and concurrency.
 ********************************************************************************/
public Statement createStatement(int resultSetType,int resultSetConcurrency) throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        if (resultSetType !=java.sql.ResultSet.TYPE_FORWARD_ONLY || resultSetConcurrency !=java.sql.ResultSet.CONCUR_READ_ONLY){
            errInfo = new Object[2];
            if(resultSetType ==java.sql.ResultSet.TYPE_FORWARD_ONLY)
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetConcurrency);
            else if(resultSetConcurrency ==java.sql.ResultSet.CONCUR_READ_ONLY)
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetType);
            else
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetType) + "," + RBWResultSet.convertResultSetTypeFlagsToString(resultSetConcurrency);
            errInfo[1]= "createStatement";
            errorHandler (this,errors.JDBC_ARG_NOT_SUPPORTED,errInfo);
            return null;
        }else{	
            return new RBWStatement(in,out,connectionId,urlString,this);
        }	
    }
}

/*******************************************************************************
 * Name          :void errorHandler(RBWConnection conn,int error,Object[] errInfo) throws SQLException
 *
 * Parameters    : Connection connID
 *                                       2. int error
 *                                       3. Object array errInfo
 *
 * Description   :   Connection specific exception is thrown by the statement
 *                :  method when required.
 ********************************************************************************/
void errorHandler (RBWConnection conID,int error, Object[] errInfo)throws SQLException {
    SQLWarning warn = ErrorHandlers.errorHandler(conID, error, errInfo);
    if (warn != null) {
        if (warnings == null)
            warnings = warn;
        else
            warnings.setNextWarning(warn);
    }

}

/*******************************************************************************
 * Name          :private void examineSfexResult(byte[] resultArray) throws SQLException
 *
 * Parameters    : byte[] resultArray
 *
 * Description   :   This method checks the sfex result information sent from server
 *                :  connection specific warnings are set and exception is thrown
 *                :   if required
 ********************************************************************************/
private void examineSfexResult(byte [] resultArray) throws SQLException {
    int index = 0;
    int stmtNum = 0;
    SfexResult sfexResultObj = new SfexResult(resultArray, index);
    index += SfexResult.SFEX_RESULT_LENGTH;
    switch (sfexResultObj.getReturnCode() ) {
    case SfexResult.SFEX_RETC_EOD: // warning
        stmtNum = 1;
    case SfexResult.SFEX_RETC_SUCCESS: // success
        break;
    default:
        return;
    }
    index = sfexResultObj.getSfexResultErrors(resultArray, index, supportsUnicodeAndCancel);
    if (sfexResultObj.getWarnings() != null) {
        SQLWarning warn = sfexResultObj.getWarnings();
        if (warnings == null) {
            warnings = new SQLWarning(warn.getMessage(), warn.getSQLState(), warn.getErrorCode());
            SQLWarning nextWarn = warn.getNextWarning();
            if (nextWarn != null) {
                warnings.setNextWarning(nextWarn);
            }
        } else
            warnings.setNextWarning(warn);
    }
    if (sfexResultObj.getErrors() != null) {
        throw sfexResultObj.getErrors();
    }
    int loginLen = sfexResultObj.getLoginLength();
    if (loginLen > 0) {
        if ((sfexResultObj.getSqlInfo() & SfexResult.SFEX_INFO_INITDATA) == SfexResult.SFEX_INFO_INITDATA) {
            byte [] loginData= new byte[loginLen];
            for (int i = 0; i < sfexResultObj.getLoginLength(); i++, index++) {
                loginData[i] = resultArray[index];
            }
        }
    }
}

 /*******************************************************************************
 *  Name          :  protected void finalize()

 *  Description   :  Calls the close() method to close the connection
 ********************************************************************************/
protected void finalize () {
  try {
      close ();
      super.finalize();
  }
  catch (Exception e) {
  }
  catch (Throwable t) {
  }
}

 /*******************************************************************************
  * Name          :  public boolean getAutoCommit()
                 throws SQLException
  * Description   :  returns the current autocommit state
 ********************************************************************************/
public boolean getAutoCommit() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return true;
    }	
}

 /*******************************************************************************
  * Name          :  public String getCatalog()
                 throws SQLException
  * Description   :  returns the current database
 ********************************************************************************/
public String getCatalog() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return this.dbName;
    }
}

/*******************************************************************************
 * Name          :  private void getConnectionId()
 *		 throws SQLException
 * Description   :  This method gets the connectionid from the servlet
 *               :  for this connection it also handles error message if any
********************************************************************************/
private void getConnectionId() throws SQLException {
    String msg = null;
    ByteArrayOutputStream logOutput = new ByteArrayOutputStream();
    SendReceive.receivePacket(in, logOutput, 4, null, this);
    byte connBytes[] = logOutput.toByteArray();
    connectionId = PackUnpackUtil.unpackInt(connBytes, 0, 4);
	try {
        if (connectionId == -1) { //error occurred
            msg = readString(in);
        }
        in.close();
    } catch (IOException ce) {
        errorHandler(this, errors.CON_IO_IN, null);
    }
    if (msg != null) {
        errorHandler(this, new Integer(msg).intValue(), null);
    }
}

/*******************************************************************************
 * Name          : private void getConnectionProperties(Properties prop)
                 throws SQLException
 *
 * Parameters    : Properties prop
 *
 * Description   : Retrieves connection properties from the parameters.
 ********************************************************************************/
private void getConnectionProperties(Properties prop) throws SQLException {
    Integer portNum = null ;
    String env = null;
    Mapping m = new Mapping();
    //LOCALIZATION CHANGES
    if(prop.getProperty("CLIENT_LOCALE")!=null) {
        clientLocale=prop.getProperty("CLIENT_LOCALE");
    }

    if (clientLocale != null) {
        //client locale present

        int pos = clientLocale.indexOf("_");
        if (pos == -1)
            throw new SQLException("Invalid locale specified " + clientLocale, "08000", errors.CON_INV_LOCALE);
        langCode = clientLocale.substring(0, pos) ;
        countryCode = clientLocale.substring(pos + 1);

        this.javaLocale = new Locale(langCode, countryCode);
        GCLocale = m.getGlobalCEquivalent(clientLocale) ;
        if (GCLocale == null)
            throw new SQLException("Invalid locale specified " + clientLocale, "08000", errors.CON_INV_LOCALE);
        driverMessages = new DriverMessages(langCode, countryCode) ;
    } else {
        //locale not present
        this.javaLocale = java.util.Locale.getDefault();

        clientLocale = this.javaLocale.toString();
        GCLocale = m.getGlobalCEquivalent(clientLocale);

        int pos = clientLocale.indexOf("_");
        if (pos == -1) {

            clientLocale = m.getJavaEquivalent(GCLocale);
            pos = clientLocale.indexOf("_");
        }

        langCode = clientLocale.substring(0, pos) ;
        countryCode = clientLocale.substring(pos + 1);
        driverMessages = new DriverMessages(langCode, countryCode) ;
    }
    //LOCALIZATION CHANGES
    if((prop.getProperty("SERVER")==null)||(prop.getProperty("SERVER").equals("")))
        errorHandler(this,errors.CON_SERVER_NOT_GIVEN,null);
    else
        server = prop.getProperty("SERVER");
    if((prop.getProperty("PORT")==null)||(prop.getProperty("PORT").equals("")))
        errorHandler(this,errors.CON_PORT_NOT_GIVEN,null);
    else{
        env = prop.getProperty("PORT");
        try{
            portNum = new Integer(env);
        }catch(NumberFormatException pe){
            errorHandler(this,errors.CON_INV_PORT_NO,null);
        }
        portNo=portNum.intValue();
    }
    if((prop.getProperty("UID")==null)||(prop.getProperty("UID").equals("")))
        errorHandler(this,errors.CON_USER_NOT_GIVEN,null);
    else
        user=prop.getProperty("UID");
    if((prop.getProperty("PWD")==null)||(prop.getProperty("PWD").equals("")))
        errorHandler(this,errors.CON_PASSWD_NOT_GIVEN,null);
    else
        password=prop.getProperty("PWD");
    if((prop.getProperty("DATABASE")==null)||(prop.getProperty("DATABASE").equals("")))
        errorHandler(this,errors.CON_DBNAME_NOT_GIVEN,null);
    else
        dbName=prop.getProperty("DATABASE");
    if(prop.getProperty("PROXY")!=null)
        proxy=prop.getProperty("PROXY");
    if (proxy!=null) {
        urlString = proxy +  "servlet/RBWProtocol";
    } else {
        urlString = null;
    }

    // TRACE stuff
	String file = null;
	String traceLevel = null;
    try {
	    file = System.getProperty("TRACEFILE");
        traceLevel = System.getProperty("TRACE");
    } catch (Exception e) {
    }

    if (prop.getProperty("TRACE") != null)  {
        String check = prop.getProperty("TRACE");
        if (prop.getProperty("TRACEFILE") != null) {
            traceObj = TraceClass.getTraceObject (prop.getProperty("TRACEFILE"), check, this);
            sr = new TraceSendReceive();
        } else if (file != null) {
            traceObj = TraceClass.getTraceObject(file, check, this);
            sr = new TraceSendReceive();
        } else if (TraceClass.getTraceSource() != null){
            traceObj = TraceClass.getTraceObject (TraceClass.getTraceSource(), check, this);
            sr = new TraceSendReceive();
        } else
            sr = new OrgSendReceive();
    } else if (traceLevel != null){
        if (prop.getProperty("TRACEFILE") != null) {
            traceObj = TraceClass.getTraceObject (prop.getProperty("TRACEFILE"), traceLevel, this);
            sr = new TraceSendReceive();
        } else if (file != null) {
            traceObj = TraceClass.getTraceObject(file, traceLevel, this);
            sr = new TraceSendReceive();
        } else if (TraceClass.getTraceSource() != null) {
            traceObj = TraceClass.getTraceObject (TraceClass.getTraceSource(), traceLevel, this);
            sr = new TraceSendReceive();
        } else
            sr = new OrgSendReceive();
    } else {
        String check = "API";
        if (prop.getProperty("TRACEFILE") != null) {
            traceObj = TraceClass.getTraceObject (prop.getProperty("TRACEFILE"), check, this);
            sr = new TraceSendReceive();
    } else if (file != null) {
            traceObj = TraceClass.getTraceObject(file, check, this);
            sr = new TraceSendReceive();
        } else if (TraceClass.getTraceSource() != null) {
            traceObj = TraceClass.getTraceObject (TraceClass.getTraceSource(), check, this);
            sr = new TraceSendReceive();
        } else
            sr = new OrgSendReceive();
    }

        
    //disable padding spaces options
    try {
        env = System.getProperty("DISABLE_PADDING_SPACES");
    } catch (Exception e) {
        env = null;
    }
    if (prop.getProperty("DISABLE_PADDING_SPACES") != null) {
        if (prop.getProperty("DISABLE_PADDING_SPACES", "no").equalsIgnoreCase("yes"))
            disablePaddingSpaces = true;
    } else if (env != null) {
        if (env.equalsIgnoreCase("yes"))
            disablePaddingSpaces = true;
    }
}

 /*******************************************************************************
 * Name          :  public int getCurConnectionId()
                 throws SQLException
 * Description   :  returns the connection id assigned to this connection
                 internally by driver
 ********************************************************************************/
public int getCurConnectionId() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return this.connectionId;
    }
}

String getDBName() {
    return dbName;
}

boolean getDisablePaddingSpaces() {
    return disablePaddingSpaces;
}

 /*******************************************************************************
  * Name          :   private void getInitialDataFromServer()
                 throws SQLException
  * Description   :    Getting Initial Data From Server.
 ********************************************************************************/
private void getInitialDataFromServer() throws SQLException{
    byte initialDataFromServer[] = null;
    initialDataFromServer = SendReceive.getDataFromServer(in,urlString,this);
    if (initialDataFromServer.length != 38) {
        errCode = errors.PROTOCOL_ERR;
        return;
    }
    int offSet = 0;
    pid = PackUnpackUtil.unpackInt(initialDataFromServer,offSet,4);    	if (pid == 0) {        errCode = errors.CON_CANT_START_SERVER;         return;    }
    offSet+=4;
    int len=PackUnpackUtil.unpackInt(initialDataFromServer,offSet,2);offSet+=2;
    this.supportsUnicodeWithLength = len >= unicodeWithLengthProtocolVersion;
	dbProductVersion=new String(initialDataFromServer,offSet,32);
    offSet+=32;
	dbProductVersion=dbProductVersion.substring(0,dbProductVersion.indexOf('\0'));
    checkDatabaseVersion();
    checkModifiedCancelVersion();
    checkServerRightVersion();
}

 /*******************************************************************************
  * Name          :  public DatabaseMetaData getMetaData()
                 throws SQLException
  * Description   :   returns database meta data
 ********************************************************************************/
public DatabaseMetaData getMetaData() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return new RBWDatabaseMetaData(this);
    }
}

 /*******************************************************************************
  * Name          :   private void getServerResponse()
                 throws SQLException
  * Description   :  Gets SFE response information from server.
 ********************************************************************************/
private void getServerResponse () throws SQLException{
    byte []packet = null;
    packet = SendReceive.getDataFromServer(in,urlString,this);
    examineSfexResult(packet );
}

 /*******************************************************************************
  * Name          :   public Socket getSocket()
                 throws SQLException
  * Description   :  Returns the Socket opened for this connection
 ********************************************************************************/
public Socket getSocket() throws SQLException{
    // cancelObject, not syncObject, so that a cancel can change the time-out of a running statement
    synchronized(cancelObject){
        checkIfConnectionClosed();
        return clientSocket;
    }
}

 /*******************************************************************************
  * Name          :  public RBWStatement getStatement()
                 throws SQLException
  * Description   :   returns the RBWStatement object which is being executed.
 ********************************************************************************/
public RBWStatement getStatement() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return this.executingSt;
    }
}

 /*******************************************************************************
  * Name          :   public boolean getSupportsModifiedCancel()
                 throws SQLException
  * Description   :  returns true if current IDS version supports modifies cancel or not
                 else returns false.
 ********************************************************************************/
public boolean getSupportsModifiedCancel() throws SQLException{
    synchronized(syncObject){
        return this.supportsModifiedCancel;
    }
}

 /*******************************************************************************
  * Name          :   public boolean getSupportsServerRight()
                 throws SQLException
  * Description   :  returns true if the current server supports server right;
                 this follows the modified cancel support.
 ********************************************************************************/
public boolean getSupportsServerRight() throws SQLException{
    synchronized(syncObject){
        return this.supportsServerRight;
    }
}

 /*******************************************************************************
  * Name          :   public boolean getSupportsUnicodeAndCancel()
                 throws SQLException
  * Description   :  returns true if current IDS version supports unicode and cancel
                 else returns false.
 ********************************************************************************/
public boolean getSupportsUnicodeAndCancel() throws SQLException{
    synchronized(syncObject){
        return this.supportsUnicodeAndCancel;
    }
}

 /*******************************************************************************
  * Name          :   public int getTransactionIsolation()
                 throws SQLException
  * Description   :  returns this Connection objects current transaction isolation level
 ********************************************************************************/
public int getTransactionIsolation() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        return Connection.TRANSACTION_NONE;
    }
}

 /*******************************************************************************
  * Name          :   public java.util.Map getTypeMap()
                 throws SQLException
  * Description   :  returns the type map for this connection object.Since
                 infx doesn't support type map function,it just gives
                 an exception.
 ********************************************************************************/
public java.util.Map getTypeMap() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        errInfo = new Object[1];
        errInfo[0]= "getTypeMap";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }	
}

/*******************************************************************************
 * Name          :   String getURL()
 *
 * Description   :   returns the url this connection was created with
 ********************************************************************************/
String getURL() {
    return url;
}

/*******************************************************************************
 * Name          :   String getUserName()
 *
 * Description   :   returns the user name of this connection
 ********************************************************************************/
String getUserName() {
    return user;
}

 /*******************************************************************************
  * Name          :   public SQLWarning getWarnings()
                 throws SQLException
  * Description   :  returns the first warning reported by Connection object
                 calls on this connection.Rest of the warnings can be got
                 by calling getNextWarning on the first warning.
 ********************************************************************************/
public SQLWarning getWarnings() throws SQLException{
    synchronized(syncObject){
        return this.warnings;
    }
}

 /*******************************************************************************
  * Name          :  public boolean isClosed()
                 throws SQLException
  * Description   :  returns whether this Connection object has been closed;
                 false if it is still open;
 ********************************************************************************/
public boolean isClosed() throws SQLException{
synchronized(syncObject) {
    return conClosed;
}
}

 /*******************************************************************************
  * Name          :  public boolean isReadOnly()
                 throws SQLException
  * Description   :   returns whether this Connection object is in read-only mode
 ********************************************************************************/
public boolean isReadOnly() throws SQLException{
    synchronized(syncObject){
     	 checkIfConnectionClosed();
        return this.isReadOnly;
    }
}

boolean isServerSupportsUnicodeWithLength() {
    return (supportsUnicodeWithLength);
}

/*******************************************************************************
 * Name          : private void makeConnection()
                 throws SQLException
 * Description   :  this creates sockets and streams required for connection to be established
 *               : it uses host,port foe db which is given by user
********************************************************************************/
private void makeConnection() throws SQLException{
    if (urlString == null) { //no servlet URL given, connect to the server directly
        try {
            this.clientSocket = new Socket(this.server, this.portNo);
            this.out = new BufferedOutputStream(clientSocket.getOutputStream());
            this.in = new BufferedInputStream(clientSocket.getInputStream());
        } catch (UnknownHostException unke) {
            errInfo = new Object[1];
            errInfo[0] = (String) new String(url);
            errorHandler(this, errors.CON_UNKNOWN_HOST, errInfo);
        } catch (IOException ce1) {
            errInfo = new Object[2];
            errInfo[0] = (String) new Integer(portNo).toString();
            errInfo[1] = (String) new String(server);
            errorHandler(this, errors.CON_NO_IO, errInfo);
        }

    } else { //connect through the servlet
        makeProxyConnection();

    }
}

/**
 * Name          : private void makeProxyConnection()
                 throws SQLException
 * Description   :  establishes connection using proxy
 */
 
private void makeProxyConnection() throws SQLException {
	byte[] flag = new byte[1];
	int numOfBytesRead = 0;
	int res;
    String connTimeOut = null;
	URLConnection newConnection;
	try {
        URL belvilorUrl = new URL(urlString +
                                      "?message_id=L" +
                                      "&SERVER=" + URLEncoder.encode(server, "UTF-8") +
                                      "&PORT=" + portNo +
                                      "&DATABASE=" + URLEncoder.encode(dbName, "UTF-8") +
                                      "&UID=" + URLEncoder.encode(user, "UTF-8") +
                                      "&PWD=" + URLEncoder.encode(password, "UTF-8"));
        newConnection = belvilorUrl.openConnection();
        in = new BufferedInputStream((InputStream) SendReceive.openConnection(newConnection, true));
	} catch (UnknownHostException unke) {
		errInfo = new Object[1];
		errInfo[0] = new String(proxy);
		errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);        	
	} catch (IOException e) {
		errInfo = new Object[1];
		errInfo[0] = new String(urlString);
		errorHandler(this, errors.CON_URL_CON_FAILED, errInfo);        	
    }
	try {
		numOfBytesRead = in.read(flag, 0, 1);
		if (numOfBytesRead == -1) {
			errorHandler(this, errors.CON_PROXY_RDWR, null); //connection dropped unexpectedly
        }
    } catch (IOException ce1) {
        errorHandler(this, errors.CON_PROXY_RDWR, null);
    }
	if (flag[0] == 1) {
        Object err[] = new Object[2];
        err[0] = String.valueOf(portNo);
        err[1] = new String(server);

		try {
            connTimeOut = SendReceive.readString(in, this);
			in.close();
		    in = null;
        } catch (IOException e) {
            errorHandler(this, errors.CON_NO_READ, null);
        }
		res = new Integer(connTimeOut).intValue();
        if (res == errors.PX_NO_IO)
            errorHandler(this, res, err);
        else {
            errCode = res;
            return;
        }
    }
}

 /*******************************************************************************
  * Name          :  public String nativeSQL(String sql)
                 throws SQLException
  * Description   :  Converts the given SQL statement into the system's native SQL grammar.
                 Native sql is nothing but converting escape syntax codes to
                 native Infx syntax.
 ********************************************************************************/
public String nativeSQL(String sql) throws SQLException{
    synchronized(syncObject){
        String nString=null;
        ErrorHandlers.isNull(this, sql, "sql string");
        checkIfConnectionClosed();
        EscProcessor e = null ;
        try{
            e = new EscProcessor(this);
            nString=e.replaceEscString(sql);
        }catch(ParseException pe){
            if(e != null)
                errorHandler(this,e.errorCode,null);
            else{
                errorHandler(this, errors.ST_ESC_PR_INT_ERR, null);
            }
        }	
        return nString;
    }
}

 /*******************************************************************************
  * Name          :   public CallableStatement prepareCall(String sql)
                 throws SQLException
  * Description   :  since infx does not support callable statement objects, this
                 driver also does not support callable statement objects.
 ********************************************************************************/
public CallableStatement prepareCall(String sql) throws SQLException{
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0] = "prepareCall";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

 /*******************************************************************************
  * Name          :   public CallableStatement prepareCall(String sql,int
                 resultSetType,int resultSetConcurrency)throws SQLException
  * Description   :  since infx does not support callable statement objects, this
                 driver also does not support callable statement objects.
 ********************************************************************************/
public CallableStatement prepareCall(String sql,int resultSetType,int  resultSetConcurrency) throws SQLException{
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0] = "prepareCall";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

 /*******************************************************************************
  * Name          :  public PreparedStatement prepareStatement(String sql)
                throws SQLException
  * Description   :  creates a parepared statement object for sending
                SQL statements to the database.
 ********************************************************************************/
public PreparedStatement prepareStatement(String sql) throws SQLException{
    synchronized(syncObject){
        ErrorHandlers.isNull(this, sql, "sql string");
        checkIfConnectionClosed();
        return new RBWPreparedStatement(sql,stmtNo++,in,out,this.connectionId,urlString,this);
    }	
}

 /*******************************************************************************
  * Name          :   public PreparedStatement prepareStatement(String sql, int
                 resultSetType,int resultSetConcurrency) throws SQLException
  * Description   :  creates a PreparedStatement object that will generate
                 ResultSet objects with the  given type and concurrency.
 ********************************************************************************/
public PreparedStatement prepareStatement(String sql, int resultSetType,int resultSetConcurrency) throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        if (resultSetType !=java.sql.ResultSet.TYPE_FORWARD_ONLY || resultSetConcurrency !=java.sql.ResultSet.CONCUR_READ_ONLY){
            errInfo = new Object[2];
            if(resultSetType ==java.sql.ResultSet.TYPE_FORWARD_ONLY)
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetConcurrency);
            else if(resultSetConcurrency ==java.sql.ResultSet.CONCUR_READ_ONLY)
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetType);
            else
                errInfo[0]= RBWResultSet.convertResultSetTypeFlagsToString(resultSetType) + "," + RBWResultSet.convertResultSetTypeFlagsToString(resultSetConcurrency);
            errInfo[1]= "prepareStatement";
            errorHandler (this,errors.JDBC_ARG_NOT_SUPPORTED,errInfo);
            return null;
        }else{	
            return prepareStatement(sql);
        }
    }	
}

 /*******************************************************************************
 * Name          :   private String readString(BufferedInputStream inStream) throws IOException, SQLException
 *
 * Parameters    : inStream - InputStream used to read data.
 *
 * Description   : Reads 32 bit length and then reads the string of length "length" from the InputStream.
 ********************************************************************************/
private String readString(BufferedInputStream inStream) throws IOException, SQLException {

    byte []readBufRef = new byte[8];
    int totalBytesRead = 0;
    int offSet = 0;
    if((inStream.readNBytes(readBufRef,totalBytesRead,4)) < 4)
        errorHandler(this,errors.CON_PROXY_RDWR,null);
    int len = PackUnpackUtil.unpackInt(readBufRef,offSet,4);
    byte []temp = new byte[len];
    totalBytesRead = 0;
    offSet = 0;
    if((inStream.readNBytes(temp,offSet,len)) < len)
        errorHandler(this,errors.CON_PROXY_RDWR,null);
    String str = new String(temp);
    return str  ;
}

 /*******************************************************************************
  * Name          :   public void rollback()
                 throws SQLException
  * Description   :   only checks that the connection is open; the driver always
                 works in auto-commit mode.
 ********************************************************************************/
public void rollback() throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
    }
}

 /*******************************************************************************
 #  Name		 :  private void sendLoginData()
 #		  		 throws SQLException
 #  Description   :   Client sends exact login information(according
 #                to ids client-server protocol)to connect to database from here.
 ********************************************************************************/
private void sendLoginData() throws SQLException{
    int offSet=0;
    byte []sclh = null;
    byte[] clientlogin = null;
    int sqlReqsize = 14;
    byte[] sqlRequestInfo = null;
    int bufferSize_ = 0;
    byte []buffer = null;
    String clientMachine = null;
    try {
        clientMachine = InetAddress.getLocalHost().getHostName();
    } catch (UnknownHostException e) {
        clientMachine = "";
    }
    bufferSize_ = 16 +(clientTool.getBytes()).length+ 1 +
	                          clientMachine.getBytes().length + 1 + dbName.getBytes().length + 1 + password.getBytes().length + 1 +
							  GCLocale.getBytes().length + 1 + 1;
    if (supportsUnicodeAndCancel) {
        bufferSize_ += ((isServerSupportsUnicodeWithLength() ? 4 : 0) + user.length() * 2);
    } else {
        bufferSize_ += user.getBytes().length;
    }
    bufferSize_ += 1;
    buffer = new byte[bufferSize_];
    new SfexInbhdr(SfexInbhdr.SFEX_COMM_PROCESS).packSfexInbhdr(buffer,CIU.CIU_LENGTH);
    SfexRequest s = new SfexRequest();
    s.setSqlReqType(SfexRequest.SFEX_REQT_INIT); //SQL COMMAND TYPE
    s.setSqlReqLevel(0);
    s.setReqSpecificFlags(0);//NO USER FLAGS AT EVERY POSITION
    ClientData clientDataObj = new ClientData();
    if (isServerSupportsUnicodeWithLength())// trying to use unicode version if server supports
        myProtocolVersion = unicodeWithLengthProtocolVersion;
    clientDataObj.setProtocolVersion(myProtocolVersion);
    clientDataObj.setIsolationLevel(1);
    clientDataObj.setdbName(dbName);
    clientDataObj.setClientTool(clientTool);
    clientDataObj.setUserName(user);
    clientDataObj.setPasswd(password);
    clientDataObj.setClientMachine(clientMachine);
	clientDataObj.setLocale(GCLocale);
	clientDataObj.setFlags(0x00);
    offSet=clientDataObj.packClientData(buffer,offSet+sqlReqsize, supportsUnicodeAndCancel, isServerSupportsUnicodeWithLength());
    offSet++;// moving the size of unused byte in the end
    s.setLengthOfReqSpecificData(offSet - sqlReqsize);
    s.packSfexRequest(buffer,6);
    new CIU(CIU.CMIS_ENDCHAIN,offSet).packCIU(buffer,0);
    in=new BufferedInputStream(SendReceive.sendPacket(in,out,buffer,0,offSet,this.connectionId, urlString, this));
}

 /*******************************************************************************
  * Name          :   private void sendLoginRequest()
                 throws SQLException
  * Description   :   sends login request to server before connceting to the database.
 ********************************************************************************/
private void sendLoginRequest() throws SQLException{
    int offSet = 0;
    byte []buffer = new byte[6];
    byte[]clientlogin = null;
    new CIU(CIU.CMIS_ENDCHAIN,buffer.length).packCIU(buffer,0);
    offSet+=CIU.CIU_LENGTH ;
    offSet = new SfexInbhdr(SfexInbhdr.SFEX_COMM_LOGIN).packSfexInbhdr(buffer,offSet);
    in=new BufferedInputStream(SendReceive.sendPacket(in,out,buffer,0,offSet,this.connectionId, urlString, this));
}

 /*******************************************************************************
  * Name          :   private void sendLogoutRequest()
                 throws SQLException
  * Description   :    sends logout request to server before calling the close method of this object.
 ********************************************************************************/
private void sendLogoutRequest() throws SQLException{
    int offSet = 0;
    byte []buffer = new byte[6];
    byte []clientlogout = null;
    new CIU(44L,6L).packCIU(buffer,0);
    offSet+=CIU.CIU_LENGTH ;
    offSet = new SfexInbhdr(SfexInbhdr.SFEX_COMM_LOGOUT).packSfexInbhdr(buffer,offSet);
    in=new BufferedInputStream(SendReceive.sendPacket(in,out,buffer,0,offSet,this.connectionId, urlString, this));

}

 /*******************************************************************************
  * Name          :   public void setAutoCommit(boolean autoCommit)
                 throws SQLException
  * Description   :    auto-commit mode cannot be switched off, so this only
                 checks that the connection is open.
 ********************************************************************************/
public void setAutoCommit(boolean autoCommit) throws SQLException{
    synchronized(syncObject){
     	checkIfConnectionClosed();
    }	
}

 /*******************************************************************************
  * Name          :   public void setCatalog(String catalog)
                 throws SQLException
  * Description   :   checks the catalog name and the connection; the catalog
                 itself is not changed.
 ********************************************************************************/
public void setCatalog(String catalog) throws SQLException{
    synchronized(syncObject){
        ErrorHandlers.isNull(this, catalog, "catalog");
        checkIfConnectionClosed();
    }
}

 /*******************************************************************************
  * Name          :   public void setReadOnly(boolean readOnly)
                 throws SQLException
  * Description   :   puts this connection in read-only mode as a hint to the driver
                 to enable database optimizations. Just sets flag.
 ********************************************************************************/
public void setReadOnly(boolean readOnly) throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        this.isReadOnly=readOnly;
    }
}

 /*******************************************************************************
  * Name          :   public void setTransactionIsolation(int level)
                 throws SQLException
  * Description   :   attempts to change the transaction isolation level to the one given.
                 Since it is not supported by infx this method just gives an exception.
 ********************************************************************************/
public void setTransactionIsolation(int level) throws SQLException{
    synchronized(syncObject){
        checkIfConnectionClosed();
        errInfo = new Object[1];
        errInfo[0]= "setTransactionIsolation";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

 /*******************************************************************************
  * Name          :   public void setTypeMap(java.util.Map map)
                 throws SQLException
  * Description   :   installs the given type map as the type map for this
                 Connection object. Since infx doesn't support type map
                 this method just gives an exception.
 ********************************************************************************/
public void setTypeMap(java.util.Map map) throws SQLException{
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setTypeMap";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public void abort(Executor executor) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "abort";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public Array createArrayOf(String name, Object[] elements) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createArrayOf";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Blob createBlob() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createBlob";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Clob createClob() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createClob";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public NClob createNClob() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createNClob";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public SQLXML createSQLXML() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createSQLXML";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Statement createStatement(int value, int value2, int value3) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createStatement";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Struct createStruct(String name, Object[] elements) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "createStruct";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Properties getClientInfo() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "getClientInfo";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public String getClientInfo(String name) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "getClientInfo";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public int getHoldability() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "getHoldability";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return 0;
    }
}

public int getNetworkTimeout() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "getNetworkTimeout";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return 0;
    }
}

public String getSchema() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "getSchema";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public boolean isValid(int value) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "isValid";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return false;
    }
}

public boolean isWrapperFor(Class<?> iface) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "isWrapperFor";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return false;
    }
}

public CallableStatement prepareCall(String name, int value, int value2, int value3) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "prepareCall";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public PreparedStatement prepareStatement(String name, String[] names) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "prepareStatement";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public PreparedStatement prepareStatement(String name, int value) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "prepareStatement";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public PreparedStatement prepareStatement(String name, int[] indexes) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "prepareStatement";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public PreparedStatement prepareStatement(String name, int value, int value2, int value3) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "prepareStatement";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public void releaseSavepoint(Savepoint savepoint) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "releaseSavepoint";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public void rollback(Savepoint savepoint) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "rollback";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public void setClientInfo(Properties properties) throws SQLClientInfoException {
    try {
        synchronized(syncObject){
            errInfo = new Object[1];
            errInfo[0]= "setClientInfo";
            errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        }
    } catch (SQLException e) {
        throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), e.getErrorCode(), null);
    }
}

public void setClientInfo(String name, String name2) throws SQLClientInfoException {
    try {
        synchronized(syncObject){
            errInfo = new Object[1];
            errInfo[0]= "setClientInfo";
            errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        }
    } catch (SQLException e) {
        throw new SQLClientInfoException(e.getMessage(), e.getSQLState(), e.getErrorCode(), null);
    }
}

public void setHoldability(int value) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setHoldability";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public void setNetworkTimeout(Executor executor, int value) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setNetworkTimeout";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public Savepoint setSavepoint() throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setSavepoint";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public Savepoint setSavepoint(String name) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setSavepoint";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}

public void setSchema(String name) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "setSchema";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
    }
}

public <T> T unwrap(Class<T> iface) throws SQLException {
    synchronized(syncObject){
        errInfo = new Object[1];
        errInfo[0]= "unwrap";
        errorHandler (this, errors.JDBC_FN_NOT_SUPPORTED,errInfo);
        return null;
    }
}
}
