/*
 * Robolectric tests for the reconnection-after-payment screen, run against a replacement server
 * that each test starts fresh with a user already signed in. `open` starts the activity with the
 * same title extra its callers pass and waits for the account list to load. One test picks an
 * account, waits for its meter and office details, submits and checks both the confirmation dialog
 * and the ticket the server stored. The other test checks the two validation messages in their
 * order and confirms that no ticket reaches the server.
 */
package com.sec.customerservice.Activities;

import static com.sec.customerservice.Activities.WelfareActivityTest.dialogMessage;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ReconnectionAfterActivityTest {

    private ReplacementServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
    }

    private ReconnectionAfterActivity open() {
        // as ContactusSubMenuActivity and ComplaintsFragment start it
        ReconnectionAfterActivity screen = Robolectric.buildActivity(ReconnectionAfterActivity.class,
                new Intent().putExtra("Title", "Reconnection after payment")).setup().get();
        // The accounts load asynchronously, so reading `AccountList`'s adapter before it is set
        // would fail every assertion that follows.
        TestServer.await(() -> screen.AccountList.getAdapter() != null);
        return screen;
    }

    @Test
    public void reconnectionOfAPaidAccountIsRequested() {
        ReconnectionAfterActivity screen = open();
        assertEquals("Reconnection after payment", screen.getTitle().toString());
        assertEquals(3, screen.AccountList.getAdapter().getCount());
        // Index 2 is the last of the three loaded accounts; the meter, office and ticket values
        // checked below belong to that account in the server's data.
        screen.AccountList.setSelection(2);
        // The office panel becomes visible only after the lookup for the selected account answers,
        // so the meter and office fields are read after this wait.
        TestServer.await(() -> screen.layout_office_dept.getVisibility() == View.VISIBLE);
        assertEquals("M1000002", screen.txt_meter_number.getText().toString());
        assertEquals("Riyadh Olaya Office", screen.txt_office_dept.getText().toString());
        screen.details.setText("The bill is paid, please reconnect");
        screen.submit.performClick();
        TestServer.await(() -> dialogMessage() != null);
        assertEquals(screen.getString(R.string.Contact_Us_Message, "7000000001"), dialogMessage());
        // `get(0)` is the only ticket, because the server starts with an empty ticket table in
        // `setUp`.
        JsonObject ticket = server.table("tawasulTickets").get(0).getAsJsonObject();
        assertEquals("30000000002", ReplacementServer.text(ticket, "Vkont"));
        assertEquals("0001", ReplacementServer.text(ticket, "TicketCode"));
        assertEquals("1000000001", ReplacementServer.text(ticket, "AccountID"));
    }

    @Test
    public void accountAndDetailsAreRequired() {
        ReconnectionAfterActivity screen = open();
        screen.submit.performClick();
        assertEquals(screen.getString(R.string.Contact_Us_Select_Accounts), dialogMessage());
        // `dialogMessage` returns the newest showing alert. Without dismissing the old alert, a
        // click that showed no new one would still return the first message.
        for (Dialog d : ShadowDialog.getShownDialogs())
            d.dismiss();
        // With an account now chosen and the details left empty, the second check is the one that
        // fires.
        screen.AccountList.setSelection(1);
        screen.submit.performClick();
        assertEquals(screen.getString(R.string.REQUEST_DETAILS), dialogMessage());
        // Neither refused click sent a request, so the ticket table is still empty.
        assertEquals(0, server.table("tawasulTickets").size());
    }
}
