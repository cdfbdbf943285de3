/*
 * Holds the driver version constants; running it prints them joined by dots.
 */
package belvilor.jdbc;

public class RBWVersion {

    public static final int    MAJOR      = 2;
    public static final int    MINOR      = 20;
    public static final String LEVEL3     = "2.0"; 

    public static void main( String args[])
    {
        System.out.println( "RBWDriver version " + MAJOR + '.' + MINOR + '.' + LEVEL3);
    }
}
