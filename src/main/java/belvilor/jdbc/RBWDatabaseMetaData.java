/*
 * Answers the JDBC DatabaseMetaData questions for one RBWConnection. Some answers are fixed
 * values; others come from SQL text built over the server's RBW_* catalog tables and run through a
 * Statement created on that connection. Each public method takes the lock con.syncObject, and most
 * call checkIfConClosed first. Each method that runs a query also calls checkIfExecutingSt, so no
 * catalog query starts while the connection's current statement still has unread rows or an update
 * in progress. Caller-supplied names and patterns have single quotes doubled and are uppercased
 * before being spliced into string literals. Unsupported features store the method name in the
 * shared errInfo field and report errors.JDBC_FN_NOT_SUPPORTED through ErrorHandlers.
 */
package belvilor.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import belvilor.messages.errors;
import belvilor.utils.ErrorHandlers;
import java.sql.RowIdLifetime;

public class RBWDatabaseMetaData implements DatabaseMetaData
{
  /**
   * The owning connection. Every catalog query is created from it, its syncObject is the lock each
   * public method holds, and its closed state and executingSt field drive the two private checks
   * below.
   */
  protected RBWConnection  con;
  /**
   * SQL expression that always yields NULL, because 'a' never equals 'b', while its THEN branch
   * gives the column a character type. The catalog queries use it for TABLE_CAT and TABLE_SCHEM,
   * which are therefore always null.
   */
  final String             charNull = " case 'a' when 'b' then 'c' else null end ";
  /**
   * Opening of a CASE whose THEN branch never fires, since 1 is never 0. The caller appends a
   * value and "end": tinyToSmallLHS + "2 end" evaluates to 2, and the 1024 branch still takes part
   * in deciding the column's result type.
   */
  final String             tinyToSmallLHS = " case 1 when 0 then 1024 else ";
  /**
   * Argument array for the not-supported error. Each unsupported method replaces it with a new
   * one-element array holding its own name while it holds con.syncObject, so the message names the
   * method that was called.
   */
  Object                   errInfo[] = null;

  /**
   * Package-private constructor that only keeps the reference and issues no query. The
   * connection's state is therefore checked on each later call, not here.
   */
  RBWDatabaseMetaData(RBWConnection con)
  {
    this.con = con;
  }

  public boolean allProceduresAreCallable() throws SQLException
  {
    // Always false, in line with getProcedures and getProcedureColumns reporting the not-supported
    // error.
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }

  /**
   * Answers from the current user's ACCESS_ANY flag in RBW_USERAUTH. A trimmed value of N gives
   * false, any other value gives true, and a missing row reports errors.JDBC_INTERNAL.
   */
  public boolean allTablesAreSelectable() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();

      ResultSet rs    = null;
      // bool starts true, so only an explicit N flag turns the answer to false.
      boolean   bool  = true;
      // The name is uppercased to match the stored grantee, and its single quotes are doubled so
      // it stays inside the literal; a user ab'c is looked up as 'AB''C'.
      String    name  = con.getUserName().toUpperCase().replace("'", "''");

      // This statement is closed on both paths below before the method returns or reports an
      // error.
      Statement stmt = con.createStatement();
      rs = stmt.executeQuery("select ACCESS_ANY from RBW_USERAUTH where grantee = '" + name + "'");
      if (rs.next())
      {
        if (rs.getString(1).trim().equals("N"))
          bool = false;
      }
      else
      {
        // No authorization row found for this user
        stmt.close();
        // The statement was closed just above, so it is not left open if errorHandler ends the
        // call by throwing.
        ErrorHandlers.errorHandler(con, errors.JDBC_INTERNAL, null);
      }

      stmt.close();

