/*
 * Lets an administrator maintain the product table: the right-hand table lists products, filtered
 * by the category box, and the left-hand fields edit one product. Clicking a row copies it into
 * the fields and keeps its ID in productId. Insert, Update and Delete check the fields through
 * readFields and write through save, which on success clears the fields and reloads the table
 * through showProducts. The category box is both the filter and the category written into a row,
 * and each new selection reloads the table through the item listener. Update and Delete refuse to
 * run until a row has been clicked.
 */
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.sql.SQLException;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The administrator's product card: lists, filters, inserts, updates and deletes products.
 */
public class AdminProduct extends JPanel {

    // The ID of the product whose row was clicked last; -1 while none is chosen. Choosing the
    // row's category reloads the table, so the ID is kept rather than the selection.
    int productId = -1;
    /**
     * Database.fill copies query column i+1 into table column i, so the five columns added in
     * initComponents must stay in the order of the SELECT in showProducts. The click handler also
     * casts column 0 to Integer.
     */
    final NonEditableTableModel model = new NonEditableTableModel(this);

    public AdminProduct() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        headingLabel = new JLabel();
        nameLabel = new JLabel();
        productNameField = new JTextField();
        categoryLabel = new JLabel();
        categoryBox = new JComboBox();
        priceLabel = new JLabel();
        priceField = new JTextField();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        insertButton = new JButton();
        updateButton = new JButton();
        deleteButton = new JButton();
        clearButton = new JButton();
        resetButton = new JButton();
        backButton = new JButton();
        tableScrollPane = new JScrollPane();
        AdminProduct_table = new JTable();

        // With a null layout nothing is placed automatically: every component needs its setBounds
        // call, and the fixed preferred size is the only size this card reports to its parent.
        setLayout(null);
        setPreferredSize(new Dimension(1000, 600));

        headingLabel.setFont(new Font("Monotype Corsiva", Font.PLAIN, 28)); // NOI18N
        headingLabel.setText("Products");
        add(headingLabel);
        headingLabel.setBounds(30, 20, 300, 40);

        nameLabel.setText("Name");
        add(nameLabel);
        nameLabel.setBounds(30, 80, 80, 28);
        add(productNameField);
        productNameField.setBounds(120, 80, 210, 28);

        categoryLabel.setText("Category");
        add(categoryLabel);
        categoryLabel.setBounds(30, 120, 80, 28);
        // The same six categories as Checkout's buttons; the placeholder lists every product.
        categoryBox.setModel(new DefaultComboBoxModel(new String[] { " -- Please Choose --", "Electronics", "Clothing", "Books", "Grocery", "Sports", "Toys" }));
        // Fires on selection changes made in code too, such as those in the click handler and
        // reset, not only on user picks.
        categoryBox.addItemListener(new AdminProductItemListener(this));
        add(categoryBox);
        categoryBox.setBounds(120, 120, 210, 28);

        priceLabel.setText("Price");
        add(priceLabel);
        priceLabel.setBounds(30, 160, 80, 28);
        add(priceField);
        priceField.setBounds(120, 160, 210, 28);

        quantityLabel.setText("Quantity");
        add(quantityLabel);
        quantityLabel.setBounds(30, 200, 80, 28);
        add(quantityField);
        quantityField.setBounds(120, 200, 210, 28);

        insertButton.setText("Insert");
        insertButton.addActionListener(new AdminProductInsertListener(this));
        add(insertButton);
        insertButton.setBounds(30, 260, 140, 30);

