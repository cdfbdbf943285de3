/*
 * Repeats connection work through an RBWProxy HTTP relay, started once and named to the driver by
 * the PROXY property. The work covers updates, prepared inserts and queries, a result of 120 rows,
 * a cancel from another thread, a query time-out and close. It also checks the code for a relay
 * whose database server cannot be reached.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rbwstub.RBWProxy;

/** Job 10: connecting through the HTTP proxy servlet. */
class ProxyTest {
    static String proxy;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the relay pick a free port. Its URL ends with a slash.
        proxy = "http://127.0.0.1:" + new RBWProxy().start(0).getPort() + "/";
    }

    static Connection connect(String db) throws Exception {
        Properties p = new Properties();
        p.put("PROXY", proxy);
        return DriverManager.getConnection(StandIn.url(db), p);
    }

    @Test
    void everyRequestIsRelayed() throws Exception {
        Connection con = connect("proxy");
        Statement st = con.createStatement();
        st.executeUpdate("create table pr (id integer, name varchar(10))");
        // A single statement inserts 119 rows, and the prepared insert adds the 120th. The ordered
        // read then expects names n1 to n120.
        assertEquals(119, st.executeUpdate("insert into pr select x, 'n' || x from system_range(1, 119)"));
        PreparedStatement ins = con.prepareStatement("insert into pr values (?, ?)");
        ins.setInt(1, 120);
        ins.setString(2, "n120");
        assertEquals(1, ins.executeUpdate());
        ResultSet rs = st.executeQuery("select id, name from pr order by id");
        int n = 0;
        while (rs.next())
            assertEquals("n" + ++n, rs.getString(2));
        assertEquals(120, n);
        rs.close();

        PreparedStatement q = con.prepareStatement("select name from pr where id = ?");
        q.setInt(1, 77);
        rs = q.executeQuery();
        assertTrue(rs.next());
        assertEquals("n77", rs.getString(1));
        rs.close();

        // The cancel is sent 700 ms after another thread starts the long query, and is expected to
        // give 11212, as in CancelTest.
        CompletableFuture<Integer> running = CompletableFuture.supplyAsync(
                () -> StandIn.code(() -> st.executeQuery(CancelTest.LONG)));
        Thread.sleep(700);
        st.cancel();
        assertEquals(11212, running.get().intValue());

        // A one-second time-out is expected to give 11319. Resetting it to 0 and running select 1
        // shows the statement still works through the relay.
        st.setQueryTimeout(1);
        assertEquals(11319, StandIn.code(() -> st.executeQuery(CancelTest.LONG)));
        st.setQueryTimeout(0);
        assertTrue(st.executeQuery("select 1").next());

        con.close();
        assertTrue(con.isClosed());
    }

    @Test
    void unreachableServerGives11805() throws Exception {
        int closedPort;
        // The port is bound and released, so the relay is up but no database answers there; 11805
        // is expected.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        Properties p = new Properties();
        p.put("PROXY", proxy);
        assertEquals(11805, StandIn.code(() -> DriverManager.getConnection(
                "jdbc:rbw:protocol:127.0.0.1:" + closedPort + "/db/?UID=system&PWD=manager", p)));
    }
}
