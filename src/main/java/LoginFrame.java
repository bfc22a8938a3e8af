/*
 * Builds the shop's single window: a content pane with a CardLayout holding five cards under the
 * names "startCard", "loginCard", "forgotCard", "adminCard" and "checkoutCard", of which only the
 * login card and its sign-up panel are laid out here. The login handler copies the typed email
 * into the shared person field and calls its login. On success it shows the checkout card for a
 * Customer, and otherwise resets the product card and shows the admin card. Sign-up validates its
 * fields and passes a fresh Customer to signup, so it never touches person. The package-visible
 * helpers set the heading, show or hide the sign-up half, focus the email field, and forget person
 * on logout.
 */
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The window: a CardLayout of the start, login, forgotten password, admin and checkout cards.
 */
public class LoginFrame extends JFrame {

    // The customer or administrator picked on the start card; null until then.
    Person person;

    public LoginFrame() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        loginCard = new JPanel();
        loginHeading = new JLabel();
        emailLabel = new JLabel();
        loginEmail = new JTextField();
        passwordLabel = new JLabel();
        loginPassword = new JPasswordField();
        loginButton = new JButton();
        forgotButton = new JButton();
        backButton = new JButton();
        signupLabel = new JLabel();
        signupPanel = new JPanel();
        suEmailLabel = new JLabel();
        suEmail = new JTextField();
        suPassLabel = new JLabel();
        suPassword = new JPasswordField();
        suRePassLabel = new JLabel();
        suRePassword = new JPasswordField();
        suSecQuesLabel = new JLabel();
        suSecurityQuestion = new JComboBox();
        suSecAnsLabel = new JLabel();
        suSecurityAnswer = new JTextField();
        signupButton = new JButton();
        adminProduct = new AdminProduct();

        // Closing the window ends the whole program, not just this frame.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setTitle("Shop");
        setResizable(false);
        // The first card added (startCard, below) is the one shown at first; after that, showCard
        // swaps cards by their string names.
        getContentPane().setLayout(new CardLayout());

        // With a null layout every child is placed by its setBounds call, so nothing computes this
        // card's size; the fixed 1000 by 600 preferred size is what pack() at the end works from.
        loginCard.setLayout(null);
        loginCard.setPreferredSize(new Dimension(1000, 600));

        // No text is set here; setPersonLoginPanel fills the heading with "Customer Login" or
        // "Admin Login".
        loginHeading.setFont(new Font("Monotype Corsiva", Font.PLAIN, 28)); // NOI18N
        loginCard.add(loginHeading);
        loginHeading.setBounds(140, 60, 300, 40);

        emailLabel.setText("Email ID");
        loginCard.add(emailLabel);
        emailLabel.setBounds(60, 140, 100, 28);
        loginCard.add(loginEmail);
        loginEmail.setBounds(170, 140, 230, 28);

        passwordLabel.setText("Password");
        loginCard.add(passwordLabel);
        passwordLabel.setBounds(60, 180, 100, 28);
        loginCard.add(loginPassword);
        loginPassword.setBounds(170, 180, 230, 28);

        loginButton.setText("Login");
        loginButton.addActionListener(evt -> loginButtonActionPerformed(evt));
        loginCard.add(loginButton);
        loginButton.setBounds(170, 230, 100, 30);

        forgotButton.setText("Forgot Password?");
        // Goes straight to the forgot card, leaving person and the typed login fields as they are.
        forgotButton.addActionListener(evt -> showCard("forgotCard"));
        loginCard.add(forgotButton);
        forgotButton.setBounds(170, 280, 180, 28);

        backButton.setText("Back");
        backButton.addActionListener(evt -> backButtonActionPerformed(evt));
        loginCard.add(backButton);
        backButton.setBounds(280, 230, 100, 30);

        signupLabel.setFont(new Font("Monotype Corsiva", Font.PLAIN, 28)); // NOI18N
        signupLabel.setText("New Customer? Sign Up");
        loginCard.add(signupLabel);
        // The right half of the card holds the sign-up label and panel, which
        // hideSignupLabelSignupPanel hides and showSignupLabelSignupPanel shows together.
        signupLabel.setBounds(560, 60, 350, 40);

