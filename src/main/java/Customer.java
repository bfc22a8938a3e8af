/**
 * A Person built with "customer" whose signup returns false when a lookup of uName in the customer
 * table finds a row; otherwise it returns the result of inserting uName, password, question number
 * and answer.
 */
class Customer extends Person {

    Customer() {
        super("customer");
    }

    // False when the e-mail ID is taken.
    boolean signup(String password, int secQues, String secAns) {
        if (run("SELECT 1 FROM customer WHERE email = ?", uName))
            return false;
        return run("INSERT INTO customer VALUES (?, ?, ?, ?)", uName, password, secQues, secAns);
    }
}
