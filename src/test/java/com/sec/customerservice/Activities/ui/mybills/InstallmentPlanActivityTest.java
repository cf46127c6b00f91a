/*
 * Activates an installment plan by calling the API client directly, then checks how the
 * installment plan screen shows it, lists its installments and deactivates it. The plan number is
 * read from the server's installmentPlans table and reused in the expected screen texts and in the
 * wait on its status. A reload of the account's header at the end checks that the screen falls
 * back to its description label when the account has no plan.
 */
package com.sec.customerservice.Activities.ui.mybills;

import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.alert;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.message;
import static com.sec.customerservice.Activities.ui.mybills.BillServicesActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.TestServer;
import com.sec.customerservice.network.RetroFitClientInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import replacementserver.ReplacementServer;

/** Bill services: the installment plan of an account, its installments, and deactivating it. */
@RunWith(RobolectricTestRunner.class)
public class InstallmentPlanActivityTest {

    /**
     * Kept from TestServer.start() so the test can read and wait on the server's installmentPlans
     * rows.
     */
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    @Test
    public void anInstallmentPlanWithItsInstallmentsIsDeactivated() throws IOException {
        // The request is built from the session values held in Globals, passed with the account,
        // the amount, the count of 3 and a type code.
        Globals g = Globals.getInstance();
        // the account's due amount of 250.75 split into 3 installments
        assertTrue(RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .ActivateInstallmentPlan("Basic " + g.authInfo, g.csrfToken, g.cookieVal, "30000000001", g.bpid, "250.75", "3", "03")
                .execute().isSuccessful());
        // The first plan row found for the account is taken as the one just activated.
        String planNo = ReplacementServer.text(server.find("installmentPlans", "ContractAccount", "30000000001").get(0), "InstPlanNo");

        // Called to load the static header for this account before the plan screen is built from
        // an intent that carries only item_id.
        BillServicesActivityTest.services("30000000001");
        Intent open = new Intent().putExtra("item_id", "30000000001");
        InstallmentPlanActivity plan = Robolectric.buildActivity(InstallmentPlanActivity.class, open).setup().get();
        assertEquals(planNo + " - " + plan.getString(R.string.INSTALLMENT_PLAN_NORMAL), text(plan, R.id.tv_planinfo));
        assertEquals(plan.getString(R.string.ACTIVE), text(plan, R.id.billipvalue0));
        assertEquals("250.75", text(plan, R.id.billipvalue));
        // The details button becomes visible only after the installments load, so the test waits
        // before clicking it.
        TestServer.await(() -> plan.findViewById(R.id.btn_ipdetails).getVisibility() == View.VISIBLE);

        plan.findViewById(R.id.btn_ipdetails).performClick();
        ListView installments = alert().findViewById(R.id.accountlist);
        assertEquals(4, installments.getAdapter().getCount());
        alert().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        plan.findViewById(R.id.btn_ipdeactivate).performClick();
        assertEquals(plan.getString(R.string.INST_PLAN_CONFIRMATION, planNo), message(alert()));
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The wait is on the server's own record, whose status turns to I, rather than on anything
        // on screen.
        TestServer.await(() -> ReplacementServer.text(server.find("installmentPlans", "InstPlanNo", planNo).get(0), "InsPlanStatus").equals("I"));

        // the bill has no installment plan any more; the header loaded before still shows the plan
        BillServicesActivity.billHistoryHeader = null;
        BillServicesActivityTest.services("30000000001");
        // Built from the same intent after the fresh header, so this screen finds no plan and
        // shows the description label instead.
        InstallmentPlanActivity none = Robolectric.buildActivity(InstallmentPlanActivity.class, open).setup().get();
        TestServer.await(() -> none.getString(R.string.INST_PLAN_DESC).equals(text(none, R.id.tv_planinfolbl)));
    }
}
