/*
 * Robolectric tests for the sign-up screen, for an individual (CustType "1") and for an
 * organization (CustType "2"), against a replacement server that records codes and stored records.
 * `open` waits for the nationality field to fill. `submitOtp` types the server's last one-time
 * code, or a wrong one, into four boxes. `pickHijri` drives the date dialog's number pickers, and
 * `proceed` chains these steps for an individual up to the proceed button. The tests follow each
 * full flow through both codes to the success screen, including the authorization letter
 * photographed with the camera, and then the refusals for date, duplicate, unknown ID, wrong code,
 * pending activation and bad commercial numbers.
 */
package com.sec.customerservice.Activities;

import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * Kept so the tests can read `lastOtp`, call `checkOtp` and look up the records the screen
     * created.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    /** Opens sign-up as LoginActivity does for CustType "1" or "2", once the countries are loaded. */
    private SignUpActivity open(String custType) {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, new Intent().putExtra("CustType", custType)).setup().get();
        // Organizations show nationality in `nationalityval1` and individuals in `nationalityval`.
        // A non-empty value means the countries request has answered.
        TestServer.await(() -> text(a, custType.equals("2") ? R.id.nationalityval1 : R.id.nationalityval).length() > 0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Types the server's last code (or a wrong one) into the four boxes and submits it. */
    private void submitOtp(SignUpActivity a, boolean wrong) {
        TestServer.await(() -> shown(a, R.id.otpform));
        // A wrong code is anything other than `lastOtp`. For example, a last code of "4821" gives
        // "0000", while "0000" gives "1111".
        String code = !wrong ? server.lastOtp : server.lastOtp.equals("0000") ? "1111" : "0000";
        int[] boxes = {R.id.otpno1, R.id.otpno2, R.id.otpno3, R.id.otpno4};
        // Each box takes one character, so the code must have at least four characters or
        // `substring` throws.
        for (int i = 0; i < 4; i++)
            type(a, boxes[i], code.substring(i, i + 1));
        a.findViewById(R.id.otpsubmit_btn).performClick();
    }

    /** Picks a Hijri date (month from 0) in the picker that the date field opens. */
    private static void pickHijri(SignUpActivity a, int year, int month, int day) {
        a.findViewById(R.id.dobval).performClick();
        // Idling the main looper lets the dialog fragment that the click committed attach, so the
        // lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog")).getDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // The pickers are collected depth-first, and the calls below treat index 0 as the day, 1
        // as the month and 2 as the year.
        collect(picker.getWindow().getDecorView(), pickers);
        pickers.get(2).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(0).setValue(day);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the positive button's result reach the date field before it is read or
        // submitted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The search walks every descendant of a `ViewGroup` but does not look inside a `NumberPicker`
     * it has already collected.
     */
    private static void collect(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker)
            found.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), found);
    }

    /**
     * Always opens as an individual, since only individuals enter a date of birth here.
     */
    private SignUpActivity proceed(String idNumber, int hijriYear, int hijriMonth, int hijriDay) {
        SignUpActivity a = open("1");
        type(a, R.id.idnoval, idNumber);
        pickHijri(a, hijriYear, hijriMonth, hijriDay);
        a.findViewById(R.id.proceedbtn).performClick();
        return a;
    }

    @Test
    public void anIndividualSignsUpWithTheRegisterAndMobileCodesAndCanLogIn() {
        // Month 0 is displayed as "01", so (1410, 0, 2) reads "02/01/1410", as the next assertion
        // checks.
        SignUpActivity a = proceed("1045678901", 1410, 0, 2);
        assertEquals("02/01/1410", text(a, R.id.dobval));
        // The first code confirms the ID against the national register; only after it does the
        // details form with the customer's name appear.
        submitOtp(a, false);   // the national register's code
        TestServer.await(() -> shown(a, R.id.submitheader));
        assertEquals("Faisal Abdullah Nasser Alotaibi", text(a, R.id.custname));
        type(a, R.id.landlineno, "0561234567");
        type(a, R.id.emailid, "faisal@example.com");
        type(a, R.id.pwd, "Faisal#2024");
        type(a, R.id.cpwd, "Faisal#2024");
        a.findViewById(R.id.cb_terms).performClick();
        a.findViewById(R.id.submit_btn).performClick();
        // The second code goes to the mobile number just entered, and the account is created only
        // after it matches.
        submitOtp(a, false);   // the code sent to the new mobile number
        TestServer.await(() -> shown(a, R.id.rl_successscreen));
        assertEquals("Dear Faisal Abdullah Nasser Alotaibi, your account is ready. Welcome!", text(a, R.id.tv_desc));
        JsonObject user = server.find("users", "IdNumber", "1045678901").get(0);
        assertEquals("Faisal#2024", ReplacementServer.text(user, "Password"));

        // Its button logs the new user in directly.
        a.findViewById(R.id.bt_dashboard).performClick();
        // The dashboard button starts `LoginActivity`; building it from that intent lets it sign
        // the new user in with no typing.
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // `peek` waits for the login result without consuming the intent, so
        // `getNextStartedActivity` below still returns it.
        TestServer.await(() -> shadowOf(l).peekNextStartedActivity() != null);
        assertEquals(MainDashboardActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrganizationSendsItsRequestWithTheAuthorizationLetterForReview() {
        SignUpActivity a = open("2");
        type(a, R.id.idnoval, "1010765432");
        // Organizations have no date step; proceed goes straight to the register lookup.
        a.findViewById(R.id.proceedbtn).performClick();
        TestServer.await(() -> shown(a, R.id.submitheader));
        assertEquals("Eastern Coast Contracting Establishment for General Trading", text(a, R.id.custname));
        type(a, R.id.landlineno, "0138765432");
        type(a, R.id.fname, "Majed");
        type(a, R.id.famname, "Aldossary");
        type(a, R.id.idnoval1, "1067890123");
        type(a, R.id.contmobno, "0509876543");
        type(a, R.id.pwd, "Eastern#2024");
        type(a, R.id.cpwd, "Eastern#2024");
        a.findViewById(R.id.cb_terms).performClick();
        a.findViewById(R.id.submit_btn).performClick();
        // Everything else is filled, so the missing letter is the only thing that holds the submit
        // back.
        assertEquals("Please upload the authorization letter.", ((TextView) a.findViewById(R.id.docupload)).getError().toString());

        // The letter, photographed: the camera's picture is uploaded (postFileUploadMobileSet).
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.docupload).performClick();
        // Lets the chooser dialog fragment, tagged "SignUpActivity", attach before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SignUpActivity")).getDialog().findViewById(R.id.textView).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Returns a 40x30 bitmap in the "data" extra, as a camera does for a thumbnail. The screen
        // uploads it, and the server records its type as "image/jpeg".
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        TestServer.await(() -> shown(a, R.id.tvSelectedItem));
        assertEquals("image/jpeg", ReplacementServer.text(server.find("loginUploads", "IdNumber", "1010765432").get(0), "MimeType"));

        // The same submit button now passes the letter check and moves on to the contact person's
        // code.
        a.findViewById(R.id.submit_btn).performClick();
        submitOtp(a, false);   // the code sent to the contact person's mobile
        TestServer.await(() -> shown(a, R.id.rl_successscreen));
        JsonObject request = server.find("loginRequests", "IdNumber", "1010765432").get(0);
        assertEquals("REVIEW", ReplacementServer.text(request, "Status"));
        // The reference number on the success screen is the `Notification` value the server stored
        // with the request.
        assertEquals(ReplacementServer.text(request, "Notification"), text(a, R.id.tv_refno));
    }

    @Test
    public void theChecksOfAnExistingCustomerTheRegisterAndTheCodes() {
        // A known customer gets the code on the mobile number on file (EREG); a wrong date is refused.
        SignUpActivity known = proceed("1023456789", 1405, 5, 20);
        // With the correct date the screen reaches the code form. `checkOtp` confirms the code was
        // sent to the number on file under "EREG" rather than to a typed number.
        TestServer.await(() -> shown(known, R.id.otpform));
        assertTrue(server.checkOtp("0559876543", "EREG", server.lastOtp));
        // Each `proceed` opens a new activity, and `alertText` reads the newest alert, so every
        // refusal is checked on its own screen.
        proceed("1023456789", 1405, 5, 21);
        assertEquals("The date of birth does not match our records", alertText());
        proceed("1012345678", 1405, 5, 20);
        assertEquals("A user is already registered with this ID number. Please log in.", alertText());
        proceed("1099999999", 1405, 5, 20);
        assertEquals("The ID number was not found in the national register.", alertText());
        // The correct ID and date reach the register's code; typing the wrong code gives the
        // mismatch alert.
        submitOtp(proceed("1045678901", 1410, 0, 2), true);
        assertEquals("The code does not match.", alertText());
        // A registration waiting for activation offers the activation screen.
        SignUpActivity waiting = proceed("1056789012", 1410, 0, 2);
        // The activation offer is an appcompat `AlertDialog`, so the wait checks for that type and
        // for it to be showing.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its positive button leads to `OnlineActivationActivity` instead of continuing sign-up.
        assertEquals(OnlineActivationActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        // An organization needs a 10-digit number that is in the commercial register.
        SignUpActivity org = open("2");
        // Five digits fail the local 10-digit check, shown on the `TextInputLayout` with no server
        // call.
        type(org, R.id.idnoval, "10107");
        org.findViewById(R.id.proceedbtn).performClick();
        assertEquals("The number must have 10 digits.", ((TextInputLayout) org.findViewById(R.id.tv_idnoval)).getError().toString());
        // Ten digits pass the local check, so this refusal comes from the server's commercial
        // register lookup.
        type(org, R.id.idnoval, "1010999999");
        org.findViewById(R.id.proceedbtn).performClick();
        assertEquals("The number is not in the commercial register", alertText());
    }
}
