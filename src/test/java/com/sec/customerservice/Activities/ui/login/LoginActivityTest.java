/*
 * Tests the login screen against the replacement server and provides the static helpers that the
 * forgot-password tests reuse. dialogWith waits for the newest dialog that holds a given view,
 * alertText waits for an alert, closes it and returns its message, and logIn builds a fresh login
 * screen, fills it and presses login. The tests cover a two-factor login that fills Globals and
 * stores the credentials, input and credential refusals, and the biometric button before and after
 * credentials are remembered.
 */
package com.sec.customerservice.Activities.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** The dialog that the screen shows last, once it holds the view (the loading dialog has none). */
    public static Dialog dialogWith(int viewId) {
        // The view check skips the loading dialog, which is also the latest dialog while the
        // request is running.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the alert that the screen shows (then closed, as its OK would). */
    public static String alertText() {
        // Waits until the newest dialog is a showing AlertDialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        // Dismissing makes the next alertText call wait for a new alert instead of returning this
        // one again; the message can still be read afterwards.
        alert.dismiss();
        return ((TextView) alert.findViewById(android.R.id.message)).getText().toString().trim();
    }

    public static LoginActivity logIn(String type, String user, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A null type clicks neither button; "1" picks individual and any other string picks
        // business.
        if (type != null)
            a.findViewById(type.equals("1") ? R.id.btn_ind : R.id.btn_biz).performClick();
        ((EditText) a.findViewById(R.id.input_email)).setText(user);
        ((EditText) a.findViewById(R.id.input_password)).setText(password);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    private static String nextScreen(LoginActivity a) {
        // peek waits without consuming the intent; get then takes it, so each started screen is
        // read once.
        TestServer.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInByIdNumberWithTheTwoFactorCodeOpensTheDashboard() {
        LoginActivity a = logIn("1", "1012345678", "Passw0rd!");
        // The password login opens the code dialog before the dashboard.
        Dialog otp = dialogWith(R.id.ed_otp);
        ((EditText) otp.findViewById(R.id.ed_otp)).setText(server.lastOtp);
        otp.findViewById(R.id.btn_Verify).performClick();
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(a));
        Globals g = Globals.getInstance();
        assertEquals("1000000001", g.bpid);
        assertEquals(1, g.customertype);
        assertEquals("0551234567", g.mobileno);
        // The auth info kept in Globals is also stored under "authinfo" in the default shared
        // preferences.
        assertEquals(g.authInfo, PreferenceManager.getDefaultSharedPreferences(a).getString("authinfo", null));
        // The device passed the code: the next login, by email, goes straight to the dashboard.
        assertEquals(MainDashboardActivity.class.getName(), nextScreen(logIn("1", "ahmad@example.com", "Passw0rd!")));
    }

    @Test
    public void refusesEmptyFieldsNoCustomerTypeABadEmailAndAWrongPassword() {
        logIn(null, "1012345678", "Passw0rd!");
        assertEquals("Please choose individual or business.", alertText());
        logIn("1", "1012345678", "");
        assertEquals("Please enter your user ID and password.", alertText());
        LoginActivity badEmail = logIn("1", "ahmad@", "Passw0rd!");
        assertEquals("Please enter a valid email address.", ((EditText) badEmail.findViewById(R.id.input_email)).getError().toString());
        // A wrong password shows the alert, and the login button is enabled again afterwards.
        LoginActivity wrong = logIn("1", "1012345678", "wrong");
        assertEquals("The user ID or password is not correct.", alertText());
        assertTrue(wrong.findViewById(R.id.btn_login).isEnabled());
        // An email that no user has: the alias comes back as typed and the screen refuses it.
        logIn("1", "nobody@example.com", "Passw0rd!");
        assertEquals("The user ID or password is not correct.", alertText());
    }

    @Test
    public void biometricLoginWaitsForAPasswordLoginThenAsksTheDevice() {
        BiometricManager device = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(device)).setCanAuthenticate(true);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_biometric).getVisibility());
        a.findViewById(R.id.btn_biometric).performClick();
        // Without stored credentials the button only shows a toast.
        assertEquals("Log in with your password first; you can then turn on fingerprint login.", ShadowToast.getTextOfLatestToast());
        // Turned on (the dashboard asks) after a login that remembered the credentials.
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("biometric", true)
                .putString("authinfo", "MTAxMjM0NTY3ODpQYXNzdzByZCE=").commit();
        a.findViewById(R.id.btn_biometric).performClick();
        // Idling the main looper lets the biometric prompt be set up before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored credentials are loaded into Globals.
        assertEquals("MTAxMjM0NTY3ODpQYXNzdzByZCE=", Globals.getInstance().authInfo);
        // The biometric library's fragment is present, so the device prompt was requested.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment"));
    }
}
