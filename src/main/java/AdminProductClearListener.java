/*
 * Relays each action event unchanged to the owning AdminProduct's clear_fields method, so the form
 * alone decides what clearing does.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminProductClearListener implements ActionListener {
   final AdminProduct owner;
   AdminProductClearListener(AdminProduct owner){
       this.owner = owner;
   }
   @Override
   public void actionPerformed(ActionEvent evt){
       owner.clear_fields(evt);
   }
}
