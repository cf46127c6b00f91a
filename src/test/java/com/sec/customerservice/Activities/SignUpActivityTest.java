package com.sec.customerservice.Activities;

import static com.sec.customerservice.Activities.ui.login.LoginActivityTest.alertText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.ui.login.LoginActivity;
import com.sec.customerservice.TestServer;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private SignUpActivity open(String custType) {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class,
                new Intent().putExtra("CustType", custType)).setup().get();
        TestServer.await(() -> custType.equals("2") ? ((TextView) a.findViewById(R.id.nationalityval1)).length() > 0
                : ((TextView) a.findViewById(R.id.nationalityval)).length() > 0);
        return a;
    }

    private static void text(SignUpActivity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static boolean shown(SignUpActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Types the server's last code into the four boxes and submits it. */
    private void submitOtp(SignUpActivity a) {
        TestServer.await(() -> shown(a, R.id.otpform));
        String code = server.lastOtp;
        int[] boxes = {R.id.otpno1, R.id.otpno2, R.id.otpno3, R.id.otpno4};
        for (int i = 0; i < 4; i++)
            text(a, boxes[i], code.substring(i, i + 1));
        a.findViewById(R.id.otpsubmit_btn).performClick();
    }

    /** Picks a Hijri date in the picker that the date field opens. */
    private static void pickHijri(SignUpActivity a, int year, int month, int day) {
        a.findViewById(R.id.dobval).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HijriDatePickerDialog picker = (HijriDatePickerDialog) a.getSupportFragmentManager().findFragmentByTag("Datepickerdialog");
        List<NumberPicker> pickers = new ArrayList<>();
        collect(picker.getDialog().getWindow().getDecorView(), pickers);
        pickers.get(2).setValue(year);
        pickers.get(1).setValue(month);
        pickers.get(0).setValue(day);
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker)
            found.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), found);
    }

    @Test
    public void anIndividualSignsUpWithTheRegisterAndMobileCodesAndCanLogIn() {
        SignUpActivity a = open("1");
        assertEquals("Saudi Arabia", ((TextView) a.findViewById(R.id.nationalityval)).getText().toString());
        text(a, R.id.idnoval, "1045678901");
        pickHijri(a, 1410, 0, 2);
        assertEquals("02/01/1410", ((EditText) a.findViewById(R.id.dobval)).getText().toString());
        a.findViewById(R.id.proceedbtn).performClick();
        submitOtp(a);   // the national register's code
        TestServer.await(() -> shown(a, R.id.submitheader));
        assertEquals("Faisal Abdullah Nasser Alotaibi", ((TextView) a.findViewById(R.id.custname)).getText().toString());

        text(a, R.id.landlineno, "0561234567");
        text(a, R.id.emailid, "faisal@example.com");
        text(a, R.id.pwd, "Faisal#2024");
        text(a, R.id.cpwd, "Faisal#2024");
        a.findViewById(R.id.cb_terms).performClick();
        a.findViewById(R.id.submit_btn).performClick();
        submitOtp(a);   // the code sent to the new mobile number
        TestServer.await(() -> shown(a, R.id.rl_successscreen));
        assertEquals("Dear Faisal Abdullah Nasser Alotaibi, your account is ready. Welcome!",
                ((TextView) a.findViewById(R.id.tv_desc)).getText().toString());

        JsonObject user = server.find("users", "IdNumber", "1045678901").get(0);
        assertEquals("Faisal#2024", ReplacementServer.text(user, "Password"));
        assertEquals("0561234567", ReplacementServer.text(user, "Mobile"));
        // Its button logs the new user in directly.
        a.findViewById(R.id.bt_dashboard).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        TestServer.await(() -> shadowOf(l).peekNextStartedActivity() != null);
        assertEquals(MainDashboardActivity.class.getName(), shadowOf(l).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ReplacementServer.text(user, "BusinessPartner"), Globals.getInstance().bpid);
    }

    @Test
    public void anOrganizationSendsItsRequestWithTheAuthorizationLetterForReview() {
        SignUpActivity a = open("2");
        text(a, R.id.idnoval, "1010765432");
        a.findViewById(R.id.proceedbtn).performClick();
        TestServer.await(() -> shown(a, R.id.submitheader));
        assertEquals("Eastern Coast Contracting Establishment for General Trading", ((TextView) a.findViewById(R.id.custname)).getText().toString());
        assertEquals("0138765432", ((EditText) a.findViewById(R.id.landlineno)).getText().toString());

        text(a, R.id.fname, "Majed");
        text(a, R.id.famname, "Aldossary");
        text(a, R.id.idnoval1, "1067890123");
        text(a, R.id.contmobno, "0509876543");
        text(a, R.id.emailid, "info@easterncoast.example");
        text(a, R.id.pwd, "Eastern#2024");
        text(a, R.id.cpwd, "Eastern#2024");
        a.findViewById(R.id.cb_terms).performClick();
        a.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please upload the authorization letter.", ((TextView) a.findViewById(R.id.docupload)).getError().toString());

        // The letter, photographed: the camera's picture is uploaded (postFileUploadMobileSet).
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        a.findViewById(R.id.docupload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SignUpActivity");
        sheet.getDialog().findViewById(R.id.textView).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(a).receiveResult(camera, android.app.Activity.RESULT_OK,
                new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)));
        TestServer.await(() -> shown(a, R.id.tvSelectedItem));
        assertEquals("image/jpeg", ReplacementServer.text(server.find("loginUploads", "IdNumber", "1010765432").get(0), "MimeType"));

        a.findViewById(R.id.submit_btn).performClick();
        submitOtp(a);   // the code sent to the contact person's mobile
        TestServer.await(() -> shown(a, R.id.rl_successscreen));
        JsonObject request = server.find("loginRequests", "IdNumber", "1010765432").get(0);
        assertEquals("REVIEW", ReplacementServer.text(request, "Status"));
        assertEquals("Your registration request has been submitted.", ((TextView) a.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(ReplacementServer.text(request, "Notification"), ((TextView) a.findViewById(R.id.tv_refno)).getText().toString());
        assertEquals("0509876543", ReplacementServer.text(request, "PhoneNumber"));
    }
}