        // The panel's children use coordinates relative to the panel, so the Sign Up button at
        // (160, 210) lands at (680, 350) on the card once the panel is placed at (520, 140) below.
        signupPanel.setLayout(null);

        suEmailLabel.setText("Email ID");
        signupPanel.add(suEmailLabel);
        suEmailLabel.setBounds(0, 0, 150, 28);
        signupPanel.add(suEmail);
        suEmail.setBounds(160, 0, 240, 28);

        suPassLabel.setText("Password");
        signupPanel.add(suPassLabel);
        suPassLabel.setBounds(0, 40, 150, 28);
        signupPanel.add(suPassword);
        suPassword.setBounds(160, 40, 240, 28);

        suRePassLabel.setText("Re-enter Password");
        signupPanel.add(suRePassLabel);
        suRePassLabel.setBounds(0, 80, 150, 28);
        signupPanel.add(suRePassword);
        suRePassword.setBounds(160, 80, 240, 28);

        suSecQuesLabel.setText("Security Question");
        signupPanel.add(suSecQuesLabel);
        suSecQuesLabel.setBounds(0, 120, 150, 28);
        // The same list as Forgot's: the index of the chosen question is stored.
        suSecurityQuestion.setModel(new DefaultComboBoxModel(new String[] { " -- Please Choose --", "What is your lucky number ?", "What is your pet name ?", "What is your birth place ?", "Who is your favourite teacher ?", "What is your school name ?", "What is your vehicle registration number ?", "What is the name of your village ?", "Who is your role model ?", "What is your childhood friend name ?", "What is your favourite subject ?" }));
        signupPanel.add(suSecurityQuestion);
        suSecurityQuestion.setBounds(160, 120, 240, 28);

        suSecAnsLabel.setText("Answer");
        signupPanel.add(suSecAnsLabel);
        suSecAnsLabel.setBounds(0, 160, 150, 28);
        signupPanel.add(suSecurityAnswer);
        suSecurityAnswer.setBounds(160, 160, 240, 28);

        signupButton.setText("Sign Up");
        signupButton.addActionListener(evt -> signupButtonActionPerformed(evt));
        signupPanel.add(signupButton);
        signupButton.setBounds(160, 210, 100, 30);

        loginCard.add(signupPanel);
        signupPanel.setBounds(520, 140, 400, 250);

        // The order of these adds fixes the card indexes 0 to 4 that the tests' Ui constants use.
        // Start, Forgot and Checkout are not kept in fields, so only adminProduct can be reached
        // by name from the login handler.
        getContentPane().add(new Start(), "startCard");
        getContentPane().add(loginCard, "loginCard");
        getContentPane().add(new Forgot(), "forgotCard");
        getContentPane().add(adminProduct, "adminCard");
        getContentPane().add(new Checkout(), "checkoutCard");

        // CardLayout's preferred size is the largest of its cards', so the frame fits the biggest
        // card. Centring must come after pack, because it uses the packed size.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The cast holds because the constructor set a CardLayout on the content pane. CardLayout.show
     * does nothing for a name that matches no card.
     */
    private void showCard(String name) {
        CardLayout card = (CardLayout) getContentPane().getLayout();
        card.show(getContentPane(), name);
    }

    private void loginButtonActionPerformed(ActionEvent evt) {
        // getPassword returns a char array, which is turned into a String so it can be checked for
        // emptiness and passed to login.
        String pwd = new String(loginPassword.getPassword());
        // Only exactly empty fields are refused; a value of spaces passes through to the database
        // lookup.
        if (loginEmail.getText().equals("") || pwd.equals("")) {
            JOptionPane.showMessageDialog(loginCard, "Some Fields are empty!", "User Error", JOptionPane.PLAIN_MESSAGE);
            return;
        }
        // person must already be set, which the start card's buttons do in the tests. The email
        // goes into uName first because Person.login reads uName for its WHERE clause.
        person.uName = loginEmail.getText();
        // A failed lookup shows an error and stays on the login card with both fields still filled
        // in.
        if (!person.login(pwd)) {
            JOptionPane.showMessageDialog(loginCard, "Wrong Email ID or Password!", "Login Failed", JOptionPane.ERROR_MESSAGE);
        } else if (person instanceof Customer) {
            showCard("checkoutCard");
        } else {
            // The admin card is reset on every successful admin login, handing it the login
            // button's event.
            adminProduct.reset(evt);
            showCard("adminCard");
        }
    }

