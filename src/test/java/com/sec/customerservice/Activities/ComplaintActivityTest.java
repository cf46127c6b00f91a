/*
 * Robolectric tests of filing complaints against the replacement server. The sub-category menu of
 * main category 05 opens ComplaintActivity, whose account and type spinners load asynchronously,
 * and submitting a filled form adds a row to the server's tawasulTickets table. The tests also
 * cover the order of field checks on submit, photo attachment through the camera chooser, the
 * drawer's complaint rows, and new and closed tickets in the complaint and request status lists.
 * Setup fetches the complaint categories into a static field of ContactusSubMenuActivity, so they
 * are in place before any screen is built.
 */
package com.sec.customerservice.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.sec.customerservice.Interfaces.MyApiEndpointInterface;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListActivity;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListFragment;
import com.sec.customerservice.Activities.ui.reqstatus.RequestListFragmentTest;
import com.sec.customerservice.TestServer;
import com.sec.customerservice.models.DataItem;
import com.sec.customerservice.network.RetroFitClientInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        TestServer.signIn();
        // the categories as ContactusFragment loads them and hands them on
        ContactusSubMenuActivity.getComplaintTypesResults = RetroFitClientInstance.getRetrofitInstance().create(MyApiEndpointInterface.class)
                .GetComplaintsCategory("Basic " + Globals.getInstance().authInfo).execute().body().getD().getResults();
    }

    /** The complaint screen of a sub-category of the service connection main category ("05"). */
    private ComplaintActivity openComplaint(int subCategory) {
        return complaintScreen(subCategory).get();
    }

    private ActivityController<ComplaintActivity> complaintScreen(int subCategory) {
        ContactusSubMenuActivity menu = Robolectric.buildActivity(ContactusSubMenuActivity.class,
                new Intent().putExtra("CatID", "05")).setup().get();
        ListView list = menu.findViewById(R.id.Contactus_listview);
        // The position picks the sub-category. Under Robolectric the menu only records the intent
        // it starts, so the test builds ComplaintActivity from that intent itself.
        list.performItemClick(null, subCategory, subCategory);
        ActivityController<ComplaintActivity> screen = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(menu).getNextStartedActivity()).setup();
        ComplaintActivity complaint = screen.get();
        // It waits for more than one account entry, because entry 0 is not an account: submitting
        // with it selected asks for a request number. A count of 1 means the accounts have not
        // arrived yet.
        TestServer.await(() -> complaint.AccountList.getAdapter() != null && complaint.AccountList.getAdapter().getCount() > 1);
        return screen;
    }

    private static String dialogMessage() {
        // Walks the shown dialogs from newest to oldest and returns the message of the first
        // AlertDialog still showing, so dismissed dialogs are skipped. It returns null when none
        // is showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof androidx.appcompat.app.AlertDialog && shown.get(i).isShowing())
                return String.valueOf(((TextView) shown.get(i).findViewById(android.R.id.message)).getText());
        return null;
    }

    @Test
    public void complaintAboutAServiceRequestGetsATicketAndShowsInMyComplaints() {
        ComplaintActivity complaint = openComplaint(0);
        assertEquals("Service connection companies", complaint.getTitle().toString());
        assertEquals(3, complaint.AccountList.getAdapter().getCount());
        // Item 1 is the first real request number, because item 0 is the prompt entry.
        assertEquals("1100000003", complaint.AccountList.getAdapter().getItem(1));
        assertEquals("Contractor did not show up", complaint.Cat.getAdapter().getItem(2));
        complaint.AccountList.setSelection(1);
        complaint.Cat.setSelection(2);
        complaint.details.setText("Nobody came on the agreed day");
        complaint.submit.performClick();
        TestServer.await(() -> dialogMessage() != null);
        // The first ticket the server issues in this test is 7000000001.
        assertEquals("Your request was submitted. Ticket number: 7000000001", dialogMessage());
        JsonObject ticket = server.table("tawasulTickets").get(0).getAsJsonObject();
        assertEquals("1100000003", ReplacementServer.text(ticket, "UdsNumber"));
        // The chosen request number is sent as UdsNumber, and the type at position 2 as TicketCode
        // 1002.
        assertEquals("1002", ReplacementServer.text(ticket, "TicketCode"));

        // my complaints lists it beside the earlier one
        TawasulComplaintsActivity mine = Robolectric.buildActivity(TawasulComplaintsActivity.class).setup().get();
        TestServer.await(() -> mine.reqset != null);
        // The ticket is found by its number rather than by position, because the list also holds
        // earlier tickets.
        assertEquals("Contractor did not show up", mine.reqset.get(row(mine, "7000000001")).getTicketCodeDescription());
    }

    @Test
    public void eachComplaintRowOfTheDrawerListsItsTypesAndSubmitsATicket() {
        // Clearing the static field first lets the wait below tell when the drawer's fragment has
        // handed the types on.
        ComplaintActivity.getComplaintTypesResults = null;
        MainDashboardActivity main = MainDashboardActivityTest.dashboard(false);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_complaints, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = MainDashboardActivityTest.host(main).getView().findViewById(R.id.Contactus_listview);
        // a row hands on the complaint types once the fragment has loaded them
        TestServer.await(() -> {
            // Each poll clicks row 3 and takes the started intent, so no stale intent is left for
            // the loop below.
            rows.performItemClick(null, 3, 3);
            shadowOf(main).getNextStartedActivity();
            return ComplaintActivity.getComplaintTypesResults != null;
        });
        // Each pair holds the first type and its ticket code for drawer rows 1, 2 and 3, indexed
        // by row - 1.
        String[][] types = {{"No power at the premise", "4011"}, {"Connection delayed", "1001"}, {"High bill", "2011"}};
        for (int row = 1; row <= 3; row++) {
            rows.performItemClick(null, row, row);
            ComplaintActivity form = Robolectric.buildActivity(ComplaintActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            TestServer.await(() -> form.AccountList.getAdapter() != null && form.AccountList.getAdapter().getCount() > 1);
            assertEquals(types[row - 1][0], form.Cat.getAdapter().getItem(1));
            form.AccountList.setSelection(1);
            form.Cat.setSelection(1);
            form.details.setText("Drawer complaint " + row);
            form.submit.performClick();
            // The row is copied into an effectively final local, because the lambda cannot capture
            // the changing loop variable.
            int sent = row;
            // Each submit adds one ticket, so after row 2 is submitted the table holds 2 rows, and
            // the new ticket sits at index row - 1.
            TestServer.await(() -> server.table("tawasulTickets").size() == sent);
            assertEquals(types[row - 1][1], ReplacementServer.text(server.table("tawasulTickets").get(row - 1).getAsJsonObject(), "TicketCode"));
        }

        // Request status lists the three tickets
        RequestListActivity status = Robolectric.buildActivity(RequestListActivity.class).setup().get();
        RequestListFragment requests = (RequestListFragment) status.getSupportFragmentManager().findFragmentById(R.id.myprofile_container);
        ListView listedRows = requests.getView().findViewById(R.id.requestlist);
        TestServer.await(() -> listedRows.getAdapter() != null);
        List<String> listed = RequestListFragmentTest.numbers(listedRows.getAdapter());
        // Every ticket number stored by the server must appear among the request status rows;
        // other rows in that list do not fail the test.
        for (com.google.gson.JsonElement ticket : server.table("tawasulTickets"))
            assertTrue(listed.contains(ReplacementServer.text(ticket.getAsJsonObject(), "TicketNumber")));
    }

    @Test
    public void submitChecksEachFieldInTurn() {
        ComplaintActivity complaint = openComplaint(0);
        // Submit reports only the first missing field, and each fix moves the message on to the
        // next field: request number, then type, then description.
        complaint.submit.performClick();
        assertEquals("Select a service request number", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        complaint.AccountList.setSelection(1);
        complaint.submit.performClick();
        assertEquals("Select complaint type", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        complaint.Cat.setSelection(1);
        complaint.submit.performClick();
        assertEquals("Please describe your complaint", dialogMessage());
        // No submit passed its checks, so no ticket reached the server.
        assertTrue(server.table("tawasulTickets").size() == 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // an empty photo file decodes to nothing, as on a device
    public void aPhotoTheCameraDidNotWriteIsNotAttached() {
        ComplaintActivity complaint = openComplaint(0);
        // With false, the photo file is not written, so the preview stays hidden; chooser entry 0
        // is the camera path.
        TestServer.takePhoto(complaint, () -> {
            complaint.Cam.performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }, false);
        assertEquals(View.GONE, complaint.image_selected.getVisibility());
        complaint.AccountList.setSelection(1);
        complaint.Cat.setSelection(2);
        complaint.details.setText("Nobody came on the agreed day");
        complaint.submit.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals(1, server.table("tawasulTickets").size());
        // One ticket but no attachment: an undecodable photo is dropped rather than blocking the
        // submit.
        assertEquals(0, server.table("tawasulAttachments").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenWhileTheScreenWasRecreatedIsAttached() {
        ActivityController<ComplaintActivity> screen = complaintScreen(0);
        TestServer.takePhoto(screen.get(), () -> {
            screen.get().Cam.performClick();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }, true, () -> screen.recreate().get());
        assertEquals(View.VISIBLE, screen.get().image_selected.getVisibility());
    }

    @Test
    public void myComplaintsShowTheClosedComplaint() {
        TawasulComplaintsActivity mine = Robolectric.buildActivity(TawasulComplaintsActivity.class).setup().get();
        TestServer.await(() -> mine.reqset != null);
        // The closed ticket 6900000001 comes from the server's seeded data, and its row index is
        // looked up rather than assumed.
        int row = row(mine, "6900000001");
        mine.TawasulComplaintslist.performItemClick(null, row, row);
        TawasulComplaintsDetailsActivity details = Robolectric.buildActivity(TawasulComplaintsDetailsActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        TestServer.await(() -> details.reqset != null);
        assertEquals("6900000001", value(details.reqset, "Ticket Number"));
        assertEquals("Meter read again, bill corrected", value(details.reqset, "Action Description"));
        // The status is shown as its raw code E0004, not as a text.
        assertEquals("E0004", value(details.reqset, "Ticket Status"));
    }

    private static int row(TawasulComplaintsActivity list, String ticket) {
        for (int i = 0; i < list.reqset.size(); i++)
            if (ticket.equals(list.reqset.get(i).getTawasulTicketNumber()))
                return i;
        // Failing with the ticket number makes a missing row plain, where returning -1 would lead
        // to a click on a wrong row.
        throw new AssertionError("ticket " + ticket + " is not listed");
    }

    private static String value(List<DataItem> rows, String name) {
        for (DataItem row : rows)
            if (row.getName().equals(name))
                return row.getValue();
        // Returns null when no row has that name, so assertEquals reports the missing label
        // instead of throwing here.
        return null;
    }
}
