import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event, unchanged, to Checkout.access$3 together with the Checkout passed at
 * construction.
 */
class Checkout$4 implements ActionListener {
      
    final Checkout checkout;
    
    
    Checkout$4( Checkout checkout ) {
        super();
        this.checkout = checkout;
    }
    
    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed( ActionEvent evt ) {
        Checkout.access$3( this.checkout, evt );
    }
}
