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
    void refusedLoginAndMissingPassword() throws Exception {
        String url = "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system&PWD=wrong";
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url));
        assertEquals("28000", e.getSQLState());
        assertEquals(11309, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + StandIn.port() + "/conn/?UID=system")));
    }
}
