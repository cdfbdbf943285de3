package belvilor.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;

import belvilor.jdbc.RBWConnection;
import belvilor.messages.errors;

/**
 * The packet transport of a connection, held as its sr object: the socket streams, or one HTTP
 * POST per packet to the proxy servlet when a url is given. TraceSendReceive extends it to log.
 */
public class OrgSendReceive
{
	/**
	 * Reads exactly totalBytesToRead bytes into outStream, or up to the end of the stream when it
	 * is 0, and returns the number read.
	 */
	public int receivePacket(BufferedInputStream inStream, ByteArrayOutputStream outStream,
			int totalBytesToRead, String urlString, RBWConnection connection) throws SQLException
	{
		byte[] buf = new byte[totalBytesToRead == 0 ? 4096 : totalBytesToRead];
		int total = 0;
		try
		{
			while (totalBytesToRead == 0 || total < totalBytesToRead)
			{
				int n = inStream.read(buf, 0, totalBytesToRead == 0 ? buf.length : totalBytesToRead - total);
				if (n == -1)
				{
					if (totalBytesToRead == 0)
						break;
					throw new EOFException();
				}
				outStream.write(buf, 0, n);
				total += n;
			}
		}
		catch (SocketTimeoutException e)
		{
			int seconds = 0;
			try
			{
				seconds = connection.getSocket().getSoTimeout() / 1000;
			}
			catch (Exception se)
			{
			}
			ErrorHandlers.errorHandler(connection, errors.CON_TIMEOUT, new Object[] { new Integer(seconds) });
		}
		catch (IOException e)
		{
			ErrorHandlers.errorHandler(connection, urlString == null ? errors.CON_NO_READ : errors.CON_PROXY_RDWR, null);
		}
		return total;
	}

	/**
	 * Writes the bytes to the server and returns the stream its reply is read from: inStream
	 * itself, or the reply of a POST to the servlet when urlString is set. A null buffer with
	 * length -1 posts nothing and only fetches the pending reply.
	 */
	public InputStream sendPacket(BufferedInputStream inStream, BufferedOutputStream outStream,
			byte[] bufferToSend, int bufferOffset, int bytesToWrite, int connectionId,
			String urlString, RBWConnection connection) throws SQLException
	{
		if (urlString == null)
		{
			try
			{
				outStream.write(bufferToSend, bufferOffset, bytesToWrite);
				outStream.flush();
			}
			catch (IOException e)
			{
				ErrorHandlers.errorHandler(connection, errors.CON_NO_WRITE, null);
			}
			return inStream;
		}
		try
		{
			URLConnection urlCon = new URL(urlString + "?message_id=S&connection_id=" + connectionId).openConnection();
			OutputStream post = (OutputStream) SendReceive.openConnection(urlCon, false);
			if (bufferToSend != null)
				post.write(bufferToSend, bufferOffset, bytesToWrite);
			post.close();
			return (InputStream) SendReceive.openConnection(urlCon, true);
		}
		catch (IOException e)
		{
			ErrorHandlers.errorHandler(connection, errors.CON_URL_CON_FAILED, new Object[] { urlString });
		}
		return null;
	}

	/**
	 * Reads a 4-byte big-endian length, then that many bytes as a String.
	 */
	public String readString(BufferedInputStream inStream, RBWConnection connection) throws IOException, SQLException
	{
		byte[] len = readFully(inStream, 4);
		return new String(readFully(inStream, PackUnpackUtil.unpackInt(len, 0, 4)));
	}

	private byte[] readFully(InputStream inStream, int length) throws IOException
	{
		byte[] data = new byte[length];
		int total = 0;
		while (total < length)
		{
			int n = inStream.read(data, total, length - total);
			if (n == -1)
				throw new EOFException();
			total += n;
		}
		return data;
	}
}
