import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class AdminProductTest {

    LoginFrame frame;
    AdminProduct admin;
    JTable table;
    JComboBox category;

    @Before
    public void setUp() throws Exception {
        // Each call points the database property at a fresh in-memory database, so the tests share
        // no products; the administrator row is already there without any insert here.
        frame = Ui.frame();
        Ui.login(frame, "adminLoginButton", "admin@shop.com", "admin");
        admin = Ui.field(frame, "adminProduct");
        table = Ui.field(admin, "AdminProduct_table");
        category = Ui.field(admin, "categoryBox");
    }

    /**
     * The category is selected on the event thread; the returned text is the first dialog the
     * insert button showed, or null when none appeared.
     */
    String insert(String name, String categoryName, String price, String quantity) throws Exception {
        Ui.type(admin, "productNameField", name);
        Ui.run(() -> category.setSelectedItem(categoryName));
        Ui.type(admin, "priceField", price);
        Ui.type(admin, "quantityField", quantity);
        return Ui.click(admin, "insertButton");
    }

    @Test
    public void insertedProductsAreListedAndFilteredByCategory() throws Exception {
        assertNull(insert("Phone", "Electronics", "300", "5"));
        assertNull(insert("Shirt", "Clothing", "20", "9"));
        // The category box still holds Clothing from the second insert, so the table shows only
        // the rows of the selected category: one row, Shirt.
        assertEquals(1, table.getRowCount());
        assertEquals("Shirt", table.getValueAt(0, 1));

        Ui.run(() -> category.setSelectedItem("Electronics"));
        assertEquals(1, table.getRowCount());
        assertEquals("Phone", table.getValueAt(0, 1));

        // Reset sets the category box back to index 0 and lists both products again.
        Ui.click(admin, "resetButton");
        assertEquals(0, category.getSelectedIndex());
        assertEquals(2, table.getRowCount());
    }

    @Test
    public void clickedProductIsUpdatedThenDeleted() throws Exception {
        insert("Phone", "Electronics", "300", "5");
        Ui.click(admin, "resetButton");
        // The table reacts only to mouse clicks, so clickRow sends one 2 pixels inside the row's
        // first cell; this fills the form from that row.
        Ui.clickRow(table, 0);
        assertEquals("Phone", Ui.<JTextField>field(admin, "productNameField").getText());
        assertEquals("Electronics", category.getSelectedItem());

        Ui.type(admin, "priceField", "250");
        assertNull(Ui.click(admin, "updateButton"));
        // assertEquals boxes 250 to an Integer, so price must come back as an Integer, whereas
        // COUNT(*) is compared with the Long 0L.
        assertEquals(250, Ui.query("SELECT price FROM product"));
        assertEquals(250, table.getValueAt(0, 3));

        Ui.clickRow(table, 0);
        assertNull(Ui.click(admin, "deleteButton"));
        assertEquals(0, table.getRowCount());
        assertEquals(0L, Ui.query("SELECT COUNT(*) FROM product"));
    }

    @Test
    public void clearForgetsTheChosenProduct() throws Exception {
        insert("Phone", "Electronics", "300", "5");
        Ui.clickRow(table, 0);
        Ui.click(admin, "clearButton");
        assertEquals("", Ui.<JTextField>field(admin, "productNameField").getText());
        // After Clear, neither update nor delete has a product to act on, and the single row stays
        // in the database.
        assertEquals("Click a product in the table first!", Ui.click(admin, "updateButton"));
        assertEquals("Click a product in the table first!", Ui.click(admin, "deleteButton"));
        assertEquals(1L, Ui.query("SELECT COUNT(*) FROM product"));
    }

    @Test
    public void insertRefusesEmptyAndNonNumericFields() throws Exception {
        // An empty name is reported before the numbers are checked, and "ten" fails as a whole
        // number; neither attempt adds a row.
        assertEquals("Some Fields are empty!", insert("", "Books", "1", "1"));
        assertEquals("Price and Quantity must be whole numbers!", insert("Novel", "Books", "ten", "1"));
        assertEquals(0L, Ui.query("SELECT COUNT(*) FROM product"));
    }

    @Test
    public void backLogsOutToTheStartCard() throws Exception {
        Ui.click(admin, "backButton");
        assertTrue(Ui.showing(frame, Ui.START));
        assertNull(frame.person);
    }
}
