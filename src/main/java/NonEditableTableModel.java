import javax.swing.table.DefaultTableModel;

// Customize table model 
class NonEditableTableModel extends DefaultTableModel {
    /**
     * Passed in by the creator; the table behaviour below does not depend on it.
     */
    final AdminProduct owner;

    /**
     * Starts with zero rows and columns; add columns before rows.
     */
    NonEditableTableModel(AdminProduct owner){
        this.owner = owner;
    }
    // Override isCellEditable to make cells uneditable
    @Override
    public boolean isCellEditable(int row, int column) {
        // Only blocks editing through the table; setValueAt still changes cells from code.
        return false; // Always return false to make cells uneditable
    }
}

	/*In cases where you need further customization or functionality beyond simply making cells uneditable, you can create a custom table model by extending the DefaultTableModel class. 
	You can then override specific methods to customize the behavior of the table model according to your needs. */
