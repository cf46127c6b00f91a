/*
 * Tests of the fixed bill plan reached from quick services without signing in. lookUp() enters
 * SMART_CA, presses btn_submit and opens the screen the answer starts, while plan() reads the
 * server's "qsFixedBills" row for that account. After each step the tests check both the alert
 * text and the plan's Status. confirm() presses the positive button of the latest alert.
 */
package com.sec.customerservice.Activities.ui.quickservices;

import static com.sec.customerservice.Activities.ui.quickservices.QuickServicesActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FixedBillwolActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private JsonObject plan() {
        // get(0) needs a row for the account; the test calls this only after subscribing.
        return server.find("qsFixedBills", "ContractAcc", SMART_CA).get(0);
    }

    private FixedBillwolActivity lookUp() {
        return open(FixedBillwolActivity.class, clickAndAwaitNext(quickServices(SMART_CA), R.id.btn_submit));
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void subscribeAndUnsubscribeWithoutLoggingIn() {
        FixedBillwolActivity fixedBill = lookUp();
        assertEquals(SMART_CA, text(fixedBill, R.id.txt_ACCOUNT_NUMBER));
        assertTrue(fixedBill.findViewById(R.id.fab_Sub).isShown());
        assertFalse(fixedBill.findViewById(R.id.fab_UnSub).isShown());

        fixedBill.findViewById(R.id.fab_Sub).performClick();
        confirm();
        assertEquals("Fixed Bill Plan has been created successfully.", awaitAlert());
        // Creating the plan stores Status "03" in the account's row.
        assertEquals("03", ReplacementServer.text(plan(), "Status"));

        // a new look-up finds the plan and offers to cancel it: the server checks first, then cancels
        FixedBillwolActivity again = lookUp();
        assertTrue(again.findViewById(R.id.fab_UnSub).isShown());
        assertFalse(again.findViewById(R.id.fab_Sub).isShown());
        again.findViewById(R.id.fab_UnSub).performClick();
        // Unsubscribing first shows a confirmation, and the status does not change until it is
        // accepted.
        assertEquals(again.getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT), awaitAlert());
        assertEquals("03", ReplacementServer.text(plan(), "Status"));
        confirm();
        // Resetting the dialog record keeps awaitAlert from returning the confirmation that is
        // still the latest dialog.
        ShadowDialog.reset();
        assertEquals(again.getString(R.string.SUBSCRIPTION_DEACTIVATED, SMART_CA), awaitAlert());
        // After the confirmed cancel the row holds Status "07".
        assertEquals("07", ReplacementServer.text(plan(), "Status"));
    }

    @Test
    public void anAccountThatIsNotEligibleIsTurnedAway() {
        QuickServicesActivity qs = quickServices(PLAIN_CA);
        qs.findViewById(R.id.btn_submit).performClick();
        // PLAIN_CA is turned away with FIXED_BILL_NOT_EL; the neutral button closes the quick
        // services screen, and idling runs the finish.
        assertEquals(qs.getString(R.string.FIXED_BILL_NOT_EL), awaitAlert());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(qs.isFinishing());
    }
}
