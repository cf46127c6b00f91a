/*
 * Checks the list of contract accounts with their amounts due in two places: the dashboard after
 * login and the standalone bill list screen. The dashboard test also reads the pay section's
 * total. It then taps the first row and the pay button, and reads the intents those taps start
 * from Robolectric's shadow of the activity.
 */
package com.sec.customerservice.Activities.ui.mybills;

import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.MainDashboardActivity;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Activities.ui.paybills.PayBillsActivity;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My bills: the customer's accounts with their amounts due, on the dashboard after login. */
@RunWith(RobolectricTestRunner.class)
public class BillListFragmentTest {

    /**
     * Runs before each test, so both screens find a started server and a signed-in session when
     * they load their accounts.
     */
    @Before
    public void setUp() {
        TestServer.start();
        TestServer.signIn();
    }

    @Test
    public void theAccountsWithTheirAmountsDueOpenTheirBillServices() {
        // Set before the activity is built, because setup() runs the screen's creation at once and
        // the flag has to be in place by then.
        Globals.getInstance().isCAAvailable = true;
        MainDashboardActivity main = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // Waiting for the holder at position 1, and not just for the list view, makes sure both
        // rows are bound before they are read. The list can exist before the accounts arrive.
        TestServer.await(() -> main.findViewById(R.id.bill_list) != null
                && ((RecyclerView) main.findViewById(R.id.bill_list)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView list = main.findViewById(R.id.bill_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("30000000001", row(list, 0, R.id.contractId));
        assertEquals("SAR 250.75", row(list, 0, R.id.billamt));
        assertEquals("01 Jan, 2027", row(list, 0, R.id.duedate));
        assertEquals("SAR 0.00", row(list, 1, R.id.billamt));
        // the configuration turns the pay section on: the total due, and Pay bills enabled
        TextView due = main.findViewById(R.id.tv_dueamt);
        // The total is filled in separately from the rows, so the test waits for non-empty text
        // instead of reading it straight away.
        TestServer.await(() -> due.getText().length() > 0);
        assertEquals("SAR 250.75", due.getText().toString());
        assertTrue(main.findViewById(R.id.bt_paybills).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_paybills).getVisibility());

        // getNextStartedActivity removes the intent from the shadow's queue. The later pay-bills
        // check therefore sees only the intent started by its own click.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent services = shadowOf(main).getNextStartedActivity();
        assertEquals(BillServicesActivity.class.getName(), services.getComponent().getClassName());
        assertEquals("30000000001", services.getStringExtra("cano"));
        assertEquals("Home", services.getStringExtra("alias"));

        main.findViewById(R.id.bt_paybills).performClick();
        assertEquals(PayBillsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBillListScreenListsTheAccounts() {
        BillListActivity bills = Robolectric.buildActivity(BillListActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.bill_list);
        TestServer.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("30000000001", row(list, 0, R.id.contractId));
        assertEquals("SAR 250.75", row(list, 0, R.id.billamt));
    }
}
