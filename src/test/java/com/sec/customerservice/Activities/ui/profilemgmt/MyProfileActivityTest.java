/*
 * Robolectric tests that drive the profile screen against a replacement server, started and signed
 * into before each test, and check both what the screen shows and what is saved in the server's
 * "users" and "ContractAccounts" rows. setUp keeps the first "users" row, clears the server's last
 * code and resets the fragment's static code flag, so no verification from an earlier test carries
 * over. open() builds the activity and waits until the address and mobile fields have text. The
 * text, type and click helpers then act on the screen opened last. Verification steps wait for the
 * server to record a code before typing it into the code dialog.
 */
package com.sec.customerservice.Activities.ui.profilemgmt;

import static com.sec.customerservice.Activities.WelfareActivityTest.dialogMessage;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    private ReplacementServer server;
    /**
     * The live row from the server's "users" table; tests change it before opening the screen and
     * read it back after saving, so assertions see exactly what the server stored.
     */
    private JsonObject user;
    /**
     * Decor view of the most recently opened activity; each call to open() replaces it, so text,
     * type and click always act on the latest screen.
     */
    private View screen;

    @Before
    public void setUp() throws ReflectiveOperationException {
        server = TestServer.start();
        TestServer.signIn();
        user = server.table("users").get(0).getAsJsonObject();
        // With the last code cleared, verifyTheCodeSent waits for a code sent during this test
        // rather than picking up an old one.
        server.lastOtp = null;
        // the fragment keeps the mobile's OTP check in a static field: unset, as after logging in
        Field verified = MyProfileFragment.class.getDeclaredField("mobileOTPValidated");
        // The field is static, so its value lives on between tests in the same run; set(null, ...)
        // is how a static field is written through reflection.
        verified.setAccessible(true);
        verified.set(null, false);
    }

    /** The profile as the dashboard opens it, once the customer's details have arrived. */
    private MyProfileActivity open() {
        // setup() takes the activity through create, start and resume, but the customer's details
        // come from the server afterwards, hence the wait below.
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        screen = profile.getWindow().getDecorView();
        // The null check comes first because the view may not be inflated yet; both the address
        // field and the mobile field must be non-empty before the screen counts as loaded.
        TestServer.await(() -> screen.findViewById(R.id.tv_value13) != null && !text(R.id.tv_value13).isEmpty() && !text(R.id.tv_value22).isEmpty());
        return profile;
    }

    private String text(int id) {
        // The cast to TextView also covers EditText, which extends it, so input fields are read
        // the same way.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Only the latest toast is compared, so if it already carries the text the wait ends at once.
     */
    private static void toastSays(String message) {
        TestServer.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Enters the code that the server sent in the code dialog and verifies it. */
    private void verifyTheCodeSent(MyProfileActivity profile) {
        TestServer.await(() -> server.lastOtp != null);
        // The code field is reached through the activity's static ed_otp rather than through the
        // dialog.
        MyProfileActivity.ed_otp.setText(server.lastOtp);
        // The latest dialog is the code dialog opened by the send step, and its Verify button
        // checks the typed code.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Verify).performClick();
        toastSays(profile.getString(R.string.VERIFIED_SUCCESSFULLY));
    }

    @Test
    public void aliasAndVerifiedMobileAreKeptAndShownAgain() {
        MyProfileActivity profile = open();
        assertEquals("1012345678", text(R.id.tv_value4));
        assertEquals("Abu Saleh", text(R.id.et_value));
        assertEquals("7012, King Fahd Road - Al Olaya, Riyadh, 12211 - 3456, Riyadh Region", text(R.id.tv_value13));
        // The first click on tv_update precedes typing and the second follows it; the second one
        // sends the alias.
        click(R.id.tv_update);
        type(R.id.et_value, "Abu Khalid");
        click(R.id.tv_update);
        toastSays(profile.getString(R.string.NICKNAME_UPDATE_SUCCESS));

        // a new mobile number is saved once the code sent to it is entered
        click(R.id.bt_edit);
        type(R.id.tv_value22, "0559876543");
        click(R.id.tv_update1);
        verifyTheCodeSent(profile);
        click(R.id.bt_edit);
        // This toast text is a literal, not a string resource like the others.
        toastSays("Mobile Number Updated");
        assertEquals("0559876543", ReplacementServer.text(user, "Mobile"));

        // A fresh activity reads the details from the server again, so the alias and mobile shown
        // here prove they were stored, not just left on the old screen.
        open();
        assertEquals("Abu Khalid", text(R.id.et_value));
        assertEquals("0559876543", text(R.id.tv_value22));
    }

    @Test
    public void verifiedEmailIsAddedToAnAccountWithoutOne() {
        // A blank email before opening makes the account one without an email address.
        user.addProperty("Email", "");
        MyProfileActivity profile = open();
        click(R.id.bt_edit);
        type(R.id.tv_value23, "abu.khalid@example.com");
        click(R.id.tv_update2);
        verifyTheCodeSent(profile);
        click(R.id.bt_edit);
        toastSays(profile.getString(R.string.PROF_MNG_EMAIL_ADD_UPDATED));
        assertEquals("abu.khalid@example.com", ReplacementServer.text(user, "Email"));
    }

    @Test
    public void nationalAddressContractAccountAliasAndPasswordAreChanged() {
        MyProfileActivity profile = open();
        // bt_cancel1 opens the address search dialog; submitting it with every field empty gives
        // the validation toast synchronously, so no wait is needed.
        click(R.id.bt_cancel1);
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(profile.getString(R.string.VALIDATION_ADDRESS_FIELDS_REQUIRED), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_value2)).setText("2121");
        ((EditText) search.findViewById(R.id.et_value3)).setText("12244");
        ((EditText) search.findViewById(R.id.et_value1)).setText("8228");
        search.findViewById(R.id.dialog_btn_ok).performClick();
        ListView premises = search.findViewById(R.id.lv_premises);
        TestServer.await(() -> premises.getAdapter() != null);
        // The search returns two premises and the test picks the one at position 1, the second.
        assertEquals(2, premises.getAdapter().getCount());
        premises.performItemClick(null, 1, 1);
        // A second click on bt_cancel1 follows the pick; the shown address then starts with the
        // chosen building number.
        click(R.id.bt_cancel1);
        TestServer.await(() -> text(R.id.tv_value13).startsWith("8228,"));
        assertEquals("8228, Olaya Street - Al Olaya, Riyadh, 12244 - 2121, Riyadh Region", text(R.id.tv_value13));

        RecyclerView accounts = profile.findViewById(R.id.ca_list);
        // The RecyclerView lays out its rows after the data arrives, so the first holder may be
        // null until then.
        TestServer.await(() -> accounts.findViewHolderForAdapterPosition(0) != null);
        View card = accounts.findViewHolderForAdapterPosition(0).itemView;
        // bt_edit2 is clicked once to make the alias field editable and once more to save it, as
        // with the profile alias.
        card.findViewById(R.id.bt_edit2).performClick();
        ((EditText) card.findViewById(R.id.tv_value32)).setText("Family home");
        card.findViewById(R.id.bt_edit2).performClick();
        toastSays(profile.getString(R.string.PROF_MNG_PROPNAME_UPDATED));
        assertEquals("Family home", ReplacementServer.text(server.find("ContractAccounts", "ContractAccountID", "30000000001").get(0), "AliasName"));

        // Old, new and confirmation passwords; success is checked on the server row because no
        // toast is awaited.
        type(R.id.tv_value211, "Passw0rd!");
        type(R.id.tv_value221, "N3wPassw0rd!");
        type(R.id.tv_value231, "N3wPassw0rd!");
        click(R.id.bt_changepass);
        TestServer.await(() -> "N3wPassw0rd!".equals(ReplacementServer.text(user, "Password")));
    }

    @Test
    public void wrongVatUnverifiedMobileAndUnequalPasswordsAreRefused() {
        MyProfileActivity profile = open();
        EditText vat = profile.findViewById(R.id.et_vatno);
        // The first click makes the VAT field editable; the second checks the still-empty field
        // and sets the MSG039 error.
        click(R.id.tv_vatupdate);
        click(R.id.tv_vatupdate);
        assertEquals(profile.getString(R.string.MSG039), String.valueOf(vat.getError()));
        // Eleven digits pass the screen but the server refuses them with the message asserted
        // below.
        vat.setText("30000000000");
        click(R.id.tv_vatupdate);
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("The VAT number must have 15 digits and begin and end with 3", dialogMessage());
        // Dismissing the server's dialog keeps it from answering the later dialogMessage checks.
        ShadowDialog.getLatestDialog().dismiss();
        // Fifteen digits beginning and ending with 3 are accepted and saved in the row's
        // VATNumber.
        vat.setText("300000000000003");
        click(R.id.tv_vatupdate);
        toastSays(profile.getString(R.string.VAT_UPDATE_SUCCESS));
        assertEquals("300000000000003", ReplacementServer.text(user, "VATNumber"));

        EditText mobile = profile.findViewById(R.id.tv_value22);
        click(R.id.bt_edit);
        // This number gets MSG042 on the field, while the next one gets through to the save step.
        mobile.setText("0651111111");
        click(R.id.tv_update1);
        assertEquals(profile.getString(R.string.MSG042), String.valueOf(mobile.getError()));
        mobile.setText("0551111111");
        // Saving without sending and verifying a code is refused, and the row keeps its original
        // mobile.
        click(R.id.bt_edit);
        assertEquals(profile.getString(R.string.ERROR_MOBILE_PHONE_NOT_VERIFIED), ShadowToast.getTextOfLatestToast());
        assertEquals("0551234567", ReplacementServer.text(user, "Mobile"));

        type(R.id.tv_value211, "Passw0rd!");
        type(R.id.tv_value221, "N3wPassw0rd!");
        type(R.id.tv_value231, "OtherPassw0rd!");
        click(R.id.bt_changepass);
        // The mismatch is caught on the screen before any request, so the stored password stays
        // the old one.
        assertEquals(profile.getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2), dialogMessage());
        assertEquals("Passw0rd!", ReplacementServer.text(user, "Password"));
    }
}
