import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.table.DefaultTableModel;

/**
 * The embedded H2 database. The system property shop.db names it (default: the file shop in the
 * home folder), and schema.sql runs on every connection, so its tables always exist.
 */
class Database {

    static Connection connect() throws SQLException {
        String url = System.getProperty("shop.db", "jdbc:h2:~/shop");
        return DriverManager.getConnection(url + ";INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
    }

    private static PreparedStatement prepare(Connection con, String sql, Object... values) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql);
        for (int i = 0; i < values.length; i++)
            ps.setObject(i + 1, values[i]);
        return ps;
    }

    // Runs one statement with its values as parameters: a query tells whether it found a row, an
    // update whether it changed one.
    static boolean run(Connection con, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = prepare(con, sql, values)) {
            if (!ps.execute())
                return ps.getUpdateCount() > 0;
            try (ResultSet rs = ps.getResultSet()) {
                return rs.next();
            }
        }
    }

    static boolean run(String sql, Object... values) throws SQLException {
        try (Connection con = connect()) {
            return run(con, sql, values);
        }
    }

    // Replaces the rows of the table model with those that the query finds.
    static void fill(DefaultTableModel model, String sql, Object... values) throws SQLException {
        model.setRowCount(0);
        try (Connection con = connect(); PreparedStatement ps = prepare(con, sql, values); ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                Object[] row = new Object[model.getColumnCount()];
                for (int i = 0; i < row.length; i++)
                    row[i] = rs.getObject(i + 1);
                model.addRow(row);
            }
        }
    }
}
