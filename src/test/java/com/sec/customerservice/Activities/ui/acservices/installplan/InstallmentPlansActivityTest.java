/*
 * Robolectric tests for installment plans on the test server. setUp opens the plan list and waits
 * for its adapter, tap presses a row and returns the intent it started, and awaitMessage waits for
 * a showing alert and reads its message. The first test creates a plan, checks the split amounts
 * on screen and on the server, and passes the create screen's result back to the list. It then
 * opens the details and the schedule and deactivates the plan. The second covers an ineligible
 * account, an amount other than the due amount, and a pending request opened read-only after its
 * stored contract row is edited.
 */
package com.sec.customerservice.Activities.ui.acservices.installplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.R;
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
public class InstallmentPlansActivityTest {

    private ReplacementServer server;
    private InstallmentPlansActivity list;
    private ListView rows;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        list = Robolectric.buildActivity(InstallmentPlansActivity.class).setup().get();
        rows = list.findViewById(R.id.InstallmentPlanlist);
        TestServer.await(() -> rows.getAdapter() != null);
    }

    /** The text of one text view in each row of an adapter (null where a row has none). */
    private static List<String> texts(AdapterView<?> parent, int id) {
        // Each row is built with a new view, and a null is kept where the row lacks the id, so
        // list indices match adapter positions.
        List<String> texts = new ArrayList<>();
        Adapter adapter = parent.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, parent).findViewById(id);
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    private static String awaitMessage() {
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private Intent tap(int position) {
        rows.performItemClick(null, position, position);
        // Returns null when the tap started nothing, as for a refused account.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void createsAPlanThenViewsAndDeactivatesIt() {
        assertEquals("Eligible", texts(rows, R.id.txt_reqstatus).get(0));
        Intent create = tap(0);
        InstallmentPlansCreateActivity screen = Robolectric.buildActivity(InstallmentPlansCreateActivity.class, create).setup().get();
        ((Spinner) screen.findViewById(R.id.plan_list)).setSelection(2);
        // Selection 2 gives four installments, as the four stored amounts below confirm; idling
        // runs the selection callback that fills the grid.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // four installments: three whole riyals of 62 and the rest
        List<String> grid = texts(screen.findViewById(R.id.detailsplanlist), R.id.txt_req_header);
        // Indices 3 and 9 of the grid hold the first and last amounts: 3 × 62.00 + 64.75 = 250.75,
        // the due amount named in the refusal of the other test.
        assertEquals("62.00", grid.get(3));
        assertEquals("64.75", grid.get(9));
        screen.findViewById(R.id.Sub_IP).performClick();
        // the request number follows the highest one held, 7000000021
        assertEquals("Your installment plan request 7000000022 has been created.", awaitMessage());
        List<String> amounts = new ArrayList<>();
        for (JsonObject item : server.find("installmentPlans", "ContractAccount", "30000000001"))
            amounts.add(ReplacementServer.text(item, "InstallmentAmount"));
        // The server stores one row per installment, in order, ending with the larger remainder.
        assertEquals(List.of("62.00", "62.00", "62.00", "64.75"), amounts);

        // receiveResult matches the result to the intent the list started, so the create intent is
        // passed back with the change flag 1.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, new Intent().putExtra("result", 1));
        TestServer.await(() -> "Active plan".equals(texts(rows, R.id.txt_reqstatus).get(0)));
        InstallmentPlansDetailsActivity details = Robolectric.buildActivity(InstallmentPlansDetailsActivity.class, tap(0)).setup().get();
        ListView detailRows = details.findViewById(R.id.detailslist);
        TestServer.await(() -> detailRows.getAdapter() != null);
        // The details list pairs labels with values; index 2 holds 04 and index 4 the plan status.
        assertEquals("04", texts(detailRows, R.id.txt_req_value).get(2));
        assertEquals("Active", texts(detailRows, R.id.txt_req_value).get(4));

        // the schedule of the plan
        detailRows.performItemClick(null, 5, 5);
        // Tapping row 5 of the details starts the schedule screen.
        InstallmentPlansDetailsTablesActivity tables = Robolectric.buildActivity(InstallmentPlansDetailsTablesActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        ListView table = tables.findViewById(R.id.detailslist);
        // The header row comes first, then installment 01.
        assertEquals(List.of("Installment", "01"), texts(table, R.id.txt_instalment));
        assertEquals("Not paid", texts(table, R.id.txt_Status).get(1));

        details.findViewById(R.id.fab_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server reply is asynchronous, so the wait needs both the Deactivate field set to 1
        // and the cancel button hidden.
        TestServer.await(() -> details.Deactivate == 1 && details.findViewById(R.id.fab_cancel).getVisibility() == View.GONE);
        assertEquals("I", ReplacementServer.text(server.find("installmentPlans", "ContractAccount", "30000000001").get(0), "InsPlanStatus"));
        // The details list reloads to show Inactive.
        TestServer.await(() -> "Inactive".equals(texts(detailRows, R.id.txt_req_value).get(4)));
    }

    @Test
    public void refusedAndPendingPlans() {
        // not eligible: the reason is shown
        tap(1);
        // The account at position 1 has no due amount, so the tap starts nothing and the reason is
        // shown.
        assertEquals("There is no due amount on this account to split into installments.", awaitMessage());

        // an amount that is not the due amount is refused and the button can be pressed again
        Intent create = new Intent(list, InstallmentPlansCreateActivity.class)
                .putExtra("IPAmount", 100.0).putExtra("CANumber", "30000000001").putExtra("PartnerNo", "1000000001");
        // The intent is built by hand with 100.0, an amount other than the 250.75 due.
        InstallmentPlansCreateActivity screen = Robolectric.buildActivity(InstallmentPlansCreateActivity.class, create).setup().get();
        ((Spinner) screen.findViewById(R.id.plan_list)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(R.id.Sub_IP).performClick();
        assertEquals("The plan must cover the due amount of 250.75 SAR", awaitMessage());
        // After the refusal the submit button is enabled again, and no plan row is stored.
        assertTrue(screen.findViewById(R.id.Sub_IP).isEnabled());
        assertTrue(server.table("installmentPlans").isEmpty());

        // a request in progress opens the read-only view of its installments
        JsonObject pending = server.find("billingContracts", "ContractAcc", "30000000002", "ProcessType", "INSC").get(0);
        // Editing the stored INSC contract marks a request in progress for 600.00 in four
        // installments.
        pending.addProperty("Status", "03");
        pending.addProperty("RequestNo", "7000000500");
        pending.addProperty("NoOfInstallment", "4");
        pending.addProperty("Amount", "600.00");
        // GetInstPlans(0) reloads the list on demand, so the edited row is shown.
        list.GetInstPlans(0);
        TestServer.await(() -> "In progress".equals(texts(rows, R.id.txt_reqstatus).get(1)));
        InstallmentPlansViewActivity view = Robolectric.buildActivity(InstallmentPlansViewActivity.class, tap(1)).setup().get();
        assertEquals("7000000500", ((TextView) view.findViewById(R.id.CONTRACT_ACCOUNT)).getText().toString());
        assertEquals("4 installments", ((Spinner) view.findViewById(R.id.plan_list)).getSelectedItem());
        // 600.00 over four installments gives 150.00 each; index 9 is again the last amount in the
        // grid.
        assertEquals("150.00", texts(view.findViewById(R.id.detailsplanlist), R.id.txt_req_header).get(9));
    }
}
