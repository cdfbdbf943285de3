/*
 * STAND-IN for the HTTP proxy servlet the driver can connect through; the real servlet can't be
 * had here. A small HTTP server on the JDK's com.sun.net.httpserver that serves
 * <proxy>servlet/RBWProtocol and relays each driver connection to the database server named in its
 * login request, answering each message_id the way the driver's code reads it.
 *
 *   java rbwstub.RBWProxy --port 8080
 */
package rbwstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class RBWProxy {
    static final String VERSION = "2.20";

    private final Map<Integer, Relay> relays = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private HttpServer http;

    /** One driver connection: the socket to the server and the pid its initial data named. */
    static final class Relay {
        final Socket socket;
        final DataInputStream in;
        final String server;
        final int port;
        final int pid;

        Relay(Socket socket, String server, int port, int pid) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(socket.getInputStream());
            this.server = server;
            this.port = port;
            this.pid = pid;
        }
    }

    /** Starts serving on the loopback address; port 0 picks a free one. */
    public RBWProxy start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "rbw-proxy");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/servlet/RBWProtocol", this::handle);
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        for (Relay r : relays.values()) close(r);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String part : query.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0)
                    q.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] reply;
        try {
            switch (q.getOrDefault("message_id", "")) {
            case "V": reply = concat(new byte[] { 0 }, text(VERSION)); break;
            case "L": reply = login(q); break;
            case "S": reply = relay(relays.get(number(q.get("connection_id"))), body); break;
            case "Q": reply = timeout(relays.get(number(q.get("connection_id"))), number(q.get("timeout"))); break;
            case "C": reply = cancel(q.get("SERVER"), number(q.get("PORT")), q.get("PID")); break;
            case "D":
                Relay r = relays.remove(number(q.get("connection_id")));
                if (r != null) close(r);
                reply = new byte[0];
                break;
            default: reply = new byte[0];
            }
        } catch (IOException | RuntimeException e) {
            reply = new byte[0];    // an empty answer: the driver reports that it could not read from the proxy
        }
        ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private static int number(String s) {
        return s == null ? -1 : Integer.parseInt(s.trim());
    }

    /** Flag 0, the server's initial data and a 4-byte connection id; flag 1 and 11805 when the server can't be reached. */
    private byte[] login(Map<String, String> q) {
        String server = q.get("SERVER");
        int port = number(q.get("PORT"));
        try {
            Socket s = new Socket(server, port);
            byte[] initial = readReply(new DataInputStream(s.getInputStream()));
            int pid = ((initial[5] & 0xff) << 24) | ((initial[6] & 0xff) << 16) | ((initial[7] & 0xff) << 8) | (initial[8] & 0xff);
            Relay r = new Relay(s, server, port, pid);
            int id = ids.incrementAndGet();
            relays.put(id, r);
            return concat(new byte[] { 0 }, initial, int4(id));
        } catch (IOException e) {
            return concat(new byte[] { 1 }, text("11805"));
        }
    }

    /** Writes the posted packet (none for an empty post) and answers the server's reply. */
    private byte[] relay(Relay r, byte[] packet) throws IOException {
        synchronized (r) {
            if (packet.length > 0) {
                r.socket.getOutputStream().write(packet);
                r.socket.getOutputStream().flush();
            }
            try {
                return readReply(r.in);
            } catch (SocketTimeoutException e) {
                int seconds = r.socket.getSoTimeout() / 1000;
                // cancel the late work and read its answers off the socket, so the connection stays in step
                cancel(r.server, r.port + 1, String.valueOf(r.pid));
                r.socket.setSoTimeout(0);
                boolean open = packet.length > 6 && packet[6] == 6;
                readReply(r.in);
                if (open) readReply(r.in);
                byte[] error = RBWServer.result(0, 0, 0, packet.length > 6 ? packet[6] : 0, List.of(RBWServer.entry(
                        'E', "HYT00", 11319, "Query timeout (" + seconds + " seconds) has expired.")));
                if (open) error = concat(error, error);
                return concat(new byte[] { 0x20 }, int4(error.length + 5), error);
            }
        }
    }

    /** 0 when the server socket took the time-out, 1 and 11807 when not. */
    private byte[] timeout(Relay r, int seconds) {
        try {
            r.socket.setSoTimeout(seconds * 1000);
            return new byte[] { 0 };
        } catch (IOException | RuntimeException e) {
            return concat(new byte[] { 1 }, text(r == null ? "11802" : "11807"));
        }
    }

    /** Passes the cancel on to the server's cancel port and answers its 4 bytes. */
    private static byte[] cancel(String server, int port, String pid) throws IOException {
        try (Socket s = new Socket(server, port)) {
            s.getOutputStream().write(pid.getBytes(StandardCharsets.US_ASCII));
            s.getOutputStream().flush();
            return new DataInputStream(s.getInputStream()).readNBytes(4);
        }
    }

    /** The packets of one reply, up to the one whose flags hold 0x20. */
    static byte[] readReply(DataInputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int flags;
        do {
            flags = in.readUnsignedByte();
            int length = in.readInt();
            byte[] payload = new byte[length - 5];
            in.readFully(payload);
            out.write(flags);
            out.write(int4(length));
            out.write(payload);
        } while ((flags & 0x20) == 0);
        return out.toByteArray();
    }

    private static void close(Relay r) {
        try { r.socket.close(); } catch (IOException e) { }
    }

    static byte[] int4(int v) {
        return new byte[] { (byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v };
    }

    static byte[] text(String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        return concat(int4(b.length), b);
    }

    static byte[] concat(byte[]... parts) {
        return RBWServer.concat(parts);
    }

    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i += 2)
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
        RBWProxy p = new RBWProxy().start(port);
        System.out.println("RBW stand-in proxy servlet at http://127.0.0.1:" + p.getPort() + "/servlet/RBWProtocol");
        Thread.currentThread().join();
    }
}
