/*
 * Forwards each action event to the owning AdminProduct's reset method, passing the event object
 * on so the owner can inspect it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdminProductResetListener implements ActionListener {
    final AdminProduct owner;
    AdminProductResetListener(AdminProduct owner){
        this.owner = owner;
    }
    @Override
    public void actionPerformed(ActionEvent evt){
        owner.reset(evt);
    }
}
