/*
 * Tests the login card and the cards it leads to, each on a fresh frame and database: the start
 * buttons, sign-up, administrator login and the forgotten-password flow. Outcomes are read from
 * the dialog message a click returns, from which card is visible, and from the frame's person
 * field.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class LoginFrameTest {

    LoginFrame frame;

    @Before
    public void setUp() throws Exception {
        frame = Ui.frame();
    }

    /**
     * The fields are set directly rather than typed. Question index 0 is the placeholder, which
     * sign-up treats as empty.
     */
    void fillSignup(String email, String password, String rePassword, int question, String answer) throws Exception {
        Ui.type(frame, "suEmail", email);
        Ui.type(frame, "suPassword", password);
        Ui.type(frame, "suRePassword", rePassword);
        Ui.<JComboBox>field(frame, "suSecurityQuestion").setSelectedIndex(question);
        Ui.type(frame, "suSecurityAnswer", answer);
    }

    @Test
    public void startButtonsOpenTheLoginCardForEachPerson() throws Exception {
        // The start buttons react only to mouse clicks, so a click event is dispatched instead of
        // calling doClick.
        Ui.mouseClick(Ui.field(frame.getContentPane().getComponent(Ui.START), "customerLoginButton"), 1, 1);
        assertTrue(Ui.showing(frame, Ui.LOGIN));
        assertEquals("Customer Login", Ui.<JLabel>field(frame, "loginHeading").getText());
        assertTrue(Ui.<JPanel>field(frame, "signupPanel").isVisible());
        assertTrue(frame.person instanceof Customer);

        // Back nulls person and returns to the start card, so the admin button then sets a new
        // Administrator.
        Ui.click(frame, "backButton");
        assertTrue(Ui.showing(frame, Ui.START));
        Ui.mouseClick(Ui.field(frame.getContentPane().getComponent(Ui.START), "adminLoginButton"), 1, 1);
        assertEquals("Admin Login", Ui.<JLabel>field(frame, "loginHeading").getText());
        assertFalse(Ui.<JPanel>field(frame, "signupPanel").isVisible());
        assertTrue(frame.person instanceof Administrator);
    }

    @Test
    public void customerSignsUpThenLogsInToCheckout() throws Exception {
        fillSignup("ann@x.com", "pw", "pw", 2, "Rex");
        assertEquals("Signed Up Successfully. Please Login.", Ui.click(frame, "signupButton"));
        // A successful sign-up clears the sign-up email field.
        assertEquals("", Ui.<JTextField>field(frame, "suEmail").getText());

        // Logging in shows no dialog, so null means success.
        assertNull(Ui.login(frame, "customerLoginButton", "ann@x.com", "pw"));
        assertTrue(Ui.showing(frame, Ui.CHECKOUT));
    }

    @Test
    public void signupRefusesEmptyMismatchedAndTakenDetails() throws Exception {
        // Every text field is filled, but question 0 still gives the empty-fields message.
        fillSignup("ann@x.com", "pw", "pw", 0, "Rex");
        assertEquals("Some Fields are empty!", Ui.click(frame, "signupButton"));
        fillSignup("ann@x.com", "pw", "pw2", 2, "Rex");
        assertEquals("Passwords Do not Match!", Ui.click(frame, "signupButton"));
        fillSignup("ann@x.com", "pw", "pw", 2, "Rex");
        Ui.click(frame, "signupButton");
        // Only the email matches the earlier registration, and that alone is enough to refuse this
        // sign-up.
        fillSignup("ann@x.com", "other", "other", 3, "Tom");
        assertEquals("This Email ID is already registered!", Ui.click(frame, "signupButton"));
    }

    @Test
    public void administratorLogsInToTheProductCard() throws Exception {
        // The empty password is caught before any lookup; a wrong one then leaves the login card
        // showing.
        assertEquals("Some Fields are empty!", Ui.login(frame, "adminLoginButton", "admin@shop.com", ""));
        assertEquals("Wrong Email ID or Password!", Ui.login(frame, "adminLoginButton", "admin@shop.com", "nimda"));
        assertTrue(Ui.showing(frame, Ui.LOGIN));
        assertNull(Ui.login(frame, "adminLoginButton", "admin@shop.com", "admin"));
        assertTrue(Ui.showing(frame, Ui.ADMIN));
    }

    @Test
    public void forgottenPasswordIsResetOnlyWithTheRightAnswer() throws Exception {
        // The administrator is picked first, so the forgotten-password card acts on the
        // administrator.
        Ui.mouseClick(Ui.field(frame.getContentPane().getComponent(Ui.START), "adminLoginButton"), 1, 1);
        Ui.click(frame, "forgotButton");
        assertTrue(Ui.showing(frame, Ui.FORGOT));

        Object forgot = frame.getContentPane().getComponent(Ui.FORGOT);
        Ui.type(forgot, "fpUsername", "admin@shop.com");
        Ui.<JComboBox>field(forgot, "fpSecurityQuestion").setSelectedIndex(1);
        // With the wrong answer "8" no dialog appears, and the stored password stays "admin".
        Ui.type(forgot, "fpSecurityAnswer", "8");
        Ui.type(forgot, "fpPassword", "new");
        Ui.type(forgot, "fpRePassword", "new");
        assertNull(Ui.click(forgot, "fpSubmit"));
        assertEquals("admin", Ui.query("SELECT password FROM administrator"));

        // With the answer "7" to question 1 the password changes and the start card returns; the
        // new password then logs in.
        Ui.type(forgot, "fpSecurityAnswer", "7");
        Ui.type(forgot, "fpPassword", "new");
        Ui.type(forgot, "fpRePassword", "new");
        assertEquals("Password Updated Successfully. Please Re-Login.", Ui.click(forgot, "fpSubmit"));
        assertTrue(Ui.showing(frame, Ui.START));
        // The seeded administrator is not written again over the new password.
        assertNull(Ui.login(frame, "adminLoginButton", "admin@shop.com", "new"));
        assertTrue(Ui.showing(frame, Ui.ADMIN));
    }
}
