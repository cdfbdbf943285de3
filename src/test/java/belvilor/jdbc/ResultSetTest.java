/*
 * Writes one row that holds every column type and reads it back through typed getters, getObject,
 * getString, streams and the metadata. It then checks the error codes for an unknown column, an
 * index past the last column, a closed set and a DECIMAL too large for a long. The second test
 * reads a result that spans several fetches, closes another result early and expects the
 * connection to keep working. Both connect through StandIn and compare error codes with
 * StandIn.code.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Job 4: getters, conversions, metadata and results longer than one fetch. */
class ResultSetTest {

    @Test
    void everyTypeReadsBack() throws Exception {
        try (Connection con = StandIn.connect("rs")) {
            Statement st = con.createStatement();
            // Fourteen columns, the last left NULL by the insert; the metadata below expects FLOAT
            // to surface as DOUBLE and both DECIMAL and NUMERIC as DECIMAL.
            st.executeUpdate("create table v (c char(5), vc varchar(30), ti tinyint, si smallint, i integer,"
                    + " d4 decimal(7,2), d18 numeric(18,3), r real, db double, f float, dt date, tm time,"
                    + " ts timestamp, n integer)");
            // The varchar holds non-ASCII letters and the timestamp six fractional digits, so both
            // the text and the microseconds must survive the round trip.
            st.executeUpdate("insert into v values ('ab', 'héllo wörld', -7, 300, 123456, 12345.67,"
                    + " 123456789012345.678, 1.5, 2.25, -3.5, date '2024-02-29', time '13:45:59',"
                    + " timestamp '2024-02-29 13:45:59.123456', null)");
            ResultSet rs = st.executeQuery("select * from v");
            ResultSetMetaData md = rs.getMetaData();
            assertEquals(14, md.getColumnCount());
            int[] types = { Types.CHAR, Types.VARCHAR, Types.TINYINT, Types.SMALLINT, Types.INTEGER,
                    Types.DECIMAL, Types.DECIMAL, Types.REAL, Types.DOUBLE, Types.DOUBLE, Types.DATE,
                    Types.TIME, Types.TIMESTAMP, Types.INTEGER };
            // The assertion message is the column name, so a failing type check names the column
            // rather than its index.
            for (int i = 0; i < types.length; i++)
                assertEquals(types[i], md.getColumnType(i + 1), md.getColumnName(i + 1));
            // Names come back in upper case, while findColumn("i") below expects lookups by name
            // to ignore case.
            assertEquals("VC", md.getColumnName(2));
            // CHAR precision is its declared length; DECIMAL(7,2) reports precision 7 and scale 2,
            // NUMERIC(18,3) keeps scale 3.
            assertEquals(5, md.getPrecision(1));
            assertEquals(7, md.getPrecision(6));
            assertEquals(2, md.getScale(6));
            assertEquals(3, md.getScale(7));

            assertTrue(rs.next());
            // CHAR(5) is padded with blanks to its length, so 'ab' reads as 'ab' plus three spaces
            // through both getString and getObject.
            assertEquals("ab   ", rs.getString(1));
            assertEquals("ab   ", rs.getObject(1));
            assertEquals("héllo wörld", rs.getString("VC"));
            assertEquals(-7, rs.getByte(3));
            assertEquals(300, rs.getShort(4));
            assertEquals(123456, rs.getInt(5));
            // getObject must give an Integer; a Long of the same value would fail assertEquals.
            assertEquals(Integer.valueOf(123456), rs.getObject(5));
            assertEquals(new BigDecimal("12345.67"), rs.getBigDecimal(6));
            // Eighteen significant digits are more than a double holds exactly, so this value only
            // matches if it is carried as a decimal.
            assertEquals(new BigDecimal("123456789012345.678"), rs.getBigDecimal(7));
            assertEquals(1.5f, rs.getFloat(8));
            assertEquals(2.25, rs.getDouble(9));
            assertEquals(-3.5, rs.getDouble(10));
            assertEquals("2.25", rs.getString(9));
            assertEquals(Date.valueOf("2024-02-29"), rs.getDate(11));
            assertEquals(Time.valueOf("13:45:59"), rs.getTime(12));
            assertEquals(Timestamp.valueOf("2024-02-29 13:45:59.123456"), rs.getTimestamp(13));
            // The NULL integer reads as 0, so only wasNull tells it from a real zero.
            assertEquals(0, rs.getInt(14));
            assertTrue(rs.wasNull());
            assertNull(rs.getObject(14));
            // A later read of a non-null column must clear the wasNull flag again.
            assertEquals(123456L, rs.getLong(5));
            assertFalse(rs.wasNull());
            assertEquals(5, rs.findColumn("i"));
            // 11000 is expected for an unknown column name and 11100 for index 15, one past the
            // fourteen columns.
            assertEquals(11000, StandIn.code(() -> rs.findColumn("nope")));
            assertEquals(11100, StandIn.code(() -> rs.getString(15)));
            InputStream ascii = rs.getAsciiStream(2);
            assertEquals('h', ascii.read());
            // Only one row was inserted, so the second next ends the set.
            assertFalse(rs.next());
            rs.close();
            // After close, next raises 11001 instead of returning false.
            assertEquals(11001, StandIn.code(() -> rs.next()));

            // a NULL column has no stream, and a DECIMAL past the long range is refused
            ResultSet more = st.executeQuery("select vc, cast(null as varchar(3)), cast(9223372036854775808 as decimal(19,0)) from v");
            assertTrue(more.next());
            assertNotNull(more.getAsciiStream(1));
            assertNull(more.getAsciiStream(2));
            // 9223372036854775808 is Long.MAX_VALUE + 1, so getLong must refuse it with 11005
            // rather than wrap to a negative number.
            assertEquals(11005, StandIn.code(() -> more.getLong(3)));
            more.close();
        }
    }

    /**
     * The timeout runs the body on its own thread, so a driver stuck waiting on a fetch fails the
     * test after 30 seconds instead of hanging the run.
     */
    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void resultLongerThanOneFetch() throws Exception {
        try (Connection con = StandIn.connect("rs2")) {
            ResultSet rs = con.createStatement().executeQuery("select x, 'row' || x from system_range(1, 237)");
            int n = 0;
            while (rs.next()) {
                n++;
                // Each row's text is 'row' plus its number, so a row lost, repeated or read from
                // the wrong fetch fails at once.
                assertEquals(n, rs.getInt(1));
                assertEquals("row" + n, rs.getString(2));
            }
            // The total catches a row dropped or doubled at a fetch boundary.
            assertEquals(237, n);
            rs.close();
            // closed before its end, while the next fetch is already on its way
            ResultSet early = con.createStatement().executeQuery("select x from system_range(1, 237)");
            assertTrue(early.next());
            early.close();
            // A new query on the same connection must succeed and read 7, so the early close
            // cannot leave its pending reply to be read as this result.
            ResultSet after = con.createStatement().executeQuery("select 7");
            assertTrue(after.next());
            assertEquals(7, after.getInt(1));
        }
    }
}
