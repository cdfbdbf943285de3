/*
 * Part of the STAND-IN database server (see RBWServer): the server's RBW_ system tables, which the
 * driver's DatabaseMetaData queries read, built in each H2 database the stand-in serves. They live
 * in schema RBW, on every session's search path, as views over H2's INFORMATION_SCHEMA (so a table
 * a caller creates appears at once), plus the few tables the stand-in keeps current: who created
 * each table, the users it accepts, and the types it serves. INT and STRING, which H2 lacks, are
 * supplied as Java functions.
 */
package rbwstub;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

public final class RBWCatalog {
    private RBWCatalog() {
    }

    /** Server type name and the type code RBW_TYPEINFO holds, by the H2 type whose attributes it has. */
    private static final String[][] TYPES = {
        { "CHARACTER", "CHARACTER", "1" }, { "VARCHAR", "CHARACTER VARYING", "12" },
        { "INTEGER", "INTEGER", "4" }, { "SMALLINT", "SMALLINT", "5" }, { "TINYINT", "TINYINT", "-6" },
        { "DECIMAL", "NUMERIC", "3" }, { "NUMERIC", "NUMERIC", "2" }, { "REAL", "REAL", "7" },
        { "DOUBLE", "DOUBLE PRECISION", "8" }, { "FLOAT", "DOUBLE PRECISION", "6" },
        { "DATE", "DATE", "9" }, { "TIME", "TIME", "10" }, { "TIMESTAMP", "TIMESTAMP", "11" },
    };

    private static final String KEYS = "INFORMATION_SCHEMA.KEY_COLUMN_USAGE K JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS T"
            + " ON T.CONSTRAINT_SCHEMA = K.CONSTRAINT_SCHEMA AND T.CONSTRAINT_NAME = K.CONSTRAINT_NAME"
            + " WHERE K.TABLE_SCHEMA = C.TABLE_SCHEMA AND K.TABLE_NAME = C.TABLE_NAME AND K.COLUMN_NAME = C.COLUMN_NAME";

