/*
 * Tests the driver's registration, which URLs it accepts, the properties it reports as missing,
 * its printed version, and the code expected for each incomplete URL. The private code helper
 * connects, expects an SQLException, and returns its error code.
 */
package belvilor.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Job 1: registration, URL parsing and the reports of missing connection properties. */
class RBWDriverTest {

    @Test
    void registersAndParsesUrlParts() throws Exception {
        // Loading the class is expected to register the driver, so getDriver finds an RBWDriver
        // for the URL.
        Class.forName("belvilor.jdbc.RBWDriver");
        Driver d = DriverManager.getDriver("jdbc:rbw:protocol:db1:7000/sales/?UID=u&PWD=p");
        assertTrue(d instanceof RBWDriver);
        assertFalse(d.acceptsURL("jdbc:other:x"));
        // Rejected are a UID without "=value" and a parameter list without the leading "?".
        assertFalse(d.acceptsURL("jdbc:rbw:protocol:db1:7000/sales/?UID"));
        assertFalse(d.acceptsURL("jdbc:rbw:protocol:db1:7000/sales/UID=u"));

        // With only UID in the URL, three properties are reported in order: required PWD, optional
        // PROXY, then CLIENT_LOCALE.
        DriverPropertyInfo[] missing = d.getPropertyInfo("jdbc:rbw:protocol:db1:7000/sales/?UID=u", null);
        assertEquals(3, missing.length);
        assertEquals("PWD", missing[0].name);
        assertTrue(missing[0].required);
        assertEquals("PROXY", missing[1].name);
        assertFalse(missing[1].required);
        assertEquals("CLIENT_LOCALE", missing[2].name);

        Properties caller = new Properties();
        // A lower-case "pwd" from the caller counts as PWD, which leaves two reported properties.
        caller.put("pwd", "x");
        assertEquals(2, d.getPropertyInfo("jdbc:rbw:protocol:db1:7000/sales/?UID=u", caller).length);
    }

    @Test
    void versionIsPrinted() throws Exception {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(printed, true));
        try {
            RBWVersion.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        Driver d = new RBWDriver();
        // The printed line is the major and minor version followed by ".2.0".
        assertEquals("RBWDriver version " + d.getMajorVersion() + "." + d.getMinorVersion() + ".2.0",
                printed.toString().trim());
    }

    private static int code(String url, Properties p) {
        SQLException e = assertThrows(SQLException.class, () -> DriverManager.getConnection(url, p));
        return e.getErrorCode();
    }

    @Test
    void missingPartsAreReported() {
        Properties none = new Properties();
        // Each URL goes one part further than the last. No host gives 11305, no port 11306, a
        // non-numeric port 11307, no query 11308, and no PWD 11309. With user and password
        // properties but no database, 11310 is expected.
        assertEquals(11305, code("jdbc:rbw:protocol", none));
        assertEquals(11306, code("jdbc:rbw:protocol:host", none));
        assertEquals(11307, code("jdbc:rbw:protocol:host:seven/db/?UID=u&PWD=p", none));
        assertEquals(11308, code("jdbc:rbw:protocol:host:7/db", none));
        assertEquals(11309, code("jdbc:rbw:protocol:host:7/db/?UID=u", none));
        // user and password of the caller stand for UID and PWD
        Properties p = new Properties();
        p.put("user", "u");
        p.put("password", "p");
        assertEquals(11310, code("jdbc:rbw:protocol:host:7", p));
    }
}
