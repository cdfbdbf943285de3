/*
 * Shares one RBWServer among all tests in the package. port starts it on first use, url and
 * connect build a driver URL and connection on that port, and code runs a call that must fail and
 * returns its SQLException error code.
 */
package belvilor.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;

import rbwstub.RBWServer;

/** The stand-in server of stubs/, started once on a free loopback port for the tests. */
final class StandIn {
    private static RBWServer server;

    /**
     * synchronized so that concurrent first callers start only one server.
     */
    static synchronized int port() throws Exception {
        if (server == null)
            server = new RBWServer(Map.of("system", "manager")).start(0);
        return server.getPort();
    }

    static String url(String db) throws Exception {
        // The database name is a path segment and the credentials match the single account the
        // server is given.
        return "jdbc:rbw:protocol:127.0.0.1:" + port() + "/" + db + "/?UID=system&PWD=manager";
    }

    static Connection connect(String db) throws Exception {
        return DriverManager.getConnection(url(db));
    }

    /**
     * Any other exception, or no exception at all, fails the test with an AssertionError.
     */
    static int code(ThrowingRunnable r) {
        try {
            r.run();
        } catch (SQLException e) {
            return e.getErrorCode();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no SQLException");
    }

    interface ThrowingRunnable {
        void run() throws Exception;
    }
}