      return bool;
    }
  }

  /**
   * Returns whether type is one of the entries in req_array.
   */
  private boolean checkDataSupport(int req_array[], int type)
  {
    // Linear scan that stops at the first entry equal to type; an empty array gives false.
    // supportsConvert passes in the list of target types it chose for the source type.
    for(int i = 0; i < req_array.length; i++)
      if (type == req_array[i])
        return true;

    return false;
  }

  /**
   * Reports error 11312 if the connection has been closed.
   */
  private void checkIfConClosed() throws SQLException
  {
    // Runs before any query or fixed answer, so a closed connection is reported instead of a value
    // that no longer applies.
    if (con.isClosed())
      // The Connection to the database has been closed.
      ErrorHandlers.errorHandler(con, errors.CON_CLOSED, null);
  }

  /**
   * Reports an error if another statement on this connection still has
   * unread results (11401) or an update in progress (11402).
   */
  private void checkIfExecutingSt() throws SQLException
  {
    // The connection records a single executing statement; null means nothing is running, and the
    // check passes without error.
    RBWStatement st = con.executingSt;

    if (st != null)
    {
      // When that statement has a result set, only unread data matters and updateGoingOn is not
      // consulted. A statement with no result set is checked for a running update instead.
      if (st.rs != null)
      {
        // The cast relies on the result set having been created by this driver, since dataNotOver
        // is a field of RBWResultSet.
        if (((RBWResultSet)st.rs).dataNotOver == true)
          ErrorHandlers.errorHandler(con, errors.DBMD_DATANOTOVER, null);
      }
      else if (st.updateGoingOn == true)
        ErrorHandlers.errorHandler(con, errors.DBMD_UPDATEGOINGON, null);
    }
  }

  /**
   * The transaction questions answer false, consistent with supportsTransactions returning false
   * and getDefaultTransactionIsolation returning TRANSACTION_NONE.
   */
  public boolean dataDefinitionCausesTransactionCommit()
                                             throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }

  public boolean dataDefinitionIgnoredInTransactions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }

  /**
   * The type argument is not inspected, so every result set type gets the same false answer; the
   * other *AreDetected methods below follow the same pattern.
   */
  public boolean deletesAreDetected(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }

  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }

  // Construct either "= '<STR>' " or "like '<STR> %' " depending on presence of wildcards
  private String getActualStringWithOperator(String str)
  {
    String s     = null;

    if ((str.indexOf("%")  == -1) && (str.indexOf("_") == -1))
      s = "= '";
    else
    {
      if (str.lastIndexOf("%") != (str.length()-1))
        str = str + " %";

      s = "like '";
    }

    s = s + str.toUpperCase() + "' ";
    return s;
  }

  /**
   * Reports the table's primary-key columns as its best row identifier, in the column layout
   * DatabaseMetaData defines. Every row carries SCOPE 2 (bestRowSession) and PSEUDO_COLUMN 1
   * (bestRowNotPseudo).
   */
  public ResultSet getBestRowIdentifier(String catalog, String schema,
                                        String table,   int scope,
                                        boolean nullable) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();

      // Each label gives the argument's 1-based position and name, for example "3, table", so that
      // ErrorHandlers can name the argument in its message.
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table,  "3, table");

      // Only bestRowSession, bestRowTemporary and bestRowTransaction pass this check. The value is
      // only range-checked: the query below reports the same SCOPE for all three.
      if (!(scope == DatabaseMetaData.bestRowSession  ||
            scope == DatabaseMetaData.bestRowTemporary||
            scope == DatabaseMetaData.bestRowTransaction))
        ErrorHandlers.errorHandler(con, errors.JDBC_PARAM_OUTOFRANGE, new String[]{"4, scope"});

      // Quotes are doubled before embedding, so a table named O'T is compared as TNAME = 'O''T'
      // after uppercasing.
      table = table.replace("'", "''");

      // DATA_TYPE maps each stored type name to its java.sql.Types code: CHAR 1, VARCHAR 12,
      // INTEGER 4, SMALLINT 5, TINYINT -6, DECIMAL 3, NUMERIC 2, REAL 7, DOUBLE 8, FLOAT 6, DATE
      // 91, TIME 92 and TIMESTAMP 93. SERIAL is reported as INTEGER 4, and any other type as 1024.
      // COLUMN_SIZE uses LENGTH for character types, PRECISION for DECIMAL and NUMERIC, and fixed
      // digit counts otherwise. A TIMESTAMP with PRECISION 3 gets 20 + 3 = 23, and one with
      // PRECISION 0 gets 19.
      String query = "select " +
                     tinyToSmallLHS +
                     "2 end as SCOPE, " +
                     "trim( NAME ) as " +
                     "COLUMN_NAME, " +
                     "case TYPE when 'CHAR' then " +
                     "1 when 'VARCHAR'" +
                     " then 12 when 'INTEGER'" +
                     " then 4 when 'SMALLINT'" +
                     " then 5 when 'TINYINT'" +
                     " then -6 when 'DECIMAL'" +
                     " then 3 when 'NUMERIC'" +
                     " then 2 when 'REAL'" +
                     " then 7 when 'DOUBLE'" +
                     " then 8 when 'FLOAT'" +
                     " then 6 when 'DATE'" +
                     " then 91 when 'TIME'" +
                     " then 92 when 'TIMESTAMP'" +
                     " then 93 when 'SERIAL' " +
                     "then 4 else 1024 end as DATA_TYPE, " +
                     "type as TYPE_NAME, " +
                     "INT ( case type when 'CHAR' then " +
                     "LENGTH when 'VARCHAR' then " +
                     "LENGTH when 'INTEGER'" +
                     " then 10 when 'SMALLINT'" +
                     " then 5 when 'TINYINT'" +
                     " then 3 when 'DECIMAL'" +
                     " then PRECISION when 'NUMERIC'" +
                     " then PRECISION when 'REAL'" +
                     " then 7 when 'DOUBLE'" +
                     " then 15 when 'FLOAT'" +
                     " then 15 when 'DATE'" +
                     " then 10 when 'TIME'" +
                     " then 8 when 'TIMESTAMP' then " +
                     "(case PRECISION when 0 then " +
                     "19 else (20+PRECISION) end)" +
                     "when 'SERIAL' " +
                     "then 10 else PRECISION end " +
                     ") as COLUMN_SIZE, " +
                     "int( nullif(1,1)) as " +
                     "BUFFER_LENGTH, " +
                     "case type when 'CHAR' then " +
                     "nullif(1,1) when 'VARCHAR' " +
                     "then nullif(1,1) when "+
                     "'INTEGER' then 0 when 'SMALLINT'" +
                     " then 0 when 'TINYINT'" +
                     " then 0 when 'DECIMAL'" +
                     " then SCALE when 'NUMERIC'" +
                     " then SCALE when 'REAL' then " +
                     "nullif(1,1) when 'DOUBLE' then " +
                     "nullif(1,1) when 'FLOAT' then " +
                     "nullif(1,1) when 'DATE' then " +
                     "nullif(1,1) when 'TIME' then " +
                     "PRECISION when 'TIMESTAMP' " +
                     "then PRECISION when 'SERIAL'" +
                     " then 0 else SCALE end as " +
                     "DECIMAL_DIGITS, " +
                     tinyToSmallLHS +
                     "1 end as PSEUDO_COLUMN " +
                     "from RBW_COLUMNS " +
                     "where pkseq <> 0 " +
                     "and TNAME = '" +
                     table.toUpperCase() + "' ";

      // With nullable false, only key columns whose NULLS flag is N are kept, so key columns that
      // allow null are left out of the result.
      if (!nullable)
        query += " and NULLS = 'N'";

      // Every row has SCOPE 2, so this ordering does not separate the rows from one another.
      query += " order by SCOPE";
      // The statement stays open because the returned ResultSet is read through it. Each
      // query-building method below hands its ResultSet to the caller the same way.
      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  public String getCatalogSeparator() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return " ";
    }
  }

  /**
   * Empty term, consistent with getCatalogs reporting not-supported and every supportsCatalogsIn*
   * method answering false.
   */
  public String getCatalogTerm() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "";
    }
  }

  // Catalogs are not supported; error 11901 is reported.
  public ResultSet getCatalogs() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // A fresh array is created on each call, so the message always names this method and never a
      // name left from an earlier call.
      errInfo = new Object[1];
      errInfo[0] = "getCatalogs";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);

      // Reached only if errorHandler returns instead of throwing; in that case the caller receives
      // null rather than a ResultSet.
      return null;
    }
  }

  // Privileges are granted per table, so every column reports the privileges of its table.
  public ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern)
                                       throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();

      // The query below is a UNION of three SELECTs with the same output columns: explicit grants,
      // rights from the ACCESS_ANY and MODIFY_ANY authorizations, and the table creator's own
      // rights. Their conditions keep any one user in just one branch for a given table: branch
      // one excludes holders of either authorization and the creator, branch two excludes the
      // creator, and branch three keeps only the creator.
      String  query  = null;

      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table,   "3, table");

      // A null column pattern means all columns, since % matches any name in LIKE.
      if (columnNamePattern == null)
        columnNamePattern = "%";

      // Both values have their quotes doubled before being placed in several literals. The table
      // name is compared with =, while the column pattern is compared with LIKE.
      table             = table.replace("'", "''");
      columnNamePattern = columnNamePattern.replace("'", "''");

      query = "select " +
               "TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " + 
               " TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               "TRIM( RBW_COLUMNS.TNAME ) as TABLE_NAME, " +
               "TRIM( RBW_COLUMNS.NAME ) as COLUMN_NAME, " + 
               "TRIM( RBW_TABAUTH.GRANTOR) as GRANTOR, " +
               "TRIM( RBW_TABAUTH.GRANTEE) as GRANTEE, " +
               "trim( concat( " +
                              "case when (RBW_TABAUTH.SELAUTH in ('Y','R','I')) then " +
                              "'SELECT ' else '' end, " +
                              "case when (RBW_TABAUTH.INSAUTH in ('Y','R','I')) then " +
                              "'INSERT ' else '' end, " +
                              "case when (RBW_TABAUTH.DELAUTH in ('Y','R','I')) then " +
                              "'DELETE ' else '' end, " +
                              "case when (RBW_TABAUTH.UPDAUTH in ('Y','R','I')) then " +
                              "'UPDATE ' else '' end " +
                              ") " +
                         ") as PRIVILEGE, " +
               "case when ( " +
               "RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               "( RBW_USERAUTH.GRANT_OWN in ('Y','R','I') and " +
               "( select CREATOR from RBW_TABLES where NAME = RBW_TABAUTH.TNAME ) = RBW_USERAUTH.GRANTEE ) " +
               ") " +
               "then 'YES' else 'NO' end as IS_GRANTABLE " +
               "from RBW_COLUMNS, RBW_TABAUTH, RBW_USERAUTH " + 
               "where RBW_COLUMNS.TNAME = RBW_TABAUTH.TNAME " +
               "and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               "and RBW_COLUMNS.TNAME = '" + table.toUpperCase() + "' and " +
               "( RBW_COLUMNS.NAME like '" + columnNamePattern.toUpperCase() + "' or " +
               "RBW_COLUMNS.NAME like '" + columnNamePattern.toUpperCase() + " %' " +
               ")  " +
               " and  RBW_USERAUTH.MODIFY_ANY not in  ('Y','R','I') " +
               " and   RBW_USERAUTH.ACCESS_ANY not in  ('Y','R','I') " +
               " and ( RBW_USERAUTH.grantee not in "+
               " (select creator from rbw_userauth, rbw_tables " + 
               " where rbw_userauth.grantee= rbw_tables.creator " +
               " and RBW_COLUMNS.TNAME = rbw_tables.name " +
               "\t) " +
               "\t) " +
               " union " +
               " select TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " +
               " TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               " TRIM( RBW_COLUMNS.TNAME) as TABLE_NAME, " +
               " TRIM( RBW_COLUMNS.NAME ) as COLUMN_NAME," +
               " TRIM( GRANTOR ) as GRANTOR, " +
               " TRIM( GRANTEE) as GRANTEE, " +
               " TRIM(concat( " +
               " case when (RBW_USERAUTH.ACCESS_ANY in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.SELAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RBW_TABLES.NAME)"+ 
               " = RBW_TABLES.NAME\t) " +
               " then 'SELECT ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.INSAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RBW_TABLES.NAME)"+
               " = RBW_TABLES.NAME\t) " +
               " then 'INSERT ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.DELAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RBW_TABLES.NAME)"+ 
               " = RBW_TABLES.NAME\t) " +
               " then 'DELETE ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.UPDAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RBW_TABLES.NAME)"+
               " = RBW_TABLES.NAME\t) " +
               " then 'UPDATE ' else '' end" +
               ") " +
               " ) " +
               " as PRIVILEGE, " +
               " case when (RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               " ( RBW_USERAUTH.GRANT_OWN in ('Y','R','I')  and " +
               " RBW_TABles.CREATOR =  RBW_USERAUTH.GRANTEE )) " +
               " then 'YES' else 'NO' end as IS_GRANTABLE " +
               " from RBW_COLUMNS, RBW_TABLES, RBW_USERAUTH " +
               " where substr (creator,1,0) = substr (grantee,1,0) and " +
               "( " +
               "RBW_COLUMNS.NAME like '" + columnNamePattern.toUpperCase() + "' or " +
               " RBW_COLUMNS.NAME like '" + columnNamePattern.toUpperCase() + " %' ) and " +
               " RBW_COLUMNS.TNAME =RBW_TABLES.NAME  and " +
               " RBW_COLUMNS.TNAME = '" + table.toUpperCase() + "' " +
               " and ( MODIFY_ANY in ('Y','R','I') or ACCESS_ANY in ('Y','R','I')) " +
               " and ( RBW_USERAUTH.grantee not in "+
               "(select creator from rbw_userauth userauth, rbw_tables tables" +
               " where userauth.grantee= tables.creator " +
               " and RBW_COLUMNS.TNAME = tables.name)) " +
               " union " +
               " select TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " +
               " TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               " TRIM( RBW_COLUMNS.TNAME ) as TABLE_NAME, " +
               " TRIM( RBW_COLUMNS.NAME ) as COLUMN_NAME," +
               " TRIM(GRANTOR ) as GRANTOR, " +
               " TRIM(GRANTEE) as GRANTEE, " +
               " TRIM('SELECT INSERT DELETE UPDATE ') as PRIVILEGE, " +
               " case when (RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               " ( RBW_USERAUTH.GRANT_OWN in ('Y','R','I')  and " +
               " RBW_TABles.CREATOR =  RBW_USERAUTH.GRANTEE " +
               "\t) " +
               "\t) " +
               " then 'YES' else 'NO' end as IS_GRANTABLE " +
               " from RBW_COLUMNS, RBW_TABLES, RBW_USERAUTH " +
               " where CREATOR = GRANTEE and " +
               "( " +
               "RBW_COLUMNS.NAME like '" + 
               columnNamePattern.toUpperCase() + "' or " +
               " RBW_COLUMNS.NAME like '" + 
               columnNamePattern.toUpperCase() + " %' ) and " +
               " RBW_COLUMNS.TNAME =RBW_TABLES.NAME and " +
               " RBW_COLUMNS.TNAME = '" + table.toUpperCase() + "' " +
               "order by COLUMN_NAME, PRIVILEGE";

      // In branch two, SELECT comes from ACCESS_ANY or an explicit select grant, and INSERT,
      // DELETE and UPDATE come from MODIFY_ANY or the matching explicit grant. A scalar subquery
      // that returns the table's own name means that grant exists. Branch three gives the creator
      // all four keywords. UNION removes identical rows, and the result sorts by COLUMN_NAME, then
      // PRIVILEGE.
      Statement stmtObj = con.createStatement();
      return stmtObj.executeQuery(query);
    }
  }

  public ResultSet getColumns(String catalog, String schemaPattern,
                              String tableNamePattern,
                              String columnNamePattern)
                              throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog,  "1, catalog");
      ErrorHandlers.isNotNull(con, schemaPattern, "2, schemaPattern");

      // Null patterns become %, so getColumns(null, null, null, null) lists every column of every
      // table in RBW_COLUMNS.
      if (tableNamePattern == null)
        tableNamePattern = "%";
      if (columnNamePattern == null)
        columnNamePattern = "%";

      // Quotes are doubled here and uppercasing happens during concatenation; the pattern o'% ends
      // up as 'O''%' inside the LIKE literal.
      tableNamePattern  = tableNamePattern.replace("'", "''");
      columnNamePattern = columnNamePattern.replace("'", "''");

      // Each LIKE test is paired with the pattern plus ' %', which also accepts a name with
      // trailing blanks after the pattern, such as 'EMP   ' for EMP. TYPE_NAME reports DOUBLE as
      // DOUBLE PRECISION and passes every other stored name through unchanged. DATA_TYPE and
      // COLUMN_SIZE use the same mappings as getBestRowIdentifier, so a TIMESTAMP column with
      // PRECISION 6 reports a size of 26.
      String query = "select " + charNull + 
                     " as TABLE_CAT, " + charNull +
                     " as TABLE_SCHEM, " +
                     "trim( TNAME ) as TABLE_NAME, " +
                     "trim( NAME ) as COLUMN_NAME, " +
                     "case TYPE when 'CHAR' then 1 " +
                     "when 'VARCHAR' then 12" +
                     " when 'INTEGER' then 4" +
                     " when 'SMALLINT' then 5" +
                     " when 'TINYINT' then -6" +
                     " when 'DECIMAL' then 3" +
                     " when 'NUMERIC' then 2" +
                     " when 'REAL' then 7" +
                     " when 'DOUBLE' then 8" +
                     " when 'FLOAT' then 6 " +
                     "when 'DATE' then 91" +
                     " when 'TIME' then 92" +
                     " when 'TIMESTAMP' then 93" +
                     " when 'SERIAL' then 4 " +
                     "else 1024 end as DATA_TYPE, " +
                     "case TYPE when 'DOUBLE'" +
                     " then 'DOUBLE PRECISION' else TYPE end " +
                     "as TYPE_NAME, " +
                     "int( case type when 'CHAR' then LENGTH when 'VARCHAR' then LENGTH when 'INTEGER' then 10 when 'SMALLINT' then 5 when 'TINYINT' then 3 when 'DECIMAL' then PRECISION when 'NUMERIC' then PRECISION when 'REAL' then 7 when 'DOUBLE' then 15 when 'FLOAT' then 15 when 'DATE' then 10 when 'TIME' then 8 when 'TIMESTAMP' then (case PRECISION when 0 then 19 else (20+PRECISION) end)when 'SERIAL' then 10 else PRECISION end ) as COLUMN_SIZE, " +
                     "nullif(1,1) as BUFFER_LENGTH, " +
                     "int( case type when 'CHAR' then "+
                     "nullif(1,1) when 'VARCHAR' then" +
                     " nullif(1,1) when 'INTEGER'" +
                     " then 0 when 'SMALLINT' then" +
                     " 0 when 'TINYINT' then 0" +
                     " when 'DECIMAL' then SCALE" +
                     " when 'NUMERIC' then SCALE" +
                     " when 'REAL' then nullif(1,1)" +
                     " when 'DOUBLE' then nullif(1,1)" +
                     " when 'FLOAT' then nullif(1,1)" +
                     " when 'DATE' then nullif(1,1)" +
                     " when 'TIME' then PRECISION" +
                     " when 'TIMESTAMP' then PRECISION" +
                     " when 'SERIAL' then 0 " +
                     "else SCALE end ) as DECIMAL_DIGITS, " +
                     "int( case TYPE when 'CHAR' then "+
                     "nullif(1,1) when 'VARCHAR' then nullif(1,1)" +
                     " when 'DATE' then nullif(1,1) " +
                     "when 'TIME' then nullif(1,1) " +
                     "when 'TIMESTAMP' then nullif(1,1)" +
                     " else 1*10 end ) as NUM_PREC_RADIX, " +
                     "int( case NULLS when 'Y' then 1 " +
                     "when 'N' then 0 else 2 end ) as NULLABLE, " +
                     "trim( COMMENT ) as REMARKS, DEFAULTVALUE as COLUMN_DEF, " +
                     "int( nullif(1,1)) as SQL_DATA_TYPE, " +
                     "int( nullif(1,1)) as SQL_DATETIME_SUB, " +
                     "int( nullif(1,1)) as CHAR_OCTET_LENGTH, " +
                     "int( SEQ ) as ORDINAL_POSITION, " +
                     "case NULLS when 'Y' then 'YES' when 'N' then 'NO' else '' end " +
                     "as IS_NULLABLE " +
                     "from RBW_COLUMNS where ( TNAME like '" +
                     tableNamePattern.toUpperCase() + "' or " +
                     "TNAME like '" + tableNamePattern.toUpperCase() + " %' ) " +
                     "and " +
                     "( NAME like '" + columnNamePattern.toUpperCase() + "' or "+
                     "NAME like '" + columnNamePattern.toUpperCase() + " %' ) " +
                     "order by TABLE_SCHEM, TABLE_NAME, ORDINAL_POSITION";

      // DECIMAL_DIGITS is SCALE for DECIMAL and NUMERIC, PRECISION for TIME and TIMESTAMP, 0 for
      // the integer types and SERIAL, and null for character, floating-point and DATE types.
      // NUM_PREC_RADIX is 10 except for character and date-time types, which get null. NULLABLE
      // maps Y to 1 and N to 0, and anything else to 2, matching columnNullable, columnNoNulls and
      // columnNullableUnknown. Rows sort by table name, then by SEQ.
      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  public java.sql.Connection getConnection() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // Returns the connection object this metadata was built from, not a new connection.
      return con;
    }
  }

  public ResultSet getCrossReference (String primaryCatalog, String primarySchema, String primaryTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, primaryCatalog, "1, primaryCatalog");
      ErrorHandlers.isNotNull(con, primarySchema,  "2, primarySchema");
      ErrorHandlers.isNull(con, primaryTable, "3, primaryTable");
      ErrorHandlers.isNotNull(con, foreignCatalog, "4, foreignCatalog");
      ErrorHandlers.isNotNull(con, foreignSchema,  "5, foreignSchema");
      ErrorHandlers.isNull(con, foreignTable, "6, foreignTable");

      // Quotes are doubled in both table names because each is placed in its own literal in the
      // WHERE clause.
      primaryTable = primaryTable.replace("'", "''");
      foreignTable = foreignTable.replace("'", "''");

      // PKC and FKC are two aliases of RBW_CONSTRAINTCOLUMNS, bound to the primary-key and
      // foreign-key constraints of each RBW_RELATIONSHIPS row. Matching COLSEQ pairs the n-th key
      // column with the n-th referencing column: a key (A, B) referenced by (X, Y) gives the rows
      // A-X with KEY_SEQ 1 and B-Y with KEY_SEQ 2. UPDATE_RULE is always 3 (importedKeyNoAction),
      // DELETE_RULE is 0 (importedKeyCascade) for CASCADE and 3 otherwise, and DEFERRABILITY is
      // null.
      String query = "select  case 'a' when 'b' then 'c' else " +
                     "null end  as PKTABLE_CAT,  case 'a' " +
                     "when 'b' then 'c' else null end  as " +
                     "PKTABLE_SCHEM, RBW_RELATIONSHIPS.PKTABLE " +
                     "as PKTABLE_NAME, PKC.CNAME as " +
                     "PKCOLUMN_NAME,  case 'a' when 'b'" +
                     " then 'c' else null end  as "+
                     "FKTABLE_CAT,  case 'a' when 'b'" +
                     " then 'c' else null end  as FKTABLE_SCHEM," +
                     " RBW_RELATIONSHIPS.FKTABLE " +
                     "as FKTABLE_NAME, FKC.CNAME as " +
                     "FKCOLUMN_NAME, FKC.COLSEQ as " +
                     "KEY_SEQ,  case 1 when 0 then 1024 " +
                     "else 3 end as UPDATE_RULE, " +
                     " case 1 when 0 then 1024 else " +
                     " case RBW_RELATIONSHIPS.DELACTION when 'CASCADE' " +
                     " then 0 else 3 end end as DELETE_RULE," +
                     " RBW_RELATIONSHIPS.FKCONSTRAINT as " +
                     "FK_NAME, RBW_RELATIONSHIPS.PKCONSTRAINT " +
                     "as PK_NAME,  case 1 when 0 then 1024 else " +
                     "nullif(1,1) end as DEFERRABILITY from RBW_CONSTRAINTCOLUMNS PKC, RBW_CONSTRAINTCOLUMNS FKC, RBW_RELATIONSHIPS" +
                     " where RBW_RELATIONSHIPS.PKCONSTRAINT = PKC.CONSTRAINT_NAME " +
                     "and RBW_RELATIONSHIPS.FKCONSTRAINT = FKC.CONSTRAINT_NAME " +
                     "and RBW_RELATIONSHIPS.PKTABLE = '" + 
                     primaryTable.toUpperCase() + "' " +
                     "and RBW_RELATIONSHIPS.FKTABLE = '" + 
                     foreignTable.toUpperCase() + "' " +
                     "and PKC.COLSEQ = FKC.COLSEQ " +
                     "order by FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, KEY_SEQ";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  public String getDatabaseProductName() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "Red Brick Warehouse";
    }
  }

  public String getDatabaseProductVersion() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // A new String is built on each call from the version value the connection holds.
      return new String(con.dbProductVersion);
    }
  }

  public int getDefaultTransactionIsolation() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // TRANSACTION_NONE matches supportsTransactions and supportsTransactionIsolationLevel, which
      // both answer false.
      return Connection.TRANSACTION_NONE;
    }
  }

  /**
   * Takes the lock but skips checkIfConClosed, so the number is returned even on a closed
   * connection. The minor version below does the same, and both numbers reappear in
   * getDriverVersion.
   */
  public int getDriverMajorVersion()
  {
    synchronized(con.syncObject)
    {
      return 2;
    }
  }

  public int getDriverMinorVersion()
  {
    synchronized(con.syncObject)
    {
      return 20;
    }
  }

  public String getDriverName() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "RBW_JDBC_Driver";
    }
  }

  public String getDriverVersion() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // Joins the major number, the minor number and a fixed suffix with dots, giving the string
      // 2.20.2.0.
      String version = new String(String.valueOf(2)+
                               "."+
                               String.valueOf(20)+
                               "."+
                               String.valueOf("2.0"));

      return version;
    }
  }

  // Retrieves the foreign keys that reference the primary key of the given table.
  public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();     
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table, "3, table");

      // Only the referenced table is filtered, so the rows cover every foreign key in any table
      // that points at this table's key.
      table = table.replace("'", "''");

      // Same column set and PKC/FKC pairing as getCrossReference, filtered on PKTABLE alone. Rows
      // sort by the referencing table, then by KEY_SEQ.
      String query = "select  case 'a' when 'b' then 'c' else null end  as PKTABLE_CAT,  case 'a' when 'b' then 'c' else null end  as PKTABLE_SCHEM, RBW_RELATIONSHIPS.PKTABLE as PKTABLE_NAME, PKC.CNAME as PKCOLUMN_NAME,  case 'a' when 'b' then 'c' else null end  as FKTABLE_CAT,  case 'a' when 'b' then 'c' else null end  as FKTABLE_SCHEM, RBW_RELATIONSHIPS.FKTABLE as FKTABLE_NAME, FKC.CNAME as FKCOLUMN_NAME, FKC.COLSEQ as KEY_SEQ,  case 1 when 0 then 1024 else 3 end as UPDATE_RULE,  case 1 when 0 then 1024 else  case RBW_RELATIONSHIPS.DELACTION when 'CASCADE'  then 0 else 3 end end as DELETE_RULE, RBW_RELATIONSHIPS.FKCONSTRAINT as FK_NAME, RBW_RELATIONSHIPS.PKCONSTRAINT as PK_NAME,  case 1 when 0 then 1024 else nullif(1,1) end as DEFERRABILITY from RBW_CONSTRAINTCOLUMNS PKC, RBW_CONSTRAINTCOLUMNS FKC, RBW_RELATIONSHIPS where RBW_RELATIONSHIPS.PKCONSTRAINT = PKC.CONSTRAINT_NAME and RBW_RELATIONSHIPS.FKCONSTRAINT = FKC.CONSTRAINT_NAME and RBW_RELATIONSHIPS.PKTABLE = '" + table.toUpperCase() + "' and PKC.COLSEQ = FKC.COLSEQ order by FKTABLE_CAT, FKTABLE_SCHEM, FKTABLE_NAME, KEY_SEQ";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  public String getExtraNameCharacters() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "";
    }
  }

  public String getIdentifierQuoteString() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // A double quote, the same character getIndexInfo wraps around a table name when it needs
      // the name as an identifier.
      return "\"";
    }
  }

  public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();     
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table, "3, table");

      // Quotes are doubled because the name is compared as a literal against
      // RBW_RELATIONSHIPS.FKTABLE.
      table = table.replace("'", "''");
  
      // Filters on FKTABLE, so the rows describe the keys this table references. The ordering is
      // by the referenced table, then by KEY_SEQ, as DatabaseMetaData defines for imported keys.
      String query = "select  case 'a' when 'b' then 'c' else null end  as PKTABLE_CAT,  case 'a' when 'b' then 'c' else null end  as PKTABLE_SCHEM, RBW_RELATIONSHIPS.PKTABLE as PKTABLE_NAME, PKC.CNAME as PKCOLUMN_NAME,  case 'a' when 'b' then 'c' else null end  as FKTABLE_CAT,  case 'a' when 'b' then 'c' else null end  as FKTABLE_SCHEM, RBW_RELATIONSHIPS.FKTABLE as FKTABLE_NAME, FKC.CNAME as FKCOLUMN_NAME, FKC.COLSEQ as KEY_SEQ,  case 1 when 0 then 1024 else 3 end as UPDATE_RULE,  case 1 when 0 then 1024 else  case RBW_RELATIONSHIPS.DELACTION when 'CASCADE'  then 0 else 3 end end as DELETE_RULE, RBW_RELATIONSHIPS.FKCONSTRAINT as FK_NAME, RBW_RELATIONSHIPS.PKCONSTRAINT as PK_NAME,  case 1 when 0 then 1024 else nullif(1,1) end as DEFERRABILITY from RBW_CONSTRAINTCOLUMNS PKC, RBW_CONSTRAINTCOLUMNS FKC, RBW_RELATIONSHIPS where RBW_RELATIONSHIPS.PKCONSTRAINT = PKC.CONSTRAINT_NAME and RBW_RELATIONSHIPS.FKCONSTRAINT = FKC.CONSTRAINT_NAME and RBW_RELATIONSHIPS.FKTABLE = '" + table.toUpperCase() + "' and PKC.COLSEQ = FKC.COLSEQ order by PKTABLE_CAT, PKTABLE_SCHEM, PKTABLE_NAME, KEY_SEQ";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  //The following method retrieves a ResultSet object containing a description of a particular table's indices and statistics.
  public ResultSet getIndexInfo(String catalog, String schema,
                                String table, boolean unique,
                                boolean approximate) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table, "3, table");

      // The name is uppercased, any double quotes in it are doubled, and it is wrapped in double
      // quotes so it can serve as an identifier in the count(*) subquery; a"b becomes "A""B". This
      // happens before single quotes are doubled below, because inside double quotes a single
      // quote is an ordinary character.
      String tableIdent = "\"" + table.toUpperCase().replace("\"", "\"\"") + "\"";

      // Single quotes are doubled only in the copy used inside string literals compared with NAME
      // and TNAME.
      table = table.replace("'", "''");

      // tabStats yields one row per matching table, with TYPE 0 (tableIndexStatistic), NON_UNIQUE
      // 0, null index and column fields, and CARDINALITY set to the table's current row count from
      // count(*).
      String tabStats = " select  case 'a' when 'b' then 'c' else null end  as TABLE_CAT, case 'a' when 'b' then 'c' else null end  as TABLE_SCHEM,trim( NAME ) as TABLE_NAME, 0 as NON_UNIQUE,  case 'a' when 'b' then 'c' else null end  as INDEX_QUALIFIER, case 'a' when 'b' then 'c' else null end  as INDEX_NAME, case 1 when 0 then 1024 else 0 end as TYPE,0 as ORDINAL_POSITION, case 'a' when 'b' then 'c' else null end  as COLUMN_NAME, case 'a' when 'b' then 'c' else null end  as ASC_OR_DESC,( select count(*) from " + tableIdent + " ) as CARDINALITY,int(nullif( 1,1 )) as PAGES, case 'a' when 'b' then 'c' else null end  as FILTER_CONDITION from RBW_TABLES where NAME ='" + table.toUpperCase() + "' ";

      // idxStats yields one row per index column, with TYPE 3 (tableIndexOther) and ASC_OR_DESC
      // 'A'. NON_UNIQUE is 0 for a one-column index whose column is marked UNIQ 'Y'. For a longer
      // index, it is 0 when some PRIMARY KEY constraint on the table has as many columns as the
      // index and each constraint column sits in the index at the same SEQ. Otherwise NON_UNIQUE
      // is 1.
      String idxStats = " select  case 'a' when 'b' then 'c' else null end  as TABLE_CAT, case 'a' when 'b' then 'c' else null end  as TABLE_SCHEM,trim( TNAME ) as TABLE_NAME, case ( select count(*) from RBW_INDEXCOLUMNS IDXCOL_COUNT where IDXCOL_COUNT.INAME = IDXCOL_TOBESENT.INAME ) when 1 then ( case when 'Y' = any ( select UNIQ from RBW_COLUMNS where RBW_COLUMNS.NAME = IDXCOL_TOBESENT.CNAME and RBW_COLUMNS.TNAME = IDXCOL_TOBESENT.TNAME ) then 0 else 1 end ) else ( case when exists ( select PKC.NAME from RBW_CONSTRAINTS PKC where PKC.TYPE = 'PRIMARY KEY' and PKC.TNAME = IDXCOL_TOBESENT.TNAME and ((select count(*) from RBW_CONSTRAINTCOLUMNS NUM_PKCCOLS where NUM_PKCCOLS.CONSTRAINT_NAME = PKC.NAME ) = ( select count(*) from RBW_CONSTRAINTCOLUMNS NUM_IDXCOLS where NUM_IDXCOLS.CONSTRAINT_NAME = PKC.NAME and NUM_IDXCOLS.CNAME in ( select CNAME from RBW_INDEXCOLUMNS IDXCOL_PKC where IDXCOL_PKC.INAME = IDXCOL_TOBESENT.INAME  and NUM_IDXCOLS.COLSEQ = SEQ )) and ((select count(*) from RBW_CONSTRAINTCOLUMNS NUM_PKCCOLS where NUM_PKCCOLS.CONSTRAINT_NAME = PKC.NAME ) = ( select count(*) from RBW_INDEXCOLUMNS IDXCOL_PKC where IDXCOL_PKC.INAME = IDXCOL_TOBESENT.INAME  )) ) ) then 0 else 1 end ) end as NON_UNIQUE,  case 'a' when 'b' then 'c' else null end  as INDEX_QUALIFIER,trim( INAME ) as INDEX_NAME, case 1 when 0 then 1024 else 3 end as TYPE,SEQ as ORDINAL_POSITION,CNAME as COLUMN_NAME,'A' as ASC_OR_DESC,int(nullif( 1,1 )) as CARDINALITY,int(nullif( 1,1 )) as PAGES, case 'a' when 'b' then 'c' else null end  as FILTER_CONDITION from RBW_INDEXCOLUMNS IDXCOL_TOBESENT where TNAME ='" + table.toUpperCase() + "' ";

      // With unique set, the index rows are wrapped in a subquery and filtered to NON_UNIQUE 0.
      // The statistics row already has NON_UNIQUE 0, so it is always kept.
      if (unique)
        idxStats = " select * from (" + idxStats + ") IDX_UNIQUE where NON_UNIQUE = 0 ";

      // The ordering puts NON_UNIQUE 0 first. Within that group, the statistics row (TYPE 0) comes
      // before index rows (TYPE 3), which then follow by index name and column position.
      String query =  "(" + tabStats + ")" + " UNION " + "(" + 
                      idxStats + ")" + "order by " + 
                      "NON_UNIQUE, TYPE, INDEX_NAME, ORDINAL_POSITION";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  }

  public int getMaxBinaryLiteralLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 1024;
    }
  }

  /**
   * 0 means no limit or unknown in DatabaseMetaData; it fits with getCatalogs reporting
   * not-supported.
   */
  public int getMaxCatalogNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxCharLiteralLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 1024;
    }
  }

  public int getMaxColumnNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 128;
    }
  }

  /**
   * The same 7280 figure is returned for the ORDER BY, SELECT and table column limits below.
   */
  public int getMaxColumnsInGroupBy() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

       return 7280;
    }
  }

  /**
   * 0 signals no known limit, as it does for the other getMax* methods here that return 0.
   */
  public int getMaxColumnsInIndex() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxColumnsInOrderBy() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 7280;
    }
  }

  public int getMaxColumnsInSelect() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 7280;
    }
  }

  public int getMaxColumnsInTable() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 7280;
    }
  }

  public int getMaxConnections() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxCursorNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 32;
    }
  }

  public int getMaxIndexLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxProcedureNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxRowSize() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 8083;
    }
  }

  public int getMaxSchemaNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxStatementLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  /**
   * One active statement per connection, matching the single executingSt slot that
   * checkIfExecutingSt inspects before each catalog query.
   */
  public int getMaxStatements() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 1;
    }
  }

  public int getMaxTableNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 128;
    }
  }

  public int getMaxTablesInSelect() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 0;
    }
  }

  public int getMaxUserNameLength() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return 128;
    }
  }

  public String getNumericFunctions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "ABS,CEILING,FLOOR,SIGN,EXP,SQRT,LOG"; 
    }
  }

  public ResultSet getPrimaryKeys(String catalog, String schema,
                                  String table)
                                  throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table, "3, table");

      // Quotes are doubled because the name is placed in a literal compared with
      // RBW_COLUMNS.TNAME.
      table = table.replace("'", "''");

      // Each primary-key column (PKSEQ non-zero) is joined with the table's PRIMARY KEY constraint
      // to obtain PK_NAME, and KEY_SEQ is taken directly from PKSEQ.
      String query = "select  case 'a' when 'b' then 'c' else " +
                     "null end  as TABLE_CAT,  case 'a' when " +
                     "'b' then 'c' else null end  as TABLE_SCHEM," +
                     " RBW_COLUMNS.TNAME as TABLE_NAME, " +
                     "RBW_COLUMNS.NAME as COLUMN_NAME, " +
                     "PKSEQ as KEY_SEQ, RBW_CONSTRAINTS.NAME " +
                     "as PK_NAME from RBW_COLUMNS, RBW_CONSTRAINTS " +
                     "where RBW_COLUMNS.TNAME = '" + table.toUpperCase() + "' " +
                     " and RBW_CONSTRAINTS.TYPE = 'PRIMARY KEY' " +
                     " and  RBW_CONSTRAINTS.TNAME = RBW_COLUMNS.TNAME " +
                     " and PKSEQ <> 0";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query); 
    }
  }

  // Stored procedures are not supported; error 11901 is reported.
  public ResultSet getProcedureColumns(String catalog,
                                       String schemaPattern,
                                       String procedureNamePattern,
                                       String columnNamePattern) 
                                       throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      errInfo = new Object[1];
      errInfo[0] = "getProcedureColumns";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  } 

  // Stored procedures are not supported, so no term is reported.
  public String getProcedureTerm() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "";
    }
  } 

  // Stored procedures are not supported; error 11901 is reported.
  public ResultSet getProcedures(String catalog, String schemaPattern,
                                 String procedureNamePattern)
                                 throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      errInfo = new Object[1];
      errInfo[0] = "getProcedures";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);

      return null;
    }
  } 

  public String getSQLKeywords() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "ADD,ALL,ALTER,AND,ANY,AS,ASC,ATTACH,AUTHORIZATION,AVG,BACKUP,BETWEEN,BIT,BREAK,BY,CASE,CHANGE,CHANGEPATH,CHAR,CHARACTER,CHECK,CLOSE,COALESCE,COBOL,COLUMN,COMMIT,CONNECT,CONSTRAINT,CONSTRAINTS,COUNT,CREATE,CROSS,CUME,CURRENT,CURRENT_DATE,CURRENT_TIME,CURRENT_TIMESTAMP,CURRENT_USER,CURSOR,DATA,DATABASE,DBA,DEC,DECIMAL,DECLARE,DEFAULT,DEFERRED,DELETE,DESC,DESCRIBE,DISTINCT,DISTRIBUTED,DOUBLE,DROP,ELSE,END,ESCAPE,EXCEPT,EXCL,EXCLUSIVE,EXISTS,EXPAND,EXPLAIN,EXTRACT,FETCH,FILENAME,FIRST,FLOAT,FOR,FOREIGN,FORTRAN,FROM,FULL,FULLINDEXCHECK,GRANT,GROUP,HAVING,IMMEDIATE,IN,INCL,INCLUSIVE,INDEX,INDICATOR,INITIALLY,INNER,INSERT,INT,INTEGER,INTERSECT,INTO,IS,JOIN,KEY,LANGUAGE,LAST,LEFT,LIKE,LOCK,MACRO,MAPPING,MAX,MIN,MODEL,MODULE,MOVINGAVG,MOVINGSUM,NATURAL,NO,NOT,NTILE,NULL,NULLIF,NUMERIC,OF,OFF,ON,OPEN,OPTION,OR,ORDER,OUTER,OVERRIDE,PASCAL,PERMANENT,PL1,PRECISION,PREPARE,PRIMARY,PRIVILEGES,PROCEDURE,PUBLIC,QUIT,RANK,RATIOTOREPORT,REAL,REFERENCES,RESET,RESOURCE,RESUME,REVOKE,RIGHT,ROLE,ROLLBACK,SCHEMA,SEGMENT,SELECT,SERIAL,SET,SMALLINT,SOME,SQLCODE,STAR,SUM,SUMMING,SUPPRESS,SYNONYM,TABLE,TEMPORARY,TERTILE,TEXTSIZE,THEN,TINYINT,TO,UNION,UNIQUE,UNLOCK,UPDATE,USER,USING,VALUES,VARCHAR,VARYING,VIEW,WAIT,WHEN,WHERE,WITH,WORK";
    }
  } 

  /**
   * Empty term, consistent with getSchemas reporting not-supported and every supportsSchemasIn*
   * method answering false.
   */
  public String getSchemaTerm() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "";
    }
  } 

  // Schemas are not supported; error 11901 is reported.
  public ResultSet getSchemas() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      errInfo = new Object[1];
      errInfo[0] = "getSchemas";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);

      return null;
    }
  } 

  public String getSearchStringEscape() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // A backslash is reported as the LIKE escape; the patterns built in this class double single
      // quotes but pass backslashes through unchanged.
      return "\\";
    }
  } 

  public String getStringFunctions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "CONCAT,LCASE,LEFT,LENGTH,LTRIM,RIGHT,RTRIM,SUBSTRING,UCASE"; 
    }
  } 

  public String getSystemFunctions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "IFNULL,USER";
    }
  } 

  // Privileges come from explicit grants, from ACCESS_ANY / MODIFY_ANY authorizations,
  // and from table ownership; the three sources are combined with UNION.
  public ResultSet getTablePrivileges(String catalog,String schemaPattern,String tablePattern) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schemaPattern,  "2, schemaPattern");

      String query = null;

      // A null pattern becomes %, so every table is listed.
      if (tablePattern == null)
        tablePattern = "%";

      // Quotes are doubled once here; the pattern is then embedded six times, twice in each branch
      // of the UNION.
      tablePattern = tablePattern.replace("'", "''");

      // Uses the same three-branch layout as getColumnPrivileges, applied to tables. Branch one
      // reads RBW_TABAUTH grants for users with neither authorization who do not own the table.
      // Branch two uses RB_TAB as its RBW_TABLES alias, so the correlated grant subqueries refer
      // to the outer table row. Branch three gives the creator 'SELECT INSERT DELETE UPDATE'. As
      // in the column version, each held flag adds one keyword.
      query = "select " +
               "TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " +
               " TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               "TRIM( RBW_TABAUTH.tname ) as TABLE_NAME, " +
               "TRIM(RBW_TABAUTH.GRANTOR )as GRANTOR, " + 
               "TRIM(RBW_TABAUTH.GRANTEE) as GRANTEE, " +
               "TRIM( concat( " +
                              "case when (RBW_TABAUTH.SELAUTH in ('Y','R','I')) then " +
                              "'SELECT ' else '' end, " +
                              "case when (RBW_TABAUTH.INSAUTH in ('Y','R','I')) then " +
                              "'INSERT ' else '' end, " +
                              "case when (RBW_TABAUTH.DELAUTH in ('Y','R','I')) then " +
                              "'DELETE ' else '' end, " +
                              "case when (RBW_TABAUTH.UPDAUTH in ('Y','R','I')) then " +
                              "'UPDATE ' else '' end " +
                              ") " +
                         ") as PRIVILEGE, " +
               "case when ( " +
               "RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               "( RBW_USERAUTH.GRANT_OWN in ('Y','R','I') and " +
               "( select CREATOR from RBW_TABLES where NAME = RBW_TABAUTH.TNAME ) = RBW_USERAUTH.GRANTEE " +
               ") " +
               ") " +
               "then 'YES' else 'NO' end as IS_GRANTABLE " +
               "from RBW_TABAUTH, RBW_USERAUTH where " +
               "RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE and " +
               "( RBW_TABAUTH.TNAME like '" + 
               tablePattern.toUpperCase() + "' or " +
               "RBW_TABAUTH.TNAME like '" +
               tablePattern.toUpperCase() + " %' ) " +
               " and  RBW_USERAUTH.MODIFY_ANY not in  ('Y','R','I') " +
               " and   RBW_USERAUTH.ACCESS_ANY not in  ('Y','R','I') " +
               " and ( RBW_USERAUTH.grantee not in "+
               " (select creator from rbw_userauth, rbw_tables " + 
               " where rbw_userauth.grantee= rbw_tables.creator  " +
               " and RBW_TABAUTH.TNAME = rbw_tables.name)) " +
               " union " +
               "select TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " +
               "TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               "TRIM( name ) as TABLE_NAME, TRIM(GRANTOR) as GRANTOR, " +
               "TRIM(GRANTEE) as GRANTEE, " +
               "TRIM(concat( " +
               " case when (RBW_USERAUTH.ACCESS_ANY in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.SELAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RB_TAB.NAME)"+ 
               " = RB_TAB.NAME\t) " + 
               " then 'SELECT ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.INSAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RB_TAB.NAME)" +
               " = RB_TAB.NAME\t) " +
               " then 'INSERT ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.DELAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RB_TAB.NAME)" +
               " = RB_TAB.NAME\t) " + 
               " then 'DELETE ' else '' end, " +
               " case when (RBW_USERAUTH.MODIFY_ANY  in ('Y','R','I') or " +
               " (select RBW_TABAUTH.TNAME from RBW_TABAUTH where " + 
               " RBW_TABAUTH.UPDAUTH in ('Y','R','I') " +
               " and RBW_TABAUTH.GRANTEE = RBW_USERAUTH.GRANTEE " +
               " and RBW_TABAUTH.TNAME = RB_TAB.NAME)" +
               " = RB_TAB.NAME\t) " +
               " then 'UPDATE ' else '' end" + 
               ")) " +
               " as PRIVILEGE, " +
               " case when (RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               " ( RBW_USERAUTH.GRANT_OWN in ('Y','R','I')  and " +
               " RB_TAB.CREATOR =  RBW_USERAUTH.GRANTEE )) " + 
               " then 'YES' else 'NO' end as IS_GRANTABLE " +
               "from RBW_TABLES RB_TAB, RBW_USERAUTH " +
               " where  substr (creator,1,0) = substr (grantee,1,0) and ( " +
               " NAME like '" + 
               tablePattern.toUpperCase() + "' or " +
               "NAME like '" + 
               tablePattern.toUpperCase() + " %' ) and " +
               " ( MODIFY_ANY in ('Y','R','I') or ACCESS_ANY in ('Y','R','I')) " +
               " and ( RBW_USERAUTH.grantee not in "+
               " (select creator from rbw_userauth, rbw_tables " +
               " where rbw_userauth.grantee= rbw_tables.creator  " +
               " and RB_TAB.NAME = rbw_tables.name)) " +
               " union " +
               "select TRIM(STRING(NULLIF(1,1), 128)) as TABLE_CAT, " +
               "TRIM(STRING(NULLIF(1,1), 128)) as TABLE_SCHEM, " +
               "TRIM( name ) as TABLE_NAME, TRIM(GRANTOR ) as GRANTOR, "+
               "TRIM(GRANTEE) as GRANTEE, " +
               "TRIM('SELECT INSERT DELETE UPDATE ') as PRIVILEGE, " +
               " case when (RBW_USERAUTH.GRANT_TABLE in ('Y','R','I') or " +
               " ( RBW_USERAUTH.GRANT_OWN in ('Y','R','I')  and " +
               " RBW_TABLES.CREATOR =  RBW_USERAUTH.GRANTEE )) " +
               " then 'YES' else 'NO' end as IS_GRANTABLE " +
               "from RBW_TABLES, RBW_USERAUTH " +
               "where  creator = grantee " +
               " and ( " +
               " NAME like '" + tablePattern.toUpperCase() + "' or " +
               " NAME like '" + tablePattern.toUpperCase() + " %' ) " +
               "order by TABLE_SCHEM, TABLE_NAME, PRIVILEGE";

      // TABLE_SCHEM is null in every row, so the order is decided by TABLE_NAME, then PRIVILEGE.
      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  } 

  public ResultSet getTableTypes() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();

      // Each stored TYPE is listed once, with SYSTEM renamed to SYSTEM TABLE and TMPTABLE to LOCAL
      // TEMPORARY; every other value appears under its stored name.
      String query = "select distinct trim( case TYPE " +
                                           "when 'SYSTEM' then " +
                                           "'SYSTEM TABLE' " +
                                           "when 'TMPTABLE' then " +
                                           "'LOCAL TEMPORARY' " +
                                           "else TYPE end ) " +
                                           "as TABLE_TYPE " +
                                           "from RBW_TABLES " +
                                           "order by TABLE_TYPE";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  } 

  public ResultSet getTables(String catalog, String schemaPattern,
                             String tableNamePattern,String[] types)
                             throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schemaPattern,  "2, schemaPattern");

      // A null pattern becomes %, so every table of the selected types is listed.
      if (tableNamePattern == null)
        tableNamePattern = "%";

      tableNamePattern = tableNamePattern.replace("'", "''");

      // TABLE_TYPE uses the same renaming as getTableTypes, so the type names in the result match
      // the JDBC names accepted in types.
      String query = "select " +
                      charNull + " as TABLE_CAT, " +
                      charNull + " as TABLE_SCHEM, " +
                      "trim( NAME ) as TABLE_NAME, " +
                      "trim( case TYPE when 'SYSTEM' then " +
                                     "'SYSTEM TABLE' when 'TMPTABLE' " +
                                     "then 'LOCAL TEMPORARY' " +
                                     "else TYPE end ) " +
                                     "as TABLE_TYPE, " +
                      "trim( COMMENT ) as REMARKS " +
                      "from RBW_TABLES where ( NAME " +
                      " like '" + 
                      tableNamePattern.toUpperCase() + "' or " +
                      "NAME  like '" + 
                      tableNamePattern.toUpperCase() + " %' ) ";

      // i indexes tabCatalogTypes and is reset for each requested type. first stays 1 until the
      // first match, so no separator is written before the first value.
      int i     = 0;
      int first = 1;

      // JDBC table type -> RBW_TABLES.TYPE values (inserted into a quoted IN list)
      String tabCatalogTypes[][] = { {"SYSTEM TABLE", "SYSTEM"},
                                     {"TABLE", "TABLE', 'MODEL', 'MODEL_U', 'MODEL_I', 'MODEL_P', 'MODEL_B"},
                                     {"SYNONYM", "SYNONYM"},
                                     {"VIEW", "VIEW"},
                                     {"LOCAL TEMPORARY", "TMPTABLE"},
                                   };
      // The opening quote is written here and the closing one at the end, with ', ' between
      // values. For types {"TABLE", "VIEW"}, the clause becomes TYPE in ( 'TABLE', 'MODEL',
      // 'MODEL_U', 'MODEL_I', 'MODEL_P', 'MODEL_B', 'VIEW' ), because the TABLE entry carries its
      // own inner quotes.
      if (types != null)
      {
        query += "and TYPE in ( '";

        // Each requested type is resolved on its own. A duplicate such as {"VIEW", "VIEW"} writes
        // VIEW twice, which an IN list accepts.
        for (int j=0; j<types.length; j++)
        {
          i = 0;

          // Null entries are skipped without error and add nothing to the list.
          if (types[j] != null)
          {
            for (; i<tabCatalogTypes.length; i++)
            {
              // Matching ignores case, so "view" and "View" both select the stored VIEW type.
              if (types[j].equalsIgnoreCase(tabCatalogTypes[i][0]))
              {
                if (first == 1)
                  first = 0;
                else
                  query += "', '";
  
                query += tabCatalogTypes[i][1];
                break;
              }
            }

            // i reaches the array length only when the inner loop ended without a break, which is
            // the no-match case.
            if (i == tabCatalogTypes.length)
               // Unknown table type requested
               ErrorHandlers.errorHandler(con, errors.DBMD_BAD_TTYPE, new String[]{types[j]});
          }
        }

        // Closes the last literal and the list. If types is empty or holds only nulls, nothing was
        // written between the quotes and the clause reads TYPE in ( '' ).
        query += "' ) ";
      }
      else
      {
        // Without a types array, the clause lists every stored value that the five JDBC names in
        // tabCatalogTypes map to.
        query += "and TYPE in ( 'SYSTEM', 'TABLE', 'MODEL', 'MODEL_U', 'MODEL_I', 'MODEL_P', 'MODEL_B', 'SYNONYM', 'VIEW', 'TMPTABLE' ) ";
      }

      // TABLE_SCHEM is always null, so after TABLE_TYPE the order is decided by TABLE_NAME.
      query += "order by TABLE_TYPE, TABLE_SCHEM, TABLE_NAME;";

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  } 

  public String getTimeDateFunctions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return "CURDATE,CURTIME,DAYNAME,DAYOFMONTH,DAYOFWEEK,DAYOFYEAR,HOUR,MINUTE,MONTH,MONTHNAME,NOW,QUARTER,SECOND,TIMESTAMPADD,TIMESTAMPDIFF,WEEK,YEAR";
    }
  } 

  public ResultSet getTypeInfo() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
      checkIfExecutingSt();

      // Reads RBW_TYPEINFO and normalizes it. CHARACTER is reported as CHAR. DATA_TYPE keeps the
      // codes it shares with java.sql.Types, turns 9, 10 and 11 into 91, 92 and 93 (DATE, TIME,
      // TIMESTAMP), and maps anything else to 1024. NULLABLE values other than 0 and 1 become 2,
      // and SEARCHABLE values outside 0-3 become 1024. NUM_PREC_RADIX is null for character and
      // date-time types and 10 otherwise.
      String query = "select " +
                      " case type_name " +
                      " when 'CHARACTER' then 'CHAR' " +
                      "else type_name END as TYPE_NAME, " +
                      "case DATA_TYPE when 1 then 1 when 12 then 12 " +
                      "when 4 then 4 when 5 then 5 when -6 then -6 " +
                      "when 3 then 3 when 2 then 2 when 7 then 7 " +
                      "when 8 then 8 when 6 then 6 when 9 then 91 " +
                      "when 10 then 92 when 11 then 93 " +
                      "else 1024 end as DATA_TYPE, " +
                      "PRECISION, LITERAL_PREFIX, LITERAL_SUFFIX, " +
                      "CREATE_PARAMS, " +
                      "int( case NULLABLE when 0 then 0 when 1 then 1 else 2 end ) " +
                      "as NULLABLE, CASE_SENSITIVE, " +
                      "case SEARCHABLE when 0 then 0 when 1 then " +
                      "1 when 2 then 2 when 3 then 3 else 1024 " +
                      "end as SEARCHABLE, " +
                      "case UNSIGNED_ATTRIBUTE when 0 then 0 " + 
                      "else 1 end, MONEY as FIXED_PREC_SCALE, case AUTO_INCREMENT " + 
                      "when 1 then 1 else 0 end, " + 
                      "LOCAL_TYPE_NAME, MINIMUM_SCALE, MAXIMUM_SCALE, " +
                      "int( nullif(1,1)) " + 
                      "as SQL_DATA_TYPE, int( nullif(1,1)) as SQL_DATETIME_SUB, int( case TYPE_NAME when 'CHARACTER' then nullif(1,1) " + 
                      "when 'VARCHAR' then nullif(1,1) " + 
                      "when 'DATE' then nullif(1,1) " + 
                      "when 'TIME' then nullif(1,1) " + 
                      "when 'TIMESTAMP' then nullif(1,1) " + 
                      "else 1*10 end ) " + 
                      "as NUM_PREC_RADIX " +
                      "from RBW_TYPEINFO " +
                      "order by DATA_TYPE; ";

      // Rows are ordered by the mapped DATA_TYPE, so 91, 92 and 93 sort after the other listed
      // codes, with 1024 last.
      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  } 

  // User-defined types are not supported; error 11901 is reported.
  public ResultSet getUDTs(String catalog, String schemaPattern, 
                           String typeNamePattern, int[] types)
                           throws SQLException
  {
    synchronized(con.syncObject)
    {
      // Like getCatalogs, getProcedures and getSchemas(), this method checks for a closed
      // connection before reporting not-supported.
      checkIfConClosed();      
      errInfo = new Object[1];
      errInfo[0] = "getUDTs";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);

      return null;
    }
  } 

  public String getURL() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      // Delegates to the connection; the only thing added here is the closed check.
      return con.getURL();
    }
  }  

  public String getUserName() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return con.getUserName();
    }
  } 

  // Automatically updated columns are not reported; the "1 = 0" condition
  // always yields an empty result with the expected columns.
  public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      
      checkIfExecutingSt();
      ErrorHandlers.isNotNull(con, catalog, "1, catalog");
      ErrorHandlers.isNotNull(con, schema,  "2, schema");
      ErrorHandlers.isNull(con, table, "3, table");

      // The argument checks and quote doubling still run, so a null table is reported even though
      // the query returns no rows.
      table = table.replace("'", "''");

      // The column list follows the version-column layout: SCOPE is null, DATA_TYPE uses the usual
      // type-name mapping, and PSEUDO_COLUMN is 1, so callers still see the expected columns in an
      // empty result.
      String query = "select  case 1 when 0 then 1024 " +
                     "else nullif(1,1) end as SCOPE," +
                     "NAME as COLUMN_NAME, case TYPE when 'CHAR' " +
                     "then 1 when 'VARCHAR' then 12 "+
                     "when 'INTEGER' then 4 when 'SMALLINT' " +
                     "then 5 when 'TINYINT' then -6 when 'DECIMAL' " +
                     "then 3 when 'NUMERIC' then 2 when 'REAL' " +
                     "then 7 when 'DOUBLE' then 8 when 'FLOAT' " +
                     "then 6 when 'DATE' then 91 when 'TIME' " +
                     "then 92 when 'TIMESTAMP' then 93 " +
                     "when 'SERIAL' then 4 else 1024 " +
                     "end as DATA_TYPE, type as TYPE_NAME, " +
                     "int( precision ) as COLUMN_SIZE, int( length ) " +
                     "as BUFFER_LENGTH, scale as DECIMAL_DIGITS, 1 " +
                     "as PSEUDO_COLUMN from RBW_COLUMNS " +
                     "where PKSEQ <> 0 and TNAME = '" +
                     table.toUpperCase() + "' " +
                     "and 1 = 0;"; 

      Statement stmt = con.createStatement();
      return stmt.executeQuery(query);
    }
  } 

  public boolean insertsAreDetected(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean isCatalogAtStart() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean isReadOnly() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean nullPlusNonNullIsNull() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  // True when the server sorts nulls LAST for both ascending and descending order.
  public boolean nullsAreSortedAtEnd() throws SQLException 
  {
    synchronized(con.syncObject)
    {
      ResultSet rs = null;
                                                       
      boolean   returnValue   = false;                 
      String    posOfNullAsc  = null;                  
      String    posOfNullDesc = null;                  
                                                       
      checkIfConClosed();     
      checkIfExecutingSt();
                                          
      Statement stmt = con.createStatement();
      // The ascending option is read first. The descending option is queried only when this one is
      // LAST, so at most two queries run on this one Statement.
      rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_ASC_NULL'");  
      rs.next();                                       
      // trim removes padding, so a stored 'LAST   ' compares equal to LAST.
      posOfNullAsc = (rs.getString(1)).trim();
      if (posOfNullAsc.equals("LAST"))
      {                                                
        // The first result set is closed before the same Statement runs its second query.
        rs.close();                                    
        rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_DESC_NULL'");  
        rs.next();
        posOfNullDesc = (rs.getString(1)).trim();
        if (posOfNullDesc.equals("LAST"))
          returnValue = true;                          
        rs.close();                                    
      }                                                
      // When the ascending value did not match, its result set is still open here; closing the
      // Statement also closes that result set.
      stmt.close();                                    
      return returnValue;                              
    }
  }

  // True when the server sorts nulls FIRST for both ascending and descending order.
  public boolean nullsAreSortedAtStart() throws SQLException
  {
    synchronized(con.syncObject)
    {
      ResultSet rs = null;

      boolean   returnValue   = false;
      String    posOfNullAsc  = null;
      String    posOfNullDesc = null;

      checkIfConClosed();     
      checkIfExecutingSt();

      Statement stmt = con.createStatement();
      // Same two-step lookup as nullsAreSortedAtEnd, but FIRST is required in both options.
      rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_ASC_NULL'");  
      rs.next();
      posOfNullAsc = (rs.getString(1)).trim();
      if (posOfNullAsc.equals("FIRST"))
      {
        rs.close();
        rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_DESC_NULL'");  
        rs.next();
        posOfNullDesc = (rs.getString(1)).trim();
        if (posOfNullDesc.equals("FIRST"))
          returnValue = true;
        rs.close();
      }
      stmt.close();
      return returnValue;
    }
  } 

  // True when nulls come LAST in ascending and FIRST in descending order.
  public boolean nullsAreSortedHigh() throws SQLException
  {
    synchronized(con.syncObject)
    {
      ResultSet rs = null;

      boolean   returnValue   = false;
      String    posOfNullAsc  = null;
      String    posOfNullDesc = null;

      checkIfConClosed();     
      checkIfExecutingSt();

      Statement stmt = con.createStatement();

      rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_ASC_NULL'");
      rs.next();
      posOfNullAsc = (rs.getString(1)).trim();

      // Ascending LAST together with descending FIRST is how nulls sort when they are treated as
      // the largest value.
      if (posOfNullAsc.equals("LAST"))
      {
        rs.close();
        rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_DESC_NULL'");  
        rs.next();
        posOfNullDesc = (rs.getString(1)).trim();

        if (posOfNullDesc.equals("FIRST"))
          returnValue = true;
        rs.close();
      }
      stmt.close();
      return returnValue;
    }
  } 

  // True when nulls come FIRST in ascending and LAST in descending order.
  public boolean nullsAreSortedLow() throws SQLException
  {
    synchronized(con.syncObject)
    {
      ResultSet rs = null;

      boolean   returnValue   = false;
      String    posOfNullAsc  = null;
      String    posOfNullDesc = null;

      checkIfConClosed();     
      checkIfExecutingSt();

      Statement stmt = con.createStatement();

      rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_ASC_NULL'");  
      rs.next();
      posOfNullAsc = (rs.getString(1)).trim();

      // Ascending FIRST together with descending LAST is how nulls sort when they are treated as
      // the smallest value.
      if (posOfNullAsc.equals("FIRST"))
      {
        rs.close();
        rs = stmt.executeQuery(" select value from RBW_OPTIONS where OPTION_NAME='ORDER_BY_DESC_NULL'");  
        rs.next();
        posOfNullDesc = (rs.getString(1)).trim();

        if (posOfNullDesc.equals("LAST"))
          returnValue = true;
        rs.close();
      }
      stmt.close();
      return returnValue;
    }
  } 

  /**
   * The type argument is not inspected; each visibility question below answers false for every
   * result set type.
   */
  public boolean othersDeletesAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  public boolean othersInsertsAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  public boolean othersUpdatesAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  public boolean ownDeletesAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  public boolean ownInsertsAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  public boolean ownUpdatesAreVisible(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();      

      return false;
    }
  } 

  /**
   * Of the identifier-case questions, only storesUpperCaseIdentifiers answers true, which matches
   * the toUpperCase applied to every name and pattern the catalog queries embed.
   */
  public boolean storesLowerCaseIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();              

      return false;
    }
  } 

  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean storesMixedCaseIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  // Unquoted identifiers are stored in uppercase.
  public boolean storesUpperCaseIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
  {
    synchronized(con.syncObject) 
    {
      checkIfConClosed();

      return false;
    }
  } 

  /**
   * Entry level only; the intermediate and full levels below answer false.
   */
  public boolean supportsANSI92EntryLevelSQL() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsANSI92FullSQL() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsANSI92IntermediateSQL() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
  
      return false;
    }
  } 

  public boolean supportsAlterTableWithAddColumn() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsAlterTableWithDropColumn() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsBatchUpdates() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  // Catalogs are not supported.
  public boolean supportsCatalogsInDataManipulation() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
  
      return false;
    }
  } 

  public boolean supportsCatalogsInIndexDefinitions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
  
      return false;
    }
  } 

  public boolean supportsCatalogsInProcedureCalls() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
  
      return false;
    }
  } 

  public boolean supportsCatalogsInTableDefinitions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();
  
      return false;
    }
  } 

  public boolean supportsColumnAliasing() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsConvert() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  }

  /**
   * Picks the list of target types reachable from fromtype, then asks checkDataSupport whether
   * totype is in it. supportsConvert(Types.SMALLINT, Types.CHAR) is true, while
   * supportsConvert(Types.SMALLINT, Types.DATE) is false.
   */
  public boolean supportsConvert(int fromtype, int totype) throws
                       SQLException
  {
    synchronized(con.syncObject)
    {
      // Stays null until one of the supported source-type cases fills it.
      int req_levels[] = null;

      checkIfConClosed();

      // Source types RBW does not support report error 11902; unknown types report 11903.
      switch(fromtype)
      {
        case Types.OTHER:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.OTHER"});
        }

        case Types.NULL: 
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.NULL"});
        }

        case Types.BIGINT:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.BIGINT"});
        }

        case Types.BINARY:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.BINARY"});
        }

        case Types.BIT:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.BIT"});
        }

        case Types.LONGVARBINARY:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.LONGVARBINARY"});
        }

        case Types.LONGVARCHAR:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.LONGVARCHAR"});
        }

        case Types.VARBINARY: 
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_DATA_TYPE_NOT_SUPPORTED, new String[]{"Types.VARBINARY"});
        }

        default:
        {
          ErrorHandlers.errorHandler(con, errors.JDBC_TYPE_UNKNOWN, null);
          break;
        }

        // The default label sits above these cases, but a switch jumps straight to the matching
        // label, so its position does not change which block runs. Each block below ends with
        // break, so none falls into the next.
        case Types.TINYINT:
        case Types.NUMERIC:
        case Types.DECIMAL:
        case Types.INTEGER:
        case Types.SMALLINT:
        case Types.FLOAT:
        case Types.REAL:
        case Types.DOUBLE:
        {
          // Every numeric source shares one list: CHAR, DECIMAL, FLOAT, INTEGER and REAL. For
          // example, supportsConvert(Types.DOUBLE, Types.INTEGER) is true.
          req_levels = new int[5]; 
          req_levels[0] = Types.CHAR; 
          req_levels[1] = Types.DECIMAL; 
          req_levels[2] = Types.FLOAT; 
          req_levels[3] = Types.INTEGER; 
          req_levels[4] = Types.REAL;
          break;
        }

        case Types.CHAR: 
        {
          // CHAR reaches DATE, TIME and TIMESTAMP as well as the numeric targets DECIMAL, FLOAT,
          // INTEGER and REAL.
          req_levels = new int[7]; 
          req_levels[0] = Types.DATE; 
          req_levels[1] = Types.DECIMAL; 
          req_levels[2] = Types.FLOAT; 
          req_levels[3] = Types.INTEGER; 
          req_levels[4] = Types.REAL; 
          req_levels[5] = Types.TIME; 
          req_levels[6] = Types.TIMESTAMP;
          break;
        }

        case Types.VARCHAR: 
        {
          // VARCHAR has the same seven targets as CHAR in a different order; order does not matter
          // to the linear search in checkDataSupport.
          req_levels = new int[7]; 
          req_levels[0] = Types.DECIMAL; 
          req_levels[1] = Types.FLOAT; 
          req_levels[2] = Types.INTEGER; 
          req_levels[3] = Types.REAL; 
          req_levels[4] = Types.TIMESTAMP; 
          req_levels[5] = Types.DATE; 
          req_levels[6] = Types.TIME;
          break;
        }

        case Types.DATE:
        {
          // The date-time sources list CHAR plus date-time targets: DATE and TIME include
          // themselves, and TIMESTAMP reaches DATE and TIME.
          req_levels = new int[2]; 
          req_levels[0] = Types.DATE; 
          req_levels[1] = Types.CHAR;
          break;
        }

        case Types.TIME: 
        {
          req_levels = new int[2]; 
          req_levels[0] = Types.CHAR; 
          req_levels[1] = Types.TIME;
          break;
        }

        case Types.TIMESTAMP: 
        {
          req_levels = new int[3]; 
          req_levels[0] = Types.CHAR; 
          req_levels[1] = Types.DATE; 
          req_levels[2] = Types.TIME;
          break;
        }
      }// end of switch

      // The answer is true only when totype equals one of the entries the switch placed in
      // req_levels.
      return checkDataSupport(req_levels, totype);
    }
  }

  public boolean supportsCoreSQLGrammar() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsCorrelatedSubqueries() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsDataDefinitionAndDataManipulationTransactions()
                                             throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsDataManipulationTransactionsOnly()
                                             throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsDifferentTableCorrelationNames()
                                         throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsExpressionsInOrderBy() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsExtendedSQLGrammar() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsFullOuterJoins() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsGroupBy() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsGroupByBeyondSelect() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsGroupByUnrelated() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsIntegrityEnhancementFacility()
                                  throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsLikeEscapeClause() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsLimitedOuterJoins() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsMinimumSQLGrammar() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsMixedCaseIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsMultipleResultSets() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsMultipleTransactions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsNonNullableColumns() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsOpenCursorsAcrossCommit() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsOpenCursorsAcrossRollback()
                                throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsOpenStatementsAcrossCommit()
                                throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsOpenStatementsAcrossRollback()
                                throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsOrderByUnrelated() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsOuterJoins() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsPositionedDelete() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsPositionedUpdate() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return  false;
    }
  } 

  /**
   * Only the pair TYPE_FORWARD_ONLY with CONCUR_READ_ONLY returns true; any scrollable type or
   * updatable concurrency returns false.
   */
  public boolean supportsResultSetConcurrency(int type,
                                              int concurrency) 
                                              throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      if ( type != ResultSet.TYPE_FORWARD_ONLY ||
           concurrency != ResultSet.CONCUR_READ_ONLY)
          return false;

    return true;
    }
  }

  /**
   * Only TYPE_FORWARD_ONLY is reported as supported, in line with supportsResultSetConcurrency
   * above.
   */
  public boolean supportsResultSetType(int type) 
                                       throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      if ( type != ResultSet.TYPE_FORWARD_ONLY )
        return false;

    return true;
    }
  }

  public boolean supportsSchemasInDataManipulation()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  // Schemas are not supported.
  public boolean supportsSchemasInIndexDefinitions()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsSchemasInPrivilegeDefinitions()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  // Stored procedures are not supported.
  public boolean supportsSchemasInProcedureCalls()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsSchemasInTableDefinitions()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsSelectForUpdate() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  // Stored procedures are not supported.
  public boolean supportsStoredProcedures() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsSubqueriesInComparisons()
                                     throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsSubqueriesInExists() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsSubqueriesInIns() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsSubqueriesInQuantifieds()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsTableCorrelationNames()
                               throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  /**
   * The level is not inspected; every isolation level answers false, matching the TRANSACTION_NONE
   * returned by getDefaultTransactionIsolation.
   */
  public boolean supportsTransactionIsolationLevel(int level)
                                   throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsTransactions() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  public boolean supportsUnion() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean supportsUnionAll() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return true;
    }
  } 

  public boolean updatesAreDetected(int type) throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;  
    }
  } 

  public boolean usesLocalFilePerTable() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  }  

  public boolean usesLocalFiles() throws SQLException
  {
    synchronized(con.syncObject)
    {
      checkIfConClosed();

      return false;
    }
  } 

  /**
   * From here to the end, each method takes the lock and goes straight to JDBC_FN_NOT_SUPPORTED
   * without calling checkIfConClosed, so even a closed connection reports not-supported rather
   * than the closed error.
   */
  public boolean autoCommitFailureClosesAllResultSets() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "autoCommitFailureClosesAllResultSets";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      // This false is reached only if errorHandler returns; it is then the value the caller sees.
      return false;
    }
  }

  public boolean generatedKeyAlwaysReturned() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "generatedKeyAlwaysReturned";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getAttributes";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  public ResultSet getClientInfoProperties() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getClientInfoProperties";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  /**
   * No number is derived from the product version string here; if errorHandler returns, the caller
   * gets 0.
   */
  public int getDatabaseMajorVersion() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getDatabaseMajorVersion";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  public int getDatabaseMinorVersion() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getDatabaseMinorVersion";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  public ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getFunctionColumns";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  public ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getFunctions";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  /**
   * The JDBC major and minor versions are reported as not-supported, and each returns 0 if
   * errorHandler returns.
   */
  public int getJDBCMajorVersion() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getJDBCMajorVersion";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  public int getJDBCMinorVersion() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getJDBCMinorVersion";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  public ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getPseudoColumns";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  /**
   * Returns 0 after the error if errorHandler returns; no holdability constant is chosen.
   */
  public int getResultSetHoldability() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getResultSetHoldability";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  public RowIdLifetime getRowIdLifetime() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getRowIdLifetime";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  public int getSQLStateType() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getSQLStateType";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return 0;
    }
  }

  /**
   * Overload of getSchemas() that stores the same name in errInfo, so both forms report an
   * identical message; unlike the no-argument form, it does not check for a closed connection
   * first.
   */
  public ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getSchemas";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  public ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getSuperTables";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  public ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "getSuperTypes";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }

  /**
   * Reports not-supported for every interface passed in, including DatabaseMetaData itself.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "isWrapperFor";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean locatorsUpdateCopy() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "locatorsUpdateCopy";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsGetGeneratedKeys() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsGetGeneratedKeys";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsMultipleOpenResults() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsMultipleOpenResults";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsNamedParameters() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsNamedParameters";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsResultSetHoldability(int value) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsResultSetHoldability";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsSavepoints() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsSavepoints";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsStatementPooling() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsStatementPooling";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "supportsStoredFunctionsUsingCallSyntax";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return false;
    }
  }

  /**
   * Handled like isWrapperFor; null is returned if errorHandler returns.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException {
    synchronized(con.syncObject)
    {
      errInfo = new Object[1];
      errInfo[0] = "unwrap";
      ErrorHandlers.errorHandler(con, errors.JDBC_FN_NOT_SUPPORTED, errInfo);
      return null;
    }
  }
}
