package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job 8: cancel from another thread, and the query time-out. */
class CancelTest {

    static final String LONG = "select count(*) from system_range(1, 6000) a, system_range(1, 6000) b where a.x + b.x > 7";

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void cancelEndsTheRunningStatement() throws Exception {
        try (Connection con = StandIn.connect("cancel")) {
            Statement st = con.createStatement();
            st.cancel();                        // nothing running: nothing sent, nothing raised
            assertNull(st.getWarnings());

            CompletableFuture<Integer> running = CompletableFuture.supplyAsync(
                    () -> StandIn.code(() -> st.executeQuery(LONG)));
            Thread.sleep(700);
            st.cancel();
            assertEquals(11212, running.get().intValue());
            SQLWarning w = st.getWarnings();
            assertEquals(11210, w.getErrorCode());

            // with a time-out set, the cancel still goes out while the statement waits
            st.setQueryTimeout(60);
            running = CompletableFuture.supplyAsync(() -> StandIn.code(() -> st.executeQuery(LONG)));
            Thread.sleep(700);
            st.cancel();
            assertEquals(11212, running.get().intValue());
            st.setQueryTimeout(0);

            PreparedStatement ps = con.prepareStatement(LONG);
            running = CompletableFuture.supplyAsync(() -> StandIn.code(() -> ps.executeQuery()));
            Thread.sleep(700);
            ps.cancel();
            assertEquals(11212, running.get().intValue());

            assertTrue(st.executeQuery("select 1").next());
        }
    }

    @Test
    void queryTimeout() throws Exception {
        Connection con = StandIn.connect("timeout");
        Statement st = con.createStatement();
        assertEquals(11217, StandIn.code(() -> st.setQueryTimeout(-1)));
        st.setQueryTimeout(1);
        assertEquals(1, st.getQueryTimeout());
        assertTrue(st.executeQuery("select 1").next());    // a result set the next run closes
        long start = System.nanoTime();
        assertEquals(11319, StandIn.code(() -> st.executeQuery(LONG)));
        assertTrue(System.nanoTime() - start < 3_000_000_000L);
        abandon(con);

        con = StandIn.connect("timeout");
        PreparedStatement ps = con.prepareStatement(LONG);
        ps.setQueryTimeout(1);
        assertEquals(11319, StandIn.code(() -> ps.executeQuery()));
        abandon(con);
    }

    /** The timed-out query's late reply is still to come: the connection stays claimed. */
    private static void abandon(Connection con) {
        assertEquals(11205, StandIn.code(() -> con.createStatement().executeQuery("select 1")));
        // its logout cancels the query still running on the server
        try {
            con.close();
        } catch (SQLException e) {
            // the late reply of the timed-out query may stand in the logout's place
        }
    }
}
