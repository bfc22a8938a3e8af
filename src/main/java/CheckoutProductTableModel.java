/*
 * Table model for the product rows given at construction, keeping DefaultTableModel's column
 * classes but reporting every cell as read-only.
 */
import javax.swing.table.DefaultTableModel;

class CheckoutProductTableModel extends DefaultTableModel {
      
    /**
     * All four entries default to false; a column index above 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    boolean[] canEdit = new boolean[4];
    final Checkout checkout;
    
    
    CheckoutProductTableModel( Checkout checkout, Object[][] data, Object[] columnNames) {
        super( data, columnNames );
        this.checkout = checkout;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        return this.canEdit[columnIndex];
    }
}
