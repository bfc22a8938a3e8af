/*
 * Tests the checkout card for a customer: products and the customer are written straight to the
 * database, the customer logs in, and the Books category is chosen. Rows are picked in the product
 * table, quantities set on the spinner, and clicks return any dialog message, so the tests can
 * check the cart table, the remaining stock and the orders table together.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

public class CheckoutTest {

    LoginFrame frame;
    Checkout checkout;
    JTable products;
    JTable cart;

    @Before
    public void setUp() throws Exception {
        frame = Ui.frame();
        // Books holds Novel (price 10, stock 3) and Atlas (price 40, stock 2). Phone lets the
        // category filter exclude a row.
        Database.run("INSERT INTO product (name, category, price, quantity) VALUES ('Phone', 'Electronics', 300, 5), ('Novel', 'Books', 10, 3), ('Atlas', 'Books', 40, 2)");
        Customer customer = new Customer();
        customer.uName = "ann@x.com";
        // The customer is registered directly with question 1 and answer "7", skipping the sign-up
        // form.
        customer.signup("pw", 1, "7");
        Ui.login(frame, "customerLoginButton", "ann@x.com", "pw");
        // The frame keeps no field for its Checkout, so it is fetched by card index 4.
        checkout = (Checkout) frame.getContentPane().getComponent(Ui.CHECKOUT);
        products = Ui.field(checkout, "productTable");
        cart = Ui.field(checkout, "cartTable");
        // After this, the product table's row 0 is Novel and row 1 is Atlas.
        Ui.click(checkout, "booksButton");
    }

    /**
     * Selects a product row, sets the spinner, and clicks add, returning the dialog text or null.
     */
    String add(int row, int quantity) throws Exception {
        Ui.run(() -> products.setRowSelectionInterval(row, row));
        Ui.<JSpinner>field(checkout, "quantitySpinner").setValue(quantity);
        return Ui.click(checkout, "addToCartButton");
    }

    @Test
    public void customerOrdersFromACategory() throws Exception {
        assertEquals(2, products.getRowCount());
        assertEquals("Novel", products.getValueAt(0, 1));
        assertNull(add(0, 2));
        // The cart's fourth column is the line amount: 2 Novels at 10 each give 20.
        assertEquals(20, cart.getValueAt(0, 3));

        assertEquals("Order placed! Total: 20", Ui.click(checkout, "placeOrderButton"));
        assertEquals(0, cart.getRowCount());
        // Novel's stock falls from 3 to 2 less, leaving 1. The order query expects Novel's id to
        // be 2, its position in the seeding insert.
        assertEquals(1, products.getValueAt(0, 3));
        assertEquals("ann@x.com", Ui.query("SELECT email FROM orders WHERE product_id = 2 AND quantity = 2 AND amount = 20"));
    }

    @Test
    public void cartItemsAreRemovedAndCleared() throws Exception {
        add(0, 1);
        add(1, 1);
        Ui.run(() -> cart.setRowSelectionInterval(0, 0));
        Ui.click(checkout, "removeButton");
        assertEquals(1, cart.getRowCount());
        assertEquals("Atlas", cart.getValueAt(0, 0));
        Ui.click(checkout, "clearCartButton");
        assertEquals(0, cart.getRowCount());
    }

    @Test
    public void cartRefusesMissingSelectionStockAndItems() throws Exception {
        assertEquals("Select a product first!", Ui.click(checkout, "addToCartButton"));
        // Atlas has 2 in stock, so asking for 3 is refused.
        assertEquals("Not enough stock!", add(1, 3));
        assertEquals("Select an item in the cart first!", Ui.click(checkout, "removeButton"));
        assertEquals("Your cart is empty!", Ui.click(checkout, "placeOrderButton"));
    }

    @Test
    public void stockUsedUpBeforeTheOrderLeavesEverythingUnchanged() throws Exception {
        add(0, 1);
        add(1, 2);
        // Atlas's stock is cut to 1 behind the cart's back while the cart wants 2. The whole order
        // is then refused: Novel keeps 3, no order row is written, and both cart lines stay.
        Database.run("UPDATE product SET quantity = 1 WHERE name = 'Atlas'");
        assertEquals("Not enough stock of Atlas!", Ui.click(checkout, "placeOrderButton"));
        assertEquals(3, Ui.query("SELECT quantity FROM product WHERE name = 'Novel'"));
        assertEquals(0L, Ui.query("SELECT COUNT(*) FROM orders"));
        assertEquals(2, cart.getRowCount());
    }

    @Test
    public void logoutEmptiesTheCardAndReturnsToStart() throws Exception {
        add(0, 1);
        // Logout empties both tables, nulls person and returns to the start card.
        Ui.click(checkout, "logoutButton");
        assertTrue(Ui.showing(frame, Ui.START));
        assertEquals(0, cart.getRowCount());
        assertEquals(0, products.getRowCount());
        assertNull(frame.person);
    }
}
