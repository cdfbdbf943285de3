/*
 * Wraps each metadata query of the base RBWDatabaseMetaData with tracing. Each override locks
 * con.syncObject and records an entry event with the method name and its arguments as strings. It
 * then calls the same method of the base class, records an exit event with the result or a label
 * for it, and returns the base result unchanged. An SQLException from that work is recorded
 * through TraceClass.logError and rethrown as the same object. The two driver-version queries
 * instead swallow SQLException and return 0. Every trace record goes to the traceObj reached by
 * casting con to RBWConnection.
 */
package belvilor.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import belvilor.utils.TraceClass;

/**
 * Declares no fields of its own: the connection it locks on and traces through is the con it
 * inherits, set by the base constructor, so each override depends on con already being assigned
 * when it is first called.
 */
public class RBWTraceDatabaseMetaData extends RBWDatabaseMetaData
{
    /**
     * Package-private, so only code in belvilor.jdbc can create the traced variant. The connection
     * is handed to the base class, and every wrapper later reads its syncObject and traceObj
     * through con.
     */
    RBWTraceDatabaseMetaData(RBWConnection con)
    {
        super(con);
    }

    /**
     * The simplest shape of the tracing wrapper: no arguments, so the entry record gets null for
     * both the name and value arrays, and the boolean answer is turned into the text true or false
     * for the exit record.
     */
    public boolean allProceduresAreCallable() throws SQLException
    {
        // The lock spans the entry record, the base call and the exit or error record, so no other
        // call here that locks the same object can run in between; Java monitors are reentrant, so
        // if the base method calls back into an override on this object, the same thread takes the
        // lock again without blocking.
        synchronized (con.syncObject)
        {
            // Logged before the try, so the trace shows the call even when the base method then
            // fails; the two nulls mean there are no parameter names or values to record.
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.allProceduresAreCallable", null, null);
            // Only SQLException is caught; a runtime exception leaves the method with no error
            // record, and the lock is released as the stack unwinds.
            try
            {
                // Delegates through super rather than this, so the call reaches the base logic
                // instead of re-entering this traced override and recursing.
                boolean res = super.allProceduresAreCallable();
                // Written inside the lock and before the return, so the logged text always matches
                // the value the caller receives.
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.allProceduresAreCallable",
                    String.valueOf(res));
                return (res);
            }
            catch (SQLException e)
            {
                // Uses the same trace key as the entry record, so a failed call shows up in the
                // trace as an entry followed by an error under one name, with no exit record.
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.allProceduresAreCallable", e);
                // Rethrowing the caught reference keeps the original exception object, with its
                // message, SQL state and stack trace, so the caller sees what the base method
                // threw.
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for the base allTablesAreSelectable; a successful call leaves two records
     * under one key, an entry with no arguments and an exit whose text is true or false.
     */
    public boolean allTablesAreSelectable() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.allTablesAreSelectable", null, null);
            try
            {
                // If this throws SQLException, the exit record below is skipped and control goes
                // straight to the catch, which writes the error record instead.
                boolean res = super.allTablesAreSelectable();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.allTablesAreSelectable",
                    String.valueOf(res));
                return (res);
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.allTablesAreSelectable", e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for dataDefinitionCausesTransactionCommit; the trace key is the literal
     * prefix DatabaseMetaData plus the method name, not this class's name, so the same key text
     * must appear in the entry, exit and error calls for them to pair up.
     */
    public boolean dataDefinitionCausesTransactionCommit()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.dataDefinitionCausesTransactionCommit",
                null,
                null);
            try
            {
                // Held in a local so the exact value that is logged is also the one returned, with
                // a single call to the base.
                boolean res =
                    super.dataDefinitionCausesTransactionCommit();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.dataDefinitionCausesTransactionCommit",
                    String.valueOf(res));
                return (res);
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.dataDefinitionCausesTransactionCommit",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for dataDefinitionIgnoredInTransactions; there is no shared helper for the
     * enter–call–exit pattern in this class, so a change to how tracing works has to be repeated
     * by hand in each override.
     */
    public boolean dataDefinitionIgnoredInTransactions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.dataDefinitionIgnoredInTransactions",
                null,
                null);
            try
            {
                // Base answer for this connection, obtained while the lock on con.syncObject is
                // still held.
                boolean res =
                    super.dataDefinitionIgnoredInTransactions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.dataDefinitionIgnoredInTransactions",
                    String.valueOf(res));
                return (res);
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.dataDefinitionIgnoredInTransactions",
                    e);
                throw e;
            }
        }
    }

    /**
     * First override that takes an argument: the name array {"type"} and the value array
     * {String.valueOf(type)} are parallel, so position i of one labels position i of the other; a
     * type of 1005 is recorded as the text 1005 under the name type.
     */
    public boolean deletesAreDetected(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.deletesAreDetected",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The int argument goes to the base unchanged; it is turned into text only for the
                // trace record.
                boolean res = super.deletesAreDetected(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.deletesAreDetected",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.deletesAreDetected",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for doesMaxRowSizeIncludeBlobs; like the other argument-free boolean queries,
     * it passes null for both entry arrays and records the answer through String.valueOf, which
     * never yields null for a primitive.
     */
    public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.doesMaxRowSizeIncludeBlobs",
                null,
                null);
            try
            {
                // On success the trace shows an entry followed by an exit whose text is true or
                // false.
                boolean res = super.doesMaxRowSizeIncludeBlobs();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.doesMaxRowSizeIncludeBlobs",
                    String.valueOf(res));
                return (res);
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.doesMaxRowSizeIncludeBlobs",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traces five arguments by position; with catalog null, schema "S", table "T", scope 1 and
     * nullable false, the value array is {null, "S", "T", "1", "false"}. A null String argument
     * goes into the array as a null element, while the int and boolean are turned into text first.
     */
    public ResultSet getBestRowIdentifier(
        String catalog,
        String schema,
        String table,
        int scope,
        boolean nullable)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getBestRowIdentifier",
                new String[] { "catalog", "schema", "table", "scope", "nullable" },
                new String[] { catalog, schema, table, String.valueOf(scope), String.valueOf(nullable)});

            // Starts as null before the try but is read only inside it; the catch path rethrows
            // and never returns it.
            ResultSet res = null;
            try
            {
                res =
                    super.getBestRowIdentifier(catalog, schema, table, scope, nullable);
                // For a result set the exit record holds the runtime class name of the returned
                // object, from getClass().getName(), not its rows, so tracing reads no rows and
                // leaves the cursor where the base method put it.
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getBestRowIdentifier",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getBestRowIdentifier",
                    e);
                throw e;
            }
        }
    }

    /**
     * String-valued query: the returned String itself is passed as the exit text, with no
     * conversion, so the trace shows exactly the separator the caller receives.
     */
    public String getCatalogSeparator() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getCatalogSeparator",
                null,
                null);

            // Kept outside the try so the variable is in scope for the log call; only the try path
            // ever returns it.
            String res = null;
            try
            {
                // Called under the lock like every other base call here, which keeps its entry and
                // exit records next to each other for this connection.
                res = super.getCatalogSeparator();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogSeparator",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogSeparator",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getCatalogTerm; the term text returned by the base is both logged and
     * returned unchanged.
     */
    public String getCatalogTerm() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getCatalogTerm",
                null,
                null);

            String res = null;
            try
            {
                // A thrown SQLException here goes to the catch, so an entry record followed by an
                // error record marks a failed lookup.
                res = super.getCatalogTerm();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogTerm",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogTerm",
                    e);
                throw e;
            }
        }
    }

    /**
     * Argument-free query that returns a result set: the entry has null arrays, and the exit names
     * the class of the returned object.
     */
    public ResultSet getCatalogs() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getCatalogs",
                null,
                null);

            ResultSet res = null;
            try
            {
                // The returned result set is handed to the caller as is, without copying or
                // wrapping, so the caller works directly with the object the base produced.
                res = super.getCatalogs();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogs",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCatalogs",
                    e);
                throw e;
            }
        }
    }

    /**
     * Four String arguments; the column name pattern is recorded verbatim, so any wildcard
     * characters the caller passed appear in the trace exactly as typed.
     */
    public ResultSet getColumnPrivileges(
        String catalog,
        String schema,
        String table,
        String columnNamePattern)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getColumnPrivileges",
                new String[] { "catalog", "schema", "table", "columnNamePattern" },
                new String[] { catalog, schema, table, columnNamePattern });

            ResultSet res = null;
            try
            {
                // Arguments go to the base in declaration order, the same order used for the name
                // and value arrays above.
                res =
                    super.getColumnPrivileges(catalog, schema, table, columnNamePattern);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getColumnPrivileges",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getColumnPrivileges",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getColumns; its four names, catalog, schemaPattern, tableNamePattern and
     * columnNamePattern, match the parameter names one to one, so the trace labels each value with
     * the name a reader sees in the signature.
     */
    public ResultSet getColumns(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getColumns",
                new String[] { "catalog", "schemaPattern", "tableNamePattern", "columnNamePattern" },
                new String[] { catalog, schemaPattern, tableNamePattern, columnNamePattern });

            ResultSet res = null;
            try
            {
                // The result set comes back untouched; tracing records only its class name, so the
                // caller's first call to next still sees the first row.
                res =
                    super.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getColumns",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getColumns",
                    e);
                throw e;
            }
        }
    }

    /**
     * The exit record always uses the fixed label RBWConnection, whatever object the base returns,
     * while that object itself is returned unchanged. The return type is written fully qualified
     * because only ResultSet and SQLException are imported.
     */
    public java.sql.Connection getConnection() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getConnection",
                null,
                null);

            java.sql.Connection res = null;
            try
            {
                // Whatever the base returns becomes the result; the fixed exit label is not
                // derived from it.
                res = super.getConnection();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getConnection", "RBWConnection");

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getConnection",
                    e);
                throw e;
            }
        }
    }

    /**
     * Six arguments: both arrays list the primary catalog, schema and table, then the foreign
     * catalog, schema and table, in parameter order. Any reordering of one array must be mirrored
     * in the other, or the trace will label values with the wrong names.
     */
    public ResultSet getCrossReference(
        String primaryCatalog,
        String primarySchema,
        String primaryTable,
        String foreignCatalog,
        String foreignSchema,
        String foreignTable)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getCrossReference",
                new String[] { "primaryCatalog", "primarySchema", "primaryTable",
                               "foreignCatalog", "foreignSchema", "foreignTable" },
                new String[] { primaryCatalog, primarySchema, primaryTable,
                               foreignCatalog, foreignSchema, foreignTable });

            ResultSet res = null;
            try
            {
                // Arguments pass to the base in the same primary-then-foreign order as they are
                // declared.
                res =
                    super.getCrossReference(primaryCatalog, primarySchema, primaryTable,
                                            foreignCatalog, foreignSchema, foreignTable);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCrossReference",
                    res.getClass().getName());
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getCrossReference",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getDatabaseProductName; the product text from the base becomes the exit
     * record directly.
     */
    public String getDatabaseProductName() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getDatabaseProductName",
                null,
                null);

            String res = null;
            try
            {
                // Fetched while holding con.syncObject, so this lookup is serialized with every
                // other traced metadata call on the same connection.
                res = super.getDatabaseProductName();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDatabaseProductName",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDatabaseProductName",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getDatabaseProductVersion; the version string is logged exactly as the
     * base returns it, with no parsing.
     */
    public String getDatabaseProductVersion() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getDatabaseProductVersion",
                null,
                null);

            String res = null;
            try
            {
                // A failure here leaves an entry record followed by an error record under the key
                // getDatabaseProductVersion.
                res = super.getDatabaseProductVersion();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDatabaseProductVersion",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDatabaseProductVersion",
                    e);
                throw e;
            }
        }
    }

    /**
     * Int-valued query: the isolation level from the base is logged as decimal text, so a base
     * result of 2 appears as 2 in the exit record.
     */
    public int getDefaultTransactionIsolation() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getDefaultTransactionIsolation",
                null,
                null);

            // Declared without an initial value; Java's definite-assignment rules accept this
            // because res is read only after the assignment inside the try.
            int res;
            try
            {
                res = super.getDefaultTransactionIsolation();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDefaultTransactionIsolation",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDefaultTransactionIsolation",
                    e);
                throw e;
            }
        }
    }

    /**
     * Declared without throws SQLException, so unlike most overrides here it cannot pass that
     * exception on: any SQLException raised in the try is caught and dropped with no error record,
     * and the method returns whatever res holds at that point.
     */
    public int getDriverMajorVersion()
    {
        synchronized (con.syncObject)
        {
            // Starts at 0 so there is a value to return when the try fails before the base result
            // is stored.
            int res = 0;
            try
            {
                // Unlike most overrides, the entry record is written inside the try, so an
                // SQLException from it is absorbed too.
                TraceClass.logEntryPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverMajorVersion",
                    null,
                    null);
                // Overwrites the 0 default only when the base call completes; a throw here leaves
                // res at 0.
                res = super.getDriverMajorVersion();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverMajorVersion",
                    String.valueOf(res));
            }
            catch (SQLException e)
            {
            }
            // Worked cases: if the base returns 3, then 3 is traced and returned; if entry logging
            // or the base call throws SQLException, 0 is returned with no exit record; if only the
            // exit logging throws, the base value is returned without an exit record.
            return res;
        }
    }

    /**
     * Same scheme as getDriverMajorVersion: no throws clause, a default of 0, and every
     * SQLException inside the try absorbed without any record.
     */
    public int getDriverMinorVersion()
    {
        synchronized (con.syncObject)
        {
            // The value returned when the try fails before the base result is stored.
            int res = 0;
            try
            {
                TraceClass.logEntryPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverMinorVersion",
                    null,
                    null);
                // A successful base call replaces the default; the exit record then shows that
                // number as decimal text.
                res = super.getDriverMinorVersion();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverMinorVersion",
                    String.valueOf(res));
            }
            catch (SQLException e)
            {
            }
            // Returned on both the normal path and the absorbed-exception path; only the trace
            // tells the two apart, by whether an exit record exists.
            return res;
        }
    }

    /**
     * Traced wrapper for getDriverName; unlike the driver-version integers, this one declares and
     * propagates SQLException after recording it.
     */
    public String getDriverName() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getDriverName",
                null,
                null);

            String res = null;
            try
            {
                // The name string becomes both the exit text and the return value.
                res = super.getDriverName();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverName",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverName",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getDriverVersion; it follows the rethrowing pattern, not the absorbing
     * one used by the major and minor version methods above.
     */
    public String getDriverVersion() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getDriverVersion",
                null,
                null);

            String res = null;
            try
            {
                // The version text is recorded as returned, so the trace can be compared directly
                // with the two integer version methods.
                res = super.getDriverVersion();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverVersion",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getDriverVersion",
                    e);
                throw e;
            }
        }
    }

    /**
     * Three String arguments, catalog, schema and table, recorded by position; with catalog and
     * schema null and table "T", the values are {null, null, "T"}.
     */
    public ResultSet getExportedKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getExportedKeys",
                new String[] { "catalog", "schema", "table" },
                new String[] { catalog, schema, table });

            ResultSet res = null;
            try
            {
                // The base result set is returned as produced; its class name alone reaches the
                // trace.
                res =
                    super.getExportedKeys(catalog, schema, table);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getExportedKeys",
                    res.getClass().getName());
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getExportedKeys",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getExtraNameCharacters; the characters come back as one String and are
     * logged without escaping.
     */
    public String getExtraNameCharacters() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getExtraNameCharacters",
                null,
                null);

            String res = null;
            try
            {
                // Any characters in this String appear unchanged in the exit record.
                res = super.getExtraNameCharacters();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getExtraNameCharacters",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getExtraNameCharacters",
                    e);
                throw e;
            }
        }
    }

    /**
     * The returned quote string goes straight into the exit record, so the quote character itself
     * appears in the trace text as is.
     */
    public String getIdentifierQuoteString() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getIdentifierQuoteString",
                null,
                null);

            String res = null;
            try
            {
                // Reached only after the entry record is written, so even a failed lookup leaves a
                // trace of the attempt.
                res = super.getIdentifierQuoteString();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getIdentifierQuoteString",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getIdentifierQuoteString",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getImportedKeys, with the same catalog, schema and table name and value
     * arrays as getExportedKeys, so traces of the two differ only in their key.
     */
    public ResultSet getImportedKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getImportedKeys",
                new String[] { "catalog", "schema", "table" },
                new String[] { catalog, schema, table });

            ResultSet res = null;
            try
            {
                // Returned as is; tracing records only the result set's class name.
                res =
                    super.getImportedKeys(catalog, schema, table);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getImportedKeys",
                    res.getClass().getName());
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getImportedKeys",
                    e);
                throw e;
            }
        }
    }

    /**
     * Five arguments, the last two boolean: unique true and approximate false become the texts
     * true and false in the fourth and fifth value slots, after the three String values.
     */
    public ResultSet getIndexInfo(
        String catalog,
        String schema,
        String table,
        boolean unique,
        boolean approximate)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getIndexInfo",
                new String[] { "catalog", "schema", "table", "unique", "approximate" },
                new String[] { catalog, schema, table, String.valueOf(unique), String.valueOf(approximate)});

            ResultSet res = null;
            try
            {
                // The original boolean arguments are passed on; the text forms exist only in the
                // trace arrays.
                res =
                    super.getIndexInfo(catalog, schema, table, unique, approximate);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getIndexInfo",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getIndexInfo",
                    e);
                throw e;
            }
        }
    }

    /**
     * First of the int-valued limit queries: each follows the boolean pattern but records the
     * number in decimal, so a base result of 0 is logged as 0, and a negative result would keep
     * its minus sign.
     */
    public int getMaxBinaryLiteralLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxBinaryLiteralLength",
                null,
                null);
            try
            {
                // Declared inside the try, as in the boolean queries, because it is used only on
                // the success path.
                int res = super.getMaxBinaryLiteralLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxBinaryLiteralLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxBinaryLiteralLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxCatalogNameLength; the limit from the base is recorded and returned
     * without any clamping or adjustment.
     */
    public int getMaxCatalogNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxCatalogNameLength",
                null,
                null);
            try
            {
                // An SQLException here skips the exit record and is rethrown after being logged.
                int res = super.getMaxCatalogNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCatalogNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCatalogNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxCharLiteralLength; its entry record has no parameters, so the null
     * arrays are passed.
     */
    public int getMaxCharLiteralLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxCharLiteralLength",
                null,
                null);
            try
            {
                // The returned limit is logged as decimal text, for example 4000 as 4000.
                int res = super.getMaxCharLiteralLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCharLiteralLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCharLiteralLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnNameLength; it locks on the same object as every other
     * override, so it cannot run at the same time as another traced metadata call on the same
     * connection.
     */
    public int getMaxColumnNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnNameLength",
                null,
                null);
            try
            {
                // The value comes from the base; nothing here caches it, so every call reaches the
                // base again.
                int res = super.getMaxColumnNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnsInGroupBy; a trace key that differs between the entry and
     * exit calls would break pairing, so the two literals must stay identical.
     */
    public int getMaxColumnsInGroupBy() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnsInGroupBy",
                null,
                null);
            try
            {
                // The value is logged, then returned, both inside the lock.
                int res = super.getMaxColumnsInGroupBy();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInGroupBy",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInGroupBy",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnsInIndex; the entry record is written before the try, so it
     * appears even if the base call fails at once.
     */
    public int getMaxColumnsInIndex() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnsInIndex",
                null,
                null);
            try
            {
                // Logged in decimal and returned unchanged.
                int res = super.getMaxColumnsInIndex();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInIndex",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInIndex",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnsInOrderBy; the ORDER BY limit is traced with the same
     * int-to-text conversion as the GROUP BY limit above.
     */
    public int getMaxColumnsInOrderBy() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnsInOrderBy",
                null,
                null);
            try
            {
                // A throw here yields an entry record and an error record, with no exit record in
                // between.
                int res = super.getMaxColumnsInOrderBy();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInOrderBy",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInOrderBy",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnsInSelect; it has no arguments, so both entry arrays are
     * null.
     */
    public int getMaxColumnsInSelect() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnsInSelect",
                null,
                null);
            try
            {
                // The base answer becomes both the exit text, via String.valueOf, and the return
                // value.
                int res = super.getMaxColumnsInSelect();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInSelect",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInSelect",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxColumnsInTable; the only SQLException handling is to record and
     * rethrow, leaving the value and the exception untouched.
     */
    public int getMaxColumnsInTable() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxColumnsInTable",
                null,
                null);
            try
            {
                // The number is returned exactly as the base produced it.
                int res = super.getMaxColumnsInTable();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInTable",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxColumnsInTable",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxConnections; the answer is taken from the base inside the
     * connection's lock, the same lock every other query here uses.
     */
    public int getMaxConnections() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxConnections",
                null,
                null);
            try
            {
                // Recorded as decimal text in the exit record, then returned.
                int res = super.getMaxConnections();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxConnections",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxConnections",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxCursorNameLength; it is structurally identical to its neighbours,
     * differing only in the trace key and the base method it calls.
     */
    public int getMaxCursorNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxCursorNameLength",
                null,
                null);
            try
            {
                // Failure path: logError is called with the same key, then the same exception
                // object is rethrown.
                int res = super.getMaxCursorNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCursorNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxCursorNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxIndexLength; the result is an int, so String.valueOf always
     * produces a non-null exit text.
     */
    public int getMaxIndexLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxIndexLength",
                null,
                null);
            try
            {
                // The base limit is recorded before the return, so the trace reflects exactly what
                // the caller receives.
                int res = super.getMaxIndexLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxIndexLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxIndexLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxProcedureNameLength; the trace key spells out the full method name,
     * so searching the trace for it finds the entry, exit and error records alike.
     */
    public int getMaxProcedureNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxProcedureNameLength",
                null,
                null);
            try
            {
                // Obtained under the lock and logged before it is released.
                int res = super.getMaxProcedureNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxProcedureNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxProcedureNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxRowSize; whether blobs count toward this size is reported
     * separately by doesMaxRowSizeIncludeBlobs, and each of the two calls leaves its own pair of
     * records.
     */
    public int getMaxRowSize() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxRowSize",
                null,
                null);
            try
            {
                // Returned unchanged after the exit record is written.
                int res = super.getMaxRowSize();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxRowSize",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxRowSize",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxSchemaNameLength; its entry records no parameters.
     */
    public int getMaxSchemaNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxSchemaNameLength",
                null,
                null);
            try
            {
                // A thrown SQLException bypasses the exit record and reaches the catch below.
                int res = super.getMaxSchemaNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxSchemaNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxSchemaNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxStatementLength; the value is read from the base on every call,
     * with nothing stored in this object.
     */
    public int getMaxStatementLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxStatementLength",
                null,
                null);
            try
            {
                // Logged as decimal text, for example 32767 becomes 32767.
                int res = super.getMaxStatementLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxStatementLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxStatementLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxStatements; this describes a limit only, and opens no statements.
     */
    public int getMaxStatements() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxStatements",
                null,
                null);
            try
            {
                // The base count is recorded and returned without change.
                int res = super.getMaxStatements();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxStatements",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxStatements",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxTableNameLength; it uses the same lock, key and record pattern as
     * the other name-length queries.
     */
    public int getMaxTableNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxTableNameLength",
                null,
                null);
            try
            {
                // The exit text and the returned int come from this single base call.
                int res = super.getMaxTableNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxTableNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxTableNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxTablesInSelect; the limit passes through untouched apart from being
     * copied into the trace as text.
     */
    public int getMaxTablesInSelect() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxTablesInSelect",
                null,
                null);
            try
            {
                // Failure leaves an entry record and an error record for this key.
                int res = super.getMaxTablesInSelect();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxTablesInSelect",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxTablesInSelect",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getMaxUserNameLength, the last of the int-valued limit queries, which all
     * record the number in decimal on exit.
     */
    public int getMaxUserNameLength() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getMaxUserNameLength",
                null,
                null);
            try
            {
                // Returned exactly as obtained from the base.
                int res = super.getMaxUserNameLength();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxUserNameLength",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getMaxUserNameLength",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getNumericFunctions; the base returns a single String, and it is logged
     * whole as the exit text, however long.
     */
    public String getNumericFunctions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getNumericFunctions",
                null,
                null);

            String res = null;
            try
            {
                // The list is passed through as one String; nothing here splits or inspects it.
                res = super.getNumericFunctions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getNumericFunctions",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getNumericFunctions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getPrimaryKeys; catalog, schema and table are recorded in that order, and
     * a null argument appears as a null array element.
     */
    public ResultSet getPrimaryKeys(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getPrimaryKeys",
                new String[] { "catalog", "schema", "table" },
                new String[] { catalog, schema, table });
            ResultSet res = null;
            try
            {
                // The result set is not wrapped, so closing it or reading rows acts directly on
                // the object the base produced.
                res =
                    super.getPrimaryKeys(catalog, schema, table);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getPrimaryKeys",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getPrimaryKeys",
                    e);
                throw e;
            }
        }
    }

    /**
     * Unlike getColumns, this exit record uses String.valueOf(res), which records the result set's
     * toString text, or the text null if the base returned null, instead of the class name.
     */
    public ResultSet getProcedureColumns(
        String catalog,
        String schemaPattern,
        String procedureNamePattern,
        String columnNamePattern)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getProcedureColumns",
                new String[] { "catalog", "schemaPattern", "procedureNamePattern", "columnNamePattern" },
                new String[] { catalog, schemaPattern, procedureNamePattern, columnNamePattern });

            ResultSet res = null;
            try
            {
                // The four arguments go to the base in the same order as they appear in the name
                // array.
                res =
                    super.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedureColumns",
                    String.valueOf(res));

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedureColumns",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getProcedureTerm; the term is a String logged exactly as returned.
     */
    public String getProcedureTerm() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getProcedureTerm",
                null,
                null);

            String res = null;
            try
            {
                // Any SQLException from this call is logged under the getProcedureTerm key and
                // rethrown.
                res = super.getProcedureTerm();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedureTerm",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedureTerm",
                    e);
                throw e;
            }
        }
    }

    /**
     * The exit record uses String.valueOf on the result set, as getProcedureColumns does, so its
     * text depends on the result set's toString and is the text null for a null result.
     */
    public ResultSet getProcedures(
        String catalog,
        String schemaPattern,
        String procedureNamePattern)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getProcedures",
                new String[] { "catalog", "schemaPattern", "procedureNamePattern" },
                new String[] { catalog, schemaPattern, procedureNamePattern });

            ResultSet res = null;
            try
            {
                // The arguments are forwarded unchanged; the two patterns are passed as is.
                res =
                    super.getProcedures(catalog, schemaPattern, procedureNamePattern);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedures",
                    String.valueOf(res));

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getProcedures",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getSQLKeywords; the keyword String from the base becomes the exit record
     * in full.
     */
    public String getSQLKeywords() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getSQLKeywords",
                null,
                null);

            String res = null;
            try
            {
                // Called under the connection's lock, like every base call in this class.
                res = super.getSQLKeywords();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSQLKeywords",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSQLKeywords",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getSchemaTerm; it is the String-valued counterpart to getCatalogTerm and
     * getProcedureTerm, and uses the same entry, exit and error handling.
     */
    public String getSchemaTerm() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getSchemaTerm",
                null,
                null);

            String res = null;
            try
            {
                // The term is returned as the base gives it.
                res = super.getSchemaTerm();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSchemaTerm",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSchemaTerm",
                    e);
                throw e;
            }
        }
    }

    /**
     * Argument-free result-set query whose exit record uses String.valueOf(res), unlike
     * getCatalogs, which logs the class name.
     */
    public ResultSet getSchemas() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getSchemas",
                null,
                null);

            ResultSet res = null;
            try
            {
                // The result set is returned unwrapped after the exit record is written.
                res = super.getSchemas();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSchemas",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSchemas",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getSearchStringEscape; the escape text from the base is written into the
     * trace as is.
     */
    public String getSearchStringEscape() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getSearchStringEscape",
                null,
                null);

            String res = null;
            try
            {
                // A failure leaves an entry record and an error record under this key.
                res = super.getSearchStringEscape();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSearchStringEscape",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSearchStringEscape",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getStringFunctions; the single returned String is logged in full.
     */
    public String getStringFunctions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getStringFunctions",
                null,
                null);

            String res = null;
            try
            {
                // Obtained under the lock, then logged and returned.
                res = super.getStringFunctions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getStringFunctions",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getStringFunctions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getSystemFunctions; it is handled exactly like the numeric and string
     * function lists.
     */
    public String getSystemFunctions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getSystemFunctions",
                null,
                null);

            String res = null;
            try
            {
                // Returned unchanged after being recorded.
                res = super.getSystemFunctions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSystemFunctions",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getSystemFunctions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Three arguments, two of them patterns; the trace records them verbatim under the names
     * catalog, schemaPattern and tableNamePattern.
     */
    public ResultSet getTablePrivileges(
        String catalog,
        String schemaPattern,
        String tableNamePattern)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getTablePrivileges",
                new String[] { "catalog", "schemaPattern", "tableNamePattern" },
                new String[] { catalog, schemaPattern, tableNamePattern });

            ResultSet res = null;
            try
            {
                // The base result set is returned; only its class name appears in the exit record.
                res =
                    super.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTablePrivileges",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTablePrivileges",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getTableTypes; no arguments, so both entry arrays are null, and the exit
     * records the returned object's class name.
     */
    public ResultSet getTableTypes() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getTableTypes",
                null,
                null);

            ResultSet res = null;
            try
            {
                // Returned as produced, without reading any rows for the trace.
                res = super.getTableTypes();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTableTypes",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTableTypes",
                    e);
                throw e;
            }
        }
    }

    /**
     * The String[] types argument is not traced element by element: the fourth value is the
     * array's class name from getClass().getName(), or null when types is null, and it is recorded
     * under the singular name type. The exit record uses String.valueOf(res).
     */
    public ResultSet getTables(
        String catalog,
        String schemaPattern,
        String tableNamePattern,
        String[] types)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            // The null check in the value array is needed because getClass() cannot be called on a
            // null reference; a null types array is recorded as a null element instead.
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getTables",
                new String[] { "catalog", "schemaPattern", "tableNamePattern", "type" },
                new String[] { catalog, schemaPattern, tableNamePattern,
                               types == null ? null : types.getClass().getName() });

            ResultSet res = null;
            try
            {
                // The original types array, not the traced class name, goes to the base.
                res = super.getTables(catalog, schemaPattern, tableNamePattern, types);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTables",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTables",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getTimeDateFunctions; the function list String is logged whole.
     */
    public String getTimeDateFunctions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getTimeDateFunctions",
                null,
                null);

            String res = null;
            try
            {
                // Any SQLException is recorded under this key and rethrown unchanged.
                res = super.getTimeDateFunctions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTimeDateFunctions",
                    res);
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTimeDateFunctions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getTypeInfo; the exit record names the result set's class, which shows
     * which implementation the base returned.
     */
    public ResultSet getTypeInfo() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getTypeInfo",
                null,
                null);

            ResultSet res = null;
            try
            {
                // Returned directly; tracing reads nothing from it.
                res = super.getTypeInfo();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTypeInfo",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getTypeInfo",
                    e);
                throw e;
            }
        }
    }

    /**
     * The only override that formats an array argument itself: the int values in types are joined
     * into one piece of text for the entry record, and the exit record is the fixed label
     * ResultSet.
     */
    public ResultSet getUDTs(
        String catalog,
        String schemaPattern,
        String typeNamePattern,
        int[] types)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            // Built inside the lock but before the entry record, because the entry call needs the
            // finished text.
            StringBuffer typesText = new StringBuffer();
            // A null types array is skipped, so it is recorded as empty text rather than causing a
            // NullPointerException.
            if (types != null)
            {
                for (int i = 0; i < types.length; i++)
                {
                    // Appended with no separator, so {10, 20} is recorded as 1020, and an empty
                    // array, like a null one, gives empty text.
                    typesText.append(types[i]);
                }
            }
            // Written after the text is built; the raw types array, not this text, is what goes to
            // the base.
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getUDTs",
                new String[] { "catalog", "schemaPattern", "typeNamePattern", "types" },
                new String[] { catalog, schemaPattern, typeNamePattern, typesText.toString()});

            ResultSet res = null;
            try
            {
                res = super.getUDTs(catalog, schemaPattern, typeNamePattern, types);
                // A fixed label rather than the class name or String.valueOf form used by other
                // result-set queries.
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getUDTs",
                    "ResultSet");

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getUDTs",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getURL; the URL String from the base is logged in full as the exit text.
     */
    public String getURL() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getURL",
                null,
                null);

            String res = null;
            try
            {
                // Read under the lock and returned as is.
                res = super.getURL();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getURL",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getURL",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getUserName; the name String returned by the base is written into the
     * exit record unchanged.
     */
    public String getUserName() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getUserName",
                null,
                null);

            String res = null;
            try
            {
                // A failure here yields an entry record and an error record.
                res = super.getUserName();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getUserName",
                    res);

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getUserName",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for getVersionColumns, with the same three-argument catalog, schema and table
     * tracing as getPrimaryKeys.
     */
    public ResultSet getVersionColumns(
        String catalog,
        String schema,
        String table)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.getVersionColumns",
                new String[] { "catalog", "schema", "table" },
                new String[] { catalog, schema, table });

            ResultSet res = null;
            try
            {
                // The returned result set is passed through, and only its class name is recorded.
                res =
                    super.getVersionColumns(catalog, schema, table);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getVersionColumns",
                    res.getClass().getName());

                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.getVersionColumns",
                    e);
                throw e;
            }
        }
    }

    /**
     * Single int argument recorded under the name type, as in deletesAreDetected; type 1004
     * becomes the text 1004.
     */
    public boolean insertsAreDetected(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.insertsAreDetected",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The raw int goes to the base; the trace holds only its text form.
                boolean res = super.insertsAreDetected(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.insertsAreDetected",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.insertsAreDetected",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for isCatalogAtStart; it has no arguments and records a boolean result as
     * true or false.
     */
    public boolean isCatalogAtStart() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.isCatalogAtStart",
                null,
                null);
            try
            {
                // An SQLException skips the exit record and is rethrown after logError.
                boolean res = super.isCatalogAtStart();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.isCatalogAtStart",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.isCatalogAtStart",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for isReadOnly; the answer comes from the base and is not cached, so every
     * call reaches the base and leaves its own pair of records.
     */
    public boolean isReadOnly() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.isReadOnly",
                null,
                null);
            try
            {
                // Logged and returned inside the lock.
                boolean res = super.isReadOnly();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.isReadOnly",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.isReadOnly",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for nullPlusNonNullIsNull; like all boolean queries here, it records the
     * answer through String.valueOf.
     */
    public boolean nullPlusNonNullIsNull() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.nullPlusNonNullIsNull",
                null,
                null);
            try
            {
                // The answer is returned as the base produced it.
                boolean res = super.nullPlusNonNullIsNull();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullPlusNonNullIsNull",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullPlusNonNullIsNull",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for nullsAreSortedAtEnd; each of the four null-sorting queries is traced on
     * its own, so a caller checking all four produces four entry–exit pairs.
     */
    public boolean nullsAreSortedAtEnd() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.nullsAreSortedAtEnd",
                null,
                null);
            try
            {
                // Recorded, then returned, with the lock still held.
                boolean res = super.nullsAreSortedAtEnd();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedAtEnd",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedAtEnd",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for nullsAreSortedAtStart; its trace key differs from nullsAreSortedAtEnd
     * only in the last word, so the exact text matters when searching traces.
     */
    public boolean nullsAreSortedAtStart() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.nullsAreSortedAtStart",
                null,
                null);
            try
            {
                // On failure this call leaves an entry record and an error record under that key.
                boolean res = super.nullsAreSortedAtStart();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedAtStart",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedAtStart",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for nullsAreSortedHigh; no arguments, so the null arrays are passed.
     */
    public boolean nullsAreSortedHigh() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.nullsAreSortedHigh",
                null,
                null);
            try
            {
                // The boolean answer becomes the exit text true or false.
                boolean res = super.nullsAreSortedHigh();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedHigh",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedHigh",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for nullsAreSortedLow, the last of the four null-sorting queries, with the
     * same lock and record sequence.
     */
    public boolean nullsAreSortedLow() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.nullsAreSortedLow",
                null,
                null);
            try
            {
                // Returned unchanged.
                boolean res = super.nullsAreSortedLow();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedLow",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.nullsAreSortedLow",
                    e);
                throw e;
            }
        }
    }

    /**
     * The int argument is recorded under the name type, as in the other visibility queries; type
     * 1003 becomes the text 1003.
     */
    public boolean othersDeletesAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.othersDeletesAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The original int is passed on; the text form exists only in the trace.
                boolean res = super.othersDeletesAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersDeletesAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersDeletesAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for othersInsertsAreVisible; it differs from othersDeletesAreVisible only in
     * its key and base method, with the same one-argument tracing.
     */
    public boolean othersInsertsAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.othersInsertsAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // Failure produces an error record under this key, then the same exception is
                // rethrown.
                boolean res = super.othersInsertsAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersInsertsAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersInsertsAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for othersUpdatesAreVisible, with the single int argument labelled type in
     * the entry record.
     */
    public boolean othersUpdatesAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.othersUpdatesAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The answer is recorded as true or false, then returned.
                boolean res = super.othersUpdatesAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersUpdatesAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.othersUpdatesAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for ownDeletesAreVisible; the own and others variants use separate keys, so
     * their records are never mixed in the trace.
     */
    public boolean ownDeletesAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.ownDeletesAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The type value passes through to the base unchanged.
                boolean res = super.ownDeletesAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownDeletesAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownDeletesAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for ownInsertsAreVisible; its one-element name and value arrays stay
     * parallel, with "type" paired with the text of the argument.
     */
    public boolean ownInsertsAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.ownInsertsAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // Recorded, then returned, inside the lock.
                boolean res = super.ownInsertsAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownInsertsAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownInsertsAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for ownUpdatesAreVisible, the last of the six visibility queries, all of
     * which take one int argument.
     */
    public boolean ownUpdatesAreVisible(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.ownUpdatesAreVisible",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // An SQLException here is logged with this key and rethrown.
                boolean res = super.ownUpdatesAreVisible(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownUpdatesAreVisible",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.ownUpdatesAreVisible",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesLowerCaseIdentifiers, the first of six identifier-case queries,
     * each of which leaves its own entry and exit records.
     */
    public boolean storesLowerCaseIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesLowerCaseIdentifiers",
                null,
                null);
            try
            {
                // The answer is logged as true or false and returned unchanged.
                boolean res = super.storesLowerCaseIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesLowerCaseIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesLowerCaseIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesLowerCaseQuotedIdentifiers; the trace key adds the word Quoted,
     * which separates it from the unquoted variant in the trace.
     */
    public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesLowerCaseQuotedIdentifiers",
                null,
                null);
            try
            {
                // Obtained under the connection's lock.
                boolean res = super.storesLowerCaseQuotedIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesLowerCaseQuotedIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesLowerCaseQuotedIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesMixedCaseIdentifiers; no arguments, so the entry arrays are null.
     */
    public boolean storesMixedCaseIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesMixedCaseIdentifiers",
                null,
                null);
            try
            {
                // A failure leaves an entry record and an error record under this key.
                boolean res = super.storesMixedCaseIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesMixedCaseIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesMixedCaseIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesMixedCaseQuotedIdentifiers; it follows the same record order as
     * every boolean query: entry, then exit or error.
     */
    public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesMixedCaseQuotedIdentifiers",
                null,
                null);
            try
            {
                // Returned exactly as the base answered.
                boolean res = super.storesMixedCaseQuotedIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesMixedCaseQuotedIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesMixedCaseQuotedIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesUpperCaseIdentifiers; the answer is not cached here, so every call
     * reaches the base and is traced again.
     */
    public boolean storesUpperCaseIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesUpperCaseIdentifiers",
                null,
                null);
            try
            {
                // Recorded as true or false before being returned.
                boolean res = super.storesUpperCaseIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesUpperCaseIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesUpperCaseIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for storesUpperCaseQuotedIdentifiers, the last of the identifier-case
     * queries.
     */
    public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.storesUpperCaseQuotedIdentifiers",
                null,
                null);
            try
            {
                // On SQLException the exit record is skipped and the error record is written
                // instead.
                boolean res = super.storesUpperCaseQuotedIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesUpperCaseQuotedIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.storesUpperCaseQuotedIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsANSI92EntryLevelSQL; the three SQL-level queries each use their
     * own trace key with the full method name.
     */
    public boolean supportsANSI92EntryLevelSQL() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsANSI92EntryLevelSQL",
                null,
                null);
            try
            {
                // Logged, then returned, while the lock is held.
                boolean res = super.supportsANSI92EntryLevelSQL();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92EntryLevelSQL",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92EntryLevelSQL",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsANSI92FullSQL; it takes no arguments and records a boolean
     * answer.
     */
    public boolean supportsANSI92FullSQL() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsANSI92FullSQL",
                null,
                null);
            try
            {
                // Returned as the base produced it.
                boolean res = super.supportsANSI92FullSQL();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92FullSQL",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92FullSQL",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsANSI92IntermediateSQL; its record sequence matches the
     * entry-level and full variants.
     */
    public boolean supportsANSI92IntermediateSQL() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsANSI92IntermediateSQL",
                null,
                null);
            try
            {
                // An SQLException is recorded under this key and rethrown as the same object.
                boolean res = super.supportsANSI92IntermediateSQL();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92IntermediateSQL",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsANSI92IntermediateSQL",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsAlterTableWithAddColumn; no arguments, so null entry arrays.
     */
    public boolean supportsAlterTableWithAddColumn() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsAlterTableWithAddColumn",
                null,
                null);
            try
            {
                // The answer becomes the exit text true or false.
                boolean res = super.supportsAlterTableWithAddColumn();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsAlterTableWithAddColumn",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsAlterTableWithAddColumn",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsAlterTableWithDropColumn, the counterpart of the add-column
     * query, with its own key.
     */
    public boolean supportsAlterTableWithDropColumn() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsAlterTableWithDropColumn",
                null,
                null);
            try
            {
                // Returned unchanged once recorded.
                boolean res =
                    super.supportsAlterTableWithDropColumn();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsAlterTableWithDropColumn",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsAlterTableWithDropColumn",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsBatchUpdates; this reports what the base says about batches and
     * runs no batch itself.
     */
    public boolean supportsBatchUpdates() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsBatchUpdates",
                null,
                null);
            try
            {
                // Obtained and logged under the lock.
                boolean res = super.supportsBatchUpdates();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsBatchUpdates",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsBatchUpdates",
                    e);
                throw e;
            }
        }
    }


    /**
     * Traced wrapper for supportsCatalogsInDataManipulation, the first of five catalog-placement
     * queries that share the same argument-free boolean pattern.
     */
    public boolean supportsCatalogsInDataManipulation()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCatalogsInDataManipulation",
                null,
                null);
            try
            {
                // On failure, logError runs with this key before the rethrow.
                boolean res =
                    super.supportsCatalogsInDataManipulation();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInDataManipulation",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInDataManipulation",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCatalogsInIndexDefinitions; each catalog query is traced
     * separately, so five checks produce five record pairs.
     */
    public boolean supportsCatalogsInIndexDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCatalogsInIndexDefinitions",
                null,
                null);
            try
            {
                // Returned as the base answered.
                boolean res =
                    super.supportsCatalogsInIndexDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInIndexDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInIndexDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCatalogsInPrivilegeDefinitions; its entry record has no
     * parameters.
     */
    public boolean supportsCatalogsInPrivilegeDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions",
                null,
                null);
            try
            {
                // Recorded as true or false, then returned.
                boolean res =
                    super.supportsCatalogsInPrivilegeDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInPrivilegeDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCatalogsInProcedureCalls; it uses the same lock as the other
     * overrides, so it cannot run at the same time as them on one connection.
     */
    public boolean supportsCatalogsInProcedureCalls()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCatalogsInProcedureCalls",
                null,
                null);
            try
            {
                // A thrown SQLException bypasses the exit record.
                boolean res =
                    super.supportsCatalogsInProcedureCalls();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInProcedureCalls",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInProcedureCalls",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCatalogsInTableDefinitions, the last of the catalog-placement
     * queries.
     */
    public boolean supportsCatalogsInTableDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCatalogsInTableDefinitions",
                null,
                null);
            try
            {
                // The base answer is logged and returned unchanged.
                boolean res =
                    super.supportsCatalogsInTableDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInTableDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCatalogsInTableDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsColumnAliasing; no arguments, boolean answer.
     */
    public boolean supportsColumnAliasing() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsColumnAliasing",
                null,
                null);
            try
            {
                // Obtained under the lock, recorded, and returned.
                boolean res = super.supportsColumnAliasing();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsColumnAliasing",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsColumnAliasing",
                    e);
                throw e;
            }
        }
    }

    /**
     * The argument-free supportsConvert overload; both overloads share the trace key
     * DatabaseMetaData.supportsConvert, so in the trace this one is recognised by its entry record
     * having no parameters.
     */
    public boolean supportsConvert() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsConvert", null, null);
            try
            {

                // Calls the matching no-argument overload in the base.
                boolean res = super.supportsConvert();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsConvert",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsConvert", e);
                throw e;
            }
        }
    }

    /**
     * The two-argument supportsConvert overload; it shares its trace key with the no-argument one,
     * and its entry records fromType and toType, so 4 and 12 appear as the values {"4", "12"}.
     */
    public boolean supportsConvert(int fromType, int toType) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsConvert",
                new String[] { "fromType", "toType" },
                new String[] { String.valueOf(fromType), String.valueOf(toType)});
            try
            {

                // Both ints pass to the base in the same order they are named in the trace.
                boolean res = super.supportsConvert(fromType, toType);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsConvert",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsConvert", e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCoreSQLGrammar; the grammar-level queries each have their own
     * key.
     */
    public boolean supportsCoreSQLGrammar() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCoreSQLGrammar",
                null,
                null);
            try
            {
                // Recorded as true or false before being returned.
                boolean res = super.supportsCoreSQLGrammar();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCoreSQLGrammar",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCoreSQLGrammar",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsCorrelatedSubqueries; no parameters are recorded.
     */
    public boolean supportsCorrelatedSubqueries() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsCorrelatedSubqueries",
                null,
                null);
            try
            {
                // An SQLException from the base is logged under this key, then rethrown.
                boolean res = super.supportsCorrelatedSubqueries();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCorrelatedSubqueries",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsCorrelatedSubqueries",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsDataDefinitionAndDataManipulationTransactions; its long key is
     * written out in full in all three trace calls, which must stay identical for the records to
     * pair up.
     */
    public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions",
                null,
                null);
            try
            {
                // Answer obtained and logged under the connection lock.
                boolean res = super.supportsDataDefinitionAndDataManipulationTransactions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDataDefinitionAndDataManipulationTransactions", e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsDataManipulationTransactionsOnly; it is traced on its own,
     * separately from the combined query above.
     */
    public boolean supportsDataManipulationTransactionsOnly()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsDataManipulationTransactionsOnly",
                null,
                null);
            try
            {
                // Returned unchanged after the exit record.
                boolean res =
                    super.supportsDataManipulationTransactionsOnly();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDataManipulationTransactionsOnly",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDataManipulationTransactionsOnly",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsDifferentTableCorrelationNames; no arguments, so null entry
     * arrays.
     */
    public boolean supportsDifferentTableCorrelationNames()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsDifferentTableCorrelationNames",
                null,
                null);
            try
            {
                // Failure yields an entry record and an error record.
                boolean res =
                    super.supportsDifferentTableCorrelationNames();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDifferentTableCorrelationNames",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsDifferentTableCorrelationNames",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsExpressionsInOrderBy; a boolean answer recorded as true or false.
     */
    public boolean supportsExpressionsInOrderBy() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsExpressionsInOrderBy",
                null,
                null);
            try
            {
                // Returned exactly as the base gave it.
                boolean res = super.supportsExpressionsInOrderBy();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsExpressionsInOrderBy",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsExpressionsInOrderBy",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsExtendedSQLGrammar, alongside the minimum and core grammar
     * queries, each with its own key.
     */
    public boolean supportsExtendedSQLGrammar() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsExtendedSQLGrammar",
                null,
                null);
            try
            {
                // Logged and returned while holding the lock.
                boolean res = super.supportsExtendedSQLGrammar();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsExtendedSQLGrammar",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsExtendedSQLGrammar",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsFullOuterJoins; the full, limited and general outer-join queries
     * are separate calls with separate records.
     */
    public boolean supportsFullOuterJoins() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsFullOuterJoins",
                null,
                null);
            try
            {
                // On SQLException the exit record is skipped.
                boolean res = super.supportsFullOuterJoins();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsFullOuterJoins",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsFullOuterJoins",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsGroupBy, the first of three GROUP BY queries.
     */
    public boolean supportsGroupBy() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsGroupBy",
                null,
                null);
            try
            {
                // The answer is logged as true or false, then returned.
                boolean res = super.supportsGroupBy();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupBy",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupBy",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsGroupByBeyondSelect; no parameters are recorded.
     */
    public boolean supportsGroupByBeyondSelect() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsGroupByBeyondSelect",
                null,
                null);
            try
            {
                // Obtained under the lock.
                boolean res = super.supportsGroupByBeyondSelect();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupByBeyondSelect",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupByBeyondSelect",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsGroupByUnrelated, the last GROUP BY query, with the same record
     * sequence.
     */
    public boolean supportsGroupByUnrelated() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsGroupByUnrelated",
                null,
                null);
            try
            {
                // An SQLException is recorded under this key and rethrown.
                boolean res = super.supportsGroupByUnrelated();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupByUnrelated",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsGroupByUnrelated",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsIntegrityEnhancementFacility; argument-free boolean pattern.
     */
    public boolean supportsIntegrityEnhancementFacility()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsIntegrityEnhancementFacility",
                null,
                null);
            try
            {
                // Returned unchanged after being logged.
                boolean res =
                    super.supportsIntegrityEnhancementFacility();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsIntegrityEnhancementFacility",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsIntegrityEnhancementFacility",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsLikeEscapeClause; the related escape string comes from
     * getSearchStringEscape, which is traced separately.
     */
    public boolean supportsLikeEscapeClause() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsLikeEscapeClause",
                null,
                null);
            try
            {
                // Recorded, then returned.
                boolean res = super.supportsLikeEscapeClause();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsLikeEscapeClause",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsLikeEscapeClause",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsLimitedOuterJoins, with its own key separate from the full and
     * general outer-join queries.
     */
    public boolean supportsLimitedOuterJoins() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsLimitedOuterJoins",
                null,
                null);
            try
            {
                // Failure leaves an entry record and an error record.
                boolean res = super.supportsLimitedOuterJoins();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsLimitedOuterJoins",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsLimitedOuterJoins",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsMinimumSQLGrammar; no arguments, boolean answer.
     */
    public boolean supportsMinimumSQLGrammar() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsMinimumSQLGrammar",
                null,
                null);
            try
            {
                // Logged as true or false while the lock is held.
                boolean res = super.supportsMinimumSQLGrammar();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMinimumSQLGrammar",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMinimumSQLGrammar",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsMixedCaseIdentifiers; it is traced separately from
     * storesMixedCaseIdentifiers despite the similar name.
     */
    public boolean supportsMixedCaseIdentifiers() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsMixedCaseIdentifiers",
                null,
                null);
            try
            {
                // Returned as the base answered.
                boolean res = super.supportsMixedCaseIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMixedCaseIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMixedCaseIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsMixedCaseQuotedIdentifiers, the quoted counterpart with its own
     * key.
     */
    public boolean supportsMixedCaseQuotedIdentifiers()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsMixedCaseQuotedIdentifiers",
                null,
                null);
            try
            {
                // An SQLException is logged with this key, then rethrown.
                boolean res =
                    super.supportsMixedCaseQuotedIdentifiers();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMixedCaseQuotedIdentifiers",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMixedCaseQuotedIdentifiers",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsMultipleResultSets; this reports a capability and opens no result
     * set.
     */
    public boolean supportsMultipleResultSets() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsMultipleResultSets",
                null,
                null);
            try
            {
                // Recorded and returned inside the lock.
                boolean res = super.supportsMultipleResultSets();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMultipleResultSets",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMultipleResultSets",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsMultipleTransactions; no parameters are recorded.
     */
    public boolean supportsMultipleTransactions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsMultipleTransactions",
                null,
                null);
            try
            {
                // The answer becomes the exit text true or false.
                boolean res =
                    super.supportsMultipleTransactions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMultipleTransactions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsMultipleTransactions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsNonNullableColumns; argument-free boolean pattern.
     */
    public boolean supportsNonNullableColumns() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsNonNullableColumns",
                null,
                null);
            try
            {
                // On failure the exit record is skipped and the error record is written.
                boolean res = super.supportsNonNullableColumns();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsNonNullableColumns",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsNonNullableColumns",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOpenCursorsAcrossCommit; the commit and rollback variants have
     * separate keys.
     */
    public boolean supportsOpenCursorsAcrossCommit()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOpenCursorsAcrossCommit",
                null,
                null);
            try
            {
                // Returned unchanged after being logged.
                boolean res =
                    super.supportsOpenCursorsAcrossCommit();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenCursorsAcrossCommit",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenCursorsAcrossCommit",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOpenCursorsAcrossRollback; no arguments, boolean answer.
     */
    public boolean supportsOpenCursorsAcrossRollback()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOpenCursorsAcrossRollback",
                null,
                null);
            try
            {
                // Obtained under the connection's lock.
                boolean res =
                    super.supportsOpenCursorsAcrossRollback();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenCursorsAcrossRollback",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenCursorsAcrossRollback",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOpenStatementsAcrossCommit; statements and cursors are queried
     * and traced separately.
     */
    public boolean supportsOpenStatementsAcrossCommit()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOpenStatementsAcrossCommit",
                null,
                null);
            try
            {
                // An SQLException is recorded under this key and rethrown.
                boolean res =
                    super.supportsOpenStatementsAcrossCommit();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenStatementsAcrossCommit",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenStatementsAcrossCommit",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOpenStatementsAcrossRollback, the last of the four commit and
     * rollback queries.
     */
    public boolean supportsOpenStatementsAcrossRollback()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOpenStatementsAcrossRollback",
                null,
                null);
            try
            {
                // Logged as true or false, then returned.
                boolean res =
                    super.supportsOpenStatementsAcrossRollback();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenStatementsAcrossRollback",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOpenStatementsAcrossRollback",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOrderByUnrelated; no parameters in the entry record.
     */
    public boolean supportsOrderByUnrelated() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOrderByUnrelated",
                null,
                null);
            try
            {
                // Returned as the base gave it.
                boolean res = super.supportsOrderByUnrelated();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOrderByUnrelated",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOrderByUnrelated",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsOuterJoins, the general outer-join query.
     */
    public boolean supportsOuterJoins() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsOuterJoins",
                null,
                null);
            try
            {
                // Failure yields an entry record and an error record.
                boolean res = super.supportsOuterJoins();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOuterJoins",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsOuterJoins",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsPositionedDelete; the delete and update variants are separate
     * traced calls.
     */
    public boolean supportsPositionedDelete() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsPositionedDelete",
                null,
                null);
            try
            {
                // Recorded, then returned, while the lock is held.
                boolean res = super.supportsPositionedDelete();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsPositionedDelete",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsPositionedDelete",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsPositionedUpdate; argument-free boolean pattern.
     */
    public boolean supportsPositionedUpdate() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsPositionedUpdate",
                null,
                null);
            try
            {
                // On SQLException the exit record is skipped.
                boolean res = super.supportsPositionedUpdate();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsPositionedUpdate",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsPositionedUpdate",
                    e);
                throw e;
            }
        }
    }

    /**
     * Two int arguments recorded under type and concurrency in that order; type 1003 with
     * concurrency 1007 gives the values {"1003", "1007"}.
     */
    public boolean supportsResultSetConcurrency(int type, int concurrency)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsResultSetConcurrency",
                new String[] { "type", "concurrency" },
                new String[] { String.valueOf(type), String.valueOf(concurrency)});
            try
            {
                // Both ints reach the base unchanged and in the order they are recorded.
                boolean res =
                    super.supportsResultSetConcurrency(type, concurrency);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsResultSetConcurrency",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsResultSetConcurrency",
                    e);
                throw e;
            }
        }
    }

    /**
     * A single int argument recorded under the name type, as in the visibility queries.
     */
    public boolean supportsResultSetType(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsResultSetType",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The answer is logged as true or false, then returned.
                boolean res = super.supportsResultSetType(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsResultSetType",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsResultSetType",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSchemasInDataManipulation, the first of five schema-placement
     * queries that mirror the catalog ones.
     */
    public boolean supportsSchemasInDataManipulation()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSchemasInDataManipulation",
                null,
                null);
            try
            {
                // Obtained under the lock.
                boolean res =
                    super.supportsSchemasInDataManipulation();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInDataManipulation",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInDataManipulation",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSchemasInIndexDefinitions; no arguments, boolean answer.
     */
    public boolean supportsSchemasInIndexDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSchemasInIndexDefinitions",
                null,
                null);
            try
            {
                // An SQLException is logged with this key and rethrown.
                boolean res =
                    super.supportsSchemasInIndexDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInIndexDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInIndexDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSchemasInPrivilegeDefinitions; its key differs from the catalog
     * counterpart only in the word Schemas.
     */
    public boolean supportsSchemasInPrivilegeDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSchemasInPrivilegeDefinitions",
                null,
                null);
            try
            {
                // Returned unchanged after being logged.
                boolean res =
                    super.supportsSchemasInPrivilegeDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInPrivilegeDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInPrivilegeDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSchemasInProcedureCalls; argument-free boolean pattern.
     */
    public boolean supportsSchemasInProcedureCalls()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSchemasInProcedureCalls",
                null,
                null);
            try
            {
                // Recorded as true or false.
                boolean res =
                    super.supportsSchemasInProcedureCalls();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInProcedureCalls",
                    String.valueOf(res));
                return res;

            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInProcedureCalls",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSchemasInTableDefinitions, the last schema-placement query.
     */
    public boolean supportsSchemasInTableDefinitions()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSchemasInTableDefinitions",
                null,
                null);
            try
            {
                // Failure leaves an entry record and an error record.
                boolean res =
                    super.supportsSchemasInTableDefinitions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInTableDefinitions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSchemasInTableDefinitions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSelectForUpdate; this reports a capability and runs no query.
     */
    public boolean supportsSelectForUpdate() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSelectForUpdate",
                null,
                null);
            try
            {
                // Logged and returned under the lock.
                boolean res = super.supportsSelectForUpdate();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSelectForUpdate",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSelectForUpdate",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsStoredProcedures; no parameters are recorded.
     */
    public boolean supportsStoredProcedures() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsStoredProcedures",
                null,
                null);
            try
            {
                // Returned as the base answered.
                boolean res = super.supportsStoredProcedures();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsStoredProcedures",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsStoredProcedures",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSubqueriesInComparisons, the first of four subquery queries, each
     * with its own key.
     */
    public boolean supportsSubqueriesInComparisons()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSubqueriesInComparisons",
                null,
                null);
            try
            {
                // An SQLException is recorded and rethrown.
                boolean res =
                    super.supportsSubqueriesInComparisons();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInComparisons",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInComparisons",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSubqueriesInExists; argument-free boolean pattern.
     */
    public boolean supportsSubqueriesInExists() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSubqueriesInExists",
                null,
                null);
            try
            {
                // The answer is logged as true or false, then returned.
                boolean res = super.supportsSubqueriesInExists();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInExists",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInExists",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSubqueriesInIns; its key ends in Ins, which must match exactly
     * across the three trace calls.
     */
    public boolean supportsSubqueriesInIns() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSubqueriesInIns",
                null,
                null);
            try
            {
                // Obtained under the connection's lock.
                boolean res = super.supportsSubqueriesInIns();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInIns",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInIns",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsSubqueriesInQuantifieds, the last subquery query.
     */
    public boolean supportsSubqueriesInQuantifieds()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsSubqueriesInQuantifieds",
                null,
                null);
            try
            {
                // On failure the exit record is skipped.
                boolean res =
                    super.supportsSubqueriesInQuantifieds();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInQuantifieds",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsSubqueriesInQuantifieds",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsTableCorrelationNames; it is separate from
     * supportsDifferentTableCorrelationNames, with its own key.
     */
    public boolean supportsTableCorrelationNames()
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsTableCorrelationNames",
                null,
                null);
            try
            {
                // Returned unchanged after being logged.
                boolean res =
                    super.supportsTableCorrelationNames();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTableCorrelationNames",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTableCorrelationNames",
                    e);
                throw e;
            }
        }
    }

    /**
     * A single int argument recorded under the name level; a level of 2 appears as the text 2.
     */
    public boolean supportsTransactionIsolationLevel(int level)
        throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsTransactionIsolationLevel",
                new String[] { "level" },
                new String[] { String.valueOf(level)});
            try
            {
                // The original int goes to the base unchanged.
                boolean res =
                    super.supportsTransactionIsolationLevel(level);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTransactionIsolationLevel",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTransactionIsolationLevel",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsTransactions; no arguments, boolean answer.
     */
    public boolean supportsTransactions() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsTransactions",
                null,
                null);
            try
            {
                // An SQLException is logged with this key and rethrown.
                boolean res = super.supportsTransactions();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTransactions",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsTransactions",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsUnion; the UNION and UNION ALL queries are traced as separate
     * calls.
     */
    public boolean supportsUnion() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsUnion",
                null,
                null);
            try
            {
                // Recorded as true or false, then returned.
                boolean res = super.supportsUnion();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsUnion",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsUnion", e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for supportsUnionAll; argument-free boolean pattern.
     */
    public boolean supportsUnionAll() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.supportsUnionAll",
                null,
                null);
            try
            {
                // Obtained and logged while holding the lock.
                boolean res = super.supportsUnionAll();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsUnionAll",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.supportsUnionAll",
                    e);
                throw e;
            }
        }
    }

    /**
     * A single int argument recorded under the name type, matching deletesAreDetected and
     * insertsAreDetected.
     */
    public boolean updatesAreDetected(int type) throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.updatesAreDetected",
                new String[] { "type" },
                new String[] { String.valueOf(type)});
            try
            {
                // The int passes through to the base unchanged.
                boolean res = super.updatesAreDetected(type);
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.updatesAreDetected",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.updatesAreDetected",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for usesLocalFilePerTable; no parameters are recorded.
     */
    public boolean usesLocalFilePerTable() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.usesLocalFilePerTable",
                null,
                null);
            try
            {
                // Failure leaves an entry record and an error record.
                boolean res = super.usesLocalFilePerTable();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.usesLocalFilePerTable",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.usesLocalFilePerTable",
                    e);
                throw e;
            }
        }
    }

    /**
     * Traced wrapper for usesLocalFiles, with the same lock, entry, exit and error sequence as
     * every rethrowing override here.
     */
    public boolean usesLocalFiles() throws SQLException
    {
        synchronized (con.syncObject)
        {
            TraceClass.logEntryPoint(
                ((RBWConnection) con).traceObj,
                "DatabaseMetaData.usesLocalFiles",
                null,
                null);
            try
            {
                // Returned as the base produced it, after the exit record.
                boolean res = super.usesLocalFiles();
                TraceClass.logExitPoint(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.usesLocalFiles",
                    String.valueOf(res));
                return res;
            }
            catch (SQLException e)
            {
                TraceClass.logError(
                    ((RBWConnection) con).traceObj,
                    "DatabaseMetaData.usesLocalFiles",
                    e);
                throw e;
            }
        }
    }
}
