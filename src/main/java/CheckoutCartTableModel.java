/*
 * Table model for the cart rows given at construction, reporting column 0 as String and columns 1
 * to 3 as Integer, and every cell as read-only.
 */
import javax.swing.table.DefaultTableModel;

class CheckoutCartTableModel extends DefaultTableModel {
      
   Class[] types = new Class[] {
      String.class, Integer.class, Integer.class, Integer.class
   };
    /**
     * Java sets all four entries to false, so no cell can be edited; a column index outside 0 to 3
     * throws ArrayIndexOutOfBoundsException.
     */
    boolean[] canEdit = new boolean[4];
    final Checkout checkout;
    
    
    CheckoutCartTableModel( Checkout checkout, Object[][] data, Object[] columnNames) {
        super( data, columnNames );
        this.checkout = checkout;
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
     */
    @Override
    public Class getColumnClass( int columnIndex ) {
        return this.types[columnIndex];
    }
    
    /* (non-Javadoc)
     * @see javax.swing.table.DefaultTableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable( int rowIndex, int columnIndex ) {
        return this.canEdit[columnIndex];
    }
}
