/*
 * Robolectric tests for the move-out flow, with the server started, the user signed in and the app
 * locale set to English before each test. The screen lists the partner's two premises and their
 * move-out requests. From there a premise is selected, a reading is entered, a refund bank account
 * is picked or added through a dialog, and the request is reviewed and submitted, with the single
 * fab button advancing every step. The tests check the stored request and its listing on the next
 * visit, then the refusals for owners, empty readings and a rejected IBAN. The alert helpers come
 * from the move-in tests.
 */
package com.sec.customerservice.Activities.ui.acservices.moveout;

import static com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivityTest.alert;
import static com.sec.customerservice.Activities.ui.acservices.movein.MoveInActivityTest.alertDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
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
public class MoveOutRequestListActivityTest {

    /**
     * Server handle used to look up the stored request and the partner's bank accounts.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        // the app in English, as ReusableMethods.changeLang leaves it
        com.sec.customerservice.Activities.Globals.getInstance().locale = new java.util.Locale("en");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the screen and waits for the partner's premises (and their move-out requests). */
    private MoveOutRequestListActivity open(int requests) {
        // setup() runs the activity through create, start and resume before the waits below.
        MoveOutRequestListActivity activity = Robolectric.buildActivity(MoveOutRequestListActivity.class).setup().get();
        RecyclerView premises = activity.findViewById(R.id.moveinreqlist);
        RecyclerView list = activity.findViewById(R.id.moveoutrequest_list);
        // The wait needs both lists: two premise rows, an adapter on the request list and exactly
        // the given number of requests. With 0 it still waits for the adapter, so an empty list is
        // told apart from one not yet loaded.
        TestServer.await(() -> premises.getChildCount() == 2 && list.getAdapter() != null && list.getChildCount() == requests);
        return activity;
    }

    /** Selects the premise of the row and goes on to its meter registers. */
    private RecyclerView toMeterReads(MoveOutRequestListActivity activity, int row) {
        ((RecyclerView) activity.findViewById(R.id.moveinreqlist)).getChildAt(row).performClick();
        // The fab moves from the selected premise to its meter registers.
        activity.findViewById(R.id.fab).performClick();
        RecyclerView reads = activity.findViewById(R.id.meterrdlist);
        // Waits until at least one register row exists, so the caller's getChildAt(0) is not null.
        TestServer.await(() -> reads.getChildCount() > 0);
        return reads;
    }

    /** Types the reading and sends it; on success the refund bank accounts are listed. */
    private void read(MoveOutRequestListActivity activity, RecyclerView reads, String value) {
        ((EditText) reads.getChildAt(0).findViewById(R.id.meterreadval)).setText(value);
        // The same fab sends the reading; a refused reading shows an alert instead of the bank
        // list.
        activity.findViewById(R.id.fab).performClick();
    }

    /** Adds a refund account through the dialog: the IBAN is looked up when its field loses focus. */
    private Dialog addBankAccount(MoveOutRequestListActivity activity, String iban) {
        activity.findViewById(R.id.fab_mini).performClick();
        // The latest dialog is the one fab_mini just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText ibanField = dialog.findViewById(R.id.et_value1);
        ibanField.setText(iban);
        // The focus listener is called by hand with hasFocus false to act as leaving the field,
        // which starts the IBAN lookup. This throws if the field has no focus listener.
        ibanField.getOnFocusChangeListener().onFocusChange(ibanField, false);
        return dialog;
    }

