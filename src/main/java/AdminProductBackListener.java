/*
 * Hands every action event it receives to the owning AdminProduct's back method; the owner is
 * fixed at construction.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminProductBackListener implements ActionListener {
   final AdminProduct owner;
   AdminProductBackListener(AdminProduct owner){
       this.owner = owner;
   }
   @Override
   public void actionPerformed(ActionEvent evt){
       owner.back(evt);
   }
}