        updateButton.setText("Update");
        updateButton.addActionListener(new AdminProductUpdateListener(this));
        add(updateButton);
        updateButton.setBounds(190, 260, 140, 30);

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new AdminProductDeleteListener(this));
        add(deleteButton);
        deleteButton.setBounds(30, 300, 140, 30);

        clearButton.setText("Clear");
        clearButton.addActionListener(new AdminProductClearListener(this));
        add(clearButton);
        clearButton.setBounds(190, 300, 140, 30);

        resetButton.setText("Reset");
        resetButton.addActionListener(new AdminProductResetListener(this));
        add(resetButton);
        resetButton.setBounds(30, 340, 140, 30);

        backButton.setText("Back");
        backButton.addActionListener(new AdminProductBackListener(this));
        add(backButton);
        backButton.setBounds(190, 340, 140, 30);

        model.addColumn("ID");
        model.addColumn("Name");
        model.addColumn("Category");
        model.addColumn("Price");
        model.addColumn("Quantity");
        AdminProduct_table.setModel(model);
        AdminProduct_table.addMouseListener(new AdminProductMouseListener(this));
        tableScrollPane.setViewportView(AdminProduct_table);
        add(tableScrollPane);
        tableScrollPane.setBounds(360, 80, 610, 480);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Selecting index 0 already reloads through the item listener when the box was on a category.
     * The explicit showProducts covers the case where the box was already on the placeholder, so
     * no item event fires.
     */
    void reset(ActionEvent evt) {
        clear_fields(evt);
        categoryBox.setSelectedIndex(0);
        showProducts();
    }

    /**
     * The category written is whatever the box shows, so the new product appears in the list that
     * save reloads.
     */
    void insertRecords(ActionEvent evt) {
        Object[] values = readFields();
        if (values != null)
            save("INSERT INTO product (name, category, price, quantity) VALUES (?, ?, ?, ?)", values);
    }

    /**
     * The four field values keep their order, and productId is appended as the fifth parameter for
     * the WHERE clause. Clearing the form after a click sets productId back to -1, which is
     * rejected here.
     */
    void updateProductDetails(ActionEvent evt) {
        if (productId < 0) {
            noProductChosen();
            return;
        }
        Object[] values = readFields();
        if (values != null)
            save("UPDATE product SET name = ?, category = ?, price = ?, quantity = ? WHERE id = ?", values[0], values[1], values[2], values[3], productId);
    }

    /**
     * This also forgets the chosen product, so Update and Delete need a fresh click afterwards.
     * The event is never read, which lets save pass null. The category box is left as it is.
     */
    void clear_fields(ActionEvent evt) {
        productNameField.setText("");
        priceField.setText("");
        quantityField.setText("");
        productId = -1;
    }

    /**
     * The panel must sit inside a LoginFrame, and its parent must use a CardLayout; otherwise the
     * casts throw ClassCastException.
     */
    void back(ActionEvent evt) {
        ((LoginFrame) getTopLevelAncestor()).initialisePerson();
        CardLayout card = (CardLayout) getParent().getLayout();
        card.show(getParent(), "startCard");
    }

    /**
     * Works from productId alone, so it removes the clicked product even if the fields were edited
     * since the click.
     */
    void deleteProduct(ActionEvent evt) {
        if (productId < 0)
            noProductChosen();
        else
            save("DELETE FROM product WHERE id = ?", productId);
    }

    /**
     * A selection change delivers a DESELECTED event for the old item and a SELECTED event for the
     * new one. Reacting only to SELECTED reloads the table once per change.
     */
    void category(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED)
            showProducts();
    }

    void AdminProduct_tableTableMouseClicked(MouseEvent evt) {
        // rowAtPoint returns -1 for a click below the last row, and that click is ignored.
        int row = AdminProduct_table.rowAtPoint(evt.getPoint());
        if (row < 0)
            return;
        // Every cell is read before the category is selected, because that selection can reload
        // the model and put another product at this row index.
        int id = (Integer) model.getValueAt(row, 0);
        productNameField.setText(model.getValueAt(row, 1).toString());
        priceField.setText(model.getValueAt(row, 3).toString());
        quantityField.setText(model.getValueAt(row, 4).toString());
        // This reloads the table with the row's category.
        categoryBox.setSelectedItem(model.getValueAt(row, 2));
        productId = id;
    }

    // Name, category, price and quantity, or null after telling what is wrong with them.
    private Object[] readFields() {
        // An empty name, the placeholder category, or an empty price or quantity all count as
        // missing. A name made only of spaces is not empty and passes.
        String name = productNameField.getText();
        if (name.equals("") || categoryBox.getSelectedIndex() == 0 || priceField.getText().equals("") || quantityField.getText().equals("")) {
            JOptionPane.showMessageDialog(this, "Some Fields are empty!", "User Error", JOptionPane.PLAIN_MESSAGE);
            return null;
        }
        try {
            // parseInt accepts a sign but no decimals or separators: "-3" becomes -3, while
            // "9.99", "1,000" and anything above 2147483647 go to the catch. The array order
            // matches the INSERT placeholders.
            return new Object[] { name, categoryBox.getSelectedItem(), Integer.parseInt(priceField.getText()), Integer.parseInt(quantityField.getText()) };
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Price and Quantity must be whole numbers!", "User Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }
    }

    private void noProductChosen() {
        JOptionPane.showMessageDialog(this, "Click a product in the table first!", "User Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * On a database error the fields stay filled so the administrator can correct them. Only
     * success clears them, which also forgets productId, and reloads the current filter.
     */
    private void save(String sql, Object... values) {
        try {
            Database.run(sql, values);
        } catch (SQLException e) {
            databaseError(e);
            return;
        }
        clear_fields(null);
        showProducts();
    }

    // Lists the products of the chosen category, or every product on the placeholder.
    private void showProducts() {
        try {
            // Index 0 is the placeholder and means no filter.
            if (categoryBox.getSelectedIndex() == 0)
                Database.fill(model, "SELECT id, name, category, price, quantity FROM product ORDER BY id");
            else
                Database.fill(model, "SELECT id, name, category, price, quantity FROM product WHERE category = ? ORDER BY id", categoryBox.getSelectedItem());
        } catch (SQLException e) {
            // Database.fill empties the model before it connects, so a failed query leaves the
            // table blank rather than stale.
            databaseError(e);
        }
    }

    /**
     * Shows the SQLException message as it stands, under one title for every database failure on
     * this card.
     */
    private void databaseError(SQLException e) {
        JOptionPane.showMessageDialog(this, e.getMessage(), "Database Error", JOptionPane.ERROR_MESSAGE);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTable AdminProduct_table;
    private JButton backButton;
    /**
     * A raw JComboBox holding Strings; its selected item is both the category stored for a product
     * and the filter value.
     */
    private JComboBox categoryBox;
    private JLabel categoryLabel;
    private JButton clearButton;
    private JButton deleteButton;
    private JLabel headingLabel;
    private JButton insertButton;
    private JLabel nameLabel;
    private JLabel priceLabel;
    private JTextField priceField;
    private JTextField productNameField;
    private JLabel quantityLabel;
    private JTextField quantityField;
    private JButton resetButton;
    private JButton updateButton;
    private JScrollPane tableScrollPane;
    // End of variables declaration//GEN-END:variables
}
