/*
 * Checks that ErrorHandlers.errorHandler returns 11210 as an SQLWarning with SQLState 01000 but
 * throws 11208 and 11900 as SQLException. Each carries its message and SQLState from a
 * DriverMessages table, and a locale without its own text falls back to English.
 */
package belvilor.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.SQLException;
import java.sql.SQLWarning;

import org.junit.jupiter.api.Test;

class ErrorHandlersTest {

    @Test
    void warningsAreReturnedAndErrorsThrown() throws SQLException {
        DriverMessages en = new DriverMessages("en", "US");
        SQLWarning w = ErrorHandlers.errorHandler(en, 11210, null);
        assertEquals(11210, w.getErrorCode());
        assertEquals("01000", w.getSQLState());

        SQLException e = assertThrows(SQLException.class, () -> ErrorHandlers.errorHandler(en, 11208, null));
        assertEquals("S1010", e.getSQLState());
        assertEquals(11208, e.getErrorCode());
        assertEquals("Statement is already closed.", e.getMessage());

        // The argument array fills the placeholder in the 11900 message.
        e = assertThrows(SQLException.class, () -> ErrorHandlers.errorHandler(en, 11900, new Object[] { "sql" }));
        assertEquals("Parameter sql is null.", e.getMessage());
    }

    @Test
    void messagesComeFromTheLocaleTableOrEnUs() {
        DriverMessages ja = new DriverMessages("ja", "JP");
        assertEquals("ステートメントはキャンセルされました。", ja.getError(11210, null));
        // The Japanese table keeps 01000 as the SQLState for 11210.
        assertEquals("01000", ja.getSQLState(11210));

        DriverMessages fr = new DriverMessages("fr", "FR");
        // fr_FR yields the English text, so the lookup falls back to it.
        assertEquals("Statement is cancelled.", fr.getError(11210, null));
    }
}
