import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: drives the real LoginFrame's controls on the event thread, and closes each
 * JOptionPane dialog as soon as it opens, keeping its message.
 */
class Ui {

    // The cards, in the order LoginFrame adds them.
    static final int START = 0, LOGIN = 1, FORGOT = 2, ADMIN = 3, CHECKOUT = 4;

    static final List<String> messages = new ArrayList<>();

    static {
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            if (e.getID() == WindowEvent.WINDOW_OPENED && e.getSource() instanceof JDialog) {
                JDialog dialog = (JDialog) e.getSource();
                messages.add(String.valueOf(((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage()));
                dialog.dispose();
            }
        }, AWTEvent.WINDOW_EVENT_MASK);
    }

    // A new frame on a new in-memory database.
    static LoginFrame frame() throws Exception {
        System.setProperty("shop.db", "jdbc:h2:mem:" + UUID.randomUUID() + ";DB_CLOSE_DELAY=-1");
        LoginFrame[] frame = new LoginFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new LoginFrame());
        return frame[0];
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    static void type(Object owner, String name, String text) throws Exception {
        JTextComponent field = field(owner, name);
        field.setText(text);
    }

    // The message of the dialog that the click showed, or null.
    static String click(Object owner, String button) throws Exception {
        AbstractButton b = field(owner, button);
        return run(b::doClick);
    }

    static String run(Runnable action) throws Exception {
        messages.clear();
        SwingUtilities.invokeAndWait(action);
        return messages.isEmpty() ? null : messages.get(0);
    }

    // Start's buttons and the admin table listen to the mouse alone.
    static void mouseClick(Component c, int x, int y) throws Exception {
        run(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
    }

    static void clickRow(JTable table, int row) throws Exception {
        Rectangle cell = table.getCellRect(row, 0, true);
        mouseClick(table, cell.x + 2, cell.y + 2);
    }

    // Start's customerLoginButton or adminLoginButton, then the login card.
    static String login(LoginFrame frame, String startButton, String email, String password) throws Exception {
        mouseClick(field(frame.getContentPane().getComponent(START), startButton), 1, 1);
        type(frame, "loginEmail", email);
        type(frame, "loginPassword", password);
        return click(frame, "loginButton");
    }

    static boolean showing(LoginFrame frame, int card) {
        return frame.getContentPane().getComponent(card).isVisible();
    }

    static Object query(String sql) throws Exception {
        try (Connection con = Database.connect(); ResultSet rs = con.createStatement().executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }
}
