package com.sec.customerservice.Activities.ui.profilemgmt;

import static org.junit.Assert.assertEquals;
import static com.sec.customerservice.Activities.WelfareActivityTest.dialogMessage;
import static org.junit.Assert.assertNull;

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

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MyProfileActivityTest {

    private ReplacementServer server;
    private JsonObject user;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        user = server.table("users").get(0).getAsJsonObject();
    }

    private static String text(MyProfileActivity profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    /** The profile as the dashboard opens it, once the customer's details have arrived. */
    private static MyProfileActivity open() {
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        TestServer.await(() -> profile.findViewById(R.id.tv_value13) != null && text(profile, R.id.tv_value13).length() > 0
                && text(profile, R.id.tv_value22).length() > 0);
        return profile;
    }

    private static void toastSays(MyProfileActivity profile, int message) {
        TestServer.await(() -> profile.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aliasAndVerifiedMobileAreKeptAndShownAgain() {
        MyProfileActivity profile = open();
        assertEquals("1012345678", text(profile, R.id.tv_value4));
        assertEquals("Abu Saleh", text(profile, R.id.et_value));
        assertEquals("7012, King Fahd Road - Al Olaya, Riyadh, 12211 - 3456, Riyadh Region", text(profile, R.id.tv_value13));

        profile.findViewById(R.id.tv_update).performClick();
        ((EditText) profile.findViewById(R.id.et_value)).setText("Abu Khalid");
        profile.findViewById(R.id.tv_update).performClick();
        toastSays(profile, R.string.NICKNAME_UPDATE_SUCCESS);

        // a new mobile number is saved once the code sent to it is entered
        profile.findViewById(R.id.bt_edit).performClick();
        ((EditText) profile.findViewById(R.id.tv_value22)).setText("0559876543");
        profile.findViewById(R.id.tv_update1).performClick();
        TestServer.await(() -> server.lastOtp != null);
        MyProfileActivity.ed_otp.setText(server.lastOtp);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Verify).performClick();
        toastSays(profile, R.string.VERIFIED_SUCCESSFULLY);
        profile.findViewById(R.id.bt_edit).performClick();
        TestServer.await(() -> "Mobile Number Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0559876543", ReplacementServer.text(user, "Mobile"));

        MyProfileActivity again = open();
        assertEquals("Abu Khalid", text(again, R.id.et_value));
        assertEquals("0559876543", text(again, R.id.tv_value22));
    }

    @Test
    public void nationalAddressContractAccountAliasAndPasswordAreChanged() {
        MyProfileActivity profile = open();
        profile.findViewById(R.id.bt_cancel1).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals(profile.getString(R.string.VALIDATION_ADDRESS_FIELDS_REQUIRED), ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_value2)).setText("2121");
        ((EditText) search.findViewById(R.id.et_value3)).setText("12244");
        ((EditText) search.findViewById(R.id.et_value1)).setText("8228");
        search.findViewById(R.id.dialog_btn_ok).performClick();
        ListView premises = search.findViewById(R.id.lv_premises);
        TestServer.await(() -> premises.getAdapter() != null);
        assertEquals(2, premises.getAdapter().getCount());
        premises.performItemClick(null, 1, 1);
        profile.findViewById(R.id.bt_cancel1).performClick();
        TestServer.await(() -> text(profile, R.id.tv_value13).startsWith("8228"));
        assertEquals("8228, Olaya Street - Al Olaya, Riyadh, 12244 - 2121, Riyadh Region", text(profile, R.id.tv_value13));
        assertEquals("12", text(profile, R.id.tv_value11));

        RecyclerView accounts = profile.findViewById(R.id.ca_list);
        TestServer.await(() -> accounts.findViewHolderForAdapterPosition(0) != null);
        View card = accounts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("300000000001", ((TextView) card.findViewById(R.id.tv_value31)).getText().toString());
        card.findViewById(R.id.bt_edit2).performClick();
        ((EditText) card.findViewById(R.id.tv_value32)).setText("Family home");
        card.findViewById(R.id.bt_edit2).performClick();
        toastSays(profile, R.string.PROF_MNG_PROPNAME_UPDATED);
        assertEquals("Family home", ReplacementServer.text(server.find("ContractAccounts", "ContractAccountID", "300000000001").get(0), "AliasName"));

        ((EditText) profile.findViewById(R.id.tv_value211)).setText("Passw0rd!");
        ((EditText) profile.findViewById(R.id.tv_value221)).setText("N3wPassw0rd!");
        ((EditText) profile.findViewById(R.id.tv_value231)).setText("N3wPassw0rd!");
        profile.findViewById(R.id.bt_changepass).performClick();
        TestServer.await(() -> "N3wPassw0rd!".equals(ReplacementServer.text(user, "Password")));
    }

    @Test
    public void wrongVatUnverifiedMobileAndUnequalPasswordsAreRefused() {
        MyProfileActivity profile = open();
        EditText vat = profile.findViewById(R.id.et_vatno);
        profile.findViewById(R.id.tv_vatupdate).performClick();
        profile.findViewById(R.id.tv_vatupdate).performClick();
        assertEquals(profile.getString(R.string.MSG039), String.valueOf(vat.getError()));
        vat.setText("30000000000");
        profile.findViewById(R.id.tv_vatupdate).performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("The VAT number must have 15 digits and begin and end with 3", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        vat.setText("300000000000003");
        profile.findViewById(R.id.tv_vatupdate).performClick();
        toastSays(profile, R.string.VAT_UPDATE_SUCCESS);
        assertEquals("300000000000003", ReplacementServer.text(user, "VATNumber"));

        EditText mobile = profile.findViewById(R.id.tv_value22);
        profile.findViewById(R.id.bt_edit).performClick();
        mobile.setText("0651111111");
        profile.findViewById(R.id.tv_update1).performClick();
        assertEquals(profile.getString(R.string.MSG042), String.valueOf(mobile.getError()));
        mobile.setText("0551111111");
        profile.findViewById(R.id.bt_edit).performClick();
        assertEquals(profile.getString(R.string.ERROR_MOBILE_PHONE_NOT_VERIFIED), ShadowToast.getTextOfLatestToast());
        assertEquals("0551234567", ReplacementServer.text(user, "Mobile"));

        ((EditText) profile.findViewById(R.id.tv_value211)).setText("Passw0rd!");
        ((EditText) profile.findViewById(R.id.tv_value221)).setText("N3wPassw0rd!");
        ((EditText) profile.findViewById(R.id.tv_value231)).setText("OtherPassw0rd!");
        profile.findViewById(R.id.bt_changepass).performClick();
        assertEquals(profile.getString(R.string.CHANGE_PASSWORD_ERROR_MESSAGE2), dialogMessage());
        assertEquals("Passw0rd!", ReplacementServer.text(user, "Password"));
    }
}
