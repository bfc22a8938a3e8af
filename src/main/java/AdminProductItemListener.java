/*
 * Sends every item state change, selections and deselections alike, to AdminProduct.category
 * without filtering on the change type.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AdminProductItemListener implements ItemListener {
  final AdminProduct owner;
  AdminProductItemListener(AdminProduct owner){
      this.owner = owner;
  }
  @Override
  public void itemStateChanged(ItemEvent evt) {
       
      owner.category(evt);
  }
}
