/*
 * Lets a signed-in customer browse products by category, build a cart and place an order. A
 * category button stores its text in shownCategory, and showProducts loads that category into the
 * product table. Add to Cart copies the selected product, with the spinner's quantity and the
 * amount (price times quantity), into the cart table, which lives only in memory until the order.
 * Placing the order runs one transaction that takes each cart row off stock and records it, then
 * empties the cart and reloads the products. Logout empties both tables and shownCategory before
 * it returns to the start card.
 */
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

/**
 * The customer's shop card: products by category, the cart and the order. Its listeners and table
 * models are top-level classes. The Remove button's is named Checkout$9, as its Cobertura data
 * records, so this class holds no anonymous class, whose class files javac numbers the same way.
 */
public class Checkout extends JPanel {

    // The category whose products the product table shows; null before the first pick.
    private String shownCategory;

    public Checkout() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        electronicsButton = new JButton();
        clothingButton = new JButton();
        booksButton = new JButton();
        groceryButton = new JButton();
        sportsButton = new JButton();
        toysButton = new JButton();
        logoutButton = new JButton();
        productScrollPane = new JScrollPane();
        productTable = new JTable();
        quantityLabel = new JLabel();
        quantitySpinner = new JSpinner();
        addToCartButton = new JButton();
        cartScrollPane = new JScrollPane();
        cartTable = new JTable();
        removeButton = new JButton();
        clearCartButton = new JButton();
        placeOrderButton = new JButton();

        setLayout(null);
        setPreferredSize(new Dimension(1000, 600));

        // The text of a category button is the category it shows.
        electronicsButton.setText("Electronics");
        electronicsButton.addActionListener(new CheckoutElectronicsListener(this));
        add(electronicsButton);
        electronicsButton.setBounds(30, 20, 120, 30);

        clothingButton.setText("Clothing");
        clothingButton.addActionListener(new CheckoutClothingListener(this));
        add(clothingButton);
        clothingButton.setBounds(155, 20, 120, 30);

        booksButton.setText("Books");
        booksButton.addActionListener(new CheckoutBooksListener(this));
        add(booksButton);
        booksButton.setBounds(280, 20, 120, 30);

        groceryButton.setText("Grocery");
        groceryButton.addActionListener(new CheckoutGroceryListener(this));
        add(groceryButton);
        groceryButton.setBounds(405, 20, 120, 30);

        sportsButton.setText("Sports");
        sportsButton.addActionListener(new CheckoutSportsListener(this));
        add(sportsButton);
        sportsButton.setBounds(530, 20, 120, 30);

        toysButton.setText("Toys");
        toysButton.addActionListener(new CheckoutToysListener(this));
        add(toysButton);
        toysButton.setBounds(655, 20, 120, 30);

        logoutButton.setText("Logout");
        logoutButton.addActionListener(new CheckoutLogoutListener(this));
        add(logoutButton);
        logoutButton.setBounds(860, 20, 110, 30);

        // These columns line up with SELECT id, name, price, quantity because Database.fill copies
        // by position. The add-to-cart handler reads ID, name, price and stock as indexes 0 to 3.
        productTable.setModel(new CheckoutProductTableModel(this, new Object[][] {}, new String[] { "ID", "Product", "Price", "Stock" }));
        productScrollPane.setViewportView(productTable);
        add(productScrollPane);
        productScrollPane.setBounds(30, 70, 450, 420);

        quantityLabel.setText("Quantity");
        add(quantityLabel);
        quantityLabel.setBounds(30, 510, 70, 30);
        // With a minimum of 1, the spinner never gives a quantity of zero or below.
        quantitySpinner.setModel(new SpinnerNumberModel(1, 1, Integer.MAX_VALUE, 1));
        add(quantitySpinner);
        quantitySpinner.setBounds(100, 510, 80, 30);

        addToCartButton.setText("Add to Cart");
        addToCartButton.addActionListener(new CheckoutAddToCartListener(this));
        add(addToCartButton);
        addToCartButton.setBounds(200, 510, 130, 30);

        // The cart puts the product ID second, and the order handler reads ID, quantity and amount
        // as indexes 1, 2 and 3. The amounts must stay Integer for the total to be summed.
        cartTable.setModel(new CheckoutCartTableModel(this, new Object[][] {}, new String[] { "Product", "Product ID", "Quantity", "Amount" }));
        cartScrollPane.setViewportView(cartTable);
        add(cartScrollPane);
        cartScrollPane.setBounds(520, 70, 450, 420);

        removeButton.setText("Remove");
        removeButton.addActionListener(new Checkout$9(this));
        add(removeButton);
        removeButton.setBounds(520, 510, 110, 30);

        clearCartButton.setText("Clear Cart");
        clearCartButton.addActionListener(new CheckoutClearCartListener(this));
        add(clearCartButton);
        clearCartButton.setBounds(640, 510, 110, 30);

        placeOrderButton.setText("Place Order");
        placeOrderButton.addActionListener(new CheckoutPlaceOrderListener(this));
        add(placeOrderButton);
        placeOrderButton.setBounds(760, 510, 130, 30);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Shared by all six category buttons. With no action command set, a JButton reports its text,
     * so the label is the category that gets queried.
     */
    void categoryButtonActionPerformed(ActionEvent evt) {
        shownCategory = evt.getActionCommand();
        showProducts();
    }

