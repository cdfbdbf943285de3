/*
 * Exercises the jdbcx classes against one RBWServer started for this class with two accounts.
 * configure points any RBWCoreDataSource at that server as system, and query runs select 41 + 1,
 * so every usable connection returns 42. The tests rebuild data sources from their References
 * through the factories. They check that a pooled connection's logical close fires
 * connectionClosed while its physical close ends the handle. They also follow the pool manager's
 * total, free and active counts up to its maximum.
 */
package belvilor.jdbcx;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.naming.InitialContext;
import javax.naming.Reference;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rbwstub.RBWServer;

/** Jobs 13-15: data source, pooled connections and the pool manager against the stand-in server. */
class DataSourceTest {
    /**
     * Set by server before any test runs; configure reads it.
     */
    static int port;

    @BeforeAll
    static void server() throws Exception {
        port = new RBWServer(Map.of("system", "manager", "scott", "tiger")).start(0).getPort();
    }

    /**
     * Generic so that callers keep the concrete type, RBWDataSource or
     * RBWConnectionPoolDataSource, without a cast.
     */
    static <T extends RBWCoreDataSource> T configure(T ds, String db) throws SQLException {
        ds.setHostName("127.0.0.1");
        ds.setPortNumber(port);
        ds.setDatabaseName(db);
        ds.setUser("system");
        ds.setPassword("manager");
        return ds;
    }

    /**
     * The result set is closed before returning, because StatementTest shows that an open result
     * blocks other statements on the connection.
     */
    static int query(Connection con) throws SQLException {
        ResultSet rs = con.createStatement().executeQuery("select 41 + 1");
        assertTrue(rs.next());
        int v = rs.getInt(1);
        rs.close();
        return v;
    }

    @Test
    void dataSourceConnectsAndIsRebuiltFromItsReference() throws Exception {
        RBWDataSource ds = configure(new RBWDataSource(), "ds");
        try (Connection con = ds.getConnection()) {
            assertEquals(42, query(con));
        }
        // Connects with scott's credentials instead of the configured system account.
        try (Connection con = ds.getConnection("scott", "tiger")) {
            assertEquals(42, query(con));
        }
        Reference ref = ds.getReference();
        // The factory is given only the Reference, with null name, context and environment, so the
        // Reference alone must carry the settings.
        RBWDataSource copy = (RBWDataSource) new RBWDataSourceFactory().getObjectInstance(ref, null, null, null);
        try (Connection con = copy.getConnection()) {
            assertEquals(42, query(con));
        }
        StringWriter log = new StringWriter();
        // Autoflush is on, so the log text can be checked right after the connection closes.
        copy.setLogWriter(new PrintWriter(log, true));
        try (Connection con = copy.getConnection()) {
            assertEquals(42, query(con));
        }
        assertTrue(log.toString().contains("RBWDataSource.getConnection"), log.toString());
        // with its log writer set, the data source still serializes
        new java.io.ObjectOutputStream(new java.io.ByteArrayOutputStream()).writeObject(copy);
    }

    @Test
    void pooledConnectionClosesLogicallyThenPhysically() throws Exception {
        RBWConnectionPoolDataSource cpds = configure(new RBWConnectionPoolDataSource(), "pc");
        RBWConnectionPoolDataSource rebuilt = (RBWConnectionPoolDataSource)
                new RBWConnectionPoolDataSourceFactory().getObjectInstance(cpds.getReference(), null, null, null);
        // The rebuilt copy supplies the pooled connection; cpds itself is used again at the end
        // with scott's credentials.
        PooledConnection pc = rebuilt.getPooledConnection();
        List<String> events = new ArrayList<>();
        pc.addConnectionEventListener(new ConnectionEventListener() {
            public void connectionClosed(ConnectionEvent e) {
                // The event source must be the PooledConnection, not the logical Connection handed
                // out.
                assertSame(pc, e.getSource());
                events.add("closed");
            }
            public void connectionErrorOccurred(ConnectionEvent e) {
                events.add("error");
            }
        });
        Connection logical = pc.getConnection();
        assertEquals(42, query(logical));
        // Closing the logical handle fires connectionClosed once and leaves pc usable, as the next
        // getConnection shows.
        logical.close();
        assertEquals(List.of("closed"), events);
        Connection again = pc.getConnection();
        assertEquals(42, query(again));
        // pc.close ends the physical connection, so the handle taken before it fails on its next
        // query.
        pc.close();
        assertThrows(SQLException.class, () -> query(again));
        assertNotNull(cpds.getPooledConnection("scott", "tiger").getConnection());
    }

    @Test
    void poolManagerHandsOutPooledConnections() throws Exception {
        RBWConnectionPoolDataSource cpds = configure(new RBWConnectionPoolDataSource(), "pool");
        // One initial and at most two connections, so a third request while two are active must
        // fail.
        cpds.setConnPoolManagerInitNoOfConnections(1);
        cpds.setConnPoolManagerMaxNoOfConnections(2);
        new InitialContext().rebind("rbwPool", cpds);

        RBWDataSource ds = new RBWDataSource();
        ds.setDataSourceName("rbwPool");
        RBWDataSource pooled = (RBWDataSource) new RBWDataSourceFactory().getObjectInstance(ds.getReference(), null, null, null);
        // The field is read directly, which works because the test shares its package.
        RBWConnectionPoolManager pool = pooled.connPoolManager;
        assertNotNull(pool);

        Connection c1 = pooled.getConnection();
        assertEquals(42, query(c1));
        // The first request takes the single initial connection: one in total, none free, one
        // active.
        assertEquals(1, pool.getNumberOfCons());
        assertEquals(0, pool.getFreeListSize());
        assertEquals(1, pool.getActiveListSize());

        Connection c2 = pooled.getConnection();
        assertEquals(2, pool.getNumberOfCons());
        // Two connections are active and the maximum is two, so a third request gets 11971.
        assertEquals(11971, assertThrows(SQLException.class, () -> pooled.getConnection()).getErrorCode());

        // c1 goes back to the free list; c3 then reuses it, as the total stays at 2 with none
        // free.
        c1.close();
        assertEquals(1, pool.getFreeListSize());
        assertEquals(1, pool.getActiveListSize());
        Connection c3 = pooled.getConnection();
        assertEquals(42, query(c3));
        assertEquals(2, pool.getNumberOfCons());
        assertEquals(0, pool.getFreeListSize());
        c2.close();
        c3.close();
        // Both connections are now idle, and the pool is at its maximum of two.
        assertEquals(2, pool.getFreeListSize());
        // a free connection is system's: another user, or a wrong password, does not get it
        assertEquals(11971, assertThrows(SQLException.class, () -> pooled.getConnection("system", "wrong")).getErrorCode());
    }
}
