/*
 * Extends MouseAdapter so only mouseClicked needs overriding; each click is passed to the owner's
 * AdminProduct_tableTableMouseClicked handler.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class AdminProductMouseListener extends MouseAdapter {
   final AdminProduct owner;
   AdminProductMouseListener(AdminProduct owner){
       this.owner = owner;
   }
   @Override
   public void mouseClicked(MouseEvent evt) {
       owner.AdminProduct_tableTableMouseClicked(evt);
   }
}