    /**
     * Reloads the current category, which also refreshes the Stock column after an order.
     * Database.fill empties the table before it queries, so an error leaves the table blank.
     */
    private void showProducts() {
        try {
            Database.fill((CheckoutProductTableModel) productTable.getModel(), "SELECT id, name, price, quantity FROM product WHERE category = ? ORDER BY id", shownCategory);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this, e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * The stock check uses the Stock cell as loaded, and each cart row is checked on its own. With
     * stock 5, adding 3 twice passes both times; the conditional UPDATE at order time is what
     * refuses the second row.
     */
    void addToCartButtonActionPerformed(ActionEvent evt) {
        int row = productTable.getSelectedRow();
        if (row < 0) {
            JOptionPane.showMessageDialog(this, "Select a product first!", "User Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        int quantity = (Integer) quantitySpinner.getValue();
        if (quantity > (Integer) productTable.getValueAt(row, 3)) {
            JOptionPane.showMessageDialog(this, "Not enough stock!", "User Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The amount is fixed here: price 250 and quantity 3 store 750, and later price changes do
        // not alter the row.
        int price = (Integer) productTable.getValueAt(row, 2);
        ((CheckoutCartTableModel) cartTable.getModel()).addRow(new Object[] { productTable.getValueAt(row, 1), productTable.getValueAt(row, 0), quantity, price * quantity });
    }

    /**
     * Uses the selected index directly; no sorter is set on the cart table, so view rows and model
     * rows match.
     */
    void removeButtonActionPerformed(ActionEvent evt) {
        int row = cartTable.getSelectedRow();
        if (row < 0)
            JOptionPane.showMessageDialog(this, "Select an item in the cart first!", "User Error", JOptionPane.ERROR_MESSAGE);
        else
            ((CheckoutCartTableModel) cartTable.getModel()).removeRow(row);
    }

    void clearCartButtonActionPerformed(ActionEvent evt) {
        ((CheckoutCartTableModel) cartTable.getModel()).setRowCount(0);
    }

    // Takes every cart row off its product's stock and records it, all or nothing.
    void placeOrderButtonActionPerformed(ActionEvent evt) {
        CheckoutCartTableModel cart = (CheckoutCartTableModel) cartTable.getModel();
        if (cart.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Your cart is empty!", "User Error", JOptionPane.PLAIN_MESSAGE);
            return;
        }
        // The signed-in person's uName is stored as each order's email.
        String email = ((LoginFrame) getTopLevelAncestor()).person.uName;
        int total = 0;
        try (Connection con = Database.connect()) {
            // With auto-commit off, every stock update and order insert below waits for the single
            // commit, so a failing row undoes the rows before it.
            con.setAutoCommit(false);
            for (int row = 0; row < cart.getRowCount(); row++) {
                Object id = cart.getValueAt(row, 1);
                Object quantity = cart.getValueAt(row, 2);
                // The UPDATE changes no row, and run returns false, when the product ID is gone or
                // its stock is below the quantity. For example, stock 2 against quantity 3 makes
                // quantity >= ? false.
                if (!Database.run(con, "UPDATE product SET quantity = quantity - ? WHERE id = ? AND quantity >= ?", quantity, id, quantity)) {
                    // Rolled back before the message so no earlier row of this order keeps its
                    // stock change. The cart stays as it was for the customer to adjust.
                    con.rollback();
                    JOptionPane.showMessageDialog(this, "Not enough stock of " + cart.getValueAt(row, 0) + "!", "Order Failed", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                Database.run(con, "INSERT INTO orders (email, product_id, quantity, amount) VALUES (?, ?, ?, ?)", email, id, quantity, cart.getValueAt(row, 3));
                // The total adds the stored amounts, so 750 and 200 give 950. It is shown only
                // after the commit succeeds.
                total += (Integer) cart.getValueAt(row, 3);
            }
            con.commit();
        } catch (SQLException e) {
            // Any SQLException, including one thrown by commit, returns before the cart is
            // cleared.
            JOptionPane.showMessageDialog(this, e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Emptied only after a successful commit. The products are then reloaded so the Stock
        // column shows the reduced counts.
        cart.setRowCount(0);
        showProducts();
        JOptionPane.showMessageDialog(this, "Order placed! Total: " + total, "Thank You", JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * Empties the cart, the product table and the category so the next person to sign in starts
     * blank. It then calls initialisePerson on the enclosing LoginFrame and shows startCard in the
     * parent's CardLayout.
     */
    void logoutButtonActionPerformed(ActionEvent evt) {
        ((CheckoutCartTableModel) cartTable.getModel()).setRowCount(0);
        ((CheckoutProductTableModel) productTable.getModel()).setRowCount(0);
        shownCategory = null;
        ((LoginFrame) getTopLevelAncestor()).initialisePerson();
        CardLayout card = (CardLayout) getParent().getLayout();
        card.show(getParent(), "startCard");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton addToCartButton;
    private JButton booksButton;
    private JScrollPane cartScrollPane;
    private JTable cartTable;
    private JButton clearCartButton;
    private JButton clothingButton;
    private JButton electronicsButton;
    private JButton groceryButton;
    private JButton logoutButton;
    private JButton placeOrderButton;
    private JScrollPane productScrollPane;
    /**
     * Shows only the products of shownCategory; the selected row is the source for Add to Cart.
     */
    private JTable productTable;
    private JLabel quantityLabel;
    private JSpinner quantitySpinner;
    private JButton removeButton;
    private JButton sportsButton;
    private JButton toysButton;
    // End of variables declaration//GEN-END:variables
}
