/*
 * Checks the DatabaseMetaData catalog methods on a schema built once for the class. The schema has
 * two tables joined by a foreign key with on delete cascade, and an index on emp. Both tests share
 * the static connection and its metadata. The column helper drains one column of a result set into
 * a list and closes the result set. Names are compared in upper case, and one lookup passes "emp"
 * in lower case and still matches.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Job 9: the catalog queries over the server's RBW_ system tables. */
class DatabaseMetaDataTest {
    static Connection con;
    static DatabaseMetaData md;

    @BeforeAll
    static void tables() throws Exception {
        con = StandIn.connect("meta");
        Statement st = con.createStatement();
        // The assertions below rely on these definitions: id is the primary key, name is not null,
        // budget is nullable decimal(9,2).
        st.executeUpdate("create table dept (id integer primary key, name varchar(30) not null, budget decimal(9,2))");
        st.executeUpdate("create table emp (eid integer primary key, dept_id integer references dept(id) on delete cascade,"
                + " hired timestamp, code char(4))");
        st.executeUpdate("create index emp_hired on emp(hired)");
        md = con.getMetaData();
    }

    /**
     * Values are read by column label until next returns false. An empty result gives an empty
     * list.
     */
    static List<String> column(ResultSet rs, String name) throws Exception {
        List<String> values = new ArrayList<>();
        while (rs.next())
            values.add(rs.getString(name));
        rs.close();
        return values;
    }

    @Test
    void tablesColumnsAndKeys() throws Exception {
        // The pattern "DE%" with type TABLE matches only DEPT. The same pattern with type VIEW
        // gives nothing, because no view was created.
        assertEquals(List.of("DEPT"), column(md.getTables(null, null, "DE%", new String[] { "TABLE" }), "TABLE_NAME"));
        assertEquals(List.of(), column(md.getTables(null, null, "DE%", new String[] { "VIEW" }), "TABLE_NAME"));
        assertTrue(column(md.getTableTypes(), "TABLE_TYPE").containsAll(List.of("SYSTEM TABLE", "TABLE")));

        // A null column pattern returns all three DEPT columns in ordinal order. The primary key
        // column id is reported as columnNoNulls, like the explicitly not null name.
        ResultSet rs = md.getColumns(null, null, "DEPT", null);
        assertTrue(rs.next());
        assertEquals("ID", rs.getString("COLUMN_NAME"));
        assertEquals(Types.INTEGER, rs.getInt("DATA_TYPE"));
        assertEquals(DatabaseMetaData.columnNoNulls, rs.getInt("NULLABLE"));
        assertTrue(rs.next());
        assertEquals("NAME", rs.getString("COLUMN_NAME"));
        assertEquals(Types.VARCHAR, rs.getInt("DATA_TYPE"));
        assertEquals(30, rs.getInt("COLUMN_SIZE"));
        assertEquals(DatabaseMetaData.columnNoNulls, rs.getInt("NULLABLE"));
        assertTrue(rs.next());
        // decimal(9,2) is reported as COLUMN_SIZE 9 and DECIMAL_DIGITS 2.
        assertEquals(Types.DECIMAL, rs.getInt("DATA_TYPE"));
        assertEquals(9, rs.getInt("COLUMN_SIZE"));
        assertEquals(2, rs.getInt("DECIMAL_DIGITS"));
        assertEquals(DatabaseMetaData.columnNullable, rs.getInt("NULLABLE"));
        assertEquals(3, rs.getInt("ORDINAL_POSITION"));
        assertFalse(rs.next());
        rs.close();

        // The table is given as lower-case "emp" and is still expected to yield EID with KEY_SEQ
        // 1.
        rs = md.getPrimaryKeys(null, null, "emp");
        assertTrue(rs.next());
        assertEquals("EID", rs.getString("COLUMN_NAME"));
        assertEquals(1, rs.getInt("KEY_SEQ"));
        assertFalse(rs.next());
        rs.close();

        // There are three ways to reach the same foreign key: imported keys of EMP, exported keys
        // of DEPT, and the cross reference from DEPT to EMP. Each must give exactly one row, with
        // DELETE_RULE importedKeyCascade coming from "on delete cascade".
        for (int i = 0; i < 3; i++) {
            ResultSet fk = i == 0 ? md.getImportedKeys(null, null, "EMP") : i == 1 ? md.getExportedKeys(null, null, "DEPT")
                    : md.getCrossReference(null, null, "DEPT", null, null, "EMP");
            assertTrue(fk.next());
            assertEquals("DEPT", fk.getString("PKTABLE_NAME"));
            assertEquals("ID", fk.getString("PKCOLUMN_NAME"));
            assertEquals("EMP", fk.getString("FKTABLE_NAME"));
            assertEquals("DEPT_ID", fk.getString("FKCOLUMN_NAME"));
            assertEquals(DatabaseMetaData.importedKeyCascade, fk.getInt("DELETE_RULE"));
            assertFalse(fk.next());
            fk.close();
        }

        // With unique false the non-unique EMP_HIRED index is listed. With unique true it is
        // dropped.
        List<String> index = column(md.getIndexInfo(null, null, "EMP", false, false), "INDEX_NAME");
        assertTrue(index.contains("EMP_HIRED"), index.toString());
        index = column(md.getIndexInfo(null, null, "EMP", true, false), "INDEX_NAME");
        assertFalse(index.contains("EMP_HIRED"), index.toString());
        assertEquals(2, index.size(), index.toString());   // the statistics row and the primary key
        // The best row identifier is expected to be the primary key EID. No version columns are
        // expected.
        assertEquals(List.of("EID"), column(md.getBestRowIdentifier(null, null, "EMP", DatabaseMetaData.bestRowSession, true), "COLUMN_NAME"));
        assertEquals(List.of(), column(md.getVersionColumns(null, null, "EMP"), "COLUMN_NAME"));
    }

    @Test
    void privilegesTypesAndFixedAnswers() throws Exception {
        // One row for grantee SYSTEM carries all four privileges in a single space-separated
        // string.
        ResultSet rs = md.getTablePrivileges(null, null, "EMP");
        assertTrue(rs.next());
        assertEquals("SYSTEM", rs.getString("GRANTEE"));
        assertEquals("SELECT INSERT DELETE UPDATE", rs.getString("PRIVILEGE"));
        assertEquals("YES", rs.getString("IS_GRANTABLE"));
        rs.close();
        // Column privileges are expected sorted by column name, not by ordinal position.
        assertEquals(List.of("CODE", "DEPT_ID", "EID", "HIRED"), column(md.getColumnPrivileges(null, null, "EMP", "%"), "COLUMN_NAME"));

        List<String> types = column(md.getTypeInfo(), "TYPE_NAME");
        assertTrue(types.containsAll(List.of("CHAR", "VARCHAR", "INTEGER", "DECIMAL", "TIMESTAMP")), types.toString());

        assertTrue(md.allTablesAreSelectable());
        // Of the four null-ordering answers only nullsAreSortedLow is true.
        assertTrue(md.nullsAreSortedLow());
        assertFalse(md.nullsAreSortedHigh());
        assertFalse(md.nullsAreSortedAtStart());
        assertFalse(md.nullsAreSortedAtEnd());

        // A catalog argument and a null table are expected to give 11904 and 11900, the codes
        // ErrorHandlers.isNotNull and isNull report.
        assertEquals(11904, StandIn.code(() -> md.getPrimaryKeys("cat", null, "EMP")));
        assertEquals(11900, StandIn.code(() -> md.getPrimaryKeys(null, null, null)));
    }
}
