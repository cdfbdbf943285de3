/*
 * Checks that JDBC escape clauses run on the server and are rewritten by nativeSQL, and that a
 * read-only connection refuses data changes while queries still run.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

/** Jobs 6 and 7: escape processing and read-only connections. */
class EscapeAndReadOnlyTest {

    @Test
    void escapesRunOnTheServer() throws Exception {
        try (Connection con = StandIn.connect("esc")) {
            Statement st = con.createStatement();
            // A single row carries a scalar function, date, timestamp and time literals, and a
            // second function. Each column is checked with the matching getter.
            ResultSet rs = st.executeQuery(
                    "select {fn ucase('ab')}, {d '2024-01-02'}, {ts '2024-01-02 10:11:12'}, {fn right('abc', 2)}, {t '10:11:12'}");
            assertTrue(rs.next());
            assertEquals("AB", rs.getString(1));
            assertEquals(Date.valueOf("2024-01-02"), rs.getDate(2));
            assertEquals(Timestamp.valueOf("2024-01-02 10:11:12"), rs.getTimestamp(3));
            assertEquals("bc", rs.getString(4));
            assertEquals(java.sql.Time.valueOf("10:11:12"), rs.getTime(5));
            // The time's string form only has to begin with 10:11:12, so trailing fractional
            // digits are accepted.
            assertTrue(rs.getString(5).startsWith("10:11:12"), rs.getString(5));
            rs.close();
            // {d '...'} becomes DATE '...', and the arithmetic around it passes through unchanged.
            assertEquals("select DATE '2024-01-02' from t where 2 = 3-1", con.nativeSQL("select {d '2024-01-02'} from t where 2 = 3-1"));
            // {oj ...} loses its braces and the keyword, which leaves two spaces after "from".
            assertEquals("select * from  a left outer join b on a.x = b.x",
                    con.nativeSQL("select * from {oj a left outer join b on a.x = b.x}"));
            // a comment closed right after a word ends there
            assertEquals("select 1 /* a*/, DATE '2024-01-02' from t", con.nativeSQL("select 1 /* a*/, {d '2024-01-02'} from t"));
            // An unknown escape keyword is expected to fail at execute with 11201. An unknown
            // function is expected to fail already in nativeSQL with 11206.
            assertEquals(11201, StandIn.code(() -> st.executeQuery("select {x 1}")));
            assertEquals(11206, StandIn.code(() -> con.nativeSQL("select {fn bogus(1)}")));
        }
    }

    @Test
    void readOnlyRefusesUpdates() throws Exception {
        try (Connection con = StandIn.connect("ro")) {
            Statement st = con.createStatement();
            st.executeUpdate("create table r (id integer)");
            con.setReadOnly(true);
            assertTrue(con.isReadOnly());
            // In read-only mode both the insert and even preparing a delete give 11216. The count
            // of 0 afterwards shows the insert never ran.
            assertEquals(11216, StandIn.code(() -> st.executeUpdate("insert into r values (1)")));
            assertEquals(11216, StandIn.code(() -> con.prepareStatement("delete from r")));
            ResultSet rs = st.executeQuery("select count(*) from r");
            assertTrue(rs.next());
            assertEquals(0, rs.getInt(1));
        }
    }
}
