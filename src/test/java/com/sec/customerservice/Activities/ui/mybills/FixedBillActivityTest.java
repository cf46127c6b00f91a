/*
 * Opens the fixed bill plan from tile 2 of the services screen, then checks the plan's figures and
 * its month-by-month list. It then unsubscribes and checks the result both on screen and in the
 * server's billingContracts row. Finally it reloads the account's header to show the plan has
 * gone, and checks that a second unsubscribe is refused with the server's message.
 */
package com.sec.customerservice.Activities.ui.mybills;

import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.alert;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.message;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Bill services: the fixed bill plan of an account, month by month, and unsubscribing from it. */
@RunWith(RobolectricTestRunner.class)
public class FixedBillActivityTest {

    /**
     * Kept from TestServer.start() so the test can read the server's tables directly.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    @Test
    public void theFixedBillPlanMonthByMonthAndUnsubscribing() {
        // The intent carries the plan's contract number, which differs from the account number
        // passed to services().
        Intent open = BillServicesActivityTest.tap(BillServicesActivityTest.services("30000000002"), 2);
        assertEquals(FixedBillActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6000000002", open.getStringExtra("contract"));
        FixedBillActivity plan = Robolectric.buildActivity(FixedBillActivity.class, open).setup().get();
        assertEquals("150.00", text(plan, R.id.billinvalue6));
        assertEquals("4", text(plan, R.id.billinvalue4));

        plan.findViewById(R.id.btn_fbpmonth).performClick();
        TestServer.await(() -> alert() != null);
        ListView months = alert().findViewById(R.id.accountlist);
        // The month list has five rows. The neutral button closes that dialog before the next one
        // opens, so the following alert() call finds the right dialog.
        assertEquals(5, months.getAdapter().getCount());
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        plan.findViewById(R.id.btn_unsubscribe).performClick();
        TestServer.await(() -> alert() != null);
        assertEquals(plan.getString(R.string.UNSUBSCRIBE_MESSAGE_TEXT), message(alert()));
        // Confirming sends the unsubscribe request. The wait matches the deactivated message,
        // which is formatted with the account number, and the server's plan row for the account
        // then holds Status 05.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> alert() != null && message(alert()).equals(plan.getString(R.string.SUBSCRIPTION_DEACTIVATED, "30000000002")));
        assertEquals("05", ReplacementServer.text(server.find("billingContracts", "ContractAcc", "30000000002", "ProcessType", "BPP").get(0), "Status"));

        // the plan is gone from the account's bill, and a second unsubscribing is refused
        FixedBillActivity again = Robolectric.buildActivity(FixedBillActivity.class, open).setup().get();
        BillServicesActivity.billHistoryHeader = null; // the header loaded before still shows the plan
        // With the header cleared, services() waits for a fresh load, and the new header has no
        // fixed bill start date.
        BillServicesActivityTest.services("30000000002");
        assertNull(BillServicesActivity.billHistoryHeader.getFbStartDate());
        again.findViewById(R.id.btn_unsubscribe).performClick();
        // The confirmation is read without waiting because it shows on the click itself. Only the
        // server's refusal needs the wait.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> alert() != null && message(alert()).equals("Contract 6000000002 is not subscribed to the fixed bill plan"));
    }
}
