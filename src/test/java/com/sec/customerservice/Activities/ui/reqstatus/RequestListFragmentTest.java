/*
 * Tests the request-status screens against the replacement server: the list fragment inside
 * RequestListActivity, its filter screen, and the details screens for move-in, service and
 * property-declaration requests. Each test starts with fresh server state and a signed-in user.
 * Robolectric only records the intents the screens start. The tests read each one back with
 * getNextStartedActivity and build the target activity from it, and they feed the filter's answer
 * back by calling onActivityResult directly. Small helpers read request numbers from an adapter,
 * the message of an open alert, and a named row of a details list.
 */
package com.sec.customerservice.Activities.ui.reqstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sec.customerservice.Activities.Globals;
import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.models.RequestListResults;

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
public class RequestListFragmentTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    private RequestListFragment openList() {
        RequestListActivity activity = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        RequestListFragment fragment = (RequestListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.myprofile_container);
        // The adapter is set only once the server's answer arrives. await idles the main looper,
        // where that answer is delivered, until it is present.
        TestServer.await(() -> fragment.Req_listview.getAdapter() != null);
        return fragment;
    }

    /**
     * Casts each adapter item to RequestListResults and collects the request numbers in the order
     * the list shows them.
     */
    public static List<String> numbers(ListAdapter adapter) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            numbers.add(((RequestListResults) adapter.getItem(i)).getUserRequestNo());
        return numbers;
    }

    /**
     * Returns the message of the first shown androidx AlertDialog that is still showing, or null
     * if none is. This makes it usable as an await condition.
     */
    private static String dialogMessage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog instanceof AlertDialog && dialog.isShowing())
                return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
        return null;
    }

    @Test
    public void listCountsFilterAndDetailsOfARequest() {
        RequestListFragment fragment = openList();
        // The seeded requests appear in this order. The counters show 1 in progress and 3
        // completed.
        assertEquals(List.of("1100000001", "1100000003", "1100000006", "1100000004", "6900000001"), numbers(fragment.Req_listview.getAdapter()));
        assertEquals("1", ((TextView) fragment.getView().findViewById(R.id.txt_PROGRESS)).getText().toString());
        assertEquals("3", ((TextView) fragment.getView().findViewById(R.id.txt_COMPLETED)).getText().toString());

        // the filter screen offers the request types; picking "Service connection" keeps those rows
        fragment.btn_filter.performClick();
        // The click only records the intent, so the filter activity is built from it by hand.
        Intent toFilters = shadowOf(fragment.getActivity()).getNextStartedActivity();
        RequestFiltersActivity filters = Robolectric.buildActivity(RequestFiltersActivity.class, toFilters).setup().get();
        ListView choices = filters.findViewById(R.id.selectlistview);
        assertEquals(4, choices.getAdapter().getCount());
        // Position 1 of the 4 choices is "Service connection", as the returned Type list confirms.
        choices.performItemClick(null, 1, 1);
        filters.findViewById(R.id.btn_ok).performClick();
        Intent result = shadowOf(filters).getResultIntent();
        assertEquals(List.of("Service connection"), result.getStringArrayListExtra("Type"));
        // The filter screen's answer is passed straight to the fragment with request code 1, which
        // narrows the list to the two service-connection rows.
        fragment.onActivityResult(1, Activity.RESULT_OK, result);
        assertEquals(List.of("1100000003", "1100000006"), numbers(fragment.Req_listview.getAdapter()));
        // the adapter's number filter keeps the rows whose number holds the text
        ((Filterable) fragment.Req_listview.getAdapter()).getFilter().filter("0006");
        TestServer.await(() -> numbers(fragment.Req_listview.getAdapter()).equals(List.of("1100000006")));

        // a move-in request opens the details screen, which reads it with the token fetched first
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", 1).putStringArrayListExtra("Type", new ArrayList<>()));
        fragment.Req_listview.performItemClick(null, 0, 0);
        Intent toDetails = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(RequestDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        RequestDetailsActivity details = Robolectric.buildActivity(RequestDetailsActivity.class, toDetails).setup().get();
        // reqadp is set once the request details arrive, and reqset then holds the name and value
        // rows read by value().
        TestServer.await(() -> details.reqadp != null);
        assertEquals("4000000001", value(details.reqset, "Premise number"));
        assertEquals("King Fahd Road 12, Riyadh", value(details.reqset, "Premise address"));
        assertEquals(View.GONE, details.Cancel.getVisibility());
    }

    @Test
    public void serviceRequestShowsItsStepsAndAccounts() {
        RequestListFragment fragment = openList();
        // Position 1 opens the service-request details screen, and its started intent is built by
        // hand as before.
        fragment.Req_listview.performItemClick(null, 1, 1);
        Intent toUds = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(RequestUDSDetailsActivity.class.getName(), toUds.getComponent().getClassName());
        RequestUDSDetailsActivity uds = Robolectric.buildActivity(RequestUDSDetailsActivity.class, toUds).setup().get();
        ListView steps = uds.findViewById(R.id.expand_list);
        TestServer.await(() -> steps.getAdapter() != null);
        assertEquals(3, steps.getAdapter().getCount());
        assertEquals("Al Olaya", uds.req_dist.getText().toString());
        // getView(1) renders the second of the three steps, so its title and message can be read.
        View step = steps.getAdapter().getView(1, null, steps);
        assertEquals("Site inspection", ((TextView) step.findViewById(R.id.StepTitle)).getText().toString());
        assertEquals("Access to the site is needed", ((TextView) step.findViewById(R.id.txt_message)).getText().toString());

        assertEquals(View.VISIBLE, uds.accountlist.getVisibility());
        uds.accountlist.performClick();
        // The account list click also only records an intent. The built screen lists three
        // accounts, the third being 30000000032 with value 70012.
        UDSAccountListActivity accounts = Robolectric.buildActivity(UDSAccountListActivity.class,
                shadowOf(uds).getNextStartedActivity()).setup().get();
        assertEquals(3, accounts.reqset.size());
        assertEquals("30000000032", accounts.reqset.get(2).getName());
        assertEquals("70012", accounts.reqset.get(2).getValue());

        // a request that is not a smart connection shows its rows from the list without a call
        fragment.Req_listview.performItemClick(null, 2, 2);
        RequestUDSDetailsActivity local = Robolectric.buildActivity(RequestUDSDetailsActivity.class,
                shadowOf(fragment.getActivity()).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, local.request_info.getVisibility());
        assertEquals("Capacity increase", value(local.reqset, "Request type"));
        assertEquals(null, value(local.reqset, "Amount"));
    }

    @Test
    public void draftDeclarationCanBeCancelledAndASubmittedOneCannot() {
        // The declaration is added straight to the server's propertyDeclarations table, under the
        // signed-in user's bpid, with one account of role "01" that the screen shows as Owner.
        JsonObject declaration = new JsonObject();
        declaration.addProperty("RefNo", "PD5000000001");
        declaration.addProperty("CcPartnerId", Globals.getInstance().bpid);
        declaration.addProperty("Status", "OPEN");
        declaration.addProperty("Erdat", "/Date(1735689600000)/");
        JsonObject row = new JsonObject();
        row.addProperty("McVkont", "30000000002");
        row.addProperty("Role", "01");
        JsonArray rows = new JsonArray();
        rows.add(row);
        declaration.add("Rows", rows);
        server.table("propertyDeclarations").add(declaration);

        Intent intent = new Intent().putExtra("ReqID", "PD5000000001").putExtra("ProcessType", "PDEC").putExtra("RSTitle", "Property declaration");
        RequestDetailsActivity details = Robolectric.buildActivity(RequestDetailsActivity.class, intent).setup().get();
        TestServer.await(() -> details.reqadp != null);
        assertEquals("Owner", value(details.reqset, "Relation with the property"));
        assertEquals(View.VISIBLE, details.Cancel.getVisibility());
        details.Cancel.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> "Cancelled".equals(value(details.reqset, "Request status")));
        // The assertion reads the same JsonObject the test added, so it sees the status the server
        // wrote into it.
        assertEquals("CANCELLED", ReplacementServer.text(declaration, "Status"));
        assertEquals(View.GONE, details.Cancel.getVisibility());
        details.onBackPressed();
        // -1 is only the default for a missing extra. The screen must answer resultref 0.
        assertEquals(0, shadowOf(details).getResultIntent().getIntExtra("resultref", -1));

        // once submitted, the accounts are in progress (CNIP) and the cancel button stays hidden
        declaration.addProperty("Status", "SUBMITTED");
        RequestDetailsActivity submitted = Robolectric.buildActivity(RequestDetailsActivity.class, intent).setup().get();
        TestServer.await(() -> submitted.reqadp != null);
        assertEquals(View.GONE, submitted.Cancel.getVisibility());
    }

    @Test
    public void noRequestsAndAWrongPasswordAreReported() {
        // Removing index 0 until the size is 0 leaves the userRequests table empty.
        while (server.table("userRequests").size() > 0)
            server.table("userRequests").remove(0);
        RequestListActivity empty = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("No requests were found", dialogMessage());
        RequestListFragment none = (RequestListFragment) empty.getSupportFragmentManager().findFragmentById(R.id.myprofile_container);
        none.btn_filter.performClick();
        // With no requests, the filter button starts no screen.
        assertTrue(shadowOf(empty).getNextStartedActivity() == null);
        // Dismissing the alert keeps dialogMessage() from returning its text while the next
        // screen's alert is awaited.
        ShadowDialog.getLatestDialog().dismiss();

        // authInfo becomes the Base64 of the ID and a wrong password, so the server refuses the
        // list and no adapter is ever set.
        Globals.getInstance().authInfo = java.util.Base64.getEncoder().encodeToString("1012345678:wrong".getBytes());
        RequestListActivity activity = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals("Wrong user ID or password", dialogMessage());
        RequestListFragment fragment = (RequestListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.myprofile_container);
        assertTrue(fragment.Req_listview.getAdapter() == null);
    }

    /**
     * Returns the value of the first row with the given name, or null if no row has it.
     */
    private static String value(List<DataItem> rows, String name) {
        for (DataItem row : rows)
            if (row.getName().equals(name))
                return row.getValue();
        return null;
    }
}
