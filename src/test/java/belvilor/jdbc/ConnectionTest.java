/*
 * Tests the connection life cycle against the test server reached through StandIn. It covers
 * opening and closing, the caller's password winning over the URL's, and the codes reported when a
 * server cannot be reached or stops mid-session. It also checks that concurrent connects keep
 * their own URLs and that a refused login is reported. Each assertion on StandIn.code compares the
 * error code the test expects from the call it wraps.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** Job 2: handshake, login and logout against the stand-in server. */
class ConnectionTest {

    @Test
    void connectsAndCloses() throws Exception {
        Connection con = StandIn.connect("conn");
        assertFalse(con.isClosed());
        // The catalog is the database part of the URL, here "conn".
        assertEquals("conn", con.getCatalog());
        con.close();
        assertTrue(con.isClosed());
        // Once closed, creating a statement is expected to fail with 11312.
        assertEquals(11312, StandIn.code(() -> con.createStatement()));
    }

    @Test
    void callerPasswordOverridesTheUrlAndLostServersAreReported() throws Exception {
        java.util.Properties p = new java.util.Properties();
        p.put("password", "manager");
        String url = "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system&PWD=wrong";
        // The URL carries a wrong PWD, so this connect succeeds only if the caller's "password"
        // property takes precedence.
        DriverManager.getConnection(url, p).close();

        int free;
        // Binding port 0 and closing the socket yields a port that was just free, so nothing is
        // expected to listen there and connecting is expected to give 11301.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            free = s.getLocalPort();
        }
        assertEquals(11301, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + free + "/conn/?UID=system&PWD=manager")));

        // A private RBWServer with the single user system/manager is started so that it can be
        // stopped without affecting the server the other tests share.
        rbwstub.RBWServer gone = new rbwstub.RBWServer(java.util.Map.of("system", "manager")).start(0);
        Connection con = DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + gone.getPort() + "/conn/?UID=system&PWD=manager");
        con.createStatement().executeUpdate("create table g (x integer)");
        java.sql.PreparedStatement q = con.prepareStatement("select x from g where x = ?");
        java.sql.PreparedStatement u = con.prepareStatement("insert into g values (?)");
        q.setInt(1, 1);
        u.setInt(1, 1);
        // After the stop, both prepared statements and a new statement are each expected to report
        // 11302 or 11303.
        gone.stop();
        // every later try reports the lost server too: a failed send leaves no statement running (11205)
        for (int i = 0; i < 2; i++) {
            for (StandIn.ThrowingRunnable r : java.util.List.<StandIn.ThrowingRunnable>of(
                    () -> q.executeQuery(), () -> u.executeUpdate(), () -> con.createStatement().executeQuery("select 1"))) {
                int code = StandIn.code(r);
                assertTrue(code == 11302 || code == 11303, String.valueOf(code));
            }
        }
    }

    @Test
    void concurrentConnectsKeepTheirOwnUrls() throws Exception {
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(4);
        java.util.List<java.util.concurrent.Future<String>> got = new java.util.ArrayList<>();
        // 80 tasks on four threads cycle through databases par0 to par3 (i = 5 gives par1). Each
        // task returns "db=catalog", so a URL crossed between threads shows up as a mismatch.
        for (int i = 0; i < 80; i++) {
            String db = "par" + (i % 4);
            got.add(pool.submit(() -> {
                try (Connection c = StandIn.connect(db)) {
                    return db + "=" + c.getCatalog();
                }
            }));
        }
        for (java.util.concurrent.Future<String> f : got) {
            String[] dbAndCatalog = f.get().split("=");
            assertEquals(dbAndCatalog[0], dbAndCatalog[1]);
        }
        pool.shutdown();
    }

    @Test
    void refusedLoginAndMissingPassword() throws Exception {
        String url = "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system&PWD=wrong";
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
        // A wrong password is expected to raise SQLSTATE 28000.
        assertEquals("28000", e.getSQLState());
        // UID without PWD, and no properties, is expected to give 11309, the same code
        // RBWDriverTest expects for this URL shape.
        assertEquals(11309, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system")));
    }
}
