/*
 * Delegates each action event to AdminProduct.updateProductDetails; the listener holds no state
 * beyond the final owner reference given at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminProductUpdateListener implements ActionListener {
        final AdminProduct owner;
        AdminProductUpdateListener(AdminProduct owner){
            this.owner = owner;
        }
        @Override
        public void actionPerformed(ActionEvent evt){
            owner.updateProductDetails(evt);
        }
}
