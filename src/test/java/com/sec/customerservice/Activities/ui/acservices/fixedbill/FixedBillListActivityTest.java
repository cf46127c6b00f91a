/*
 * Robolectric tests cover the fixed bill plan list and its details screen against the test server.
 * setUp opens the list and waits for its adapter. confirm taps a row, builds the details activity
 * from the intent the list started, presses subscribe or unsubscribe and accepts the question, and
 * awaitMessage then waits for the answer dialog. The tests check the contract status stored on the
 * server through status, the result the details screen returns, the list's reload on that result,
 * and the page the terms screen loads.
 */
package com.sec.customerservice.Activities.ui.acservices.fixedbill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sec.customerservice.Activities.R;
import com.sec.customerservice.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class FixedBillListActivityTest {

    private ReplacementServer server;
    private FixedBillListActivity list;
    private ListView rows;

    @Before
    public void setUp() {
        server = TestServer.start();
        TestServer.signIn();
        list = Robolectric.buildActivity(FixedBillListActivity.class).setup().get();
        rows = list.findViewById(R.id.fixedbilllist);
        TestServer.await(() -> rows.getAdapter() != null);
    }

    private String status(String contract) {
        // Looks up the contract's BPP row; get(0) throws if no such row exists.
        return ReplacementServer.text(server.find("billingContracts", "Contract", contract, "ProcessType", "BPP").get(0), "Status");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens a row's details as the list does, and answers Yes to the button's question. */
    private FixedbillDetailsActivity confirm(int position, int button) {
        // performItemClick with a null view still calls the list's item listener, which starts the
        // details screen.
        rows.performItemClick(null, position, position);
        // getNextStartedActivity removes the intent from Robolectric's queue, so every call
        // returns the next one or null.
        Intent intent = shadowOf(list).getNextStartedActivity();
        FixedbillDetailsActivity details = Robolectric.buildActivity(FixedbillDetailsActivity.class, intent).setup().get();
        // The row's state decides which button is visible, and the check fails early if the wrong
        // one is expected.
        assertEquals(View.VISIBLE, details.findViewById(button).getVisibility());
        // The button first asks a question, and the positive button sends the request.
        details.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return details;
    }

    private static String awaitMessage() {
        // isShowing matters because the confirmation dialog opened by confirm is also an
        // AlertDialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)) != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void subscribesAndUnsubscribesAPlan() {
        // Two plans are listed, and the first is eligible, which is why its details offer the
        // subscribe button.
        assertEquals(2, rows.getAdapter().getCount());
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("30000000001", text(first, R.id.txt_reqid));
        assertEquals("Eligible", text(first, R.id.txt_reqstatus));

        FixedbillDetailsActivity details = confirm(0, R.id.fab_Sub);
        assertEquals("Your request has been submitted successfully.", awaitMessage());
        // Subscribing stores status 03, and the unsubscribe below stores 05.
        assertEquals("03", status("6000000001"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idling runs the neutral button's work, so the details screen can finish and set its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(details.isFinishing());
        // The details screen reports a change with result 1; getIntExtra returns the default 0
        // when the extra is absent.
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("result", 0));

        details = confirm(1, R.id.fab_UnSub);
        assertEquals("The fixed bill plan of account 30000000002 has been deactivated.", awaitMessage());
        assertEquals("05", status("6000000002"));
        // The unsubscribe button is hidden once the plan is deactivated.
        assertEquals(View.GONE, details.findViewById(R.id.fab_UnSub).getVisibility());

        // the list reloads when a details screen reports a change
        shadowOf(list).receiveResult(new Intent(list, FixedbillDetailsActivity.class), Activity.RESULT_OK, new Intent().putExtra("result", 1));
        // The two activities are built separately, so the test passes the details result to the
        // list with receiveResult; the reload is asynchronous, and the first row moves from
        // Eligible to Subscribed.
        TestServer.await(() -> "Subscribed".equals(text(rows.getAdapter().getView(0, null, rows), R.id.txt_reqstatus)));
        assertEquals("In progress", text(rows.getAdapter().getView(1, null, rows), R.id.txt_reqstatus));

        // the terms of the plan
        list.findViewById(R.id.viewT).performClick();
        // The terms screen is built from the intent the terms button started.
        FixedBillTActivity terms = Robolectric.buildActivity(FixedBillTActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("https://webservices.example/seca/genhelpnew/FixedBill/index.html",
                shadowOf((WebView) terms.findViewById(R.id.GIwebview)).getLastLoadedUrl());
    }

    @Test
    public void aPlanNoLongerEligibleIsRefused() {
        // Setting status 02 on the stored contract before confirming makes the server refuse the
        // subscription.
        server.find("billingContracts", "Contract", "6000000001", "ProcessType", "BPP").get(0).addProperty("Status", "02");
        FixedbillDetailsActivity details = confirm(0, R.id.fab_Sub);
        assertEquals("Contract 6000000001 is not eligible for the fixed bill plan", awaitMessage());
        assertEquals("02", status("6000000001"));
        // UnSubRe stays at -1 after a refusal.
        assertEquals(-1, details.UnSubRe);
    }
}
