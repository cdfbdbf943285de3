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
        assertEquals("conn", con.getCatalog());
        con.close();
        assertTrue(con.isClosed());
        assertEquals(11312, StandIn.code(() -> con.createStatement()));
    }

    @Test
    void callerPasswordOverridesTheUrlAndLostServersAreReported() throws Exception {
        java.util.Properties p = new java.util.Properties();
        p.put("password", "manager");
        String url = "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system&PWD=wrong";
        DriverManager.getConnection(url, p).close();

        int free;
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            free = s.getLocalPort();
        }
        assertEquals(11301, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + free + "/conn/?UID=system&PWD=manager")));

        rbwstub.RBWServer gone = new rbwstub.RBWServer(java.util.Map.of("system", "manager")).start(0);
        Connection con = DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + gone.getPort() + "/conn/?UID=system&PWD=manager");
        gone.stop();
        int code = StandIn.code(() -> con.createStatement().executeQuery("select 1"));
        assertTrue(code == 11302 || code == 11303, String.valueOf(code));
    }

    @Test
    void refusedLoginAndMissingPassword() throws Exception {
        String url = "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system&PWD=wrong";
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
        assertEquals("28000", e.getSQLState());
        assertEquals(11309, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system")));
    }
}
