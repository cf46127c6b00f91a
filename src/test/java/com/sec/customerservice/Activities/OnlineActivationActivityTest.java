/*
 * Robolectric tests drive OnlineActivationActivity against the test server, covering activation by
 * SMS code, resending a code, activation by email and the form's input checks. submit() fills the
 * form in a fixed order (optional individual type, ID number, optional OTP channel), presses
 * submit and returns the activity so a test can read field errors. request() reads a field of the
 * server's registration row for ID number 1056789012. Dialogs and alert text are found with
 * LoginActivityTest helpers, and the server's lastOtp holds the code it last sent.
 */
package com.sec.customerservice.Activities;

import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.alertText;
import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.dialogWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.sec.customerservice.Activities.ui.login.LoginActivityTest;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineActivationActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private OnlineActivationActivity submit(boolean chooseType, String idNumber, boolean byOtp) {
        OnlineActivationActivity a = Robolectric.buildActivity(OnlineActivationActivity.class).setup().get();
        // With chooseType false no customer type is picked, which gives the choose individual or
        // business alert; byOtp false leaves the email channel.
        if (chooseType)
            a.findViewById(R.id.btn_ind).performClick();
        ((EditText) a.findViewById(R.id.input_idno)).setText(idNumber);
        if (byOtp)
            a.findViewById(R.id.rb_otp).performClick();
        a.findViewById(R.id.bt_submit).performClick();
        return a;
    }

    private String request(String field) {
        // Takes the first server row whose IdNumber is 1056789012 and reads one of its text
        // fields.
        return ReplacementServer.text(server.find("loginRequests", "IdNumber", "1056789012").get(0), field);
    }

    @Test
    public void aPendingRequestIsActivatedWithTheSmsCodeAndItsUserLogsIn() {
        submit(true, "1056789012", true);
        Dialog otp = dialogWith(R.id.ed_otp);
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(server.lastOtp);
        // The code typed is the one the server last sent, so the verification succeeds and the
        // request becomes ACTIVE.
        otp.findViewById(R.id.btn_Verify).performClick();
        assertEquals("Dear Sara Ali Hassan Alzahrani, your account is active. You can log in now.", alertText());
        assertEquals("ACTIVE", request("Status"));
        // The new user logs in: the server asks for the two-factor code of its mobile number.
        LoginActivityTest.logIn("1", "1056789012", "Welcome#2024");
        // The two-factor dialog appearing, with mobileno set to the account's number, shows the
        // activated user got past the password step.
        dialogWith(R.id.ed_otp);
        assertEquals("0547654321", Globals.getInstance().mobileno);
    }

    @Test
    public void aNewCodeIsSentWhileTheCodeFieldIsEmpty() {
        submit(true, "1056789012", true);
        Dialog otp = dialogWith(R.id.ed_otp);
        // Clearing lastOtp means a non-null value after Resend proves a new code was sent.
        server.lastOtp = null;
        // The main looper's clock is moved 59 seconds on before Resend is pressed, with the code
        // field still empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        otp.findViewById(R.id.btn_Resend).performClick();
        assertEquals("A new code has been sent.", alertText());
        assertNotNull(server.lastOtp);
    }

    @Test
    public void activationByEmailAndItsChecks() {
        submit(true, "1056789012", false);
        assertEquals("An activation link has been sent to your email.", alertText());
        assertEquals("true", request("ActivationEmailSent"));
        // An empty ID is reported as an error on the field rather than as an alert.
        OnlineActivationActivity empty = submit(true, "", false);
        assertEquals("Please enter your ID number or email.", ((EditText) empty.findViewById(R.id.input_idno)).getError().toString());
        submit(false, "1056789012", false);
        assertEquals("Please choose individual or business.", alertText());
        // Five digits fail the check for exactly 10.
        OnlineActivationActivity shortId = submit(true, "10567", false);
        assertEquals("The ID number must have 10 digits.", ((EditText) shortId.findViewById(R.id.input_idno)).getError().toString());
        // 1012345678 has no registration request pending, so the OTP route is refused with an
        // alert.
        submit(true, "1012345678", true);
        assertEquals("No registration request waits for activation with this ID number", alertText());
    }
}
