/*
 * Checks the tracing connection and the localized messages. trace opens a connection with
 * TRACEFILE and TRACE in the URL and runs a fixed set of calls: NULL reads with a Calendar, two
 * updates that fail with 11901, a typed setNull and a bad statement. It then returns the file's
 * text for the test to search. The locale test picks the message table with CLIENT_LOCALE and
 * expects an invalid locale to refuse the connection.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Calendar;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 11 and 12: tracing and localized messages on a real connection. */
class TraceAndLocaleTest {

    private static String trace(Path file, String level) throws Exception {
        // With the trace options in the URL, the driver must return an RBWTraceConnection.
        try (Connection con = DriverManager.getConnection(
                StandIn.url("trace") + "&TRACEFILE=" + file + "&TRACE=" + level)) {
            assertTrue(con instanceof RBWTraceConnection);
            Statement st = con.createStatement();
            ResultSet rs = st.executeQuery("select 7, cast(null as decimal(5,2)) d,"
                    + " cast(null as date) dt, cast(null as time) tm, cast(null as timestamp) ts");
            assertTrue(rs.next());
            // NULL values and null arguments are traced, not dereferenced
            Calendar cal = Calendar.getInstance();
            assertNull(rs.getBigDecimal(2));
            assertNull(rs.getDate(3, cal));
            assertNull(rs.getDate("DT", cal));
            assertNull(rs.getTime(4, cal));
            assertNull(rs.getTime("TM", cal));
            assertNull(rs.getTimestamp(5, cal));
            assertNull(rs.getTimestamp("TS", cal));
            assertEquals(11901, StandIn.code(() -> rs.updateBigDecimal(2, null)));
            assertEquals(11901, StandIn.code(() -> rs.updateBytes(2, null)));
            rs.close();
            // a typed NULL keeps its type name, as without tracing
            assertEquals(11902, StandIn.code(() -> con.prepareStatement("select 1 where 1 = ?").setNull(1, Types.REF, "T")));
            // The bad statement puts an error and its SQLState into the trace, which the ALL check
            // below looks for as 42001.
            assertThrows(SQLException.class, () -> st.executeUpdate("bogus"));
        }
        // The file is read only after try-with-resources has closed the connection.
        return Files.readString(file);
    }

    @Test
    void traceFileHoldsCallsErrorsAndPackets(@TempDir Path dir) throws Exception {
        // Level ALL holds ENTER and EXIT lines for API calls plus the sent and received packet
        // dumps; level API keeps the call lines without dumps.
        String all = trace(dir.resolve("all.txt"), "ALL");
        assertTrue(all.contains("ENTER Statement.executeQuery"));
        // EXIT is followed by two spaces in the trace text this test expects.
        assertTrue(all.contains("EXIT  Statement.executeQuery"));
        assertTrue(all.contains("ENTER ResultSet.next"));
        assertTrue(all.contains("SQLState = 42001"));
        assertTrue(all.contains("-----Dumping sent data"));
        assertTrue(all.contains("-----Dumping received data"));

        String api = trace(dir.resolve("api.txt"), "API");
        assertTrue(api.contains("ENTER Statement.executeQuery"));
        assertFalse(api.contains("Dumping"));

        // An unknown level such as LOUD refuses the connection with 11951.
        assertEquals(11951, StandIn.code(() -> DriverManager.getConnection(
                StandIn.url("trace") + "&TRACEFILE=" + dir.resolve("x.txt") + "&TRACE=LOUD")));
    }

    @Test
    void clientLocalePicksTheMessageTable() throws Exception {
        // ja_JP selects the Japanese table, so closed-statement error 11208 comes back with its
        // Japanese text.
        try (Connection con = DriverManager.getConnection(StandIn.url("loc") + "&CLIENT_LOCALE=ja_JP")) {
            Statement st = con.createStatement();
            st.close();
            SQLException e = assertThrows(SQLException.class, () -> st.executeQuery("select 1"));
            assertEquals(11208, e.getErrorCode());
            assertEquals("ステートメントは終了しています。", e.getMessage());
        }
        // A locale with only a language part is refused with 11311.
        assertEquals(11311, StandIn.code(() -> DriverManager.getConnection(StandIn.url("loc") + "&CLIENT_LOCALE=ja")));
    }
}
