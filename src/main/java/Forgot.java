/*
 * Shows a password-reset form drawn over a background image, as one card in a parent container
 * that uses CardLayout. The user enters a username, picks a security question, answers it and
 * types a new password twice. Submit runs startVerification, which checks for empty fields and
 * mismatched passwords, then asks the Person held by the enclosing LoginFrame whether the answer
 * is right; if it is, the password is updated and the "startCard" card is shown. Go Back clears
 * the form and shows "loginCard". Both paths cast the parent's layout to CardLayout and the
 * top-level window to LoginFrame without checks, so the panel must sit directly in such a
 * container inside such a frame.
 */
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Forgot extends javax.swing.JPanel {
    
    /**
     * Background picture, loaded once in the constructor and drawn at the origin on every repaint;
     * its pixel size also sets this panel's size.
     */
    Image img;
    
    public Forgot() {
        initComponents();
        
        // The path is resolved against the classpath root; if the file is absent, getResource
        // returns null and the image setup below cannot succeed.
        ClassLoader cldr = this.getClass().getClassLoader();
	URL imageURL  = cldr.getResource("images/fpBg.jpg");
		
        // ImageIcon waits for the image to finish loading, so getWidth and getHeight below return
        // real sizes rather than -1.
        ImageIcon ic = new ImageIcon(imageURL);
        img = ic.getImage();
        Dimension d = new Dimension(img.getWidth(null), img.getHeight(null));
        
        // All four sizes get the same Dimension, so any layout that asks this card for its
        // preferred, minimum or maximum size gets the image size; a 1000x600 image gives 1000x600
        // for each.
        this.setPreferredSize(d);
        this.setMinimumSize(d);
        this.setMaximumSize(d);
        this.setSize(d);
    }

    @Override
    public void paintComponent(Graphics g)
    {
        // The superclass call paints the normal background first, then the image is drawn over it;
        // child components are painted after this method, so the form appears on top of the
        // picture.
        super.paintComponent(g);
        g.drawImage(img, 0, 0, this);
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {

        ForgotPasswordPannel = new javax.swing.JPanel();
        fpPleaseLabel = new javax.swing.JLabel();
        fpEmailLabel = new javax.swing.JLabel();
        fpUsername = new javax.swing.JTextField();
        fpSecQuesLabel = new javax.swing.JLabel();
        fpSecAnsLabel = new javax.swing.JLabel();
        fpPassLabel = new javax.swing.JLabel();
        fpRePassLabel = new javax.swing.JLabel();
        fpSecurityQuestion = new javax.swing.JComboBox();
        fpSecurityAnswer = new javax.swing.JTextField();
        fpPassword = new javax.swing.JPasswordField();
        fpRePassword = new javax.swing.JPasswordField();
        fpSubmit = new javax.swing.JButton();
        fpGoBackButton = new javax.swing.JButton();

        // With a null layout, the inner panel's position and size come only from the setBounds
        // call at the end of this method; without that call it would have zero size and not show.
        setLayout(null);

        // The inner panel is not opaque, so the background image painted by this panel shows
        // through behind the form.
        ForgotPasswordPannel.setOpaque(false);

        fpPleaseLabel.setFont(new java.awt.Font("Times New Roman", java.awt.Font.ITALIC, 14)); // NOI18N
        fpPleaseLabel.setForeground(new java.awt.Color(102, 102, 102));
        fpPleaseLabel.setText("Please enter the following details:");

        fpEmailLabel.setFont(new java.awt.Font("Shruti", java.awt.Font.PLAIN, 14)); // NOI18N
        fpEmailLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fpEmailLabel.setText("Email ID  ");

        fpUsername.setFont(new java.awt.Font("Arial", java.awt.Font.PLAIN, 14)); // NOI18N

        fpSecQuesLabel.setFont(new java.awt.Font("Shruti", java.awt.Font.PLAIN, 14)); // NOI18N
        fpSecQuesLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fpSecQuesLabel.setText("Your Security Question  ");

        fpSecAnsLabel.setFont(new java.awt.Font("Shruti", java.awt.Font.PLAIN, 14)); // NOI18N
        fpSecAnsLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fpSecAnsLabel.setText("Answer  ");

        fpPassLabel.setFont(new java.awt.Font("Shruti", java.awt.Font.PLAIN, 14)); // NOI18N
        fpPassLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fpPassLabel.setText("New Password  ");

        fpRePassLabel.setFont(new java.awt.Font("Shruti", java.awt.Font.PLAIN, 14)); // NOI18N
        fpRePassLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        fpRePassLabel.setText("Re-enter New Password  ");

        fpSecurityQuestion.setMaximumRowCount(6);
        // Entry 0 is a placeholder that startVerification treats as "nothing chosen". The selected
        // index, not the text, is what it passes on, so the order of these entries is part of that
        // contract.
        fpSecurityQuestion.setModel(new javax.swing.DefaultComboBoxModel(new String[] { " -- Please Choose --", "What is your lucky number ?", "What is your pet name ?", "What is your birth place ?", "Who is your favourite teacher ?", "What is your school name ?", "What is your vehicle registration number ?", "What is the name of your village ?", "Who is your role model ?", "What is your childhood friend name ?", "What is your favourite subject ?" }));

        fpSubmit.setText("Submit");
        // An ActionListener fires on a mouse click and also when the focused button is pressed
        // from the keyboard.
        fpSubmit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                fpSubmitActionPerformed(evt);
            }
        });

        fpGoBackButton.setForeground(new java.awt.Color(204, 0, 0));
        fpGoBackButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fpGoBackButton.setText("Go Back");
        fpGoBackButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        // Go Back listens for mouseClicked instead of an action, so only a mouse click on it
        // triggers the return.
        fpGoBackButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fpGoBackButtonMouseClicked(evt);
            }
        });

        // Horizontally, the labels form one column and the inputs a second column, with fixed
        // widths of 217, 227 and 272 for the email label, username field and question box.
        // Vertically, the rows are stacked with fixed heights under a top gap of at least 149 and
        // above a 94-pixel bottom gap.
        javax.swing.GroupLayout ForgotPasswordPannelLayout = new javax.swing.GroupLayout(ForgotPasswordPannel);
        ForgotPasswordPannel.setLayout(ForgotPasswordPannelLayout);
        ForgotPasswordPannelLayout.setHorizontalGroup(
            ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(ForgotPasswordPannelLayout.createSequentialGroup()
                .addGap(133, 133, 133)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(fpPleaseLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(ForgotPasswordPannelLayout.createSequentialGroup()
                        .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(fpSecQuesLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fpSecAnsLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fpPassLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fpRePassLabel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(fpEmailLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 217, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(fpSecurityAnswer)
                                .addComponent(fpPassword)
                                .addComponent(fpRePassword)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ForgotPasswordPannelLayout.createSequentialGroup()
                                    .addComponent(fpGoBackButton, javax.swing.GroupLayout.PREFERRED_SIZE, 77, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(fpSubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 97, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addComponent(fpUsername, javax.swing.GroupLayout.PREFERRED_SIZE, 227, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(fpSecurityQuestion, javax.swing.GroupLayout.PREFERRED_SIZE, 272, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(85, Short.MAX_VALUE))
        );
        ForgotPasswordPannelLayout.setVerticalGroup(
            ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, ForgotPasswordPannelLayout.createSequentialGroup()
                .addContainerGap(149, Short.MAX_VALUE)
                .addComponent(fpPleaseLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(fpUsername)
                    .addComponent(fpEmailLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fpSecQuesLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fpSecurityQuestion, javax.swing.GroupLayout.PREFERRED_SIZE, 29, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fpSecAnsLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fpSecurityAnswer, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(fpPassLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)          
                    .addComponent(fpPassword, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(fpRePassLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fpRePassword, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(ForgotPasswordPannelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(fpSubmit, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(fpGoBackButton, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(94, 94, 94))
        );

        add(ForgotPasswordPannel);
        // Places the form at (140, 50) with a size of 711x487 inside this panel, whatever the
        // background size is.
        ForgotPasswordPannel.setBounds(140, 50, 711, 487);
    }

    private void fpSubmitActionPerformed(java.awt.event.ActionEvent evt) {
        startVerification();
    }

    private void fpGoBackButtonMouseClicked(java.awt.event.MouseEvent evt) {
      
        // The form is cleared before the card switch, so it is blank the next time it is shown.
        reset();
        CardLayout card = (CardLayout)getParent().getLayout();
        card.show(getParent(),"loginCard");
        ((LoginFrame)getTopLevelAncestor()).loginFocus();
    }
     
    // Checks the security answer and, if correct, stores the new password.
    void startVerification()
    {
        // The frame's Person is taken by reference, so assigning uName on the next line changes
        // that object even when the checks below then reject the input.
        Person person = ((LoginFrame)getTopLevelAncestor()).person;
        
        person.uName = fpUsername.getText();
        // Index 0 is the placeholder, and 1 to 10 are the real questions.
        int SecQues = fpSecurityQuestion.getSelectedIndex();
        String SecAns = fpSecurityAnswer.getText();
        String pwd = fpPassword.getText();
        String pwd2 = fpRePassword.getText();
        
        // The checks run in order: empty fields first, then password mismatch, then the security
        // answer. Only the empty string counts as empty, so an answer of a single space passes
        // this test.
        if( SecQues == 0 || SecAns.equals("") || person.uName.equals("") || pwd.equals("") || pwd2.equals(""))
            JOptionPane.showMessageDialog(ForgotPasswordPannel,"Some Fields are empty!","User Error",JOptionPane.PLAIN_MESSAGE);
        else if( !pwd.equals(pwd2))
            JOptionPane.showMessageDialog(ForgotPasswordPannel,"Passwords Do not Match!","User Error",JOptionPane.PLAIN_MESSAGE);
        else
        {
            // knowsSecurityAns receives the question index and the answer text exactly as typed;
            // the password is changed only when it returns true.
            if ( person.knowsSecurityAns(SecQues, SecAns) )
            {
                person.updatePassword(pwd);
                // The dialog is modal, so the frame's person is re-initialised, the form cleared
                // and the card switched only after the user dismisses the message.
                JOptionPane.showMessageDialog(ForgotPasswordPannel,"Password Updated Successfully. Please Re-Login.","Congratulations",JOptionPane.PLAIN_MESSAGE);
                ((LoginFrame)getTopLevelAncestor()).initialisePerson();            
                reset();
                CardLayout card = (CardLayout)getParent().getLayout();
                card.show(getParent(),"startCard");
                
            } else {
                // When the answer is wrong, the instruction label turns bold and red and the other
                // fields keep their contents for a retry. The label stays like this until
                // resetPleaseLabel runs, which happens through reset on Go Back or after a
                // successful update.
                fpPleaseLabel.setFont(new java.awt.Font("Times New Roman", java.awt.Font.BOLD, 18)); 
                fpPleaseLabel.setForeground(new java.awt.Color(180, 40, 40));
                fpPleaseLabel.setText("Contact Administrator if you forgot your Secutity Answer also.");
            }
        }   
        // Both password fields are emptied after every submit, whichever branch ran, so each retry
        // needs the new password typed twice again.
        fpPassword.setText("");
        fpRePassword.setText("");
       
    }

    /**
     * Restores the exact font, colour and text set in initComponents; if one of the two places
     * changes, the other must change to match.
     */
    void resetPleaseLabel() {
        fpPleaseLabel.setFont(new java.awt.Font("Times New Roman", java.awt.Font.ITALIC, 14));
        fpPleaseLabel.setForeground(new java.awt.Color(102, 102, 102));
        fpPleaseLabel.setText("Please enter the following details:");
    }
    /**
     * Puts every input back to its starting state, including the placeholder question at index 0,
     * and resets the instruction label.
     */
    void reset()
    {
        resetPleaseLabel();
        fpUsername.setText("");
        fpSecurityQuestion.setSelectedIndex(0);
        fpSecurityAnswer.setText("");
        fpPassword.setText("");
        fpRePassword.setText("");
    }
    
    /**
     * Besides holding the form, this panel is the parent for every message dialog shown by
     * startVerification.
     */
    private javax.swing.JPanel ForgotPasswordPannel;
    private javax.swing.JLabel fpEmailLabel;
    private javax.swing.JButton fpGoBackButton;
    private javax.swing.JLabel fpPassLabel;
    private javax.swing.JPasswordField fpPassword;
    private javax.swing.JLabel fpPleaseLabel;
    private javax.swing.JLabel fpRePassLabel;
    private javax.swing.JPasswordField fpRePassword;
    private javax.swing.JLabel fpSecAnsLabel;
    private javax.swing.JLabel fpSecQuesLabel;
    private javax.swing.JTextField fpSecurityAnswer;
    /**
     * The box is used without a type parameter, and its items are the question strings set in
     * initComponents.
     */
    private javax.swing.JComboBox fpSecurityQuestion;
    private javax.swing.JButton fpSubmit;
    private javax.swing.JTextField fpUsername;
   
}
