package belvilor.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.sql.SQLException;

import belvilor.jdbc.RBWConnection;
import belvilor.messages.errors;
import belvilor.protocol.CIU;

/**
 * Static entry points for the packet protocol; the packet I/O itself goes through the connection's
 * sr object.
 */
public class SendReceive {
	public static int receivePacket(BufferedInputStream inputStream,
			ByteArrayOutputStream returnStream, int packetSize,
			String urlString, RBWConnection con) throws SQLException {
		return con.sr.receivePacket(inputStream, returnStream, packetSize,
				urlString, con);
	}

	public static InputStream sendPacket(BufferedInputStream inputStream,
			BufferedOutputStream outputStream, byte[] byteArray,
			int offset, int length, int connectionId, String urlString,
			RBWConnection con) throws SQLException {
		return con.sr.sendPacket(inputStream, outputStream, byteArray,
				offset, length, connectionId, urlString, con);
	}

	private static final int RETRY_COUNT = 5;

	/**
	 * Reads a 5 byte CIU header. If the header carries a message flag, the
	 * 2 byte message code that follows is read and reported as an error.
	 */
	public static CIU getCIU(BufferedInputStream in, String urlString,
			RBWConnection con) throws SQLException {
		long lenSend;
		ByteArrayOutputStream baos = new ByteArrayOutputStream(CIU.CIU_LENGTH);
		con.sr.receivePacket(in, baos, CIU.CIU_LENGTH, urlString, con);
		CIU ciu = new CIU(baos.toByteArray());
		lenSend = ciu.getLength();
		// Flag 0x80 marks a message header. Its length must be exactly 2, the size of the message
		// code read next.
		if ((ciu.getFlags() & CIU.CMIS_ERROR_INDICATOR) == CIU.CMIS_ERROR_INDICATOR) {
			if (lenSend != 2L) { // check
				// length
				ErrorHandlers.errorHandler(con, errors.PROTOCOL_ERR, null);
			}
			baos.reset(); // reset the packet
			if (con.sr.receivePacket(in, baos, 2, urlString,
					con) != 2) {
				ErrorHandlers.errorHandler(con, errors.PROTOCOL_ERR, null);
			}
			// The two code bytes are passed as text to message 11601.
			ErrorHandlers.errorHandler(con, errors.SSFE_ERR, new Object[] { new String(
					baos.toByteArray(), 0, 2) });
		}
		return ciu;
	}

	/**
	 * Reads CIU packets and collects their data until a packet flagged as
	 * end of data has been received.
	 */
	public static byte[] getDataFromServer(BufferedInputStream in,
			String urlString, RBWConnection con) throws SQLException {
		long contentFlags;
		long lenSend;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int totalRecvdBytes = 0;
		do {
			CIU ciu = getCIU(in, urlString, con);
			// The header length includes its own 5 bytes, so a length of 5 or less carries no
			// payload and nothing more is read; a length of 12 reads 7 bytes.
			if (((lenSend = ciu.getLength()) - CIU.CIU_LENGTH) > 0) { // Check
				con.sr.receivePacket(in, baos,
						(int) (lenSend - CIU.CIU_LENGTH), urlString, con);
			}
			totalRecvdBytes += lenSend - CIU.CIU_LENGTH;
			// Flag 0x20 marks the last packet. The payloads of all packets are appended in arrival
			// order into one array.
			contentFlags = ciu.getFlags();
		} while ((contentFlags & CIU.CMIS_ENDCHAIN) != CIU.CMIS_ENDCHAIN);
		return baos.toByteArray();
	}

	/**
	 * Opens the input stream (outputFlag true) or output stream of the
	 * connection, retrying up to RETRY_COUNT times.
	 */
	public static Object openConnection(URLConnection obj, boolean outputFlag)
			throws IOException, UnknownHostException {
		int i = 0;
		while (i < RETRY_COUNT) {
			try {
				if (outputFlag) {
					return obj.getInputStream();
				} else {
					obj.setDoOutput(true);
					return obj.getOutputStream();
				}
			} catch (IOException e) {
				// Only the fifth failure is rethrown; the earlier ones are dropped.
				if (i == RETRY_COUNT - 1) {
					throw e;
				}
				// An empty counting loop is the only pause between attempts.
				for (int j = 0; j < 100000; j++);
			}
			i++;
		}
		// Reached only if RETRY_COUNT is not positive, because every pass of the loop returns or
		// throws.
		return obj;
	} // openConnection

	public static String readString(BufferedInputStream in, RBWConnection con)
			throws IOException, SQLException {
		return con.sr.readString(in, con);
	}

	/**
	 * Sends a cancel request for the given process, either directly to the
	 * master server or through the given server URL.
	 */
	public static int sendCancelPacket(String servername, String masterServer,
			int masterPort, int pid, RBWConnection con) throws SQLException {
		String pid_op;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			if (servername == null) {
				// The direct path sends the pid as decimal text, so 1234 goes out as the four
				// bytes "1234". A four-byte reply whose first byte is zero reports 11211.
				pid_op = (new Integer(pid)).toString();

				// send the cancel signal to the insighter
				Socket insighterSocket = new Socket(masterServer, masterPort);
				byte buf[] = new byte[4];
				try {
					InputStream appIn = insighterSocket.getInputStream();
					OutputStream appOut = insighterSocket.getOutputStream();
					byte bArray[] = pid_op.getBytes();
					appOut.write(bArray, 0, bArray.length);
					appOut.flush();
					appIn.read(buf, 0, 4);
					appIn.close();
				} finally {
					insighterSocket.close();
				}
				if (buf[0] == 0) {
					ErrorHandlers.errorHandler(con, errors.ST_STMT_NOT_CANCELLED, null);
				}
			} else {
				URL url = null;
				URLConnection urlCon = null;
				BufferedInputStream urlIn = null;
				String urlName = servername;

				// append the cancel signal (indicated by C in the message_id)
				urlName += ("?message_id=C" + "&" + "&SERVER=" + masterServer
						+ "&PORT=" + masterPort + "&PID=" + pid);
				url = new URL(urlName);
				urlCon = url.openConnection();
				urlIn = new BufferedInputStream((InputStream) openConnection(
						urlCon, true));
				try {
					receivePacket(urlIn, baos, 0, servername, con);
				} finally {
					urlIn.close();
				}
			}
		} catch (IOException e) {
			// An I/O failure is reported as 11303 on the socket path, and as 11304 with the server
			// URL on the URL path.
			if (servername == null) {
				ErrorHandlers.errorHandler(con, errors.CON_NO_WRITE, null);
			} else {
				ErrorHandlers.errorHandler(con, errors.CON_URL_CON_FAILED,
						new Object[] { servername });
			}
		}
		// Every path that reaches this point returns 1.
		return 1;

	} // sendCancelPacket
}