    private static final String[] DDL = {
        "CREATE SCHEMA RBW",
        "CREATE ALIAS RBW.INT FOR \"rbwstub.RBWCatalog.toInt\"",
        "CREATE ALIAS RBW.STRING FOR \"rbwstub.RBWCatalog.string\"",
        "CREATE TABLE RBW.RBW_CREATORS (NAME VARCHAR(128) PRIMARY KEY, CREATOR VARCHAR(128))",
        "CREATE TABLE RBW.RBW_USERAUTH (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), ACCESS_ANY CHAR(1),"
            + " MODIFY_ANY CHAR(1), GRANT_TABLE CHAR(1), GRANT_OWN CHAR(1))",
        "CREATE TABLE RBW.RBW_TYPEINFO (TYPE_NAME VARCHAR(128), DATA_TYPE SMALLINT, PRECISION INTEGER,"
            + " LITERAL_PREFIX VARCHAR(128), LITERAL_SUFFIX VARCHAR(128), CREATE_PARAMS VARCHAR(128), NULLABLE SMALLINT,"
            + " CASE_SENSITIVE BOOLEAN, SEARCHABLE SMALLINT, UNSIGNED_ATTRIBUTE SMALLINT, MONEY BOOLEAN,"
            + " AUTO_INCREMENT SMALLINT, LOCAL_TYPE_NAME VARCHAR(128), MINIMUM_SCALE SMALLINT, MAXIMUM_SCALE SMALLINT)",
        "CREATE VIEW RBW.RBW_TABLES AS"
            + " SELECT T.TABLE_NAME AS NAME, O.CREATOR, CASE T.TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE'"
            + " WHEN 'VIEW' THEN 'VIEW' ELSE 'TMPTABLE' END AS TYPE, T.REMARKS AS COMMENT"
            + " FROM INFORMATION_SCHEMA.TABLES T LEFT JOIN RBW.RBW_CREATORS O ON O.NAME = T.TABLE_NAME"
            + " WHERE T.TABLE_SCHEMA = 'PUBLIC'"
            + " UNION ALL SELECT TABLE_NAME, 'SA', 'SYSTEM', REMARKS FROM INFORMATION_SCHEMA.TABLES"
            + " WHERE TABLE_SCHEMA = 'RBW' AND TABLE_NAME <> 'RBW_CREATORS'",
        "CREATE VIEW RBW.RBW_COLUMNS AS SELECT C.TABLE_NAME AS TNAME, C.COLUMN_NAME AS NAME,"
            + " CASE WHEN C.IS_IDENTITY = 'YES' AND C.DATA_TYPE = 'INTEGER' THEN 'SERIAL'"
            + " ELSE CASE COALESCE(C.DECLARED_DATA_TYPE, C.DATA_TYPE) WHEN 'CHARACTER' THEN 'CHAR'"
            + " WHEN 'CHARACTER VARYING' THEN 'VARCHAR' WHEN 'DOUBLE PRECISION' THEN 'DOUBLE'"
            + " ELSE COALESCE(C.DECLARED_DATA_TYPE, C.DATA_TYPE) END END AS TYPE,"
            + " C.CHARACTER_MAXIMUM_LENGTH AS LENGTH,"
            + " CASE WHEN C.DATA_TYPE LIKE 'TIME%' THEN C.DATETIME_PRECISION"
            + " ELSE COALESCE(C.DECLARED_NUMERIC_PRECISION, C.NUMERIC_PRECISION) END AS PRECISION,"
            + " COALESCE(C.DECLARED_NUMERIC_SCALE, C.NUMERIC_SCALE) AS SCALE,"
            + " CASE C.IS_NULLABLE WHEN 'YES' THEN 'Y' ELSE 'N' END AS NULLS, C.REMARKS AS COMMENT,"
            + " C.COLUMN_DEFAULT AS DEFAULTVALUE, C.ORDINAL_POSITION AS SEQ,"
            + " COALESCE((SELECT K.ORDINAL_POSITION FROM " + KEYS + " AND T.CONSTRAINT_TYPE = 'PRIMARY KEY'), 0) AS PKSEQ,"
            + " CASE WHEN EXISTS (SELECT 1 FROM " + KEYS + " AND T.CONSTRAINT_TYPE IN ('PRIMARY KEY', 'UNIQUE')"
            + " AND (SELECT COUNT(*) FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE K2 WHERE K2.CONSTRAINT_SCHEMA = K.CONSTRAINT_SCHEMA"
            + " AND K2.CONSTRAINT_NAME = K.CONSTRAINT_NAME) = 1) THEN 'Y' ELSE 'N' END AS UNIQ"
            + " FROM INFORMATION_SCHEMA.COLUMNS C WHERE C.TABLE_SCHEMA = 'PUBLIC'",
        "CREATE VIEW RBW.RBW_CONSTRAINTS AS SELECT CONSTRAINT_NAME AS NAME, CONSTRAINT_TYPE AS TYPE, TABLE_NAME AS TNAME"
            + " FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS WHERE TABLE_SCHEMA = 'PUBLIC'",
        "CREATE VIEW RBW.RBW_CONSTRAINTCOLUMNS AS SELECT CONSTRAINT_NAME, COLUMN_NAME AS CNAME, ORDINAL_POSITION AS COLSEQ"
            + " FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE TABLE_SCHEMA = 'PUBLIC'",
        "CREATE VIEW RBW.RBW_RELATIONSHIPS AS SELECT R.CONSTRAINT_NAME AS FKCONSTRAINT, F.TABLE_NAME AS FKTABLE,"
            + " R.UNIQUE_CONSTRAINT_NAME AS PKCONSTRAINT, P.TABLE_NAME AS PKTABLE, R.DELETE_RULE AS DELACTION"
            + " FROM INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R"
            + " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS F ON F.CONSTRAINT_SCHEMA = R.CONSTRAINT_SCHEMA AND F.CONSTRAINT_NAME = R.CONSTRAINT_NAME"
            + " JOIN INFORMATION_SCHEMA.TABLE_CONSTRAINTS P ON P.CONSTRAINT_SCHEMA = R.UNIQUE_CONSTRAINT_SCHEMA"
            + " AND P.CONSTRAINT_NAME = R.UNIQUE_CONSTRAINT_NAME WHERE R.CONSTRAINT_SCHEMA = 'PUBLIC'",
        "CREATE VIEW RBW.RBW_INDEXCOLUMNS AS SELECT INDEX_NAME AS INAME, TABLE_NAME AS TNAME, COLUMN_NAME AS CNAME,"
            + " ORDINAL_POSITION AS SEQ"
            + " FROM INFORMATION_SCHEMA.INDEX_COLUMNS WHERE TABLE_SCHEMA = 'PUBLIC'",
        "CREATE VIEW RBW.RBW_TABAUTH AS SELECT TABLE_NAME AS TNAME, GRANTOR, GRANTEE,"
            + " MAX(CASE PRIVILEGE_TYPE WHEN 'SELECT' THEN 'Y' ELSE 'N' END) AS SELAUTH,"
            + " MAX(CASE PRIVILEGE_TYPE WHEN 'INSERT' THEN 'Y' ELSE 'N' END) AS INSAUTH,"
            + " MAX(CASE PRIVILEGE_TYPE WHEN 'DELETE' THEN 'Y' ELSE 'N' END) AS DELAUTH,"
            + " MAX(CASE PRIVILEGE_TYPE WHEN 'UPDATE' THEN 'Y' ELSE 'N' END) AS UPDAUTH"
            + " FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES WHERE TABLE_SCHEMA = 'PUBLIC' GROUP BY TABLE_NAME, GRANTOR, GRANTEE",
        "CREATE VIEW RBW.RBW_OPTIONS (OPTION_NAME, \"VALUE\") AS"
            + " SELECT 'ORDER_BY_ASC_NULL', CASE WHEN (SELECT X FROM (VALUES (1), (NULL)) N(X) ORDER BY X"
            + " FETCH FIRST ROW ONLY) IS NULL THEN 'FIRST' ELSE 'LAST' END"
            + " UNION ALL SELECT 'ORDER_BY_DESC_NULL', CASE WHEN (SELECT X FROM (VALUES (1), (NULL)) N(X) ORDER BY X DESC"
            + " FETCH FIRST ROW ONLY) IS NULL THEN 'FIRST' ELSE 'LAST' END",
    };

