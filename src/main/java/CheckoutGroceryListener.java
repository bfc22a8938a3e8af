import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event, unchanged, to Checkout.categoryButtonActionPerformed of the
 * Checkout passed at construction.
 */
class CheckoutGroceryListener implements ActionListener {
      
    final Checkout checkout;
    
    
    CheckoutGroceryListener( Checkout checkout ) {
        super();
        this.checkout = checkout;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed( ActionEvent evt ) {
        this.checkout.categoryButtonActionPerformed( evt );
    }
}
