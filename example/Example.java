/*
 * Runs one round trip through the JDBC driver. It connects by URL, recreates a table, inserts
 * three rows with one reused PreparedStatement, then prints the rows back ordered by id. A first
 * argument, when given, replaces the built-in URL.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Connects through DriverManager, creates a table, inserts rows with a PreparedStatement, reads
 * them back and prints them. Argument: the URL, by default the stand-in server on port 7000.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        String url = args.length > 0 ? args[0]
                : "jdbc:rbw:protocol:127.0.0.1:7000/demo/?UID=system&PWD=manager";
        try (Connection con = DriverManager.getConnection(url)) {
            Statement st = con.createStatement();
            // Dropping the table first lets the program run again on the same database.
            st.executeUpdate("drop table if exists fruit");
            st.executeUpdate("create table fruit (id integer, name varchar(20), price decimal(6,2))");
            PreparedStatement ins = con.prepareStatement("insert into fruit values (?, ?, ?)");
            String[] names = { "apple", "pear", "plum" };
            for (int i = 0; i < names.length; i++) {
                ins.setInt(1, i + 1);
                ins.setString(2, names[i]);
                // The price is 0.50 plus the loop index, so apple gets 0.50, pear 1.50 and plum
                // 2.50.
                ins.setBigDecimal(3, new java.math.BigDecimal("0.50").add(new java.math.BigDecimal(i)));
                ins.executeUpdate();
            }
            // Ordering by id prints the rows in insertion order, ids 1 to 3.
            ResultSet rs = st.executeQuery("select id, name, price from fruit order by id");
            while (rs.next())
                System.out.println(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getBigDecimal(3));
            rs.close();
        }
    }
}