    /** Builds the catalog in a new database: the users the stand-in accepts hold every right on every table. */
    static void install(Connection db, Collection<String> users) throws SQLException {
        try (Statement st = db.createStatement()) {
            for (String ddl : DDL) st.execute(ddl);
        }
        try (PreparedStatement ps = db.prepareStatement(
                "INSERT INTO RBW.RBW_USERAUTH VALUES ('SA', ?, 'Y', 'Y', 'N', 'Y')")) {
            for (String user : users) {
                ps.setString(1, user.toUpperCase());
                ps.executeUpdate();
            }
        }
        try (PreparedStatement ps = db.prepareStatement(
                "INSERT INTO RBW.RBW_TYPEINFO VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
            DatabaseMetaData md = db.getMetaData();
            for (String[] type : TYPES) {
                try (ResultSet rs = md.getTypeInfo()) {
                    while (rs.next()) {
                        if (!rs.getString("TYPE_NAME").equals(type[1])) continue;
                        ps.setString(1, type[0]);
                        ps.setInt(2, Integer.parseInt(type[2]));
                        ps.setInt(3, rs.getInt("PRECISION"));
                        ps.setString(4, rs.getString("LITERAL_PREFIX"));
                        ps.setString(5, rs.getString("LITERAL_SUFFIX"));
                        ps.setString(6, rs.getString("CREATE_PARAMS"));
                        ps.setInt(7, rs.getInt("NULLABLE"));
                        ps.setBoolean(8, rs.getBoolean("CASE_SENSITIVE"));
                        ps.setInt(9, rs.getInt("SEARCHABLE"));
                        ps.setInt(10, rs.getBoolean("UNSIGNED_ATTRIBUTE") ? 1 : 0);
                        ps.setBoolean(11, rs.getBoolean("FIXED_PREC_SCALE"));
                        ps.setInt(12, rs.getBoolean("AUTO_INCREMENT") ? 1 : 0);
                        ps.setString(13, rs.getString("LOCAL_TYPE_NAME"));
                        ps.setInt(14, rs.getInt("MINIMUM_SCALE"));
                        ps.setInt(15, rs.getInt("MAXIMUM_SCALE"));
                        ps.executeUpdate();
                        break;
                    }
                }
            }
        }
    }

    /** Puts the catalog on a session's search path. */
    static void open(Connection db) throws SQLException {
        try (Statement st = db.createStatement()) {
            st.execute("SET SCHEMA_SEARCH_PATH PUBLIC, RBW");
        }
    }

    /** After a statement: tables that are new are the session user's, dropped ones are forgotten. */
    static void recordCreators(Connection db, String user) throws SQLException {
        try (Statement st = db.createStatement();
                PreparedStatement ps = db.prepareStatement("INSERT INTO RBW.RBW_CREATORS SELECT TABLE_NAME, ?"
                        + " FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"
                        + " AND TABLE_NAME NOT IN (SELECT NAME FROM RBW.RBW_CREATORS)")) {
            st.executeUpdate("DELETE FROM RBW.RBW_CREATORS WHERE NAME NOT IN"
                    + " (SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC')");
            ps.setString(1, user.toUpperCase());
            ps.executeUpdate();
        }
    }

    /** INT(x): the value as an integer. */
    public static Integer toInt(Long value) {
        return value == null ? null : Integer.valueOf(value.intValue());
    }

    /** STRING(x, n): the value as text of at most n characters. */
    public static String string(String value, int length) {
        return value == null || value.length() <= length ? value : value.substring(0, length);
    }
}
