/*
 * Wraps the packet send and receive methods inherited from OrgSendReceive so that they are logged
 * to the connection's trace object through TraceClass. Each traced method logs an entry point with
 * its argument names and values, delegates to the superclass, then logs the returned value as an
 * exit point. An SQLException is logged as an error and rethrown unchanged, so callers see the
 * same failure as without tracing.
 */
package belvilor.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import belvilor.jdbc.RBWConnection;

/**
* TraceSendReceive class
*	
*	
*	This class traces the SendReceive packet level 
*		methods for the connection's trace object
*		using the TraceClass API
*/
public class TraceSendReceive extends OrgSendReceive
{

		
	/**
	* <p> Override of the super's readString method; passes the call through untraced
	*/
	public String readString(BufferedInputStream inStream, RBWConnection connection) throws IOException,SQLException
	{
		// No entry, exit or error records are written for string reads.
		return super.readString(inStream,connection);
	}



	/**
	* Overide the super's receivePacket method 
	*/
	public int receivePacket( BufferedInputStream inStream , ByteArrayOutputStream outStream , int totalBytesToRead , String urlString , RBWConnection connection ) throws SQLException
	{
		// The output stream is logged by class name only, not by its contents.
		TraceClass.logIntEntryPoint(connection.traceObj, "SendReceive.receivePacket", new String[] { "inStream" , "outStream" , "noOfBytes" , "urlString","connection" }, new String[] { String.valueOf(inStream), outStream.getClass().getName(), String.valueOf(totalBytesToRead), urlString, String.valueOf( connection) });
		
				
		// The size is taken before the read so that only the bytes this call appends are dumped;
		// if the stream holds 10 bytes and 6 arrive, the logged range is 10 to 16.
		int startAt = outStream.size();
		try
		{
			int bytesRead = super.receivePacket( inStream , outStream , totalBytesToRead , urlString , connection );
			TraceClass.logReceivePacket(connection.traceObj, outStream.toByteArray(), startAt, outStream.size());
			TraceClass.logIntExitPoint(connection.traceObj, "SendReceive.receivePacket", String.valueOf(bytesRead));
			return bytesRead;
		}
		catch(SQLException sqle)
		{
			// On failure no exit point is logged, only the error, before the same exception
			// propagates.
			TraceClass.logError(connection.traceObj, "SendReceive.receivePacket", sqle);
			throw(sqle);
		}
		
		
	
	}


	
	/**
	* <p>overide the super's send packet method
	* to dump the actual packet 
	*/
	public InputStream sendPacket(	BufferedInputStream inStream, 
                   					BufferedOutputStream outStream, 
                   					byte []bufferToSend, 
                   					int bufferOffset, 
                   					int bytesToWrite, 
                   					int connectionId, 
                   					String urlString , 
                   					RBWConnection connection) throws SQLException
	{
		TraceClass.logIntEntryPoint(connection.traceObj, "SendReceive.sendPacket", new String[] { "inStream" , "outStream" , "bufferToSend", "buffer_offset", "noOfBytes", "connectionId" , "urlString" , "connection" }, new String[] { String.valueOf(inStream), String.valueOf(outStream), bufferToSend.getClass().getName(), String.valueOf(bufferOffset), String.valueOf(bytesToWrite), String.valueOf(connectionId), urlString, String.valueOf( connection) });
		// The outgoing segment is dumped before delegating, so it appears in the trace even when
		// the send then fails.
		TraceClass.logSendPacket(connection.traceObj, bufferToSend, bufferOffset, bytesToWrite);
		
		
		
		try
		{
			InputStream replyStream = super.sendPacket(  inStream, 
                   								  outStream, 
                   								  bufferToSend, 
                   								  bufferOffset, 
                   								  bytesToWrite, 
                   								  connectionId, 
                   								  urlString , 
                   								  connection);
			 
			TraceClass.logIntExitPoint(connection.traceObj, "SendReceive.sendPacket", String.valueOf(replyStream) );
			
			
			return ( replyStream );
		}
		catch(SQLException sqle)
		{
			TraceClass.logError(connection.traceObj, "SendReceive.sendPacket", sqle);
			throw(sqle);
		}
	}

}
