/*
 * STAND-IN for the database server the driver talks to; the real server can't be had here.
 * It listens for the driver on a TCP port and for cancel requests on port+1, speaks the CIU/SFEX
 * protocol exactly as the driver's own code writes and reads it, and hands the SQL to H2: one
 * in-memory H2 database per DATABASE name, kept while the stand-in runs, one H2 connection per
 * driver session. Nothing is canned: every answer is computed from H2 and the request. Each database
 * also holds the RBW_ system tables the driver's DatabaseMetaData reads (RBWCatalog).
 *
 *   java rbwstub.RBWServer --port 7000 --user system:manager [--user name:password ...]
 */
package rbwstub;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Speaks the driver's packet protocol on a TCP port, takes cancel requests on port+1, and runs
 * each request's SQL on in-memory H2 databases, one per database name, created at the first login
 * to it and shut down by stop(). Each accepted socket gets a Session thread and a pid. A reader
 * thread queues the packets and calls cancelWork on logout or disconnect, while the session thread
 * answers them in order through serve. Query results stay open as named Cursors and go out in
 * fetch replies of up to FETCH_ROWS rows. Prepared statements keep their SQL, and parameter values
 * are spliced into it as literal text before it runs.
 */
public class RBWServer {
    /** Product version announced on accept: at or above 6.10, so Unicode, cancel and server right() are on. */
    static final String PRODUCT_VERSION = "6.10.0";
    /** Rows in one fetch reply; longer results take several fetches. */
    static final int FETCH_ROWS = 50;

    private static final AtomicInteger SERVERS = new AtomicInteger();
    private static final AtomicInteger PIDS = new AtomicInteger(1000);

    private final Map<String, String> users;
    private final String dbPrefix = "rbw" + SERVERS.incrementAndGet() + "_";
    private final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    /** One connection per database, kept for the stand-in's own use; stop() shuts the databases down through it. */
    private final Map<String, Connection> databases = new ConcurrentHashMap<>();
    private ServerSocket main;
    private ServerSocket cancel;
    private volatile boolean running = true;

    public RBWServer(Map<String, String> users) {
        this.users = users;
    }

    /** Starts listening on port and port+1; port 0 picks a free pair on the loopback address. */
    public RBWServer start(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        while (true) {
            main = new ServerSocket(port, 50, lo);
            try {
                cancel = new ServerSocket(main.getLocalPort() + 1, 50, lo);
                break;
            } catch (IOException e) {
                main.close();
                if (port != 0) throw e;
            }
        }
        thread("rbw-accept", () -> acceptLoop());
        thread("rbw-cancel", () -> cancelLoop());
        return this;
    }

    public int getPort() {
        return main.getLocalPort();
    }

    public void stop() throws IOException {
        running = false;
        main.close();
        cancel.close();
        for (Session s : sessions.values()) s.close();
        for (Connection c : databases.values()) {
            try (Statement st = c.createStatement()) {
                st.execute("SHUTDOWN");
            } catch (SQLException e) { }
        }
    }