    @Test
    public void moveOutWithANewRefundAccountIsSubmittedAndThenListedWithItsDetails() {
        // open(0): the partner has no move-out requests before this test.
        MoveOutRequestListActivity activity = open(0);
        RecyclerView reads = toMeterReads(activity, 0);
        // The last reading is 30512, so 30750 is above it and accepted.
        assertEquals("30512", text(reads.getChildAt(0), R.id.premeterread));
        read(activity, reads, "30750");
        ListView banks = activity.findViewById(R.id.bankdetailslayout);
        // One refund account is already listed before the new one is added.
        TestServer.await(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 1);

        Dialog dialog = addBankAccount(activity, "SA5110000000012345678901");
        View fields = dialog.findViewById(android.R.id.content);
        // The lookup fills the bank name and the account number asynchronously; et_value4 ends up
        // holding the last 11 digits of the IBAN typed.
        TestServer.await(() -> text(fields, R.id.et_value3).equals("Saudi National Bank - 10"));
        assertEquals("12345678901", text(fields, R.id.et_value4));
        ((EditText) dialog.findViewById(R.id.et_value2)).setText("Ahmad Alharbi");
        dialog.findViewById(R.id.bt_save).performClick();
        // After saving, the list holds the earlier account plus the new one.
        TestServer.await(() -> banks.getAdapter().getCount() == 2);
        // Position 1 selects the account just added, which is the IBAN later checked on the stored
        // request.
        banks.performItemClick(null, 1, 1);

        activity.findViewById(R.id.fab).performClick();
        View review = activity.findViewById(R.id.mrconfirm_layout);
        // The review appears with no wait after this fab click, unlike the server-backed steps.
        assertEquals(View.VISIBLE, review.getVisibility());
        assertEquals("4000000001", text(review, R.id.premiseNo));
        // The due amount is 250.75, with no premise deposit added as there is on move-in.
        assertEquals("250.75", text(review, R.id.dueamt));

        // A second fab click on the review submits the request.
        activity.findViewById(R.id.fab).performClick();
        View success = activity.findViewById(R.id.rl_successscreen);
        TestServer.await(() -> success.getVisibility() == View.VISIBLE);
        assertEquals("250.75", text(success, R.id.tv_paymentval));
        String number = text(success, R.id.tv_refno);
        JsonObject kept = server.find("userRequests", "UserRequestNo", number).get(0);
        assertEquals("MOUT", ReplacementServer.text(kept, "ProcessType"));
        assertEquals("SA5110000000012345678901", ReplacementServer.text(kept, "IBAN"));

        // listed on the next visit; a tap shows its details
        MoveOutRequestListActivity again = open(1);
        RecyclerView list = again.findViewById(R.id.moveoutrequest_list);
        assertEquals(number, text(list.getChildAt(0), R.id.requestno));
        list.getChildAt(0).performClick();
        Intent toDetail = shadowOf(again).getNextStartedActivity();
        // The request number travels to the detail screen as the RequestNo extra.
        assertEquals(number, toDetail.getStringExtra("RequestNo"));
        View detail = Robolectric.buildActivity(MoveOutRequestDetailActivity.class, toDetail).setup().get().getWindow().getDecorView();
        // The detail screen loads its data asynchronously, so the test waits for the number before
        // checking the other fields.
        TestServer.await(() -> text(detail, R.id.tv_value2).equals(number));
        assertEquals("4000000001", text(detail, R.id.tv_value3));
        assertEquals("InProgress", text(detail, R.id.tv_value5));
    }

    @Test
    public void ownersReadingsAndIbansAreChecked() {
        MoveOutRequestListActivity activity = open(0);
        activity.findViewById(R.id.fab).performClick();
        // With no premise selected, the fab shows a toast rather than an alert.
        assertEquals("Select Premise", ShadowToast.getTextOfLatestToast());
        // the partner owns the shop: an owner does not move out
        ((RecyclerView) activity.findViewById(R.id.moveinreqlist)).getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.MO_VALIDATION_MOVE_IN_NOT_ALLOWED_AS_A_OWNER), alert());
        // Dismissed so that the next alert() finds only the newer alert, because alertDialog skips
        // dialogs that are no longer showing.
        alertDialog().dismiss();

        RecyclerView reads = toMeterReads(activity, 0);
        read(activity, reads, "");
        // startsWith allows the alert to carry more text after the required-reading message.
        assertTrue(alert().startsWith(activity.getString(R.string.METER_READ_REQUIRED)));
        alertDialog().dismiss();
        // 30600 is above the last reading of 30512, so the flow goes on to the bank accounts.
        read(activity, reads, "30600");
        ListView banks = activity.findViewById(R.id.bankdetailslayout);
        TestServer.await(() -> banks.getAdapter() != null);
        addBankAccount(activity, "SA5110000000012345678900");
        // The server rejects this IBAN and the alert repeats it back.
        TestServer.await(() -> "The IBAN SA5110000000012345678900 is not valid".equals(alert()));
        // The rejected IBAN added no account: the partner's account ID still has one row.
        assertEquals(1, server.find("bankAccounts", "AccountID", "1000000001").size());
        assertEquals(0, server.find("userRequests", "ProcessType", "MOUT").size());
    }
}
