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

    Image img;
    /**
     * Creates new form Start
     */
    public Start() {
        initComponents();
        ClassLoader cldr = this.getClass().getClassLoader(); // Loading the image
        // A missing resource yields a null URL, and the ImageIcon constructor then fails.
        URL imageURL = cldr.getResource("images/start.png");
        ImageIcon ic = new ImageIcon(imageURL);
        img = ic.getImage();
        // ImageIcon has finished loading the image by now, so these dimensions are real. Setting
        // preferred, minimum, maximum and actual size keeps the panel exactly as large as the
        // background.
        Dimension size = new Dimension(img.getWidth(null), img.getHeight(null));
        this.setPreferredSize(size);
        this.setMinimumSize(size);
        this.setMaximumSize(size);
        this.setSize(size);
    }

    // Overriding the paintComponent method of JPanel to draw an image as the background of the JPanel
    @Override
    public void paintComponent(Graphics g) {
        // Clears the background first, so the image is drawn on a fresh surface.
        super.paintComponent(g);
        g.drawImage(img, 0, 0, this);
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new JButton();
        jLabel2 = new JButton();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();

        // With no layout manager, the setBounds coordinates below place each control directly over
        // the background image.
        setLayout(null);

        jLabel1.setFont(new Font("Monotype Corsiva", Font.PLAIN, 24)); // NOI18N
        jLabel1.setText("Customer Login");
        jLabel1.setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Reacts only to mouse clicks, not ActionEvents, so keyboard activation of the button does
        // nothing.
        jLabel1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        add(jLabel1);
        jLabel1.setBounds(170, 320, 170, 28);

        jLabel2.setFont(new Font("Monotype Corsiva", Font.PLAIN, 24)); // NOI18N
        jLabel2.setText("Admin Login");
        jLabel2.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel2.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel2MouseClicked(evt);
            }
        });
        add(jLabel2);
        jLabel2.setBounds(700, 330, 140, 30);

        jLabel3.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel3.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel3MouseClicked(evt);
            }
        });
        add(jLabel3);
        jLabel3.setBounds(340, 290, 90, 180);

        jLabel4.setCursor(new Cursor(Cursor.HAND_CURSOR));
        jLabel4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel4MouseClicked(evt);
            }
        });
        add(jLabel4);
        jLabel4.setBounds(540, 310, 150, 160);
    }// </editor-fold>//GEN-END:initComponents

    private void jLabel1MouseClicked(MouseEvent evt) {
        // Requires this panel to sit inside a LoginFrame. Any other window fails the cast, and no
        // window at all gives null.
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        // The role is assigned before the login panel is prepared and the sign-up controls are
        // toggled.
        lframe.person = new Customer();
        lframe.setPersonLoginPanel();
        lframe.showSignupLabelSignupPanel();
        // The parent must use a CardLayout that holds a card named "loginCard". CardLayout.show
        // ignores unknown names.
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        ((LoginFrame) this.getTopLevelAncestor()).loginFocus();
    }

    private void jLabel2MouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Administrator();
        lframe.setPersonLoginPanel();
        lframe.hideSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        ((LoginFrame) this.getTopLevelAncestor()).loginFocus();
    }

    /**
     * This is a second click target for the customer login, identical to jLabel1. jLabel4 mirrors
     * jLabel2 the same way.
     */
    private void jLabel3MouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Customer();
        lframe.setPersonLoginPanel();
        lframe.showSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        ((LoginFrame) this.getTopLevelAncestor()).loginFocus();
    }

    private void jLabel4MouseClicked(MouseEvent evt) {
        LoginFrame lframe = (LoginFrame) this.getTopLevelAncestor();
        lframe.person = new Administrator();
        lframe.setPersonLoginPanel();
        lframe.hideSignupLabelSignupPanel();
        CardLayout card = (CardLayout) this.getParent().getLayout();
        card.show(this.getParent(), "loginCard");
        ((LoginFrame) this.getTopLevelAncestor()).loginFocus();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jLabel1;
    private JButton jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    // End of variables declaration//GEN-END:variables
}
