package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 11 and 12: tracing and localized messages on a real connection. */
class TraceAndLocaleTest {

    private static String trace(Path file, String level) throws Exception {
        try (Connection con = DriverManager.getConnection(
                StandIn.url("trace") + "&TRACEFILE=" + file + "&TRACE=" + level)) {
            assertTrue(con instanceof RBWTraceConnection);
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select 7");
            assertTrue(rs.next());
            rs.close();
            assertThrows(SQLException.class, () -> st.executeUpdate("bogus"));
        }
        return Files.readString(file);
    }

    @Test
    void traceFileHoldsCallsErrorsAndPackets(@TempDir Path dir) throws Exception {
        String all = trace(dir.resolve("all.txt"), "ALL");
        assertTrue(all.contains("ENTER Statement.executeQuery"));
        assertTrue(all.contains("EXIT  Statement.executeQuery"));
        assertTrue(all.contains("ENTER ResultSet.next"));
        assertTrue(all.contains("SQLState = 42001"));
        assertTrue(all.contains("-----Dumping sent data"));
        assertTrue(all.contains("-----Dumping received data"));

        String api = trace(dir.resolve("api.txt"), "API");
        assertTrue(api.contains("ENTER Statement.executeQuery"));
        assertFalse(api.contains("Dumping"));

        assertEquals(11951, StandIn.code(() -> DriverManager.getConnection(
                StandIn.url("trace") + "&TRACEFILE=" + dir.resolve("x.txt") + "&TRACE=LOUD")));
    }

    @Test
    void clientLocalePicksTheMessageTable() throws Exception {
        try (Connection con = DriverManager.getConnection(StandIn.url("loc") + "&CLIENT_LOCALE=ja_JP")) {
            Statement st = con.createStatement();
            st.close();
            SQLException e = assertThrows(SQLException.class, () -> st.executeQuery("select 1"));
            assertEquals(11208, e.getErrorCode());
            assertEquals("ステートメントは終了しています。", e.getMessage());
        }
        assertEquals(11311, StandIn.code(() -> DriverManager.getConnection(StandIn.url("loc") + "&CLIENT_LOCALE=ja")));
    }
}
