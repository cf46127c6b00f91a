/*
 * Tests the forgot-password screen against the replacement server. submit builds a fresh activity
 * for each call, picks the customer type, fills the ID number or email, optionally chooses email
 * delivery and submits. The one-time code dialog is found with LoginActivityTest.dialogWith, and
 * the server's last sent code, lastOtp, is typed in. After a reset, the temporary password read
 * from the server's user row is used to log in and change it through LoginActivityTest.logIn. The
 * tests also cover input checks, a wrong code and resending the code after the countdown.
 */
package com.sec.customerservice.Activities.ui.login;

import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.alertText;
import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    private ReplacementServer server;
    /**
     * The first user in the server's table; its Password and PasswordInitial fields are read after
     * each step.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestServer.start();
        user = server.table("users").get(0).getAsJsonObject();
    }

    /** type 0 chooses none, 1 individual, 2 business. */
    private ForgotPasswordActivity submit(int type, String idNumber, String email, boolean byEmail) {
        // A new activity for each call, so earlier input and dialogs do not carry over into the
        // next submit.
        ForgotPasswordActivity f = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // With type 0 neither type button is clicked, which the screen refuses as no customer type
        // chosen.
        if (type > 0)
            f.findViewById(type == 2 ? R.id.btn_biz : R.id.btn_ind).performClick();
        ((EditText) f.findViewById(R.id.input_idno)).setText(idNumber);
        ((EditText) f.findViewById(R.id.input_email)).setText(email);
        // When byEmail is false no delivery option is clicked, and the tests name that path SMS.
        if (byEmail)
            f.findViewById(R.id.rb_email).performClick();
        f.findViewById(R.id.bt_submit).performClick();
        return f;
    }

    private void enterCode(String code) {
        // Waits for the newest showing dialog that holds the code field, skipping the loading
        // dialog.
        Dialog otp = dialogWith(R.id.ed_otp);
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(code);
        otp.findViewById(R.id.btn_Verify).performClick();
    }

    @Test
    public void resetByIdAndSmsGivesATemporaryPasswordThatIsChangedAtTheNextLogin() {
        submit(1, "1012345678", "", false);
        // The message shows only the last four digits of the user's mobile number.
        assertEquals("Enter the code sent to the mobile number ending in 4567",
                ((TextView) dialogWith(R.id.ed_otp).findViewById(R.id.txt_mobmsg)).getText().toString());
        // lastOtp is the code the server sent for this reset.
        enterCode(server.lastOtp);
        assertEquals("A temporary password has been sent to your mobile number by SMS.",
                ((TextView) dialogWith(R.id.dialog_txt_message).findViewById(R.id.dialog_txt_message)).getText().toString().trim());
        String temporary = ReplacementServer.text(user, "Password");
        // After the reset the stored password is no longer the original one.
        assertNotEquals("Passw0rd!", temporary);

        // The temporary password logs in, and the screen asks for a new one (putCredentialCollection).
        LoginActivityTest.logIn("1", "1012345678", temporary);
        // The login with the temporary password opens the change-password dialog, found by its
        // button.
        Dialog change = dialogWith(R.id.bt_changepass);
        ((EditText) change.findViewById(R.id.tv_value211)).setText(temporary);
        ((EditText) change.findViewById(R.id.tv_value221)).setText("N3wPassword!");
        ((EditText) change.findViewById(R.id.tv_value231)).setText("N3wPassword!");
        change.findViewById(R.id.bt_changepass).performClick();
        assertEquals("Your password was changed.", alertText());
        assertEquals("N3wPassword!", ReplacementServer.text(user, "Password"));
        // Changing the password clears the flag marking it as a temporary one.
        assertFalse(user.get("PasswordInitial").getAsBoolean());
    }

    @Test
    public void resetByEmailAndItsChecks() {
        submit(1, "", "ahmad@example.com", true);
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("A temporary password has been sent to your email.", ShadowToast.getTextOfLatestToast());
        // The email reset leaves the stored password marked as temporary.
        assertTrue(user.get("PasswordInitial").getAsBoolean());

        submit(1, "", "", false);
        assertEquals("Please enter your ID number or email.", alertText());
        submit(0, "1012345678", "", false);
        assertEquals("Please choose individual or business.", alertText());
        // An invalid email is reported as an error on the field itself, not as an alert.
        ForgotPasswordActivity badEmail = submit(1, "", "ahmad@", false);
        assertEquals("Please enter a valid email address.", ((EditText) badEmail.findViewById(R.id.input_email)).getError().toString());
        // No business user has that ID; a wrong code is refused by the server.
        submit(2, "1012345678", "", true);
        assertEquals("No registered user has this ID number", alertText());
        submit(1, "1012345678", "", false);
        // Waits until the server has sent a code, so the wrong code below can be chosen to differ
        // from it.
        TestServer.await(() -> server.lastOtp != null);
        // Picks a code sure to differ from the real one: if lastOtp is "0000" it sends "1111",
        // otherwise "0000".
        enterCode(server.lastOtp.equals("0000") ? "1111" : "0000");
        assertEquals("The OTP is not valid", alertText());
    }

    @Test
    public void resetByEmailAndSmsResendsTheCodeForTheEmailAccount() {
        submit(1, "", "ahmad@example.com", false);
        Dialog otp = dialogWith(R.id.ed_otp);
        // Clearing lastOtp ensures the code typed below is the one sent by Resend.
        server.lastOtp = null;
        // Resend is offered once the countdown of 59 seconds has run out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After 59 seconds of main-looper time the Resend button is enabled.
        assertTrue(otp.findViewById(R.id.btn_Resend).isEnabled());
        otp.findViewById(R.id.btn_Resend).performClick();
        assertEquals("A new code has been sent.", alertText());
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(server.lastOtp);
        otp.findViewById(R.id.btn_Verify).performClick();
        assertEquals("A temporary password has been sent to your mobile number by SMS.",
                ((TextView) dialogWith(R.id.dialog_txt_message).findViewById(R.id.dialog_txt_message)).getText().toString().trim());
    }
}
