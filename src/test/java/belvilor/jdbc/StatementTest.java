/*
 * Checks what a Statement returns for each kind of SQL: update counts from DDL and DML, and a
 * result set or an update count from execute. It also checks the error codes for misuse and for a
 * closed statement. The second test covers a server syntax error, maxRows trimming, and a result
 * left open blocking other statements on the same connection until it is closed.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/** Job 3: running SQL with a Statement. */
class StatementTest {

    @Test
    void updatesQueriesAndExecute() throws Exception {
        try (Connection con = StandIn.connect("stmt")) {
            Statement st = con.createStatement();
            // DDL counts 0 rows, and a two-row insert reports a single count of 2.
            assertEquals(0, st.executeUpdate("create table t (id integer, name varchar(20))"));
            assertEquals(1, st.executeUpdate("insert into t values (1, 'a')"));
            assertEquals(2, st.executeUpdate("insert into t values (2, 'b'), (3, 'c')"));
            // Ids 2 and 3 match id > 1, so 2 rows change.
            assertEquals(2, st.executeUpdate("update t set name = 'x' where id > 1"));
            assertEquals(1, st.executeUpdate("delete from t where id = 1"));

            assertTrue(st.execute("select name from t order by id"));
            // After execute returns a result set, the update count is -1, as JDBC requires.
            assertEquals(-1, st.getUpdateCount());
            ResultSet rs = st.getResultSet();
            assertTrue(rs.next());
            assertEquals("x", rs.getString(1));
            rs.close();
            // Rows 2 and 3 remain after the delete, so the count is 2 and there is no result set.
            assertFalse(st.execute("update t set name = 'y'"));
            assertEquals(2, st.getUpdateCount());
            assertNull(st.getResultSet());
            // executeUpdate on a query is refused with 11200; after close, any execution gives
            // 11208.
            assertEquals(11200, StandIn.code(() -> st.executeUpdate("select * from t")));
            st.close();
            assertEquals(11208, StandIn.code(() -> st.executeQuery("select * from t")));
        }
    }

    @Test
    void serverErrorsMaxRowsAndPendingResults() throws Exception {
        try (Connection con = StandIn.connect("stmt2")) {
            Statement st = con.createStatement();
            SQLException e = assertThrows(SQLException.class, () -> st.executeQuery("selec 1"));
            // Only the SQLState class 42, syntax error or access rule violation, is fixed here,
            // along with the message prefix.
            assertTrue(e.getSQLState().startsWith("42"), e.getSQLState());
            assertNotEquals(0, e.getErrorCode());
            assertTrue(e.getMessage().startsWith("Syntax error"), e.getMessage());

            // The five-row range stops after two rows; a negative limit is refused with 11215.
            st.setMaxRows(2);
            ResultSet rs = st.executeQuery("select x from system_range(1, 5)");
            assertTrue(rs.next());
            assertTrue(rs.next());
            assertFalse(rs.next());
            assertEquals(11215, StandIn.code(() -> st.setMaxRows(-1)));

            // A maxRows of 0 means no limit.
            st.setMaxRows(0);
            ResultSet open = st.executeQuery("select x from system_range(1, 5)");
            assertTrue(open.next());
            Statement other = con.createStatement();
            // While open is still unread, another statement on the same connection gets 11205;
            // closing open lets it run.
            assertEquals(11205, StandIn.code(() -> other.executeQuery("select 1")));
            open.close();
            assertTrue(other.executeQuery("select 1").next());
        }
    }
}
