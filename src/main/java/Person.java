import java.sql.SQLException;

/**
 * A customer or an administrator, kept in a table of its own.
 */
abstract class Person {

    // The e-mail ID, which the login card and Forgot fill in.
    String uName;
    private final String table;

    Person(String table) {
        this.table = table;
    }

    boolean login(String password) {
        return run("SELECT 1 FROM " + table + " WHERE email = ? AND password = ?", uName, password);
    }

    // secQues is the index of the question in the security question list.
    boolean knowsSecurityAns(int secQues, String secAns) {
        return run("SELECT 1 FROM " + table + " WHERE email = ? AND sec_ques = ? AND sec_ans = ?", uName, secQues, secAns);
    }

    void updatePassword(String password) {
        run("UPDATE " + table + " SET password = ? WHERE email = ?", password, uName);
    }

    // Forgot calls these without a try, so a database fault leaves them unchecked.
    boolean run(String sql, Object... values) {
        try {
            return Database.run(sql, values);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