    private static void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (running) {
            try {
                Socket s = main.accept();
                Session session = new Session(s, PIDS.incrementAndGet());
                thread("rbw-session-" + session.pid, session);
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** Cancel port: the pid as decimal text in, 4 bytes out, the first 1 when that session's work was cancelled. */
    private void cancelLoop() {
        while (running) {
            try (Socket s = cancel.accept()) {
                byte[] buf = new byte[32];
                int n = s.getInputStream().read(buf);
                Session target = null;
                try {
                    target = sessions.get(Integer.parseInt(new String(buf, 0, Math.max(n, 0), StandardCharsets.US_ASCII).trim()));
                } catch (NumberFormatException e) { }
                byte[] answer = new byte[4];
                answer[0] = (byte) (target != null && target.cancelWork() ? 1 : 0);
                s.getOutputStream().write(answer);
                s.getOutputStream().flush();
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    /** Opens a session's H2 connection; the database lives while the stand-in runs. */
    synchronized Connection openDatabase(String name) throws SQLException {
        String url = "jdbc:h2:mem:" + dbPrefix + name.toUpperCase() + ";DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";
        if (!databases.containsKey(name.toUpperCase())) {
            Connection admin = DriverManager.getConnection(url, "sa", "");
            RBWCatalog.install(admin, users.keySet());
            databases.put(name.toUpperCase(), admin);
        }
        Connection c = DriverManager.getConnection(url, "sa", "");
        RBWCatalog.open(c);
        return c;
    }

    // ---------------------------------------------------------------- wire helpers

    static void putInt(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) out.write((int) (v >>> (8 * i)) & 0xff);
    }

    static void putUnicode(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_16BE);
        putInt(out, b.length, 4);
        out.write(b, 0, b.length);
    }

    /** A 32-byte result header with its error/warning entries. */
    static byte[] result(int retc, int sqlinfo, int sqlsize, int reqType, List<byte[]> entries) {
        ByteArrayOutputStream msgs = new ByteArrayOutputStream();
        if (entries != null) for (byte[] e : entries) msgs.write(e, 0, e.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(retc);
        putInt(out, msgs.size(), 2);
        out.write(0);                 // login length
        putInt(out, 0, 4);            // sqlcode
        putInt(out, 0, 4);            // sqlwarn
        putInt(out, sqlsize, 4);
        putInt(out, 0, 2);            // sqlsytx
        out.write(4);                 // protocol version
        out.write(0);                 // echo
        out.write(sqlinfo);
        out.write(reqType);
        out.write(new byte[10], 0, 10); // fips and the unused rest of the 32 bytes
        out.write(msgs.toByteArray(), 0, msgs.size());
        return out.toByteArray();
    }

    /** One SfexSQLError entry: code, message length, severity, SQLSTATE, a pad byte (the driver steps 13 bytes), the message in UTF-16. */
    static byte[] entry(char severity, String sqlState, int code, String message) {
        if (message == null) message = "";
        if (message.length() > 30000) message = message.substring(0, 30000);
        byte[] msg = message.getBytes(StandardCharsets.UTF_16BE);
        String state = ((sqlState == null ? "HY000" : sqlState) + "     ").substring(0, 5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putInt(out, code, 4);
        putInt(out, msg.length, 2);
        out.write(severity);
        out.write(state.getBytes(StandardCharsets.US_ASCII), 0, 5);
        out.write(0);
        out.write(msg, 0, msg.length);
        return out.toByteArray();
    }

    static List<byte[]> errors(SQLException e) {
        List<byte[]> list = new ArrayList<>();
        for (; e != null; e = e.getNextException())
            list.add(entry('E', e.getSQLState(), e.getErrorCode(), e.getMessage()));
        return list;
    }

    static List<byte[]> warnings(SQLWarning w) {
        List<byte[]> list = new ArrayList<>();
        for (; w != null; w = w.getNextWarning())
            list.add(entry('W', w.getSQLState(), w.getErrorCode(), w.getMessage()));
        return list;
    }

    // ---------------------------------------------------------------- columns

    /** One result column as the driver's descriptors carry it. */
    static final class Column {
        int ctyp;       // SfexCdesc type: 1 CHAR, 10 VARCHAR, 4 integer, 5 float, 3 DECIMAL, 6 DATE, 7 TIME, 8 TIMESTAMP
        int length;     // precision, or the byte size of integers and floats
        int scale;
        int bytes;      // byte count of the second description pass
        boolean nullable;
        boolean bool;   // an H2 BOOLEAN sent as TINYINT 1/0
        String label;

        static Column of(ResultSetMetaData md, int i) throws SQLException {
            Column c = new Column();
            c.label = md.getColumnLabel(i);
            if (c.label == null || c.label.isEmpty()) c.label = "C" + i;
            if (c.label.length() > 127) c.label = c.label.substring(0, 127);
            c.nullable = md.isNullable(i) != ResultSetMetaData.columnNoNulls;
            long precision = md.getPrecision(i);
            int scale = Math.max(0, Math.min(255, md.getScale(i)));
            switch (md.getColumnType(i)) {
            case Types.CHAR: c.text(1, precision); break;
            case Types.BOOLEAN: c.bool = true; c.fixed(4, 1); break;
            case Types.TINYINT: c.fixed(4, 1); break;
            case Types.SMALLINT: c.fixed(4, 2); break;
            case Types.INTEGER: c.fixed(4, 4); break;
            case Types.BIGINT: c.decimal(19, 0); break;
            case Types.DECIMAL:
            case Types.NUMERIC: c.decimal(precision, scale); break;
            case Types.REAL: c.fixed(5, 4); break;
            case Types.FLOAT:
            case Types.DOUBLE: c.fixed(5, 8); break;
            case Types.DATE: c.fixed(6, 4); break;
            // the wire carries microseconds, so at most 6 fraction digits
            case Types.TIME: c.fixed(7, 7); c.scale = Math.min(scale, 6); break;
            case Types.TIMESTAMP: c.fixed(8, 11); c.scale = Math.min(scale, 6); break;
            default: c.text(10, precision);
            }
            return c;
        }

        private void fixed(int type, int size) {
            ctyp = type;
            length = size;
            bytes = size;
        }

        private void text(int type, long precision) {
            ctyp = type;
            length = (int) Math.max(1, Math.min(precision, 65535));
            bytes = (int) Math.min(2L * length, 65535);
        }

        private void decimal(long precision, int s) {
            ctyp = 3;
            length = (int) Math.max(1, Math.min(precision, 65535));
            scale = s;
            bytes = length <= 9 ? 4 : (int) Math.min(2L * (length + 2), 65535);
        }

        void describe(ByteArrayOutputStream out, boolean secondPass) {
            out.write(ctyp);
            out.write(nullable ? 0x80 : 0);
            out.write(0);                          // table indicator
            putInt(out, 0, 2);                     // parameter mode
            putInt(out, secondPass ? bytes : length, 2);
            out.write(scale);
            out.write(secondPass ? 0 : label.length() * 2);
            out.write(0);                          // table name length
        }

        /** The value of column i in the format RBWResultSet.getARow and its get...Object decoders read. */
        void value(ByteArrayOutputStream out, ResultSet rs, int i) throws SQLException {
            Object o = rs.getObject(i);
            if (o == null) {
                out.write(1);
                return;
            }
            out.write(0);
            switch (ctyp) {
            case 4:
                long v = bool ? (rs.getBoolean(i) ? 1 : 0) : rs.getLong(i);
                putInt(out, (int) v, length);
                break;
            case 5:
                if (length == 4) putInt(out, Float.floatToIntBits(rs.getFloat(i)), 4);
                else {
                    long bits = Double.doubleToLongBits(rs.getDouble(i));
                    putInt(out, (int) (bits >>> 32), 4);
                    putInt(out, (int) bits, 4);
                }
                break;
            case 3:
                BigDecimal d = rs.getBigDecimal(i).setScale(scale, RoundingMode.HALF_UP);
                if (bytes == 4) putInt(out, d.unscaledValue().intValue(), 4);
                else putUnicode(out, d.toPlainString());
                break;
            case 6:
                LocalDate date = rs.getObject(i, LocalDate.class);
                putInt(out, date.getYear(), 2);
                out.write(date.getMonthValue());
                out.write(date.getDayOfMonth());
                break;
            case 7:
                LocalTime time = rs.getObject(i, LocalTime.class);
                out.write(time.getHour());
                out.write(time.getMinute());
                out.write(time.getSecond());
                putInt(out, time.getNano() / 1000, 4);
                break;
            case 8:
                LocalDateTime ts = rs.getObject(i, LocalDateTime.class);
                putInt(out, ts.getYear(), 2);
                out.write(ts.getMonthValue());
                out.write(ts.getDayOfMonth());
                out.write(ts.getHour());
                out.write(ts.getMinute());
                out.write(ts.getSecond());
                putInt(out, ts.getNano() / 1000, 4);
                break;
            default:
                putUnicode(out, rs.getString(i));
            }
        }
    }

    static List<Column> columns(ResultSetMetaData md) throws SQLException {
        List<Column> cols = new ArrayList<>();
        for (int i = 1; i <= md.getColumnCount(); i++) cols.add(Column.of(md, i));
        return cols;
    }

    /** SfexHdesc and one SfexCdesc per column; the first pass adds the labels after them. */
    static byte[] descriptors(List<Column> cols, boolean secondPass) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Column c : cols) c.describe(body, secondPass);
        if (!secondPass)
            for (Column c : cols) {
                byte[] b = c.label.getBytes(StandardCharsets.UTF_16BE);
                body.write(b, 0, b.length);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        putInt(out, 6 + body.size(), 4);
        putInt(out, cols.size(), 2);
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    /** An open cursor: the H2 statement and result and the columns its rows are sent as. */
    static final class Cursor {
        final Statement statement;
        final ResultSet rs;
        final List<Column> cols;
        boolean onRow;

        Cursor(Statement statement, ResultSet rs, List<Column> cols) throws SQLException {
            this.statement = statement;
            this.rs = rs;
            this.cols = cols;
            onRow = rs.next();
        }

        void close() {
            try { statement.close(); } catch (SQLException e) { }
        }
    }

    /** A prepared statement kept by name: its text and, for a query, its columns. */
    static final class Prepared {
        final String sql;
        final List<Column> cols;

        Prepared(String sql, List<Column> cols) {
            this.sql = sql;
            this.cols = cols;
        }
    }

    // ---------------------------------------------------------------- sessions

    final class Session implements Runnable {
        final Socket socket;
        final int pid;
        DataInputStream in;
        OutputStream out;
        Connection db;
        String user;
        final Map<String, Cursor> cursors = new HashMap<>();
        final Map<String, Prepared> prepared = new HashMap<>();
        final BlockingQueue<byte[]> packets = new LinkedBlockingQueue<>();
        private boolean busy;
        private boolean cancelled;
        private Statement running;

        Session(Socket socket, int pid) {
            this.socket = socket;
            this.pid = pid;
        }

        /** Called from the cancel port: cancels the H2 work of the request being served, if any. */
        synchronized boolean cancelWork() {
            if (!busy) return false;
            cancelled = true;
            if (running != null) {
                try { running.cancel(); } catch (SQLException e) { }
            }
            return true;
        }

        private synchronized void begin() {
            busy = true;
            cancelled = false;
        }

        /** Ends a request; true when it was cancelled. */
        private synchronized boolean end() {
            busy = false;
            running = null;
            return cancelled;
        }

        private synchronized void running(Statement st) throws SQLException {
            running = st;
            if (cancelled) st.cancel();
        }

        public void run() {
            sessions.put(pid, this);
            try {
                in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
                ByteArrayOutputStream init = new ByteArrayOutputStream();
                putInt(init, pid, 4);
                putInt(init, 4, 2);
                byte[] version = new byte[32];
                byte[] v = PRODUCT_VERSION.getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(v, 0, version, 0, v.length);
                init.write(version, 0, 32);
                send(0x20, init.toByteArray());
                thread("rbw-reader-" + pid, () -> readLoop());
                while (true) {
                    byte[] packet = packets.take();
                    if (packet.length == 0 || !serve(packet)) break;
                }
            } catch (IOException | InterruptedException e) {
                // the driver went away
            } finally {
                close();
            }
        }

        /**
         * Reads the driver's packets while the session works, so that a driver going away, or
         * logging out while a request still runs, cancels that request's H2 work.
         */
        private void readLoop() {
            try {
                while (true) {
                    in.readUnsignedByte();                 // flags
                    byte[] payload = new byte[in.readInt() - 5];
                    in.readFully(payload);
                    if (payload[0] == 3) cancelWork();
                    packets.put(payload);
                }
            } catch (IOException | InterruptedException e) {
                cancelWork();
                packets.add(new byte[0]);
            }
        }

        void close() {
            sessions.remove(pid);
            cancelWork();
            for (Cursor c : cursors.values()) c.close();
            cursors.clear();
            try { if (db != null) db.close(); } catch (SQLException e) { }
            try { socket.close(); } catch (IOException e) { }
        }

        void send(int flags, byte[] payload) throws IOException {
            ByteArrayOutputStream p = new ByteArrayOutputStream();
            p.write(flags);
            putInt(p, payload.length + 5, 4);
            p.write(payload, 0, payload.length);
            out.write(p.toByteArray());
            out.flush();
        }

        /** Answers one CIU packet's payload; false after logout. */
        boolean serve(byte[] payload) throws IOException {
            int comm = payload[0];
            if (comm == 1) {            // login request: a bare header answers it
                send(0x20, new byte[0]);
                return true;
            }
            if (comm == 3) {            // logout
                send(0x20, result(0, 0, 0, 14, null));
                return false;
            }
            List<int[]> reqs = new ArrayList<>();   // type, data offset, data length
            for (int p = 1; p + 8 <= payload.length; ) {
                int len = new Reader(payload, p + 4).integer(4);
                reqs.add(new int[] { payload[p] & 0xff, p + 8, len });
                p += 8 + len;
            }
            begin();
            byte[] reply;
            Reader r = new Reader(payload, reqs.get(0)[1]);
            switch (reqs.get(0)[0]) {
            case 1: reply = login(r); break;
            case 20: reply = openImmediate(r); break;
            case 8:
                fetch(r.cstring());
                return true;
            case 9: reply = closeCursor(r.cstring()); break;
            case 3: reply = prepare(r); break;
            case 6: reply = declareAndOpen(r, new Reader(payload, reqs.get(1)[1])); break;
            case 5: reply = execute(r); break;
            default:
                reply = result(0, 0, 0, reqs.get(0)[0],
                        List.of(entry('E', "HY000", -1, "Unsupported request " + reqs.get(0)[0])));
            }
            boolean wasCancelled = end();
            send(0x20, reply);
            // a cancelled open is followed by the answer to the cancel, which the driver reads next
            if (wasCancelled && reqs.get(0)[0] == 6)
                send(0x20, result(0, 0, 0, 7, null));
            return true;
        }

        byte[] login(Reader r) {
            r.skip(2);                       // protocol version, isolation level
            String database = r.cstring();
            r.cstring();                     // client tool
            String name = r.unicode();
            r.skip(1);
            String password = r.cstring();
            if (!password.equals(users.get(name)))
                return result(0, 0, 0, 1, List.of(entry('E', "28000", -1, "Login failed for user " + name + ".")));
            try {
                db = openDatabase(database);
                user = name;
                return result(0, 0, 0, 1, null);
            } catch (SQLException e) {
                return result(0, 0, 0, 1, errors(e));
            }
        }

        byte[] openImmediate(Reader r) {
            String sql = r.unicode();
            r.skip(1);
            r.cstring();                     // the " " the driver sends
            String cursor = r.cstring();
            dropCursor(cursor);
            Statement st = null;
            try {
                boolean query;
                if (sql.regionMatches(true, 0, "expand ", 0, 7)) {
                    java.sql.PreparedStatement ps = db.prepareStatement("SELECT CAST(? AS VARCHAR) AS EXPANSION");
                    ps.setString(1, sql.substring(7));
                    st = ps;
                    running(st);
                    query = ps.execute();
                } else {
                    st = db.createStatement();
                    running(st);
                    query = st.execute(sql);
                }
                List<byte[]> warns = warnings(st.getWarnings());
                if (!query) {
                    int count = st.getUpdateCount();
                    st.close();
                    RBWCatalog.recordCreators(db, user);
                    return result(0, 0, Math.max(count, 0), 20, warns);
                }
                ResultSet rs = st.getResultSet();
                List<Column> cols = columns(rs.getMetaData());
                cursors.put(cursor, new Cursor(st, rs, cols));
                return concat(result(0, 0x80, 0, 20, warns), descriptors(cols, false),
                        result(0, 0x88, 0, 20, null), descriptors(cols, true));
            } catch (SQLException e) {
                if (st != null) try { st.close(); } catch (SQLException x) { }
                return result(0, 0, 0, 20, errors(e));
            }
        }

        /** One reply of up to FETCH_ROWS rows; return code 100 and flags 0x28 once the rows are over. */
        void fetch(String name) throws IOException {
            Cursor c = cursors.get(name);
            ByteArrayOutputStream rows = new ByteArrayOutputStream();
            boolean over = true;
            boolean cancelled = false;
            try {
                if (c == null) throw new SQLException("Cursor " + name + " is not open.", "24000");
                running(c.statement);
                for (int n = 0; c.onRow && n < FETCH_ROWS; n++) {
                    ByteArrayOutputStream row = new ByteArrayOutputStream();
                    for (int i = 0; i < c.cols.size(); i++) c.cols.get(i).value(row, c.rs, i + 1);
                    byte[] b = concat(result(0, 0x40, 0, 8, null), row.toByteArray());
                    rows.write(b, 0, b.length);
                    c.onRow = c.rs.next();
                }
                over = !c.onRow;
                if (end()) throw new SQLException("Statement was cancelled.", "HY008");
                if (over) {
                    byte[] eod = result(100, 0, 0, 8, null);
                    rows.write(eod, 0, eod.length);
                }
            } catch (SQLException e) {
                end();
                rows.reset();
                byte[] err = result(0, 0, 0, 8, errors(e));
                rows.write(err, 0, err.length);
            }
            send(over ? 0x28 : 0x20, rows.toByteArray());
        }

        byte[] closeCursor(String name) {
            dropCursor(name);
            return result(0, 0, 0, 9, null);
        }

        void dropCursor(String name) {
            Cursor old = cursors.remove(name);
            if (old != null) old.close();
        }

        byte[] prepare(Reader r) {
            String sql = r.unicode();
            r.skip(1);
            String name = r.cstring();
            try (java.sql.PreparedStatement ps = db.prepareStatement(sql)) {
                ResultSetMetaData md = ps.getMetaData();
                List<Column> cols = md == null ? null : columns(md);
                prepared.put(name, new Prepared(sql, cols));
                if (cols == null) return result(0, 0, 0, 3, null);
                return concat(result(0, 0x80, 0, 3, null), descriptors(cols, false));
            } catch (SQLException e) {
                return result(0, 0, 0, 3, errors(e));
            }
        }

        /** DECLCUR names the statement and cursor, OPENCUR carries the parameter row. */
        byte[] declareAndOpen(Reader declare, Reader open) {
            Prepared p = prepared.get(declare.cstring());
            String cursor = declare.cstring();
            open.cstring();
            dropCursor(cursor);
            List<Column> cols = p == null || p.cols == null ? List.of() : p.cols;
            byte[] second = concat(result(0, 0x88, 0, 6, null), descriptors(cols, true));
            Statement st = null;
            try {
                if (p == null) throw new SQLException("Statement is not prepared.", "26000");
                String sql = substitute(p.sql, open.parameters());
                st = db.createStatement();
                running(st);
                ResultSet rs = st.executeQuery(sql);
                List<byte[]> warns = warnings(st.getWarnings());
                cursors.put(cursor, new Cursor(st, rs, cols));
                return concat(second, result(0, 0x04, 0, 7, warns));
            } catch (SQLException e) {
                if (st != null) try { st.close(); } catch (SQLException x) { }
                return concat(second, result(0, 0x04, 0, 7, errors(e)));
            }
        }

        byte[] execute(Reader r) {
            Prepared p = prepared.get(r.cstring());
            Statement st = null;
            try {
                if (p == null) throw new SQLException("Statement is not prepared.", "26000");
                String sql = substitute(p.sql, r.parameters());
                st = db.createStatement();
                running(st);
                int count = st.executeUpdate(sql);
                RBWCatalog.recordCreators(db, user);
                return result(0, 0, Math.max(count, 0), 5, warnings(st.getWarnings()));
            } catch (SQLException e) {
                return result(0, 0, 0, 5, errors(e));
            } finally {
                if (st != null) try { st.close(); } catch (SQLException x) { }
            }
        }
    }

    /** Puts each value, SQL literal text the driver already quoted (null for NULL), in place of the '?' markers in order. */
    static String substitute(String sql, List<String> values) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        char quote = 0;
        for (int i = 0; i < sql.length(); i++) {
            char ch = sql.charAt(i);
            if (quote != 0) {
                if (ch == quote) quote = 0;
            } else if (ch == '\'' || ch == '"') {
                quote = ch;
            } else if (ch == '?' && next < values.size()) {
                String v = values.get(next++);
                out.append(v == null ? "NULL" : v);
                continue;
            }
            out.append(ch);
        }
        return out.toString();
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    /** Reads the fields of a request's data. */
    static final class Reader {
        final byte[] b;
        int p;

        Reader(byte[] b, int p) {
            this.b = b;
            this.p = p;
        }

        void skip(int n) {
            p += n;
        }

        int integer(int bytes) {
            int v = 0;
            for (int i = 0; i < bytes; i++) v = (v << 8) | (b[p++] & 0xff);
            return v;
        }

        /** Bytes up to a NUL, in the driver's default charset. */
        String cstring() {
            int start = p;
            while (b[p] != 0) p++;
            return new String(b, start, p++ - start);
        }

        /** A 4-byte byte count, then UTF-16 text. */
        String unicode() {
            int len = integer(4);
            String s = new String(b, p, len, StandardCharsets.UTF_16BE);
            p += len;
            return s;
        }

        /** SfexHdesc, one SfexCdesc per parameter, a 2-byte count, then each value behind a 2-byte length. */
        List<String> parameters() {
            skip(4);
            int n = integer(2);
            skip(10 * n + 2);
            List<String> values = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                int len = integer(2);
                values.add(len == 0 ? null : new String(b, p, len, StandardCharsets.UTF_16BE));
                p += len;
            }
            return values;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = 7000;
        Map<String, String> users = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--user")) {
                String[] up = args[i + 1].split(":", 2);
                users.put(up[0], up[1]);
            }
        }
        RBWServer s = new RBWServer(users).start(port);
        System.out.println("RBW stand-in server on 127.0.0.1:" + s.getPort() + ", cancel port " + (s.getPort() + 1));
        Thread.currentThread().join();
    }
}
