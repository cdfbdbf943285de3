/*
 * Runs prepared statements with parameters through insert and select, reusing each statement for
 * every row. It checks that values round-trip: a quote inside a string, a negative decimal, a
 * date, a timestamp and a null. It also checks the codes for missing and out-of-range parameters,
 * and a double set as DECIMAL with a scale.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.Test;

/** Job 5: prepared statements with parameters, run again with new values. */
class PreparedStatementTest {

    @Test
    void queryAndInsertWithParameters() throws Exception {
        try (Connection con = StandIn.connect("ps")) {
            con.createStatement().executeUpdate("create table p (id integer, name varchar(20),"
                    + " amount decimal(9,2), dt date, at timestamp, note varchar(10))");
            PreparedStatement ins = con.prepareStatement("insert into p values (?, ?, ?, ?, ?, ?)");
            // An insert has no result columns, so getMetaData is expected to be null. The select
            // below reports its four columns before it runs.
            assertNull(ins.getMetaData());
            Object[][] rows = {
                { 1, "O'Neil", new BigDecimal("10.50"), Date.valueOf("2024-01-02"), Timestamp.valueOf("2024-01-02 03:04:05"), null },
                { 2, "Smith", new BigDecimal("-2.25"), Date.valueOf("2023-12-31"), Timestamp.valueOf("2023-12-31 23:59:59"), "x" },
            };
            for (Object[] r : rows) {
                ins.setInt(1, (Integer) r[0]);
                ins.setString(2, (String) r[1]);
                ins.setBigDecimal(3, (BigDecimal) r[2]);
                ins.setDate(4, (Date) r[3]);
                ins.setTimestamp(5, (Timestamp) r[4]);
                // A null note goes through setNull with VARCHAR. A present note goes through
                // setObject with a String.
                if (r[5] == null) ins.setNull(6, Types.VARCHAR);
                else ins.setObject(6, r[5]);
                assertEquals(1, ins.executeUpdate());
            }

            // Name, date and amount together pick out exactly one row for each inserted row.
            PreparedStatement q = con.prepareStatement(
                    "select id, amount, at, note from p where name = ? and dt = ? and amount = ?");
            assertEquals(4, q.getMetaData().getColumnCount());
            assertEquals(Types.DECIMAL, q.getMetaData().getColumnType(2));
            for (Object[] r : rows) {
                q.setString(1, (String) r[1]);
                q.setDate(2, (Date) r[3]);
                q.setBigDecimal(3, (BigDecimal) r[2]);
                ResultSet rs = q.executeQuery();
                assertTrue(rs.next());
                assertEquals(r[0], rs.getInt(1));
                // BigDecimal.equals also compares scale, so 10.50 must come back with scale 2, not
                // as 10.5.
                assertEquals(r[2], rs.getBigDecimal(2));
                assertEquals(r[4], rs.getTimestamp(3));
                assertEquals(r[5], rs.getString(4));
                assertFalse(rs.next());
                rs.close();
            }

            q.clearParameters();
            q.setString(1, "Smith");
            // After clearParameters only the first of three parameters is set, which is expected
            // to give 11701. Index 4 is beyond the three markers, which is expected to give 11702.
            assertEquals(11701, StandIn.code(() -> q.executeQuery()));
            assertEquals(11702, StandIn.code(() -> q.setInt(4, 1)));

            // a double set as DECIMAL keeps its decimal digits at the scale asked for
            ins.setInt(1, 3);
            // Only parameters 1 and 3 change. The others keep the last loop row's values, so row 3
            // copies Smith's date, timestamp and note.
            ins.setObject(3, 7.89, Types.DECIMAL, 2);
            assertEquals(1, ins.executeUpdate());
            ResultSet d = con.createStatement().executeQuery("select amount from p where id = 3");
            assertTrue(d.next());
            // The double 7.89 at scale 2 must come back exactly as 7.89, with scale 2.
            assertEquals(new BigDecimal("7.89"), d.getBigDecimal(1));
            d.close();
        }
    }
}