    /**
     * Logs out: initialisePerson nulls person and clears the login and sign-up fields before the
     * start card is shown.
     */
    private void backButtonActionPerformed(ActionEvent evt) {
        initialisePerson();
        showCard("startCard");
    }

    /**
     * Checks run in order: empty fields, then mismatched passwords, then Customer.signup, which
     * refuses an email already registered. For example, "pw" against "pw2" shows "Passwords Do not
     * Match!" before the database is consulted. The Customer is local, so signing up never logs
     * anyone in.
     */
    private void signupButtonActionPerformed(ActionEvent evt) {
        // Index 0 is the " -- Please Choose --" placeholder, so a 0 counts as an empty field. Any
        // other index is stored as the question.
        int secQues = suSecurityQuestion.getSelectedIndex();
        String pwd = new String(suPassword.getPassword());
        String pwd2 = new String(suRePassword.getPassword());
        Customer customer = new Customer();
        customer.uName = suEmail.getText();
        if (secQues == 0 || customer.uName.equals("") || suSecurityAnswer.getText().equals("") || pwd.equals("") || pwd2.equals(""))
            JOptionPane.showMessageDialog(signupPanel, "Some Fields are empty!", "User Error", JOptionPane.PLAIN_MESSAGE);
        else if (!pwd.equals(pwd2))
            JOptionPane.showMessageDialog(signupPanel, "Passwords Do not Match!", "User Error", JOptionPane.PLAIN_MESSAGE);
        else if (!customer.signup(pwd, secQues, suSecurityAnswer.getText()))
            JOptionPane.showMessageDialog(signupPanel, "This Email ID is already registered!", "User Error", JOptionPane.ERROR_MESSAGE);
        else {
            // Success is the only branch that clears the sign-up fields; after an error the typed
            // values stay for correction.
            JOptionPane.showMessageDialog(signupPanel, "Signed Up Successfully. Please Login.", "Congratulations", JOptionPane.PLAIN_MESSAGE);
            clearSignupPanel();
        }
    }

    void setPersonLoginPanel() {
        // Anything that is not a Customer, null included, gets "Admin Login".
        loginHeading.setText(person instanceof Customer ? "Customer Login" : "Admin Login");
    }

    void showSignupLabelSignupPanel() {
        signupLabel.setVisible(true);
        signupPanel.setVisible(true);
    }

    void hideSignupLabelSignupPanel() {
        signupLabel.setVisible(false);
        signupPanel.setVisible(false);
    }

    void loginFocus() {
        loginEmail.requestFocusInWindow();
    }

    // Forgets the person and clears the login and sign-up fields.
    void initialisePerson() {
        person = null;
        loginEmail.setText("");
        loginPassword.setText("");
        clearSignupPanel();
    }

    private void clearSignupPanel() {
        suEmail.setText("");
        suPassword.setText("");
        suRePassword.setText("");
        // Resetting to the placeholder makes the next sign-up fail the empty check until a
        // question is chosen again.
        suSecurityQuestion.setSelectedIndex(0);
        suSecurityAnswer.setText("");
    }

    public static void main(String args[]) {
        // The frame is built and shown on the Swing event thread.
        java.awt.EventQueue.invokeLater(() -> new LoginFrame().setVisible(true));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private AdminProduct adminProduct;
    private JButton backButton;
    private JLabel emailLabel;
    private JButton forgotButton;
    private JButton loginButton;
    private JPanel loginCard;
    private JTextField loginEmail;
    private JLabel loginHeading;
    private JPasswordField loginPassword;
    private JLabel passwordLabel;
    private JButton signupButton;
    private JLabel signupLabel;
    private JPanel signupPanel;
    private JTextField suEmail;
    private JLabel suEmailLabel;
    private JLabel suPassLabel;
    private JPasswordField suPassword;
    private JLabel suRePassLabel;
    private JPasswordField suRePassword;
    private JLabel suSecAnsLabel;
    private JTextField suSecurityAnswer;
    private JComboBox suSecurityQuestion;
    private JLabel suSecQuesLabel;
    // End of variables declaration//GEN-END:variables
}
