/*
 * Shows a start screen: a background picture with two buttons and two blank labels placed at fixed
 * pixel positions. Each customer target puts a new Customer into the enclosing LoginFrame's person
 * field, and each admin target puts in a new Administrator. The handler then calls the frame's
 * login-panel setup and signup show or hide methods, switches the parent's CardLayout to the
 * "loginCard" card and calls loginFocus.
 */
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Start extends JPanel {

    /**
     * Background picture, loaded once in the constructor and drawn on every repaint.
     */
    Image img;
    /**
     * Creates new form Start
     */
    public Start() {
        initComponents();
        ClassLoader cldr = this.getClass().getClassLoader(); // Loading the image
        // getResource looks the path up on the classpath, so the image must be packaged under
        // images/ in the resources.
        URL imageURL = cldr.getResource("images/start.png");
        ImageIcon ic = new ImageIcon(imageURL);
        img = ic.getImage();
        // ImageIcon waits for the image to finish loading, so the width and height are known here;
        // they are -1 if loading failed.
        Dimension size = new Dimension(img.getWidth(null), img.getHeight(null));
        // Setting the preferred, minimum and maximum sizes to the picture size stops layout
        // managers from stretching or shrinking the panel.
        this.setPreferredSize(size);
        this.setMinimumSize(size);
        this.setMaximumSize(size);
        this.setSize(size);
    }

    // Overriding the paintComponent method of JPanel to draw an image as the background of the JPanel
    @Override
    public void paintComponent(Graphics g) {
        // The super call paints the panel background first, so old pixels do not show through the
        // image.
        super.paintComponent(g);
        g.drawImage(img, 0, 0, this);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        customerLoginButton = new JButton();
        adminLoginButton = new JButton();
        customerLoginLabel = new JLabel();
        adminLoginLabel = new JLabel();

        // With no layout manager, each component keeps the bounds set below, given in pixels over
        // the background.
        setLayout(null);

        customerLoginButton.setFont(new Font("Monotype Corsiva", Font.PLAIN, 24)); // NOI18N
        customerLoginButton.setText("Customer Login");
        customerLoginButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // mouseClicked fires only when the mouse is pressed and released in place; activating the
        // button from the keyboard does not reach this handler.
        customerLoginButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                customerLoginButtonMouseClicked(evt);
            }
        });
        add(customerLoginButton);
        customerLoginButton.setBounds(170, 320, 170, 28);

        adminLoginButton.setFont(new Font("Monotype Corsiva", Font.PLAIN, 24)); // NOI18N
        adminLoginButton.setText("Admin Login");
        adminLoginButton.setCursor(new Cursor(Cursor.HAND_CURSOR));
        adminLoginButton.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                adminLoginButtonMouseClicked(evt);
            }
        });
        add(adminLoginButton);
        adminLoginButton.setBounds(700, 330, 140, 30);

        // This label has no text or icon, so it is an invisible hit area over the picture,
        // covering x 340 to 430 and y 290 to 470.
        customerLoginLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        customerLoginLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                customerLoginLabelMouseClicked(evt);
            }
        });
        add(customerLoginLabel);
        customerLoginLabel.setBounds(340, 290, 90, 180);

        adminLoginLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
        adminLoginLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                adminLoginLabelMouseClicked(evt);
            }
        });
        add(adminLoginLabel);
        adminLoginLabel.setBounds(540, 310, 150, 160);
    }// </editor-fold>//GEN-END:initComponents

    private void customerLoginButtonMouseClicked(MouseEvent evt) {
        // This needs the panel to sit in a LoginFrame window; otherwise the cast throws, or the
        // field access fails when there is no window.
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        // A new Customer replaces any object left by an earlier click.
        lframe.person = new Customer();
        lframe.setPersonLoginPanel();
        lframe.showSignupLabelSignupPanel();
        // The parent's layout must be a CardLayout holding a card named "loginCard".
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        lframe.loginFocus();
    }

    private void adminLoginButtonMouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Administrator();
        lframe.setPersonLoginPanel();
        // Admins get the login card without the signup option that customers see.
        lframe.hideSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        lframe.loginFocus();
    }

    /**
     * This is a second click target for the customer login, identical to customerLoginButton.
     * adminLoginLabel mirrors adminLoginButton the same way.
     */
    private void customerLoginLabelMouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Customer();
        lframe.setPersonLoginPanel();
        lframe.showSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        lframe.loginFocus();
    }

    /**
     * Hit area over x 540 to 690 and y 310 to 470, handled the same way as the admin button.
     */
    private void adminLoginLabelMouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Administrator();
        lframe.setPersonLoginPanel();
        lframe.hideSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        lframe.loginFocus();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton customerLoginButton;
    private JButton adminLoginButton;
    private JLabel customerLoginLabel;
    private JLabel adminLoginLabel;
    // End of variables declaration//GEN-END:variables
}
