import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event, unchanged, to Checkout.access$10 together with the Checkout passed
 * at construction.
 */
class Checkout$12
    implements ActionListener {
      
    final Checkout checkout;
    
    
    Checkout$12( Checkout checkout ) {
        super();
        this.checkout = checkout;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed( ActionEvent evt ) {
        Checkout.access$10( this.checkout, evt );
    }
}
