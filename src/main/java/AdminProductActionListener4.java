import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes action events to AdminProduct.back.
 */
class AdminProductActionListener4 implements ActionListener {
   final AdminProduct owner;
   AdminProductActionListener4(AdminProduct owner){
       this.owner = owner;
   }
   @Override
   public void actionPerformed(ActionEvent evt){
       // Passes the event unchanged; this listener keeps no state.
       owner.back(evt);
   }
}
